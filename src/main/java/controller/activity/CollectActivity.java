/*
 * Shows the logged-in user's collection records as a paged list, filtered by one of four type
 * tabs, and lets a long press delete one record. Loading starts in onCreate and in every tab click
 * with the parameterized GetCollectListMessage for page 0; its reply rebuilds the adapter through
 * initRecycle for the first page and appends rows through addItems. Later pages come from the
 * load-more listener, which goes through requestData's worker thread and PreviewHandler before
 * calling GetCollectListMessage again with the next page index. The static counters
 * mCurrentCounter and TOTAL_COUNTER, plus the fields page and type, decide which page is asked for
 * and when loading stops. Deletion uses the no-argument GetCollectListMessage, which sends
 * diaryIdModel and removes deletePosition's row on success.
 */
package controller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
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
import controller.newmodel.CheckModel;
import controller.newmodel.DiaryIdModel;
import controller.newmodel.MyCollectionModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page index sent with the next list request; 0 is the first page, and PreviewHandler sets it
     * to mCurrentCounter before asking for a later page.
     */
    int page = 0;
    int sum = 0;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Passed to refreshComplete after each load; it matches the "10" page size sent with each list
     * request.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Page count from the latest list response; loading more stops once mCurrentCounter reaches
     * it. Being static, it is shared by every instance of this activity and keeps its value after
     * one is destroyed.
     */
    private static int TOTAL_COUNTER = 1;
    /**
     * True only while initRecycle calls mRecyclerView.refresh(), so an onRefresh run inside that
     * call does not fetch data a second time.
     */
    private boolean isRefresh = false;
    /**
     * Number of pages loaded into the current adapter: onRefresh resets it to 0 and addItems adds
     * 1 per response. Static, like TOTAL_COUNTER.
     */
    private static int mCurrentCounter = 1;

    private TextView diary;
    private TextView shop;
    private TextView pic;
    private TextView case1;

    /**
     * Latest list response, replaced on each successful onNext of a list request.
     */
    private MyCollectionModel myCollectionModel;
    //数据存放
    private List<MyCollectionModel.CollectListBean> collectListBeen;

    private ImageView nodata;
    private LinearLayout ll_case;
    private LinearLayout ll_diary;
    private LinearLayout ll_pic;
    private LinearLayout ll_shop;
    private LinearLayout back_bt;

    // 标题
    TextView title;

    /**
     * Callback of whichever request was sent last; list and delete requests each overwrite it.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    /**
     * 1是图片，
     * 2是日记
     * 3是商品
     * 4是案例
     */
    String type = "1";
    /**
     * Holds the id to delete; built in the long-press dialog just before the delete request reads
     * it.
     */
    DiaryIdModel diaryIdModel;
    /**
     * Adapter row removed when a delete succeeds; -1 until a delete is first confirmed.
     */
    private int deletePosition = -1;

    // 登录的userid
    String userid = "";
    SharedPreferences sharedPreferences;

    String title1;
    Intent intent;
    MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去掉窗口标题
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // On Android 5.0 and later the translucent flags are cleared and the layout extends behind
        // the status and navigation bars; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint
        // those bars, so the transparent colors set below take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 状态栏透明
            window.setStatusBarColor(Color.TRANSPARENT);
            // 虚拟导航键透明
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Set only after requestFeature, which Android requires to come before any content is
        // added.
        setContentView(R.layout.activity_collect);

        // Created here only to obtain the shared preferences; userid falls back to an empty string
        // when none is stored, and that value is sent with every list request.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(CollectActivity.this);
        // 获取登录的userid
        userid = sharedPreferences.getString("userid", "");
        // 设置状态栏颜色
        StatusBarCompat.setStatusBarColor(CollectActivity.this, Color.TRANSPARENT, true);
        // Must exist before the first reply, whose handler calls clear on it.
        collectListBeen = new ArrayList<>();
        intent = getIntent();
        // May be null when the starting intent carries no "title" extra; initview puts it in the
        // title bar.
        title1 = intent.getStringExtra("title");
        initview();
        // First request: page 0 with the default type "1".
        GetCollectListMessage(page, this);
    }


    /**
     * Binds the views and click listeners; the four tab containers all share this activity's
     * onClick.
     */
    public void initview() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(R.id.title);
        ll_diary = (LinearLayout) findViewById(R.id.ll_diary);
        ll_pic = (LinearLayout) findViewById(R.id.ll_pic);
        ll_shop = (LinearLayout) findViewById(R.id.ll_shop);
        ll_case = (LinearLayout) findViewById(R.id.ll_case);

        nodata = (ImageView) findViewById(R.id.nodata);


        case1 = (TextView) findViewById(R.id.case1);
        shop = (TextView) findViewById(R.id.shop);
        pic = (TextView) findViewById(R.id.pic);
        diary = (TextView) findViewById(R.id.diary);


        title.setText(title1);
        mRecyclerView = (LRecyclerView) this.findViewById(R.id.list);

        // 返回按钮
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectActivity.this.finish();
            }
        });

        ll_pic.setOnClickListener(this);
        ll_diary.setOnClickListener(this);
        ll_shop.setOnClickListener(this);
        ll_case.setOnClickListener(this);
    }


    /**
     * Builds a new adapter and new listeners each time. It runs on every successful first-page list response,
     * so the rows held by the previous adapter are dropped with it.
     */
    private void initRecycle() {

        // 数据
        mDataAdapter = new DataAdapter(this);
        // The view gets the LRecyclerViewAdapter wrapper rather than DataAdapter, which is why
        // notifyDataSetChanged goes through mLRecyclerViewAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // One vertical column, so the staggered grid acts as a plain list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //设置布局管理器
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull discards every loaded row and restarts the page count. Example: after
                // three pages with TOTAL_COUNTER 5, the count becomes 0, PreviewHandler sets page
                // to 0, and the page-0 reply rebuilds the adapter via initRecycle.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                // The refresh started from initRecycle only shows the header; its data is already here.
                if (!isRefresh) {
                    requestData();
                }
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with TOTAL_COUNTER 3: after pages 0 and 1 the counter is 2, so page 2 is
                // requested; once its rows arrive the counter is 3 and the next scroll to the end
                // only marks the list as finished.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    requestData();

                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }

            }
        });

        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                // Confirming starts a delete for the pressed row's id; cancelling only closes the
                // dialog.
                new AlertDialog.Builder(CollectActivity.this).setIcon(android.R.drawable.ic_dialog_info).setMessage("是否删除此条收藏记录？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        diaryIdModel = new DiaryIdModel();
                        // Stored so the delete callback knows which row to remove; it is the
                        // position passed to the wrapper's long-click listener.
                        deletePosition = position;
                        ChangeString changeString = new ChangeString();
                        // The id passes through ChangeString.changedata before it goes into the
                        // request model.
                        diaryIdModel.setDiaryIds(changeString.changedata(mDataAdapter.getDataList().get(position).getId()));

                        GetCollectListMessage();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        // Wrapping refresh() in isRefresh makes an onRefresh that runs during the call reset
        // mCurrentCounter to 0 and clear the new adapter without requesting data; the caller then
        // adds the page-0 rows, bringing the counter to 1.
        isRefresh = true;
        mRecyclerView.refresh();
        isRefresh = false;

    }

    /**
     * Bound to the Looper of the thread that constructed the activity, so requestData's worker
     * hands its result back through it instead of touching views itself. It holds the activity
     * weakly and ignores messages once that is gone or finishing.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<CollectActivity> ref;

        PreviewHandler(CollectActivity activity) {
            ref = new WeakReference<CollectActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CollectActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // -1 loads the next page, -2 only redraws, -3 reports that no network is available.
            switch (msg.what) {
                case -1:
                    // Pages are zero-based, so the number of loaded pages equals the index of the
                    // next one: with 2 pages loaded, page 2 is requested.
                    int currentSize = mCurrentCounter;

                    if (currentSize < TOTAL_COUNTER) {
                        page = currentSize;
                        GetCollectListMessage(page, activity);
                    }
                    break;

                case -2:
                    notifyDataSetChanged();
                    break;
                case -3:
                    // Ends the loading indicator and installs a retry that repeats the delay and
                    // network check.
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    // 无网络时点击重试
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

    // 追加数据并累加已加载页数
    private void addItems(List<MyCollectionModel.CollectListBean> collectListBeen) {
        // Appends rather than replaces, so later pages extend the list; the counter increment is
        // what moves the next request on to the following page.
        mDataAdapter.addAll(collectListBeen);
        mCurrentCounter += 1;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Each tab highlights its own label, dims the other three, sets type and reloads from page 0;
     * on success the page-0 reply rebuilds the adapter, so rows of the previous type are replaced.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pic:
                diary.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                pic.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                shop.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                case1.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                type = "1";
                page = 0;
                GetCollectListMessage(page, this);
                break;
            case R.id.ll_diary:
                diary.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                pic.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                shop.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                case1.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                type = "2";
                page = 0;
                GetCollectListMessage(page, this);
                break;
            case R.id.ll_shop:
                diary.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                pic.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                shop.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                case1.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                type = "3";
                page = 0;
                GetCollectListMessage(page, this);
                break;

            case R.id.ll_case:
                diary.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                pic.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                shop.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                case1.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                type = "4";
                page = 0;
                GetCollectListMessage(page, this);
                break;

        }
    }


    /**
     * Waits one second on a new thread, then checks connectivity and posts -1 (load next page) or
     * -3 (no network) to mHandler, so the request and every view update start from the handler's
     * thread. An interrupt is printed and the check still runs.
     */
    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (NetworkUtils.isNetAvailable(CollectActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }


    /**
     * Sends a list request for the given zero-based page and the current type with 10 rows per
     * page; the parameter page shadows the field of the same name.
     */
    private void GetCollectListMessage(final  int page, final CollectActivity activity){
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                myCollectionModel = ((MyCollectionModel) o);

                // Parsed before the reply's code is checked, so it updates even when the code is
                // not 0.
                TOTAL_COUNTER = Integer.valueOf(myCollectionModel.getPageCount());

                if (o.toString().length() != 0) {
                    // Code 0 shows the rows; any other code shows the empty-state image, hides the
                    // list and leaves the adapter's rows as they were.
                    if (myCollectionModel.getCode() == 0) {

                        mRecyclerView.setVisibility(View.VISIBLE);
                        // For the first page the adapter is rebuilt before the items are added, so
                        // the list shows only this response.
                        if (page == 0) {
                            initRecycle();
                        }
                        nodata.setVisibility(View.GONE);
                        // 刷新加载
                        collectListBeen.clear();
                        // The field now points at the reply's list, which is appended to the
                        // adapter and counted as one more loaded page.
                        collectListBeen = myCollectionModel.getCollect_list();
                        activity.addItems(collectListBeen);
                        // Ends the pull or load-more indicator that started this request.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    } else {

                        nodata.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);

                        collectListBeen.clear();
                    }
                }
            }
        };
        // Page index and page size are sent as strings.
        HttpManager1.getInstance().GetCollectListMessage(new ProgressSubscriber(subscriberOnnextListener1, CollectActivity.this), page + "", type, userid, "10");
    }

    /**
     * Binds one collection record per row into the myloving_item layout.
     */
    private class DataAdapter extends ListBaseAdapter<MyCollectionModel.CollectListBean> {

        /**
         * ImageLoader singleton, fetched once per adapter.
         */
        private ImageLoader loader;

        public DataAdapter(Context context) {
            super(context);
            loader = ImageLoader.getInstance();
        }

        @Override
        public int getLayoutId() {
            return R.layout.myloving_item;
        }


        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            MyCollectionModel.CollectListBean model = mDataList.get(position);
            // 用户头像
            CircleImageView myloving_userhead = holder.getView(R.id.myloving_userhead);
            // 用户电话号码
            TextView myloving_userphone = holder.getView(R.id.myloving_userphone);
            // 收藏类型
            TextView typeView = holder.getView(R.id.myloving_type);
            // 收藏时间
            TextView myloving_time = holder.getView(R.id.myloving_time);
            // 收藏内容
            TextView myloving_content = holder.getView(R.id.myloving_content);
            // 图片放置
            ImageView myloving_pic = holder.getView(R.id.myloving_pic);

            // Splitting on a single space keeps the text before it, e.g. "ab cd" shows "ab"; a
            // value without a space is shown whole, since split then returns it as the only
            // element.
            String time = mDataList.get(position).getTime();

            // 只显示日期部分
            if (time.contains("")) {
                String[] times = time.split(" ");
                if (times.length > 0) {
                    myloving_time.setText(times[0]);
                }
            } else {
                myloving_time.setText(time);
            }

            // 收藏内容
            myloving_content.setText(mDataList.get(position).getSecond_title());

            String phone = mDataList.get(position).getLogin_phone();
            if (phone.length() > 0) {
                // Keeps the first three and last four characters: an 11-character value
                // "abcdefghijk" becomes "abc****hijk".
                myloving_userphone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
            }

            String url1 = mDataList.get(position).getScoll_img();
            ChangeString changeString = new ChangeString();

            // The image request starts only when ChangeString gives a non-empty result for the
            // URL; otherwise the picture is cleared.
            if (changeString.changedata(url1).length() > 0) {
                loader.displayImage(url1, myloving_pic);
            } else {
                // The pending load is cancelled first because the view may be reused from a row
                // whose image is still downloading.
                loader.cancelDisplayTask(myloving_pic);
                myloving_pic.setImageDrawable(null);
            }
        }
    }

    /**
     * Deletes the record described by diaryIdModel; on code 0 it removes the row at deletePosition
     * from the adapter's list and redraws without reloading the list. The reply's message goes to
     * Util.t in both cases.
     */
    private void GetCollectListMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckModel checkModel = (CheckModel) o;

                if (checkModel.getCode() == 0) {
                    Util.t(checkModel.getMsg());
                    // Removes by index from the adapter's own list, so deletePosition must still
                    // point at the pressed row when the reply arrives.
                    mDataAdapter.getDataList().remove(deletePosition);
                    notifyDataSetChanged();
                } else {
                    Util.t(checkModel.getMsg());
                }
            }

        };
        HttpManager1.getInstance().DeleteCollectMessage(new ProgressSubscriber(subscriberOnnextListener1, CollectActivity.this), diaryIdModel);
    }

}
