/*
 * Lists nearby shops for the city saved in the "city" preferences, page by page, in a list with
 * pull-to-refresh and load-more. onCreate calls initData1 for page 1, which stores the total page
 * count and, on success, builds the list through initRecycle. The list's refresh and load-more
 * call requestData. After a one-second wait and a connectivity check, requestData posts -1 or -3
 * to PreviewHandler. On -1 the handler calls initData2 for page mCurrentCounter + 1. That page is
 * appended to the adapter and to dataBeen1, and addItems advances the counter. dataBeen1 mirrors
 * the adapter's order, so item clicks use it to find the company id by position.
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
import controller.model.MeNearbyModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NearShopActivity extends BaseActivity {
    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid = "";
    private LinearLayout back_bt;
    TextView title;
    Intent intent;
    String title1;
    private ImageView nodata;
    /**
     * Passed to every refreshComplete call as the page size the list library should assume.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * TOTAL_COUNTER is the server's page count and mCurrentCounter is the number of pages
     * appended. Because they are static, their values carry over between instances of this screen
     * in the same process.
     */
    private static int TOTAL_COUNTER = 1;
    private static int mCurrentCounter = 1;
    /**
     * dataBeen holds only the most recent page, while dataBeen1 gathers every page in the order
     * shown and is emptied on refresh.
     */
    private List<MeNearbyModel.DataBean> dataBeen;//得到页面数据
    private List<MeNearbyModel.DataBean> dataBeen1;
    /**
     * Stays 1; it is used only for the first initData1 call, and later pages are numbered from
     * mCurrentCounter.
     */
    int page = 1;
    int sum = 0;
    private MeNearbyModel meNearbyModel;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Created during field initialisation on the main thread, so the handler is bound to the main
     * Looper. Messages posted from requestData's worker thread therefore run on the UI thread,
     * where views may be touched.
     */
    private NearShopActivity.PreviewHandler mHandler = new NearShopActivity.PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;
    String area = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_near_shop);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        // An empty city name is sent as the area if nothing has been saved under "cityname".
        SharedPreferences sharedPreferences2 = getSharedPreferences("city", MODE_PRIVATE);
        area = sharedPreferences2.getString("cityname", "");
        StatusBarCompat.setStatusBarColor(this, 0, true);
        dataBeen = new ArrayList<>();
        dataBeen1 = new ArrayList<>();
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        initview();
        // Runs after initview because its callback changes nodata, which must already be bound.
        initData1(page);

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

    }


    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new NearShopActivity.DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // One span in vertical orientation makes this a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting the counter to 0 makes the handler request page 0 + 1 = 1. Adapter and
                // dataBeen1 are cleared together so that positions in both stay aligned.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                dataBeen1.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with TOTAL_COUNTER 3, pages 1, 2 and 3 load as the counter moves to 1,
                // 2, 3; the fourth load-more finds 3 < 3 false and marks the list as having no
                // more pages.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NearShopActivity.this, CompanyDetailActivity.class);
                // The position indexes dataBeen1, which works only while it holds exactly what the
                // adapter shows, in the same order.
                intent.putExtra("companyid", dataBeen1.get(position).getId());
                startActivity(intent);
            }
        });
        // Starts a refresh from code, so the first page loads without the user pulling the list.
        mRecyclerView.refresh();
    }

    private void addItems(List<MeNearbyModel.DataBean> list) {
        mDataAdapter.addAll(list);
        // One step per appended page, whatever the page's size, so the counter is also the last
        // page number loaded.
        mCurrentCounter += 1;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void requestData() {
        // The check runs on a new thread after a one-second pause; its outcome reaches the UI only
        // as a handler message.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // An interrupt only prints the stack trace; the connectivity check still runs.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (NetworkUtils.isNetAvailable(NearShopActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    private void initData1(int page) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                meNearbyModel = (MeNearbyModel) o;
                // Set before the status check, so the page count updates even when the response
                // reports failure.
                TOTAL_COUNTER = Integer.valueOf(meNearbyModel.getTotalPage());
                // The list is built only on "success"; otherwise only the no-data image shows.
                if(meNearbyModel.getStatus().equals("success")){
                    initRecycle();
                    nodata.setVisibility(View.GONE);
                }else {
                    nodata.setVisibility(View.VISIBLE);
                }
            }
        };
        HttpManager1.getInstance().getMeNearbyMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), area, page + "");

    }

    private void initData2(int page, NearShopActivity activity) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                meNearbyModel = (MeNearbyModel) o;
                // A response whose toString is empty is ignored, and refreshComplete is not called
                // for it.
                if (o.toString().length() != 0) {
                    if (meNearbyModel.getStatus().equals("success")) {
                        // dataBeen is pointed at the new page after its old contents were already
                        // copied into dataBeen1 by the previous addAll, so clearing it does not
                        // touch dataBeen1.
                        dataBeen.clear();
                        dataBeen = meNearbyModel.getData();
                        dataBeen1.addAll(dataBeen);
                        activity.addItems(dataBeen);
                        // Ends the refresh or load-more indicator.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);


                    } else {
                        // A non-success reply still ends the indicator, so the list does not keep
                        // showing a loading state.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }

                }
            }
        };
        HttpManager1.getInstance().getMeNearbyMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), area, page + "");

    }

    /**
     * Message codes: -1 means the network is up, so fetch the next page; -2 only redraws; -3 means
     * offline. The weak reference lets a finished activity be collected while messages are still
     * queued.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<NearShopActivity> ref;

        PreviewHandler(NearShopActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NearShopActivity activity = ref.get();
            // Messages that arrive after the screen is gone or finishing are dropped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1:

                    // Example: after a refresh the counter is 0, so initData2(1, activity) runs;
                    // once page 1 is appended the counter is 1, and the next load-more asks for
                    // page 2.
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        initData2(mCurrentCounter + 1, activity);
                    }
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // Offline: the indicator is stopped, and the list's network-error reload is
                    // set to run requestData again, which repeats the connectivity check.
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

    /**
     * Binds the six text fields of each nearby_item row from the matching bean; the rows come from
     * the list that addItems appends to.
     */
    private class DataAdapter extends ListBaseAdapter<MeNearbyModel.DataBean> {
        private ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.nearby_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            MeNearbyModel.DataBean bean = mDataList.get(position);
            TextView nearby_name = holder.getView(R.id.nearby_name);
            TextView nearby_love = holder.getView(R.id.nearby_love);
            TextView nearby_foreman = holder.getView(R.id.nearby_foreman);
            TextView nearby_jianli = holder.getView(R.id.nearby_jianli);
            TextView nearby_design = holder.getView(R.id.nearby_design);
            TextView nearby_address = holder.getView(R.id.nearby_address);
            nearby_design.setText(mDataList.get(position).getShejishi());
            nearby_address.setText(mDataList.get(position).getAddress());
            nearby_foreman.setText(mDataList.get(position).getGongzhang());
            nearby_jianli.setText(mDataList.get(position).getJianli());
            nearby_name.setText(mDataList.get(position).getTitle());
            nearby_love.setText(mDataList.get(position).getHaoping());

        }
    }

}
