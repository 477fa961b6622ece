/*
 * Shows the detail page for one site. It reads a site id and a foreman id from the launching
 * Intent, fills a carousel from a fixed list of image addresses, and sends two network requests
 * keyed by that site id. The first response fills the foreman card, the house fields and six stage
 * icons. The second fills the list view with progress rows. Views are bound first because the
 * click setup, the banner and both response callbacks all write to those fields. Tapping the
 * foreman card opens ForemanDetailActivity only after the first response has set the foreman name.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.GlideImageLoader;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import controller.adapter.SupervisionsiteAdapter;
import controller.http.HttpManager1;
import controller.newmodel.ExecutorCaseDetailModel;
import controller.newmodel.ModifyStageModel;
import controller.newmodel.SupervisionProgessDEtailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own click listener, so onClick tells the back button and the foreman card apart by
 * view id.
 */
public class SupervisonSitesActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private LinearLayout back_bt;
    private LinearLayout right;

    /**
     * Both request methods assign this field, each replacing the listener before it. Each
     * ProgressSubscriber gets the listener that is current when it is built, so the two requests
     * still keep separate callbacks.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;

    ModifyStageModel modifyStageModel;

    ExecutorCaseDetailModel executorCaseDetailModel;

    MyApplication myApplication;
    SharedPreferences sharedPreferences;

    Intent intent;
    private Banner banner;

    private List<String> images;
    private LinearLayout site_detail_foremandetail;
    private CircleImageView sites_detail_foremanhead;
    private TextView sites_detail_foremanname;
    private TextView sites_detail_foremanscore;
    private TextView sites_detail_authentication;
    private TextView home_name;
    private TextView home_area;
    private TextView home_type;
    private TextView home_stype;
    private ImageView sites_detail_kaigong;
    private ImageView sites_detail_shuidian;
    private ImageView sites_detail_nimu;
    private ImageView sites_detail_youqi;
    private ImageView sites_detail_chengpin;
    private ImageView sites_detail_jungong;


    private ImageLoader loader;

    String siteid;//工地id
    /**
     * Raw "gzid" extra from the Intent. It is null when the caller did not supply it.
     */
    String gzid1="";
    /**
     * Set from the detail response and left as "" until then, which keeps taps on the foreman card
     * from doing anything.
     */
    String gzname="";
    /**
     * Copy of gzid1 made when the detail response arrives, with null turned into "" so the length
     * check in onClick cannot hit a null.
     */
    String gzid="";
    String name="";
    List<String> imageurl = new ArrayList<>();
    List<String> imageurl1 = new ArrayList<>();

    private ListView listview;
    /**
     * Starts as an empty synchronized list, but the progress callback replaces it with the list
     * from the response, and the adapter is given that list.
     */
    private List<SupervisionProgessDEtailModel.ProgessListBean> progessListBeen;

    private SupervisionProgessDEtailModel supervisionProgessDEtailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework requires requestFeature to run before setContentView adds content, so this
        // call must stay above it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and later, the translucent flags are cleared and the bars are given
        // transparent colors, so the page can draw behind both bars itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // The layout flags let content extend under the status and navigation bars. Combined
            // with the transparent colors below, this lets the page run edge to edge.
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_sites_detail);
        // Keeps the status bar transparent through the library as well; the true flag asks for
        // dark status bar content over the page.
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT,true);
        progessListBeen= Collections.synchronizedList(new ArrayList<SupervisionProgessDEtailModel.ProgessListBean>());
        myApplication=new MyApplication();
        sharedPreferences=myApplication.getMotherSharedPreferences(this);
        intent=getIntent();
        // Both extras are read before the requests go out. siteid is passed unchanged to Log.i and
        // to both requests.
        siteid=intent.getStringExtra("siteid");
        gzid1=intent.getStringExtra("gzid");
        loader= ImageLoader.getInstance();
        // Order matters: initView binds every view that initOnClick, setPicInBanner and the two
        // response callbacks use.
        initView();
        initOnClick();
        setPicInBanner();
        GetExecutorOrderDetailsMessage();
        GetProgessListMessage();
    }

    private void initView() {
        // The title and right containers are looked up through the lzx library's R ids, while the
        // other views use the app's own R.
        title= (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("工地详情");
        back_bt= (LinearLayout) findViewById(R.id.back_bt);
        right= (LinearLayout) findViewById(com.github.jdsjlzx.R.id.right);
        // Forces the right-hand container of the title bar to show; no listener is attached to it.
        right.setVisibility(View.VISIBLE);
        banner= (Banner) findViewById(R.id.banner);
        home_name= (TextView) findViewById(R.id.home_name);
        home_area= (TextView) findViewById(R.id.home_area);
        home_type= (TextView) findViewById(R.id.home_type);
        home_stype= (TextView) findViewById(R.id.home_stype);
        listview= (ListView) findViewById(R.id.listview);
        site_detail_foremandetail= (LinearLayout) findViewById(R.id.site_detail_foremandetail);
        sites_detail_foremanhead= (CircleImageView) findViewById(R.id.sites_detail_foremanhead);
        sites_detail_foremanname= (TextView) findViewById(R.id.sites_detail_foremanname);
        sites_detail_foremanscore= (TextView) findViewById(R.id.sites_detail_foremanscore);
        sites_detail_authentication= (TextView) findViewById(R.id.sites_detail_authentication);
        sites_detail_kaigong= (ImageView) findViewById(R.id.sites_detail_kaigong);
        sites_detail_shuidian= (ImageView) findViewById(R.id.sites_detail_shuidian);
        sites_detail_nimu= (ImageView) findViewById(R.id.sites_detail_nimu);
        sites_detail_youqi= (ImageView) findViewById(R.id.sites_detail_youqi);
        sites_detail_chengpin= (ImageView) findViewById(R.id.sites_detail_chengpin);
        sites_detail_jungong= (ImageView) findViewById(R.id.sites_detail_jungong);
    }
    private void initOnClick() {
        back_bt.setOnClickListener(this);
        site_detail_foremandetail.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.site_detail_foremandetail:
                // Both strings stay "" until the detail response arrives, so the card only
                // navigates once the foreman name has loaded.
                if (gzid.length() > 0 && gzname.length() > 0) {
                    Intent intent = new Intent(SupervisonSitesActivity.this, ForemanDetailActivity.class);
                    intent.putExtra("gzid", gzid);
                    intent.putExtra("gzname", gzname);
                    startActivity(intent);
                }
                break;
            case R.id.back_bt:
                finish();
                break;
        }
    }

    //为Banner设置图片
    private void setPicInBanner() {
        //放图片地址的集合
        images = new ArrayList<>();
        // Six fixed addresses, where the fifth and sixth entries repeat the third and fourth, so
        // the carousel shows four distinct images in six slots.
        images.add("http://g.hiphotos.baidu.com/image/h%3D200/sign=e7acb43632c79f3d90e1e3308aa0cdbc/aec379310a55b319c55573bc4aa98226cefc174e.jpg");
        images.add("http://desk.fd.zol-img.com.cn/t_s960x600c5/g3/M0A/0F/09/Cg-4WFRplp2IYqiNACQ0TQPPChQAARbPQEM84oAJDRl464.jpg");
        images.add("http://pic.58pic.com/58pic/13/15/14/34E58PICuHd_1024.jpg");
        images.add("http://pic.58pic.com/58pic/17/14/25/43Y58PICfJB_1024.jpg");
        images.add("http://pic.58pic.com/58pic/13/15/14/34E58PICuHd_1024.jpg");
        images.add("http://pic.58pic.com/58pic/17/14/25/43Y58PICfJB_1024.jpg");

        /**
         * 设置图片加载器
         */
        banner.setImageLoader(new GlideImageLoader());
        /**
         * 设置banner样式
         */
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        /**
         * 设置图片集合
         */
        banner.setImages(images);
        //设置轮播时间
        banner.setDelayTime(3000);

        /**
         * 设置点击事件
         */
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only positions 0 through 3 show a toast with the position number. Taps on slots
                // 4 and 5 match no case and do nothing.
                switch (position) {
                    case 0:
                        Toast.makeText(SupervisonSitesActivity.this, "这张是" + position, Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        Toast.makeText(SupervisonSitesActivity.this, "这张是" + position, Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(SupervisonSitesActivity.this, "这和是" + position, Toast.LENGTH_LONG).show();
                        break;
                    case 3:
                        Toast.makeText(SupervisonSitesActivity.this, "这给是" + position, Toast.LENGTH_LONG).show();
                        break;
                }

            }
        });

        /**
         * banner设置方法全部调用完毕时最后调用
         */
        banner.start();
    }

    /**
     * 获取工地详情
     */
    private void GetExecutorOrderDetailsMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // The subscriber is typed to ExecutorCaseDetailModel, so the cast matches what the
                // request delivers.
                executorCaseDetailModel = (ExecutorCaseDetailModel) o;
                // Only code 0 updates the screen, and any other code leaves it unchanged. Every
                // field comes from the first element of order_list.
                if(executorCaseDetailModel.getCode()==0){
                    // The foreman image path from the response is relative, so it is appended to
                    // the base URL from AppUrl before loading.
                    loader.displayImage(new AppUrl().getBaseUrl() + ChangeString.changedata(executorCaseDetailModel.getOrder_list().get(0).getForeman_img_url()),sites_detail_foremanhead);
                    sites_detail_foremanname.setText(ChangeString.changedata(executorCaseDetailModel.getOrder_list().get(0).getForeman_name()));
                    gzname = ChangeString.changedata(executorCaseDetailModel.getOrder_list().get(0).getForeman_name());
                    // The foreman id comes from the Intent extra rather than from the response, so
                    // the card can only open ForemanDetailActivity when the caller passed "gzid".
                    gzid = gzid1 == null ? "" : gzid1;
                    // A "分" suffix is appended to the score, so a score of "4" shows as "4分".
                    sites_detail_foremanscore.setText(ChangeString.changedata(executorCaseDetailModel.getOrder_list().get(0).getForeman_score())+"分");
                    home_name.setText(ChangeString.changedata(executorCaseDetailModel.getOrder_list().get(0).getHouse_name()));
                    home_area.setText(ChangeString.changedata(executorCaseDetailModel.getOrder_list().get(0).getHouse_area()));
                    // The type and city values each get a leading "/". For example, area "90",
                    // type "A" and city "B" show as "90", "/A" and "/B" in three adjacent views.
                    home_type.setText("/"+ChangeString.changedata(executorCaseDetailModel.getOrder_list().get(0).getHouse_type()));
                    home_stype.setText("/"+ChangeString.changedata(executorCaseDetailModel.getOrder_list().get(0).getHouse_city()));
                    // A largestage of n marks the first n stage icons with isclick, from kaigong
                    // through jungong. For example, 3 marks kaigong, shuidian and nimu, while
                    // youqi, chengpin and jungong keep their layout image. Values outside 1 to 6
                    // change no icon.
                    switch (executorCaseDetailModel.getOrder_list().get(0).getLargestage()){
                        case 1:
                            sites_detail_kaigong.setImageResource(R.mipmap.isclick);
                            break;
                        case 2:
                            sites_detail_kaigong.setImageResource(R.mipmap.isclick);
                            sites_detail_shuidian.setImageResource(R.mipmap.isclick);
                            break;
                        case 3:
                            sites_detail_kaigong.setImageResource(R.mipmap.isclick);
                            sites_detail_shuidian.setImageResource(R.mipmap.isclick);
                            sites_detail_nimu.setImageResource(R.mipmap.isclick);
                            break;
                        case 4:
                            sites_detail_kaigong.setImageResource(R.mipmap.isclick);
                            sites_detail_shuidian.setImageResource(R.mipmap.isclick);
                            sites_detail_nimu.setImageResource(R.mipmap.isclick);
                            sites_detail_youqi.setImageResource(R.mipmap.isclick);
                            break;
                        case 5:
                            sites_detail_kaigong.setImageResource(R.mipmap.isclick);
                            sites_detail_shuidian.setImageResource(R.mipmap.isclick);
                            sites_detail_nimu.setImageResource(R.mipmap.isclick);
                            sites_detail_youqi.setImageResource(R.mipmap.isclick);
                            sites_detail_chengpin.setImageResource(R.mipmap.isclick);
                            break;
                        case 6:
                            sites_detail_kaigong.setImageResource(R.mipmap.isclick);
                            sites_detail_shuidian.setImageResource(R.mipmap.isclick);
                            sites_detail_nimu.setImageResource(R.mipmap.isclick);
                            sites_detail_youqi.setImageResource(R.mipmap.isclick);
                            sites_detail_chengpin.setImageResource(R.mipmap.isclick);
                            sites_detail_jungong.setImageResource(R.mipmap.isclick);
                            break;
                    }


                }
            }
        };
        // Logs the site id before the request is sent, under the "SiteDetail" tag.
        Log.i("SiteDetail",siteid);
        // The ProgressSubscriber wraps the listener together with this activity and forwards the
        // response to onNext.
        HttpManager1.getInstance().GetExecutorOrderDetailsMessage(new ProgressSubscriber<ExecutorCaseDetailModel>(subscriberOnnextListener1,this),siteid);
    }


    /**
     * 工地施工信息
     */
    private void GetProgessListMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object object) {
                // Responses whose string form is empty are ignored, with no message shown.
                if (object.toString().length() != 0) {
                    supervisionProgessDEtailModel = (SupervisionProgessDEtailModel) object;
                    if (supervisionProgessDEtailModel.getCode() == 0) {

                        // The old list is cleared, and then the field points at the response's
                        // list, which the new adapter wraps.
                        progessListBeen.clear();
                        progessListBeen=supervisionProgessDEtailModel.getProgess_list();
                        listview.setAdapter(new SupervisionsiteAdapter(SupervisonSitesActivity.this,progessListBeen));
                        // This runs after setAdapter, so the height utility works on the rows of
                        // the list just loaded.
                        Util.setListViewHeightBasedOnChildren(listview);
                    } else {
                        // For a non-zero code, the server's msg is shown through Util.t and the
                        // list keeps its previous adapter.
                        Util.t(supervisionProgessDEtailModel.getMsg());
                    }
                }
            }
        };
        HttpManager1.getInstance().GetOverseerProgessListMessage(new ProgressSubscriber<SupervisionProgessDEtailModel>(subscriberOnnextListener1, this),siteid);
    }
}
