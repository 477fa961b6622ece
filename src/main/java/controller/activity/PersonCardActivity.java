/*
 * Shows, page by page in a pull-to-refresh list, the posts returned by getMyLovingMessage for the
 * user id stored under "userid" in shared preferences, and offers a publish button that opens
 * NewDiaryActivity. onCreate first fetches page 1 through initData1 only to read the total page
 * count; on success, initRecycle builds the list and triggers a refresh. Refresh and load-more
 * both go through requestData, which waits on a background thread, checks the network and posts a
 * message to PreviewHandler. On the main thread, that handler calls initData2 for the next page,
 * whose response appends items and advances the page counter. The static mCurrentCounter and
 * TOTAL_COUNTER hold the paging state shared by the listeners, the handler and the response
 * callbacks.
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
import android.support.v7.widget.OrientationHelper;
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
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PersonCardActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back_bt;
    LinearLayout right;
    TextView right2, title;
    Intent intent;
    /**
     * userid comes from shared preferences and title1 from the "title" intent extra; both are read
     * in onCreate before initview uses them.
     */
    String userid = "", title1;
    /**
     * page is the page number for the first request in initData1, which starts at 1.
     */
    int page = 1, sum = 0;
    MyApplication application;
    SharedPreferences sharedPreferences;

    private SubscriberOnnextListener subscriberOnnextListener1;
    private MyLovingModel myLovingModel;
    private List<MyLovingModel.DataBean> dataBeen;
    private ImageView nodata;


    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Built during construction on the main thread, so the no-argument Handler binds to the main
     * looper and messages sent from requestData's worker thread are handled on the UI thread.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;

    /**
     * Passed to refreshComplete as the page size each time a load finishes.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Number of pages already added to the list; addItems increments it and onRefresh resets it to
     * 0. Being static, it is shared by every instance of this activity and keeps its value after
     * one finishes.
     */
    private static int mCurrentCounter = 1;
    /**
     * Total page count reported by the server, overwritten by each successful response in
     * initData1 and by every response in initData2.
     */
    private static int TOTAL_COUNTER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, or the window rejects the feature
        // request.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去标题

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Lay the content out behind transparent system bars
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_person_card);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        // If no id was stored, the empty default is sent to the server as is.
        userid = sharedPreferences.getString("userid", "");
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        dataBeen = Collections.synchronizedList(new ArrayList<MyLovingModel.DataBean>());
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        initview();
        initData1(page);
    }

    public void initview() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        right = (LinearLayout) findViewById(com.github.jdsjlzx.R.id.right);
        right.setVisibility(View.VISIBLE);
        right2 = (TextView) findViewById(R.id.right2);
        title.setText(title1);
        right2.setText("发布");
        nodata = (ImageView) findViewById(R.id.nodata);
        back_bt.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);

        mDataAdapter = new DataAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // A staggered grid with one span behaves as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the handler request page 0 + 1 = 1, so a refresh always
                // reloads from the first page.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example with TOTAL_COUNTER = 3: after refresh the counter is 1, two load-mores
                // fetch pages 2 and 3, and the next load-more reaches 3 < 3, which is false, so
                // the list reports no more data.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    requestData();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Starts a refresh cycle, which runs the refresh listener above and loads page 1.
        mRecyclerView.refresh();
    }

    /**
     * Appends one page of items and counts it as loaded, so callers must pass exactly one server
     * page per call.
     */
    private void addItems(List<MyLovingModel.DataBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += 1;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case (com.github.jdsjlzx.R.id.right):
                intent = new Intent(PersonCardActivity.this, NewDiaryActivity.class);
                // The "type" preference is written before NewDiaryActivity starts so that the new
                // screen can read the value "3".
                sharedType("3");
                startActivity(intent);
                finish();
                break;
            case (R.id.back_bt):
                finish();
                break;
        }
    }

    public void sharedType(String type) {
        SharedPreferences sharedPreferences = getSharedPreferences("type",
                MODE_PRIVATE);
        SharedPreferences.Editor sharedata = sharedPreferences.edit();
        sharedata.putString("type", type);
        // commit writes synchronously, so the value is stored before startActivity runs in
        // onClick.
        sharedata.commit();
    }

    private void requestData() {
        // The one-second wait runs off the UI thread; if it is interrupted, the trace is printed
        // and the network check still runs.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // -1 means the network is up and the next page should be fetched; -3 means it is
                // down and the error path should run.
                if (NetworkUtils.isNetAvailable(PersonCardActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    private class PreviewHandler extends Handler {
        private WeakReference<PersonCardActivity> ref;

        PreviewHandler(PersonCardActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PersonCardActivity activity = ref.get();
            // Messages may arrive after the activity is gone; the weak reference and the
            // isFinishing check keep them from touching a closed screen.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -1:
                    // After a refresh the counter is 0, so page 1 is requested; with 2 pages
                    // loaded, page 3 is requested.
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        // Pages are 1-based; fetch the page after the ones already loaded
                        initData2(currentSize + 1, activity);
                    }
                    break;

                case -2:
                    activity.notifyDataSetChanged();
                    break;

                case -3:
                    // Ends the refresh or load-more state with no new data, and lets the list's
                    // network-error reload action retry through requestData.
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
        public void onBindItemHolder(final SuperViewHolder holder, final int position) {
            // Each row shows time, content and phone from the bean at this position; the avatar
            // loads only when an image path is present.
            MyLovingModel.DataBean bean = mDataList.get(position);
            CircleImageView myloving_userhead = holder.getView(R.id.myloving_userhead);
            TextView myloving_userphone = holder.getView(R.id.myloving_userphone);
            TextView myloving_type = holder.getView(R.id.myloving_type);
            TextView myloving_time = holder.getView(R.id.myloving_time);
            TextView myloving_content = holder.getView(R.id.myloving_content);
            myloving_time.setText(mDataList.get(position).getTime());
            myloving_content.setText((mDataList.get(position).getContent()));
            myloving_userphone.setText(mDataList.get(position).getPhone());
            String url = mDataList.get(position).getImgurl();
            // getImgurl() must not return null, since length() is called on it; a non-empty value
            // is a path relative to the base URL.
            if (url.length() > 0) {
                url= new AppUrl().getBaseUrl()+url;
                loader.displayImage(url, myloving_userhead);
            }
        }
    }

    private void initData1(int page){
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                myLovingModel = (MyLovingModel) o;
                // Parsed only after the status check, so a failed response shows the no-data image.
                if (myLovingModel.getStatus().equals("success")) {
                        // getTotalPage() must hold a decimal integer string; otherwise
                        // Integer.valueOf throws NumberFormatException.
                        TOTAL_COUNTER = Integer.valueOf(myLovingModel.getTotalPage());
                        initRecycle();
                        nodata.setVisibility(View.GONE);
                } else {
                    nodata.setVisibility(View.VISIBLE);
                }
            }
        };
        // The page number is sent as a string; the ProgressSubscriber passes the parsed
        // MyLovingModel to onNext.
        HttpManager1.getInstance().getMyLovingMessage(new ProgressSubscriber(subscriberOnnextListener1, this), userid,
                page
        + "");
    }

    private void initData2(int page,final PersonCardActivity activity) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                myLovingModel = (MyLovingModel) o;
                // Read before the status check, so even a failed response updates the page count
                // that the load-more listener compares against.
                TOTAL_COUNTER = Integer.valueOf(myLovingModel.getTotalPage());
                if(o.toString().length()!=0) {
                    if (myLovingModel.getStatus().equals("success")) {
                        dataBeen.clear();
                        // dataBeen now refers to the list of the page just received, which
                        // addItems hands to the adapter.
                        dataBeen = myLovingModel.getData();
                        activity.addItems(dataBeen);
                        // Both branches end the refresh or load-more state, so the list's progress
                        // indicator stops whether or not items arrived.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    } else {
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }
                }
            }
        };
        HttpManager1.getInstance().getMyLovingMessage(new ProgressSubscriber(subscriberOnnextListener1, this), userid,
                page
                        + "");
    }
}
