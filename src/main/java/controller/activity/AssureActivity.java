/*
 * Shows a guarantee text block and a paged list of entries for the stored user. onCreate reads the
 * user id from shared preferences and the title from the intent. getAssureMessage then fills the
 * two text views, while initRecycle sets up the list and starts its first refresh. Each refresh or
 * load-more goes through requestData, which waits a second on a background thread, checks the
 * network and posts a code to PreviewHandler. On -1 the handler calls initData2 for the next page,
 * and that response appends rows and advances the static page counter.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.AssureModel;
import controller.model.MyLovingModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 公司保证列表
 */
public class AssureActivity extends BaseActivity {
    private LinearLayout back_bt;
    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid="";
    int page=1;
    int sum=0;
    Intent intent;
    private MyLovingModel myLovingModel;
    private List<MyLovingModel.DataBean> dataBeen;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private TextView assure_content;
    private TextView assure_content1;

    //下拉刷新
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;
    TextView title;
    String title1;
    /**
     * Holds the total page count reported by the server. It starts at 1 so the first request is
     * allowed before any response arrives, and initData2 overwrites it. Because it and
     * mCurrentCounter are static, they keep their values across instances of this activity within
     * the process.
     */
    private static int TOTAL_COUNTER = 1;
    private static final int REQUEST_COUNT = 10;
    /**
     * Counts the pages already loaded. The next request asks for page mCurrentCounter + 1, and
     * refresh resets the count to 0.
     */
    private static int mCurrentCounter = 1;
    AssureModel assureModel;

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
        }
        setContentView(R.layout.activity_assure);

        application = new MyApplication();
        // The user id defaults to an empty string when none has been stored, and it is sent
        // unchanged with each list request.
        sharedPreferences=application.getMotherSharedPreferences(AssureActivity.this);
        userid=sharedPreferences.getString("userid","");
        StatusBarCompat.setStatusBarColor(this,0,true);
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        initview();
        getAssureMessage();
        initRecycle();


    }



    public void initview()
    {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        assure_content = (TextView) findViewById(R.id.assure_content);
        assure_content1 = (TextView) findViewById(R.id.assure_content1);
        title.setText(title1);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initRecycle() {

        mRecyclerView =  (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // One span in vertical orientation makes the staggered grid behave as a single-column
        // list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Trace: refresh sets the counter to 0, which is below the initial total of 1, so
                // the handler requests page 1. If that response reports 3 pages, addItems moves
                // the counter to 1, and later load-more calls fetch pages 2 and 3 before setNoMore
                // is reached.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More is loaded only while fewer pages are loaded than the server reported. Once
                // the two are equal, the footer switches to its no-more state and no request is
                // made.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Starts the first load by putting the list into its refresh state.
        mRecyclerView.refresh();
    }
    private void addItems(List<MyLovingModel.DataBean> newList) {
        mDataAdapter.addAll(newList);
        // The counter advances only when a successful page arrives, so a failed request leaves the
        // next page number unchanged.
        mCurrentCounter ++;
    }
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The one-second pause runs on this worker thread, so the UI thread is not
                    // blocked, and the result reaches the UI only through mHandler.
                    sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                // Message -1 means the network is up and a page may be fetched, while -3 means it
                // is down and the error path runs.
                boolean result = NetworkUtils.isNetAvailable(AssureActivity.this);
                if (result) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }
    private class DataAdapter extends ListBaseAdapter<MyLovingModel.DataBean> {

        private ImageLoader loader=ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.myloving_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final MyLovingModel.DataBean item = mDataList.get(position);
            CircleImageView myloving_userhead=(CircleImageView) holder.getView(R.id.myloving_userhead);
            TextView myloving_userphone=(TextView) holder.getView(R.id.myloving_userphone);
            TextView myloving_type=(TextView) holder.getView(R.id.myloving_type);
            TextView myloving_time=(TextView) holder.getView(R.id.myloving_time);
            TextView myloving_content=(TextView) holder.getView(R.id.myloving_content);
            myloving_time.setText(mDataList.get(position).getTime());
            myloving_content.setText(mDataList.get(position).getContent());
            myloving_userphone.setText(mDataList.get(position).getPhone());
            String url=mDataList.get(position).getImgurl();
            // Only non-empty paths are loaded; an empty one clears the avatar. The path is relative,
            // so "/a.png" becomes the base URL followed by "/a.png".
            if(url.length()>0) {
                url = (new AppUrl()).getBaseUrl() + url;
                loader.displayImage(url, myloving_userhead);
            } else {
                // Cancelling first stops a load still pending for this recycled row from filling
                // the avatar after it has been cleared.
                loader.cancelDisplayTask(myloving_userhead);
                myloving_userhead.setImageDrawable(null);
            }

        }
    }

    private class PreviewHandler extends Handler {

        private WeakReference<AssureActivity> ref;

        PreviewHandler(AssureActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final AssureActivity activity = ref.get();
            // The handler holds the activity only weakly, and it drops messages that arrive after
            // the activity is gone or finishing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1:
                    // Refresh calls requestData without checking the page count, so the check is
                    // made here. When no page is left, the handler only ends the refresh.
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        initData2(currentSize + 1,activity);
                    } else {
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    // On a network failure, a reload listener is installed that re-runs
                    // requestData, so the list's retry goes through the same delay and network
                    // check.
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
            }
        }
    }
    private void initData2(int page,final AssureActivity activity) {

        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                myLovingModel=(MyLovingModel)o;
                // The page count is parsed before the status is checked, so a failed response
                // still updates it. Integer.valueOf throws NumberFormatException if the value is
                // not numeric.
                TOTAL_COUNTER=Integer.valueOf(myLovingModel.getTotalPage());

                //返回数据不为空且状态成功时更新数据
                if(o.toString().length()!=0 && myLovingModel.getStatus().equals("success"))
                {
                    if (dataBeen != null) dataBeen.clear();
                    dataBeen=myLovingModel.getData();
                    activity.addItems(dataBeen);
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                } else {
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                }
            }
        };

        HttpManager1.getInstance().getMyLovingMessage(new ProgressSubscriber<>(subscriberOnnextListener1,AssureActivity.this),userid,page+"");
    }
    private void getAssureMessage()
    {
        // This reuses the field that initData2 also sets. The ProgressSubscriber is built with the
        // listener object current at the call, so reassigning the field later does not redirect
        // this request.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                assureModel= (AssureModel) o;
                // On success, the first text view shows the data's id and the second its content.
                // Any other status leaves both unchanged.
                if(assureModel.getStatus().equals("success"))
                {
                    assure_content.setText(assureModel.getData().getId());
                    assure_content1.setText(assureModel.getData().getContent());

                }
            }
        };
        HttpManager1.getInstance().getAssureMessage(new ProgressSubscriber<>(subscriberOnnextListener1,AssureActivity.this));
    }
}
