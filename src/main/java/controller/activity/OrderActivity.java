/*
 * Shows a booking menu of four options. Each option opens HouseMessageActivity with a display
 * title and a type code from "1" to "4", then closes this menu. The back button only closes the
 * menu.
 */
package controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;

public class OrderActivity extends BaseActivity implements View.OnClickListener{
    private TextView title;
    private LinearLayout back,applay_foremanman,applay_supervisition,applay_design,applay_company;
    Intent intent;
    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_order);
        StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT, true);
        initview();
    }
    public void initview(){
        back = (LinearLayout) findViewById(R.id.back_bt);
        applay_foremanman = (LinearLayout) findViewById(R.id.applay_foremanman);
        applay_supervisition = (LinearLayout) findViewById(R.id.applay_supervisition);
        applay_design = (LinearLayout) findViewById(R.id.applay_design);
        applay_company = (LinearLayout) findViewById(R.id.applay_company);
        // The title view id is resolved through the R class of the com.github.jdsjlzx library, not
        // the app's own R.
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("预约");
        back.setOnClickListener(this);
        applay_foremanman.setOnClickListener(this);
        applay_supervisition.setOnClickListener(this);
        applay_design.setOnClickListener(this);
        applay_company.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applay_foremanman:
                // HouseMessageActivity receives the screen title and the type code. Calling
                // finish() right after startActivity means pressing back from the next screen does
                // not return to this menu.
                intent = new Intent(OrderActivity.this,HouseMessageActivity.class);
                intent.putExtra("title","预约工长");
                intent.putExtra("type","1");
                startActivity(intent);
                finish();
                break;
            case R.id.applay_supervisition:
                intent = new Intent(OrderActivity.this,HouseMessageActivity.class);
                intent.putExtra("title","预约监理");
                intent.putExtra("type","2");
                startActivity(intent);
                finish();
                break;
            case R.id.applay_design:
                intent = new Intent(OrderActivity.this,HouseMessageActivity.class);
                intent.putExtra("title","预约设计师");
                intent.putExtra("type","3");
                startActivity(intent);
                finish();
                break;
            case R.id.applay_company:
                intent = new Intent(OrderActivity.this,HouseMessageActivity.class);
                intent.putExtra("title","预约公司");
                intent.putExtra("type","4");
                startActivity(intent);
                finish();
                break;
            // The back button only closes the menu and starts nothing.
            case R.id.back_bt:
                finish();
                break;
        }
    }
}
