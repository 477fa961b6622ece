/*
 * Shows the supervision progress detail for one order. onCreate reads the order, stage, progress
 * and executor identifiers from the launching intent and hides or shows the acceptance bar. It
 * then fetches the order's progress list and contract images from the server through HttpManager1.
 * Each response refills the shared image lists and the two thumbnails, and builds a new list
 * adapter. The fetch runs again in every onResume, so returning from the rectify or picture
 * screens reloads the data. The accept button posts a ModifyStageModel and closes the screen when
 * the server answers with code 0.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.SupervisionOlderDetailAdapter;
import controller.http.HttpManager1;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.ModifyStageModel;
import controller.newmodel.SupervisionProgessDEtailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SupervisionProgessDetailActivity extends BaseActivity implements View.OnClickListener {
    SharedPreferences sharedPreferences;
    private ListView listview;
    private LinearLayout older_detail_layout;
    SupervisionOlderDetailAdapter adapter;
    /**
     * Set to the server's progress list on each successful fetch and handed to the adapter
     * together with the intent values.
     */
    private List<SupervisionProgessDEtailModel.ProgessListBean> progessListBeen;
    /**
     * Shared by both requests and overwritten before each one; the ProgressSubscriber already
     * built keeps the listener it was given.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    private ImageView older_detail_pic1, older_detail_pic2;
    private TextView older_detail_a, older_detail_b, older_detail_check, older_detail_change, title;
    private LinearLayout back_bt;
    private ScrollView srcoll;

    private SupervisionProgessDEtailModel supervisionProgessDEtailModel;

    Intent intent;
    MyApplication application;
    /**
     * Filled from intent extras in onCreate; id is sent as the stage ID and orderid as the order
     * number.
     */
    String title1 = "", id = "", type = "", orderid = "", name = "";
    /**
     * Party A contract image paths, split from the comma-separated field of the response and
     * passed whole to LookBigPictureActivity.
     */
    List<String> imageurl = new ArrayList<>();
    /**
     * Party B contract image paths, filled and used the same way as imageurl.
     */
    List<String> imageurl1 = new ArrayList<>();
    ModifyStageModel modifyStageModel;
    String progessId = "";
    String executorID = "";
    String isEnd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or Android throws when the feature is
        // requested.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above, lays the content out behind the status and navigation bars and
        // makes both bars transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_supervision_progess_detail);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // Starts as an empty synchronized list so the field is non-null before the first response;
        // a successful fetch replaces it with the list from the model.
        progessListBeen = Collections.synchronizedList(new ArrayList<SupervisionProgessDEtailModel.ProgessListBean>());
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        orderid = intent.getStringExtra("orderid");
        name = intent.getStringExtra("name");
        progessId = intent.getStringExtra("progessId");
        executorID = intent.getStringExtra("executorID");
        isEnd = intent.getStringExtra("isEnd");

        // Must run before the visibility checks below, because older_detail_layout is only bound
        // inside initView.
        initView();
        // The acceptance bar becomes visible only when isEnd is not "true" and type is "4". For
        // example, isEnd "false" with type "4" shows it, and type "2" hides it. A type outside 1–4
        // leaves the layout's own default visibility.
        if (isEnd.equals("true")) {
            older_detail_layout.setVisibility(View.GONE);
        } else {
            if (type.equals("1")) {
                older_detail_layout.setVisibility(View.GONE);
            } else if (type.equals("2")) {
                older_detail_layout.setVisibility(View.GONE);
            } else if (type.equals("3")) {
                older_detail_layout.setVisibility(View.GONE);
            } else if (type.equals("4")) {
                //验收
                older_detail_layout.setVisibility(View.VISIBLE);
            }
        }
        // First load; onResume repeats this request each time the screen comes back to the
        // foreground.
        GetOverseerProgessListMessage(orderid);
    }

    /**
     * 控件加载
     */
    public void initView() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(R.id.title);
        older_detail_pic1 = (ImageView) findViewById(R.id.older_detail_pic1);
        older_detail_a = (TextView) findViewById(R.id.older_detail_a);
        older_detail_pic2 = (ImageView) findViewById(R.id.older_detail_pic2);
        older_detail_b = (TextView) findViewById(R.id.older_detail_b);
        older_detail_check = (TextView) findViewById(R.id.older_detail_check);
        older_detail_change = (TextView) findViewById(R.id.older_detail_change);
        srcoll = (ScrollView) findViewById(R.id.srcoll);
        // Starts the scroll view at its top edge.
        srcoll.scrollTo(0, 0);
        listview = (ListView) findViewById(R.id.listview);
        older_detail_layout = (LinearLayout) findViewById(R.id.older_detail_layout);
        back_bt.setOnClickListener(this);
        older_detail_check.setOnClickListener(this);
        older_detail_change.setOnClickListener(this);
        older_detail_pic1.setOnClickListener(this);
        older_detail_pic2.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.older_detail_check:
                // 验收合格
                modifyStageModel = new ModifyStageModel();
                modifyStageModel.setOrderNo(orderid);
                modifyStageModel.setStageID(id);
                modifyStageModel.setRemarkImg("");
                modifyStageModel.setRemark("");
                modifyStageModel.setProgessID(progessId);
                modifyStageModel.setExecutorType("2");
                AddInspectOKMessage(modifyStageModel);

                break;
            case R.id.older_detail_change:
                //整改
                Intent intent = new Intent(SupervisionProgessDetailActivity.this, ForemanRectifyActivity.class);
                intent.putExtra("orderid", orderid);
                intent.putExtra("stageID", id);
                intent.putExtra("progessId", progessId);
                startActivity(intent);

                break;
            case R.id.older_detail_pic1:
                Intent intent1 = new Intent(SupervisionProgessDetailActivity.this, LookBigPictureActivity.class);
                Bundle bundle1 = new Bundle();
                // The field is declared as List but holds an ArrayList, which is Serializable, so
                // the cast succeeds.
                bundle1.putSerializable("imageurl", (Serializable) imageurl);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.older_detail_pic2:
                Intent intent2 = new Intent(SupervisionProgessDetailActivity.this, LookBigPictureActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("imageurl", (Serializable) imageurl1);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.back_bt:
                //返回
                finish();
                break;
        }
    }

    private void AddInspectOKMessage(ModifyStageModel modifyStageModel) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A response whose toString is empty is ignored, with no message shown.
                if (o.toString().length() != 0) {
                    CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;
                    // Code 0 means the acceptance was recorded: the message is shown and the
                    // screen closes. Any other code only shows the message and keeps the screen
                    // open.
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

    private void GetOverseerProgessListMessage(String orderNo) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // Same empty-response guard as the acceptance call; only a non-empty response is
                // cast to SupervisionProgessDEtailModel.
                if (o.toString().length() != 0) {
                    supervisionProgessDEtailModel = (SupervisionProgessDEtailModel) o;
                    if (supervisionProgessDEtailModel.getCode() == 0) {
                        // Clearing first keeps the image lists from gaining duplicates, since this
                        // callback runs on every onResume fetch.
                        progessListBeen.clear();
                        imageurl.clear();
                        imageurl1.clear();
                        progessListBeen = supervisionProgessDEtailModel.getProgess_list();
                        // The labels show the count of each party's requirement sheets.
                        older_detail_b.setText("乙方需求单(" + supervisionProgessDEtailModel.getB_number() + ")");
                        older_detail_a.setText("甲方需求单(" + supervisionProgessDEtailModel.getNail_number() + ")");
                        //甲方需求

                        ChangeString changeString = new ChangeString();
                        // The field is split only when changedata's result is non-empty. For
                        // example, "a.jpg,b.jpg" gives imageurl [a.jpg, b.jpg], and the thumbnail
                        // loads the base image URL followed by "a.jpg".
                        if (!TextUtils.isEmpty(changeString.changedata(supervisionProgessDEtailModel.getNail_contract()))) {
                            String[] strings = supervisionProgessDEtailModel.getNail_contract().split(",");
                            if (strings.length > 0) {
                                for (int i = 0; i < strings.length; i++) {
                                    imageurl.add(strings[i]);
                                }
                                // Memory and disk caching are both turned off, so each fetch loads
                                // the thumbnail again from the network rather than from a cache.
                                Glide.with(SupervisionProgessDetailActivity.this).load(new AppUrl().getBaseImageUrl() + strings[0]).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(older_detail_pic1);
                            }
                        }
                        //乙方需求
                        changeString = new ChangeString();
                        // Party B's contract follows the same steps into imageurl1 and
                        // older_detail_pic2.
                        if (!TextUtils.isEmpty(changeString.changedata(supervisionProgessDEtailModel.getB_contract()))) {
                            String[] strings1 = supervisionProgessDEtailModel.getB_contract().split(",");
                            if (strings1.length > 0) {
                                for (int i = 0; i < strings1.length; i++) {
                                    imageurl1.add(strings1[i]);
                                }
                                Glide.with(SupervisionProgessDetailActivity.this).load(new AppUrl().getBaseImageUrl() + strings1[0]).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(older_detail_pic2);
                            }
                        }

                        // A new adapter is built on every successful fetch. It receives the first
                        // progress entry's progess_id together with orderid, name, type,
                        // executorID and isEnd from the intent.
                        adapter = new SupervisionOlderDetailAdapter(SupervisionProgessDetailActivity.this, progessListBeen, supervisionProgessDEtailModel.getProgess_list().get(0).getProgess_id(),orderid,name,type,executorID,isEnd);
                        listview.setAdapter(adapter);
                        // Runs after setAdapter, so the list's new rows are in place when its
                        // height is set.
                        Util.setListViewHeightBasedOnChildren(listview);
                    } else {
                        // For a non-zero code, the server message is passed to Util.t and the
                        // views keep their previous content.
                        Util.t(supervisionProgessDEtailModel.getMsg());
                    }
                }
            }
        };
        HttpManager1.getInstance().GetOverseerProgessListMessage(new ProgressSubscriber(subscriberOnnextListener1, this), orderNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate, so the list and
        // images reflect any change made in a screen opened from here.
        GetOverseerProgessListMessage(orderid);
    }
}
