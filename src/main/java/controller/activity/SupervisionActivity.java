/*
 * Shows a paged, pull-to-refresh list of supervisors for the city stored in the "city"
 * preferences, with three sort tabs, a text search and a detail screen that opens when an item is
 * tapped. Every reload goes through initRecycle, which builds a fresh adapter and calls refresh.
 * The refresh listener resets page to 0 and calls initData2, which sends area, page, type and
 * query to HttpManager1 and appends the returned items to the adapter. Load-more increments page
 * and calls requestData, which waits on a background thread, checks the network and messages
 * PreviewHandler1; the handler then either fetches that page or ends the load and installs a
 * reload hook. The fields page, type and query and the static TOTAL_COUNTER1 are the state shared
 * by these steps.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.InitCountModel;
import controller.newmodel.AddWaitModel;
import controller.newmodel.AddWaitOrderModel;
import controller.newmodel.SupervisionListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.DisplayUtils;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SupervisionActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back_bt;
    private ImageView search;
    private EditText searchcontent;
    private ImageView nodata;
    MyApplication myApplication;
    private TextView tv1, tv2, tv3;
    SharedPreferences sharedPreferences;
    InitCountModel initCountModel;
    private TextView shopping_cart_content;
    Intent intent;
    SubscriberOnnextListener subscriberOnnextListener3;
    private SubscriberOnnextListener subscriberOnnextListener;
    private SubscriberOnnextListener subscriberOnnextListener4;
    private SupervisionListModel supervisionListModel;
    private RelativeLayout shopping_cart;
    AddWaitModel addWaitModel;
    AddWaitOrderModel addWaitOrderModel;
    private View view;
    private LinearLayout content_layout;

    private List<SupervisionListModel.OverseerListBean> overseerListBeen;
    /**
     * onCreate replaces this with the stored cityname, so an unset preference leaves an empty
     * string here rather than this default.
     */
    String area = "太原市";
    /**
     * Sent unchanged as the sort parameter: tv1 sets "0", tv2 sets "1", tv3 sets "nearby", and a
     * search sets "0".
     */
    private String type = "0";
    /**
     * Index of the last requested page. Load-more increments it before comparing it with
     * TOTAL_COUNTER1; refresh, search and tab clicks set it back to 0.
     */
    int page = 0;

    private static final int REQUEST_COUNT1 = 10; //每次请求10条数据
    /**
     * Static, so the value survives across instances of this activity. Every reply overwrites it
     * with its page count, and until the first reply arrives load-more stops at page 1.
     */
    private static int TOTAL_COUNTER1 = 1;  //总页数

    private LRecyclerView mRecyclerView1 = null;
    private DataAdapter1 mDataAdapter1 = null;
    private PreviewHandler1 mHandler1 = new PreviewHandler1(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter1 = null;
    /**
     * Refreshed from the search box on every click. query starts as "0" and becomes the search
     * text only after a non-empty search; tab clicks keep whatever query is already set.
     */
    String seachercontent = "";
    String userid = "";
    /**
     * Replaced in onCreate by the "roletype" intent extra, which is null when the extra is absent.
     */
    String roletype = "2";
    String query = "0";

    /**
     * 防止内存泄漏，因为是传递的activity，activity销毁了，Context还有引用所以才出现的内存泄漏
     */
    private static class PreviewHandler1 extends Handler {
        /**
         * Messages can still be delivered after the activity finishes, so the handler holds only a
         * weak reference and drops any message whose activity is gone or finishing.
         */
        private WeakReference<SupervisionActivity> ref;

        PreviewHandler1(SupervisionActivity activity) {
            ref = new WeakReference<SupervisionActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SupervisionActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                // Sent by requestData when the network is available. The page check is repeated
                // here because TOTAL_COUNTER1 may have changed during the one-second delay.
                case -1:
                    int currentSize = activity.page;
                    if (currentSize < TOTAL_COUNTER1) {
                        activity.initData2(activity.page + "");

                    }
                    break;
                // Only redraws the wrapper adapter; it does not request any data.
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                // Sent by requestData when there is no network. page is not rolled back, so the
                // registered reload runs requestData again and retries the same page.
                case -3:
                    activity.mRecyclerView1.refreshComplete(REQUEST_COUNT1);
                    activity.notifyDataSetChanged();
                    //可调用该方法处理网络连接异常的问题
                    activity.mRecyclerView1.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            activity.requestData();
                        }
                    });

                    break;
            }
        }
    }

    /**
     * 初始化DataAdapter适配器
     */
    private class DataAdapter1 extends ListBaseAdapter<SupervisionListModel.OverseerListBean> {

        /**
         * The shared ImageLoader singleton, used to load each row's avatar.
         */
        private ImageLoader loader;

        public DataAdapter1(Context context) {
            super(context);
            this.loader = ImageLoader.getInstance();
        }


        @Override
        public int getLayoutId() {
            return R.layout.foreman_list_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            //数据绑定
            final SupervisionListModel.OverseerListBean itemModel = mDataList.get(position);
            CircleImageView iv = holder.getView(R.id.iv);
            LinearLayout houseman_layout;
            RatingBar ratingbar;
            TextView forman_item_name, forman_item_starcount, forman_item_opinoin, forman_item_isbest, forman_item_isapply, forman_item_today, forman_item_isall,
                    forman_item_person, forman_item_many, forman_item_older, forman_item_houseman,forman_item_isstar;
            houseman_layout = holder.getView(R.id.line);
            ratingbar = holder.getView(R.id.ratingbar);
            ImageView add;

            forman_item_name = holder.getView(R.id.forman_item_name);
            forman_item_isstar = holder.getView(R.id.forman_item_isstar);
            forman_item_isbest = holder.getView(R.id.forman_item_isbest);
            TextView forman_item_long = holder.getView(R.id.forman_item_long);
            forman_item_opinoin = holder.getView(R.id.forman_item_opinoin);
            forman_item_starcount = holder.getView(R.id.forman_item_starcount);
            forman_item_isapply = holder.getView(R.id.forman_item_isapply);
            forman_item_isall = holder.getView(R.id.forman_item_isall);
            forman_item_person = holder.getView(R.id.forman_item_person);
            forman_item_many = holder.getView(R.id.forman_item_many);
            forman_item_older = holder.getView(R.id.forman_item_older);
            add = holder.getView(R.id.forman_item_add);
            forman_item_houseman = holder.getView(R.id.forman_item_houseman);
            TextView forman_item_content = holder.getView(R.id.forman_item_content);
            forman_item_today = holder.getView(R.id.forman_item_today);
            LinearLayout forman_item_housemans = holder.getView(R.id.forman_item_houseman_layout);

            forman_item_name.setText(mDataList.get(position).getName());
            ChangeString changeString = new ChangeString();
            String img_url = changeString.changedata(mDataList.get(position).getImg_url());
            // The same score is appended with "分" here and passed as a float to the rating bar at
            // the end of the method.
            forman_item_starcount.setText(mDataList.get(position).getScore() + "分");

            if (mDataList.get(position).getIs_Star() == 0) {
                forman_item_isstar.setVisibility(View.GONE);
            } else {
                forman_item_isstar.setText("明星工长");
                forman_item_isstar.setVisibility(View.VISIBLE);
            }
            if (mDataList.get(position).getIs_Recommend() == 0) {
                forman_item_housemans.setVisibility(View.GONE);
            } else {
                forman_item_housemans.setVisibility(View.VISIBLE);
            }
            if (mDataList.get(position).getIs_Optimum() == 0) {
                forman_item_isbest.setVisibility(View.GONE);
            } else {
                forman_item_isbest.setText("口碑佳");
                forman_item_isbest.setVisibility(View.VISIBLE);
            }

            forman_item_opinoin.setText(mDataList.get(position).getComment_Number() + "评价");
            if (mDataList.get(position).isIs_auth()) {
                forman_item_isapply.setText("已认证");
            } else {
                forman_item_isapply.setText("未认证");
            }
            // Fullness depends only on today's order count: 0 shows 未约满, and any other count, for
            // example 1, shows 已约满.
            if (mDataList.get(position).getTodayOrder_Number() == 0) {
                forman_item_isall.setText("未约满");
            } else {
                forman_item_isall.setText("已约满");
            }
            forman_item_person.setText(String.valueOf(mDataList.get(position).getOrder_Number()));
            forman_item_many.setText(String.valueOf(mDataList.get(position).getWorkSite_Number()));
            forman_item_older.setText(String.valueOf(mDataList.get(position).getSeniority()));
            forman_item_today.setText(String.valueOf(mDataList.get(position).getTodayOrder_Number()));

            // The avatar is requested only when the converted URL is non-empty.
            if (img_url.length() > 0) {
                loader.displayImage(img_url, iv);
            }
            ratingbar.setStar((float) mDataList.get(position).getScore());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, so this line
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and later, both system bars are made transparent and the layout extends under
        // them.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //沉浸式状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_framen_list);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        SharedPreferences preferences = getSharedPreferences("city", Context.MODE_PRIVATE);
        myApplication = new MyApplication();
        userid = myApplication.getMotherSharedPreferences(this).getString("userid", "");
        // The city name read here is sent as the area of every list request.
        area = getSharedPreferences("city", MODE_PRIVATE).getString("cityname", "");
        overseerListBeen = new ArrayList<SupervisionListModel.OverseerListBean>();
        intent = getIntent();
        roletype = intent.getStringExtra("roletype");
        // initView must run before initRecycle and initListener, because both use the views it
        // looks up.
        initView();
        // The list is built first; its refresh sends the first request, for page "0".
        initRecycle();
        initListener();
    }

    private List<View> views = new ArrayList<>();

    private void initView() {
        mRecyclerView1 = (LRecyclerView) findViewById(R.id.list1);
        shopping_cart = (RelativeLayout) findViewById(R.id.shopping_cart);
        shopping_cart_content = (TextView) findViewById(R.id.shopping_cart_content);
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        search = (ImageView) findViewById(R.id.search);
        searchcontent = (EditText) findViewById(R.id.searchcontent);
        nodata = (ImageView) findViewById(R.id.nodata);
        content_layout = (LinearLayout) findViewById(R.id.content_layout);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);

        // dispatchTouchEvent passes these views to DisplayUtils on every touch.
        views.add(searchcontent);
        views.add(mRecyclerView1);
        views.add(tv1);
        views.add(tv2);
        views.add(tv3);

        searchcontent.addTextChangedListener(watcher);

        // The cart entry is hidden, so its click branch cannot fire from this screen.
        shopping_cart.setVisibility(View.GONE);
        searchcontent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                // Gaining focus toggles the soft keyboard, and losing focus hides it for this
                // view's window.
                if(b){
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }else {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });


    }
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any typed text hides content_layout, and clearing the box shows it again. A search
            // with empty text also shows it again.
            if (s.length() > 0) {
                content_layout.setVisibility(View.GONE);
            } else {
                content_layout.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initListener() {
        shopping_cart.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        search.setOnClickListener(this);
        back_bt.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The text is read before the switch, so every click refreshes seachercontent, including
        // back and tab clicks.
        seachercontent = searchcontent.getText().toString().trim();
        switch (view.getId()) {
            case R.id.shopping_cart:
                Intent intent = new Intent(SupervisionActivity.this, WaitListActivity.class);
                startActivity(intent);
                break;
            case R.id.search:
                // A non-empty search resets paging, switches type to "0" and stores the text as
                // query, but leaves the tab colours unchanged. The refresh inside initRecycle also
                // requests page 0.
                if (seachercontent.length() > 0) {
                    page = 0;
                    query = seachercontent;
                    type = "0";
                    initData2("0");
                    initRecycle();
                } else {
                    content_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv1:
                tv1.setTextColor(ContextCompat.getColor(this, R.color.orage2));
                tv2.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                tv3.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                // Each tab recolours all three labels so that only the chosen one is highlighted.
                // Calling initListener again only sets the same listeners again.
                type = "0";
                page = 0;
                initListener();
                initData2("0");
                initRecycle();
                break;
            case R.id.tv2:
                tv1.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                tv2.setTextColor(ContextCompat.getColor(this, R.color.orage2));
                tv3.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                type = "1";
                page = 0;
                initListener();
                initData2("0");
                initRecycle();
                break;
            case R.id.tv3://就近
                tv1.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                tv2.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                tv3.setTextColor(ContextCompat.getColor(this, R.color.orage2));
                // Unlike the other tabs, this one makes no direct request; the page-0 request
                // comes only from the refresh inside initRecycle.
                type = "nearby";
                page = 0;
                initListener();
                initRecycle();
                break;

            case R.id.back_bt:
                finish();
                break;

        }
    }

    // 初始化控件和数据
    private void initRecycle() {



        // Each call replaces both adapters, so the rows already shown are dropped and the list
        // refills from the next reply.
        mDataAdapter1 = new DataAdapter1(this);
        mLRecyclerViewAdapter1 = new LRecyclerViewAdapter(mDataAdapter1);
        mRecyclerView1.setAdapter(mLRecyclerViewAdapter1);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView1.setLayoutManager(layoutManager);
        mLRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(View view, final int position) {
                // The tapped item's id and name are read from the adapter's current list and
                // passed to the detail screen as "gzid" and "gzname".
                Intent intent = new Intent(SupervisionActivity.this, SupervisionDetailActivity.class);
                intent.putExtra("gzid", mDataAdapter1.getDataList().get(position).getId());
                intent.putExtra("gzname", mDataAdapter1.getDataList().get(position).getName());
                startActivity(intent);
            }
        });
        //设置下拉刷新监听
        mRecyclerView1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 0.
                page = 0;
                initData2("0");

            }
        });

        //设置上拉加载监听
        mRecyclerView1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with a page count of 3: pages 1 and 2 pass the check and are requested
                // through requestData, and page 3 fails it, so the list shows its no-more footer.
                page++;
                if (page < TOTAL_COUNTER1) {
                    requestData();
                } else {
                    mRecyclerView1.setNoMore(true);
                }
            }
        });
        // Touching the list hides the keyboard. Returning false lets the list still scroll and
        // handle taps.
        mRecyclerView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return false;
            }
        });
        mRecyclerView1.refresh();

    }



    /**
     * 向适配器中添加数据
     */
    private void addItems(List<SupervisionListModel.OverseerListBean> add) {
        // Appends to the adapter's existing rows; only the page-0 reply clears them first.
        mDataAdapter1.addAll(add);
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter1.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //延迟后检查网络并通知Handler
    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The one-second wait runs off the main thread. If it is interrupted, the
                    // trace is printed and the network check still runs.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The result goes back as a message to the handler, which was created with the
                // activity on the main thread, so the view work runs there.
                if (NetworkUtils.isNetAvailable(SupervisionActivity.this)) {
                    mHandler1.sendEmptyMessage(-1);
                } else {
                    mHandler1.sendEmptyMessage(-3);
                }
            }
        }.start();

    }


    private void initData2(final String page) {
        subscriberOnnextListener4 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                supervisionListModel = (SupervisionListModel) o;
                // The page count is taken before the code is checked, so a reply with code 1 or 2
                // still changes where load-more stops.
                TOTAL_COUNTER1 = supervisionListModel.getPageCount();
                overseerListBeen.clear();
                if(o.toString().length()!=0){
                    if (supervisionListModel.getCode() == 0) {
                        // Code 0 for page 0 empties the list before filling it; later pages are
                        // appended.
                        if ("0".equals(page)) {
                            mDataAdapter1.clear();
                        }
                        nodata.setVisibility(View.GONE);
                        overseerListBeen.clear();
                        // The field now refers to the list from the reply, which is then added to
                        // the adapter.
                        overseerListBeen = supervisionListModel.getOverseer_list();

                        addItems(overseerListBeen);

                        mRecyclerView1.refreshComplete(REQUEST_COUNT1);
                    }else if (supervisionListModel.getCode() == 1) {
                        nodata.setVisibility(View.VISIBLE);
                        mRecyclerView1.refreshComplete(REQUEST_COUNT1);
                    }else if (supervisionListModel.getCode()==2){
                        nodata.setVisibility(View.VISIBLE);
                        mRecyclerView1.refreshComplete(REQUEST_COUNT1);
                    }
                }
            }
        };

        // The page argument is sent as given, not the page field. The ProgressSubscriber delivers
        // the parsed reply to the listener built above.
        HttpManager1.getInstance().GetOverseerListInfoMessage(new ProgressSubscriber(subscriberOnnextListener4, this), area, page, type, query);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on the screen is first passed to DisplayUtils together with the registered
        // views. The super call still dispatches it, so the views receive the touch as usual.
        DisplayUtils.hideInputWhenTouchOtherView(this,ev,views);
        return super.dispatchTouchEvent(ev);
    }

}
