/*
 * Starts a one-second tick that reposts itself when the view is attached, and removes it when the
 * view is detached, so the text updates only while the view is on screen.
 */
package controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/** Shows the time left until midnight (the end of today's offers) as HH:mm:ss, ticking each second. */
public class CountdownView extends TextView {
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Calendar now = Calendar.getInstance();
            // Seconds left in the day: at 23:59:30 this is 86400 − 86370 = 30, shown as 00:00:30;
            // at exactly 00:00:00 it is 86400, shown as 24:00:00.
            int left = 24 * 3600 - (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND));
            setText(String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
