/*
 * Pages through repair orders and lets some roles accept or refuse them. onCreate reads userid,
 * role and city from shared preferences and the title from the intent, then fetches page 0. The
 * first successful response builds the LRecyclerView in initRecycle, and its closing refresh()
 * triggers onRefresh → requestData. requestData waits one second on a background thread, checks
 * the network and posts -1 or -3 to PreviewHandler on the main thread; -1 fetches page
 * mCurrentCounter while it is below TOTAL_COUNTER. Each successful page is appended by addItems,
 * which advances mCurrentCounter.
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
import controller.newmodel.FeedBackModel;
import controller.newmodel.RepairListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RepairListActivity extends BaseActivity{
    /**
     * Page size passed to refreshComplete each time a load finishes.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Both counters are static, so every instance of this activity shares them and they outlive a
     * recreated activity; TOTAL_COUNTER is overwritten by each response's page count.
     */
    private static int TOTAL_COUNTER = 1;
    private static int mCurrentCounter = 1;
    private LinearLayout back_bt;
    TextView title;
    String title1;
    Intent intent;
    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid="";
    int page=0;
    int sum=0;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private List<RepairListModel.OrderListBean> orderListBeen;
    private ImageView nodata;
    private RepairListModel repairListModel;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * These defaults are replaced in onCreate. A missing preference becomes "", which matches
     * neither "4" nor "1", so rows open OrderTakingActivity and the accept/refuse buttons stay
     * hidden.
     */
    String role="4";
    String city="太原市";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_repair_list);
        application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(this);
        userid=sharedPreferences.getString("userid","");
        role=sharedPreferences.getString("role","");
        SharedPreferences sharedPreferences1=getSharedPreferences("city", Context.MODE_PRIVATE);
        city=sharedPreferences1.getString("cityname","");
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // Starting value only; the first successful response points this field at that response's
        // own list.
        orderListBeen= Collections.synchronizedList(new ArrayList<RepairListModel.OrderListBean>());
        intent=getIntent();
        title1=intent.getStringExtra("title");
        initview();
        // Page 0 is fetched before any RecyclerView exists; the response listener creates it on
        // the first success.
        GetRepairListMessage(page, RepairListActivity.this);
    }
    public void initview(){
        back_bt=(LinearLayout)findViewById(R.id.back_bt);
        // The title view is looked up with the LRecyclerView library's R id, not the app's.
        title=(TextView)findViewById(com.github.jdsjlzx.R.id.title);
        title.setText(title1);
        nodata=(ImageView)findViewById(R.id.nodata);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Called on the first successful list response. It builds the adapter and listeners and ends
     * by starting a refresh.
     */
    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at 0 and empties the adapter before requesting again.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Worked example with a page count of 3: after a refresh the counter is 0, and the
                // pages 0, 1 and 2 each raise it by one. Once it reaches 3, 3 < 3 fails and
                // setNoMore ends loading.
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
                // Role "4" opens the detail screen with the "ordlerid" key that
                // RepairDetailActivity reads; every other role opens OrderTakingActivity with the
                // same key.
                if(role.equals("4")){
                Intent intent1=new Intent(RepairListActivity.this,RepairDetailActivity.class);
                intent1.putExtra("ordlerid",new ChangeString().changedata(mDataAdapter.getDataList().get(position).getId()));
                startActivity(intent1);
                }else {
                    Intent intent=new Intent(RepairListActivity.this,OrderTakingActivity.class);
                    intent.putExtra("ordlerid",new ChangeString().changedata(mDataAdapter.getDataList().get(position).getId()));
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.refresh();
    }

    private void addItems(List<RepairListModel.OrderListBean> list) {
        mDataAdapter.addAll(list);
        // The counter is the next page number to request, so it moves only when a page's items are
        // actually added.
        mCurrentCounter += 1;
    }
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    /**
     * Runs the one-second wait and the network check off the main thread, then hands the result to
     * mHandler. -1 means connected and -3 means no network, so the request and any view work
     * happen back on the main thread.
     */
    private void requestData() {
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (NetworkUtils.isNetAvailable(RepairListActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }
    /**
     * The request is sent only when a userid was stored. On code 0 the server message is shown and
     * this screen closes; otherwise the message is shown and the list stays open. RefuseOrder
     * follows the same flow against its own endpoint.
     */
    private void AcceptOrder(String orderid){
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                FeedBackModel feedBackModel=(FeedBackModel)o;
                if(feedBackModel.getCode()==0){
                    Util.t(feedBackModel.getMsg());
                    finish();
                }else{
                    Util.t(feedBackModel.getMsg());
                }
            }
        };
        if(userid.length()>0){
            HttpManager1.getInstance().AcceptOrder(new ProgressSubscriber<>
                            (subscriberOnnextListener1, RepairListActivity.this),
             orderid);
        }
    }
    private void RefuseOrder(String orderid){
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                FeedBackModel feedBackModel=(FeedBackModel)o;
                if(feedBackModel.getCode()==0){
                    Util.t(feedBackModel.getMsg());
                    finish();
                }else{
                    Util.t(feedBackModel.getMsg());
                }
            }
        };
        if(userid.length()>0){
            HttpManager1.getInstance().RefuseOrder(new ProgressSubscriber<>
                            (subscriberOnnextListener1, RepairListActivity.this),
                    orderid);
        }
    }
    /**
     * Shared by the first load and by every paged load. repairListActivity is the instance whose
     * counter and RecyclerView are updated; the page number is sent as a string.
     */
    private void GetRepairListMessage(int pageNo,final RepairListActivity repairListActivity){
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                repairListModel=(RepairListModel)o;
                // The page count is parsed before the code is checked, so every response resets
                // TOTAL_COUNTER; a non-numeric value makes Integer.valueOf throw
                // NumberFormatException.
                TOTAL_COUNTER=Integer.valueOf(repairListModel.getPageCount());
                if(o.toString().length()!=0){
                    if(repairListModel.getCode()==0){
                        // initRecycle runs only on the first successful response, because
                        // afterwards mRecyclerView is no longer null.
                        if(mRecyclerView==null){
                            initRecycle();
                        }
                        nodata.setVisibility(View.GONE);
                        orderListBeen.clear();
                        orderListBeen=repairListModel.getOrder_list();
                        repairListActivity.addItems(orderListBeen);
                        // Ends the refresh or load-more indicator with REQUEST_COUNT as the page
                        // size.
                        repairListActivity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }else{
                        nodata.setVisibility(View.VISIBLE);
                        // A failed first load has no RecyclerView yet, so only the empty-state
                        // image is shown.
                        if(repairListActivity.mRecyclerView!=null){
                            repairListActivity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }
                    }

                }

            }
        };
        HttpManager1.getInstance().GetRepairListMessage(new ProgressSubscriber<>
                        (subscriberOnnextListener1, RepairListActivity.this),
        pageNo+"");
    }
    /**
     * Binds one order per row; the accept and refuse buttons appear only for role "1".
     */
    private class DataAdapter extends ListBaseAdapter<RepairListModel.OrderListBean> {
        private ImageLoader loader;
        public DataAdapter(Context context) {
            super(context);
            loader = ImageLoader.getInstance();
        }

        @Override
        public int getLayoutId() {
            return R.layout.repair_older_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            RepairListModel.OrderListBean item = mDataList.get(position);
            CircleImageView decoration_older_head = (CircleImageView) holder.getView(R.id.decoration_older_head);
            TextView decoration_older_place = (TextView) holder.getView(R.id.decoration_older_place);
            ImageView decoration_older_pic = (ImageView) holder.getView(R.id.decoration_older_pic);
            TextView decoration_older_type = (TextView) holder.getView(R.id.decoration_older_type);
            TextView decoration_older_name = (TextView) holder.getView(R.id.decoration_older_name);
            TextView decoration_older_status = (TextView) holder.getView(R.id.decoration_older_status);
            TextView decoration_older_price = (TextView) holder.getView(R.id.decoration_older_price);
            Button decoration_older_status2 = (Button) holder.getView(R.id.decoration_older_status2);
            Button decoration_older_status1 = (Button) holder.getView(R.id.decoration_older_status1);
            LinearLayout button_layout = (LinearLayout) holder.getView(R.id.button_layout);
            decoration_older_place.setText(new ChangeString().changedata(item.getHouse_name()));
            decoration_older_price.setText((new ChangeString().changedata(item.getOwner_name())
            +"\t"+new ChangeString().changedata(item.getOwner_phone())));
            decoration_older_type.setText("报修时间："+ new ChangeString().changedata(item.getTime()));
            if(role.equals("1")){
                // is_use "true" shows the accept/refuse buttons and hides the status text; any
                // other value hides the buttons and shows a fixed status label instead.
                if(new ChangeString().changedata(item.isIs_use()).equals("true")){
                    button_layout.setVisibility(View.VISIBLE);
                decoration_older_status.setVisibility(View.GONE);
                decoration_older_status2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's id is read from mDataList at click time, using the position
                        // the row was bound with.
                        RefuseOrder(new ChangeString().changedata(mDataList.get(position).getId()));
                    }
                });
                decoration_older_status1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AcceptOrder(new ChangeString().changedata(mDataList.get(position).getId()));
                    }
                });}else{
                    button_layout.setVisibility(View.GONE);
                    decoration_older_status.setVisibility(View.VISIBLE);
                    decoration_older_status.setText("订单已抢");
                }
            }else{
                // For roles other than "1" the two buttons are hidden individually, and
                // button_layout's visibility is left unchanged.
                decoration_older_status2.setVisibility(View.GONE);
                decoration_older_status1.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Created during activity construction, so it is bound to the main thread's Looper and runs
     * the background thread's results there.
     */
    private class PreviewHandler extends Handler {

        private WeakReference<RepairListActivity> ref;

        PreviewHandler(RepairListActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RepairListActivity activity = ref.get();
            // Messages that arrive after the activity is collected or finishing are dropped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1:
                    int currentSize = mCurrentCounter;
                    // A -1 message fetches the next page only while pages remain, so a late
                    // message after the last page does nothing.
                    if (currentSize < TOTAL_COUNTER) {
                        GetRepairListMessage(mCurrentCounter,activity);
                    }
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // requestData is only reached from listeners set in initRecycle, so
                    // mRecyclerView is non-null here. The reload listener retries the whole
                    // wait-and-check cycle.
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
}
