/*
 * First step of registration. The user enters a phone number and taps the code button, which
 * checks the number, starts a 60-second TimeCount that keeps the button disabled, and asks the
 * server to send an SMS code. After entering the code, the user taps next; the code is verified,
 * and on success PasswordSetActivity opens with the phone number and this screen closes. Each
 * request puts a new listener into the shared subscriberOnnextListener field before calling
 * HttpManager1, and onDestroy cancels the timer.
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
import controller.model.SendPhone;
import controller.newmodel.CheckCodeModel;
import controller.newmodel.JudgeCodeModel;
import controller.newmodel.RegisterModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

public class RegistActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout back;
	private EditText regist_username;
	private EditText regist_identifyingcode_number;
	private TextView regist_identifyingcode;
	private Button regist_next;
	/**
	 * username is read again on every click; the verify callback passes the value from the most
	 * recent click to the next screen.
	 */
	private String username, codenumber,codeNumber;
	RegisterModel registerModel;
	SendPhone sendPhone;
	private SubscriberOnnextListener subscriberOnnextListener;

	private TimeCount time;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.setNavigationBarColor(Color.TRANSPARENT);
		}
		setContentView(R.layout.activity_regist);
		StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT,true);
		// A 60000 ms total with a 1000 ms interval updates the label about once per second for one
		// minute.
		time = new TimeCount(60000, 1000);
		initView();
	}
	//初始化View
	public void initView(){

		back = (LinearLayout)this.findViewById(R.id.back);
		regist_username = (EditText)this.findViewById(R.id.regist_username);
		regist_identifyingcode_number = (EditText)this.findViewById(R.id.regist_identifyingcode_number);
		regist_identifyingcode = (TextView)this.findViewById(R.id.regist_identifyingcode);
		regist_next = (Button)this.findViewById(R.id.regist_next);
		back.setOnClickListener(this);
		regist_identifyingcode.setOnClickListener(this);
		regist_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both fields are read on every click, the back button included.
		username = regist_username.getText().toString().trim();
		codeNumber = regist_identifyingcode_number.getText().toString().trim();
		switch (v.getId()){
			case R.id.back:
				finish();
				break;
			case R.id.regist_identifyingcode:

				//判断手机号是否为空
				if (username.length()>0){
					//判断手机号是否是合法的
					if (isPhoneNumber(username)){
						// The countdown starts before the send request returns, so it runs whether
						// or not the send succeeds. With an empty number nothing happens and no
						// message is shown.
						time.start();
						CheckCodeModel checkCodeModel = new CheckCodeModel();
						checkCodeModel.setMobile(username);
						// No code exists yet at this step, so an empty check code goes with the
						// send request.
						checkCodeModel.setCheck_code("");
						SendCheckCodeMessage(checkCodeModel);
					} else {
						Util.t("请输入正确的手机号");
					}
				}
				break;
			case R.id.regist_next:
				// 判断验证码是否为空
				if (codeNumber.length()>0){
					JudgeCodeModel judgeCodeModel = new JudgeCodeModel();
					// This path sends whatever number is in the field without the phone format
					// check.
					judgeCodeModel.setMobile(username);
					judgeCodeModel.setSms_check_code(codeNumber);
					// The password is left empty because this request only verifies the code; the
					// password is chosen on the next screen.
					judgeCodeModel.setNew_password("");

					JudgeCodeMessage(judgeCodeModel);
				} else {
					Util.t("请输入验证码!!");
				}
				break;
			default:
				break;
		}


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
		// Cancelling first keeps ticks from updating views after the activity is gone.
		time.cancel();
		super.onDestroy();
	}
	/*
	 * 定义一个倒计时的内部类
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}
		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			regist_identifyingcode.setBackgroundResource(R.drawable.login_editor);
			// The button cannot be clicked until onFinish makes it clickable again, which blocks
			// repeated sends.
			regist_identifyingcode.setClickable(false);
			// Integer division rounds down: 59500 ms left shows as "(59)".
			regist_identifyingcode.setText("("+millisUntilFinished /1000+") 秒后可重新发送");
		}
		@Override
		public void onFinish() {
			regist_identifyingcode.setText("重新获取验证码");
			regist_identifyingcode.setClickable(true);
			regist_identifyingcode.setBackgroundResource(R.drawable.login_editor);
		}
	}
	//先发验证码
	private void SendCheckCodeMessage(CheckCodeModel checkCodeModel){
		subscriberOnnextListener = new SubscriberOnnextListener() {
			@Override
			public void onNext(Object o) {
				// The response is cast before the empty-string check; code 0 keeps the user here
				// to enter the code.
				registerModel = (RegisterModel)o;
				if (o.toString().length() !=0){
					// A non-zero code shows the server message and opens LoginActivity without
					// closing this screen.
					if (registerModel.getCode()!=0){
						Util.t(registerModel.getMsg());
						Intent intent = new Intent(RegistActivity.this,LoginActivity.class);
						startActivity(intent);
					}
				}
			}
		};
		HttpManager1.getInstance().SendCheckCodeMessage(new ProgressSubscriber(subscriberOnnextListener,this),checkCodeModel);
	}
	//后判断验证码
	private void JudgeCodeMessage(JudgeCodeModel judgeCodeModel){
		subscriberOnnextListener = new SubscriberOnnextListener() {
			@Override
			public void onNext(Object o) {
				RegisterModel registerModel = (RegisterModel) o;
				if (o.toString().length() != 0)
					if (registerModel.getCode() == 0){
						Intent intent = new Intent(RegistActivity.this,PasswordSetActivity.class);
						intent.putExtra("username",username);
						startActivity(intent);
						// Finishing here means going back from the password screen does not return
						// to this one.
						finish();
					} else {
						Util.t(registerModel.getMsg());
					}
			}
		};
		HttpManager1.getInstance().JudgeCodeMessage(new ProgressSubscriber(subscriberOnnextListener, this), judgeCodeModel);
	}

}
