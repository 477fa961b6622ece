/*
 * Shows a searchable, filterable list of designers with pull-to-refresh and paged load-more, and
 * opens a detail screen when a row is tapped. onCreate reads the stored city, then requests the
 * company drop-down list, the type and style lists, and page 0 of designers. The first two
 * responses build the popup pickers, and designer responses fill DataAdapter. Search, city and
 * style choices reset page, type and query, then request page 0 again. Load-more goes through
 * requestData, a background thread that waits one second and posts to PreviewHandler, which
 * requests page mCurrentCounter on the main thread while mCurrentCounter is below TOTAL_COUNTER.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import controller.adapter.CityAdapter;
import controller.adapter.DesignerImageAdapter;
import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.newmodel.CompanyDropDownListModel;
import controller.newmodel.DesignerListModel;
import controller.newmodel.TypeModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.DisplayUtils;
import controller.util.NetworkUtils;
import controller.view.ChooseHouseTypePopWindow;
import controller.view.HouseStylePopWindow;
import controller.view.SpinerPopWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description :  找设计师的页面
 */
public class DesignActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Refreshed from the search box on every click, before the switch decides whether to use it.
     */
    String searchercontent = "";//搜索的内容
    private LinearLayout back_bt;
    private ImageView design_seacher, nodata;
    private TextView title, choose_city, choose_type, choose_style,choose_older;
    private EditText design_seachercontent;
    private LinearLayout content_layout;
    private List<CompanyDropDownListModel.CompanyListBean> companyListBeen;
    private List<DesignerListModel.DesignerListBean> designerListBeen;
    SharedPreferences sharedPreferences;
    CityAdapter adapter;
    CompanyDropDownListModel companyDropDownListModel;
    TypeModel typeModel;
    DesignerListModel designerListModel;

    /**
     * Only a default. onCreate overwrites it with the "cityname" preference, or with "" when none
     * is stored, and it is then sent as the area of every designer-list request.
     */
    String area = "太原市";
    /**
     * Index of the last designer page requested. Search and filter choices set it to 0, and
     * PreviewHandler sets it to mCurrentCounter.
     */
    int page = 0;
    MyApplication application;
    private SubscriberOnnextListener subscriberOnnextListener;
    private SubscriberOnnextListener subscriberOnnextListener1;
    /**
     * Static, so it is shared by every instance of this activity and kept across recreation. Each
     * designer-list response replaces it with the server's page count, and load-more stops once
     * mCurrentCounter reaches it.
     */
    private static int TOTAL_COUNTER = 1;//第一次加载1次
    private static final int REQUEST_COUNT = 10;//每页数量
    /**
     * Counts pages that added rows. addItems adds 1, while a refresh or any page-0 response resets
     * it to 0, so its value is also the next page index to ask for. Example: TOTAL_COUNTER 3,
     * pages 0, 1 and 2 each return rows, the counter goes 1, 2, 3, and the next load-more sets
     * no-more.
     */
    private static int mCurrentCounter = 1;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Built during field initialization on the thread creating the activity, so its messages are
     * handled on the main thread, where views may be changed.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private List<TypeModel.TypeListBean> typeListBeen;
    private List<TypeModel.StyleListBean> styleListBeen;
    private ChooseHouseTypePopWindow<TypeModel.TypeListBean> typePopWindow;
    private HouseStylePopWindow<TypeModel.StyleListBean> stylePopWindow;
    /**
     * Starting filters for the first requests. Search sets type to "0" and query to the typed
     * text; a city or style choice sets type to the chosen label and query to "".
     */
    String query="0";
    String type="中式";
    private SpinerPopWindow<CompanyDropDownListModel.CompanyListBean> mSpinerPopWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, otherwise the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above, content is laid out behind fully transparent status and navigation
        // bars instead of translucent ones.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_design);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        designerListBeen = new ArrayList<>();
        // This local shadows the field and is used only to read the "city" file that seeds area.
        SharedPreferences sharedPreferences = getSharedPreferences("city", MODE_PRIVATE);
        area = sharedPreferences.getString("cityname", "");
        companyListBeen = new ArrayList<>();
        typeListBeen = new ArrayList<>();
        styleListBeen = new ArrayList<>();
        // initView runs before the requests so the views their callbacks use, such as nodata and
        // the list, are already bound.
        initView();
        GetDropDownListMessage();
        GethouseTypeListMessage();
        // On first launch onResume also requests page 0, so two page-0 requests go out; each
        // page-0 response clears the list before adding its rows.
        GetDesignerListMessage(page, this,type,query);
    }

    //初始化UI
    public void initView() {
        // This title id comes from the list library's R class, not the app's.
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("找设计师");
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        nodata = (ImageView) findViewById(R.id.nodata);
        design_seachercontent = (EditText) findViewById(R.id.design_seachercontent);
        design_seacher = (ImageView) findViewById(R.id.design_seacher);
        choose_city = (TextView) findViewById(R.id.choose_city);
        content_layout = (LinearLayout) findViewById(R.id.content_layout);
        choose_type = (TextView) findViewById(R.id.choose_type);
        choose_style = (TextView) findViewById(R.id.choose_style);
        mRecyclerView = (LRecyclerView) findViewById(R.id.list1);
        choose_older=(TextView)findViewById(R.id.choose_older);
        design_seacher.setOnClickListener(this);
        // Views added here are handed to DisplayUtils.hideInputWhenTouchOtherView on every touch
        // in dispatchTouchEvent.
        views.add(design_seachercontent);
        views.add(mRecyclerView);
        views.add(choose_type);
        views.add(choose_style);
        views.add(choose_older);
        back_bt.setOnClickListener(this);
        choose_city.setOnClickListener(this);
        choose_type.setOnClickListener(this);
        choose_style.setOnClickListener(this);
        choose_older.setOnClickListener(this);
        design_seachercontent.addTextChangedListener(watcher);
        design_seachercontent.setOnFocusChangeListener(new View.OnFocusChangeListener() {  //控制是否获得焦点，调用软件盘
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Gaining focus forces the keyboard open; losing it hides the keyboard using the
                // box's window token.
                if (hasFocus) {
                    //开启软键盘 显示
                    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                } else {
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }
    //点击事件
    @Override
    public void onClick(View v) {
        searchercontent = design_seachercontent.getText().toString();
        switch (v.getId()) {
            // Search sets the type filter to "0" and sends page 0 with the typed text. It then
            // rebuilds the list, whose refresh also schedules a delayed load through requestData.
            case R.id.design_seacher:
                query=searchercontent;
                type="0";
                page=0;
                GetDesignerListMessage(page,DesignActivity.this,type,query);
                initRecycle();
                break;
            case R.id.choose_city:
                // The spinner exists only after a code-0 company response with rows, so these
                // checks keep a null mSpinerPopWindow from being shown.
                if (companyDropDownListModel != null && companyDropDownListModel.getCompany_list().size()>0) {
                    mSpinerPopWindow.setWidth(choose_city.getWidth());
                    mSpinerPopWindow.showAsDropDown(choose_city);//添加在下面
                    // The arrow changed is always the one on choose_city, whichever picker opens.
                    setTextImage(R.mipmap.down2);
                }
                break;
            case R.id.choose_type:
                // Type and style popups are built on any code-0 response, even with empty lists;
                // the size checks keep empty pickers closed.
                if (typeListBeen.size()>0) {
                    typePopWindow.setWidth(choose_type.getWidth());
                    typePopWindow.showAsDropDown(choose_type);
                    setTextImage(R.mipmap.down2);
                }
                break;
            case R.id.choose_style:
                if (styleListBeen.size()>0) {
                    stylePopWindow.setWidth(choose_style.getWidth());
                    stylePopWindow.showAsDropDown(choose_style);
                    setTextImage(R.mipmap.down2);
                }
                break;
            case R.id.back_bt:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 改变指示箭头的方向
     */
    private void setTextImage(int resId) {
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size; without them it would have no size and would not appear.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        choose_city.setCompoundDrawables(null, null, drawable, null);
    }


    //软键盘中，监控正在输入的字符
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The filter row is hidden while the box holds text and shown again once it is empty.
            if (s.length() > 0) {
                content_layout.setVisibility(View.GONE);
            } else {
                content_layout.setVisibility(View.VISIBLE);
            }
        }
    };


    //获取城市列表接口
    private void GetDropDownListMessage() {
        // GethouseTypeListMessage overwrites this field later, but each ProgressSubscriber keeps
        // the listener it was built with, so both responses reach their own handler.
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // Nothing is cast or applied when the response's string form is empty.
                if (o.toString().length() != 0) {
                    companyDropDownListModel = (CompanyDropDownListModel) o;
                    if (companyDropDownListModel.getCode() == 0) {
                        // clear acts on the previous list before the field takes the response's
                        // list, so the spinner and itemClickListener index into the same list.
                        companyListBeen.clear();
                        companyListBeen = companyDropDownListModel.getCompany_list();
                        if (companyListBeen.size()>0) {
                            // Created only when rows exist, which is what the guard in onClick
                            // depends on.
                            mSpinerPopWindow = new SpinerPopWindow<CompanyDropDownListModel.CompanyListBean>(DesignActivity.this, companyListBeen, itemClickListener);
                            mSpinerPopWindow.setOnDismissListener(dismissListener);
                        }
                    }
                }
            }
        };
        HttpManager1.getInstance().GetDropDownListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this));
    }
    private void GethouseTypeListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    typeModel = (TypeModel) o;
                    if (typeModel.getCode() == 0) {
                        styleListBeen.clear();
                        styleListBeen = typeModel.getStyle_list();
                        // Style choices go to itemClickListener1 and type choices to
                        // itemClickListener2; every popup shares dismissListener.
                        stylePopWindow=new HouseStylePopWindow<TypeModel.StyleListBean>(DesignActivity.this,styleListBeen,itemClickListener1);
                        stylePopWindow.setOnDismissListener(dismissListener);
                        typeListBeen.clear();
                        typeListBeen = typeModel.getType_list();
                        typePopWindow=new ChooseHouseTypePopWindow<TypeModel.TypeListBean>(DesignActivity.this,typeListBeen,itemClickListener2);
                        typePopWindow.setOnDismissListener(dismissListener);
                    }
                }

            }
        };
        HttpManager1.getInstance().GethouseTypeListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this));
    }
    /**
     * Runs whenever any of the three popups closes, whether by selection or by touching outside.
     */
    private PopupWindow.OnDismissListener dismissListener=new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.down2);
        }
    };
    //点击地址的操作
    private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            mSpinerPopWindow.dismiss();
                // The chosen area name becomes the type argument of the request, while area, sent
                // as the request's area, keeps the value read in onCreate.
                choose_city.setText(new ChangeString().changedata(companyListBeen.get(position).getArea_name()));
                type=choose_city.getText().toString();
                page=0;
                query="";
                GetDesignerListMessage(page,DesignActivity.this,type,query);
                initRecycle();
        }
    };
    //点击风格的操作
    private AdapterView.OnItemClickListener itemClickListener1=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            stylePopWindow.dismiss();
            // Same reset as a city choice: the style label becomes type, query is cleared and page
            // 0 is requested before the list is rebuilt.
            choose_style.setText(new ChangeString().changedata(styleListBeen.get(position).getName()));
            type=choose_style.getText().toString();
            page=0;
            query="";
            GetDesignerListMessage(page,DesignActivity.this,type,query);
            initRecycle();
        }
    };
    //点击户型的操作
    private AdapterView.OnItemClickListener itemClickListener2=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            typePopWindow.dismiss();
            // Only the label changes; no request is sent, so the list keeps its current filter.
            choose_type.setText(new ChangeString().changedata(typeListBeen.get(position).getName()));
        }
    };
    //设置拖放刷新，上拉加载
    private void initRecycle() {
        // A new adapter on each call drops the old rows. A designer response that arrives after
        // this adds to the new adapter, because the callback reads mDataAdapter when it runs.
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DesignActivity.this,
                        DesignDetailActivity.class);
                // Both extras come from the tapped row in mDataAdapter's list.
                intent.putExtra("designid", new ChangeString().changedata(mDataAdapter.getDataList().get(position).getId()));
                intent.putExtra("designname", new ChangeString().changedata(mDataAdapter.getDataList().get(position).getName()));
                startActivity(intent);
            }
        });
        //改为瀑布流
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                (1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation
                (StaggeredGridLayoutManager.VERTICAL);
        layoutManager.
                setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        // 设置下拉刷新开始
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //模拟重新请求数据，清空之前的数据
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: TOTAL_COUNTER 2 and one page loaded, so the counter is 1 and page 1 is
                // fetched. After it adds rows the counter is 2, and the next call marks the end.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    requestData();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the touch to the list, so scrolling still works after the
                // keyboard is hidden.
                return false;
            }
        });
        // refresh fires the listener above: counter to 0, rows cleared and requestData started.
        mRecyclerView.refresh();
    }

    // 添加要显示的数据
    private void addItems(List<DesignerListModel.DesignerListBean> list) {
        mDataAdapter.addAll(list);
        // Counted only when a page actually adds rows; an empty page leaves the counter unchanged.
        mCurrentCounter += 1;
    }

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

    private void requestData() {

        // The one-second sleep and network check run off the main thread. Only a message code is
        // posted, -1 with network and -3 without, and the handler does the UI work.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (NetworkUtils.isNetAvailable(DesignActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    //找设计师列表接口
    private void GetDesignerListMessage(final int pageIndex, final DesignActivity activity, String typeName, String queryText) {
        // pageIndex and activity are final so the anonymous listener can read them when the
        // response arrives.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {

            @Override
            public void onNext(Object o) {
                designerListModel = (DesignerListModel) o;
                // TOTAL_COUNTER is replaced before the response code is checked, so a non-zero
                // code still changes the page limit.
                TOTAL_COUNTER = Integer.valueOf(designerListModel.getPageCount());
                if (o.toString().length() != 0) {
                    if (designerListModel.getCode() == 0) {
                        // The adapter is built on the first successful response. Each page-0
                        // response resets mCurrentCounter and clears anything added earlier.
                        if (mDataAdapter == null) {
                            initRecycle();
                        }
                        if (pageIndex == 0) {
                            mCurrentCounter = 0;
                            mDataAdapter.clear();
                        }
                        nodata.setVisibility(View.GONE);
                        // clear empties the previous response's list, not the new one, which is
                        // assigned on the next line.
                        designerListBeen.clear();
                        designerListBeen = designerListModel.getDesigner_list();
                        if (designerListBeen.size() > 0) {
                            activity.addItems(designerListBeen);
                        } else if (pageIndex == 0) {
                            nodata.setVisibility(View.VISIBLE);
                        }
                        // Every successful page ends the refresh spinner here. REQUEST_COUNT
                        // tells the list how many rows a full page holds.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    } else {
                        // On a non-zero code the no-data image shows, the rows already shown stay,
                        // and refreshComplete is not called.
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

        };

        // The page index is sent as a string, together with area and the type and query filters.
        HttpManager1.getInstance().GetDesignerListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, this), area
                , "" + pageIndex,typeName,queryText);
    }

    private class PreviewHandler extends Handler {

        /**
         * Held weakly so a message still queued after the activity closes does not keep it
         * reachable through this field.
         */
        private WeakReference<DesignActivity> ref;

        PreviewHandler(DesignActivity activity) {
            ref = new WeakReference<DesignActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DesignActivity activity = ref.get();
            // Messages that arrive after the activity is gone or finishing are dropped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1:
                    // Requests page mCurrentCounter only while pages remain. Example: counter 2
                    // and TOTAL_COUNTER 4 request page 2, but counter 4 requests nothing.
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        page = currentSize;
                        GetDesignerListMessage(page, activity,type,query);
                    }
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                // With no network the spinner stops, and the list's retry action runs requestData
                // again.
                case -3:
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }


    private class DataAdapter extends ListBaseAdapter<DesignerListModel.DesignerListBean> {
        /**
         * One image loader for every row; each row asks it to load its own head picture.
         */
        private com.nostra13.universalimageloader.core.ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.design_item;
        }
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            DesignerListModel.DesignerListBean list=mDataList.get(position);
            TextView design_item_name = (TextView) holder.getView(R.id.design_item_name);
            CircleImageView design_item_head = (CircleImageView) holder.getView(R.id.design_item_head);
            TextView design_item_isstar = (TextView) holder.getView(R.id.design_item_isstar);
            TextView design_item_isbest = (TextView) holder.getView(R.id.design_item_isbest);
            TextView dewsign_item_long = (TextView) holder.getView(R.id.dewsign_item_long);
            TextView design_item_opinoin = (TextView) holder.getView(R.id.design_item_opinoin);
            TextView design_item_town = (TextView) holder.getView(R.id.design_item_town);
            TextView design_item_money = (TextView) holder.getView(R.id.design_item_money);
            TextView design_item_person = (TextView) holder.getView(R.id.design_item_person);
            GridView design_image = (GridView) holder.getView(R.id.design_image);
            design_item_name.setText(new ChangeString().changedata(mDataList.get(position).getName()));
            // Each badge is set in both branches, so a recycled row never keeps the previous
            // designer's badge or text.
            if (new ChangeString().changedata(mDataList.get(position).getIs_Optimum()).equals("")) {
                design_item_isbest.setVisibility(View.GONE);
            } else {
                design_item_isbest.setVisibility(View.VISIBLE);
                design_item_isbest.setText("口碑佳");
            }
            // This label is hidden on every row.
            dewsign_item_long.setVisibility(View.GONE);
            if (new ChangeString().changedata(mDataList.get(position).getIs_Star()).equals("")) {
                design_item_isstar.setVisibility(View.GONE);
            } else {
                design_item_isstar.setVisibility(View.VISIBLE);
                design_item_isstar.setText("明星工长");
            }
            design_item_opinoin.setText(new ChangeString().changedata(mDataList.get(position).getComment_Number()) + "评价");
            design_item_town.setText(new ChangeString().changedata(mDataList.get(position).getPlace()));
            design_item_money.setText("设计师收费:\t"+new ChangeString().changedata(mDataList.get(position).getCost())+"/㎡");
            design_item_person.setText(new ChangeString().changedata(mDataList.get(position).getRoom_type()));

            String url = new ChangeString().changedata(mDataList.get(position).getImg_url());
            if (!url.equals("") || url != null) {
                // The loader fills the head view from url, so a recycled row shows the new
                // designer's picture.
                loader.displayImage(url, design_item_head);
            }
            // Grid visibility is also set in both branches, so rows without case images never show
            // a grid left from recycling.
            if (mDataList.get(position).getCase_list().size()>0) {
                design_image.setVisibility(View.VISIBLE);
                design_image.setAdapter(new DesignerImageAdapter(DesignActivity.this,mDataList.get(position).getCase_list()));
                // The helper runs after the adapter is set, so it works from this row's case
                // images.
                Util.setGridViewHeightBasedOnChildrens(design_image);
            }else {
//                图片为0的时候，设置gridview隐藏
                design_image.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first after onCreate and a return from DesignDetailActivity,
        // requests page 0 with the current filters, which replaces the rows.
        GetDesignerListMessage(0, this,type,query);
    }


    // 监听所有控件是否隐藏软件键盘
    private List<View> views = new ArrayList<>();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 判断是否将键盘隐藏起来
        DisplayUtils.hideInputWhenTouchOtherView(this, ev, views);
        return super.dispatchTouchEvent(ev);
    }
}
