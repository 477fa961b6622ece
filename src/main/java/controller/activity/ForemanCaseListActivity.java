/*
 * Shows the signed-in user's cases as a paged, pull-to-refresh list, with a button that opens the
 * new-case upload screen and item taps that open a case's detail screen.
 * GetExecutorCaseListMessage asks the server for one page; its callback builds the list with
 * initRecycle on first use, clears it on a page-0 answer, then appends the page and counts it in
 * mCurrentCounter. Refresh and load-more go through requestData, which waits on a worker thread
 * and checks the network. PreviewHandler then handles the result on the main thread and asks for
 * the page whose number equals mCurrentCounter while it is below TOTAL_COUNTER. Both counters are
 * static, so they are shared by every instance of this screen.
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
import controller.model.ComplainModel;
import controller.newmodel.ExecutorCaseListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ForemanCaseListActivity extends BaseActivity {

    private LinearLayout back_bt;
    TextView title;
    String title1;
    private ImageView nodata;//空值图片
    Intent intent;
    private LinearLayout right;
    private TextView right2;
    ComplainModel complainModel;
    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid = "";

    private List<ExecutorCaseListModel.CaseListBean> orderListBeen;
    private ExecutorCaseListModel executorOrderListModel;

    /**
     * Page number sent with the next request; it is reset to 0 by onResume and set to
     * mCurrentCounter by the handler before a load-more fetch.
     */
    int page = 0;// 默认为0，页数
    int sum = 0;

    private SubscriberOnnextListener subscriberOnnextListener1;
    private static final int REQUEST_COUNT = 10;
    /**
     * Number of pages appended since the last reset, which is also the number of the next page to
     * ask for; static, so it keeps its value after the activity is gone.
     */
    private static int mCurrentCounter = 1;
    /**
     * Page count from the latest server answer; load-more stops once mCurrentCounter reaches it.
     */
    private static int TOTAL_COUNTER = 1;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Built together with the activity, so the handler's messages run on the main thread even when
     * sent from requestData's worker thread.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;
    String casetype = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which is why
        // this comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_foreman_case_list);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(ForemanCaseListActivity.this);
        // An empty id is used when none is stored; it is still sent with every request.
        userid = sharedPreferences.getString("userid", "");
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);

        orderListBeen = new ArrayList<>();
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        casetype = intent.getStringExtra("casetype");

        initview();
        // First page-0 fetch; onResume, which follows onCreate, fetches page 0 again.
        GetExecutorCaseListMessage(ForemanCaseListActivity.this);

    }

    public void initview() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText(title1);
        right = (LinearLayout) findViewById(com.github.jdsjlzx.R.id.right);
        right.setVisibility(View.VISIBLE);
        nodata = (ImageView) findViewById(R.id.nodata);
        right2 = (TextView) findViewById(R.id.right2);
        right2.setText("新建案例");
        right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ForemanCaseListActivity.this, DesignerCaseUploadActivity.class);
                intent.putExtra("casetype", casetype);
                startActivity(intent);
            }
        });

        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Builds a new adapter and its wrapper each time it runs, so any items the old adapter held
     * are dropped. The final refresh() call starts the first load through the refresh listener.
     */
    private void initRecycle() {
        //setup adapter
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the handler ask for page 0. If TOTAL_COUNTER is 0, the
                // condition 0 < 0 fails and no request is sent.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with TOTAL_COUNTER 3, counters 1 and 2 each fetch one more page, and
                // counter 3 marks the list as having no more.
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
                Intent intent = new Intent(ForemanCaseListActivity.this, ForemanCaseshareDescActivity.class);
                // The position indexes the adapter's own data list, so it must match what is
                // shown.
                intent.putExtra("caseid", mDataAdapter.getDataList().get(position).getId());
                startActivity(intent);
            }


        });
        mRecyclerView.refresh();
    }

    /**
     * 添加项目
     *
     * @param newList
     */
    private void addItems(List<ExecutorCaseListModel.CaseListBean> newList) {
        mDataAdapter.addAll(newList);
        mCurrentCounter++;
    }

    /**
     * 刷新
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 申请网络数据
     */
    private void requestData() {
        // The one-second wait and the network check run off the main thread; only a message goes
        // back, and the handler starts the fetch or shows the error state.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                if (NetworkUtils.isNetAvailable(ForemanCaseListActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }

        }.start();
    }

    private void GetExecutorCaseListMessage(final ForemanCaseListActivity activity) {
        // Captured so that the callback knows which page it answers, even if page changes before
        // the reply arrives.
        final int sentPage = page;
        subscriberOnnextListener1 = new SubscriberOnnextListener() {

            @Override
            public void onNext(Object o) {
                executorOrderListModel = (ExecutorCaseListModel) o;
                // Taken before the code and length checks, so an error answer still updates the
                // page total.
                TOTAL_COUNTER = Integer.valueOf(executorOrderListModel.getPageCount());

                if (o.toString().length() != 0) {
                    if (executorOrderListModel.getCode() == 0) {
                        // initRecycle must run before addItems, because it creates the adapter
                        // that addItems fills. It runs only once, while no adapter exists yet.
                        if (mDataAdapter == null) {
                            initRecycle();
                        }
                        // A page-0 answer replaces what the list held.
                        if (sentPage == 0) {
                            mDataAdapter.clear();
                            mCurrentCounter = 0;
                        }
                        nodata.setVisibility(View.GONE);
                        orderListBeen.clear();
                        // The field now points at the list from this answer, which addItems
                        // appends and counts as one page.
                        orderListBeen = executorOrderListModel.getCase_list();
                        activity.addItems(orderListBeen);
                        // REQUEST_COUNT is passed as the page size, ending the refresh or
                        // load-more spinner.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);

                    } else {
                        // A nonzero code shows the empty-state image and keeps whatever rows are
                        // already listed.
                        nodata.setVisibility(View.VISIBLE);
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }
                }
            }
        };
        // The page number travels as a string; the progress subscriber delivers the parsed model
        // to onNext.
        HttpManager1.getInstance().GetExecutorCaseListMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), userid, page + "");
    }

    private class PreviewHandler extends Handler {
        private WeakReference<ForemanCaseListActivity> ref;

        PreviewHandler(ForemanCaseListActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ForemanCaseListActivity activity = ref.get();
            // Drops messages that arrive after the activity is closing, since the delayed worker
            // thread can finish later.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -1:
                    // The counter doubles as the next page number: after pages 0 and 1 it is 2, so
                    // page 2 is asked for.
                    int currentSize = mCurrentCounter;

                    if (currentSize < TOTAL_COUNTER) {
                        page = currentSize;
                        GetExecutorCaseListMessage(ForemanCaseListActivity.this);
                    }
                    break;
                case -2:
                   notifyDataSetChanged();
                    break;

                // Sent when no network was found: ends the spinner and sets a reload action that
                // runs requestData again.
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
     * Binds one case per row through ListBaseAdapter, which owns mDataList.
     */
    private class DataAdapter extends ListBaseAdapter<ExecutorCaseListModel.CaseListBean> {

        private ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.foremancase_list_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            ExecutorCaseListModel.CaseListBean item = mDataList.get(position);

            ImageView case_item_pic = holder.getView(R.id.case_item_pic);
            TextView case_item_town = holder.getView(R.id.case_item_town);
            TextView case_item_housestyle = holder.getView(R.id.case_item_housestyle);
            TextView case_item_area = holder.getView(R.id.case_item_area);
            TextView case_item_style = holder.getView(R.id.case_item_style);
            TextView case_item_time = holder.getView(R.id.case_item_time);
            TextView case_item_delete= holder.getView(R.id.case_item_delete);


            // Every displayed field goes through changedata before being shown as text.
            ChangeString cHangeString2 = new ChangeString();
            case_item_area.setText("" + cHangeString2.changedata(mDataList.get(position).getHouse_area()));
            ChangeString cHangeString7 = new ChangeString();
            case_item_style.setText("" + cHangeString7.changedata(mDataList.get(position).getHouse_style()));
            ChangeString cHangeString3 = new ChangeString();
            case_item_town.setText("" + cHangeString3.changedata(mDataList.get(position).getHouse_name()));
            ChangeString cHangeString4 = new ChangeString();
            case_item_housestyle.setText("" + cHangeString4.changedata(mDataList.get(position).getHouse_type()));
            ChangeString cHangeString5 = new ChangeString();
            case_item_time.setText("" + cHangeString5.changedata(mDataList.get(position).getCreate_time()));
            ChangeString cHangeString6 = new ChangeString();
            String pic = "";
            pic = "" + cHangeString6.changedata(mDataList.get(position).getParlour_img());
            // Only a non-empty image path is joined to the base URL and loaded; otherwise no image
            // is requested for this row.
            if (pic.length() > 0) {
                pic = new AppUrl().getBaseUrl() + pic;
                loader.displayImage(pic, case_item_pic);
            }

            case_item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Removes the row from the local list and redraws it; this handler sends no
                   // server request.
                   mDataList.remove(position);
                    ForemanCaseListActivity.this.notifyDataSetChanged();

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 0 makes the callback replace the list instead of appending. initRecycle
        // then creates a new adapter whose refresh issues another page-0 request through the
        // handler.
        page = 0;
        GetExecutorCaseListMessage(ForemanCaseListActivity.this);
        initRecycle();

    }


}
