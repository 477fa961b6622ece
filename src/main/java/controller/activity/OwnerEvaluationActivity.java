/*
 * Shows an owner's evaluation screen: a summary of the feedback rate and per-service-type counts
 * at the top, and a paged list of individual evaluations below it. onCreate reads the user id from
 * shared preferences and the title and case type from the launching intent, then starts two
 * requests. One fills the summary views. The other checks the first detail page and, unless the
 * server reports "fail", sets up the LRecyclerView. After that, refresh and load-more go through
 * requestData, a worker thread that posts a code to PreviewHandler, and initData2, which appends
 * each fetched page and counts it in the static page counters.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.OwnerEvaluationDetailModel;
import controller.model.OwnerEvaluationModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OwnerEvaluationActivity extends BaseActivity {
    String userid = "";
    Intent intent;
    TextView title;
    String title1;
    private LinearLayout back_bt;
    private ImageView nodata;
    /**
     * Page number sent by initData1 for the first detail request; nothing in this class changes
     * it.
     */
    int page = 1;
    String casetype = "";
    private LinearLayout jump_evaluate;
    private OwnerEvaluationModel ownerEvaluationModel;
    private OwnerEvaluationDetailModel myLovingModel;
    private TextView profile_googopinoincount;
    private LinearLayout profile_googopinoin_style1;
    private TextView profile_googopinoin_fuwu;
    private TextView profile_googopinoin_zhiliang;
    private TextView profile_googopinoin_baojian;
    private LinearLayout profile_googopinoin_style2;
    private TextView profile_googopinoin_shouyi;
    private TextView profile_googopinoin_tuijie;
    private TextView profile_googopinoin_toushu;
    private List<OwnerEvaluationDetailModel.DataBean> dataBeen;
    private List<OwnerEvaluationModel.DataBean.ServiceTypeBean> owndataBeen;
    /**
     * Six summary TextViews filled by initview in display order, so service type i from the server
     * is shown in view i.
     */
    private List<TextView> list;
    /**
     * Reassigned by each init method; each ProgressSubscriber receives the listener when it is
     * built, so replacing this field later does not redirect a request already in flight.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    int sum = 0;
    SharedPreferences sharedPreferences;
    MyApplication application;
    /**
     * Overwritten with the server's totalPage on every detail response; being static, it and
     * mCurrentCounter are shared by all instances of this activity.
     */
    private static int TOTAL_COUNTER = 1;
    private static final int REQUEST_COUNT = 10;
    /**
     * Number of detail pages appended since the last refresh; onRefresh resets it to 0 and
     * addItems increments it.
     */
    private static int mCurrentCounter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Lay out behind transparent status and navigation bars
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Draws a background to all platform bars
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_owner_evaluation);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        StatusBarCompat.setStatusBarColor(this, 0, true);
        dataBeen = Collections.synchronizedList(new ArrayList<>());
        owndataBeen = Collections.synchronizedList(new ArrayList<>());
        list = Collections.synchronizedList(new ArrayList<>());
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        casetype = intent.getStringExtra("casetype");
        // initview must run first because it fills list and finds the views that the response
        // callbacks of initData and initData1 write to.
        initview();
        initData();
        initData1(page);

    }

    public void initview() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText(title1);
        nodata = (ImageView) findViewById(R.id.nodata);
        jump_evaluate = (LinearLayout) findViewById(R.id.jump_evaluate);
        profile_googopinoincount = (TextView) findViewById(R.id.profile_googopinoincount);
        profile_googopinoin_style1 = (LinearLayout) findViewById(R.id.profile_googopinoin_style1);
        profile_googopinoin_fuwu = (TextView) findViewById(R.id.profile_googopinoin_fuwu);
        profile_googopinoin_zhiliang = (TextView) findViewById(R.id.profile_googopinoin_zhiliang);
        profile_googopinoin_baojian = (TextView) findViewById(R.id.profile_googopinoin_baojian);
        profile_googopinoin_style2 = (LinearLayout) findViewById(R.id.profile_googopinoin_style2);
        profile_googopinoin_shouyi = (TextView) findViewById(R.id.profile_googopinoin_shouyi);
        profile_googopinoin_tuijie = (TextView) findViewById(R.id.profile_googopinoin_tuijie);
        profile_googopinoin_toushu = (TextView) findViewById(R.id.profile_googopinoin_toushu);
        // The order of these adds fixes which server service type lands in which label.
        list.add(profile_googopinoin_fuwu);
        list.add(profile_googopinoin_zhiliang);
        list.add(profile_googopinoin_baojian);
        list.add(profile_googopinoin_shouyi);
        list.add(profile_googopinoin_tuijie);
        list.add(profile_googopinoin_toushu);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Built while the activity is constructed on the main thread, so its messages are handled
     * there even though requestData posts them from a worker thread.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;

    /**
     * Wires the adapter chain DataAdapter -> LRecyclerViewAdapter -> LRecyclerView and the refresh
     * and load-more listeners, then starts a refresh so the first page arrives through the refresh
     * listener.
     */
    private void initRecycle() {

        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new OwnerEvaluationActivity.DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // One span makes the staggered grid behave as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Zero here makes the -1 handler request page 1 (0 + 1) after the cleared list.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With TOTAL_COUNTER 3: pages 1, 2 and 3 are loaded as the counter goes 0 to 3,
                // and the next load-more sees 3 < 3 false and marks the list as having no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * Appends one page of rows and counts it, which moves the next load-more to the following
     * page.
     */
    private void addItems(List<OwnerEvaluationDetailModel.DataBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter++;
    }


    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Waits one second on a background thread, then posts -1 to the handler if the network is
     * available or -3 if it is not; all view work happens in the handler.
     */
    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (NetworkUtils.isNetAvailable(OwnerEvaluationActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Loads the summary: on "success" it shows the feedback rate and one "type(count)" label per
     * service type; any other status leaves the summary views as they were.
     */
    private void initData() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {

                ownerEvaluationModel = (OwnerEvaluationModel) o;
                if (ownerEvaluationModel.getStatus().equals("success")) {
                    profile_googopinoincount.setText(ownerEvaluationModel.getData().getFeedback_rate());
                    owndataBeen = ownerEvaluationModel.getData().getService_type();
                    // Up to three types need only the first row of labels; four or more also show
                    // the second row.
                    if (owndataBeen.size() > 0) {
                        if (owndataBeen.size() > 3) {
                            profile_googopinoin_style1.setVisibility(View.VISIBLE);
                            profile_googopinoin_style2.setVisibility(View.VISIBLE);
                        } else {
                            profile_googopinoin_style1.setVisibility(View.VISIBLE);
                        }
                    }
                    // Each index must be below six, the size of list; for example two service
                    // types fill fuwu and zhiliang and leave the other four labels as they were.
                    for (int i = 0; i < owndataBeen.size(); i++) {

                        list.get(i).setVisibility(View.VISIBLE);
                        list.get(i).setText(owndataBeen.get(i).getService_type() + "(" + owndataBeen.get(i).getCount() + ")");
                    }
                }

            }
        };
        HttpManager1.getInstance().getmeAppOwnerContent1Message(new ProgressSubscriber<>(subscriberOnnextListener1, this), userid, casetype);

    }

    /**
     * Probes the detail list using the page field rather than pageNum; its result only decides
     * whether the list is built at all.
     */
    private void initData1(int pageNum) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                myLovingModel = (OwnerEvaluationDetailModel) o;
                // totalPage must parse as an integer, and it is read before the status is checked,
                // so a "fail" response also updates TOTAL_COUNTER.
                TOTAL_COUNTER = Integer.valueOf(myLovingModel.getTotalPage());
                if (myLovingModel.getStatus().equals("fail")) {
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    // The recycler is created only here, so after a "fail" response refresh and
                    // load-more are never wired and only the no-data image shows.
                    initRecycle();
                    nodata.setVisibility(View.GONE);
                }
            }
        };
        HttpManager1.getInstance().getmeAppOwnerContent2Message(new ProgressSubscriber<>(subscriberOnnextListener1, this), userid, casetype, page + "");
    }

    /**
     * Fetches detail page pageNum for the refresh or load-more path and appends it to act's
     * adapter.
     */
    private void initData2(int pageNum, final OwnerEvaluationActivity act) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                myLovingModel = (OwnerEvaluationDetailModel) o;
                TOTAL_COUNTER = Integer.valueOf(myLovingModel.getTotalPage());
                // Items are added only on "success". On any other status, the list still ends its
                // refresh or load-more state.
                if (o.toString().length() != 0 && myLovingModel.getStatus().equals("success")) {
                    dataBeen.clear();
                    // Replaces the field with the page just received, which is the list handed to
                    // addItems.
                    dataBeen = myLovingModel.getData();
                    act.addItems(dataBeen);
                    act.mRecyclerView.refreshComplete(REQUEST_COUNT);
                } else {
                    act.mRecyclerView.refreshComplete(REQUEST_COUNT);
                }

            }
        };
        HttpManager1.getInstance().getmeAppOwnerContent2Message(new ProgressSubscriber<>(subscriberOnnextListener1, this), userid, casetype, pageNum + "");
    }

    /**
     * Binds each evaluation row: avatar, phone, working stage, time, text and star rating.
     */
    private class DataAdapter extends ListBaseAdapter<OwnerEvaluationDetailModel.DataBean> {
        private ImageLoader loader = ImageLoader.getInstance();
        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.evaluate_list_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            OwnerEvaluationDetailModel.DataBean bean = mDataList.get(position);
            CircleImageView photo = holder.getView(R.id.photo);
            TextView phone = holder.getView(R.id.phone);
            TextView address = holder.getView(R.id.address);
            TextView time = holder.getView(com.github.jdsjlzx.R.id.time);
            TextView content = holder.getView(R.id.content);
            RatingBar ratingbar = holder.getView(R.id.ratingbar);
            time.setText(mDataList.get(position).getPingjiatime());
            content.setText(mDataList.get(position).getPingjiacontent());
            phone.setText(mDataList.get(position).getUserphone());
            address.setText(mDataList.get(position).getStart_working_stage());
            // Star level arrives as a string; Float.valueOf throws NumberFormatException if it is
            // not numeric.
            ratingbar.setStar(Float.valueOf(mDataList.get(position).getStar_level()));
            String url = mDataList.get(position).getImgurl();
            // An empty image path leaves the avatar view untouched; otherwise the relative path is
            // appended to the base URL from AppUrl before loading.
            if (url.length() > 0) {
                AppUrl appUrl = new AppUrl();
                String head = appUrl.getBaseUrl();
                url = head + url;
                loader.displayImage(url, photo);
            }
        }
    }

    /**
     * Runs the codes posted by requestData: -1 loads the next page, -3 ends the refresh and arms a
     * reload, -2 redraws the list.
     */
    private class PreviewHandler extends Handler {
        /**
         * Held weakly so a queued message does not require the activity to stay reachable after it
         * finishes.
         */
        private WeakReference<OwnerEvaluationActivity> ref;

        PreviewHandler(OwnerEvaluationActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OwnerEvaluationActivity activity = ref.get();
            // Messages arriving after the activity is gone or finishing are dropped, since the
            // views they touch belong to it.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -1:
                    // Requests page counter + 1; if the counter already equals TOTAL_COUNTER
                    // nothing is requested and the loading state is not ended here.
                    int currentSize = activity.mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        initData2(currentSize + 1, activity);
                    }
                    break;
                case -3:
                    // Ends the loading state so the list can show its network-error footer instead
                    // of a stuck spinner.
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    // Reload from the error footer restarts the same one-second network check.
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
            }
        }
    }

}
