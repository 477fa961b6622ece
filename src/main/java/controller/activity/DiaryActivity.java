/*
 * Lists diary entries from the server page by page, with a house-type filter and a style filter
 * picked from option grids that are also loaded from the server. onCreate reads the user id and
 * role from shared preferences, loads the filter options, requests page 0 and then builds the
 * LRecyclerView through initRecycle. Pull-to-refresh and load-more go through requestData.
 * requestData waits on a background thread and posts a code to PreviewHandler, which calls
 * GetUserDiaryListMessage. That response appends items through addItems and updates the static
 * counters TOTAL_COUNTER and mCurrentCounter, which decide whether later loads go ahead. Picking a
 * filter, tapping the backdrop or returning to the screen resets page to 0 and rebuilds the list
 * with a new adapter.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.adapter.DiaryChooseAdapter;
import controller.adapter.DiaryListAdapter;
import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.DiaryStyleModel;
import controller.newmodel.CheckModel;
import controller.newmodel.DiaryListModel;
import controller.newmodel.TypeModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;
import controller.util.GlideRoundTransform;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DiaryActivity extends BaseActivity implements View.OnClickListener {
    SharedPreferences sharedPreferences;
    MyApplication application;
    /**
     * Read once in onCreate and sent by GetIsPerfectMessage; it stays empty when no id is stored.
     */
    String userid = "";
    /**
     * Zero-based page index, sent as text with each list request. initRecycle, pull-to-refresh and
     * every filter change reset it to 0, and each load-more raises it.
     */
    int page = 0;
    private LinearLayout back_bt, right;
    private TextView title;
    private ListView listview;
    private ImageView nodata;
    private TextView style;
    private TextView layout;
    private RelativeLayout diary_style_choose;
    GridView diary_style_content;
    private LinearLayout ll_style, ll_layout;
    DiaryChooseAdapter adapter;
    private DiaryListAdapter mAdapter;
    /**
     * diaryStyleModels holds house-type options and is shown with grid flag "1". diaryStyleModels1
     * holds style options and is shown with flag "2". Both start empty and are filled by
     * GethouseTypeListMessage, so a grid opened while they are still empty shows no options.
     */
    private List<DiaryStyleModel> diaryStyleModels;
    private List<DiaryStyleModel> diaryStyleModels1;
    private List<DiaryListModel.DiaryListBean> diaryListBeen;
    private List<TypeModel.TypeListBean> typeListBeen;
    private List<TypeModel.StyleListBean> styleListBeen;
    TypeModel typeModel;
    /**
     * Current filter values, sent with every list request. They start at fixed defaults and are
     * changed by the tab clicks and by grid picks.
     */
    String diarystyle = "中式", diarytype = "一室两厅";
    DiaryListModel diaryListModel;
    /**
     * subscriberOnnextListener1 is reassigned by both GetUserDiaryListMessage and
     * GetIsPerfectMessage, so it holds only the listener that was built last.
     */
    private SubscriberOnnextListener subscriberOnnextListener, subscriberOnnextListener1;
    /**
     * Read from preferences in onCreate. Only the value "4" lets the add button reach
     * GetIsPerfectMessage.
     */
    String role = "";
    private ImageView right2;
    int sum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView below, because the window rejects
        // feature requests once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and later the layout extends behind the status and navigation bars, and both
        // bars are made transparent so the content shows through them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);

        }
        setContentView(R.layout.activity_diary);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);//设置沉浸式
        // A new MyApplication object is used only to obtain the preferences that hold userid and
        // role.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        // The option and item lists are created before the first request is made.
        typeListBeen = new ArrayList<>();
        styleListBeen = new ArrayList<>();
        diaryStyleModels = new ArrayList<>();
        diaryStyleModels1 = new ArrayList<>();
        diaryListBeen = new ArrayList<>();
        role = sharedPreferences.getString("role","");
        // Order matters here. initView must find the views before initOnClick attaches listeners.
        // initRecycle creates mRecyclerView and mDataAdapter, which the list response uses through
        // addItems and refreshComplete.
        initView();
        GethouseTypeListMessage();
        initOnClick();
        GetUserDiaryListMessage(page,this);
        initRecycle();
    }

    /**
     * Looks up every view used later. It shows the right-hand title area and sets the add icon,
     * whose id title_pic sends clicks to the add-diary branch of onClick.
     */
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("装修日记");
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        right = (LinearLayout) findViewById(R.id.right);
        right2 = (ImageView) findViewById(R.id.title_pic);

        right.setVisibility(View.VISIBLE);
        right2.setVisibility(View.VISIBLE);
        right2.setImageResource(R.mipmap.diary_add);
        listview = (ListView) findViewById(R.id.listview);
        nodata = (ImageView) findViewById(R.id.nodata);
        style = (TextView) findViewById(R.id.style);
        layout = (TextView) findViewById(R.id.layout);
        diary_style_choose = (RelativeLayout) findViewById(R.id.diary_style_choose);
        diary_style_content = (GridView) findViewById(R.id.diary_style_content);
        ll_style = (LinearLayout) findViewById(R.id.ll_style);
        ll_layout = (LinearLayout) findViewById(R.id.ll_layout);
    }


    /**
     * REQUEST_COUNT is passed to refreshComplete each time a load ends. TOTAL_COUNTER holds the
     * page count from the latest list response. Because it is static, every instance of this
     * activity in the process shares it.
     */
    private static final int REQUEST_COUNT = 10;
    private static int TOTAL_COUNTER = 1;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;

    /**
     * Counts the pages appended since the last reset, starting at 1, and addItems raises it. Like
     * TOTAL_COUNTER it is static and shared across instances.
     */
    private static int mCurrentCounter = 1;
    /**
     * Created while the activity is being built on the main thread, so the handler is bound to
     * that thread's looper. This lets requestData's background thread hand work back to the UI.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Message codes are -1 to fetch the next page, -2 to redraw only, and -3 for the no-network
     * case.
     */
    private class PreviewHandler extends Handler {

        /**
         * A message that arrives after the activity is gone or finishing is dropped by the check
         * below.
         */
        private WeakReference<DiaryActivity> ref;

        PreviewHandler(DiaryActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DiaryActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -1:
                    // This uses less-than-or-equal, like the load-more listener. For example, a
                    // counter of 3 against a total of 3 still sends a request here.
                    int currentSize = mCurrentCounter;
                    if (currentSize <= TOTAL_COUNTER) {
                        // page and GetUserDiaryListMessage belong to the enclosing activity
                        // instance. The passed activity receives the response's items and refresh
                        // calls.
                        GetUserDiaryListMessage(page,activity);
                    }
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                // requestData sends this code when it finds no network. The loading indicator is
                // ended first, then the same page is still requested and the list is redrawn.
                case -3:
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    GetUserDiaryListMessage(page,activity);
                    activity.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * GetIsPerfectMessage sets this from the check result: true when the check code is 0.
     */
    private boolean flag = false;
    /**
     * Stays false until the first onResume has run.
     */
    private boolean resumedOnce = false;

    /**
     * Each call makes a new DataAdapter and LRecyclerViewAdapter and installs them, so any loaded
     * items are discarded and the listeners are registered again on the same view. The counters
     * are reset first so the load-more check starts from page 0 and counter 1.
     */
    private void initRecycle() {
        mCurrentCounter = 1;
        page = 0;
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //设置竖向布局
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //不让gridview进行局部刷新
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items to fill gaps, so items keep
        // their positions.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(DiaryActivity.this, DiaryDetailActivity.class);
                // position indexes mDataAdapter's list directly, and the diary id at that index is
                // passed to the detail screen as the extra diaryid.
                intent.putExtra("diaryid",mDataAdapter.getDataList().get(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentCounter = 1;
                page = 0;
                // The adapter is cleared before the request, so after a refresh the list holds
                // only the new page 0, which addItems appends when it arrives.
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                // With a page count of 3, load-more is still accepted while the counter is 1, 2 or
                // 3. The handler's -1 case uses the same check.
                // page is raised before this check, so it also grows when setNoMore is shown.
                if (mCurrentCounter <= TOTAL_COUNTER) {
                    requestData();
                }else{
                    mRecyclerView.setNoMore(true);
                }

            }
        });
    }

    /**
     * Appends one page and advances the counter. For example, after initRecycle (counter 1) with a
     * page count of 2, the first non-empty page makes it 2 and the second makes it 3. The next
     * load-more then finds 3 > 2 and shows no-more.
     */
    private void addItems(List<DiaryListModel.DiaryListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter++;
    }

    /**
     * Notifies the wrapper adapter that is installed on the view, not mDataAdapter directly.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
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
     * Runs on a new thread, waits one second, then checks connectivity. It posts -1 (fetch) or -3
     * (no network) to mHandler, which continues on the main thread. An interrupt during the wait
     * is only logged, and the check still runs.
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
                if (NetworkUtils.isNetAvailable(DiaryActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Loads the house-type and style options for the two filter grids. On code 0 each server entry
     * becomes a DiaryStyleModel: its id is the numeric id turned into text and its label is the
     * name. The label, not the id, later becomes the filter value.
     */
    private void GethouseTypeListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A response whose string form is empty is ignored, and a non-zero code leaves
                // both option lists unchanged.
                if (o.toString().length() != 0) {
                    typeModel = (TypeModel) o;
                    if (typeModel.getCode() == 0) {
                        typeListBeen.clear();
                        typeListBeen = typeModel.getType_list();
                        styleListBeen = typeModel.getStyle_list();
                        // An empty server list keeps any options already built from an earlier
                        // response.
                        if (typeListBeen.size() > 0) {
                            diaryStyleModels.clear();
                            for (int i = 0; i < typeListBeen.size(); i++) {
                                DiaryStyleModel diaryStyleModel = new DiaryStyleModel();
                                diaryStyleModel.setId(typeListBeen.get(i).getId() + "");
                                diaryStyleModel.setStyle(typeListBeen.get(i).getName());
                                diaryStyleModels.add(diaryStyleModel);
                            }
                        }
                        if (styleListBeen.size() > 0) {
                            diaryStyleModels1.clear();
                            for (int i = 0; i < styleListBeen.size(); i++) {
                                DiaryStyleModel diaryStyleModel = new DiaryStyleModel();
                                diaryStyleModel.setId(styleListBeen.get(i).getId() + "");
                                diaryStyleModel.setStyle(styleListBeen.get(i).getName());
                                diaryStyleModels1.add(diaryStyleModel);
                            }
                        }
                    }

                }


            }
        };
        HttpManager1 manager1 = HttpManager1.getInstance();
        // The listener is wrapped in a ProgressSubscriber with this activity as context, and the
        // parsed TypeModel arrives in onNext above.
        ProgressSubscriber<TypeModel> progressSubscriber = new ProgressSubscriber<TypeModel>(subscriberOnnextListener, this);
        manager1.GethouseTypeListMessage(progressSubscriber);
    }

    /**
     * Requests one page of diaries filtered by the current diarytype and diarystyle. The page
     * parameter shadows the field and is sent as text, so 2 becomes "2". The callback appends to
     * the activity that is passed in.
     */
    private void GetUserDiaryListMessage(int page,final DiaryActivity activity) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                diaryListModel = (DiaryListModel) o;
                // The page count is stored before the empty-response and code checks, so every
                // response that reaches here updates it.
                TOTAL_COUNTER = diaryListModel.getPageCount();
                if (o.toString().length() != 0) {
                    if (diaryListModel.getCode() == 0) {
                        nodata.setVisibility(View.GONE);
                        diaryListBeen.clear();
                        diaryListBeen = diaryListModel.getDiary_list();
                        // Items are appended only for a non-empty page, and the refresh spinner is
                        // ended either way. An empty page leaves the counter as it was.
                        if (diaryListBeen.size() > 0) {
                            activity.addItems(diaryListBeen);
                        }
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    } else {
                        // A non-zero code shows the no-data image. It leaves already loaded items
                        // in place and does not end the refresh indicator.
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        HttpManager1 instance = HttpManager1.getInstance();
        ProgressSubscriber<DiaryListModel> progressSubscriber = new ProgressSubscriber<DiaryListModel>(subscriberOnnextListener1, this);
        instance.GetUserDiaryListMessage(progressSubscriber, page + "", diarytype, diarystyle);
    }

    /**
     * All five clickable views share this activity's onClick, which branches on view id.
     */
    private void initOnClick() {
        back_bt.setOnClickListener(this);
        ll_style.setOnClickListener(this);
        ll_layout.setOnClickListener(this);
        diary_style_choose.setOnClickListener(this);
        right2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The style tab highlights itself, dims the other tab, shows the overlay at alpha 140
            // out of 255 and resets diarystyle to its default before listing the style options
            // with flag "2". If the overlay is then dismissed without a pick, the next request
            // uses that default.
            case R.id.ll_style:
                style.setTextColor(getResources().getColor(R.color.orage2));
                layout.setTextColor(Color.BLACK);
                diary_style_choose.setVisibility(View.VISIBLE);
                diary_style_choose.getBackground().setAlpha(140);
                diarystyle = "中式";
                setContentInGrid(diaryStyleModels1, "2");
                break;
            // Works like the style tab, but it sets diarytype to a fixed value that differs from
            // the field's initial one and lists the house types with flag "1".
            case R.id.ll_layout:
                layout.setTextColor(getResources().getColor(R.color.orage2));
                style.setTextColor(Color.BLACK);
                diary_style_choose.setVisibility(View.VISIBLE);
                diary_style_choose.getBackground().setAlpha(140);
                diarytype = "一室一厅";
                setContentInGrid(diaryStyleModels, "1");
                break;
            // Tapping outside the grid hides it, requests the first page with the current
            // filters, and restarts the list.
            case R.id.diary_style_choose:
                diary_style_choose.setVisibility(View.GONE);
                page = 0;
                GetUserDiaryListMessage(page,this);
                initRecycle();
                break;
            case R.id.back_bt:
                finish();
                break;
            case R.id.title_pic:
                // Only role "4" may add a diary. Any other role, including an empty one, gets a
                // toast instead.
                if(role.equals("4")){
                    GetIsPerfectMessage();
                }else{
                    Util.t("此功能只对普通用户开发！！！");
                }
                break;
            default:
                break;
        }
    }
    /**
     * Checks the stored user's record and opens one of two screens. A response whose text contains
     * "Message" goes straight to DiaryUserMassageActivity without being cast. Otherwise it is read
     * as a CheckModel: code 0 opens DiaryUserMassageActivity and any other code opens
     * NewDiaryActivity. An empty response opens nothing.
     */
    private void GetIsPerfectMessage(){
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if(o.toString().length() != 0){
                    if(o.toString().contains("Message")){
                        Intent intent = new Intent(DiaryActivity.this,DiaryUserMassageActivity.class);
                        startActivity(intent);
                    }else{
                        CheckModel checkModel = (CheckModel) o;
                        if(checkModel.getCode() == 0){
                            flag=true;
                            Intent intent = new Intent(DiaryActivity.this,DiaryUserMassageActivity.class);
                            startActivity(intent);
                        }else{
                            flag=false;
                            Intent intent = new Intent(DiaryActivity.this,NewDiaryActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        };
        HttpManager1 instance = HttpManager1.getInstance();
        ProgressSubscriber<CheckModel> progressSubscriber = new ProgressSubscriber<CheckModel>(subscriberOnnextListener1,this);
        instance.GetIsPerfectMessage(progressSubscriber,userid);
    }
    /**
     * Saves the value under the key "type" in a private preferences file that is also named
     * "type". commit writes synchronously, and its success result is ignored.
     */
    public void sharedType(String type) {
        SharedPreferences sharedPreferences = getSharedPreferences("type", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("type", type);
        editor.commit();
    }

    /**
     * Fills the overlay grid with the given options through a new DiaryChooseAdapter. A flag of
     * "1" makes a pick set diarytype, and any other flag makes it set diarystyle.
     */
    private void setContentInGrid(final List<DiaryStyleModel> styleModels, final String flag) {
        adapter = new DiaryChooseAdapter(DiaryActivity.this, styleModels);
        diary_style_content.setAdapter(adapter);
        Util.setGridViewHeightBasedOnChildrens(diary_style_content);
        diary_style_content.setSelector(new ColorDrawable(Color.TRANSPARENT));
        diary_style_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick marks the chosen cell, stores the option's label as the filter and hides
                // the overlay in both branches. It then requests page 0 and rebuilds the list, so
                // only results for the new filter are shown.
                adapter.clearSelection(position);
                adapter.notifyDataSetChanged();
                diary_style_choose.setVisibility(View.VISIBLE);
                diary_style_choose.getBackground().setAlpha(140);
                if (flag.equals("1")) {
                    diarytype = styleModels.get(position).getStyle();
                    diary_style_choose.setVisibility(View.GONE);
                } else {
                    diarystyle = styleModels.get(position).getStyle();
                    diary_style_choose.setVisibility(View.GONE);
                }
                page=0;
                GetUserDiaryListMessage(page,DiaryActivity.this);
                initRecycle();
            }
        });
        diary_style_content.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen requests page 0 again and rebuilds the list with an empty
        // adapter. On first launch onCreate has already made the same request, so it is skipped
        // then.
        if (resumedOnce) {
            GetUserDiaryListMessage(0,this);
            initRecycle();
        }
        resumedOnce = true;
    }

    /**
     * Binds DiaryListBean items to diary_list_item rows. The Glide RequestManager is made once
     * from the activity, so image loads follow the activity's lifecycle.
     */
    private class DataAdapter extends ListBaseAdapter<DiaryListModel.DiaryListBean> {
        private RequestManager glideRequest;

        public DataAdapter(Context context) {
            super(context);
            glideRequest = Glide.with(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.diary_list_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            DiaryListModel.DiaryListBean bean = mDataList.get(position);
            ImageView diary_item_pic = (ImageView) holder.getView(R.id.diary_item_pic);
            TextView diary_item_content = (TextView) holder.getView(R.id.diary_item_content);
            CircleImageView diary_item_head = (CircleImageView) holder.getView(R.id.diary_item_head);
            TextView diary_item_title = (TextView) holder.getView(R.id.diary_item_title);
            TextView diary_item_look = (TextView) holder.getView(R.id.diary_item_look);
            TextView diary_item_message = (TextView) holder.getView(R.id.diary_item_message);
            ImageView diary_item_agreen = (ImageView) holder.getView(R.id.diary_item_agreen);
            ImageView diary_item_evaluate = (ImageView) holder.getView(R.id.diary_item_evaluate);
            ChangeString changeString = new ChangeString();
            // The content line joins the area name with the house name passed through changedata,
            // then passes the joined text through changedata again. A new ChangeString is made for
            // each field.
            String changdiary3 = mDataList.get(position).getArea_name() + (changeString.changedata(mDataList.get(position).getHouse_name()));
            changeString = new ChangeString();
            changdiary3 = changeString.changedata(changdiary3);
            diary_item_content.setText(changdiary3);
            changeString = new ChangeString();
            // The view count, comment count, title and image path each go through changedata
            // before they are shown.
            String browse = changeString.changedata(mDataList.get(position).getBrowse_number());
            diary_item_look.setText(browse);
            changeString = new ChangeString();
            String comment = changeString.changedata(mDataList.get(position).getComment_number());
            diary_item_message.setText(comment);
            changeString = new ChangeString();
            String title = changeString.changedata(mDataList.get(position).getDiary_title());
            diary_item_title.setText(title);
            changeString = new ChangeString();
            String url = changeString.changedata(mDataList.get(position).getDiary_img());
            // Image paths are relative. They are prefixed with the base URL, and the image is
            // cleared when the path is null or empty.
            if (url != null && !url.equals("")) {
                AppUrl appUrl = new AppUrl();
                url = appUrl.getNewBaseUrl() + url;
                glideRequest.load(url)
                        .transform(new GlideRoundTransform(mContext, 2))
                        .into(diary_item_pic);
            } else {
                glideRequest.load((String) null).into(diary_item_pic);
            }
            changeString = new ChangeString();
            String headurl = changeString.changedata(mDataList.get(position).getImg_url());
            // The avatar follows the same rule as the main image: the base URL prefix and the same
            // rounding transform, cleared when the path is empty.
            if (headurl != null && !headurl.equals("")) {
                AppUrl appUrl = new AppUrl();
                headurl = appUrl.getNewBaseUrl() + headurl;
                glideRequest.load(headurl)
                        .transform(new GlideRoundTransform(mContext, 2))
                        .into(diary_item_head);
            } else {
                glideRequest.load((String) null).into(diary_item_head);
            }
            // The evaluate icon only shows a toast with a fixed text.
            diary_item_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.t("diary_item_evaluate");
                }
            });
        }
    }

}
