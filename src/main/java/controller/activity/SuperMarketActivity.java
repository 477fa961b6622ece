/*
 * Shows a supermarket home screen built around an embedded WebView. onCreate reads a title and a
 * url from the starting Intent and a user id from shared preferences, then initView wires up a
 * horizontal category strip inside a scroll view and loads the url into the WebView. Back handling
 * is split three ways. The back layout and the system back key step back through the WebView
 * history and close the activity only at the start page. back_bt closes directly, and the
 * countdown view opens TimerActivity. onDestroy tears down the WebView and nulls the field, so any
 * handler that touches shopping_content assumes the activity is still alive.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.HorizontalListView;
import com.youth.banner.Banner;

import controller.adapter.ClassAdapter;
import controller.adapter.SuperMarketAdapter;
import controller.model.InitShoppingModel;
import controller.model.OwerCircleModel;
import controller.model.RecommendModel;
import controller.model.XianShiQiangModel;
import controller.subscribers.SubscriberOnnextListener;
import controller.view.CountdownView;

import java.util.ArrayList;
import java.util.List;

/**
 * 超市模块的首页
 */

public class SuperMarketActivity extends BaseActivity implements View.OnClickListener {

    private Banner banner;
    private ListView listview;
    private HorizontalListView horizon_list;

    /**
     * Holds the category labels for the horizontal strip; initView appends five labels each time
     * it runs, so calling it again would show duplicates.
     */
    private List<String> list = new ArrayList<>();
    private List<String> images;
    private ScrollView scroll;
    private int index = 0;
    private List<InitShoppingModel.DataBean.OtherBean.GoodsnameBean> goodsnameBeen;
    private List<InitShoppingModel.DataBean.TuijianBeanX.TuijianBean> tuijianBeanXes;
    private List<InitShoppingModel.DataBean.XianshiqiangBean.XsqBean> xsqBeen;
    private List<InitShoppingModel.DataBean.OtherBean> otherBeen;
    List<XianShiQiangModel.DataBean> dataBeen;
    List<RecommendModel.DataBean> dataBeen1;
    private LinearLayout back;
    private CountdownView super_onlytime;

    private ClassAdapter mAdapter;
    private SuperMarketAdapter superAdapter;


    //超市专题
    private LinearLayout super_onlytime_frist, super_onlytime_second, super_thisweek_frist, super_thisweek_second, super_thisweek_thrid;
    ImageView super_onlytime_frist_pic, super_onlytime_second_pic, super_thisweek_frist_pic, super_thisweek_second_pic, super_thisweek_thrid_pic;
    TextView super_onlytime_frist_content, super_onlytime_frist_price, super_onlytime_second_content, super_onlytime_second_price;
    TextView super_thisweek_frist_content, super_thisweek_frist_price, super_thisweek_second_content, super_thisweek_second_price,
            super_thisweek_thrid_content, super_thisweek_thrid_price;
    LinearLayout title_layout;
    MyApplication application;
    SharedPreferences sharedPreferences;
    Intent intent;
    /**
     * The default is overwritten in onCreate by the "title" extra, which leaves null here when the
     * extra is absent.
     */
    String title = "家居饰品";
    String userid = "";
    /**
     * Filled from the "url" extra; it is both the first page loaded and the exact value
     * onBackPressed compares the current page against. If the extra is missing this stays null and
     * new StringBuffer(url) in initView throws NullPointerException.
     */
    String url = "";

    private LinearLayout back_bt;
    private WebView shopping_content;
    /**
     * Both fields end up holding the same string as url, built in initView.
     */
    private String Now_Url;
    private String Now_Url_def;
    private SubscriberOnnextListener subscriberOnnextListener, subscriberOnnextListener1,subscriberOnnextListener2;
    InitShoppingModel initShoppingModel;
    RecommendModel recommendModel;
    XianShiQiangModel xianShiQiangModel;
    OwerCircleModel owerCircleModel;
    private OwerCircleModel.DataBean.RecommendBean recommendBean;

    private LinearLayout super_tj_layout, super_xsq_layout;

    /**
     * The order matters: the window feature must be requested before setContentView, and initView
     * must run after url is read from the Intent because it loads that url at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature throws AndroidRuntimeException if called after content has been added,
        // which is why it comes before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //改变状态栏的颜色
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // 设置状态栏的颜色，和你的app主题的颜色设置一致就ok了
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These layout flags let the content draw behind the status and navigation bars; the
            // bars are then made fully transparent by the two colors set below.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
            window.setNavigationBarColor(0x00000000);
        }
        setContentView(R.layout.activity_supermarket);

        // Sets the status bar color through StatusBarCompat once the content view exists, using
        // the same fully transparent value.
        StatusBarCompat.setStatusBarColor(this, 0x00000000, true);
        // The model lists start empty rather than null so later code can add to them without null
        // checks.
        dataBeen = new ArrayList<>();
        dataBeen1 = new ArrayList<>();
        xsqBeen = new ArrayList<>();
        tuijianBeanXes = new ArrayList<>();
        goodsnameBeen = new ArrayList<>();
        otherBeen = new ArrayList<>();
        intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        application = new MyApplication();
        // The default "" means a missing stored user id yields an empty string, not null.
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");

        initView();


    }


    private void initView() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        banner = (Banner) findViewById(R.id.banner);
        horizon_list = (HorizontalListView) findViewById(R.id.horizon_list);
        list.add("家居饰品");
        list.add("装修工具");
        list.add("全局定制");
        list.add("智能家居");
        list.add("积分商城");
        mAdapter = new ClassAdapter(this, list);
        // This id comes from the com.github.jdsjlzx R class, not the app's own; findViewById
        // returns null unless activity_supermarket uses that same id, and the touch listener below
        // dereferences scroll.
        scroll = (ScrollView) findViewById(com.github.jdsjlzx.R.id.scroll);
        horizon_list.setAdapter(mAdapter);
        super_xsq_layout = (LinearLayout) findViewById(R.id.super_xsq_layout);


        super_tj_layout = (LinearLayout) findViewById(R.id.super_tj_layout);

        // While a finger is down or moving on the strip, the parent ScrollView is told not to
        // intercept, so horizontal swipes reach the list; ACTION_UP allows interception again.
        // ACTION_CANCEL falls into the else branch and keeps interception off until the next UP.
        // Returning false leaves the event for the list's own handling.
        horizon_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 允许ScrollView截断点击事件，ScrollView可滑动
                    scroll.requestDisallowInterceptTouchEvent(false);
                } else {
                    // 不允许ScrollView截断点击事件，点击事件由子View处理
                    scroll.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        horizon_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the second label reacts, calling Util.t with a fixed string; taps on the
                // other positions do nothing.
                if (position == 1) {
                    Util.t("哇咔咔");
                }
            }
        });

        listview = (ListView) findViewById(R.id.listview);
        super_onlytime = (CountdownView) findViewById(R.id.super_onlytime);


        //超市专题
        super_onlytime_frist = (LinearLayout) findViewById(R.id.super_onlytime_frist);
        super_onlytime_frist_pic = (ImageView) findViewById(R.id.super_onlytime_frist_pic);
        super_onlytime_frist_content = (TextView) findViewById(R.id.super_onlytime_frist_content);
        super_onlytime_frist_price = (TextView) findViewById(R.id.super_onlytime_frist_price);
        super_onlytime_second = (LinearLayout) findViewById(R.id.super_onlytime_second);
        super_onlytime_second_pic = (ImageView) findViewById(R.id.super_onlytime_second_pic);
        super_onlytime_second_content = (TextView) findViewById(R.id.super_onlytime_second_content);
        super_onlytime_second_price = (TextView) findViewById(R.id.super_onlytime_second_price);
        // Both limited-time slots start hidden.
        super_onlytime_frist.setVisibility(View.GONE);
        super_onlytime_second.setVisibility(View.GONE);


        back = (LinearLayout) findViewById(R.id.back);

        super_thisweek_frist = (LinearLayout) findViewById(R.id.super_thisweek_frist);
        super_thisweek_frist_pic = (ImageView) findViewById(R.id.super_thisweek_frist_pic);
        super_thisweek_frist_content = (TextView) findViewById(R.id.super_thisweek_frist_content);
        super_thisweek_frist_price = (TextView) findViewById(R.id.super_thisweek_frist_price);
        super_thisweek_second = (LinearLayout) findViewById(R.id.super_thisweek_second);
        super_thisweek_second_pic = (ImageView) findViewById(R.id.super_thisweek_second_pic);
        super_thisweek_second_content = (TextView) findViewById(R.id.super_thisweek_second_content);
        super_thisweek_second_price = (TextView) findViewById(R.id.super_thisweek_second_price);
        super_thisweek_thrid = (LinearLayout) findViewById(R.id.super_thisweek_thrid);
        title_layout = (LinearLayout) findViewById(R.id.title_layout);

        super_thisweek_thrid_pic = (ImageView) findViewById(R.id.super_thisweek_thrid_pic);
        super_thisweek_thrid_content = (TextView) findViewById(R.id.super_thisweek_thrid_content);
        super_thisweek_thrid_price = (TextView) findViewById(R.id.super_thisweek_thrid_price);
        shopping_content = (WebView) findViewById(R.id.shopping_content);

        shopping_content.getSettings().setUseWideViewPort(true);
        WebSettings webSettings = shopping_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages cannot read local files through file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open new windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//设为true时加载的首页可以自适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        // setTextSize works through text zoom, where LARGEST means 200 percent; the
        // setTextZoom(100) call further down replaces it, so pages end up at normal text size.
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);//设置页面的字体大小

        //显示不全，设置显示比例
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Maps screen density to a default zoom: 120 dpi gets CLOSE, 160 gets MEDIUM, and 213, 240
        // and 320 get FAR. Any other density, such as 480, keeps the WebView default.
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        //只有在Android版本大于等于21，也就是Android5.0及其以后的版本才去设置混合内容模式
        if (Build.VERSION.SDK_INT >= 21) {
            // Blocks http scripts inside an https page while http images and media still load; the
            // call is only made on API 21 and later.
            shopping_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setDisplayZoomControls(true);
        shopping_content.getSettings().setTextZoom(100);

        // Applies only to page text that does not set its own font size.
        webSettings.setDefaultFontSize(12);
        // path is a copy of url, and appending "" just converts it back to a String, so Now_Url
        // equals url character for character.
        StringBuffer path =new StringBuffer(url);
        System.out.print(path);


        Now_Url = path + "";//首页面
        Now_Url_def = path + "";
        shopping_content.loadUrl(Now_Url);
        shopping_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
                // Any certificate error aborts the load instead of proceeding with the page.
                handler.cancel(); // 证书错误时不继续加载
            }
        });

        // The test here is looser than in onBackPressed: any current URL that contains "index"
        // anywhere closes the activity, otherwise the WebView steps back. getUrl() returns null
        // before any page has loaded, in which case contains throws.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopping_content.getUrl().contains("index")) {
                    finish();
                } else {
                    shopping_content.goBack();
                }

            }
        });

        back_bt.setOnClickListener(this);
        super_onlytime.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // This local variable shadows the intent field, so starting TimerActivity does not replace
        // the stored launch Intent.
        Intent intent;
        switch (view.getId()) {
            //返回按键监听
            case R.id.back_bt:
                finish();
                break;
            case R.id.super_onlytime:
                //倒计时监听
                intent = new Intent(this, TimerActivity.class);
                startActivity(intent);
                break;

        }


    }

    //点击返回时，网页可后退且不在首页则后退，否则结束当前activity
    @Override
    public void onBackPressed() {

        // Closes only when the current page equals url exactly or no history remains. With history
        // [url, pageA], pressing back on pageA goes back to url. On url, canGoBack is false, so
        // the next press closes the activity. A redirect that changes the start page's address
        // makes the equality test fail, so only the history check decides.
        if (shopping_content.canGoBack()) {
            if (shopping_content.getUrl().equals(url)) {
                super.onBackPressed();
            } else {
                shopping_content.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    //停止WebView的页面加载并销毁WebView
    @Override
    protected void onDestroy() {
        // The WebView is cleared after the superclass call; once the field is null, any later
        // callback that reaches shopping_content would throw.
        super.onDestroy();
        shopping_content.stopLoading();
        // Detaches any child views before destroy releases the WebView's resources.
        shopping_content.removeAllViews();
        shopping_content.destroy();
        shopping_content=null;
    }

    /**
     * Both overrides only delegate to WebChromeClient, so an instance behaves exactly like the
     * default client.
     */
    class chromeClient extends WebChromeClient {   //导航信息变化，如总页面加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

}
