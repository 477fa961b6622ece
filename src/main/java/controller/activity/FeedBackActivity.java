/*
 * Collects free-text feedback from the signed-in user and submits it to the server. onCreate makes
 * the window draw behind the system bars, reads the user id, role and city name from stored
 * preferences into fields, then wires the cancel and submit views. onClick builds a
 * MessageBackModel from those fields plus the typed text and passes it to AddMbMessage.
 * AddMbMessage sends it through HttpManager1 and closes the screen only when the reply code is 0.
 */
package controller.activity;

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

public class FeedBackActivity extends BaseActivity implements View.OnClickListener{
    private TextView complain_quxiao,complain_ok;
    private EditText complain_content;
    private String userid = "";
    MyApplication application;
    SharedPreferences sharedPreferences;
    private String content;
    MessageBackModel messageBackModel;
    private SubscriberOnnextListener subscriberOnnextListener;
    /**
     * Defaults only: onCreate replaces both with stored values, and falls back to empty strings
     * when the keys are absent.
     */
    String type="4",area="太原市";
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, which is why the window is set up ahead
        // of the layout.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //状态栏和导航栏透明
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_feed_back);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        // An empty id later stops AddMbMessage from sending anything, so submit does nothing for a
        // user with no stored id.
        userid = sharedPreferences.getString("userid", "");
        type = sharedPreferences.getString("role","");
        // The city name comes from a separate preferences file named city, not the one that holds
        // the id and role.
        area= getSharedPreferences("city", MODE_PRIVATE).getString("cityname", "");
        initView();
    }

    public void initView() {
        complain_quxiao=(TextView)findViewById(R.id.complain_quxiao);
        complain_ok=(TextView)findViewById(R.id.complain_ok);
        complain_content=(EditText)findViewById(R.id.complain_content);
        complain_quxiao.setOnClickListener(this);
        complain_ok.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The text is read on every click, cancel included. It is not trimmed, so text made only
        // of spaces still counts as content.
        content=complain_content.getText().toString();
        switch (v.getId()){
            case R.id.complain_quxiao:
                finish();
                break;
            case R.id.complain_ok:
                // Empty text is ignored and no message is shown.
                if(content.length()>0){
                    messageBackModel=new MessageBackModel();
                    // The executor type carries the stored role, while the message type itself is
                    // fixed to 0.
                    messageBackModel.setExecutor_type(type);
                    messageBackModel.setLogin_id(userid);
                    messageBackModel.setMessage_content(content);
                    messageBackModel.setCity_name(area);
                    messageBackModel.setType("0");
                    AddMbMessage(messageBackModel);
                }
                break;
        }
    }
    private void AddMbMessage(MessageBackModel messageBackModel) {
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // ProgressSubscriber hands the server reply to this callback, and the reply is
                // cast to FeedBackModel.
                FeedBackModel feedBackModel=(FeedBackModel)o;
                // Code 0 means the feedback was accepted: the server message is shown and the
                // screen closes. Any other code shows the message and keeps the screen open, so
                // the text can be edited and sent again.
                if(feedBackModel.getCode()==0){
                    Util.t(feedBackModel.getMsg());
                    finish();
                }else{
                    Util.t(feedBackModel.getMsg());
                }
            }
        };
        if(userid.length()>0) {
            HttpManager1.getInstance().AddMbMessage(new ProgressSubscriber(subscriberOnnextListener, this), messageBackModel);
        }
    }
}
