/*
 * Lets a logged-in user type a complaint and submit it to the server, or cancel and close the
 * screen. onCreate prepares a transparent, title-less window, reads the user id, role and city
 * name from shared preferences, and wires both buttons to onClick. Pressing OK with non-empty text
 * builds a MessageBackModel and passes it to AddMbMessage, which sends it only when a user id is
 * stored; the reply's message is shown and, on code 0, the screen closes.
 */
package controller.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.FeedBackModel;
import controller.newmodel.MessageBackModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

/**
 * 投诉页面
 */

public class ComplainActivity  extends BaseActivity implements View.OnClickListener {

    private TextView complain_quxiao;
    private TextView complain_ok;
    private EditText complain_content;
    private SubscriberOnnextListener subscriberOnnextListener;
    private String userid = "";
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * Defaults for role and city; onCreate always replaces both with stored values, which become
     * empty strings when the keys are absent.
     */
    String type="4";
    String area="太原市";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it; Android rejects the request once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//无标题应用
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_complain);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(this);
        // An empty string here means no logged-in user, which later stops the request in
        // AddMbMessage.
        userid=sharedPreferences.getString("userid","");
        type=sharedPreferences.getString("role","");
        area=getSharedPreferences("city",Context.MODE_PRIVATE).getString("cityname","");
        initView();
    }

    public void initView(){
        complain_quxiao=(TextView)findViewById(R.id.complain_quxiao);
        complain_ok=(TextView)findViewById(R.id.complain_ok);
        complain_content=(EditText)findViewById(R.id.complain_content);
        complain_quxiao.setOnClickListener(this);
        complain_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch so OK sees the current text; an empty box makes OK do nothing.
        content=complain_content.getText().toString();
        switch (v.getId()){
            case R.id.complain_quxiao:
                finish();
                break;
            case R.id.complain_ok:
                if (content.length()>0)
                { messageBackModel=new MessageBackModel();
                    messageBackModel.setExecutor_type(type);
                    messageBackModel.setLogin_id(userid);
                    messageBackModel.setMessage_content(content);
                    messageBackModel.setCity_name(area);
                    // Type is fixed at "1" for every submission from this screen, while executor
                    // type carries the stored role.
                    messageBackModel.setType("1");
                    AddMbMessage(messageBackModel);
                }   break;
        }
    }

    private void AddMbMessage(MessageBackModel messageBackModel){
        // The reply arrives as a FeedBackModel; code 0 means accepted, so the message is shown and
        // the screen closes, while any other code only shows the message and leaves the typed text
        // in place for another try.
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {

                FeedBackModel feedBackModel= (FeedBackModel) o;
                if (feedBackModel.getCode()==0)
                {
                    Util.t(feedBackModel.getMsg());
                    finish();
                }else
                {
                    Util.t(feedBackModel.getMsg());
                }
            }
        };
        // Without a stored user id nothing is sent and no message appears.
        if (userid.length()>0)
        {
            HttpManager1.getInstance().AddMbMessage(new ProgressSubscriber<FeedBackModel>(subscriberOnnextListener,ComplainActivity.this),messageBackModel);
        }
    }

    MessageBackModel messageBackModel;
    private String content;

}
