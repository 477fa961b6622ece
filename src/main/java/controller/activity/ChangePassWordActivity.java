/*
 * Lets the signed-in user change their password. onCreate loads userid and the stored password
 * value from the app's shared preferences. onClick checks the three fields in a fixed order and
 * shows the first failing message. If all checks pass, it builds a PasswordModifyModel holding
 * MD5Util hashes of the old and new passwords and sends it. On a code of 0 the saved login fields
 * are blanked and LoginActivity is opened; on any other code the server's message is shown.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.CheckModel;
import controller.newmodel.PasswordModifyModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.MD5Util;

public class ChangePassWordActivity extends BaseActivity implements View.OnClickListener{

    EditText changepass_oldpass,changepass_newpass,changepass_newpass_again;
    LinearLayout back_bt;
    TextView title,changepass_exit;
    MyApplication application;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    PasswordModifyModel passwordModifyModel;
    private SubscriberOnnextListener subscriberOnnextListener1;

    String userid = "";
    String oldpass = "";
    String newpass = "";
    String newpassagain = "";
    String password = "";



    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to be called before setContentView; Android throws if content has
        // already been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_change_pass_word);
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT,true);

        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        // Kept so the success callback can clear the saved login.
        editor = sharedPreferences.edit();

        userid = sharedPreferences.getString("userid","");
        // Compared with MD5Util output below, so it is expected in that same hashed form.
        password = sharedPreferences.getString("password","");

        initView();
    }

    public void initView(){
        changepass_oldpass = (EditText) findViewById(R.id.changepass_oldpass);
        changepass_newpass = (EditText) findViewById(R.id.changepass_newpass);
        changepass_newpass_again = (EditText) findViewById(R.id.changepass_newpass_again);


        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        changepass_exit = (TextView) findViewById(R.id.changepass_exit);
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("修改密码");

        back_bt.setOnClickListener(this);
        changepass_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // All three fields are read on every click, including the back button, before the switch
        // selects the action.
        oldpass = changepass_oldpass.getText().toString();
        newpass = changepass_newpass.getText().toString();
        newpassagain = changepass_newpass_again.getText().toString();

        switch (v.getId()){
            case R.id.back_bt:
                finish();
                break;
            case R.id.changepass_exit:
                // The old password is only checked for being non-empty here. Its hash is sent to
                // the server rather than compared with the stored value.
                if (oldpass.length() > 0){
                    // Both bounds are inclusive: "123456" (6 characters) passes, while 5 or 19
                    // characters fail.
                    if (newpass.length() >= 6 && newpass.length() <= 18){
                        if (newpassagain.length() > 0){
                            if (newpass.equals(newpassagain)){
                                // Rejects a new password whose hash equals the stored one.
                                // Example: if the stored value is the hash of "abc123", entering
                                // "abc123" again shows the same-as-old message.
                                if (!new MD5Util().encrypt(newpass).equals(password)){
                                    passwordModifyModel = new PasswordModifyModel();
                                    passwordModifyModel.setId(userid);
                                    passwordModifyModel.setOriginalPass(new MD5Util().encrypt(oldpass));
                                    passwordModifyModel.setNewPass(new MD5Util().encrypt(newpass));
                                    // Must run after the model is filled in, because the request
                                    // sends passwordModifyModel.
                                    UpdatePasswordModifyMessage();
                                }else {
                                    Util.t("新密码和原始密码一致，请重新输入!!");
                                }

                            }else {
                                Util.t("两次密码输入内容不一致");
                            }
                        }else {
                            Util.t("请再次输入密码");
                        }
                    }else {
                        Util.t("请输入新密码,密码长度为6到18个字符!!");
                    }
                }else {
                    Util.t("请输入原始密码");
                }
                break;
        }
    }


    private void UpdatePasswordModifyMessage(){
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckModel checkModel = (CheckModel) o;
                // A code of 0 is the only success case; either way the server's msg is shown as a
                // toast.
                if (checkModel.getCode() == 0){
                    Util.t(checkModel.getMsg());

                    // Blanking userid, role, username and password forces a fresh login. apply
                    // writes to disk in the background, but later reads in this process see the
                    // new values right away.
                    editor.putString("userid","");
                    editor.putString("role","");
                    editor.putString("username","");
                    editor.putString("password","");
                    editor.apply();
                    Intent intent = new Intent(ChangePassWordActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();

                    finish();
                }else {
                    Util.t(checkModel.getMsg());
                }
            }
        };

        // ProgressSubscriber wraps the listener with this activity as its context; onNext gets a
        // CheckModel.
        HttpManager1.getInstance().UpdatePasswordModifyMessage(new ProgressSubscriber(
                subscriberOnnextListener1,this),
                passwordModifyModel);
    }


}
