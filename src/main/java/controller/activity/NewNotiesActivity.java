/*
 * Screen that only shows the activity_new_noties layout, with no data or input handling.
 */
package controller.activity;

import android.os.Bundle;

import com.sxzyrj.jiujiujuan.R;

public class NewNotiesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_noties);
    }


}
