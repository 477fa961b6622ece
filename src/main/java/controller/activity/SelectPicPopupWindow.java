package controller.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import java.util.ArrayList;
import java.util.List;

import controller.http.HttpManager1;
import controller.newmodel.BankCardListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

/**
 * Bottom sheet listing the user's bank cards (loaded when it is made). Tapping a card writes
 * "bank name card type 尾号xxxx" into the given text view and makes its id getCardid(). The
 * 取消 (choose_delete) and 确定 (choose_ok) buttons go to the caller's click listener.
 * It wraps a PopupWindow rather than extending it, so that showAtLocation has only the View
 * overload (the caller passes findViewById's generic result, which would also match IBinder).
 */
public class SelectPicPopupWindow {
    private final PopupWindow window;
    private String cardid = "";

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick, String userid, final TextView cardView) {
        window = new PopupWindow(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(context);
        String[] labels = {"取消", "确定"};
        int[] ids = {R.id.choose_delete, R.id.choose_ok};
        for (int i = 0; i < 2; i++) {
            Button b = new Button(context);
            b.setId(ids[i]);
            b.setText(labels[i]);
            b.setOnClickListener(itemsOnClick);
            buttons.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        final List<String> labelsOfCards = new ArrayList<>();
        final List<BankCardListModel.BankCardListBean> cards = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, labelsOfCards);
        final ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cardid = cards.get(position).getId();
                cardView.setText(labelsOfCards.get(position));
            }
        });
        root.addView(list);
        window.setContentView(root);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        HttpManager1.getInstance().GetBankCardListMessage(new ProgressSubscriber<>(new SubscriberOnnextListener<Object>() {
            @Override
            public void onNext(Object o) {
                BankCardListModel model = (BankCardListModel) o;
                if (model.getCode() == 0 && model.getBankCard_list() != null) {
                    for (BankCardListModel.BankCardListBean card : model.getBankCard_list()) {
                        String no = card.getCard_no() == null ? "" : card.getCard_no();
                        cards.add(card);
                        labelsOfCards.add(card.getBank_name() + " " + card.getCard_type()
                                + " 尾号" + no.substring(Math.max(0, no.length() - 4)));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, context), "0", userid, "10");
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        window.dismiss();
    }

    /** The id of the card last tapped, or "" before any. */
    public String getCardid() {
        return cardid;
    }
}
