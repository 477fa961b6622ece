/*
 * Only displays the activity_pay_ok layout; it sets no listeners and loads no data.
 */
package controller.activity;

import android.os.Bundle;

import com.sxzyrj.jiujiujuan.R;

public class PayOkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ok);
    }
}
