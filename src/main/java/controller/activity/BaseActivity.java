package controller.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Base of the app's screens: what they share beyond Activity. */
public class BaseActivity extends Activity {

    protected Context mContext = this;

    /** A mainland mobile number: 11 digits, starting with 13 to 19. */
    public boolean isPhoneNumber(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /** Hides the soft keyboard of the given screen, if one is showing. */
    public void dismissSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
