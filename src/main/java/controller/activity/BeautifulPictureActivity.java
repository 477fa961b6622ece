/*
 * Shows the details of one decoration-picture entry, identified by the "picid" extra of the
 * launching Intent. onCreate makes the system bars transparent, binds the header and content
 * views, and then requests the details through HttpManager1 with a ProgressSubscriber. On a
 * response with code 0, the first detail entry's second title is rendered as HTML, with inline
 * images fetched by imgGetter. Its comma-separated image list fills a ListView, and tapping a row
 * opens LookBigPictureActivity with the whole list. The share button opens a OnekeyShare dialog;
 * ShareSDK is initialized in onCreate and stopped in onDestroy.
 */
package controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.BeautifulPictureAdapter;
import controller.http.HttpManager1;
import controller.newmodel.BeautifullDetailodel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BeautifulPictureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Overwritten in onCreate by the "picid" extra, which is null when the extra is absent, and
     * passed unchanged to the detail request.
     */
    String picid = "";
    private LinearLayout second_back;
    private LinearLayout second_right1;
    private LinearLayout second_right2;
    ScrollView scrollView;
    private TextView title;
    private TextView beautiful_content;
    private ListView beautiful_pic;

    BeautifullDetailodel beautifullDetailodel;
    private OnekeyShare oks;
    Intent intent;
    BeautifulPictureAdapter adapter;
    private SubscriberOnnextListener subscriberOnnextListener;
    String content = "";
    /**
     * Filled from the response's detail_img string, then shared by the list adapter and the row
     * click handler; it is only appended to, never cleared.
     */
    List<String> imageurl = new ArrayList<>();
    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 the layout extends under the status and navigation bars, and both bars are
        // painted transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            //21表示5.0
            //获取window对象
            Window window = getWindow();
            //取消状态栏和导航栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //布局延伸到状态栏和导航栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_beautiful_picture);
        intent=getIntent();
        picid=intent.getStringExtra("picid");
        // Must run before shareSDK() can show a dialog; it is paired with stopSDK in onDestroy.
        ShareSDK.initSDK(getApplicationContext());
        initView();
        // Issued after initView because the response callback writes into beautiful_content and
        // beautiful_pic.
        GetBeautifulImgDetails();

    }
    public void initView(){
        second_back=(LinearLayout)findViewById(R.id.second_back);
        // Both right-hand buttons are hidden yet still get listeners; second_right1 has no case in
        // onClick and falls through to default.
        second_right1=(LinearLayout)findViewById(R.id.second_right1);second_right1.setVisibility(View.INVISIBLE);
        second_right2=(LinearLayout)findViewById(R.id.second_right2);second_right2.setVisibility(View.INVISIBLE);
        title=(TextView)findViewById(R.id.second_title);
        scrollView=(ScrollView)findViewById(R.id.scroll);
        // Starts the page scrolled to the top.
        scrollView.smoothScrollTo(0,0);
        title.setText("装修美图");
        beautiful_content=(TextView)findViewById(R.id.beautiful_content);
        beautiful_pic=(ListView)findViewById(R.id.beautiful_pic);
        second_right2.setOnClickListener(this);
        second_right1.setOnClickListener(this);
        second_back.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.second_back:
                finish();
                break;
            case R.id.second_right2:
                shareSDK();
                break;
            default:
                break;
        }
    }
    /**
     * Builds a new OnekeyShare on every tap; the share image is the base image URL followed by
     * "as/share.jpg".
     */
    private void shareSDK() {
        oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("示例家装");
        oks.setTitleUrl("http://share.example");
        oks.setText("示例家装");
        oks.setImagePath(controller.url.AppUrl.getBaseImageUrl() + "as/share.jpg");
        oks.setUrl("http://share.example");
        oks.setComment("我是正在使用示例家装，这是一款提供全程装修管家服务的装修软件");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://share.example");
        oks.show(this);
    }

    private void GetBeautifulImgDetails() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                beautifullDetailodel = (BeautifullDetailodel) o;
                // Code 0 is the only case that fills the views; any other code leaves the page
                // empty.
                if (beautifullDetailodel.getCode() == 0) {
                    // Only element 0 of the detail list is read, so an empty list throws
                    // IndexOutOfBoundsException.
                    content = beautifullDetailodel.getBeautyImg_details().get(0).getSecond_title();
                    beautiful_content.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // Replaces the scrolling method set just above; LinkMovementMethod extends
                    // ScrollingMovementMethod, so the text stays scrollable and links become
                    // clickable.
                    beautiful_content.setMovementMethod(LinkMovementMethod.getInstance());
                    // Html.fromHtml calls imgGetter once for each img tag in the content; no tag
                    // handler is supplied.
                    beautiful_content.setText(Html.fromHtml(content, imgGetter, null));
                    String url = beautifullDetailodel.getBeautyImg_details().get(0).getDetail_img();
                    // An empty string adds no rows; for example "a.jpg,b.jpg" yields two entries.
                    if (url.length() > 0) {
                        String[] imageurls = url.split(",");
                        for (int i = 0; i < imageurls.length; i++) {
                            imageurl.add(imageurls[i]);
                        }
                        adapter = new BeautifulPictureAdapter(BeautifulPictureActivity.this, imageurl);
                        beautiful_pic.setAdapter(adapter);
                        Util.setListViewHeightBasedOnChildren(beautiful_pic);
                        beautiful_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Every row opens the same screen with the full URL list; the
                                // tapped position is not passed on.
                                Intent intent = new Intent(BeautifulPictureActivity.this, LookBigPictureActivity.class);
                                Bundle bundle = new Bundle();
                                // The cast succeeds because imageurl is an ArrayList, which
                                // implements Serializable.
                                bundle.putSerializable("imageurl",(Serializable)imageurl);
                                intent.putExtras(bundle);
                                startActivity(intent);

                            }
                        });
                    }
                }
            }
        };
        HttpManager1.getInstance().GetBeautifulImgDetails(new ProgressSubscriber(subscriberOnnextListener, this), picid);
    }

    /**
     * 通过传递一个HTML文本内容和一个实现了Html.ImageGetter接口的对象，来实现HTML图片解析。从HTML解析出每一个image后，
     * 会调用Html.ImageGetter接口方法来加载显示。从getDrawable方法返回的Drawable对象被放置在相应的text中。
     * 这里通过URL远程加载图片。
     */
    Html.ImageGetter imgGetter=new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            URL url;
            InputStream in = null;
            try {
                // source must be an absolute URL; a relative one throws MalformedURLException,
                // which the catch turns into null.
                url = new URL(source);
                in = url.openStream();
                drawable = Drawable.createFromStream(in, "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Runs on both the success and the failure path, so the stream is closed either
                // way.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (drawable == null) {
                return null;
            }
            // Without bounds the drawable has zero size and draws nothing; a 640x480 image gets
            // bounds (0, 0, 640, 480).
            drawable.setBounds(0, 0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what ShareSDK.initSDK set up in onCreate.
        ShareSDK.stopSDK(getApplicationContext());
    }
    /**
     * 如果开启严厉模式 那么在UI线程中最好不要进行移动数据读写，网络读写，这样会大大降低你App的响应能力
     */
    public static void struct(){
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()           //读数据
                .detectDiskWrites()          //写数据
                .detectNetwork()             //网络
                .penaltyLog()                //违规时打印日志
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()   //如果发生泄漏在log中查看
                .penaltyDeath()
                .build());
    }
}
