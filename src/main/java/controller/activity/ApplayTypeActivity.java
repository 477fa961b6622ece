/*
 * Shows a chooser screen for the settle-in application, with a back row and three option rows that
 * each open SettleInApplicationActivity with a different "type" extra. onCreate prepares the
 * window, inflates the layout and calls initview, which wires every row to the single onClick
 * handler. onClick then tells the rows apart by view id.
 */
package controller.activity;

import android.content.Intent;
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

/**
 * 申请类型选择
 */
public class ApplayTypeActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private LinearLayout applay_foremanman;
    private LinearLayout applay_supervisition;
    private LinearLayout applay_design;
    Intent intent;
    private TextView title;
    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, otherwise Android throws, so
        // this stays ahead of the layout inflation below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From Lollipop on, the content is laid out behind the status and navigation bars, and
        // both bars are drawn with color 0, which is fully transparent.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
        }
        setContentView(R.layout.activity_applay_type);
        StatusBarCompat.setStatusBarColor(this,0,true);
        initview();
    }

    public void initview()
    {
        back = (LinearLayout) findViewById(R.id.back_bt);
        applay_foremanman= (LinearLayout) findViewById(R.id.applay_foremanman);
        applay_supervisition= (LinearLayout) findViewById(R.id.applay_supervisition);
        applay_design = (LinearLayout) findViewById(R.id.applay_design);
        title=(TextView) findViewById((R.id.title));
        title.setText("入驻申请");
        back.setOnClickListener(this);
        applay_foremanman.setOnClickListener(this);
        applay_supervisition.setOnClickListener(this);
        applay_design.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        // Every case that opens the form also calls finish, so pressing back on the form goes past
        // this chooser rather than returning to it.
        switch (v.getId())
        {
            case R.id.back_bt:
                finish();
                break;
            case R.id.applay_foremanman:
                intent= new Intent(ApplayTypeActivity.this,SettleInApplicationActivity.class);
                // Only this string differs between the three rows, and the form screen receives it
                // under the key "type".
                intent.putExtra("type","gongzhang");
                startActivity(intent);
                finish();
                break;
            case R.id.applay_supervisition:
                intent= new Intent(ApplayTypeActivity.this,SettleInApplicationActivity.class);
                intent.putExtra("type","jianli");
                startActivity(intent);
                finish();
                break;
            case R.id.applay_design:
                intent= new Intent(ApplayTypeActivity.this,SettleInApplicationActivity.class);
                intent.putExtra("type","shejishi");
                startActivity(intent);
                finish();
                break;
        }
    }
}
