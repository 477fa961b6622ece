/*
 * Shows a paged list of foremen for the saved city, with filter tabs and a search box, and lets
 * the user open a foreman's detail page or add a foreman to a waiting list. onCreate reads the
 * user id and city and requests page 0 through initData2. The first successful answer builds the
 * list in initRecycle, whose refresh() asks for page 0 once more. Load-more raises page and goes
 * through requestData and PreviewHandler1 back into initData2. Every request reads the shared
 * fields area, page, type and query, and every answer updates TOTAL_COUNTER1, which bounds
 * load-more.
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
import android.support.v7.widget.GridLayoutManager;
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
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.newmodel.AddWaitModel;
import controller.newmodel.AddWaitOrderModel;
import controller.newmodel.ForemanListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.DisplayUtils;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择工长
 */

public class FramenListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 筛选条件
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    /**
     * Overwritten in onCreate by "cityname" from the "city" preferences, which gives an empty
     * string when that key is missing.
     */
    String area = "太原市";//地区
    /**
     * 购物车
     */
    private RelativeLayout shopping_cart;
    private TextView shopping_cart_content;
    private LinearLayout back_bt;
    private android.widget.ImageView search;
    private EditText searchcontent;
    private ImageView nodata;
    private LinearLayout content_layout;

    /**
     * Filter value sent with every list request; the tab handlers and search set it, and it stays
     * until the next one of them.
     */
    private String type="0";
    String seachercontent = "";
    /**
     * Search text sent with every request; it starts as "0", is replaced by the trimmed input on
     * search, and is kept when a tab is tapped.
     */
    String query = "0";
    /**
     * Built by a row's add button and then read by initAddWaitOrderData, so it has to be filled in
     * before that call.
     */
    AddWaitModel addWaitModel;
    AddWaitOrderModel addWaitOrderModel;
    String userid = "";
    SharedPreferences sharedPreferences;
    private ForemanListModel foremanListModel;
    /**
     * Holds the rows of the most recent successful answer.
     */
    private List<ForemanListModel.ForemanListBean> dataBeen;

    /**
     * Shared by both requests; each call replaces it before sending, so only the latest listener
     * is kept in the field.
     */
    private SubscriberOnnextListener subscriberOnnextListener4;
    /**
     * Page count from the latest answer; it is static, so all instances of this activity share it
     * and it keeps its last value between launches.
     */
    private static int TOTAL_COUNTER1 = 1;
    /**
     * Passed to refreshComplete as the number of rows per page.
     */
    private static final int REQUEST_COUNT1 = 10;
    private LRecyclerView mRecyclerView1 = null;
    private DataAdapter1 mDataAdapter1 = null;
    /**
     * Created during field setup, which runs when the activity is constructed on the main thread,
     * so its messages are handled on the main thread.
     */
    private PreviewHandler1 mHandler1 = new PreviewHandler1(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter1 = null;
    private View view;


    //获取sharepreferrence对象
    MyApplication myApplication;
    Intent intent;
    /**
     * Replaced in onCreate by the "roletype" intent extra, which is null if the extra is absent.
     */
    String roletype="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView; otherwise Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 on, content is laid out under transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window. addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);

            window.setNavigationBarColor(Color.TRANSPARENT);

        }
        setContentView(R.layout.activity_framen_list);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        getSharedPreferences("city", Context.MODE_PRIVATE);
        //获取sharepreferrence对象

        myApplication = new MyApplication();
        // The user id is sent as UserID when adding to the waiting list; it is empty when the key
        // is missing.
        userid = myApplication.getMotherSharedPreferences(FramenListActivity.this).getString("userid", "");
        dataBeen = new ArrayList<>();
        area = getSharedPreferences("city", MODE_PRIVATE).getString("cityname", "");


        intent = getIntent();
        roletype=intent.getStringExtra("roletype");
        // The request goes out before initView runs; its onNext uses nodata and mRecyclerView1, so
        // it depends on arriving after onCreate has finished.
        initData2("0");
        initView();
        initListener();

    }


    private void initView() {
        mRecyclerView1 = (LRecyclerView) findViewById(R.id.list1);
        shopping_cart = (RelativeLayout) findViewById(R.id.shopping_cart);
        shopping_cart_content = (TextView) findViewById(R.id.shopping_cart_content);
        shopping_cart_content.setVisibility(View.GONE);

        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        search = (android.widget.ImageView) findViewById(R.id.search);
        searchcontent = (EditText) findViewById(R.id.searchcontent);

        nodata = (android.widget.ImageView) findViewById(R.id.nodata);
        content_layout = (LinearLayout) findViewById(R.id.content_layout);


        // views is handed to dispatchTouchEvent so that touches on these views do not count as
        // touches elsewhere.
        views.add(searchcontent);
        views.add(mRecyclerView1);


        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        views.add(searchcontent);
        views.add(mRecyclerView1);
        views.add(tv1);
        views.add(tv2);
        views.add(tv3);
        // The watcher hides the filter bar while the box holds text.
        searchcontent.addTextChangedListener(watcher);
        searchcontent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                //输入法管理工具类
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Gaining focus forces the soft keyboard open, and losing focus hides it for this
                // field's window.
                if (hasFocus) {
                    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);                }
            }
        });
    }

    //筛选条件的点击事件
    private void initListener() {
        shopping_cart.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        search.setOnClickListener(this);
        back_bt.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // The search text is read on every click, whichever view was tapped, but only the search
        // case uses it.
        seachercontent = searchcontent.getText().toString().trim();
        switch (v.getId()) {
            case R.id.shopping_cart:
                // The cart opens WaitListActivity and closes this screen, so pressing back from
                // the cart does not return here.
                Intent intent = new Intent(FramenListActivity.this, WaitListActivity.class);
                startActivity(intent);
                finish();


                break;

            case R.id.search:
                // Search starts over at page 0. initRecycle builds a new adapter and its refresh()
                // triggers onRefresh, so one tap sends two page-0 requests; because the adapter
                // already exists, each answer clears the rows and refills them.
                query=seachercontent;
                page=0;
                type="0";
                initData2("" + page);
                initRecycle();
                break;


            case R.id.tv1:


                // The chosen tab is drawn in orage2 and the other two in gray1, and then the list
                // restarts from page 0 as a search does.
                tv1.setTextColor(ContextCompat.getColor(this, R.color.orage2));
                tv2.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                tv3.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                type = "0";
                page=0;
                initListener();
                initData2("" + page);
                initRecycle();
                break;
            case R.id.tv2:
                tv1.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                tv2.setTextColor(ContextCompat.getColor(this, R.color.orage2));
                tv3.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                type = "1";
                page=0;
                initListener();
                initData2("" + page);
                initRecycle();
                break;
            case R.id.tv3:
                tv1.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                tv2.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                tv3.setTextColor(ContextCompat.getColor(this, R.color.orage2));
                type = "0";
                page=0;
                initListener();
                initData2("" + page);
                initRecycle();
                break;

            /**
             * 返回
             */
            case R.id.back_bt:

                finish();

                break;
            default:
                break;
        }
    }

    /**
     * Zero-based index of the last page requested; refresh, search and the tabs set it back to 0,
     * and load-more raises it.
     */
    int page = 0;
    /**
     * Each call makes a new adapter, so the rows shown before are dropped, and then it reloads
     * through refresh().
     */
    private void initRecycle() {

        /**
         * 工长列表
         */

        mDataAdapter1 = new DataAdapter1(this);

        mLRecyclerViewAdapter1 = new LRecyclerViewAdapter(mDataAdapter1);

        mRecyclerView1.setAdapter(mLRecyclerViewAdapter1);

        // A staggered grid with one column lays items out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, GridLayoutManager.VERTICAL);

        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);  // 设置 recyclerview 布局方式为竖直布局

        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mRecyclerView1.setLayoutManager(layoutManager);

        mLRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FramenListActivity.this, ForemanDetailActivity.class);
                // position indexes the adapter's own list, so the name and id come from the row
                // that was tapped.
                intent.putExtra("gzname", mDataAdapter1.getDataList().get(position).getName());
                intent.putExtra("gzid", mDataAdapter1.getDataList().get(position).getId());


                startActivity(intent);

            }
        });







        // Pull-to-refresh reloads from page 0.
        mRecyclerView1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                initData2("" + page);
            }
        });

        // page goes up before the check. For example, with a page count of 3, pages 1 and 2 are
        // fetched and the third load-more sets no-more; with a page count of 1, the first
        // load-more sets no-more straight away.
        mRecyclerView1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                if (page < TOTAL_COUNTER1) {
                    requestData();
                } else {
                    mRecyclerView1.setNoMore(true);
                }
            }
        });

        /**
         * 软键盘和其他控件整体的监听
         */

        mRecyclerView1.setOnTouchListener(new View.OnTouchListener() {
            // Returning false lets the list still scroll and handle clicks after the keyboard is
            // hidden.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                return false;
            }
        });


        // Shows the refreshing header and triggers the onRefresh listener set above, which
        // requests page 0.
        mRecyclerView1.refresh();
    }


    /**
     * The rows are appended, so page 0 only replaces the list because initData2 clears the adapter
     * first.
     */
    private void addItems(List<ForemanListModel.ForemanListBean> list) {
        mDataAdapter1.addAll(list);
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

    /**
     * A background thread waits one second, checks the network, and posts -1 (go on loading) or -3
     * (no network) to mHandler1, so the UI work happens on the main thread.
     */
    private void requestData() {

        new Thread() {
            public void run() {
                super.run();

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (NetworkUtils.isNetAvailable(FramenListActivity.this)) {

                    mHandler1.sendEmptyMessage(-1);
                } else {
                    mHandler1.sendEmptyMessage(-3);
                }
            }
        }.start();
    }
    /**
     * Sends addWaitModel. On code 0, the server message goes to Util.t, WaitListActivity opens and
     * this screen closes; on any other code, only the message goes to Util.t.
     */
    private void initAddWaitOrderData() {
        subscriberOnnextListener4 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // An answer whose string form is empty is ignored, and nothing else happens.
                if (o.toString().length() != 0) {
                    addWaitOrderModel = (AddWaitOrderModel) o;
                    if (addWaitOrderModel.getCode() == 0) {
                        Util.t(addWaitOrderModel.getMsg());

                        Intent intent = new Intent(FramenListActivity.this, WaitListActivity.class);

                        startActivity(intent);
                        finish();
                    } else {
                        Util.t(addWaitOrderModel.getMsg());

                    }

                }
            }
        };
        HttpManager1.getInstance().getAddWaitOrderMessage(new ProgressSubscriber<String>(subscriberOnnextListener4, this), addWaitModel);
    }




    /**
     * 请求数据
     */
    private void initData2(String page) {
        // Requests one page for area, page, type and query. The answer is cast before the empty
        // check, and TOTAL_COUNTER1 is updated whatever code comes back.
        subscriberOnnextListener4 = new SubscriberOnnextListener() {

            @Override
            public void onNext(Object o) {
                foremanListModel = (ForemanListModel) o;
                TOTAL_COUNTER1 = foremanListModel.getPageCount();
                if (o.toString().length() != 0) {

                    // Only code 0 changes the rows. Codes 1 and 2 hide the no-data image, end the
                    // refreshing state and leave the rows as they were.
                    if (foremanListModel.getCode() == 0) {
                        // The list is built on the first answer (its refresh asks once more) and
                        // emptied on later page-0 answers, so later pages add to the rows shown.
                        if (mDataAdapter1 == null) initRecycle(); else if ("0".equals(page)) mDataAdapter1.clear();
                        nodata.setVisibility(View.GONE);
                        dataBeen.clear();
                        dataBeen = foremanListModel.getForeman_list();
                        addItems(dataBeen);
                        mRecyclerView1.refreshComplete(REQUEST_COUNT1);
                    }
                    else if (foremanListModel.getCode() == 1) {
                        nodata.setVisibility(View.GONE);
                        if (mDataAdapter1 != null) mRecyclerView1.refreshComplete(REQUEST_COUNT1);
                    }

                    else if (foremanListModel.getCode() == 2) {
                        nodata.setVisibility(View.GONE);
                        if (mDataAdapter1 != null) mRecyclerView1.refreshComplete(REQUEST_COUNT1);
                    }
                }
            }

        };
        // page is passed as a string, such as "0" for the first page; callers build it with "" +
        // page.
        HttpManager1.getInstance().getForemanListMessage(new ProgressSubscriber<String>(subscriberOnnextListener4, this), area, page, type,query);
    }

    /**
     * Views whose touches do not hide the keyboard in dispatchTouchEvent; initView fills it.
     */
    private List<View> views = new ArrayList<>();

    // 有输入内容时隐藏筛选栏
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text hides the filter bar, and clearing the box shows it again.
            if (s.length() > 0) {
                content_layout.setVisibility(View.GONE);
            } else {
                content_layout.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to DisplayUtils with the views list first, and then normal dispatch
        // goes on unchanged.
        DisplayUtils.hideInputWhenTouchOtherView(this, ev, views);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 数据Adapter
     */
    private class DataAdapter1 extends ListBaseAdapter<ForemanListModel.ForemanListBean> {
        /**
         * The shared ImageLoader instance, fetched once per adapter.
         */
        private ImageLoader loader;

        public DataAdapter1(Context context) {
            super(context);
            loader = ImageLoader.getInstance();
        }

        @Override
        public int getLayoutId() {
            return R.layout.foreman_list_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final ForemanListModel.ForemanListBean bean = mDataList.get(position);
            CircleImageView iv;
            TextView forman_item_name;
            TextView forman_item_isstar;
            TextView forman_item_isbest;
            TextView forman_item_long;
            TextView forman_item_opinoin;
            TextView forman_item_starcount;
            TextView forman_item_isapply;
            TextView forman_item_isall;
            TextView forman_item_person;
            TextView forman_item_many;
            TextView forman_item_older;
            ImageView forman_item_add;
            TextView forman_item_houseman;
            TextView forman_item_content;
            TextView forman_item_today;
            android.widget.LinearLayout forman_item_houseman_layout;
            android.widget.LinearLayout line;
            RatingBar ratingbar;
            // The views come from the holder on every bind, so every field below is set again for
            // rows that are reused.
            line = holder.getView(R.id.line);
            ratingbar = holder.getView(R.id.ratingbar);
            forman_item_name = holder.getView(R.id.forman_item_name);
            forman_item_isstar = holder.getView(R.id.forman_item_isstar);
            forman_item_isbest = holder.getView(R.id.forman_item_isbest);

            forman_item_long = holder.getView(R.id.forman_item_long);

            forman_item_opinoin = holder.getView(R.id.forman_item_opinoin);
            forman_item_starcount = holder.getView(R.id.forman_item_starcount);
            forman_item_isapply = holder.getView(R.id.forman_item_isapply);
            forman_item_isall = holder.getView(R.id.forman_item_isall);
            forman_item_person = holder.getView(R.id.forman_item_person);

            forman_item_many = holder.getView(R.id.forman_item_many);
            forman_item_older = holder.getView(R.id.forman_item_older);

            forman_item_add = holder.getView(R.id.forman_item_add);

            forman_item_houseman = holder.getView(R.id.forman_item_houseman);
            forman_item_content = holder.getView(R.id.forman_item_content);
            /**
             * 展示今日已作工作量
             */
            forman_item_today = holder.getView(R.id.forman_item_today);
            /**
             * 显示房屋名字的布局
             */
            forman_item_houseman_layout = holder.getView(R.id.forman_item_houseman_layout);


            /**工长姓名
             *
             */
            forman_item_name.setText(mDataList.get(position).getName());
            /**
             * 头像
             */
            iv = holder.getView(R.id.iv);
            ChangeString changeString = new ChangeString();
            // The image address is passed through ChangeString.changedata before loading.
            String img_url = changeString.changedata(mDataList.get(position).getImg_url());


            // The score is shown with 分 after it, and the same value drives the star bar further
            // down.
            forman_item_starcount.setText(mDataList.get(position).getScore() + "分");
            // A flag of 0 hides the label; any other value shows it with its fixed text. The
            // recommend flag below does the same for the house-name layout.
            if (mDataList.get(position).getIs_Star() == 0)
                forman_item_isstar.setVisibility(View.GONE);
            else {
                forman_item_isstar.setText("明星工长");
                forman_item_isstar.setVisibility(View.VISIBLE);
            }

            if (mDataList.get(position).getIs_Recommend() == 0) {

                forman_item_houseman_layout.setVisibility(View.GONE);
            } else {

                forman_item_houseman_layout.setVisibility(View.VISIBLE);

            }


            if (mDataList.get(position).getIs_Optimum() == 0)
                forman_item_isbest.setVisibility(View.GONE);
            else {
                forman_item_isbest.setText("口碑佳");
                forman_item_isbest.setVisibility(View.VISIBLE);
            }
            forman_item_opinoin.setText(mDataList.get(position).getComment_Number() + "评价");
            // The auth flag only changes the label's text, so the label is always visible.
            if (mDataList.get(position).isIs_auth())
                forman_item_isapply.setText("已认证");
            else
                forman_item_isapply.setText("未认证");

            // A count of 0 shows 未约满 and any other count shows 已约满; the same count is also shown
            // in forman_item_today.
            if (mDataList.get(position).getTodayOrder_Number() == 0)
                forman_item_isall.setText("未约满");
            else forman_item_isall.setText("已约满");

            forman_item_person.setText(String.valueOf(mDataList.get(position).getOrder_number()));
            forman_item_many.setText(String.valueOf(mDataList.get(position).getWorkSite_Number()));
            forman_item_older.setText(String.valueOf(mDataList.get(position).getSeniority()));
            forman_item_today.setText(String.valueOf(mDataList.get(position).getTodayOrder_Number()));

            if (!img_url.equals("") || img_url != null) {
                loader.displayImage(img_url, iv);
            }


            // The score is cast to float for the star bar.
            ratingbar.setStar((float) mDataList.get(position).getScore());

            /**
             * 加入等待队列
             */

            forman_item_add.setOnClickListener(new android.view.View.OnClickListener() {
                @Override

                public void onClick(View v) {

                    // Builds the waiting-list request from this row: the executor id and company
                    // number pass through changedata, executor type is "1", package id is "0", and
                    // the other fields are empty strings.
                    addWaitModel = new AddWaitModel();
                    addWaitModel.setOrderNo("");
                    addWaitModel.setUserID(userid);
                    ChangeString changeString = new ChangeString();
                    addWaitModel.setExecutorID(changeString.changedata(mDataList.get(position).getId()));
                    addWaitModel.setExecutorType("1");
                    ChangeString changeString1 = new ChangeString();
                    addWaitModel.setHouseName(changeString1.changedata(mDataList.get(position).getName()));
                    addWaitModel.setUserPhone("");
                    addWaitModel.setHouseName("");
                    addWaitModel.setHouseAsrea("");
                    ChangeString changeString2 = new ChangeString();
                    addWaitModel.setCompanyNo(changeString2.changedata(mDataList.get(position).getCompanyNo()));
                    addWaitModel.setBuildNumber("");
                    addWaitModel.setPackageID("0");
                    // This call reads the addWaitModel field set just above, so the order of these
                    // steps matters.
                    initAddWaitOrderData();
                }
            });


        }
    }



    /**
     * Each message first checks that the activity is still alive, then works on the outer fields
     * directly.
     */
    private class PreviewHandler1 extends Handler {
        private WeakReference<FramenListActivity> ref;

        PreviewHandler1(FramenListActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FramenListActivity activity = ref.get();
            // Messages that arrive after the activity is gone or is finishing are dropped, so no
            // request is sent from a closing screen.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -1:
                    // The page count is checked again because an answer may have changed
                    // TOTAL_COUNTER1 during the one-second wait; if page has reached it, nothing
                    // is requested.
                    int currentSize = page;

                    if (currentSize < TOTAL_COUNTER1) {
                        initData2("" + page);
                    }
                    break;
                // Redraws the list without loading anything.
                case -2:
                    notifyDataSetChanged();
                    break;
                case -3:
                    // Ends the loading state and sets a reload action that runs requestData again.
                    // page was already raised, so the retry asks for that same page.
                    mRecyclerView1.refreshComplete(REQUEST_COUNT1);
                    notifyDataSetChanged();
                    mRecyclerView1.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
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
