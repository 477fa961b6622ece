/*
 * Shows a comment box with a send button and a back button. Sending only stores the trimmed text
 * in message and shows a success toast; no request is made. Back finishes the activity.
 */
package controller.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

/**
 * Clicks on the send and back views are handled by this class's onClick.
 */
public class PayEvaluateActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;//标题
    private LinearLayout back_bt;
    private TextView evaluate_send;
    private EditText evaluate_comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, as window features cannot be requested once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//禁用半透明状态栏和导航栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//Activity全屏显示，伪状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//设置透明状态栏
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(0);//必须要有：设置导航栏为透明
        }
        setContentView(R.layout.activity_pay_evaluate);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        initView();
        initOnClick();
    }

    private void initView() {
        title = (TextView) this.findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("评价");
        evaluate_comment = (EditText) this.findViewById(R.id.evaluate_comment);
        evaluate_send = (TextView) this.findViewById(R.id.evaluate_send);
        back_bt = (LinearLayout) this.findViewById(R.id.back_bt);
    }

    private void initOnClick() {
        back_bt.setOnClickListener(this);
        evaluate_send.setOnClickListener(this);
    }

    /**
     * Overwritten with the trimmed comment on every click, including back.
     */
    String message = "";

    @Override
    public void onClick(View v) {
        message = evaluate_comment.getText().toString().trim();
        switch (v.getId()) {

            case R.id.evaluate_send:
                // The toast appears even when the comment is empty.
                Util.t("发送成功！！！");
                break;
            case R.id.back_bt:
                PayEvaluateActivity.this.finish();
                break;
        }
    }
}
