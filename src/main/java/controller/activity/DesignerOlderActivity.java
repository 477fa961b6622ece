/*
 * Shows a paged, filterable list of orders for the user id stored in shared preferences. Five tabs
 * set a status filter from "0" to "4". Pulling to refresh or scrolling to the end calls
 * requestData, which waits a second on a worker thread, checks the network and posts a message to
 * PreviewHandler. On the main thread, the handler calls initData2 for the next page, and its
 * response appends rows to DataAdapter through addItems. mCurrentCounter counts the pages loaded
 * and TOTAL_COUNTER holds the page count from the last response; both are static, so every
 * instance shares them.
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
 * Handles clicks on the five filter tabs itself through onClick; the back button has its own
 * listener.
 */
public class DesignerOlderActivity extends BaseActivity implements View.OnClickListener{
    MyApplication application;
    SharedPreferences sharedPreferences;
    private LinearLayout back_bt;
    TextView title;
    String title1;
    Intent intent;
    private LinearLayout decoration_older_all;
    private LinearLayout decoration_older_same;
    private LinearLayout decoration_older_middle;
    private LinearLayout decoration_older_finish;
    private LinearLayout decoration_older_end;

    private TextView decoration_older_all_content;
    private TextView decoration_older_same_content;
    private TextView decoration_older_middle_content;
    private TextView decoration_older_finish_content;
    private TextView decoration_older_end_content;
    private ImageView nodata;
    /**
     * Holds the most recent page of orders from the server; each successful response replaces it,
     * while the adapter keeps every page appended so far.
     */
    private List<NewFormanListOrderModel.OrderListBean> orderListBeen;
    private SubscriberOnnextListener subscriberOnnextListener1;
    // 下拉刷新、上拉加载更多
    private final static int REQUEST_COUNT = 10;// 每次请求的条数
    /**
     * Also serves as the next zero-based page number: the handler sends mCurrentCounter as the
     * page, and addItems raises it after each page is appended.
     */
    private static int mCurrentCounter = 0;// 已加载的页数
    /**
     * Starts at 1 so the first load-more check passes before any response has set the real page
     * count.
     */
    private static int TOTAL_COUNTER = 1;// 总页数
    int page=0;
    int sum=0;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Built while the activity is constructed on the main thread, so its handleMessage runs there
     * even though requestData posts from a worker thread.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;
    private String type="1";
    NewFormanListOrderModel newFormanListOrderModel;
    /**
     * Status filter sent with every request; "0" matches the "all" tab, which initview highlights
     * at start.
     */
    private String status="0";
    /**
     * Empty when no user id is stored; it is sent as-is in every order request.
     */
    String userid="";
    public DesignerOlderActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView below, or the window rejects
        // it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On Lollipop and later, the window draws behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_designer_older);
        // This instance is used only to reach getMotherSharedPreferences.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid= sharedPreferences.getString("userid","");
        StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT,true);
        orderListBeen = new ArrayList<>();
        intent = getIntent();
        // Read before initview, because initview writes it into the header title view.
        title1 = intent.getStringExtra("title");
        type=intent.getStringExtra("type");
        initview();
        // Starts a page-0 request whose response arrives asynchronously; by then initRecycle has
        // created the adapter that addItems appends to.
        initData2(page,this);
        initRecycle();
    }
    //初始化组件
    public  void initview(){
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText(title1);
        decoration_older_all= (LinearLayout) findViewById(R.id.decoration_older_all);
        decoration_older_same= (LinearLayout) findViewById(R.id.decoration_older_same);
        decoration_older_middle= (LinearLayout) findViewById(R.id.decoration_older_middle);
        decoration_older_finish= (LinearLayout) findViewById(R.id.decoration_older_finish);
        decoration_older_end= (LinearLayout) findViewById(R.id.decoration_older_end);
        decoration_older_all_content= (TextView) findViewById(R.id.decoration_older_all_content);
        decoration_older_same_content= (TextView) findViewById(R.id.decoration_older_same_content);
        decoration_older_middle_content= (TextView) findViewById(R.id.decoration_older_middle_content);
        decoration_older_finish_content= (TextView) findViewById(R.id.decoration_older_finish_content);
        decoration_older_end_content= (TextView) findViewById(R.id.decoration_older_end_content);
        nodata = (ImageView) findViewById(R.id.nodata);
        // Highlights the "all" tab to match the default status "0".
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
    //展示数据
    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A staggered grid with a single vertical span lays items out as a plain one-column list.
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the counter makes the handler request page 0 again, and clearing the
                // adapter removes the old rows before the new ones arrive.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {if (mCurrentCounter < TOTAL_COUNTER) {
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
                // Positions index the adapter's own data list, which holds every page loaded so
                // far.
                Intent intent=new Intent(DesignerOlderActivity.this,MyDesignerDetailActivity.class);
                // The extra key is spelled "ordlerid"; the receiving activity must read the same
                // key.
                intent.putExtra("ordlerid",mDataAdapter.getDataList().get(position).getOrder_no());
                // The stage id is turned into a string before being put in the intent.
                intent.putExtra("stageNo",mDataAdapter.getDataList().get(position).getStage_id()+"");
                startActivity(intent);
            }
        });
        mRecyclerView.refresh();
    }

    //加载更多数据
    private void addItems(List<NewFormanListOrderModel.OrderListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter++;
    }
    //通知数据切换
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        // Each case highlights the tapped tab, greys the other four, and sets status from "0" to
        // "4". It then resets page to 0, requests the first page with the new filter and rebuilds
        // the list.
        switch (v.getId()){
            case R.id.decoration_older_all:
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                status="0";
                page=0;
                initData2(page,this);
                initRecycle();
                break;
            case R.id.decoration_older_same:
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                status="1";
                page=0;
                initData2(page,this);
                initRecycle();
                break;
            case R.id.decoration_older_middle:
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                status="2";
                page=0;
                initData2(page,this);
                initRecycle();
                break;
            case R.id.decoration_older_finish:
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                status="3";
                page=0;
                initData2(page,this);
                initRecycle();
                break;
            case R.id.decoration_older_end:
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                status="4";
                page=0;
                initData2(page,this);
                initRecycle();
                break;
        }
    }

    /**
     * 延时后检查网络，并通知Handler加载数据或显示网络错误
     */
    private void requestData() {
        // The sleep and the network check run off the main thread; the result comes back only as a
        // message to mHandler.
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (NetworkUtils.isNetAvailable(DesignerOlderActivity.this)) {
                    // -1 asks the handler to load the next page; -3 makes it end the refresh and
                    // offer a reload on network error.
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    // 请求网络数据
    private void initData2(final int pageNo, final DesignerOlderActivity activity) {
        // Every call replaces the listener field with a new one that writes into the given
        // activity's list.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                newFormanListOrderModel = (NewFormanListOrderModel) o;
                // The page count is stored before the response code is checked, so error responses
                // also update it.
                TOTAL_COUNTER =Integer.valueOf(newFormanListOrderModel.getPageCount());
                // When the model's string form is empty, nothing else happens and the views are
                // left as they were.
                if (o.toString().length()==0){
                }else {
                if (newFormanListOrderModel.getCode() == 0) {
                    // The old page is cleared before the reference is replaced, then the new page
                    // is appended to the adapter.
                    orderListBeen.clear();
                    orderListBeen = newFormanListOrderModel.getOrder_list();
                    activity.addItems(orderListBeen);
                    // Ends the list's refresh or load-more state, passing the page size of 10.
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    nodata.setVisibility(View.GONE);
                    activity.mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    nodata.setVisibility(View.VISIBLE);
                    activity.mRecyclerView.setVisibility(View.GONE);
                }
                }
            }
        };
        // Sends the user id, the page number as text and the current status filter;
        // ProgressSubscriber passes the parsed model to onNext.
        HttpManager1.getInstance().GetForemanOrderListInfoMessage(new ProgressSubscriber(subscriberOnnextListener1, this), userid, pageNo + "", status);
    }

    /**
     * 数据适配器
     */
    private class DataAdapter extends ListBaseAdapter<NewFormanListOrderModel.OrderListBean> {
        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.foremanolderinfo_older_item;
        }

        private ImageLoader loader=ImageLoader.getInstance();
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            NewFormanListOrderModel.OrderListBean item = mDataList.get(position);
            CircleImageView head = holder.getView(R.id.decoration_older_head);
            TextView decoration_older_place = holder.getView(R.id.decoration_older_place);
            ImageView pic= holder.getView(R.id.decoration_older_pic);
            TextView type= holder.getView(R.id.decoration_older_type);
            TextView decoration_older_name = holder.getView(R.id.decoration_older_name);
            TextView decoration_older_status = holder.getView(R.id.decoration_older_status);
            TextView decoration_older_content = holder.getView(R.id.decoration_older_content);
            TextView decoration_older_coder = holder.getView(R.id.decoration_older_coder);
            TextView decoration_older_price = holder.getView(R.id.decoration_older_price);
            TextView money = holder.getView(R.id.decoration_older_money);
            decoration_older_place.setText(ChangeString.changedata(item.getHouse_name()));
            decoration_older_name.setText(ChangeString.changedata(item.getUser_name()));
            // Shows the market price unless the total amount, after ChangeString.changedata, reads
            // "0"; in that case it shows the estimated price.
            if (!ChangeString.changedata(item.getTotal_amount()).equals("0")){
                decoration_older_price.setText("市场价（基础包） ¥："+item.getTotal_amount());
            }else {
                decoration_older_price.setText("预估价（基础包） ¥："+item.getEstimate_amount());
            }
            // Stage ids 1, 2 and 3 are checked before the end flag. Is_end decides the labels only
            // for other stages: "true" gives the ended label, and anything else gives the
            // renderings-uploaded label.
            if (String.valueOf(item.getStage_id()).equals("1")){
                decoration_older_coder.setText("上传合同");
                decoration_older_status.setText("预约中");
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
            }else if (String.valueOf(item.getStage_id()).equals("2")){
                decoration_older_coder.setText("上传合同");
                decoration_older_status.setText("预约成功");
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
            }else if (String.valueOf(item.getStage_id()).equals("3")){
                decoration_older_coder.setText("上传效果图");
                decoration_older_status.setText("预约成功");
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
            }else if (ChangeString.changedata(item.getIs_end()).equals("true")){
                decoration_older_coder.setText("已结束");
                decoration_older_status.setText("预约成功");
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
            }else {
                decoration_older_coder.setText("已传效果图");
                decoration_older_status.setText("预约成功");
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
            }

        }
    }

    // 防止内存泄露
    private class PreviewHandler extends Handler {
        private WeakReference<DesignerOlderActivity> ref;

        PreviewHandler(DesignerOlderActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DesignerOlderActivity activity = ref.get();
            // Messages that arrive after the activity is gone or finishing are dropped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1:
                    // Requests page mCurrentCounter only while pages remain; otherwise the message
                    // does nothing.
                    if (mCurrentCounter < TOTAL_COUNTER) {
                        page = mCurrentCounter;
                        initData2(page,activity);
                    }
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    // 设置网络错误View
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
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData2(0,this);
        initRecycle();
    }
}
