/*
 * Builds the pay sheet in code as a padded vertical stack: a title, the subject and amount labels,
 * a two-option radio group and a confirm button. Confirm calls PaymentService.pay with the chosen
 * option's label and branches only on its boolean result. The paid branch fills a PaymentUserModel
 * and sends it through HttpManager1 with a ProgressSubscriber tied to the activity. Both branches
 * then notify the listener and dismiss, and the dismiss listener reaches into the passed
 * activity's views.
 */
package controller.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.activity.PayOkActivity;
import controller.http.HttpManager1;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.PaymentUserModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import stubs.payment.PaymentService;

/**
 * The pay sheet of an order stage: shows what is paid and how much, lets the user pick the way
 * to pay, and on 确认支付 asks the payment service to charge it. Unpaid, it says so and records
 * nothing; paid, it records the payment with AddPaymentUser (order, amount, subject, user,
 * executor, stage and pay type as handed) and shows PayOkActivity on success. Then it tells the
 * listener and closes. Closing (by confirm or by a tap outside) hides the screen's
 * foreman_older_choose layer, which the screen shows before opening the sheet.
 */
public class PayChoosePopWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onClickOKPop();
    }

    /**
     * Optional; when it is left null, confirm still charges and dismisses, with no callback.
     */
    private OnItemClickListener listener;

    /**
     * Every string argument goes into the payment record unchanged; activity hosts the progress
     * subscriber, starts PayOkActivity and holds the layer that is hidden on dismiss.
     */
    public PayChoosePopWindow(Context context, final String orderid, final String paymoney, final String paysubject, final String userid,
                              final String executorID, final String stageid, final String payType, final Activity activity) {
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
        final RadioGroup ways = new RadioGroup(context);
        for (String way : new String[]{"微信支付", "支付宝支付"}) {
            RadioButton rb = new RadioButton(context);
            rb.setText(way);
            ways.addView(rb);
        }
        // The group assigns each added button an id; checking the first (微信支付) means the confirm
        // handler always finds a checked button.
        ways.check(ways.getChildAt(0).getId());
        root.addView(ways);
        Button ok = new Button(context);
        ok.setText("确认支付");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen button's label, 微信支付 or 支付宝支付, is the way name handed to
                // PaymentService.pay.
                String way = ((RadioButton) ways.findViewById(ways.getCheckedRadioButtonId())).getText().toString();
                if (PaymentService.pay(way, paymoney, paysubject)) {
                    PaymentUserModel model = new PaymentUserModel();
                    model.setOrderNo(orderid);
                    model.setPayAmount(paymoney);
                    model.setPaySubject(paysubject);
                    model.setUserID(userid);
                    model.setExecutorID(executorID);
                    model.setStageID(stageid);
                    model.setPayType(payType);
                    HttpManager1.getInstance().AddPaymentUserMessage(new ProgressSubscriber(new SubscriberOnnextListener() {
                        @Override
                        public void onNext(Object o) {
                            // The answer is cast to CheckDetermineTime; its message is toasted
                            // whatever the code, and only code 0 opens PayOkActivity.
                            CheckDetermineTime answer = (CheckDetermineTime) o;
                            Util.t(answer.getMsg());
                            if (answer.getCode() == 0) {
                                activity.startActivity(new Intent(activity, PayOkActivity.class));
                            }
                        }
                    }, activity), model);
                } else {
                    Util.t("支付未完成");
                }
                // Runs on both the paid and the unpaid path; nothing here depends on the record's
                // answer.
                if (listener != null) {
                    listener.onClickOKPop();
                }
                // Dismissing fires the dismiss listener below, which hides the activity's layer.
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background drawable set, lets the sheet
        // close on a tap outside it, which also runs the dismiss listener.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                View layer = activity.findViewById(R.id.foreman_older_choose);
                // The sheet still works on screens without a foreman_older_choose view, because a
                // null lookup is skipped.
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
