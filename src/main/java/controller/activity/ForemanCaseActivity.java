/*
 * Shows a paged list of cases for the area given in the launching intent. The first page is
 * fetched in onCreate, and its first successful answer builds the LRecyclerView and adapter and
 * then starts a refresh. After that, pull-to-refresh and load-more both go through requestData. It
 * waits on a worker thread, checks the network and posts to PreviewHandler, which fetches the next
 * page on the main thread. Each successful answer stores the page count and appends its rows. The
 * page counters are static and so are shared across instances of the screen, and tapping a row
 * opens ForemanCaseshareDescActivity with that row's id.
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
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.ForemanCaseListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForemanCaseActivity extends BaseActivity {
    private ForemanCaseListModel foremanCaseListModel;
    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid = "";
    Intent intent;
    /**
     * Page number of the latest request; the handler sets it to the counter plus one before each
     * fetch.
     */
    int page = 1;
    int sum = 0;
    /**
     * Area filter from the intent, sent with every page request; getStringExtra gives null when
     * the extra is absent.
     */
    String area = "";
    String itemid = "";
    private ImageView nodata;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private LinearLayout back_bt;
    TextView title;


    /**
     * Page size: sent as the row count of each request and passed to refreshComplete, and times
     * 100 it gives the 1000 ms wait in requestData.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * The page count of the last answer. Static, so this value is shared by all instances and
     * kept between launches of the screen.
     */
    private static int TOTAL_COUNTER = 1;

    /**
     * Rows of the latest response; it must be non-null before the first answer, which calls clear
     * on it before replacing it with the response's own list.
     */
    private List<ForemanCaseListModel.ForemancaseListBean> dataBeen;

    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Pages appended since the last refresh. Like TOTAL_COUNTER it is static, starting at 1 when
     * the class loads, and each refresh resets it to 0.
     */
    private static int mCurrentCounter = 1;

    /**
     * Created with the activity on the main thread, so its messages are handled there, which lets
     * the worker thread in requestData reach views safely through it.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //设置透明状态栏,这样才能让 ContentView 向上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_love);
        // Used here to reach the shared preferences, from which the user id is read with an empty
        // string as the default.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(ForemanCaseActivity.this);
        userid = sharedPreferences.getString("userid", "");
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        dataBeen = Collections.synchronizedList(new ArrayList<ForemanCaseListModel.ForemancaseListBean>());
        intent = getIntent();
        area = intent.getStringExtra("area");
        itemid = intent.getStringExtra("itemid");
        initview();
        // Page 1 is fetched at once; the list view itself is only built when this answer arrives.
        ForemanCaseListMessage(page, ForemanCaseActivity.this, area);
    }

    public void initview() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        // The title id comes from the list library's R class, not the app's.
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("案例列表");
        nodata = (ImageView) findViewById(R.id.nodata);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Holds the activity weakly and drops messages once it is gone or finishing. Message -1 loads
     * the next page, -2 redraws the list, and -3 ends the refresh when offline and arms a reload.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<ForemanCaseActivity> ref;

        PreviewHandler(ForemanCaseActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ForemanCaseActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                // Fetches only while fewer pages are counted than TOTAL_COUNTER, e.g. 0 < 1 after
                // a refresh. Each fetch first sets the page field to the next page.
                case -1:
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        page = currentSize + 1;
                        ForemanCaseListMessage(page, activity, area);
                    }
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    // Reloading from the error view runs requestData again, which rechecks the
                    // network before fetching.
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

    /**
     * Runs on the first successful list response. It makes the adapter and ends by starting a
     * refresh.
     */
    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);

        mDataAdapter = new DataAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // A one-column staggered grid, which lays the rows out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, items are not moved around to fill gaps after scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);


        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes 0 < TOTAL_COUNTER true, so the following requestData
                // fetches the first page.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });


        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // For example, with TOTAL_COUNTER at 3, load-more fetches while 1 or 2 pages are
                // counted and shows the no-more footer once 3 are counted.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    requestData();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ForemanCaseActivity.this, ForemanCaseshareDescActivity.class);
                ChangeString changeString = new ChangeString();
                // The row's id passes through ChangeString.changedata and goes out as the caseid
                // extra.
                intent.putExtra("caseid", changeString.changedata(mDataAdapter.getDataList().get(position).getId()));
                startActivity(intent);
            }
        });

        // refresh starts the pull-to-refresh cycle whose listener is set above, so the counter and
        // rows are reset and the first page is requested again.
        mRecyclerView.refresh();


    }

    /**
     * Appends one page and counts it. Load-more goes on while the counter is below the page count.
     */
    private void addItems(List<ForemanCaseListModel.ForemancaseListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter++;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void requestData() {
        // The wait runs on a plain thread so the main thread is not blocked, and results go back
        // only through mHandler messages.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(REQUEST_COUNT * 100);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                // Offline sends -3, which ends the refresh and sets up a reload instead of
                // fetching.
                if (NetworkUtils.isNetAvailable(ForemanCaseActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * 厨师案例列表
     *
     * @param page
     * @param activity
     * @param area
     */
    private void ForemanCaseListMessage(int page, final ForemanCaseActivity activity, String area) {
        // The listener field is replaced on every call, and each ProgressSubscriber gets the
        // instance that is current at that moment.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                foremanCaseListModel = (ForemanCaseListModel) o;
                // An empty response string is ignored entirely, leaving the views as they were.
                if (o.toString().length() != 0) {
                    if (foremanCaseListModel.getCode() == 0) {
                        // Every successful answer overwrites the shared TOTAL_COUNTER with its
                        // page count, which is the limit that load-more checks.
                        TOTAL_COUNTER = foremanCaseListModel.getPageCount();
                        // Only the first successful answer builds the list view; later answers
                        // reuse the same adapter.
                        if (mDataAdapter == null) initRecycle();
                        nodata.setVisibility(View.GONE);
                        dataBeen.clear();
                        dataBeen = foremanCaseListModel.getForemancase_list();
                        //进行设置
                        activity.addItems(dataBeen);
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    } else {
                        // A non-zero code shows the empty-state image, and rows already shown stay
                        // in place.
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // Page and page size go out as strings, so fetching page 2 sends "2" and "10".
        HttpManager1.getInstance().ForemanCaseListMessage(new ProgressSubscriber(subscriberOnnextListener1, ForemanCaseActivity.this), page + "", area, REQUEST_COUNT + "");
    }

    private class DataAdapter extends ListBaseAdapter<ForemanCaseListModel.ForemancaseListBean> {
        /**
         * A single shared ImageLoader loads the image of every row.
         */
        private ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.foremancasesharemorelist_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {

            ForemanCaseListModel.ForemancaseListBean grouponBean = mDataList.get(position);
            ImageView foreman_case_pic = (ImageView) holder.getView(R.id.foreman_case_pic);
            //名字
            TextView foreman_case_name = (TextView) holder.getView(R.id.foreman_case_name);
            //意见
            TextView foreman_case_opinoin = (TextView) holder.getView(R.id.foreman_case_opinoin);
            //星分数
            TextView foreman_case_starcount = (TextView) holder.getView(R.id.foreman_case_starcount);
            //城市
            TextView foreman_case_city = (TextView) holder.getView(R.id.foreman_case_city);
            //认证
            TextView foreman_case_isapply = (TextView) holder.getView(R.id.foreman_case_isapply);
            //评分
            RatingBar foreman_case_ratingbar = (RatingBar) holder.getView(R.id.foreman_case_ratingbar);
            //标题
            TextView foreman_case_title = (TextView) holder.getView(R.id.foreman_case_title);
            //描述
            TextView foreman_case_desc = (TextView) holder.getView(R.id.foreman_case_desc);
            //是否是收藏
            TextView foreman_case_isstar = (TextView) holder.getView(R.id.foreman_case_isstar);
            //头像
            CircleImageView foreman_case_head = (CircleImageView) holder.getView(R.id.foreman_case_head);
            //是否是最好的消息
            TextView foreman_case_isbest = (TextView) holder.getView(R.id.foreman_case_isbest);
            //内容
            TextView foreman_case_content = (TextView) holder.getView(R.id.foreman_case_content);

            foreman_case_name.setText(mDataList.get(position).getName());
            foreman_case_city.setText(mDataList.get(position).getArea_name());
            // Every row gets the fixed label 已认证, whatever the row data holds.
            foreman_case_isapply.setText("已认证");
            ChangeString changeString = new ChangeString();
            String url = changeString.changedata(mDataList.get(position).getRestaurant_img());
            // An image is only requested when the path is non-empty; an empty one clears it. The path
            // is relative and gets the base URL in front.
            if (url.length() > 0) {
                url = new AppUrl().getBaseUrl() + url;
                loader.displayImage(url, foreman_case_pic);
            } else {
                // Cancelling first keeps a pending load for a recycled row from filling the view
                // after it has been cleared.
                loader.cancelDisplayTask(foreman_case_pic);
                foreman_case_pic.setImageDrawable(null);
            }
            ChangeString changeString1 = new ChangeString();
            // An empty converted score hides both the number and the stars; otherwise the rating
            // bar takes the score as a float and the text is the score followed by 分.
            if (TextUtils.isEmpty(changeString1.changedata(mDataList.get(position).getScore()))) {
                foreman_case_starcount.setVisibility(View.GONE);
                foreman_case_ratingbar.setVisibility(View.GONE);
            } else {
                foreman_case_ratingbar.setStar(Float.valueOf((float) mDataList.get(position).getScore()));
                foreman_case_starcount.setText(mDataList.get(position).getScore() + "分");
            }

            // The house name fills the title view.
            foreman_case_title.setText(mDataList.get(position).getHouse_name());
        }
    }
}
