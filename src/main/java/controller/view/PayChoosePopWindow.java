package controller.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

/**
 * The pay sheet of an order stage: shows what is paid and how much, lets the user pick the way
 * to pay, and on 确认支付 tells the listener and closes. Closing (by confirm or by a tap outside)
 * hides the screen's foreman_older_choose layer, which the screen shows before opening the sheet.
 * The order, user, executor, stage and pay type are kept for the payment request; no payment
 * service is wired in, so nothing is charged here.
 */
public class PayChoosePopWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onClickOKPop();
    }

    private OnItemClickListener listener;

    public PayChoosePopWindow(Context context, String orderid, String paymoney, String paysubject, String userid,
                              String executorID, String stageid, String payType, final Activity activity) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("选择支付方式");
        root.addView(title);
        TextView subject = new TextView(context);
        subject.setText("支付项目：" + paysubject);
        root.addView(subject);
        TextView money = new TextView(context);
        money.setText("支付金额：¥" + paymoney);
        root.addView(money);
        RadioGroup ways = new RadioGroup(context);
        for (String way : new String[]{"微信支付", "支付宝支付"}) {
            RadioButton rb = new RadioButton(context);
            rb.setText(way);
            ways.addView(rb);
        }
        ways.check(ways.getChildAt(0).getId());
        root.addView(ways);
        Button ok = new Button(context);
        ok.setText("确认支付");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickOKPop();
                }
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                View layer = activity.findViewById(R.id.foreman_older_choose);
                if (layer != null) {
                    layer.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
