/*
 * Shows the user's account balance and links to withdrawal, balance details and bank cards.
 * onCreate reads the user id from shared preferences and the screen title from the "title" extra.
 * It wires the click handlers and requests the balance, and the reply fills both the on-screen
 * amount and the money field. That field is what the withdraw button passes on, so it stays empty
 * until a successful reply has arrived.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.http.HttpManager1;
import controller.newmodel.MyRemainModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

public class MoneyActivity extends BaseActivity implements View.OnClickListener {
    MyApplication application;
    Intent intent;
    private LinearLayout money_card;
    private LinearLayout money_detail;
    private TextView money_money;
    private Button money_ok;
    MyRemainModel myRemainModel;
    private LinearLayout second_back;
    private LinearLayout second_right1;
    private LinearLayout second_right2;
    SharedPreferences sharedPreferences;
    private SubscriberOnnextListener subscriberOnnextListener;
    private TextView title;
    String userid = "";
    String titlename = "";
    /**
     * Balance handed to WithdrawDepositActivity; stays "" until a reply with code 0 sets it, and
     * is "0.00" when the formatted balance is empty.
     */
    String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, as the window feature must be requested first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 版本兼容
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_money);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(MoneyActivity.this, Color.TRANSPARENT,true);

        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(MoneyActivity.this);
        // An absent id is sent to the balance request as the empty default.
        userid = sharedPreferences.getString("userid", "");
        intent = getIntent();
        titlename = intent.getStringExtra("title");
        initView();
        GetMyRemainMessage();
    }

    public void initView() {
        money_detail = (LinearLayout) findViewById(R.id.money_detail);
        second_back = (LinearLayout) findViewById(R.id.second_back);
        second_right1 = (LinearLayout) findViewById(R.id.second_right1);
        // INVISIBLE rather than GONE, so the two right-hand title slots keep their space and the
        // title does not shift.
        second_right1.setVisibility(View.INVISIBLE);
        second_right2 = (LinearLayout) findViewById(R.id.second_right2);
        second_right2.setVisibility(View.INVISIBLE);
        title = (TextView) findViewById(R.id.second_title);
        money_money = (TextView) findViewById(R.id.money_money);
        money_ok = (Button) findViewById(R.id.money_ok);
        title.setText(titlename);
        money_card = (LinearLayout) findViewById(R.id.money_card);
        second_back.setOnClickListener(this);
        money_detail.setOnClickListener(this);
        money_card.setOnClickListener(this);
        money_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Shared by the detail and bank card cases; the withdraw case builds its own intent so it
        // can attach the balance.
        Intent intent1;
        switch (v.getId()) {
            case R.id.second_back:
                finish();
                break;
            case R.id.money_ok:
                Intent intent2 = new Intent(MoneyActivity.this, WithdrawDepositActivity.class);
                // Passes whatever money holds at tap time, including "" if the balance reply has
                // not arrived or failed.
                intent2.putExtra("money", money);
                startActivity(intent2);
                break;
            case R.id.money_detail:
            intent1=new Intent(MoneyActivity.this,MoneyDetailActivity.class);
                startActivity(intent1);
                break;
            case R.id.money_card:
                intent1=new Intent(MoneyActivity.this,BankCardActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 获取余额信息
     */
    private void GetMyRemainMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                myRemainModel = (MyRemainModel) o;
                // Any other code leaves both the displayed amount and money unchanged.
                if (myRemainModel.getCode() == 0) {
                    ChangeString changeString = new ChangeString();
                    String user_remain = changeString.changedata(myRemainModel.getUser_remain());
                    // The first formatting is only used to test for an empty result; the shown
                    // text comes from a second formatting of the value parsed as a Double.
                    if (user_remain.length() > 0) {
                        ChangeString changeString1 = new ChangeString();
                        String remainText = changeString1.changedata(Double.valueOf(myRemainModel.getUser_remain()));
                        money_money.setText(remainText);

                        ChangeString string = new ChangeString();
                        money = string.changedata(myRemainModel.getUser_remain());
                    } else {
                        // An empty formatted balance is shown and passed on as "0.00".
                        money_money.setText("0.00");
                        money = "0.00";
                    }
                }
            }
        };
        // The reply is handled in onNext above, through a ProgressSubscriber tied to this
        // activity.
        HttpManager1.getInstance().GetMyRemainMessage(new ProgressSubscriber(subscriberOnnextListener, MoneyActivity.this), userid);
    }
}
