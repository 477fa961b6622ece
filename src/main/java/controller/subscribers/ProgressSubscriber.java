package controller.subscribers;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

import rx.Subscriber;

/**
 * Shows a progress dialog while the call runs, hands the answer to the listener, and tells the user
 * about a failed call with a message.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private final SubscriberOnnextListener<T> listener;
    private final Context context;
    private ProgressDialog dialog;

    public ProgressSubscriber(SubscriberOnnextListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onStart() {
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.show();
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onNext(t);
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // Connection failures (no network, no answer) are IOExceptions; anything else carries the
        // server's error.
        String text = e instanceof IOException ? "网络中断，请检查您的网络状态" : e.getMessage();
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
