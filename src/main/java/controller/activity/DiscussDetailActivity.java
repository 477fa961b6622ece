/*
 * Displays the activity_discuss_detail layout when created; it loads no data and handles no input
 * of its own.
 */
package controller.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sxzyrj.jiujiujuan.R;

public class DiscussDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_detail);
    }
}
