/*
 * Shows the signed-in user's foreman orders as a paged pull-to-refresh list, filtered by five
 * status tabs. onCreate reads the user id from shared preferences and the title and type from the
 * launching intent, then builds the tab views and the list. The list's refresh and load-more
 * callbacks call requestData, a background thread that posts a code to PreviewHandler, and the
 * handler calls initData2 to fetch the next page. initData2 sends the user id, page index and
 * status through HttpManager1, and on success appends the page through addItems, which counts
 * loaded pages in mCurrentCounter against the server's page total in TOTAL_COUNTER. Tapping a tab
 * resets to page 0 and rebuilds the list; tapping an order opens ForemanOlderDetailActivity.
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

/** 工长的订单
 */
public class ForemanOlderInformationActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back_bt,decoration_older_all, decoration_older_same, decoration_older_middle, decoration_older_finish, decoration_older_end;
    private TextView decoration_older_all_content, decoration_older_same_content, decoration_older_middle_content, decoration_older_finish_content, decoration_older_end_content;
    TextView title;
    private ImageView nodata;
    /**
     * Page size passed to refreshComplete; the request itself sends only a page index, not this
     * count.
     */
    private static final int REQUEST_COUNT = 10; //每次请求的条数
    /**
     * Number of pages appended since the last refresh, and the page index the next load asks for.
     * It is reset to 0 in onRefresh and incremented in addItems; being static, it is shared by all
     * instances of this activity.
     */
    private static int mCurrentCounter=0;
    /**
     * Page total from the last response. It starts at 1, so the first load-more check (0 < 1)
     * passes before any response has arrived.
     */
    private static int TOTAL_COUNTER=1;   //总加载的页数
    /**
     * page is only ever 0 in the shown code; pages after the first use mCurrentCounter instead.
     */
    int  page = 0 ,sum = 0;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Created at field initialisation, so it is bound to the thread that builds the activity and
     * runs its messages there.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;
    /**
     * Last page of orders received; each successful response replaces it.
     */
    private List<NewFormanListOrderModel.OrderListBean> orderListBeen;
    /**
     * Replaced in onCreate by the intent's "type" extra, which is null if the extra is absent.
     */
    private String type="1";
    /**
     * Status filter sent with every request: "0" to "4" for the five tabs in onClick order, "0"
     * (the all tab) at start.
     */
    private String status="0";   //订单状态值
    /**
     * Default value; onCreate replaces it with the "userid" stored in shared preferences, or ""
     * when none is stored.
     */
    String userid="08f78f19-6714-44b7-9985-16dce03b3ddb";
    NewFormanListOrderModel newFormanListOrderModel;
    SharedPreferences  sharedPreferences;   //数据存储
    MyApplication application;  //全局application
    /**
     * Callback for the most recent request; each initData2 call replaces it.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    Intent intent;
    /**
     * Screen title taken from the intent's "title" extra and shown by initview.
     */
    String title1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // requestFeature has to be called before setContentView, which is why the window is set up
        // first.
        window.requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        // On Lollipop and later, lets content draw behind the status and navigation bars and makes
        // both bars fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
        }
        setContentView(R.layout.activity_foreman_older_information);
        // This instance is used only to obtain the shared preferences below.
        application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(ForemanOlderInformationActivity.this);
        // Must run before any initData2 call, since every request sends userid.
        userid=sharedPreferences.getString("userid","");
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        orderListBeen=new ArrayList<>();
        intent=getIntent();
        title1=intent.getStringExtra("title");
        type=intent.getStringExtra("type");
        initview();
    // The first page request goes out before initRecycle; initRecycle then calls refresh(), which
    // starts the refresh path through requestData as well.
    initData2(page, this);
        initRecycle();
    }

    public void initview() {
        back_bt= (LinearLayout) findViewById(R.id.back_bt);
        // The title view's id comes from the list library's R class, not the app's.
        title= (TextView) findViewById(com.github.jdsjlzx.R.id.title);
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
      nodata= (ImageView) findViewById(R.id.nodata) ;
        // Highlights the all tab at start, matching the initial status "0".
        decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));

        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All five tabs share this activity's onClick, which tells them apart by view id.
        decoration_older_all.setOnClickListener(this);
        decoration_older_same.setOnClickListener(this);
        decoration_older_middle.setOnClickListener(this);
        decoration_older_finish.setOnClickListener(this);
        decoration_older_end.setOnClickListener(this);

    }

    /**
     * Called from onCreate, from every tab tap and from onRestart; each call makes a new adapter
     * and new listeners, so rows from the previous list are dropped.
     */
    private void initRecycle(){
        mRecyclerView= (LRecyclerView) findViewById(R.id.list);
        mDataAdapter=new DataAdapter(this);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A one-column staggered grid behaves as a plain vertical list; GAP_HANDLING_NONE stops it
        // from moving items to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                    // Resetting the counter makes the next request ask for page index 0 again, and
                    // clearing the adapter stops refreshed rows from being appended to the old
                    // ones.
                    mCurrentCounter = 0;
                    mDataAdapter.clear();
                    requestData();

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with a page total of 3, load-more fetches page indexes 1 and 2; once
                // three pages have been added the counter equals 3 and the footer shows no more
                // data.
                if (mCurrentCounter < TOTAL_COUNTER) {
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
                Intent intent = new Intent(ForemanOlderInformationActivity.this, ForemanOlderDetailActivity.class);
                // position indexes the adapter's data list; the detail screen gets the order
                // number under "ordlerid" and the stage id as a string under "stageNo".
                intent.putExtra("ordlerid", mDataAdapter.getDataList().get(position).getOrder_no());
                intent.putExtra("stageNo",""+mDataAdapter.getDataList().get(position).getStage_id());
                startActivity(intent);
            }
        });
        // Starts a refresh, which runs the onRefresh listener set above and loads the first page.
        mRecyclerView.refresh();
    }

    /**
     * Fills one row per order from ListBaseAdapter's mDataList, using the
     * foremanolderinfo_older_item layout.
     */
    private class DataAdapter extends ListBaseAdapter<NewFormanListOrderModel.OrderListBean>{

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

            // mDataList is the list that addAll and clear act on, so position matches the order of
            // appended pages.
            NewFormanListOrderModel.OrderListBean item = mDataList.get(position);
            CircleImageView decoration_older_head=holder.getView(R.id.decoration_older_head);
            TextView decoration_older_place=holder.getView(R.id.decoration_older_place);
            ImageView decoration_older_pic=holder.getView(R.id.decoration_older_pic);
            TextView decoration_older_type=holder.getView(R.id.decoration_older_type);
            TextView decoration_older_name=holder.getView(R.id.decoration_older_name);
            TextView decoration_older_status=holder.getView(R.id.decoration_older_status);
            TextView decoration_older_content=holder.getView(R.id.decoration_older_content);
            TextView decoration_older_coder=holder.getView(R.id.decoration_older_coder);
            TextView decoration_older_price=holder.getView(R.id.decoration_older_price);
            TextView decoration_older_money=holder.getView(R.id.decoration_older_money);

            // Each text field passes through ChangeString.changedata before it is shown or
            // compared.
            decoration_older_place.setText(ChangeString.changedata(item.getHouse_name()));      //小区名
            decoration_older_name.setText(ChangeString.changedata(item.getUser_name()));        //业主名
            decoration_older_status.setText(ChangeString.changedata(item.getStage_name()));
            // Picks the price label from total_amount: when it reads "0" the row shows the
            // estimated amount instead, e.g. a total of "0" with an estimate of 80000 shows
            // "预估价（基础包） ¥：80000".
            if(!ChangeString.changedata(item.getTotal_amount()).equals("0")){
                decoration_older_price.setText("市场价（基础包） ¥："+item.getTotal_amount());
            }else {
                decoration_older_price.setText("预估价（基础包） ¥："+item.getEstimate_amount());
            }

            // The stage switch runs only when the formatted stage id is not empty.
            if(!TextUtils.isEmpty(ChangeString.changedata(item.getStage_id()))){
                // Stages 1 to 23 all show the stage name in the content view; only the action
                // label in the coder view differs. Any other stage id leaves both views unchanged,
                // so a recycled row keeps its previous text.
                switch (item.getStage_id()){
                    case 1:
                         decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                         decoration_older_coder.setText("");
                        break;
                    case 2:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("确认时间");
                        break;
                    case 3:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("完成量房");
                        break;
                    case 4:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        // Uses the same total_amount test as the price line: a stage 4 order with
                        // a market price shows "上传合同", and one without shows "确认总价".
                        if(!ChangeString.changedata(item.getTotal_amount()).equals("0")){
                            decoration_older_coder.setText("上传合同");
                        }else { //确认总价
                            decoration_older_coder.setText("确认总价");
                        }
                        break;
                    case 5:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("确认时间");
                        break;
                    case 6:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("结束时间");
                        break;
                    case 7:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("确认时间");
                        break;
                    case 8:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("结束时间");
                        break;
                    case 9:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("待验收");
                        break;
                    case 10:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("确认时间");
                        break;
                    case 11:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("结束时间");
                        break;
                    case 12:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("待验收");
                        break;
                    case 13:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("确认时间");
                        break;
                    case 14:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("结束时间");
                        break;
                    case 15:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("待验收");
                        break;
                    case 16:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("确认时间");
                        break;
                    case 17:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("结束时间");
                        break;
                    case 18:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("待验收");
                        break;
                    case 19:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("确认时间");
                        break;
                    case 20:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("结束时间");
                        break;
                    case 21:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("待验收");
                        break;
                    case 22:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("");
                        break;
                    case 23:
                        decoration_older_content.setText(ChangeString.changedata(item.getStage_name()));
                        decoration_older_coder.setText("待评价");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.decoration_older_all:
                decoration_older_all_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                decoration_older_same_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_middle_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_finish_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                decoration_older_end_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                // Status codes by tab: all "0", same "1", middle "2", finish "3", end "4".
                status="0";
                page=0;
                // initData2 reads the status field, so status must be set before this call.
                initData2(page, ForemanOlderInformationActivity.this);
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
                initData2(page, ForemanOlderInformationActivity.this);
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
                initData2(page, ForemanOlderInformationActivity.this);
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
                initData2(page, ForemanOlderInformationActivity.this);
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
                initData2(page, ForemanOlderInformationActivity.this);
                initRecycle();
                break;
                default:break;
        }
    }

    /**
     * Handles the codes posted by requestData: -1 loads the next page, -2 redraws the list, -3
     * handles no network.
     */
    private class PreviewHandler extends Handler{

        /**
         * A weak reference lets a finished activity be collected while messages are still queued.
         */
        private WeakReference<ForemanOlderInformationActivity> ref;

        PreviewHandler(ForemanOlderInformationActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ForemanOlderInformationActivity activity = ref.get();
            // Drops any message that arrives after the activity is gone or closing, so no views
            // are touched on a dead screen.
            if(activity == null || activity.isFinishing()){
                return;
            }
            switch (msg.what) {
                // Network available: fetch page mCurrentCounter if more pages remain, e.g. counter
                // 1 with total 4 asks for page index 1.
                case -1:
                    int currentSize = mCurrentCounter;
                    if(currentSize < TOTAL_COUNTER){
                        // Passes the number of pages appended so far as the next page index.
                        initData2(currentSize, activity);
                    }
                    break;
                case -2:
                    // Redraws rows through the wrapping adapter, which also manages the header and
                    // footer.
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // No network: stops the refresh indicator and installs a reload callback that
                    // runs requestData again, so retrying repeats the delay and network check.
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
     * Runs the network check off the main thread and hands the result to mHandler, so any view or
     * request work happens back on the handler's thread.
     */
    private void requestData(){

        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // Waits one second before checking the network; if the sleep is interrupted,
                    // the trace is printed and the check still runs.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Posts -1 when the network is up and -3 when it is down.
                if(NetworkUtils.isNetAvailable(ForemanOlderInformationActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                }else{
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * The page parameter shadows the field, so callers choose the index: 0 from the tabs, onCreate
     * and onRestart, and mCurrentCounter from the handler.
     */
    private void initData2(int page, final ForemanOlderInformationActivity activity) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // The subscriber delivers the parsed response as an Object, so it is cast here.
                newFormanListOrderModel= (NewFormanListOrderModel) o;
                // The page total is updated before the code check, so it changes even when the
                // response reports an error.
                TOTAL_COUNTER=Integer.valueOf(newFormanListOrderModel.getPageCount());
                 if (o.toString().length()!=0){
                     // A code of 0 means success; any other code hides the list and shows the
                     // empty-state image.
                     if(newFormanListOrderModel.getCode()==0){
                         orderListBeen.clear();
                         orderListBeen=newFormanListOrderModel.getOrder_list();
                         // Appends this page and counts it, which moves the next page index
                         // forward by one.
                         activity.addItems(orderListBeen);
                         // Ends the pull-to-refresh or load-more indicator for both outcomes.
                         activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                         nodata.setVisibility(View.GONE);
                         activity.mRecyclerView.setVisibility(View.VISIBLE);
                     }else {
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                        nodata.setVisibility(View.VISIBLE);
                         activity.mRecyclerView.setVisibility(View.GONE);
                     }
                 }
            }
        };
        // Sends the user id, the page index as a string and the current status; the progress
        // subscriber delivers the response to the callback above.
        HttpManager1.getInstance().GetForemanOrderListInfoMessage(new ProgressSubscriber(subscriberOnnextListener1, ForemanOlderInformationActivity.this),userid,page+"",status);
    }

    /**
     * Counts one page per successful response, whatever its size; e.g. after two responses the
     * counter is 2 and the next load-more asks for page index 2.
     */
    private void addItems(List<NewFormanListOrderModel.OrderListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter+=1;
    }

    private void notifyDataSetChanged() {
        // Notifies the wrapping LRecyclerViewAdapter rather than mDataAdapter, so header and
        // footer positions stay consistent with the rows.
        mLRecyclerViewAdapter.notifyDataSetChanged();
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
