/*
 * Runs the login screen, offering account login and third-party sign-in. An account login sends
 * the trimmed user name and an MD5 hash of the password through HttpManager1. On a code-0 reply,
 * the user id, role, user name, hashed password and a first-open flag are committed to
 * preferences, then MainActivity opens and this screen finishes. QQ sign-in goes through
 * authorize, whose ShareSDK callbacks post messages to a Handler that shows toasts, while WeChat
 * sign-in is handed to controller.util.ShareSDKUtils. ShareSDK is started in onCreate and stopped
 * in onDestroy.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.LoginInfoModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.tool.ShareSDKUtils;
import controller.util.MD5Util;

import java.util.HashMap;

/**
 * Description ：登录页
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener, View.OnClickListener {
    LinearLayout back;
    EditText login_username, login_password;
    Button login_login;
    TextView login_frogetpass, login_newrigst;
    String username, password;
    private LinearLayout login_wechat, login_qq;
    private Platform platform;
    /**
     * Message codes that onComplete, onError and onCancel post to handler, matched by its switch.
     */
    private static final int MSG_AUTH_COMPLETE = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private Handler handler;
    private SubscriberOnnextListener subscriberOnnextListener;
    LoginInfoModel loginInfoModel;
    /**
     * Set only in onClick, when WeChat sign-in is chosen.
     */
    private int SharesdkType;
    SharedPreferences sharedPreferences;
    MyApplication application;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_login);
        // Initialised here and stopped in onDestroy, so ShareSDK stays live for this activity's
        // whole lifetime.
        ShareSDK.initSDK(this);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        // One editor is kept for the activity's life and reused by the login callback to write and
        // commit the session values.
        editor = sharedPreferences.edit();
        initview();
    }

    public void initview() {
        back = (LinearLayout) findViewById(R.id.back);
        login_username = (EditText) findViewById(R.id.login_username);
        login_password = (EditText) findViewById(R.id.login_password);
        login_login = (Button) findViewById(R.id.login_login);
        login_frogetpass = (TextView) findViewById(R.id.login_frogetpass);
        login_newrigst = (TextView) findViewById(R.id.login_newrigst);
        login_qq = (LinearLayout) findViewById(R.id.login_qq);
        login_wechat = (LinearLayout) findViewById(R.id.login_wechat);

        back.setOnClickListener(this);
        login_login.setOnClickListener(this);
        login_frogetpass.setOnClickListener(this);
        login_newrigst.setOnClickListener(this);
        login_qq.setOnClickListener(this);
        login_wechat.setOnClickListener(this);

        // Created on the main thread from onCreate, so the Handler is tied to the main looper and
        // handleMessage may show toasts even when the ShareSDK callbacks arrive on another thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_AUTH_COMPLETE:
                        // objs holds the platform name at index 0 and the raw response map at
                        // index 1, as packed by onComplete; only the name is used here, to look
                        // the platform up again and read its stored user name and id.
                        Object[] objs = (Object[]) msg.obj;
                        String platName = (String) objs[0];
                        platform = ShareSDK.getPlatform(LoginActivity.this, platName);
                        String name = platform.getDb().getUserName();
                        Util.t("请检查您的网络2" + name);
                        platform.getDb().getUserIcon();
                        String wxid = platform.getDb().getUserId();
                        Util.t("请检查您的网络2" + wxid);
                        break;
                    case MSG_AUTH_ERROR:
                        Util.t("获取授权失败!!!");
                        break;
                    case MSG_AUTH_CANCEL:
                        Util.t("请检查您的网络2");
                        //取消授权
                        break;
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Both fields are read on every click, whatever the view. The user name is trimmed but the
        // password is not, so "  abc " logs in as "abc" while spaces in the password count.
        password = login_password.getText().toString();
        username = login_username.getText().toString().trim();

        switch (v.getId()) {
            case R.id.login_login:
                dismissSoftKeyboard(LoginActivity.this);
                // The user name is checked before the password, so with both fields empty only the
                // user name prompt shows.
                if (username.length() > 0) {
                    if (password.length() > 0) {
                        // The password is hashed with MD5Util before it is passed on.
                        LoginInfoMessage(username, MD5Util.encrypt(password));
                    } else {
                        Util.t("请输入密码");
                    }

                } else {
                    Util.t("请输入用户名");
                }
                break;
            case R.id.login_frogetpass:
                Intent intent2 = new Intent(LoginActivity.this, ForegetPassWordActivity.class);
                startActivity(intent2);
                // Opening password recovery closes this screen, while opening registration below
                // leaves it on the back stack.
                finish();
                break;
            case R.id.login_newrigst:
                Intent intent = new Intent(LoginActivity.this, RegistActivity.class);
                startActivity(intent);
                break;
            case R.id.login_wechat:
                // The type constant comes from controller.tool.ShareSDKUtils, while the sign-in
                // call goes to controller.util.ShareSDKUtils.
                SharesdkType = ShareSDKUtils.LOGINTYPE;
                controller.util.ShareSDKUtils.Login(Wechat.NAME, LoginActivity.this);
                break;
            case R.id.login_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(LoginActivity.this);
                qq.SSOSetting(false);
                authorize(qq, 2);
                break;
        }
    }

    private void LoginInfoMessage(final String username, String password) {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A reply whose string form is empty is ignored without any message; otherwise it
                // is cast to LoginInfoModel.
                if (o.toString().length() != 0) {
                    loginInfoModel = (LoginInfoModel) o;
                    if (loginInfoModel.getCode() == 0) {
                        // Values come from the first user in user_list, so a code-0 reply must
                        // carry at least one user.
                        editor.putString("userid", loginInfoModel.getUser_list().get(0).getId());
                        editor.putString("role",loginInfoModel.getUser_list().get(0).getExecutor_type()+"");
                        // The user name is re-read from the field untrimmed, and the password is
                        // hashed again from the field, giving the same hash that was sent.
                        editor.putString("username", login_username.getText().toString());
                        editor.putString("password", MD5Util.encrypt(login_password.getText().toString()));
                        editor.putString("isfirstopen", "false");
                        // commit completes before MainActivity is started, so the stored user id
                        // and role are in place when it opens.
                        editor.commit();
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Util.t(loginInfoModel.getMsg());
                    }
                }
            }
        };
        HttpManager1.getInstance().LoginInfoMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this), username, password);
    }

    private void authorize(Platform plat, int LOGINTYPE) {
        if (plat == null) {
            return;
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        // showUser(null) asks the platform for the authorized user's information, which arrives
        // through the ACTION_USER_INFOR callbacks below. A null plat returns before any of this.
        plat.showUser(null);
    }

    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Only user-info results are forwarded and other actions are ignored. The platform name
        // and response map are posted together so the main thread can read them.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[]{platform.getName(), res};
            handler.sendMessage(msg);
        }
    }

    public void onError(Platform platform, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
    }

    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initSDK in onCreate.
        ShareSDK.stopSDK();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the Activity's default back handling, so the
        // back key does not leave this screen; other keys keep the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
