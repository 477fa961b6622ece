/*
 * Holds the settings menu: four rows each open another activity, back finishes, and the exit text
 * signs the user out. Signing out blanks the stored login values and starts the login screen in a
 * fresh task, so no signed-in screens are left on the back stack.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

/**
 * 设置: opens password change, opinion, complaint and message screens, and signs out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back_bt, setting_changepass, setting_opinion, setting_complain, setting_feedback;
    private TextView title, setting_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, after which window features can no longer be requested.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_setting);
        title = (TextView) findViewById(R.id.title);
        String title1 = getIntent().getStringExtra("title");
        // A "title" extra replaces the default heading 设置.
        title.setText(title1 == null ? "设置" : title1);
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        setting_changepass = (LinearLayout) findViewById(R.id.setting_changepass);
        setting_opinion = (LinearLayout) findViewById(R.id.setting_opinion);
        setting_complain = (LinearLayout) findViewById(R.id.setting_complain);
        setting_feedback = (LinearLayout) findViewById(R.id.setting_feedback);
        setting_exit = (TextView) findViewById(R.id.setting_exit);
        back_bt.setOnClickListener(this);
        setting_changepass.setOnClickListener(this);
        setting_opinion.setOnClickListener(this);
        setting_complain.setOnClickListener(this);
        setting_feedback.setOnClickListener(this);
        setting_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.setting_changepass:
                startActivity(new Intent(this, ChangePassWordActivity.class));
                break;
            case R.id.setting_opinion:
                startActivity(new Intent(this, OpinionActivity.class));
                break;
            case R.id.setting_complain:
                startActivity(new Intent(this, ComplainActivity.class));
                break;
            case R.id.setting_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.setting_exit://退出登录: the same keys ChangePassWordActivity clears
                // The keys are set to "" rather than removed; readers that call getString with a
                // "" default, as the screens here do, see the same value either way.
                SharedPreferences.Editor editor = new MyApplication().getMotherSharedPreferences(this).edit();
                editor.putString("userid", "");
                editor.putString("role", "");
                editor.putString("username", "");
                editor.putString("password", "");
                // apply writes to disk asynchronously, but the in-memory preferences already hold
                // the blank values when LoginActivity starts.
                editor.apply();
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TASK takes effect only together with NEW_TASK; together they finish every
                // activity in the task before LoginActivity starts, so Back from login leaves the
                // app instead of returning here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
