/*
 * Lets a user set a new password for the username passed in the launching intent. Both entries
 * must match and be 6 to 20 characters long; the pair is then sent to the server. A "success"
 * status sends the user to LoginActivity to sign in again, and any other status shows a failure
 * message and keeps the form open.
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
import controller.model.ComplainModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
		private LinearLayout back;
		private EditText passset_pass;
		private EditText passset_againpass;
		private Button passset_ok;
		private String pass;
		private String againpass;
	MyApplication application;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	Intent intent;
	private String username;
	private SubscriberOnnextListener subscriberOnnextListener;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(Color.TRANSPARENT);
				window.setNavigationBarColor(Color.TRANSPARENT);
			}
			setContentView(R.layout.activity_reset_password);
			StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT,true);
			application = new MyApplication();
			sharedPreferences = application.getMotherSharedPreferences(this);
			editor = sharedPreferences.edit();
			intent = getIntent();
			// getStringExtra gives null when the launching intent carries no "username" extra.
			username = intent.getStringExtra("username");

			initview();
		}
			
			public void initview(){
				 passset_pass=(EditText) findViewById(R.id.passset_pass);
				 passset_againpass=(EditText) findViewById(R.id.passset_againpass);
				 passset_ok=(Button) findViewById(R.id.passset_ok);
				 back=(LinearLayout) findViewById(R.id.back);
				 passset_ok.setOnClickListener(this);
				 back.setOnClickListener(this);
				
			}
			
			@Override
			public void onClick(View v) {
				// Both fields are read on every click, including back, so the confirm branch
				// always sees the current text.
				pass=passset_pass.getText().toString();
				againpass=passset_againpass.getText().toString();
				switch (v.getId()) {
				case R.id.back:
	                 finish();
					break;

				case R.id.passset_ok:
					// Length is checked before matching, with both ends included: 5 characters is
					// rejected, 6 and 20 pass, and 21 is rejected.
					if(pass.length()<6){
						Util.t("密码长度小于6位！！！");
						return;
					}
					if(pass.length()>20){
						Util.t("密码长度大于20位!!!");
						return;
					}
					// The two entries must match exactly, case included; only then is the request
					// sent.
					if(pass.equals(againpass)){		
					initData(username,pass);
					}else{
						Util.t("两次密码输入不一致!!!");
					}
					break;

				}
			}
	private void initData(String name,String pwd) {

		subscriberOnnextListener = new SubscriberOnnextListener() {
			@Override
			public void onNext(Object o) {
				// An empty reply is ignored, leaving the form as it was.
				if (o.toString().length() == 0) return;
				ComplainModel complainModel = (ComplainModel) o;
				// Only the exact status "success" counts as done; that branch opens the login
				// screen and finishes this one.
				if (complainModel.getStatus().equals("success")) {
					Util.t("设置密码成功，请重新登录!!!");
					Intent intent = new Intent(ResetPasswordActivity.this,LoginActivity.class);
					startActivity(intent);
					finish();
				} else {
					Util.t("设置密码失败，请重新设置!!!");
				}
			}
		};
		// The listener is wrapped in a ProgressSubscriber with this activity as its context and
		// sent with the username and new password.
		HttpManager1.getInstance().getResetPasswordMessage(new ProgressSubscriber(subscriberOnnextListener, this),name,pwd);
	}
}
