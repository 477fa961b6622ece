/*
 * Shows the signed-in user's points total. onCreate prepares the edge-to-edge window, reads the
 * stored user id and wires the back button to close the screen. It then calls
 * GetIntegrationMessage, which sends the id to HttpManager1 and writes the result into
 * integration_count when the listener's onNext runs.
 */
package controller.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.http.HttpManager1;
import controller.newmodel.IntegrationModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

public class IntegrationActivity extends BaseActivity {
    private LinearLayout back;
    private TextView title;
    String userid = "";
    private SubscriberOnnextListener subscriberOnnextListener;
    private TextView integration_count;
    SharedPreferences sharedPreferences;
    MyApplication application;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_integration);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        // If no user id has been stored, an empty string is sent to the server.
        userid = sharedPreferences.getString("userid", "");
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        back = (LinearLayout) findViewById(R.id.back_bt);
        integration_count = (TextView) findViewById(R.id.integration_count);
        title=(TextView) findViewById(R.id.title);
        title.setText("我的积分");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GetIntegrationMessage();
    }
    private void GetIntegrationMessage() {
        // The listener is kept in a field and handed to HttpManager1 inside a ProgressSubscriber
        // together with this activity.
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                IntegrationModel integrationModel = (IntegrationModel) o;
                // Only code 0 reads the points, and any other code shows 0. The first entry of the
                // integration list is used, so a code-0 response needs at least one entry or
                // get(0) throws.
                if (integrationModel.getCode() == 0) {
                    // Both branches print the same number: 0 shows "0" and 120 shows "120", the
                    // value being turned into text by concatenating an empty string.
                    if (integrationModel.getIntegration().get(0).getIntegration()==0){
                        integration_count.setText("0");
                    }else {
                        integration_count.setText(integrationModel.getIntegration().get(0).getIntegration() + "");
                    }

                } else {
                    integration_count.setText("0");
                }

            }
        };
        HttpManager1.getInstance().GetIntegrationMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this), userid);
    }
}
