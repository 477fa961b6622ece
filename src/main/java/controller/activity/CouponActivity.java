/*
 * Shows the current user's coupons as a paged list with pull-to-refresh and load-more. onCreate
 * fetches page 1 through initData1 only to learn the total page count and whether the request
 * succeeds; on success it builds the list, whose refresh and load-more callbacks go through
 * requestData. requestData waits a second on a background thread, checks the network, and posts to
 * PreviewHandler, which on the main thread either asks initData2 for the next page or ends the
 * loading state. The static counters mCurrentCounter and TOTAL_COUNTER carry the paging position
 * between these steps.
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
import controller.model.MeCouponModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CouponActivity extends BaseActivity {
 
    private LinearLayout back_bt;
    TextView title;
    private MeCouponModel myLovingModel;
    private List<MeCouponModel.DataBean> dataBeen;
    private ImageView nodata;
    private SubscriberOnnextListener subscriberOnnextListener1;
    Intent intent;
    String title1;
    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid = "";
    /**
     * Page number used only for the first request made from onCreate.
     */
    int page=1;
    int sum=0;
    /**
     * Count handed to refreshComplete every time loading ends.
     */
    private static final int REQUEST_COUNT = 10;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Static, so these counters outlive one screen and are shared by all instances; TOTAL_COUNTER
     * is overwritten from every server reply, and mCurrentCounter counts pages added since the
     * last refresh.
     */
    private static int TOTAL_COUNTER =  1;
    private static int mCurrentCounter = 1;
    /**
     * Built during field initialisation on the main thread, so its messages are handled on the
     * main thread where views may be touched.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//无标题应用
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_coupon);
         application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(this);
        userid=sharedPreferences.getString("userid","");
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        dataBeen = Collections.synchronizedList(new ArrayList<MeCouponModel.DataBean>());
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        initview();

        initData1(page);
    }

    public  void  initview(){
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(R.id.title);
        title.setText(title1);
        nodata = (ImageView) findViewById(R.id.nodata);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }
    private void initRecycle(){
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new CouponActivity.DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // One span in vertical orientation makes a plain single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
         mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
             @Override
             public void onRefresh() {
                 // Pull-to-refresh restarts paging from zero and empties the adapter, so the
                 // handler then asks for page 1.
                 mCurrentCounter  = 0;
                 mDataAdapter.clear();
                 requestData();
             }
         });
         mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
             @Override
             public void onLoadMore() {
                 // Example: with 3 total pages, loads after a refresh fetch pages 1, 2 and 3,
                 // raising mCurrentCounter to 3; the next load-more finds 3 not below 3 and marks
                 // the list as having no more.
                 if(mCurrentCounter < TOTAL_COUNTER) {
                     requestData();
                 } else {
                     mRecyclerView.setNoMore(true);
                 }
             }
         });
        // Triggers the list's refresh so the listener above loads page 1; the reply already
        // fetched by initData1 is never put in the adapter.
        mRecyclerView.refresh();
    }


    private void addItems(List<MeCouponModel.DataBean> list) {
        mDataAdapter.addAll(list);
        // The only place the counter moves forward, so a failed page leaves it unchanged and the
        // same page is requested again on the next load.
        mCurrentCounter += 1;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void requestData() {
        // The one-second sleep and the network check run off the main thread; results return only
        // as messages to mHandler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (NetworkUtils.isNetAvailable(CouponActivity.this)) {
                    // -1 means continue loading; -3 below means no network.
                    mHandler.sendEmptyMessage(-1);
                } else {
                    //网络异常
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Holds the activity weakly and drops messages once it is gone or finishing, so a message
     * posted by the background thread does not touch a closed screen.
     */
    private class PreviewHandler extends Handler {

        private WeakReference<CouponActivity> ref;

        PreviewHandler(CouponActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CouponActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -1:
                     // Pages already loaded; the page to request is this plus one, e.g. 0 after a
                     // refresh gives page 1.
                     int currentSize = mCurrentCounter ;
                    if (currentSize < TOTAL_COUNTER)   {
                        // request the page after the ones already loaded
                        initData2(currentSize + 1,activity);
                    } else {
                        // All pages are in, so only the loading indicator is ended.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }
                    break;

                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // No network: end loading and register a reload action that runs requestData
                    // again.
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
    private void  initData1(int page){
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                myLovingModel = (MeCouponModel) o;
                // Total pages are read before the status is checked, so even a failed reply
                // updates the paging limit.
                TOTAL_COUNTER=Integer.valueOf(myLovingModel.getTotalPage());
                // The list is built only here, so it does not exist until this first request
                // succeeds; otherwise the empty-state image is shown instead.
                if (myLovingModel.getStatus().equals("success")) {
                    initRecycle();
                    nodata.setVisibility(View.GONE);
                } else {
                    nodata.setVisibility(View.VISIBLE);
                }

            }
        };


        HttpManager1.getInstance().getMeCouponMessage(new ProgressSubscriber<MeCouponModel>(subscriberOnnextListener1, CouponActivity.this),userid,"" +
                page);
    }

    private void  initData2(int page, final CouponActivity activity){
        // Replaces the shared listener field; each earlier request keeps the listener it was
        // created with.
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                myLovingModel = (MeCouponModel) o;
                TOTAL_COUNTER=Integer.valueOf(myLovingModel.getTotalPage());
                if (o.toString().length()!=0)
                {if (myLovingModel.getStatus().equals("success")) {
                    // The previous page list is emptied and then swapped for the reply's list,
                    // which addItems appends to the adapter.
                    dataBeen.clear();
                    dataBeen = myLovingModel.getData();

                    activity.addItems(dataBeen);
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                } else {
                    // A failed page still ends the loading indicator but adds nothing and leaves
                    // mCurrentCounter where it was.
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                }}


            }
        };


        HttpManager1.getInstance().getMeCouponMessage(new ProgressSubscriber<MeCouponModel>(subscriberOnnextListener1, CouponActivity.this),userid,"" +
                page);
    }


    private class DataAdapter extends ListBaseAdapter<MeCouponModel.DataBean> {
        private ImageLoader loader = ImageLoader.getInstance();


        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.coupon_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Binds one coupon: its price, description, discount note in parentheses, and end time
            // after a fixed "valid until" label.
            final MeCouponModel.DataBean item = mDataList.get(position);
            TextView voucher_price=(TextView)holder.getView(R.id.voucher_price);
            TextView voucher_des=(TextView)holder.getView(R.id.voucher_des);
            TextView voucher_visibletime=(TextView)holder.getView(R.id.voucher_visibletime);
            TextView voucher_visibleplace=(TextView)holder.getView(R.id.voucher_visibleplace);
            TextView voucher_time=(TextView)holder.getView(R.id.voucher_time);
            voucher_visibleplace.setText("("+item.getYouhui()+")");
            voucher_price.setText(item.getPrice());
            voucher_des.setText(item.getYouhuijuan());
            voucher_visibletime.setText("有效期至");
            voucher_time.setText(item.getEtime());

        }
    }
}
