/*
 * Lets a user take a repair order by entering a name and phone number. The order id comes from the
 * "ordlerid" intent extra and the executor id from shared preferences. When both fields are
 * non-empty after trimming, it builds a RepairGrabModel and sends it through HttpManager1. A
 * server code of 0 closes the screen; any other code shows the server message.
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

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.CheckModel;
import controller.newmodel.RepairGrabModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

public class OrderTakingActivity extends BaseActivity implements View.OnClickListener {
    EditText findhe_name, findhe_phone;
    Button findhe_tijiao;
    /**
     * Read from the "ordlerid" extra in onCreate and null if the launcher omits it.
     */
    String ordlerid = "";
    String userid = "";
    String username = "";
    String userphone = "";
    Intent intent;
    MyApplication myApplication;
    SharedPreferences sharedPreferences;
    private SubscriberOnnextListener subscriberOnnextListener;
    CheckModel checkModel;
    RepairGrabModel repairGrabModel;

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
        setContentView(R.layout.activity_order_taking);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);

        myApplication = new MyApplication();
        sharedPreferences = myApplication.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        intent = getIntent();
        ordlerid = intent.getStringExtra("ordlerid");

        initView();
    }

    public void initView() {
        findhe_name = (EditText) findViewById(R.id.findhe_name);
        findhe_phone = (EditText) findViewById(R.id.findhe_phone);
        findhe_tijiao = (Button) findViewById(R.id.findhe_tijiao);
        findhe_tijiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed, so input made only of spaces fails the checks below.
        username = findhe_name.getText().toString().trim();
        userphone = findhe_phone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.findhe_tijiao:
                // The name is checked before the phone, so only the first missing field is
                // reported.
                if (username.length() > 0) {
                    if (userphone.length() > 0) {
                        repairGrabModel = new RepairGrabModel();
                        repairGrabModel.setExecutorID(userid);
                        repairGrabModel.setRepairID(ordlerid);
                        repairGrabModel.setExecutorName(username);
                        repairGrabModel.setExecutorphone(userphone);
                        // GetRepairGrabMessage reads the repairGrabModel field, so the field must
                        // be filled before this call.
                        GetRepairGrabMessage();
                    } else {
                        Util.t("请输入您的手机号");
                    }
                } else {
                    Util.t("请输入您的姓名");
                }
                break;
        }
    }

    private void GetRepairGrabMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // The result is cast to CheckModel before any check. An object whose toString is
                // empty produces no message and keeps the screen open.
                checkModel = (CheckModel) o;
                if (o.toString().length() != 0) {
                    if (checkModel.getCode() == 0) {
                        Util.t(checkModel.getMsg());
                        OrderTakingActivity.this.finish();
                    } else {
                        Util.t(checkModel.getMsg());
                    }
                }
            }
        };
        // ProgressSubscriber wraps the listener with this activity as context, and onNext then
        // receives the server's CheckModel.
        HttpManager1.getInstance().GetRepairGrabMessage(new ProgressSubscriber(subscriberOnnextListener, this), repairGrabModel);
    }
}
