/*
 * Shows a list of praise entries for the user whose id is stored in shared preferences, titled by
 * the "title" extra. onCreate requests page 1 right away. The first non-empty response builds the
 * LRecyclerView and its adapter, then adds the rows. Pull-to-refresh, load-more and network-error
 * reload all go through requestData, which waits one second on a worker thread. It then posts a
 * message that PreviewHandler turns into another request or an error state. The static counters
 * mCurrentCounter and TOTAL_COUNTER decide whether another page is fetched, so their values carry
 * over between openings of this screen.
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

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.MyLovingModel;
import controller.newmodel.UserPraiseModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoveActivity extends BaseActivity {
    /**
     * Passed to refreshComplete each time a page lands or the network check fails; the request
     * itself sends its own page size as the string "10".
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Upper bound for mCurrentCounter: the load-more listener and the -1 handler case only fetch
     * while the counter is below it, so with 1 no second page is ever requested.
     */
    private static int TOTAL_COUNTER = 1;
    /**
     * Static, so it is shared by every instance and survives between openings of the screen;
     * addItems adds one per page shown, and pull-to-refresh resets it to 0.
     */
    private static int mCurrentCounter = 1;
    MyApplication application;
    private LinearLayout back_bt;
    private List<MyLovingModel.DataBean> dataBeen;
    Intent intent;
    private ImageView nodata;
    SharedPreferences sharedPreferences;
    private SubscriberOnnextListener subscriberOnnextListener1;
    TextView title;
    String title1;
    private UserPraiseModel userPraiseModel;
    String userid = "";
    /**
     * Page number sent with the request; the -1 handler case overwrites it with mCurrentCounter +
     * 1 before fetching.
     */
    int page = 1;
    int sum = 0;

    //LRecyclerView
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;

    /**
     * Built while the activity is constructed, so it handles messages on the main thread even
     * though requestData posts from a worker thread.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is why it comes ahead of the layout call below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 版本兼容
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Clears the translucent flags and lets the layout extend behind the status and
            // navigation bars; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the transparent bar
            // colours below take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_love);


        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(LoveActivity.this);
        // With no stored id the empty default is sent as the user id in the request.
        userid = sharedPreferences.getString("userid", "");

        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(LoveActivity.this, Color.TRANSPARENT,true);
        dataBeen = Collections.synchronizedList(new ArrayList<MyLovingModel.DataBean>());
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        initview();
        // Fetches before the list is wired up; the recycler and adapter are only created once a
        // response with at least one entry arrives.
        GetUserPraiseMessag(page, LoveActivity.this);
    }

    public void initview() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText(title1);
        nodata = (ImageView) findViewById(R.id.nodata);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);

    }

    /**
     * Builds the adapter chain (DataAdapter wrapped by LRecyclerViewAdapter) and the
     * refresh/load-more listeners, then starts a refresh so the list enters its refreshing state.
     */
    private void initRecycle() {
        mDataAdapter = new DataAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // A staggered grid with one span is laid out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the -1 handler case fetch page 0 + 1 = 1 after the list is
                // cleared.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after one page mCurrentCounter is 1 and TOTAL_COUNTER is 1, so 1 < 1
                // fails and the footer is set to "no more" instead of requesting.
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
     * Counts pages, not rows: a 10-row page raises the counter by one.
     */
    private void addItems(List<MyLovingModel.DataBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += 1;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Sleeps one second off the main thread, then posts -1 when the network is up or -3 when it is
     * not; PreviewHandler does the actual work.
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

                if (NetworkUtils.isNetAvailable(LoveActivity.this)) {  //有网络连接
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }

            }
        }.start();
    }

    /**
     * Registers the response handler and sends the request for the given page with the stored user
     * id and page size "10"; results are delivered to activity, not necessarily this.
     */
    private void GetUserPraiseMessag(int page, final LoveActivity activity) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                userPraiseModel = (UserPraiseModel) o;
                // Only a response whose string form is non-empty is processed; otherwise the
                // screen is left as it is.
                if (o.toString().length() != 0) {
                    if (userPraiseModel.getCode() == 0) {
                        // An empty praise list shows the no-data image and leaves the recycler
                        // uncreated, so refresh and load-more are not available yet.
                        if (userPraiseModel.getPraise_list().size() == 0) {
                            nodata.setVisibility(View.VISIBLE);
                        } else {
                            // Created lazily, only on the first non-empty response; later
                            // responses reuse the same adapter.
                            if (mDataAdapter == null) initRecycle();
                            nodata.setVisibility(View.GONE);
                            dataBeen.clear();
                            // The previous list object is emptied and the field then points at the
                            // list from this response, which is what gets appended to the adapter.
                            dataBeen = userPraiseModel.getPraise_list();
                            activity.addItems(dataBeen);
                            // Ends the refresh or load-more spinner started by the list.
                            activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // Page and page size are sent as strings; ProgressSubscriber ties the call to this
        // activity.
        HttpManager1.getInstance().GetUserPraiseMessage(new ProgressSubscriber(subscriberOnnextListener1, LoveActivity.this), page + "", userid, "10");
    }

    /**
     * Binds each entry to the myloving_item layout: time, content, phone and an avatar loaded by
     * the shared ImageLoader.
     */
    private class DataAdapter extends ListBaseAdapter<MyLovingModel.DataBean> {
        private ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);

        }

        @Override
        public int getLayoutId() {
            return R.layout.myloving_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {

            MyLovingModel.DataBean dataBean = mDataList.get(position);
            CircleImageView myloving_userhead = holder.getView(R.id.myloving_userhead);
            TextView myloving_userphone = holder.getView(R.id.myloving_userphone);
            TextView myloving_type = holder.getView(R.id.myloving_type);
            TextView myloving_time = holder.getView(R.id.myloving_time);
            TextView myloving_content = holder.getView(R.id.myloving_content);


            myloving_time.setText(mDataList.get(position).getTime());
            myloving_content.setText(mDataList.get(position).getContent());
            myloving_userphone.setText(mDataList.get(position).getPhone());
            String url1 = mDataList.get(position).getImgurl();
            // An empty path clears the image view. A non-empty one is treated as
            // relative and prefixed with the base URL.
            if (url1.length() > 0) {
                AppUrl appUrl = new AppUrl();
                url1 = appUrl.getBaseUrl() + url1;
                loader.displayImage(url1, myloving_userhead);
            } else {
                // Cancelling first stops a load still pending for this recycled view from placing
                // an older row's image after the view is cleared.
                loader.cancelDisplayTask(myloving_userhead);
                myloving_userhead.setImageDrawable(null);
            }
        }
    }

    /**
     * Holds the activity weakly so a message posted after the one-second sleep does not keep a
     * closed screen alive.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<LoveActivity> ref;

        PreviewHandler(LoveActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoveActivity activity = ref.get();

            // Drops messages that arrive once the activity is gone or closing.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -1:
                    // Trace: after pull-to-refresh the counter is 0, so 0 < 1 and page 1 is
                    // requested; after that page is added the counter is 1 and this case does
                    // nothing.
                    int currentSize = activity.mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                            // Assigns the page field of the enclosing activity that created this
                            // handler.
                            page = currentSize + 1;
                            GetUserPraiseMessag(page, activity);
                    }
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // No network: ends the spinner and registers a reload action that restarts the
                    // delayed request.
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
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
