/*
 * Shows one notice from the text passed in its starting intent and sends the server a
 * message-state update for that notice's id. onCreate reads the four extras set by NotiesActivity,
 * looks up the views, sends the update and then fills the title, time and content from the extras,
 * not from the server.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.http.HttpManager1;
import controller.newmodel.NotiesDetailModel;
import controller.newmodel.FeedBackModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

public class NotiesDetailActivity extends BaseActivity {
    private LinearLayout back_bt;
    private TextView title;
    Intent intent;
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * Each field is replaced in onCreate by getStringExtra, which returns null for a missing key;
     * TextView.setText shows null as empty text.
     */
    String notiesid="";
    String notiesmessage="";
    String notiestitle="";
    String notiestime="";

    private SubscriberOnnextListener subscriberOnnextListener1;
    NotiesDetailModel notiesDetailModel;

    private TextView noties_detail_time;
    private TextView noties_detail_content;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_noties_detail);
        application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(NotiesDetailActivity.this);
        intent=getIntent();
        notiesid=intent.getStringExtra("notiesid");
        notiesmessage=intent.getStringExtra("notiesmessage");
        notiestitle=intent.getStringExtra("notiestitle");
        notiestime=intent.getStringExtra("notiestime");
        // The views must be found first, because the setText calls below use these fields.
        initView();
        // Sent with notiesid as received, even when that extra was absent.
        UpdateMessageStateMessage();
        title.setText(notiestitle);
        noties_detail_content.setText(notiesmessage);
        noties_detail_time.setText(notiestime);
    }


    public void initView(){
        back_bt= (LinearLayout) findViewById(R.id.back_bt);
        title= (TextView) findViewById(R.id.title);
        noties_detail_time= (TextView) findViewById(R.id.noties_detail_time);
        noties_detail_content= (TextView) findViewById(R.id.noties_detail_content);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The answer is cast to FeedBackModel and its code is checked, but neither branch acts on it,
     * so nothing on screen changes whatever the server returns.
     */
    private void UpdateMessageStateMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {

            @Override
            public void onNext(Object o) {
                FeedBackModel feedBackModel = (FeedBackModel) o;
                if (o.toString().length() != 0) {
                    if (feedBackModel.getCode() == 0) {
                    } else {
                    }

                }

            }
        };
        HttpManager1.getInstance().UpdateMessageStateMessage(
                new ProgressSubscriber(subscriberOnnextListener1, this),
                notiesid
        );
    }
}
