/*
 * Exercises three widgets under Robolectric: the wheel's current item and its change events when
 * set in code and when dragged, the house-type popup's row text and how it hands a tapped position
 * to its caller, and BankInfo's bank-name lookup.
 */
package com.sxzyrj.jiujiujuan.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.WheelView;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import controller.util.BankInfo;
import controller.view.HouseTypePopWindow;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void wheelChoosesByCodeAndByDragAndTellsEachChange() {
        WheelView wheel = new WheelView(activity);
        List<String> changes = new ArrayList<>();
        wheel.addChangingListener((w, from, to) -> changes.add(from + ">" + to));
        wheel.setViewAdapter(new ArrayWheelAdapter<>(activity, new String[]{"a", "b", "c", "d", "e", "f", "g", "h"}));
        wheel.setVisibleItems(5);
        // Setting the item it already holds reports no change, so the recorded list starts with
        // 0>3.
        wheel.setCurrentItem(0);
        wheel.setCurrentItem(3);
        // An index past the eight items is ignored, and the wheel stays at 3.
        wheel.setCurrentItem(99);
        assertEquals(3, wheel.getCurrentItem());
        // Measuring and laying out give the wheel a 300×500 size for the drag below to act on.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 500);
        // A 200 px upward drag, from y 400 to y 200, moves the wheel two items forward, and each
        // step is reported as its own change.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 400, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 150, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, 150, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 150, 200, 0));
        assertEquals(5, wheel.getCurrentItem());
        assertEquals(Arrays.asList("0>3", "3>4", "4>5"), changes);
    }

    @Test
    public void popupHandsTheChoiceToItsCallerAndCloses() {
        int[] chosen = {-1};
        List<HouseTypePopWindow<String>> popup = new ArrayList<>();
        // ListPopWindow leaves dismissing to the caller, so the listener closes the popup itself;
        // the list holder lets the lambda reach a popup built in the same expression.
        popup.add(new HouseTypePopWindow<>(activity, Arrays.asList("一室一厅", "两室一厅"), (parent, view, position, id) -> {
            chosen[0] = position;
            popup.get(0).dismiss();
        }));
        TextView anchor = new TextView(activity);
        activity.setContentView(anchor);
        popup.get(0).showAsDropDown(anchor);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) popup.get(0).getContentView();
        assertEquals("两室一厅", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        list.performItemClick(null, 1, 1);
        assertEquals(1, chosen[0]);
        assertFalse(popup.get(0).isShowing());
    }

    @Test
    public void cardNumberNamesItsBankOrNothing() {
        // A known prefix names its bank; a number that matches none gives an empty string, not
        // null.
        assertEquals("中国工商银行", BankInfo.getNameOfBank("6222021234567890".toCharArray(), 0));
        assertEquals("", BankInfo.getNameOfBank("9999991234".toCharArray(), 0));
    }
}
