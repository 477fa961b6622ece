package controller.activity;

import android.os.Bundle;
import android.view.View;

import com.sxzyrj.jiujiujuan.R;

/**
 * 限时抢购: opened from the market's countdown (SuperMarketActivity, super_onlytime); shows the time
 * left in today's offers (controller.view.CountdownView, to midnight).
 */
public class TimerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        findViewById(R.id.back_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
