/*
 * Shows a paged list of orders for the signed-in user, filtered by one of five status tabs, and
 * opens a detail screen when a row is tapped. The list's refresh and load-more callbacks go
 * through requestData, which waits on a worker thread, checks the network and posts a message to
 * PreviewHandler. That handler calls initData2 with the next page index, and the response callback
 * appends the rows to DataAdapter. Paging state lives in the static counters mCurrentCounter and
 * TOTAL_COUNTER, and tab clicks and onRestart reset to page 0 and rebuild the list adapter.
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
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.newmodel.NewFormanListOrderModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the five tab containers share one click handler, onClick, which
 * tells them apart by view id.
 */
public class MySupervisionOlderActivity extends BaseActivity implements View.OnClickListener {
    MyApplication application;
    NewFormanListOrderModel newFormanListOrderModel;
    /**
     * Page index passed to initData2 from onCreate and tab clicks; each tab click sets it back to
     * 0.
     */
    int page = 0;
    int sum = 0;
    SharedPreferences sharedPreferences;
    private LinearLayout back_bt, decoration_older_all, decoration_older_same, decoration_older_middle, decoration_older_finish, decoration_older_end;
    private TextView decoration_older_all_content, decoration_older_same_content, decoration_older_middle_content, decoration_older_finish_content, decoration_older_end_content;
    TextView title;
    String title1;
    private ImageView nodata;
    Intent intent;
    /**
     * Holds the rows of the most recent successful response; initData2 replaces it with the
     * response list before handing it to addItems.
     */
    private List<NewFormanListOrderModel.OrderListBean> orderListBeen;
    /**
     * Passed to refreshComplete after each successful page or offline message, as the page size
     * the list reports back.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Number of pages appended since the last reset, and also the zero-based index of the next
     * page to fetch: after page 0 arrives it is 1. Static, so it is shared by every instance of
     * this activity.
     */
    private static int mCurrentCounter = 0;
    /**
     * Page count taken from the latest response; starting at 1 lets the first load pass the
     * mCurrentCounter < TOTAL_COUNTER check before any response has arrived.
     */
    private static int TOTAL_COUNTER = 1;

    private LRecyclerView mRecyclerView = null;

    //Adapter
    private DataAdapter mDataAdapter = null;

    /**
     * Built while the activity is constructed, so its messages run on that thread's looper;
     * requestData's worker thread posts here instead of touching views itself.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);

    //Adapter
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private boolean isRefresh = false;
    /**
     * status is sent with every order list request and selects the tab filter: "0" for the all
     * tab, "1" to "4" for the others. type is replaced from the intent in onCreate.
     */
    private String type = "1", status = "0";

    /**
     * Replaced in onCreate by the stored "userid" preference, or by "" when none is stored.
     */
    String userid = "45a9b4aa-4678-4fd7-b9e9-53481a73f941";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, which is why it comes first; called
        // afterwards the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On Android 5.0 and later the layout extends under the status and navigation bars and
        // both bars are painted transparent; the translucent flags are cleared first because they
        // keep the explicit bar colours from applying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_my_supervision_older);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        StatusBarCompat.setStatusBarColor(this, 0, true);
        orderListBeen = new ArrayList<>();
        intent = getIntent();
        // getStringExtra returns null when the caller sent no such extra, so title1 and type may
        // be null here.
        title1 = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        initview();
        // Requests page 0 at once; initRecycle then calls refresh(), which also reaches page 0
        // through the handler, and because a page-0 response clears the adapter first the rows are
        // not doubled.
        initData2(page, this);

        initRecycle();
    }

    /**
     * Looks up the header and tab views, highlights the all tab to match the initial status "0",
     * and wires the back button and the tab listeners.
     */
    public void initview() {

        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(R.id.title);
        title.setText(title1);
        decoration_older_all = (LinearLayout) findViewById(R.id.decoration_older_all);
        decoration_older_same = (LinearLayout) findViewById(R.id.decoration_older_same);
        decoration_older_middle = (LinearLayout) findViewById(R.id.decoration_older_middle);
        decoration_older_finish = (LinearLayout) findViewById(R.id.decoration_older_finish);
        decoration_older_end = (LinearLayout) findViewById(R.id.decoration_older_end);

        decoration_older_all_content = (TextView) findViewById(R.id.decoration_older_all_content);
        decoration_older_same_content = (TextView) findViewById(R.id.decoration_older_same_content);
        decoration_older_middle_content = (TextView) findViewById(R.id.decoration_older_middle_content);
        decoration_older_finish_content = (TextView) findViewById(R.id.decoration_older_finish_content);
        decoration_older_end_content = (TextView) findViewById(R.id.decoration_older_end_content);

        nodata = (ImageView) findViewById(R.id.nodata);

        decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));


        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        decoration_older_all.setOnClickListener(this);
        decoration_older_same.setOnClickListener(this);
        decoration_older_middle.setOnClickListener(this);
        decoration_older_finish.setOnClickListener(this);
        decoration_older_end.setOnClickListener(this);


    }

    /**
     * Creates a new DataAdapter wrapped in LRecyclerViewAdapter, sets a one-column vertical layout
     * and installs refresh, load-more and item-click listeners. It runs again on every tab click
     * and on onRestart, each time replacing the previous adapter.
     */
    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);

        //init adapter
        mDataAdapter = new DataAdapter(this);

        //wrap and set adapter
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // A staggered grid with one span, so rows stack as a plain vertical list;
        // GAP_HANDLING_NONE stops the manager from moving items to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh starts over: the counter goes back to 0 and the adapter is
                // emptied, so the handler fetches page 0.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();

            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with pageCount 3: pages 0, 1 and 2 are fetched, after which
                // mCurrentCounter is 3 and the list shows its no-more state.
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
                Intent intent = new Intent(MySupervisionOlderActivity.this, SupervisionOlderDetailActivity.class);
                // The detail screen receives the order number under "ordlerid" and the stage id,
                // turned into a string, under "stageNo", both read from the adapter's list at the
                // clicked position.
                intent.putExtra("ordlerid", mDataAdapter.getDataList().get(position).getOrder_no());
                intent.putExtra("stageNo", mDataAdapter.getDataList().get(position).getStage_id() + "");
                MySupervisionOlderActivity.this.startActivity(intent);
            }

        });

        // Fires the refresh listener above, so building the list also starts loading page 0.
        mRecyclerView.refresh();
    }

    /**
     * Appends one page and counts it; mCurrentCounter grows only here, which keeps it equal to the
     * next page index.
     */
    private void addItems(List<NewFormanListOrderModel.OrderListBean> orderListBeen) {
        mDataAdapter.addAll(orderListBeen);
        mCurrentCounter++;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // Each tab colours its own label orage2 and the other four black1, stores its status code,
        // then reloads from page 0 and rebuilds the list so the new filter takes effect.
        switch (v.getId()) {
            case R.id.decoration_older_all:
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                status = "0";
                page = 0;
                initData2(page,this);
                initRecycle();
                break;
            case R.id.decoration_older_same:
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                status = "1";
                page = 0;
                initData2(page,this);

                initRecycle();
                break;
            case R.id.decoration_older_middle:
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                status = "2";
                page = 0;
                initData2(page,this);

                initRecycle();
                break;
            case R.id.decoration_older_finish:
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                status = "3";
                page = 0;
                initData2(page,this);

                initRecycle();
                break;
            case R.id.decoration_older_end:
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                status = "4";
                page = 0;
                initData2(page,this);

                initRecycle();
                break;
        }
    }

    /**
     * Starts a new worker thread that waits one second, then asks the handler for data (-1) when
     * the network is available or for the offline handling (-3) otherwise; the request and all
     * view work happen on the handler's thread.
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

                if (NetworkUtils.isNetAvailable(MySupervisionOlderActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Requests page i of the order list for userid and the current status; ProgressSubscriber
     * delivers the parsed NewFormanListOrderModel to onNext. The activity argument is the instance
     * whose adapter and list view get updated.
     */
    private void initData2(final int i, final MySupervisionOlderActivity activity) {

        // Rebuilt on each call so the callback captures this call's page i and activity.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object object) {

                newFormanListOrderModel = (NewFormanListOrderModel) object;
                // Stored before the code check, so a response with a non-zero code still updates
                // the page limit used by load-more.
                TOTAL_COUNTER = Integer.valueOf(newFormanListOrderModel.getPageCount());

                if (object.toString().length() != 0 ) {
                    // Code 0 counts as success; any other code hides the list and shows the nodata
                    // image.
                    if (newFormanListOrderModel.getCode() == 0) {
                        orderListBeen.clear();
                        orderListBeen = newFormanListOrderModel.getOrder_list();

                        // A page-0 response replaces the adapter contents and resets the counter,
                        // so refresh, tab switches and repeated page-0 requests do not stack
                        // duplicate rows.
                        if (i == 0) {
                            activity.mDataAdapter.clear();
                            mCurrentCounter = 0;
                        }
                        activity.addItems(orderListBeen);
                        // Ends the refresh or load-more indicator on the list.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);

                        nodata.setVisibility(View.GONE);
                        activity.mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        activity.mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        };
        // The page number goes out as a string, e.g. page 0 is sent as "0".
        HttpManager1.getInstance().GetForemanOrderListInfoMessage(new ProgressSubscriber<>(subscriberOnnextListener1, MySupervisionOlderActivity.this), userid, i + "", status);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads page 0 for the current status and rebuilds the list.
        initData2(0, this);
        initRecycle();
    }

    /**
     * Binds each order to the foremanolderinfo_older_item row layout; ListBaseAdapter keeps the
     * rows in mDataList.
     */
    private class DataAdapter extends ListBaseAdapter<NewFormanListOrderModel.OrderListBean> {
        private ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.foremanolderinfo_older_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            final NewFormanListOrderModel.OrderListBean item = mDataList.get(position);
            CircleImageView headImage;
            TextView decoration_older_place, typeText, decoration_older_name, decoration_older_status, decoration_older_content;
            TextView decoration_older_coder, decoration_older_price, moneyText;
            ImageView picImage;

            headImage = holder.getView(R.id.decoration_older_head);
            decoration_older_place = holder.getView(R.id.decoration_older_place);
            picImage = holder.getView(R.id.decoration_older_pic);
            typeText = holder.getView(R.id.decoration_older_type);
            decoration_older_name = holder.getView(R.id.decoration_older_name);
            decoration_older_status = holder.getView(R.id.decoration_older_status);
            decoration_older_content = holder.getView(R.id.decoration_older_content);
            decoration_older_coder = holder.getView(R.id.decoration_older_coder);
            decoration_older_price = holder.getView(R.id.decoration_older_price);
            moneyText = holder.getView(R.id.decoration_older_money);

            decoration_older_place.setText(ChangeString.changedata(item.getHouse_name()));

            decoration_older_name.setText(ChangeString.changedata(item.getUser_name()));
            // A total amount that is not "0" after changedata is shown with the first price label;
            // otherwise the estimated amount is shown with the second label.
            if (!ChangeString.changedata(item.getTotal_amount()).equals("0")) {
                decoration_older_price.setText("市场价（基础包） ¥：" + "" + item.getTotal_amount());
            } else {
                decoration_older_price.setText("预估价（基础包） ¥：" + "" + item.getEstimate_amount());
            }
            // Stages 1 and 2 show the same action text and differ only in status text; any other
            // stage uses the stage-2 status text and picks between two action texts by whether
            // is_end reads "true".
            if (String.valueOf(item.getStage_id()).equals("1")) {
                decoration_older_coder.setText("上传合同");
                decoration_older_status.setText("预约中");
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
            } else if (String.valueOf(item.getStage_id()).equals("2")) {
                decoration_older_coder.setText("上传合同");
                decoration_older_status.setText("预约成功");
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
            } else {
                if (ChangeString.changedata(item.getIs_end()).equals("true")) {
                    decoration_older_coder.setText("验收完成");
                    decoration_older_status.setText("预约成功");
                    decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
                } else {
                    decoration_older_coder.setText("去验收");
                    decoration_older_status.setText("预约成功");
                    decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
                }
            }


        }


    }


    /**
     * Inner class that reaches the activity through a WeakReference and drops messages once the
     * activity is gone or finishing.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<MySupervisionOlderActivity> ref;

        PreviewHandler(MySupervisionOlderActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // Null once the activity has been collected.
            final MySupervisionOlderActivity activity = ref.get();

            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -1://请求数据
                    // Uses the counter as the page number: with two pages loaded it requests page
                    // 2, and nothing is requested once the counter reaches TOTAL_COUNTER.
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        initData2(currentSize, activity);
                    }
                    break;
                case -2://通知数据源改变

                    activity.notifyDataSetChanged();
                    break;
                case -3://没有网络
                    // When offline the indicator is stopped, the list is redrawn and a retry hook
                    // is installed that runs requestData again when the list's network error view
                    // asks to reload.
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            MySupervisionOlderActivity.this.requestData();
                        }
                    });
                    break;
            }
        }

    }
}
