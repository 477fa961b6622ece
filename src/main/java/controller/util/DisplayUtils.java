/*
 * Hides the soft keyboard when the user touches outside the given input views.
 */
package controller.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class DisplayUtils {

    /** Hides the soft keyboard when a touch goes down outside all of the given input views. */
    public static void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<View> views) {
        // Only the start of a touch counts, so a drag does not hide the keyboard again. A null
        // list disables the check, while an empty list hides the keyboard on any touch.
        if (ev.getAction() != MotionEvent.ACTION_DOWN || views == null) {
            return;
        }
        Rect rect = new Rect();
        for (View view : views) {
            // The global rectangle is in screen coordinates, which matches getRawX and getRawY. A
            // view at (0,100)-(720,200) touched at (50,150) keeps the keyboard open.
            view.getGlobalVisibleRect(rect);
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return;
            }
        }
        // With no focused view there is no window token to close the keyboard from, so nothing
        // happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
