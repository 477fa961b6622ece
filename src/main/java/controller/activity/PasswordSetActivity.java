/*
 * Lets a user set a password for the phone number passed in the "username" extra, then signs them
 * in. On confirm, the password must be 6 to 20 characters and match the repeat entry. It is then
 * MD5-hashed and sent with the number and an empty SMS code. On code 0 the reply's user id, the
 * number, the hash and role "4" are saved to shared preferences and MainActivity opens; otherwise
 * the server's message is shown.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.ForgetPasswordModel;
import controller.newmodel.RegisterModel;
import controller.newmodel.SetPassModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.MD5Util;

/**
 * Both the confirm and back buttons route through this class's onClick.
 */
public class PasswordSetActivity extends BaseActivity implements View.OnClickListener {
    private Button passset_ok;
    private EditText passset_pass, passset_againpass;
    private String pass, againpass;
    ForgetPasswordModel forgetPasswordModel;
    private LinearLayout back;
    RegisterModel registerModel;
    /**
     * Created once in onCreate and committed only in the success callback.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    MyApplication application;
    Intent intent;
    /**
     * The phone number from the intent extra "username"; it is sent as the mobile and stored under
     * "username".
     */
    private String username;
    private SubscriberOnnextListener subscriberOnnextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//禁用半透明状态栏和导航栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//Activity全屏显示，伪状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//设置透明状态栏
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(0);//必须要有：设置导航栏为透明
        }
        setContentView(R.layout.activity_password_set);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(PasswordSetActivity.this);
        editor = sharedPreferences.edit();
        intent = getIntent();
        username = intent.getStringExtra("username");
        initview();
    }

    public void initview() {
        passset_pass = (EditText) this.findViewById(R.id.passset_pass);
        passset_againpass = (EditText) this.findViewById(R.id.passset_againpass);
        passset_ok = (Button) this.findViewById(R.id.passset_ok);
        back = (LinearLayout) this.findViewById(R.id.back);
        passset_ok.setOnClickListener(this);
        back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Not trimmed, so spaces count toward both the length check and the match.
        pass = passset_pass.getText().toString();
        againpass = passset_againpass.getText().toString();
        switch (v.getId()) {
            case R.id.back:
                PasswordSetActivity.this.finish();
                break;
            case R.id.passset_ok:
                // The bounds are inclusive: 6 and 20 characters pass, while 5 and 21 are rejected.
                // The match check runs only after both bounds pass.
                if (pass.length() < 6) {
                    Util.t("密码长度小于6位！！！");
                } else {
                    if (pass.length() > 20) {
                        Util.t("密码长度大于20位!!!");
                    } else {
                        if (pass.equals(againpass)) {
                            forgetPasswordModel = new ForgetPasswordModel();
                            // The plain password is hashed before it goes into the model.
                            forgetPasswordModel.setNew_password(new MD5Util().encrypt(pass));
                            forgetPasswordModel.setMobile(username);
                            forgetPasswordModel.setSms_check_code("");
                            AddRegisterMessage();
                        } else {
                            Util.t("两次密码输入不一致!!!");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends forgetPasswordModel through the register call; an empty reply string does nothing.
     */
    private void AddRegisterMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    SetPassModel setPassModel = (SetPassModel) o;
                    if (setPassModel.getCode() == 0) {
                        editor.putString("userid", setPassModel.getUser_id());
                        editor.putString("username", username);
                        // Re-reads the field, so the stored hash is of whatever the field holds
                        // when the reply arrives.
                        editor.putString("password", MD5Util.encrypt(passset_pass.getText().toString()));
                        editor.putString("role", "4");
                        // commit writes synchronously, so MainActivity, started next, reads the
                        // new values.
                        editor.commit();
                        Intent intent = new Intent(PasswordSetActivity.this,
                                MainActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // MainActivity does not land here.
                        PasswordSetActivity.this.finish();
                    } else {
                        Util.t(setPassModel.getMsg());
                    }
                }
            }
        };
        HttpManager1.getInstance().AddRegisterMessage(new ProgressSubscriber(subscriberOnnextListener, PasswordSetActivity.this), forgetPasswordModel);
    }
}
