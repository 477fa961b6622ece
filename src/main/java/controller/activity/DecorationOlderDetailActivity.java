/*
 * Shows one order's progress detail. onCreate reads the order and stage ids from the launching
 * Intent, then fetches the order's progress list. The result fills two contract thumbnails, two
 * count labels and a ListView driven by DecorationOlderDetailAdapter. The fetch runs in onCreate
 * and again in every onResume, so a first launch sends it twice and returning from another screen
 * refreshes everything. The check button posts a stage approval built from the same Intent values,
 * and the screen closes when the server answers with code 0.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.DecorationOlderDetailAdapter;
import controller.http.HttpManager1;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.ModifyStageModel;
import controller.newmodel.ProgessListDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DecorationOlderDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, older_detail_a, older_detail_change, older_detail_b, older_detail_check;
    private LinearLayout back_bt,  older_detail_layout;
    private ImageView older_detail_pic1,  older_detail_pic2;
    Intent intent;
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * onCreate replaces these empty defaults with getStringExtra results, which are null when an
     * extra is absent.
     */
    String title1 = "", id = "", type = "", orderid = "", name = "";
    /**
     * Full comma-split URL lists for the first and second contract images. Each successful fetch
     * rebuilds them, and each is handed whole to LookBigPictureActivity, while only its first
     * entry is shown as a thumbnail.
     */
    List<String> imageurl = new ArrayList<>();
    List<String> imageurl1 = new ArrayList<>();
    /**
     * Shared by both requests: each request method assigns a fresh listener here just before it
     * starts its call.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    DecorationOlderDetailAdapter adapter;
    private ListView listview;
    ModifyStageModel modifyStageModel;
    private ProgessListDetailModel progessListDetailModel;
    /**
     * Starts as a synchronized empty list, but a successful fetch swaps the reference for the
     * model's own list, which is then the one the adapter receives.
     */
    private List<ProgessListDetailModel.ProgessListBean> progessListBeen;
    String progessId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above the content is laid out behind transparent status and navigation
        // bars; StatusBarCompat below sets the status bar color again for all versions.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Must run before initView, because findViewById only finds views once the layout is
        // inflated.
        setContentView(R.layout.activity_decoration_older_detail);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        progessListBeen = Collections.synchronizedList(new ArrayList<ProgessListDetailModel.ProgessListBean>());
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        orderid = intent.getStringExtra("orderid");
        name = intent.getStringExtra("name");
        progessId = intent.getStringExtra("progessId");
        initView();
        // Only type "4" makes older_detail_layout visible; "1" to "3" hide it, and any other value
        // leaves the visibility set by the layout file.
        if (type.equals("1")) {
            older_detail_layout.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            older_detail_layout.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            older_detail_layout.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            older_detail_layout.setVisibility(View.VISIBLE);
        }
        // First load; onResume issues the same request again once the activity becomes visible.
        GetProgessListMessage(orderid);
    }

    public void initView() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        older_detail_pic1 = (ImageView) findViewById(R.id.older_detail_pic1);
        older_detail_a = (TextView) findViewById(R.id.older_detail_a);
        older_detail_pic2 = (ImageView) findViewById(R.id.older_detail_pic2);
        older_detail_b = (TextView) findViewById(R.id.older_detail_b);
        older_detail_check = (TextView) findViewById(R.id.older_detail_check);
        older_detail_change = (TextView) findViewById(R.id.older_detail_change);
        listview = (ListView) findViewById(R.id.listview);
        older_detail_layout = (LinearLayout) findViewById(R.id.older_detail_layout);
        // All five clickable views share this activity's onClick, which dispatches on the view id.
        back_bt.setOnClickListener(this);
        older_detail_check.setOnClickListener(this);
        older_detail_change.setOnClickListener(this);
        older_detail_pic1.setOnClickListener(this);
        older_detail_pic2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            // Passes the whole URL list, not just the thumbnail's image, to the viewer; the list
            // stays empty until a fetch has returned a nonempty first contract value.
            case R.id.older_detail_pic1: {
                Intent intent1 = new Intent(this, LookBigPictureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("imageurl", (Serializable) imageurl);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            }
            case R.id.older_detail_pic2: {
                Intent intent2 = new Intent(this, LookBigPictureActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("imageurl", (Serializable) imageurl1);
                intent2.putExtras(bundle1);
                startActivity(intent2);
                break;
            }
            // Approves this stage with an empty remark and remark image and executor type "1";
            // order, stage and progress ids all come from the launching Intent.
            case R.id.older_detail_check:
                modifyStageModel = new ModifyStageModel();
                modifyStageModel.setOrderNo(orderid);
                modifyStageModel.setStageID(id);
                modifyStageModel.setRemarkImg("");
                modifyStageModel.setRemark("");
                modifyStageModel.setProgessID(progessId);

                modifyStageModel.setExecutorType("1");
                AddInspectOKMessage(modifyStageModel);

                break;
            // Opens ForemanRectifyActivity with the same three ids; on return, onResume refetches
            // the list so any change shows up.
            case R.id.older_detail_change: {
                Intent intent = new Intent(DecorationOlderDetailActivity.this, ForemanRectifyActivity.class);
                intent.putExtra("orderid", orderid);
                intent.putExtra("stageID", id);
                intent.putExtra("progessId", progessId);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Sends the approval; on code 0 the server message goes to Util.t and the screen finishes,
     * otherwise only the message is passed on and the screen stays.
     */
    private void AddInspectOKMessage(final ModifyStageModel modifyStageModel) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A result whose toString is empty is ignored; anything else is cast to
                // CheckDetermineTime.
                if (o.toString().length() != 0) {
                    CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;
                    if (checkDetermineTime.getCode() == 0) {
                        Util.t(checkDetermineTime.getMsg());
                        finish();
                    } else {
                        Util.t(checkDetermineTime.getMsg());
                    }
                }


            }
        };
        HttpManager1.getInstance().AddInspectOKMessage(new ProgressSubscriber(subscriberOnnextListener1, this), modifyStageModel);

    }

    /**
     * Fetches the progress list for the given order and, on code 0, rebuilds the labels, image
     * lists, thumbnails and adapter from scratch; any other code only passes the message to
     * Util.t.
     */
    private void GetProgessListMessage(String orderid) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    progessListDetailModel = (ProgessListDetailModel) o;
                    if (progessListDetailModel.getCode() == 0) {
                        // The clear runs on the previous list, which the old adapter still holds,
                        // before the reference is switched to the model's new list.
                        progessListBeen.clear();
                        progessListBeen = progessListDetailModel.getProgess_list();
                        // Each count goes through ChangeString.changedata and is placed in
                        // parentheses after its label.
                        older_detail_b.setText("乙方需求单(" + new ChangeString().changedata(progessListDetailModel.getB_number()) + ")");
                        older_detail_a.setText("甲方需求单(" + new ChangeString().changedata(progessListDetailModel.getNail_number()) + ")");
                        // The emptiness check uses the changedata form, but the split uses the raw
                        // value. For example, "a.jpg,b.jpg" puts two entries in imageurl and loads
                        // the base image URL plus "a.jpg" into the first thumbnail.
                        if (!TextUtils.isEmpty(new ChangeString().changedata(progessListDetailModel.getNail_contract()))) {
                            String[] images = progessListDetailModel.getNail_contract().split(",");
                            if (images.length > 0) {
                                // 每次刷新都会重新加载，先清空旧的图片地址
                                imageurl.clear();
                                for (int i = 0; i < images.length; i++) {
                                    imageurl.add(images[i]);
                                }
                                // Disk and memory caching are both turned off, so every refresh
                                // downloads the image again even when its path is unchanged.
                                Glide.with(DecorationOlderDetailActivity.this).load(new AppUrl().getBaseImageUrl() + images[0]).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(older_detail_pic1);
                            }
                        }
                        if (!TextUtils.isEmpty(new ChangeString().changedata(progessListDetailModel.getB_contract()))) {
                            String[] images = progessListDetailModel.getB_contract().split(",");
                            if (images.length > 0) {
                                // Same steps as the first contract, for the second thumbnail and
                                // its own URL list.
                                imageurl1.clear();
                                for (int i = 0; i < images.length; i++) {
                                    imageurl1.add(images[i]);
                                }
                                Glide.with(DecorationOlderDetailActivity.this).load(new AppUrl().getBaseImageUrl() + images[0]).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(older_detail_pic2);
                            }
                        }
                        // A new adapter is built on each successful fetch, with the type, the
                        // newest progress value as a string, the name and the order id.
                        adapter = new DecorationOlderDetailAdapter(DecorationOlderDetailActivity.this, progessListBeen, type, String.valueOf(progessListDetailModel.getNewest_progess()), name, DecorationOlderDetailActivity.this.orderid);
                        listview.setAdapter(adapter);
                        // Runs after setAdapter so it works with the rows of the adapter just set.
                        Util.setListViewHeightBasedOnChildren(listview);
                    } else {
                        Util.t(progessListDetailModel.getMsg());
                    }
                }
            }
        };
        // ProgressSubscriber wraps the listener together with this activity; the result arrives in
        // onNext above.
        HttpManager1.getInstance().GetProgessListMessage(new ProgressSubscriber(subscriberOnnextListener1, this), orderid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches every time the activity returns to the foreground, for example after the
        // rectify or picture screens close.
        GetProgessListMessage(orderid);
    }
}
