/*
 * Shows one company's cases as a paged, pull-to-refresh list and opens a case's detail screen when
 * a row is tapped. Every page request from GetCompanyCaseMessage carries the "companyNo" extra.
 * The first successful response builds the list through initRecycle, and each response appends its
 * page through addItems. Refresh and load-more go through requestData, whose worker thread posts
 * to PreviewHandler, which then asks for the next page on the main thread. The static counters
 * mCurrentCounter and TOTAL_COUNTER hold the next page index and the server's page count between
 * these calls.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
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
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.newmodel.CompanyCaseListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompanyCaseActivity extends BaseActivity {


    Intent intent;
    ImageView nodata;

    private SubscriberOnnextListener subscriberOnnextListener1;

    private LinearLayout back_bt;

    private List<CompanyCaseListModel.CaseListBean> caseListBeen;

    int page = 0;
    int sum = 0;

    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Static, so it is shared by every instance of this screen and keeps its value after one
     * finishes. It is both the count of pages added and the next page index. For example, after a
     * page-0 reload resets it to 0 and adds that page, it is 1, so load-more asks for page 1 next.
     */
    private static int mCurrentCounter = 1;
    private static final int REQUEST_COUNT = 10;
    /**
     * Page count from the latest response, also static; load-more stops once mCurrentCounter
     * reaches it. With a page count of 3 and the counter at 3, the list is marked as having no
     * more data.
     */
    private static int TOTAL_COUNTER = 1;

    /**
     * Created with the activity on the main thread, so its messages are handled there;
     * requestData's worker thread uses it to get back to the thread that may touch views.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    CompanyCaseListModel companyCaseListModel;

    private String companyNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because Android throws once content has
        // been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // On API 21 and later the layout extends under the status and navigation bars and both
        // bars are made transparent; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the bar
        // colours set below take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);

            window.setNavigationBarColor(Color.TRANSPARENT);

        }
        setContentView(R.layout.activity_company_case);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);

        intent = this.getIntent();
        // Null when the caller passed no "companyNo"; it is passed unchanged to every page
        // request.
        companyNo = intent.getStringExtra("companyNo");
        caseListBeen = new ArrayList<>();
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        nodata = (ImageView) findViewById(R.id.nodata);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only requests data; the list itself is built once this first response succeeds.
        // onResume, which follows, requests page 0 as well.
        GetCompanyCaseMessage(page, CompanyCaseActivity.this);
    }

    /**
     * Builds a new adapter and layout manager. It runs on the first successful response only.
     */
    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);

        //创建Adapter
        mDataAdapter = new DataAdapter(this);

        //包装Adapter
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        // The wrapping adapter supplies the refresh header, load-more footer and row clicks, so
        // it, not mDataAdapter, is what the view holds.
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);


        //设置layout manager
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mRecyclerView.setLayoutManager(layoutManager);


        //RecyclerView 设置下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down starts again from page 0: the counter is reset and the rows are
                // cleared before requestData fetches again.
                mCurrentCounter = 0;

                mDataAdapter.clear();
                requestData();

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With 3 pages and 2 added, the next page is fetched; at 3 of 3 the list shows its
                // no-more state instead.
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
                // position comes from the wrapper's click listener and indexes the adapter's own
                // data list; the case id goes to the detail screen as "caseid".
                Intent intent = new Intent(CompanyCaseActivity.this, ForemanCaseshareDescActivity.class);
                intent.putExtra("caseid", mDataAdapter.getDataList().get(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * Appends one page and advances the counter, so mCurrentCounter is the next page to request.
     * It must run once per page added, or the next load-more repeats or skips a page.
     */
    private void addItems(List<CompanyCaseListModel.CaseListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter++;

    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Waits one second on a new thread, then checks the network from that thread and posts -1
     * (fetch the next page) or -3 (offline) to mHandler, since only the handler's main-thread side
     * may change the list.
     */
    private void requestData() {

        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    //延时1s
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (NetworkUtils.isNetAvailable(CompanyCaseActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Turns requestData's message codes into work on the main thread. -1 asks for page
     * mCurrentCounter while it is below TOTAL_COUNTER; -3 ends the refresh and installs a reload
     * action. The activity is held weakly, and messages are dropped once it is gone or finishing.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<CompanyCaseActivity> ref;

        PreviewHandler(CompanyCaseActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CompanyCaseActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1://加载数据
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        GetCompanyCaseMessage(currentSize, activity);

                    }
                    break;
                case -2:

                    activity.notifyDataSetChanged();
                    break;
                case -3://网络失败

                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    // The list's network-error reload goes back through requestData, so a retry
                    // waits and checks the network again.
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
     * Binds each case to one row of casesharemorelist_item. Rows are reused, so every text and
     * image is set again on each bind.
     */
    private class DataAdapter extends ListBaseAdapter<CompanyCaseListModel.CaseListBean> {

        private ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context activity) {
            super(activity);

        }

        @Override
        public int getLayoutId() {
            return R.layout.casesharemorelist_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            CompanyCaseListModel.CaseListBean caseListBean = mDataList.get(position);


            ImageView caresharemorelist_pic = holder.getView(R.id.caresharemorelist_pic);
            TextView caresharemorelist_name = holder.getView(R.id.caresharemorelist_name);
            ImageView caresharemorelist_logo = holder.getView(R.id.caresharemorelist_logo);
            TextView caresharemorelist_score = holder.getView(R.id.caresharemorelist_score);
            TextView caresharemorelist_city = holder.getView(R.id.caresharemorelist_city);
            TextView caresharemorelist_content = holder.getView(R.id.caresharemorelist_content);
            RatingBar caresharemorelist_ratingbar = holder.getView(R.id.caresharemorelist_ratingbar);
            TextView caresharemorelist_title = holder.getView(R.id.caresharemorelist_title);
            TextView caresharemorelist_desc = holder.getView(R.id.caresharemorelist_desc);


            ChangeString changeString = new ChangeString();
            caresharemorelist_name.setText(changeString.changedata(caseListBean.getName()));


            caresharemorelist_city.setText("服务城市：" + changeString.changedata(caseListBean.getHouse_name()));


            caresharemorelist_content.setText(changeString.changedata(changeString.changedata(caseListBean.getBalcony())) );

            // Locale.US fixes '.' as the separator, so the formatted text parses back with
            // Float.valueOf below. A company score of 4.5 is shown as "4.50分"; an overseer score
            // of 3.456 becomes "3.46" and then 3.46f stars.
            DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));

            caresharemorelist_score.setText(df.format(Double.valueOf(changeString.changedata(Double.valueOf(caseListBean.getCompany_score())))) + "分");

            String bigImageUrl = changeString.changedata(caseListBean.getCover_bigimg());
            String smallImageUrl = changeString.changedata(caseListBean.getCover_smallimg());

            // An empty URL clears that image view instead of loading "".
            if (bigImageUrl.length() > 0) {
                loader.displayImage(bigImageUrl, caresharemorelist_pic);
            } else {
                // cancelDisplayTask stops a load still pending for this reused view, so an image
                // from an earlier row cannot land after the view has been cleared.
                loader.cancelDisplayTask(caresharemorelist_pic);
                caresharemorelist_pic.setImageDrawable(null);
            }
            if (smallImageUrl.length() > 0) {
                loader.displayImage(smallImageUrl, caresharemorelist_logo);
            } else {
                loader.cancelDisplayTask(caresharemorelist_logo);
                caresharemorelist_logo.setImageDrawable(null);
            }
            caresharemorelist_ratingbar.setStar(Float.valueOf(df.format(Double.valueOf(changeString.changedata(Double.valueOf(caseListBean.getOverseer_score()))))));
            caresharemorelist_title.setText(changeString.changedata(caseListBean.getName()));
            caresharemorelist_desc.setText(changeString.changedata(caseListBean.getName()));


        }
    }

    /**
     * Requests one page of cases. On code 0 it adds that page to the list, replacing the list for
     * page 0, otherwise it shows the no-data image.
     */
    private void GetCompanyCaseMessage(final int page, final CompanyCaseActivity activity) {
        // The listener is rebuilt on each call, so page inside it is the page of this request.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                companyCaseListModel = (CompanyCaseListModel) o;
                // Set from every response before the code check, so a response with a non-zero
                // code still changes the page limit.
                TOTAL_COUNTER = Integer.valueOf(companyCaseListModel.getPageCount());
                if (o.toString().length() != 0) {
                    if (companyCaseListModel.getCode() == 0) {
                        // On the first success the list is built. A later page-0 response instead
                        // clears the rows and resets the counter, so addItems then sets it to 1.
                        if (mDataAdapter == null) {
                            initRecycle();
                        } else if (page == 0) {
                            mDataAdapter.clear();
                            mCurrentCounter = 0;
                        }
                        nodata.setVisibility(View.GONE);
                        caseListBeen.clear();
                        // The field now refers to the response's list, which is what addItems
                        // appends.
                        caseListBeen = companyCaseListModel.getCase_list();
                        activity.addItems(caseListBeen);
                        // Ends the refresh or load-more indicator; REQUEST_COUNT is the page size
                        // of 10 passed with it.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

        };
        HttpManager1.getInstance().GetCompanyCaseMessage(
                new ProgressSubscriber<Object>(subscriberOnnextListener1, this), page + "", companyNo);
    }

    /**
     * Runs after onCreate and on every return to this screen. Each run re-requests page 0 and, on
     * success, replaces the list with it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GetCompanyCaseMessage(0, CompanyCaseActivity.this);
    }

}
