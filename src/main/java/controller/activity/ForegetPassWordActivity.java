/*
 * Lets a user prove ownership of a phone number before resetting a password. Every click reads the
 * number and code fields. The code button asks the server to send an SMS code and starts a
 * 60-second lockout, and the next button asks the server to check the code. Both requests go
 * through HttpManager1 inside a ProgressSubscriber, whose listener reads a RegisterModel and
 * treats code 0 as success. Only a successful check opens ResetPasswordActivity with the number
 * and closes this screen, and the countdown is cancelled when the screen is destroyed.
 */
package controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.model.ComplainModel;
import controller.model.SendPhone;
import controller.newmodel.CheckCodeModel;
import controller.newmodel.JudgeCodeModel;
import controller.newmodel.RegisterModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

public class ForegetPassWordActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout back;
    private EditText regist_username;
    private EditText regist_identifyingcode_number;
    private TextView regist_identifyingcode;
    private Button regist_next;
    private SubscriberOnnextListener subscriberOnnextListener;
    private SubscriberOnnextListener subscriberOnnextListener1;
    /**
     * Created once in onCreate so later clicks can rely on it; each accepted code request starts
     * it and onDestroy cancels it.
     */
    private TimeCount time;
    private String username;
    private String codeNumber;
    private String codenumber;
    ComplainModel complainModel;
    SendPhone sendPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which comes after it here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 21 the window draws behind transparent status and navigation bars, so the
        // layout extends under them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //设置透明状态栏,这样才能让 ContentView 向上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_regist);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // 60000 ms in all with a tick every 1000 ms, so the code button stays locked for about a
        // minute after each send.
        time=new TimeCount(60000,1000);
        initView();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        back= (LinearLayout) findViewById(R.id.back);
        regist_username= (EditText) findViewById(R.id.regist_username);
        regist_identifyingcode_number= (EditText) findViewById(R.id.regist_identifyingcode_number);
        regist_identifyingcode= (TextView) findViewById(R.id.regist_identifyingcode);
        regist_next= (Button) findViewById(R.id.regist_next);
        back.setOnClickListener(this);
        regist_identifyingcode.setOnClickListener(this);
        regist_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both fields are read and trimmed on every click, whichever view was tapped, so each
        // request uses the values typed at that moment.
        username=regist_username.getText().toString().trim();
        codeNumber=regist_identifyingcode_number.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.regist_identifyingcode:
                // An empty number does nothing at all; a non-empty one that fails isPhoneNumber
                // only shows a toast.
                if (username.length()>0){
                    if (isPhoneNumber(username)){
                        // The countdown starts before the request is sent, so the button locks
                        // whether or not the send succeeds.
                        time.start();
                        CheckCodeModel checkCodeModel=new CheckCodeModel();
                        checkCodeModel.setMobile(username);
                        // This request carries only the number; the check code is left empty.
                        checkCodeModel.setCheck_code("");
                        SendCheckCodeMessage(checkCodeModel);
                    }else {
                        Util.t("请输入正确的手机号");
                    }
                }
                break;
            case R.id.regist_next:
                // An empty code shows a toast and sends nothing; otherwise the number and code go
                // out together with an empty new password.
                if (codeNumber.length()>0){
                    JudgeCodeModel judgeCodeModel=new JudgeCodeModel();
                    judgeCodeModel.setMobile(username);
                    judgeCodeModel.setSms_check_code(codeNumber);
                    judgeCodeModel.setNew_password("");
                    JudgeCodeMessage(judgeCodeModel);
                }else {
                    Util.t("请输入验证码!!");
                }
                break;
        }
    }

    /**
     * Locks the code button during the countdown: each tick disables it and shows the remaining
     * seconds, and finishing re-enables it with a retry label.
     */
    class TimeCount extends CountDownTimer
    {
        public TimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish()
        {//计时完毕时触发
            regist_identifyingcode.setText("重新获取验证码");
            regist_identifyingcode.setClickable(true);
            regist_identifyingcode.setBackgroundResource(R.drawable.login_editor);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {//计时过程显示
            regist_identifyingcode.setBackgroundResource(R.drawable.login_editor);
            regist_identifyingcode.setClickable(false);
            // Integer division drops the fraction, so for example 45500 ms left shows as (45).
            regist_identifyingcode.setText("("+millisUntilFinished /1000+") 秒后可重新发送");
        }
    }
    /**
     * 发送验证码
     * @param checkCodeModel
     */
    private void SendCheckCodeMessage(final CheckCodeModel checkCodeModel) {
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                RegisterModel registerModel= (RegisterModel) o;
                // An empty response string is ignored; a non-zero code shows the server's message,
                // and success shows nothing.
                if (o.toString().length()!=0 && registerModel.getCode()!=0){
                    Util.t(registerModel.getMsg());
                }
            }
        };
        HttpManager1.getInstance().SendCheckCodeMessage(new ProgressSubscriber(subscriberOnnextListener,this),checkCodeModel);
    }

    /**
     * 判断验证码
     * @param judgeCodeModel
     */
    private void JudgeCodeMessage(JudgeCodeModel judgeCodeModel) {
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                RegisterModel registerModel= (RegisterModel) o;
                if (o.toString().length()!=0){
                    // Code 0 means the code matched: the number is passed on as username and this
                    // screen finishes, so Back does not return to it.
                    if (registerModel.getCode()==0){
                        Intent intent = new Intent(ForegetPassWordActivity.this, ResetPasswordActivity.class);
                        intent.putExtra("username",username);
                        startActivity(intent);
                        finish();
                    }else {
                        Util.t(registerModel.getMsg());
                    }
                }
            }
        };
        HttpManager1.getInstance().JudgeCodeMessage(new ProgressSubscriber(subscriberOnnextListener,this),judgeCodeModel);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks that would otherwise update views of a destroyed
        // screen.
        time.cancel();
        super.onDestroy();
    }
}
