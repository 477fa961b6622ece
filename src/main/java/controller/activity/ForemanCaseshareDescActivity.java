/*
 * Shows the details of one decoration case, whose id arrives as the "caseid" intent extra.
 * onCreate makes the system bars transparent, binds every view in initView, and only then starts
 * the request through HttpManager1, because the response callback writes straight into those view
 * fields. On a success code, the callback fills the text fields from the first entry of the case
 * list. For each room, it splits a comma-separated image path string and appends one ImageView per
 * path to that room's layout. Clicks from the title bar and the message icon all go through
 * onClick, which closes the screen, opens the share panel or shows a notice.
 */
package controller.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.HouseAdapter;
import controller.http.HttpManager1;
import controller.model.HouseModel;
import controller.newmodel.CompanyCaseDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

public class ForemanCaseshareDescActivity extends BaseActivity implements View.OnClickListener {
    private TextView second_title;
    private LinearLayout second_back;
    private LinearLayout second_right1, second_right2;
    /**
     * Replaced by a new OnekeyShare object each time shareSDK runs, so no share settings carry
     * over between clicks.
     */
    private OnekeyShare oks;
    private ImageView foreman_caseshare_messsage;
    private TextView caseshare_place, caseshare_title;
    private TextView caseshare_area, caseshare_housestyle, caseshare_style, caseshare_time;
    HouseAdapter adapter;
    List<HouseModel> houseModels;
    private LRecyclerView list;
    ListView caseshare_list;
    /**
     * Image containers filled by the response callback: keting gets the parlour images, cating the
     * restaurant images, weishengjian the toilet images, woshi the bedroom images, chufang the
     * kitchen images and yangtai the balcony images.
     */
    private LinearLayout caseshare_keting, caseshare_cating, caseshare_weishengjian,
            caseshare_woshi, caseshare_chufang, caseshare_yangtai;
    private LinearLayout foremancase_keting_pics, foremancase_canting_pics, foremancase_weishengjian_pics,
            foremancase_woshi_pics, foremancase_chufang_pics, foremancase_yangtai_pics;
    /**
     * Per-room description text, set from the matching text field of the first case entry.
     */
    private TextView foremancase_keting_content, foremancase_canting_content, foremancase_weishengjian_content,
            foremancase_woshi_content, foremancase_chufang_content, foremancase_yangtai_content;
    /**
     * Built inside GetExecutorCaseDetailsMessage and handed to a ProgressSubscriber, which calls
     * onNext with the decoded response.
     */
    private SubscriberOnnextListener subscriberOnnextListener;//返回结果回调

    /**
     * Holds the most recent response; it is assigned before its code is checked, so it is set on
     * failure responses too.
     */
    CompanyCaseDetailModel caseDetailModel;
    private  ImageLoader loader;
    /**
     * The empty default is overwritten in onCreate by getStringExtra, which returns null when the
     * intent has no "caseid" extra; that value goes to the request unchanged.
     */
    String caseid="";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Activity上面的标题栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
            // window paint the bar colours itself; the layout flags let content extend under the
            // status and navigation bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_foreman_caseshare_desc);
        // Colour 0 is fully transparent in ARGB; the boolean asks for light-status-bar mode, so
        // the bar icons are drawn dark over the content.
        StatusBarCompat.setStatusBarColor(this, 0, true);

        caseid=getIntent().getStringExtra("caseid");

        houseModels = new ArrayList<>();
        loader = ImageLoader.getInstance();
        // initView must run before the request below, because the callback dereferences the view
        // fields it assigns.
        initView();
        GetExecutorCaseDetailsMessage();
    }

    /**
     * Looks up every view from activity_foreman_caseshare_desc and wires the click targets, so it
     * needs setContentView to have run first.
     */
    public void initView() {
        this.caseshare_place = (TextView) findViewById(R.id.caseshare_place);
        this.caseshare_title = (TextView) findViewById(R.id.caseshare_title);
        this.caseshare_area = (TextView) findViewById(R.id.caseshare_area);
        this.caseshare_housestyle = (TextView) findViewById(R.id.caseshare_housestyle);
        this.caseshare_style = (TextView) findViewById(R.id.caseshare_style);
        this.caseshare_time = (TextView) findViewById(R.id.caseshare_time);
        this.list = (LRecyclerView) findViewById(R.id.list);

        second_title = (TextView) findViewById(R.id.second_title);
        second_title.setText("案例详情");
        second_back = (LinearLayout) findViewById(R.id.second_back);

        this.second_right2 = (LinearLayout) findViewById(R.id.second_right2);
        this.second_right1 = (LinearLayout) findViewById(R.id.second_right1);
        // INVISIBLE keeps the two right-hand slots taking up space in the title bar. An invisible
        // view receives no touch events, so their listeners below only matter if the visibility
        // changes.
        second_right2.setVisibility(View.INVISIBLE);
        second_right1.setVisibility(View.INVISIBLE);

        this.caseshare_list = (ListView) findViewById(R.id.caseshare_list);

        this.caseshare_keting = (LinearLayout) findViewById(R.id.caseshare_keting);
        this.caseshare_cating = (LinearLayout) findViewById(R.id.caseshare_cating);
        this.caseshare_weishengjian = (LinearLayout) findViewById(R.id.caseshare_weishengjian);
        this.caseshare_woshi = (LinearLayout) findViewById(R.id.caseshare_woshi);
        this.caseshare_chufang = (LinearLayout) findViewById(R.id.caseshare_chufang);
        this.caseshare_yangtai = (LinearLayout) findViewById(R.id.caseshare_yangtai);

        this.foremancase_keting_content = (TextView) findViewById(R.id.foremancase_keting_content);
        this.foremancase_keting_pics = (LinearLayout) findViewById(R.id.foremancase_keting_pics);
        this.foremancase_canting_content = (TextView) findViewById(R.id.foremancase_canting_content);
        this.foremancase_canting_pics = (LinearLayout) findViewById(R.id.foremancase_canting_pics);
        this.foremancase_weishengjian_content = (TextView) findViewById(R.id.foremancase_weishengjian_content);
        this.foremancase_weishengjian_pics = (LinearLayout) findViewById(R.id.foremancase_weishengjian_pics);
        this.foremancase_woshi_content = (TextView) findViewById(R.id.foremancase_woshi_content);
        this.foremancase_woshi_pics = (LinearLayout) findViewById(R.id.foremancase_woshi_pics);
        this.foremancase_yangtai_content = (TextView) findViewById(R.id.foremancase_yangtai_content);
        this.foremancase_yangtai_pics = (LinearLayout) findViewById(R.id.foremancase_yangtai_pics);
        this.foremancase_chufang_content = (TextView) findViewById(R.id.foremancase_chufang_content);
        this.foremancase_chufang_pics = (LinearLayout) findViewById(R.id.foremancase_chufang_pics);

        this.foreman_caseshare_messsage = (ImageView) findViewById(R.id.foreman_caseshare_messsage);
        // All four listeners point to this activity, so every tap is handled by the switch in
        // onClick.
        second_back.setOnClickListener(this);
        second_right2.setOnClickListener(this);
        foreman_caseshare_messsage.setOnClickListener(this);

        second_right1.setOnClickListener(this);
    }

    /*获取指定案例详情
    * */
    private void GetExecutorCaseDetailsMessage(){
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A response whose string form is empty is ignored entirely, and the screen keeps
                // whatever the layout shows.
                if (o.toString().length() != 0) {
                    // The cast relies on HttpManager1 delivering a CompanyCaseDetailModel for this
                    // request; any other type would throw a ClassCastException here.
                    caseDetailModel=(CompanyCaseDetailModel)o;
                    // Code 0 takes the display path. Any other code shows the server message and
                    // blanks the text fields instead.
                    if(caseDetailModel.getCode()==0){
                        // Every value is read from index 0 of the case list and passed through
                        // ChangeString.changedata before display. An empty list would throw
                        // IndexOutOfBoundsException on this first access.
                        caseshare_title.setText(new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getName()));
                        caseshare_place.setText(new  ChangeString().changedata(caseDetailModel.getCase_list().get(0).getHouse_name()));
                        // The area gets the square-metre sign appended to whatever changedata
                        // returns, so a value of "89" is shown as "89㎡".
                        caseshare_area.setText(new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getHouse_area())+"㎡");
                        caseshare_housestyle.setText(
                                new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getHouse_type()));
                        caseshare_style.setText(
                                new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getHouse_style()));
                        caseshare_time.setText(
                                new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getCreate_time()));
                        foremancase_keting_content.setText(
                                new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getParlour()));
                        foremancase_canting_content.setText(
                                new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getRestaurant()));
                        foremancase_weishengjian_content.setText(
                                new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getToilet()));
                        foremancase_woshi_content.setText(
                                new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getBedroom()));
                        foremancase_yangtai_content.setText(
                                new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getBalcony()));
                        foremancase_chufang_content.setText(
                                new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getKitchen()));

                        // Each image field is a single string holding zero or more relative paths
                        // separated by commas, which the blocks below split apart.
                        String Bedroomurl=new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getBedroom_img());
                        String Balconyurl=new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getBalcony_img());
                        String Restauranturl=new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getRestaurant_img());
                        String Kitchenurl=new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getKitchen_img());
                        String Toileturl=new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getToilet_img());
                        String Parloururl=new ChangeString().changedata(caseDetailModel.getCase_list().get(0).getParlour_img());
                        // The outer check skips empty strings. The inner check covers strings such
                        // as ",", which String.split turns into an empty array because trailing
                        // empty pieces are dropped. "a.jpg,b.jpg" yields two paths, but ",a.jpg"
                        // yields "" and "a.jpg", so the first path is just the base URL.
                        if(Restauranturl.length()>0){
                            String[] Restauranturls=Restauranturl.split(",");
                            if(Restauranturls.length>0){
                                for(int i=0;i<Restauranturls.length;i++){
                                    // Each relative path is prefixed with the base URL from
                                    // AppUrl.getNewBaseUrl, for example base + "a.jpg".
                                    String  path=new AppUrl().getNewBaseUrl()+Restauranturls[i];
                                    ImageView imageView=new ImageView(ForemanCaseshareDescActivity.this);
                                    // Adjusting view bounds lets the ImageView keep the bitmap's
                                    // aspect ratio once it is loaded, instead of stretching to a
                                    // fixed box.
                                    imageView.setAdjustViewBounds(true);
                                    // ImageLoader loads asynchronously, so the view is added
                                    // straight away and shows the picture when the download
                                    // completes.
                                    loader.displayImage(path,imageView);
                                    // Views are appended after any existing children and nothing
                                    // removes them, so a second successful callback would add the
                                    // images again.
                                    caseshare_cating.addView(imageView);
                                }
                            }
                        }
                        // Kitchen images follow the same split-and-append steps into
                        // caseshare_chufang.
                        if(Kitchenurl.length()>0){
                            String[] Kitchenurls=Kitchenurl.split(",");
                            if(Kitchenurls.length>0){
                                for(int i=0;i<Kitchenurls.length;i++){
                                    String  path=new AppUrl().getNewBaseUrl()+Kitchenurls[i];
                                    ImageView imageView=new ImageView(ForemanCaseshareDescActivity.this);
                                    imageView.setAdjustViewBounds(true);
                                    loader.displayImage(path,imageView);
                                    caseshare_chufang.addView(imageView);
                                }
                            }
                        }
                        // Toilet images go into caseshare_weishengjian using the same steps.
                        if(Toileturl.length()>0){
                            String[] Toileturls=Toileturl.split(",");
                            if(Toileturls.length>0){
                                for(int i=0;i<Toileturls.length;i++){
                                    String  path=new  AppUrl().getNewBaseUrl()+Toileturls[i];
                                    ImageView imageView=new ImageView(ForemanCaseshareDescActivity.this);
                                    imageView.setAdjustViewBounds(true);
                                    loader.displayImage(path,imageView);
                                    caseshare_weishengjian.addView(imageView);
                                }
                            }
                        }
                        // Bedroom images go into caseshare_woshi using the same steps.
                        if(Bedroomurl.length()>0){
                            String[] Bedroomurls=Bedroomurl.split(",");
                            if(Bedroomurls.length>0){
                                for(int i=0;i<Bedroomurls.length;i++){
                                    String  path=new  AppUrl().getNewBaseUrl()+Bedroomurls[i];
                                    ImageView imageView=new ImageView(ForemanCaseshareDescActivity.this);
                                    imageView.setAdjustViewBounds(true);
                                    loader.displayImage(path,imageView);
                                    caseshare_woshi.addView(imageView);
                                }
                            }
                        }
                        // Balcony images go into caseshare_yangtai using the same steps.
                        if(Balconyurl.length()>0){
                            String[] Balconyurls=Balconyurl.split(",");
                            if(Balconyurls.length>0){
                                for(int i=0;i<Balconyurls.length;i++){
                                    String  path=new  AppUrl().getNewBaseUrl()+Balconyurls[i];
                                    ImageView imageView=new ImageView(ForemanCaseshareDescActivity.this);
                                    imageView.setAdjustViewBounds(true);
                                    loader.displayImage(path,imageView);
                                    caseshare_yangtai.addView(imageView);
                                }
                            }
                        }
                        // Parlour images go into caseshare_keting using the same steps.
                        if(Parloururl.length()>0){
                            String[] Parloururls=Parloururl.split(",");
                            if(Parloururls.length>0){
                                for(int i=0;i<Parloururls.length;i++){
                                    String  path=new AppUrl().getNewBaseUrl()+Parloururls[i];
                                    ImageView imageView=new ImageView(ForemanCaseshareDescActivity.this);
                                    imageView.setAdjustViewBounds(true);
                                    loader.displayImage(path,imageView);
                                    caseshare_keting.addView(imageView);
                                }
                            }
                        }

                    }else{
                        // The server's message is passed to Util.t, and the header and room text
                        // fields listed below are then set to empty strings.
                        Util.t(caseDetailModel.getMsg());
                        caseshare_title.setText("");
                        caseshare_place.setText("");
                        caseshare_area.setText("");
                        caseshare_housestyle.setText("");
                        caseshare_style.setText("");
                        caseshare_time.setText("");
                        foremancase_keting_content.setText("");
                        foremancase_canting_content.setText("");
                        foremancase_weishengjian_content.setText("");
                        foremancase_woshi_content.setText("");
                        foremancase_yangtai_content.setText("");
                    }
                }
            }
        };
        // Starts the request with the case id. ProgressSubscriber receives both the listener and
        // this activity, and onNext above runs when a response arrives.
        HttpManager1.getInstance().GetExecutorCaseDetailsMessage(
                new ProgressSubscriber(subscriberOnnextListener, this),caseid);
    }

    @Override
    public void onClick(View v) {
        // Only the four ids wired in initView are handled. The back button finishes the activity
        // and the second right-hand slot opens sharing.
        switch (v.getId()) {
            case R.id.second_back:
                finish();
                break;
            case R.id.second_right2:
                shareSDK();
                break;
            case R.id.foreman_caseshare_messsage:
                // Both the message icon and the first right-hand slot only show a notice that the
                // feature is not yet available.
                Util.t("此功能暂未开放");
                break;
            case R.id.second_right1:
                Util.t("此功能暂未开放");
                break;
        }

    }

    /**
     * Builds a fresh OnekeyShare with a fixed title, text, comment, links and local image path,
     * none of which depend on the case being shown. It then opens the share panel over this
     * activity.
     */
    private void shareSDK() {
        //shareSDK
        oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("美家工坊");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://decor-app.example");
        // text是分享文本
        oks.setText("美家工坊");
        // imagePath是本地的图片路径
        oks.setImagePath("/sdcard/test.jpg");
        // url是分享的链接
        oks.setUrl("http://decor-app.example");
        // comment是我对这条分享的评论
        oks.setComment("我是正在使用舒宅帮，这是一款提供全程装修管家服务的装修软件");
        // site是分享此内容的网站名称
        oks.setSite(getString(com.github.jdsjlzx.R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://decor-app.example");

        // 启动分享GUI
        oks.show(this);
    }

}
