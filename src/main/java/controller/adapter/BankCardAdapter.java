/*
 * Lists bank cards, one row per card, showing the bank name, the card type and a masked card
 * number. Each field passes through ChangeString.changedata before display. The card list is held,
 * not copied.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import controller.newmodel.BankCardListModel;
import controller.util.ChangeString;

import java.util.List;

/**
 * 银行卡列表：银行名称、卡类型和只露出最后四位的卡号
 */
public class BankCardAdapter extends BaseAdapter {
    private Context context;
    private List<BankCardListModel.BankCardListBean> cards;

    public BankCardAdapter(Context context, List<BankCardListModel.BankCardListBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled below, so every text field is set on each bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.bank_card_item, null);
        }
        // The card number is cut to its last four characters, and Math.max keeps the index in
        // range, so a shorter value such as "12" is shown whole as "**** **** **** 12".
        BankCardListModel.BankCardListBean card = cards.get(position);
        ((TextView) convertView.findViewById(R.id.bankcard_name)).setText(ChangeString.changedata(card.getBank_name()));
        ((TextView) convertView.findViewById(R.id.bankcard_type)).setText(ChangeString.changedata(card.getCard_type()));
        // For example "6222021234567890" is shown as "**** **** **** 7890".
        String cardno = ChangeString.changedata(card.getCard_no());
        ((TextView) convertView.findViewById(R.id.bankcard_number)).setText("**** **** **** " + cardno.substring(Math.max(0, cardno.length() - 4)));
        return convertView;
    }
}
