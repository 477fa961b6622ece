/*
 * Shows the stored user's renovation orders as a paged, pull-to-refresh list with two tabs: the
 * "all" tab sends type "0" and the other tab sends type "1". initData2 fetches one page through
 * HttpManager1. Its callback records the page count, builds the list on the first success through
 * initRecycle, and appends the page with addItems, which advances mCurrentCounter. Refresh and
 * load-more go through requestData, which waits on a background thread, checks the network and
 * posts to PreviewHandler. The handler then requests page mCurrentCounter or shows the network
 * error state. Tapping an item opens a detail screen chosen by the order's executor type.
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
 * Acts as the click listener for the two tab views registered in initview. The back button has its
 * own listener.
 */
public class DecorationOlderActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout back_bt,decoration_older_all,decoration_older_same;
    private ImageView nodata;
    private TextView decoration_older_all_content,decoration_older_same_content;
    TextView title;
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * Holds only the most recent page returned by the server; each successful response replaces
     * it. The accumulated rows live in mDataAdapter.
     */
    private List<NewFormanListOrderModel.OrderListBean> dataBeen;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private NewFormanListOrderModel newFormanListOrderModel;
    String title1;
    Intent intent;
    /**
     * Zero-based index of the page last requested. The -1 handler branch copies mCurrentCounter
     * into it, and the tab clicks reset it to 0.
     */
    int page=0;
    int sum=0;

    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Created while the activity is constructed on the main thread, so it handles messages on the
     * main looper even though requestData posts from a worker thread.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    /**
     * Counts pages appended since the last refresh, and so is also the index of the next page to
     * fetch. Being static, it is shared by every instance of this activity and outlives any one of
     * them.
     */
    private static int mCurrentCounter = 1;
    private static int TOTAL_COUNTER = 1; // total page count, set from the response
    private static final int REQUEST_COUNT = 10; // items per page
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;

    /**
     * Tab filter sent with every request: "0" for the all tab, "1" for the other tab.
     */
    private String type="0";
    String userid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or Android throws when the window is
        // set up.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above, the content is laid out behind the status and navigation bars,
        // which are made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_decoration_older);
        // A MyApplication instance is created here only to reach getMotherSharedPreferences.
        application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(DecorationOlderActivity.this);
        // Falls back to "" when no user id is stored, and that value is still sent with every
        // request.
        userid=sharedPreferences.getString("userid","");
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        dataBeen=new ArrayList<>();
        intent=getIntent();
        title1=intent.getStringExtra("title");
        initview();
        // The first page is requested before the list exists; the response callback builds it.
        initData2(page,this);

    }

    public void initview() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        // The title view is looked up through the LRecyclerView library's R class, not the app's.
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText(title1);
        decoration_older_all=(LinearLayout)findViewById(R.id.decoration_older_all);
        decoration_older_same=(LinearLayout)findViewById(R.id.decoration_older_same);

        decoration_older_all_content=(TextView)findViewById(R.id.decoration_older_all_content);
        decoration_older_same_content=(TextView)findViewById(R.id.decoration_older_same_content);
        nodata=(ImageView)findViewById(R.id.nodata);

        // The all tab starts highlighted to match the initial type "0".
        decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        decoration_older_all.setOnClickListener(this);
        decoration_older_same.setOnClickListener(this);
    }


    /**
     * Each call creates a new adapter and wrapper, so any previously appended rows are dropped. It
     * runs on the first successful response, on a tab switch and on onRestart, and it ends by
     * starting a refresh.
     */
    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A one-column vertical staggered grid behaves as a plain list. GAP_HANDLING_NONE stops
        // the layout manager from moving items to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);


        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the counter to 0 makes the next -1 message request page 0 into the
                // just-cleared adapter.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 还有未加载的页时继续加载
                if(mCurrentCounter < TOTAL_COUNTER){
                    // Example: with TOTAL_COUNTER 3, pages 0, 1 and 2 are loaded, the counter
                    // reaches 3, and the next load-more shows the no-more footer instead.
                    requestData();
                }else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });


        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dispatches on the executor type: 1, 2 and 3 each open a different detail screen,
                // and any other value ignores the tap. The order number and the stage id, as text,
                // go along as extras.
                if(mDataAdapter.getDataList().get(position).getExecutor_type()==1)
                {
                    Intent intent=new Intent(DecorationOlderActivity.this,ForemanOlderActivity.class);
                    intent.putExtra("ordlerid",mDataAdapter.getDataList().get(position).getOrder_no());
                    intent.putExtra("stageNo",mDataAdapter.getDataList().get(position).getStage_id()+"");
                    startActivity(intent);
                }
                else if(mDataAdapter.getDataList().get(position).getExecutor_type()==2)
                {
                    Intent intent=new Intent(DecorationOlderActivity.this,SupervisionOlderActivity.class);
                    intent.putExtra("ordlerid",mDataAdapter.getDataList().get(position).getOrder_no());
                    intent.putExtra("stageNo",mDataAdapter.getDataList().get(position).getStage_id()+"");
                    startActivity(intent);
                }
                else if(mDataAdapter.getDataList().get(position).getExecutor_type()==3) {
                    Intent intent=new Intent(DecorationOlderActivity.this,DesigerOlderActivity.class);
                    intent.putExtra("ordlerid",mDataAdapter.getDataList().get(position).getOrder_no());
                    intent.putExtra("stageNo",mDataAdapter.getDataList().get(position).getStage_id()+"");
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.refresh();

    }

    /**
     * Appends one page and counts it. Every successful response path goes through here, which
     * keeps mCurrentCounter equal to the number of pages shown.
     */
    private void addItems(List<NewFormanListOrderModel.OrderListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += 1;
    }

    /**
     * Notifies the wrapping LRecyclerViewAdapter, which is the adapter actually attached to the
     * view.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Binds one order row: the role label, name, avatar and progress text depend on the executor
     * type, the status and action texts depend on the stage and payment state, and the price line
     * depends on the total amount.
     */
    private class DataAdapter extends ListBaseAdapter<NewFormanListOrderModel.OrderListBean> {

        private ImageLoader loader=ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.decoration_older_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // The row model is read once here, and every field below comes from it.
            final NewFormanListOrderModel.OrderListBean item = mDataList.get(position);

            CircleImageView decoration_older_head=(CircleImageView) holder.getView(R.id.decoration_older_head);
            TextView decoration_older_place=(TextView) holder.getView(R.id.decoration_older_place);
            ImageView decoration_older_pic=(ImageView) holder.getView(R.id.decoration_older_pic);
            TextView decoration_older_type=(TextView) holder.getView(R.id.decoration_older_type);
            TextView decoration_older_name=(TextView) holder.getView(R.id.decoration_older_name);
            TextView decoration_older_status=(TextView) holder.getView(R.id.decoration_older_status);
            TextView decoration_older_content=(TextView) holder.getView(R.id.decoration_older_content);
            TextView decoration_older_coder=(TextView) holder.getView(R.id.decoration_older_coder);
            TextView decoration_older_price=(TextView) holder.getView(R.id.decoration_older_price);

            decoration_older_place.setText(mDataList.get(position).getHouse_name());
            // This first pass compares the executor type as text after ChangeString.changedata,
            // and picks which person's name, avatar and progress field fill the row.
            if (ChangeString.changedata(item.getExecutor_type()).equals("1")){
                decoration_older_type.setText("工长");
                decoration_older_name.setText(ChangeString.changedata(item.getForeman_Name()));
                loader.displayImage(ChangeString.changedata(item.getForeman_img_url()),decoration_older_head);
                decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
            }else if (ChangeString.changedata(item.getExecutor_type()).equals("2")){
                decoration_older_type.setText("监理");
                decoration_older_name.setText(ChangeString.changedata(item.getOverseer_Name()));
                loader.displayImage(ChangeString.changedata(item.getOverseer_img_url()),decoration_older_head);
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
            }else if (ChangeString.changedata(item.getExecutor_type()).equals("3")){
                decoration_older_type.setText("设计师");
                decoration_older_name.setText(ChangeString.changedata(item.getDesigner_Name()));
                loader.displayImage(ChangeString.changedata(item.getDesigner_img_url()),decoration_older_head);
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
            }

            // This second pass compares the numeric executor type. Every type other than 1 and 2,
            // including 3, falls into the last branch.
            if (item.getExecutor_type()==1){
                decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                // For foreman orders, stage id 1 gives the pending-booking status; any other stage
                // gives the booked status.
                if (item.getStage_id()==1){
                    decoration_older_status.setText("预约中");
                }else {
                    decoration_older_status.setText("预约成功");
                }
                // The payment code picks the action label. For example, code "2" gives the
                // first-payment-paid text, and an unmatched code gives the pay-deposit prompt.
                if (ChangeString.changedata(item.getIs_payment()).equals("1")){
                    decoration_older_coder.setText("已付定金");
                }else if (ChangeString.changedata(item.getIs_payment()).equals("2")){
                    decoration_older_coder.setText("已付首金");
                }else if (ChangeString.changedata(item.getIs_payment()).equals("3")){
                    decoration_older_coder.setText("已付中金");
                }else if (ChangeString.changedata(item.getIs_payment()).equals("4")){
                    // Payment code "4" at stage 23 shows completed when is_end is "true" and the
                    // review prompt otherwise. At any other stage it shows the final-payment-paid
                    // text.
                    if (ChangeString.changedata(item.getStage_id())
                            .equals("23")){
                        if (ChangeString.changedata(item.getIs_end()).equals("true")){
                            decoration_older_coder.setText("已竣工");
                        }else {
                            decoration_older_coder.setText("评价");
                        }
                    }else {
                        decoration_older_coder.setText("已付尾金");
                    }
                }else {
                    decoration_older_coder.setText("支付定金");
                }
            }else if (item.getExecutor_type()==2){
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
                // Supervisor orders at stage 1 show the cancel action. Later stages show pay while
                // is_payment is empty, and otherwise show inspection or inspection-done depending
                // on is_end.
                if (item.getStage_id()==1){
                    decoration_older_coder.setText("取消");
                    decoration_older_status.setText("预约中");
                }else {
                    decoration_older_status.setText("预约成功");
                    if (TextUtils.isEmpty(ChangeString.changedata(item.getIs_payment()))){
                        decoration_older_coder.setText("付款");
                    }else {
                        if (ChangeString.changedata(item.getIs_end()).equals("true")){
                            decoration_older_coder.setText("验收完成");
                        }else {
                            decoration_older_coder.setText("验收");
                        }
                    }
                }
            }else {
                decoration_older_content.setText(ChangeString.changedata(item.getProgess_name()));
                // For the remaining types, stage 1 shows cancel. Later stages check payment code
                // "1" with is_end to choose the final-period texts, and fall back to the
                // pay-deposit prompt.
                if (item.getStage_id()==1){
                    decoration_older_coder.setText("取消");
                    decoration_older_status.setText("预约中");
                }else {
                    decoration_older_status.setText("预约成功");
                    if (ChangeString.changedata(item.getIs_payment()).equals("1")){
                        if (ChangeString.changedata(item.getIs_end()).equals("true")){
                            decoration_older_coder.setText("已付尾期");
                        }else {
                            decoration_older_coder.setText("支付尾期");
                        }
                    }else {
                        decoration_older_coder.setText("支付定金");
                    }
                }
            }

            // A total amount of "0" means no market price yet, so the estimated amount is shown
            // instead. Any other value shows the total.
            if (!ChangeString.changedata(item.getTotal_amount()).equals("0")){
                decoration_older_price.setText("市场价（基础包） ¥："+item.getTotal_amount());
            }else{
                decoration_older_price.setText("预估价（基础包） ¥："+item.getEstimate_amount());
            }
        }
    }

    /**
     * Runs the work that requestData schedules. It holds the activity weakly and skips messages
     * once the activity is gone or finishing.
     */
    private class PreviewHandler extends Handler {

        private WeakReference<DecorationOlderActivity> ref;

        PreviewHandler(DecorationOlderActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final DecorationOlderActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                // Load the next page, unless every page counted by TOTAL_COUNTER is already in the
                // list.
                case -1:
                    int currentSize = mCurrentCounter;
                    if(currentSize < TOTAL_COUNTER) {
                        page = currentSize;
                        initData2(page,activity);
                    }

                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                // No network: end the refresh animation, redraw, and install a reload action.
                case -3:
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            // Reload goes back through requestData, so the network check repeats
                            // after the delay.
                            requestData();
                        }
                    });
                    break;
            }
        }

    }


    /**
     * Highlights the tapped tab, sets its type, requests page 0 and rebuilds the list so rows from
     * the other tab are not kept.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.decoration_older_all:
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                if (mDataAdapter != null) {
                    // Empties the old adapter's list before initRecycle replaces the adapter.
                    mDataAdapter.getDataList().clear();
                }
                type="0";
                page=0;
                initData2(page,this);
                initRecycle();
                break;
            case R.id.decoration_older_same:
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                type="1";
                page=0;
                initData2(page,this);
                if (mDataAdapter != null) {
                    mDataAdapter.getDataList().clear();
                }
                initRecycle();
                break;
        }
    }

    /**
     * Decides, off the main thread, whether to fetch or to show the network error, then reports
     * back through mHandler: -1 to fetch, -3 for no network.
     */
    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Waits one second before checking the network. An interrupt only prints the
                    // trace and the check still runs.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if(NetworkUtils.isNetAvailable(DecorationOlderActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }


        }.start();
    }

    /**
     * Requests page page1 for the current type. The activity argument is used for addItems and
     * mRecyclerView inside the callback.
     */
    private void initData2(int page1,final DecorationOlderActivity activity) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                newFormanListOrderModel = (NewFormanListOrderModel) o;
                // The page count is updated from every response, including ones whose code is not
                // 0.
                TOTAL_COUNTER= Integer.valueOf(newFormanListOrderModel.getPageCount());
                if (o.toString().length() != 0) {
                    if (newFormanListOrderModel.getCode() == 0) {
                        //有数据
                        if (mDataAdapter == null) {
                            // Only a success that arrives while no adapter exists builds the list;
                            // later successes append to the existing adapter.
                            initRecycle();
                        }
                        nodata.setVisibility(View.GONE);
                        dataBeen.clear();
                        // The field now refers to the server's list object itself, so the clear()
                        // on the next response empties that list.
                        dataBeen = newFormanListOrderModel.getOrder_list();
                        activity.addItems(dataBeen);
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    } else {
                        // Any non-zero code shows the no-data image and hides the list when it
                        // exists.
                        nodata.setVisibility(View.VISIBLE);
                        if (mRecyclerView != null) {
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        // Sends the stored user id, the requested page as text and the tab type. The
        // ProgressSubscriber is tied to this activity as its context.
        HttpManager1.getInstance().getRenovationOrderListMessage(new ProgressSubscriber(subscriberOnnextListener1, this), userid,page1+"",type);
    }

    /**
     * Returning to this screen reloads page 0 and rebuilds the list, so changes made in a detail
     * screen show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData2(0,this);
        initRecycle();
    }
}
