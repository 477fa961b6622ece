/*
 * Shows the user's entries from getMyLovingMessage in a paged LRecyclerView. onCreate reads userid
 * and the title extra, then initData1 fetches page 1 to learn the total page count and status; on
 * success initRecycle builds the list and starts a refresh. Refresh and load-more both call
 * requestData, which waits on a background thread, checks the network and posts -1 or -3 to
 * PreviewHandler. On -1 the handler calls initData2 to fetch the next page and append it. The
 * static counters mCurrentCounter and TOTAL_COUNTER carry paging state between the listeners, the
 * handler and the callbacks.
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
import android.widget.GridView;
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
import controller.model.MyLovingModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChangeHouseActivity extends BaseActivity {
    LinearLayout back_bt;
    TextView title;
    String title1;
    Intent intent;
    MyApplication application;
    SharedPreferences sharedPreferences;
    private ImageView nodata;
    private SubscriberOnnextListener subscriberOnnextListener1;

    String userid = "";
    /**
     * Only initData1 sends this value; initData2 asks for mCurrentCounter + 1 instead.
     */
    int page = 1;
    int sum = 0;



    private MyLovingModel myLovingModel;
    private List<MyLovingModel.DataBean> dataBeen;


    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;


    /**
     * Created on the main thread during construction, so its messages are handled on the main
     * thread. It holds the activity only weakly.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    private boolean isRefresh = false;

    /**
     * The count passed to refreshComplete whenever a load ends.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Static, so it outlives this activity instance. Each response overwrites it with the server's
     * total page count.
     */
    private static int  TOTAL_COUNTER = 1;
    /**
     * The number of pages loaded so far. A refresh resets it to 0 and each appended batch adds 1.
     */
    private static int  mCurrentCounter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_change_house);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid","");
        StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT,true);

        dataBeen = new ArrayList<>();
        intent = getIntent();
        title1 = intent.getStringExtra("title");

        initview();

        initData1(page);

    }

    public void initview(){
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        nodata = (ImageView) findViewById(R.id.nodata);
        title.setText(title1);

        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Runs off the main thread so the one-second sleep does not block the UI. Results go back
     * through mHandler, because views may only be touched on the main thread.
     */
    private void requestData() {
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    // If the sleep is interrupted, the trace is printed and the network check
                    // still runs.
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (NetworkUtils.isNetAvailable(ChangeHouseActivity.this)) {

                    // -1 means the network is up and the next page should be fetched; -3 means it
                    // is down.
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }

        }.start();
    }


    private void addItems(List<MyLovingModel.DataBean> datalist) {
        mDataAdapter.addAll(datalist);
        // Counts one page per batch, whatever the batch size.
        mCurrentCounter += 1;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    private void initRecycle(){

        mRecyclerView = (LRecyclerView) findViewById(R.id.list);

        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);


        // A single-column staggered grid acts as a vertical list. GAP_HANDLING_NONE stops items
        // from being moved to fill gaps.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 and clearing the adapter makes the next -1 request page 0+1 = 1.
                // Trace: page 1 loads and the counter becomes 1; with TOTAL_COUNTER 3, load-more
                // fetches pages 2 and 3; then 3 < 3 fails and setNoMore is called.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });


        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    requestData();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // Starts the first load through the refresh listener above.
        mRecyclerView.refresh();
    }


    private class PreviewHandler extends Handler {

        private WeakReference<ChangeHouseActivity> ref;

        PreviewHandler(ChangeHouseActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChangeHouseActivity activity = ref.get();
            // Messages that arrive after the activity is gone or finishing are dropped, so no
            // views of a dead screen are touched.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1:
                    // When every page is already loaded, nothing is requested.
                    if(mCurrentCounter < TOTAL_COUNTER){
                        initData2(page,activity);
                    }
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // -3 ends the loading state and registers a reload action that retries
                    // requestData when the user asks.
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


    private void initData1(int pageNumber){

        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {

                myLovingModel = (MyLovingModel) o;
                // Parsed before the status check, so even a failed response updates the total. A
                // non-numeric totalPage makes Integer.valueOf throw NumberFormatException.
                TOTAL_COUNTER = Integer.valueOf(myLovingModel.getTotalPage());

                if (myLovingModel.getStatus().equals("success")){
                    // The recycler is only set up on success; otherwise the no-data image stays
                    // visible and no paging starts.
                    initRecycle();
                    nodata.setVisibility(View.GONE);

                }else {
                    nodata.setVisibility(View.VISIBLE);

                }

            }
        };
        HttpManager1.getInstance().getMyLovingMessage(new ProgressSubscriber(
                subscriberOnnextListener1,ChangeHouseActivity.this),userid,page+"");
    }


    private void initData2(int pageNumber,final ChangeHouseActivity activity){

        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {

                myLovingModel = (MyLovingModel) o;
                TOTAL_COUNTER = Integer.valueOf(myLovingModel.getTotalPage());
                if (o.toString().length() != 0){
                    if (myLovingModel.getStatus().equals("success")){
                        dataBeen.clear();
                        // The response's list replaces the field, and addItems appends it to the
                        // adapter and advances the page counter.
                        dataBeen = myLovingModel.getData();
                        activity.addItems(dataBeen);
                        // Ends the pull-to-refresh or load-more indicator, so a later load can
                        // start.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }
                }

            }
        };
        HttpManager1.getInstance().getMyLovingMessage(new ProgressSubscriber(
                subscriberOnnextListener1,ChangeHouseActivity.this),userid,(mCurrentCounter + 1)+"");
    }


    private class DataAdapter extends ListBaseAdapter<MyLovingModel.DataBean> {

        private ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.change_house_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {

            // mDataList is the list held by ListBaseAdapter and filled by addAll in addItems;
            // position indexes it directly.
            final MyLovingModel.DataBean storeBeen = mDataList.get(position);


            TextView change_house_item_time = (TextView) holder.getView(R.id.change_house_item_time);
            TextView change_house_item_title = (TextView) holder.getView(R.id.change_house_item_title);
            GridView change_house_item_pic = (GridView) holder.getView(R.id.change_house_item_pic);


            change_house_item_time.setText(mDataList.get(position).getTime());
            change_house_item_title.setText(mDataList.get(position).getContent());
            change_house_item_time.setText(mDataList.get(position).getPhone());




        }

    }

}
