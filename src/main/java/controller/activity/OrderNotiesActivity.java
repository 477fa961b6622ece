/*
 * Shows the activity_order_noties layout and has no behavior of its own.
 */
package controller.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sxzyrj.jiujiujuan.R;

public class OrderNotiesActivity extends Activity{
    /**
     * Called when the activity is first created.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_noties);
    }
}
