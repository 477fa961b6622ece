/*
 * Shows a paged list of renovation guide entries for one of three stages (before, during, after),
 * filtered by the city name saved in preferences, and opens a detail screen when an entry is
 * tapped. Startup reads the stage from the launching intent and marks the matching tab.
 * initMoreData then sends a first request and rebuilds the recycler view, whose refresh and
 * load-more listeners both go through requestData. requestData waits one second on a worker thread
 * and posts -1 or -3 to PreviewHandler, which on -1 asks the server for the page numbered by
 * mCurrentCounter. Each successful answer sets TOTAL_COUNTER, appends its entries through addItems
 * and advances mCurrentCounter, so the two static counters together decide when load-more stops.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;

import controller.adapter.ListBaseAdapter;
import controller.adapter.RaidersListAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.newmodel.StrategyListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 攻略列表
 */

public class RaidersActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private LinearLayout back_bt;
    private LinearLayout ll_before,ll_between,ll_after;
    private View view_before,view_between,view_after;
    private ListView listview;

    private RaidersListAdapter listAdapter;
    /**
     * Stage number from the launching intent, read once in onCreate and turned into type by
     * sureChoice.
     */
    private String flag;
    StrategyListModel strategyListModel;
    /**
     * Entries of the latest successful answer; replaced on each response with code 0.
     */
    private List<StrategyListModel.StrategyListBean> strategyListBeen;
    private SubscriberOnnextListener subscriberOnnextListener;

    String type="1";//1表示装修前，2表示装修中，3表示装修后
    /**
     * Passed as the page argument by onCreate and the tab clicks; nothing here changes it from 0,
     * while later pages take their number from mCurrentCounter instead.
     */
    int page=0;
    private static final int REQUEST_COUNT = 10;

    /**
     * The page count of the last answer. Static, so this value is shared by every instance and
     * outlives the activity. Load-more reports no more data once mCurrentCounter reaches it.
     */
    private static int TOTAL_COUNTER = 1;
    private LRecyclerView mRecyclerView = null;

    /**
     * Pages appended since the last refresh, which is also the index of the next page to request.
     * Static like TOTAL_COUNTER, so it starts at 1 and is shared by every instance.
     */
    private static int mCurrentCounter = 1;

    private DataAdapter mDataAdapter = null;

    /**
     * Created during construction, so the Handler binds to the main thread's looper and messages
     * posted from requestData's worker thread are handled there.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;
    /**
     * City name from the "city" preferences, read in onCreate and sent with every list request.
     */
    String area = "";

    @Override
    protected   void    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below; requesting a window feature after the content is
        // set throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //5.0版本或者大于5的版本，修改底部状态栏和上面状态栏的颜色
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_raiders);
        StatusBarCompat.setStatusBarColor(this,0,true);
        Intent intent = getIntent();
        SharedPreferences getCityPreferences = getSharedPreferences("city", MODE_PRIVATE);
        area = getCityPreferences.getString("cityname", "");

        flag = intent.getStringExtra("flag");
        strategyListBeen = new ArrayList<>();

        // Order matters: sureChoice uses the views found by initView and sets type before
        // initMoreData sends the first request with it.
        initView();
        initOnClick();
        sureChoice();
        initMoreData(type, page);
    }

    /**
     * Sends a request for the given page and type, then builds a fresh adapter and recycler setup
     * whose refresh() call resets the counters and requests page 0 again through the handler.
     */
    public void initMoreData(String type, int page) {
        GetStrategyListMessage(page,type,this);
        initRecycle();
    }

    private void initView(){
        title = (TextView)findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("装修攻略");
        back_bt = (LinearLayout)findViewById(R.id.back_bt);
        ll_before = (LinearLayout)findViewById(R.id.ll_before);
        ll_between = (LinearLayout)findViewById(R.id.ll_between);
        ll_after = (LinearLayout)findViewById(R.id.ll_after);
        view_before = findViewById(R.id.view_before);
        view_between = findViewById(R.id.view_between);
        view_after = findViewById(R.id.view_after);


        listview = (ListView)findViewById(R.id.listview);

    }

    private void initOnClick(){
        back_bt.setOnClickListener(this);
        ll_before.setOnClickListener(this);
        ll_between.setOnClickListener(this);
        ll_after.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        // Each tab shows only its own underline, stores its stage in type and reloads from page,
        // so switching tabs rebuilds the list for the new stage.
        switch (v.getId()){
            case R.id.ll_before:
                view_before.setVisibility(View.VISIBLE);
                view_between.setVisibility(View.INVISIBLE);
                view_after.setVisibility(View.INVISIBLE);
                type = "1";
                initMoreData(type,page);
                break;
            case R.id.ll_between:
                view_before.setVisibility(View.INVISIBLE);
                view_between.setVisibility(View.VISIBLE);
                view_after.setVisibility(View.INVISIBLE);
                type = "2";
                initMoreData(type,page);
                break;
            case R.id.ll_after:
                view_before.setVisibility(View.INVISIBLE);
                view_between.setVisibility(View.INVISIBLE);
                view_after.setVisibility(View.VISIBLE);
                type = "3";
                initMoreData(type,page);
                break;
            case R.id.back_bt:
                finish();
                break;
        }
    }

    /**
     * flag comes from the launching intent and must parse as an integer; a missing or non-numeric
     * extra throws NumberFormatException here. Values other than 1 to 3 leave the underlines and
     * type as they are.
     */
    private void sureChoice() {
        switch (Integer.valueOf(flag)) {
            case 1:
                view_before.setVisibility(View.VISIBLE);
                view_between.setVisibility(View.INVISIBLE);
                view_after.setVisibility(View.INVISIBLE);
                type = "1";
                break;
            case 2:
                view_before.setVisibility(View.INVISIBLE);
                view_between.setVisibility(View.VISIBLE);
                view_after.setVisibility(View.INVISIBLE);
                type = "2";
                break;
            case 3:
                view_before.setVisibility(View.INVISIBLE);
                view_between.setVisibility(View.INVISIBLE);
                view_after.setVisibility(View.VISIBLE);
                type = "3";
                break;
        }
    }


//攻略列表获取
    private void GetStrategyListMessage(int pageIndex, String listType, final RaidersActivity activity) {
        // Callback for ProgressSubscriber; the activity is passed in so the answer is added to
        // that instance's adapter and recycler view.
        subscriberOnnextListener = new SubscriberOnnextListener<StrategyListModel>() {
            @Override
            public void onNext(StrategyListModel demoListBean) {
                strategyListModel = demoListBean;
                // Only code 0 is handled; any other code leaves the list, the counters and the
                // refresh indicator unchanged.
                if (strategyListModel.getCode() == 0){
                    // Example: pageCount 3 stores 3, so after pages 0, 1 and 2 are added
                    // mCurrentCounter reaches 3 and load-more stops.
                    TOTAL_COUNTER = strategyListModel.getPageCount();
                    strategyListBeen.clear();
                    // The previous list is emptied, then replaced by the list from the answer,
                    // which addItems appends to the adapter.
                    strategyListBeen = strategyListModel.getStrategy_list();
                    activity.addItems(strategyListBeen);
                    // Ends the refresh or load-more indicator; REQUEST_COUNT is the same page size
                    // sent with the request.
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                }
             }
        };
        // Page index and page size are sent as strings, together with the stage type and the
        // stored city.
        HttpManager1.getInstance().GetStrategyListMessage(new ProgressSubscriber<StrategyListModel>(subscriberOnnextListener,this),""+pageIndex,listType,REQUEST_COUNT+"",area);
    }


    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);


        //init adapter
        mDataAdapter = new DataAdapter(this);
        // LRecyclerViewAdapter wraps DataAdapter; item clicks and notifyDataSetChanged go through
        // the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);


        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        //瀑布流管理器
        StaggeredGridLayoutManager layoutMgr = new StaggeredGridLayoutManager(1,OrientationHelper.VERTICAL);
        layoutMgr.setOrientation(OrientationHelper.VERTICAL);
        layoutMgr.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutMgr);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to 0 so the next answer is counted as the first page.
                mCurrentCounter = 0;
                // The adapter is emptied before the request, so the refreshed page replaces the
                // list instead of extending it.
                mDataAdapter.clear();
                requestData();
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(RaidersActivity.this, RaidersDetailActivity.class);
                intent.putExtra("type","2");
                // position indexes mDataAdapter's list directly; the id and the title, passed
                // through ChangeString.changedata, go to the detail screen with type "2".
                intent.putExtra("raidersDetailId", mDataAdapter.getDataList().get(position).getId());
                ChangeString changeString = new ChangeString();
                intent.putExtra("raidersDetailtitle", changeString.changedata(mDataAdapter.getDataList().get(position).getStrategy_title()));
                startActivity(intent);
            }

        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with TOTAL_COUNTER 3 and mCurrentCounter 2, page 2 is requested; at 3
                // the list is marked as having no more data.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // Starts a refresh at once, which runs the refresh listener above, so each call of
        // initRecycle reloads from page 0.
        mRecyclerView.refresh();
    }

    private void addItems(List<StrategyListModel.StrategyListBean> list) {
        mDataAdapter.addAll(list);
        // Counts one page per answer, whatever the number of entries it held.
        mCurrentCounter += 1;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Waits one second on a new thread, then posts -1 when the network is available or -3 when
     * not; the request itself is started by the handler on the main thread.
     */
    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    // An interruption is printed and the network check still runs.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (NetworkUtils.isNetAvailable(RaidersActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Binds each entry's title, time, view count and thumbnail into raiders_list_item; every field
     * passes through ChangeString.changedata before display.
     */
    private class DataAdapter extends ListBaseAdapter<StrategyListModel.StrategyListBean> {
        /**
         * One ImageLoader instance per adapter loads the thumbnails into the rows.
         */
        private ImageLoader loader = ImageLoader.getInstance();
        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.raiders_list_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            StrategyListModel.StrategyListBean item = mDataList.get(position);
            ImageView raider_image = holder.getView(R.id.raider_image);
            TextView raider_content = holder.getView(R.id.raider_content);
            TextView raider_look = holder.getView(R.id.raider_look);
            TextView raider_time = holder.getView(R.id.raider_time);


            ChangeString changeString = new ChangeString();
            raider_content.setText(changeString.changedata(item.getStrategy_title()));

            changeString = new ChangeString();
            raider_time.setText(changeString.changedata(item.getTime()));

            changeString = new ChangeString();
            raider_look.setText(changeString.changedata(item.getTotal_number()));

            changeString = new ChangeString();
            loader.displayImage(changeString.changedata(item.getSmall_img()), raider_image);
        }
    }


    /**
     * Holds the activity weakly and drops messages once it is gone or finishing, so a late post
     * from the worker thread does nothing.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<RaidersActivity> ref;

        PreviewHandler(RaidersActivity activity) {
            ref = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            final RaidersActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -1:
                    // Fetch the next page (from 0) only while fewer pages have been added than
                    // TOTAL_COUNTER; otherwise -1 does nothing.
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        GetStrategyListMessage(currentSize,type,activity);
                    }
                    break;
                // No network: ends the refresh indicator, redraws, and sets a reload action that
                // starts requestData again.
                case -3:
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();

                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;

                // Only redraws the wrapper adapter; no data is fetched.
                case -2:
                    activity.notifyDataSetChanged();
                    break;
            }
        }
    }

}
