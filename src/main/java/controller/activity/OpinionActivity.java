/*
 * Sends a feedback message. It reads the user id and role from the shared preferences returned by
 * getMotherSharedPreferences, and the city name from the "city" preferences. On confirm with
 * non-empty text, it builds a MessageBackModel and submits it through HttpManager1. A server code
 * of 0 closes the screen; any other code only shows the server message.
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

public class OpinionActivity extends BaseActivity implements View.OnClickListener {
    private TextView complain_quxiao, complain_ok;
    private EditText complain_content;
    private String content;
    private SubscriberOnnextListener subscriberOnnextListener;
    private String userid = "";
    MyApplication application;
    SharedPreferences sharedPreferences;
    MessageBackModel messageBackModel;
    /**
     * These defaults are overwritten in onCreate, where a missing role or city name becomes "".
     */
    String type = "4";
    String area = "太原市";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_opinion);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        type = sharedPreferences.getString("role", "");
        SharedPreferences sharedPreferences1 = getSharedPreferences("city", Context.MODE_PRIVATE);
        area = sharedPreferences1.getString("cityname", "");
        initView();
    }

    /**
     * 初始化组件
     */
    public void initView() {
        complain_quxiao = (TextView) findViewById(R.id.complain_quxiao);
        complain_ok = (TextView) findViewById(R.id.complain_ok);
        complain_content = (EditText) findViewById(R.id.complain_content);
        complain_quxiao.setOnClickListener(this);
        complain_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Content is not trimmed, so text made only of spaces counts as non-empty.
        content = complain_content.getText().toString();
        switch (v.getId()) {
            case R.id.complain_quxiao:
                finish();
                break;
            case R.id.complain_ok:
                // Empty content returns without any message to the user.
                if (content.length() > 0) {
                    messageBackModel = new MessageBackModel();
                    messageBackModel.setExecutor_type(type);
                    messageBackModel.setLogin_id(userid);
                    messageBackModel.setMessage_content(content);
                    messageBackModel.setCity_name(area);
                    // The message type is always sent as "0", while executor type carries the
                    // stored role.
                    messageBackModel.setType("0");
                    AddMbMessage(messageBackModel);
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * 意见反馈
     */
    private void AddMbMessage(MessageBackModel messageBackModel) {
        // The result listener is built first, then used only when a user id is present.
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                FeedBackModel model = (FeedBackModel) o;
                if (model.getCode() == 0) {
                    Util.t(model.getMsg());
                    OpinionActivity.this.finish();
                } else {
                    Util.t(model.getMsg());
                }

            }
        };
        // With no stored user id the request is skipped silently and the screen stays open.
        if (userid.length() > 0) {
            HttpManager1.getInstance().AddMbMessage(new ProgressSubscriber(subscriberOnnextListener, this), messageBackModel);

        }
    }


}
