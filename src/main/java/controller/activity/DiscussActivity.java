/*
 * Shows a paged list of discussion topics for the saved city, fetched ten at a time. onCreate
 * requests page 0, and the first successful response builds the recycler view, which then drives
 * later loads through pull-to-refresh and load-more. Those listeners call requestData, whose
 * worker thread checks the network and posts to PreviewHandler. On -1 the handler fetches the page
 * numbered by mCurrentCounter, and addItems appends it and advances the counter. Tapping a row
 * opens RaidersDetailActivity, and tapping a row's comment area opens CommentActivity.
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
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.newmodel.TalkListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DiscussActivity extends BaseActivity {


    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid = "";
    /**
     * Page size; matches the "10" sent with each request and is passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Page last requested, zero-based; set from mCurrentCounter by the handler.
     */
    int page = 0;

    Intent intent;

    int sum = 0;

    /**
     * Page count reported by the server, and pages loaded so far. Both are static, so their values
     * carry over across instances of this activity in the same process; each refresh resets
     * mCurrentCounter to 0.
     */
    private static int TOTAL_COUNTER = 1;

    private static int mCurrentCounter = 1;

    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Created along with the activity on the main thread, so messages posted from requestData's
     * thread are handled there.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;

    private TalkListModel talkListModel;

    private List<TalkListModel.TalkListBean> talkListBeen;

    private SubscriberOnnextListener subscriberOnnextListener1;

    private LinearLayout back_bt;

    TextView title;
    String title1;

    /**
     * Replaced in onCreate by the saved city name (empty if none) before any request is sent.
     */
    String area = "太原市";

    /**
     * Shown when the server returns a non-zero code and hidden again on success.
     */
    private ImageView nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features cannot be added after content.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);//设置底部导航栏颜色
        }
        setContentView(R.layout.activity_love);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(DiscussActivity.this);
        userid = sharedPreferences.getString("userid", "");
        SharedPreferences sharedPreferences1 = getSharedPreferences("city", Context.MODE_PRIVATE);
        area = sharedPreferences1.getString("cityname", "");
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // Holds each response's page in turn; the adapter keeps the accumulated rows.
        talkListBeen = new ArrayList<>();
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        initview();
        // Loads page 0 directly; the recycler view is only built once this first response
        // succeeds.
        GetTalkListMessage(page, DiscussActivity.this);
    }

    public void initview() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(R.id.title);
        title.setText("讨论");
        nodata = (ImageView) findViewById(R.id.nodata);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called from the first successful response only; it wires refresh, load-more and item clicks,
     * then starts a refresh.
     */
    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        /** 使用自定义的adapter */
        mDataAdapter = new DataAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // One span, vertical, so the staggered grid behaves as a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        // 设置下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 从头重新加载
                mCurrentCounter = 0;
                // With the rows cleared and the counter at 0, the next -1 message fetches page 0
                // again.
                mDataAdapter.clear();
                requestData();
            }
        });


        // Trace with a page count of 3: refresh sets the counter to 0 and loads page 0 (counter
        // 1). Load-more then fetches page 1 (counter 2) and page 2 (counter 3). At that point 3 <
        // 3 is false, so the list is marked as having no more.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    requestData();
                } else {
                    // the end
                    mRecyclerView.setNoMore(true);
                }
            }

        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DiscussActivity.this, RaidersDetailActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("raidersDetailId", mDataAdapter.getDataList().get(position).getId());
                intent.putExtra("raidersDetailtitle", mDataAdapter.getDataList().get(position).getTalk_title());
                startActivity(intent);
            }
        });

        // 自动刷新
        mRecyclerView.refresh();
    }

    /**
     * Appends one page and counts it; the handler uses mCurrentCounter as the next page number.
     */
    private void addItems(List<TalkListModel.TalkListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter++;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Waits a second on a worker thread, then checks connectivity and posts -1 (online: fetch the
     * next page) or -3 (offline) to mHandler, so the follow-up work runs on the main thread.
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
                if (NetworkUtils.isNetAvailable(DiscussActivity.this))
                    mHandler.sendEmptyMessage(-1);
                else {
                    mHandler.sendEmptyMessage(-3);
                }

            }
        }.start();
    }

    /**
     * Binds each topic row. Every shown field passes through ChangeString.changedata first, and
     * the URL checks below test its result.
     */
    private class DataAdapter extends ListBaseAdapter<TalkListModel.TalkListBean> {
        private ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.hottopic_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            TalkListModel.TalkListBean bean = mDataList.get(position);

            // 获取item上控件对象
            ImageView hottopic_pic = holder.getView(R.id.hottopic_pic);
            TextView hottopic_content = holder.getView(R.id.hottopic_content);
            TextView hottopic_love = holder.getView(R.id.hottopic_love);
            TextView hottopic_opinoin = holder.getView(R.id.hottopic_opinoin);
            ImageView hottopic_head = holder.getView(R.id.hottopic_head);
            TextView hottopic_phone = holder.getView(R.id.hottopic_phone);
            LinearLayout hottopic_opinoin_layout = holder.getView(R.id.hottopic_opinoin_layout);

            ChangeString changeString = new ChangeString();
            hottopic_content.setText(changeString.changedata(mDataList.get(position).getTalk_title()));
            ChangeString changeString1 = new ChangeString();
            hottopic_love.setText(changeString1.changedata(mDataList.get(position).getTotal_number()));
            ChangeString changeString2 = new ChangeString();
            String url = changeString2.changedata(mDataList.get(position).getCover_img());
            ChangeString changeString3 = new ChangeString();

            hottopic_phone.setText(changeString3.changedata(mDataList.get(position).getLogin_phone()));
            ChangeString changeString4 = new ChangeString();

            hottopic_opinoin.setText(changeString4.changedata(mDataList.get(position).getComment_number()));

            // Empty URLs skip loading and clear whatever image the view already holds.
            if (url.length() > 0) {
                loader.displayImage(url, hottopic_pic);
            } else {
                loader.cancelDisplayTask(hottopic_pic);
                hottopic_pic.setImageDrawable(null);
            }
            ChangeString changeString5 = new ChangeString();

            String url1 = changeString5.changedata(mDataList.get(position).getUser_img());

            if (url1.length() > 0) {
                loader.displayImage(url1, hottopic_head);
            } else {
                loader.cancelDisplayTask(hottopic_head);
                hottopic_head.setImageDrawable(null);
            }

            // Rebound on every bind with the final position captured, so it opens comments (type
            // "2") for the row currently shown there.
            hottopic_opinoin_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DiscussActivity.this, CommentActivity.class);
                    intent.putExtra("type", "2");
                    ChangeString changeString6 = new ChangeString();
                    intent.putExtra("id", changeString6.changedata(mDataList.get(position).getId()));
                    DiscussActivity.this.startActivity(intent);
                }
            });

        }
    }

    private class PreviewHandler extends Handler {
        /**
         * Holds the activity weakly; handleMessage drops messages once the activity is gone or
         * finishing.
         */
        private WeakReference<DiscussActivity> ref;

        PreviewHandler(DiscussActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DiscussActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -3:
                    // Offline: ends the refresh indicator and installs a reload action that
                    // retries requestData.
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;

                case -2:
                    activity.notifyDataSetChanged();

                    break;
                case -1:
                    // 还有未加载的页时请求下一页
                    int currentSize = mCurrentCounter;

                    // E.g. after two pages with a page count of 2, currentSize is 2 and nothing is
                    // requested.
                    if (currentSize < TOTAL_COUNTER) {
                        page = currentSize;
                        GetTalkListMessage(page, activity);
                    }
                    break;
            }
        }

    }


    /**
     * 获取列表信息
     */
    private void GetTalkListMessage(int page, DiscussActivity activity) {
        // Callback for one page: builds the list on the first success, then appends each page.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                talkListModel = (TalkListModel) o;
                // The page count is taken from the response before the code is checked, so it
                // updates even when the code is non-zero.
                TOTAL_COUNTER = Integer.valueOf(talkListModel.getPageCount());
                if (o.toString().length() != 0) {
                    if (talkListModel.getCode() == 0) {
                        // Builds the recycler view on the first success only.
                        if (mRecyclerView == null) {
                            initRecycle();
                        }
                        nodata.setVisibility(View.GONE);
                        talkListBeen.clear();
                        talkListBeen = talkListModel.getTalk_list();
                        // Appends through the passed activity and advances the page counter, then
                        // ends the refresh or load-more indicator.
                        activity.addItems(talkListBeen);
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);

                    } else {
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // The page number is sent as a string, with a fixed page size of "10" and the current city
        // name.
        HttpManager1.getInstance().GetTalkListMessage
                (new ProgressSubscriber(subscriberOnnextListener1, DiscussActivity.this), page + "", "10", area);
    }

}
