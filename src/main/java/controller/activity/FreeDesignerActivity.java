/*
 * Shows a fixed list of three 3D design entries, each a title paired with a viewer address,
 * through a DesignerAdapter on a ListView. onCreate sets up the edge-to-edge window and reads the
 * stored user id and role. It then calls initView before initOnClick, because the listeners are
 * attached to views that initView looks up. The activity itself is the click listener: tapping the
 * style or layout tab highlights that tab's label, tapping the style chooser overlay hides it, and
 * the back button closes the screen.
 */
package controller.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.adapter.DesignerAdapter;
import controller.adapter.DiaryListAdapter;
import controller.bean.DesignerModel;

import java.util.ArrayList;
import java.util.List;

public class FreeDesignerActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back_bt, ll_style, ll_layout;
    MyApplication application;
    String userid = "";
    SharedPreferences sharedPreferences;
    private TextView title, style, layout;
    int page = 0;
    private RelativeLayout diary_style_choose;
    GridView diary_style_content;
    private ListView listview;
    private DiaryListAdapter mAdapter;
    DesignerAdapter adapter;
    String diarystyle = "中式";
    String diarytype = "一室两厅";
    private LinearLayout right;
    private ImageView right2;
    private List<DesignerModel> designerModels = new ArrayList<>();
    String role = "";
    int sum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, since requesting a window feature after content is
        // set throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 on, the content is laid out behind the status and navigation bars, which are
        // drawn transparent; older versions keep the default window.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_free_designer);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application = new MyApplication();
        // The stored user id and role default to empty strings when nothing has been saved, for
        // example before a login.
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        role = sharedPreferences.getString("role","");
        initView();
        initOnClick();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("3D设计");
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        right = (LinearLayout) findViewById(R.id.right);
        right2 = (ImageView) findViewById(R.id.title_pic);
        // Both header actions start hidden; right2 still gets a click listener in initOnClick, but
        // onClick has no case for its id, so tapping it does nothing.
        right.setVisibility(View.GONE);
        right2.setVisibility(View.GONE);
        right2.setImageResource(R.mipmap.diary_add);
        listview=(ListView) findViewById(R.id.listview);
        style = (TextView) findViewById(R.id.style);
        layout = (TextView) findViewById(R.id.layout);
        diary_style_choose = (RelativeLayout) findViewById(R.id.diary_style_choose);
        diary_style_content = (GridView) findViewById(R.id.diary_style_content);
        ll_style = (LinearLayout) findViewById(R.id.ll_style);
        ll_layout = (LinearLayout) findViewById(R.id.ll_layout);
        // The list content is built here in code rather than fetched, so changing the shown
        // designs means editing these entries.
        DesignerModel designerModel=new DesignerModel();
        designerModel.setUrl("http://api.v2.dabanjia.com/krpano/92a9b7060f68b8a21abad0eae726c888/forever/13800000001_658260_1511925540710/658260/10");
        designerModel.setTitle("夏日微风");
        designerModels.add(designerModel);
        DesignerModel designerModel1=new DesignerModel();
        designerModel1.setUrl("http://api.v2.dabanjia.com/krpano/5316bef731241521079b0d7175d50a73/forever/13800000002_665000_1511924320687/665000/10");
        designerModel1.setTitle("工装");
        designerModels.add(designerModel1);
        DesignerModel designerModel2=new DesignerModel();
        designerModel2.setUrl("http://co.dabanjia.com/co/pano/viewer/13321/TxFRbo2i");
        designerModel2.setTitle("理工大户型二");
        designerModels.add(designerModel2);
        // designerModels is filled before the adapter is created and attached, so all three
        // entries are handed to it when the list first lays out.
        adapter=new DesignerAdapter(this,designerModels);
        listview.setAdapter(adapter);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    private void initOnClick() {
        back_bt.setOnClickListener(this);
        ll_style.setOnClickListener(this);
        ll_layout.setOnClickListener(this);
        diary_style_choose.setOnClickListener(this);
        right2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two tabs take opposite colors: the tapped one turns orage2 and the other turns
        // black, so after the first tap exactly one is highlighted.
        switch (v.getId()){
            case R.id.ll_style:
                style.setTextColor(getResources().getColor(R.color.orage2));
                layout.setTextColor(Color.BLACK);
                break;
            case R.id.ll_layout:
                layout.setTextColor(getResources().getColor(R.color.orage2));
                style.setTextColor(Color.BLACK);
                break;
            // Tapping the chooser overlay only hides it; nothing in this class shows it again.
            case R.id.diary_style_choose:
                diary_style_choose.setVisibility(View.GONE);
                break;
            case R.id.back_bt:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
