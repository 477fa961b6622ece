/*
 * Shows a screen with a fixed title and a ListView filled by a ComfirmOrderAdapter built from this
 * context alone, with no intent data read. The back container finishes the activity and the tv
 * view opens ComfirmPayActivity; both clicks are routed through this activity's onClick.
 */
package controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.ComfirmOrderAdapter;

public class ComfirmOrderActivity extends BaseActivity implements View.OnClickListener {
    private ComfirmOrderAdapter mAdapter;
    private ListView listview;
    private TextView tv;
    private LinearLayout back_bt;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去掉窗口标题
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // On Android 5.0 and later the layout extends behind the status and navigation bars, and
        // the window draws both bars itself in a transparent color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 状态栏透明
            window.setStatusBarColor(Color.TRANSPARENT);
            // 虚拟导航键透明
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Set after requestFeature, which Android requires to come before any content is added.
        setContentView(R.layout.activity_comfirm_order);
        // 设置状态栏颜色
        StatusBarCompat.setStatusBarColor(ComfirmOrderActivity.this, Color.TRANSPARENT, true);
        initView();
        initOnClick();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("确认订单");
        back_bt= (LinearLayout) findViewById(R.id.back_bt);
        listview= (ListView) findViewById(R.id.listview);
        mAdapter=new ComfirmOrderAdapter(this);
        listview.setAdapter(mAdapter);
        // Called after setAdapter, so the helper works on a list that already has its adapter.
        Util.setListViewHeightBasedOnChildren(listview);
        // A ColorDrawable of 0 is fully transparent, so pressed rows show no highlight.
        listview.setSelector(new ColorDrawable(0));
        tv= (TextView) findViewById(R.id.tv);
    }

    private void initOnClick() {
        back_bt.setOnClickListener(this);
        tv.setOnClickListener(this);
    }

    /**
     * Ids other than the two handled fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.tv:
                Intent intent=new Intent(this,ComfirmPayActivity.class);
                startActivity(intent);
                break;


        }
    }
}
