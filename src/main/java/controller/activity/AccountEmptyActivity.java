/*
 * Shows the account-book landing screen with transparent system bars and routes taps from three
 * views: the back button closes the screen, one image opens AccountWriteActivity to record an
 * entry, and the other opens AccountActivity. onCreate prepares the window, inflates the layout,
 * then calls initView before initOnClick, because initOnClick attaches listeners to the fields
 * that initView looks up and would hit null fields if run first.
 */
package controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;

public class AccountEmptyActivity extends BaseActivity implements View.OnClickListener{
    private TextView title;
    private LinearLayout back_bt;
    private ImageView account_write,account_book;
    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //5.0 全透明实现
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flags and drawing the system bar backgrounds lets the
            // transparent colors below take effect, while the layout flags let content extend
            // under both bars; the version check is needed because these Window color calls exist
            // only from Lollipop.
            final Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // The content view is set only after the no-title request, since Android rejects
        // requestFeature once content has been added.
        setContentView(R.layout.activity_account_empty);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        initView();
        initOnClick();
    }

    private void initView() {
        title = (TextView)findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("记账本");
        back_bt = (LinearLayout)findViewById(R.id.back_bt);
        account_write = (ImageView)findViewById(R.id.account_write);
        account_book = (ImageView)findViewById(R.id.account_book1);
    }

    private void initOnClick() {
        back_bt.setOnClickListener(this);
        account_write.setOnClickListener(this);
        account_book.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are matched against the three views registered in initOnClick; a click from any
        // other view matches no case and does nothing.
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.account_write:
                Intent intent = new Intent(AccountEmptyActivity.this, AccountWriteActivity.class);
                startActivity(intent);
                break;
            case R.id.account_book1:
                Intent intent2 = new Intent(AccountEmptyActivity.this, AccountActivity.class);
                startActivity(intent2);
                break;
        }

    }
}
