/*
 * Runs the last step of binding a bank card, where an SMS code is checked and the card is
 * submitted. Card data arrives as intent extras from AddBankCardNextActivity, and the user id
 * comes from shared preferences. Tapping get code starts a 120-second countdown and asks the
 * server to send a code. Tapping next sends the typed code for verification; only when that reply
 * has code 0 is the card built into bankCardModel and submitted, and a code-0 reply to the
 * submission closes the screen. Every request goes through a ProgressSubscriber, and each non-zero
 * reply code has its server message shown.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.model.SendPhone;
import controller.newmodel.BankCardModel;
import controller.newmodel.CheckCodeModel;
import controller.newmodel.CheckModel;
import controller.newmodel.JudgeCodeModel;
import controller.newmodel.RegisterModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

public class AddBankCardFinishActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private TextView title;
    private TextView applay_finish_phone, applay_finish_getcode;
    private EditText applay_finish_code;
    private Button applay_finish_next;
    private LinearLayout right1, right2;
    /**
     * Read from preferences under the key userid, and empty when it is absent; the other strings
     * are overwritten in onCreate by intent extras, which are null when an extra is missing.
     */
    String userid = "";
    String phone = "";
    String code = "";
    String bankcardnumber = "";
    String bankcardname = "";
    String holdcardname = "";
    String cardtype = "";
    private TimeCount time;


    Intent intent;
    MyApplication application;
    SharedPreferences sharedPreferences;
    private String codenumber;
    JudgeCodeModel judgeCodeModel;
    private SubscriberOnnextListener subscriberOnnextListener;
    RegisterModel registerModel;
    BankCardModel bankCardModel;
    SendPhone sendPhone;

    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        //5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_add_bank_card_finish);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);

        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        intent = getIntent();
        // The extra keys below must match those put by AddBankCardNextActivity, or the fields end
        // up null.
        userid = sharedPreferences.getString("userid", "");
        bankcardname = intent.getStringExtra("bankcardname");
        bankcardnumber = intent.getStringExtra("bankcardnumber");
        holdcardname = intent.getStringExtra("holdcardname");
        phone = intent.getStringExtra("phone");
        cardtype = intent.getStringExtra("cardtype");

        // Sets a 120000 ms total with a tick every 1000 ms, giving a 120-second lock on the
        // get-code label; the timer is created here but only started by a tap on get code.
        time = new TimeCount(120000, 1000);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending callbacks, so the countdown does not keep updating the label
        // after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    public void initView() {
        back = (LinearLayout) findViewById(R.id.second_back);
        right1 = (LinearLayout) findViewById(R.id.second_right1);
        right2 = (LinearLayout) findViewById(R.id.second_right2);
        title = (TextView) findViewById(R.id.second_title);
        title.setText("添加银行卡");
        applay_finish_phone = (TextView) findViewById(R.id.applay_finish_phone);
        applay_finish_phone.setText("绑定银行卡需要短信确认，验证码已发送到手机," + phone + "，请按提示操作");
        applay_finish_code = (EditText) findViewById(R.id.applay_finish_code);
        applay_finish_getcode = (TextView) findViewById(R.id.applay_finish_getcode);
        applay_finish_next = (Button) findViewById(R.id.applay_finish_next);
        applay_finish_getcode.setOnClickListener(this);
        right2.setVisibility(View.INVISIBLE);
        right1.setVisibility(View.INVISIBLE);
        back.setOnClickListener(this);
        applay_finish_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The code is read and trimmed on every click; with an empty code, next sends nothing and
        // shows no message.
        code = applay_finish_code.getText().toString().trim();
        switch (v.getId()) {
            case R.id.second_back:
                finish();
                break;
            case R.id.applay_finish_next:
                if (code.length() > 0) {
                    judgeCodeModel = new JudgeCodeModel();
                    // The request carries an empty new password and the phone from the extras,
                    // which is the number the code was requested for in SendCheckCodeMessage.
                    judgeCodeModel.setNew_password("");
                    judgeCodeModel.setSms_check_code(code);
                    judgeCodeModel.setMobile(phone);
                    JudgeCodeMessage(judgeCodeModel);
                }
                break;
            case R.id.applay_finish_getcode:
                // The countdown starts before the request is sent, so the label stays locked for
                // the full period even if sending fails.
                time.start();
                CheckCodeModel checkCodeModel = new CheckCodeModel();
                checkCodeModel.setMobile(phone);
                checkCodeModel.setCheck_code("");
                SendCheckCodeMessage(checkCodeModel);
                break;
        }

    }


    /**
     * Each tick makes the get-code label unclickable and shows whole seconds left: 119400 ms
     * remaining divided by 1000 in integer division shows 119. onFinish makes it clickable again
     * with the retry text; both set the same background.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            applay_finish_getcode.setBackgroundResource(R.drawable.login_editor);
            applay_finish_getcode.setClickable(false);
            applay_finish_getcode.setText("获取验证码\n(" + millisUntilFinished / 1000 + ") ");
        }

        @Override
        public void onFinish() {
            applay_finish_getcode.setText("重新获取验证码");
            applay_finish_getcode.setClickable(true);
            applay_finish_getcode.setBackgroundResource(R.drawable.login_editor);
        }
    }

    //获取短信验证码
    private void SendCheckCodeMessage(CheckCodeModel checkCodeModel) {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                registerModel = (RegisterModel) o;
                // The response is cast to RegisterModel before any check, so it must be one. Only
                // a non-zero code shows the server message, and a successful send shows nothing.
                if (o.toString().length() != 0 && registerModel.getCode() != 0) {
                    Util.t(registerModel.getMsg());
                }
            }
        };
        HttpManager1.getInstance().SendCheckCodeMessage(new ProgressSubscriber(subscriberOnnextListener, this), checkCodeModel);
    }

    //短信验证码校验
    private void JudgeCodeMessage(JudgeCodeModel judgeCodeModel) {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // On code 0 the card model is filled from the fields and the extras before
                // AddBankCardMessage is called, because that method reads bankCardModel. The id is
                // sent as an empty string. Any other code shows the server's message and submits
                // nothing.
                RegisterModel registerModel = (RegisterModel) o;
                if (o.toString().length() != 0) {
                    if (registerModel.getCode() == 0) {
                        bankCardModel = new BankCardModel();
                        bankCardModel.setLogin_id(userid);
                        bankCardModel.setBank_name(bankcardname);
                        bankCardModel.setCard_type(cardtype);
                        bankCardModel.setCard_no(bankcardnumber);
                        bankCardModel.setReal_name(holdcardname);
                        bankCardModel.setCard_phone(phone);
                        bankCardModel.setId("");
                        AddBankCardMessage();
                    } else {
                        Util.t(registerModel.getMsg());
                    }
                }
            }
        };
        // The subscriber is created with the listener just assigned, so each request is answered
        // by the listener built in its own method.
        HttpManager1.getInstance().JudgeCodeMessage(new ProgressSubscriber<RegisterModel>(subscriberOnnextListener, this), judgeCodeModel);
    }

    //添加银行卡
    private void AddBankCardMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // On code 0 the server message is shown and the screen closes. Otherwise the
                // message is shown and the screen stays, and tapping next again repeats both the
                // code check and the submission.
                if (o.toString().length() != 0) {
                    CheckModel checkModel = (CheckModel) o;
                    if (checkModel.getCode() == 0) {
                        Util.t(checkModel.getMsg());
                        finish();
                    } else {
                        Util.t(checkModel.getMsg());
                    }
                }
            }
        };
        HttpManager1.getInstance().AddBankCardMessage(new ProgressSubscriber(subscriberOnnextListener, this), bankCardModel);
    }

}
