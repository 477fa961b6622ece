/*
 * Shows the stored user's repair orders as a paged list and lets each open order be grabbed or
 * declined. onCreate reads the user id and fetches page 1. The first successful reply builds the
 * list view; after that, refresh and load-more go through requestData, whose worker thread checks
 * the network and posts a code to PreviewHandler, which fetches the next page on the main thread.
 * Paging relies on two static counters: TOTAL_COUNTER, taken from the server's page count, and
 * mCurrentCounter, raised once per appended page. Accepting or refusing an order closes the screen
 * when the server answers with code 0.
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
import android.widget.Button;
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
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.newmodel.ExecutorOrderListModel;
import controller.newmodel.FeedBackModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForemanRepairOlderActivity extends BaseActivity
{
    /**
     * Item count handed to refreshComplete whenever a load finishes or fails for lack of network.
     */
    private static final int REQUEST_COUNT = 10;

    /**
     * Number of pages the server reports, overwritten by every list reply. Being static, it is
     * shared by all instances of this screen and keeps its value after one closes.
     */
    private static int TOTAL_COUNTER = 1;

    /**
     * Pages appended so far: reset to 0 on pull-to-refresh and raised by one in addItems. The next
     * page requested is this value plus one, and load-more stops once it reaches TOTAL_COUNTER.
     * Static like TOTAL_COUNTER.
     */
    private static int mCurrentCounter = 1;

    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;

    /**
     * Created during field initialisation, so it is bound to the looper of the main thread that
     * builds the activity; requestData's worker thread posts to it.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private LinearLayout back_bt;

    Intent intent;
    /**
     * Holds the latest page from the server; it starts as an empty synchronized list and is
     * replaced by each reply's list.
     */
    private List<ExecutorOrderListModel.OrderListBean> orderListBeans;
    /**
     * Reused for every request. Each ProgressSubscriber receives the listener at construction, so
     * replacing this field does not redirect a request already sent.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    private ExecutorOrderListModel executorOrderListModel;
    MyApplication application;
    SharedPreferences sharedPreferences;
    private ImageView nodata;
    TextView title;

    String userid = "";
    /**
     * Page number of the latest list request; it starts at 1 and is set by the handler before each
     * further fetch.
     */
    int page = 1;
    int sum =0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From Lollipop on, content is laid out behind the status and navigation bars, and both
        // bars are drawn transparent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
      //设置导航栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_love);

        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        // Empty when no user id is stored; AcceptOrder and RefuseOrder then send nothing.
        userid = sharedPreferences.getString("userid", "");

        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT,true);
        orderListBeans = Collections.synchronizedList(new ArrayList<ExecutorOrderListModel.OrderListBean> ());
        intent=getIntent();
        initview();

        // The list view is only built once this first request succeeds; see
        // GetRepairOrderListMessage.
        GetRepairOrderListMessage(page,this);
    }


    public void initview( ) {
        back_bt=(LinearLayout)findViewById(R.id.back_bt);
        // The title view is looked up by an id from the LRecyclerView library's resources rather
        // than the app's own R.
        title=(TextView)findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("报修订单");
        nodata=(ImageView)findViewById(R.id.nodata);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called from the first successful list reply, guarded by the null check there. Wires the list
     * to DataAdapter through LRecyclerViewAdapter and installs refresh, load-more and item-click
     * handling.
     */
    private void initRecycle()
    {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // One span in vertical orientation gives a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A refresh restarts paging: the shown items are cleared, and with the counter at
                // 0 the handler will request page 1.
                mCurrentCounter=0;
                mDataAdapter.clear();
                requestData();
            }
        });


        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Example: with TOTAL_COUNTER 3 and two pages appended, page 3 is fetched; at 3 of
                // 3 the list is marked as having no more.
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
                Intent intent=new Intent(ForemanRepairOlderActivity.this,RepairDetailActivity.class);
                // Opens the detail screen, passing the tapped item's order number under the key
                // "ordlerid".
                intent.putExtra("ordlerid",mDataAdapter.getDataList().get(position).getOrder_no());
                startActivity(intent);
            }
        });

        // Starts a refresh on the list as soon as it is set up.
        mRecyclerView.refresh();
    }
    private void addItems(List<ExecutorOrderListModel.OrderListBean> list)
    {
        mDataAdapter.addAll(list);
        // Counts pages, not items, so paging works whatever size each page has.
        mCurrentCounter += 1;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    // Posts -1 to the handler when the network is available, -3 otherwise
    private void requestData()
    {
        // The network check runs on a worker thread after a one-second pause. The actual fetch
        // happens later on the main thread, when the handler receives -1.
        new Thread()
        {
            @Override
            public void run()
            {
                super.run();

                try
                {
                    Thread.sleep(1000);
                } catch (InterruptedException e)
                {
                    // An interrupted sleep is only logged; the network check still runs.
                    e.printStackTrace();
                }
                Boolean isNetAvailable = NetworkUtils.isNetAvailable(ForemanRepairOlderActivity.this);
                if(isNetAvailable){
                    mHandler.sendEmptyMessage(-1);
                }else{
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * 抢单
     */
    private void AcceptOrder(String orderid) {
        // Here code 0 means success, whereas a list reply counts as success on code 1. Either way
        // the server message is shown as a toast, and on success the screen closes.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                FeedBackModel feedBackModel = (FeedBackModel) o;
                if (feedBackModel.getCode() == 0) {
                    Util.t(feedBackModel.getMsg());
                    finish();
                } else {
                    Util.t(feedBackModel.getMsg());
                }
            }
        };
        // Without a stored user id the request is skipped silently.
        if(userid.length()>0){
            HttpManager1.getInstance().AcceptOrder(new ProgressSubscriber( subscriberOnnextListener1,this),orderid);

        }
    }
    /**
     *不抢单
     */
    private void RefuseOrder(String orderid) {
        // Same handling as AcceptOrder: the server message is shown, and the screen closes on code
        // 0.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                FeedBackModel feedBackModel = (FeedBackModel) o;
                if (feedBackModel.getCode() == 0) {
                    Util.t(feedBackModel.getMsg());
                    finish();
                } else {
                    Util.t(feedBackModel.getMsg());

                }
            }
        };
        if(userid.length()>0){
            HttpManager1.getInstance().RefuseOrder(new ProgressSubscriber( subscriberOnnextListener1,this),orderid);

        }
    }




    /**
     * Binds one order per row from mDataList, which addItems fills page by page.
     */
    private class DataAdapter extends ListBaseAdapter<ExecutorOrderListModel.OrderListBean>
    {

        private ImageLoader loader=ImageLoader.getInstance();

        public DataAdapter(Context context)
        {
            super(context);
        }

        @Override
        public int getLayoutId()
        {
            return  R.layout.repair_older_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position)
        {
            ExecutorOrderListModel.OrderListBean item = mDataList.get(position);
            CircleImageView head=(CircleImageView)holder.getView(R.id.decoration_older_head);
            TextView decoration_older_place=(TextView) holder.getView(R.id.decoration_older_place);
            ImageView pic=(ImageView)holder.getView(R.id.decoration_older_pic);
            TextView decoration_older_type=(TextView) holder.getView(R.id.decoration_older_type);
            TextView name=(TextView) holder.getView(R.id.decoration_older_name);
            TextView decoration_older_status=(TextView) holder.getView(R.id.decoration_older_status);
            TextView decoration_older_price=(TextView) holder.getView(R.id.decoration_older_price);
            Button decoration_older_status2=(Button) holder.getView(R.id.decoration_older_status2);
            Button decoration_older_status1=(Button) holder.getView(R.id.decoration_older_status1);
            LinearLayout button_layout=(LinearLayout) holder.getView(R.id.button_layout);

            //报修地址
            ChangeString changeString=new ChangeString();
            // Each field is passed through ChangeString.changedata before being shown, with a
            // fresh ChangeString made for each field.
            decoration_older_place.setText(changeString.changedata(item.getHouse_name()));

            changeString=new ChangeString();
            String user_name=changeString.changedata(item.getUser_name());
            changeString=new ChangeString();
            // Despite its id, this view shows the contact name and phone number separated by a
            // tab.
            decoration_older_price.setText(user_name+"\t"+changeString.changedata(item.getUser_phone()));

            //报修时间
            changeString=new ChangeString();
            decoration_older_type.setText("报修时间："+changeString.changedata(item.getCreate_time()));

            //判断是否抢单
            changeString=new ChangeString();
            // The grab and decline buttons show only when is_end reads exactly "true"; any other
            // value hides them and shows the status text 订单已抢 (order already taken) instead.
            if(changeString.changedata(item.getIs_end()).equals("true")){
                button_layout.setVisibility(View.VISIBLE);
                decoration_older_status.setVisibility(View.GONE);

                decoration_older_status2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ChangeString changeString = new ChangeString();
                        // The order number is read from mDataList at click time, using the
                        // position captured when the row was bound.
                        RefuseOrder(changeString.changedata(mDataList.get(position).getOrder_no()));
                    }
                });
                decoration_older_status1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChangeString changeString = new ChangeString();
                        AcceptOrder(changeString.changedata(mDataList.get(position).getOrder_no()));
                    }
                });
            }else{
                button_layout.setVisibility(View.GONE);
                decoration_older_status.setVisibility(View.VISIBLE);
                decoration_older_status.setText("订单已抢");

            }
        }
    }

    private class PreviewHandler extends Handler
    {

        /**
         * A weak reference, so a message arriving after the activity is gone does nothing; the
         * check below also drops messages once the activity is finishing.
         */
        private WeakReference<ForemanRepairOlderActivity> ref;

        PreviewHandler(ForemanRepairOlderActivity activity)
        {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            ForemanRepairOlderActivity activity = ref.get();
            if (activity == null || activity.isFinishing())
            {
                return;
            }
            switch (msg.what)
            {


                case -1:
                {

                    // -1 comes from requestData when the network is up. Example: after a refresh
                    // the counter is 0, so page 1 is requested; once a page is appended it is 1,
                    // and page 2 follows. Nothing is fetched once all TOTAL_COUNTER pages are in.
                    int currentSize = mCurrentCounter;
                    if(currentSize < TOTAL_COUNTER){
                        page = currentSize + 1;
                        GetRepairOrderListMessage(page,activity);
                    }
                }
                break;
                // Redraws the list without fetching anything.
                case -2:
                    activity.notifyDataSetChanged();
                    break;

                // -3 means no network: the pending refresh or load-more is ended, and a reload
                // hook is installed that repeats the delayed network check.
                case -3:
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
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
     * Fetches one page for the stored user. The reply's page count replaces TOTAL_COUNTER before
     * the code is checked, so even a failed reply changes it.
     */
    private void GetRepairOrderListMessage(int page,ForemanRepairOlderActivity activity) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                executorOrderListModel = (ExecutorOrderListModel) o;
                TOTAL_COUNTER=Integer.valueOf(executorOrderListModel.getPageCount());
                // Only replies whose string form is non-empty are handled. Code 1 appends the
                // page, building the list on the first success; any other code shows the
                // empty-state image.
                if(o.toString().length()!=0){
                    if (executorOrderListModel.getCode() == 1) {
                        // mDataAdapter stays null until the first success, so initRecycle runs
                        // only once.
                        if (mDataAdapter == null) initRecycle();
                        nodata.setVisibility(View.GONE);
                        orderListBeans.clear();
                        orderListBeans=executorOrderListModel.getOrder_list();
                        // addItems raises mCurrentCounter, which decides the next page the handler
                        // asks for.
                        activity.addItems(orderListBeans);
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }else{
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // The page number is sent as a string, together with the stored user id.
        HttpManager1.getInstance().GetRepairOrderListMessage(new ProgressSubscriber( subscriberOnnextListener1,this),userid,""+page);
    }

}
