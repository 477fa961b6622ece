/*
 * Shows one construction site: a rotating banner of fixed images, the foreman and house data with
 * stage markers, and a list of progress entries. onCreate reads siteid and gzid from the launching
 * Intent, binds the views, starts the banner and fires two independent requests through
 * HttpManager1. The detail reply fills the foreman and house fields, marks stage icons and sets
 * gzid and gzname. Once both are non-empty, a tap on the foreman block opens ForemanDetailActivity
 * with them. The progress reply supplies the list rows shown by WorkListAdapter. Both replies
 * arrive on their own schedule, so neither handler depends on the other having run.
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

import controller.adapter.WorkListAdapter;
import controller.http.HttpManager1;
import controller.newmodel.ExecutorCaseDetailModel;
import controller.newmodel.ModifyStageModel;
import controller.newmodel.ProgessListDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SitesDetailActivity extends BaseActivity implements View.OnClickListener {

    private Banner banner;
    private List<String> images;
    private ListView listview;
    private TextView home_name;
    private TextView home_area;
    private TextView home_type;
    private TextView home_stype;
    private LinearLayout back_bt;
    ModifyStageModel modifyStageModel;
    /**
     * Created as a synchronized list in onCreate, but the progress reply replaces it with the
     * server's list object.
     */
    private List<ProgessListDetailModel.ProgessListBean> progessListBeen;
    private ProgessListDetailModel progessListDetailModel;
    /**
     * Shared by both requests; each request's subscriber keeps the listener it was built with, so
     * reassigning the field later does not redirect an earlier reply.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    private LinearLayout site_detail_foremandetail;
    private CircleImageView sites_detail_foremanhead;
    private ImageLoader loader;
    private TextView sites_detail_foremanname;
    private TextView sites_detail_foremanscore;
    private TextView sites_detail_authentication;
    private ImageView sites_detail_kaigong;
    private ImageView sites_detail_shuidian;
    private ImageView sites_detail_nimu;
    private ImageView sites_detail_youqi;
    private ImageView sites_detail_chengpin;
    private ImageView sites_detail_jungong;
    ExecutorCaseDetailModel executorCaseDetailModel;
    MyApplication myApplication;
    SharedPreferences sharedPreferences;
    private TextView title;
    private LinearLayout right;
    Intent intent;
    String siteid;
    /**
     * Foreman id passed in by the caller; it may be null when the extra is absent, which the
     * detail handler maps to an empty string.
     */
    String gzid1 = "";
    List<String> imageurl = new ArrayList<>();
    List<String> imageurl1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window rejects the feature request.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 the layout extends under transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_sites_detail);
        StatusBarCompat.setStatusBarColor(SitesDetailActivity.this, Color.TRANSPARENT, true);
        // The list is set up before the requests start, so the progress handler can call clear on
        // it.
        progessListBeen = Collections.synchronizedList(new ArrayList<ProgessListDetailModel.ProgessListBean>());
        myApplication = new MyApplication();
        sharedPreferences = myApplication.getMotherSharedPreferences(SitesDetailActivity.this);

        intent = getIntent();
        // Site id used as the key for both requests and in the log line; it comes only from the
        // launching Intent.
        siteid = intent.getStringExtra("siteid");
        gzid1 = intent.getStringExtra("gzid");
        loader = ImageLoader.getInstance();
        initView();
        initOnClick();
        // The banner is filled from a fixed image list here, independent of the site being shown.
        setPicInBanner();
        // The two requests are sent back to back without waiting, so their replies may arrive in
        // either order.
        GetExecutorOrderDetailsMessage();
        GetProgessListMessage();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("工地详情");
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        right = (LinearLayout) findViewById(R.id.right);
        // The right-hand header area is hidden by default in the shared layout and made visible
        // here.
        right.setVisibility(View.VISIBLE);
        banner = (Banner) findViewById(R.id.banner);

        home_name = (TextView) findViewById(R.id.home_name);
        home_area = (TextView) findViewById(R.id.home_area);
        home_type = (TextView) findViewById(R.id.home_type);
        home_stype = (TextView) findViewById(R.id.home_stype);
        listview = (ListView) findViewById(R.id.listview);
        site_detail_foremandetail = (LinearLayout) findViewById(R.id.site_detail_foremandetail);
        sites_detail_foremanhead = (CircleImageView) findViewById(R.id.sites_detail_foremanhead);
        sites_detail_foremanname = (TextView) findViewById(R.id.sites_detail_foremanname);
        sites_detail_foremanscore = (TextView) findViewById(R.id.sites_detail_foremanscore);
        sites_detail_authentication = (TextView) findViewById(R.id.sites_detail_authentication);
        sites_detail_kaigong = (ImageView) findViewById(R.id.sites_detail_kaigong);
        sites_detail_shuidian = (ImageView) findViewById(R.id.sites_detail_shuidian);
        sites_detail_nimu = (ImageView) findViewById(R.id.sites_detail_nimu);
        sites_detail_youqi = (ImageView) findViewById(R.id.sites_detail_youqi);
        sites_detail_chengpin = (ImageView) findViewById(R.id.sites_detail_chengpin);
        sites_detail_jungong = (ImageView) findViewById(R.id.sites_detail_jungong);
    }

    private void initOnClick() {
        back_bt.setOnClickListener(this);
        site_detail_foremandetail.setOnClickListener(this);
    }

    /**
     * Empty until the detail reply arrives; onClick checks their length, so a tap before then does
     * nothing.
     */
    String gzid = "";
    String gzname = "";
    String name = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.site_detail_foremandetail:
                // Both values must be non-empty; gzid comes from the Intent extra, and gzname
                // comes from the name shown on screen.
                if (gzid.length() > 0 && gzname.length() > 0) {
                    Intent intent1 = new Intent(SitesDetailActivity.this, ForemanDetailActivity.class);
                    intent1.putExtra("gzid", gzid);
                    intent1.putExtra("gzname", gzname);
                    startActivity(intent1);
                }
                break;
            case R.id.back_bt:
                this.finish();
                break;
        }
    }


    /**
     * The banner uses GlideImageLoader for loading, circular page indicators and a 3000 ms delay
     * between pages, and start() is called last, after setup.
     */
    private void setPicInBanner() {
        images = new ArrayList<>();
        images.add("http://g.hiphotos.baidu.com/image/h%3D200/sign=e7acb43632c79f3d90e1e3308aa0cdbc/aec379310a55b319c55573bc4aa98226cefc174e.jpg");
        images.add("http://desk.fd.zol-img.com.cn/t_s960x600c5/g3/M0A/0F/09/Cg-4WFRplp2IYqiNACQ0TQPPChQAARbPQEM84oAJDRl464.jpg");
        images.add("http://pic.58pic.com/58pic/13/15/14/34E58PICuHd_1024.jpg");
        images.add("http://pic.58pic.com/58pic/17/14/25/43Y58PICfJB_1024.jpg");
        images.add("http://pic.58pic.com/58pic/13/15/14/34E58PICuHd_1024.jpg");
        images.add("http://pic.58pic.com/58pic/17/14/25/43Y58PICfJB_1024.jpg");
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //图片
        banner.setImages(images);
        //轮播图时间
        banner.setDelayTime(3000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only positions 0 to 3 show a toast; taps on the fifth and sixth images fall
                // through with no action.
                switch (position) {
                    case 0:
                        Toast.makeText(SitesDetailActivity.this, "这张是" + position, Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        Toast.makeText(SitesDetailActivity.this, "这张是" + position, Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(SitesDetailActivity.this, "这和是" + position, Toast.LENGTH_LONG).show();
                        break;
                    case 3:
                        Toast.makeText(SitesDetailActivity.this, "这给是" + position, Toast.LENGTH_LONG).show();
                        break;
                }

            }
        });
        banner.start();
    }


    private void GetExecutorOrderDetailsMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object result) {
                executorCaseDetailModel = (ExecutorCaseDetailModel) result;
                // Only code 0 updates the screen; any other code leaves every field at its layout
                // default and shows no message.
                if (executorCaseDetailModel.getCode() == 0) {
                    // The image path from the reply is relative and is prefixed with the base URL
                    // from AppUrl; only the first entry of order_list is read throughout.
                    loader.displayImage(new AppUrl().getBaseUrl() + executorCaseDetailModel.getOrder_list().get(0).getForeman_img_url()
                            , sites_detail_foremanhead);
                    sites_detail_foremanname.setText(executorCaseDetailModel.getOrder_list().get(0).getForeman_name());
                    // The id is taken from the Intent rather than the reply, and null becomes an
                    // empty string, which keeps the foreman block inactive.
                    gzid = gzid1 != null ? gzid1 : "";
                    // The name is read back from the TextView just set, so gzname matches what the
                    // user sees.
                    gzname = sites_detail_foremanname.getText().toString();
                    sites_detail_foremanscore.setText(new ChangeString().changedata(executorCaseDetailModel.getOrder_list().get(0).getForeman_score()) + "分");

                    home_name.setText(new ChangeString().changedata(executorCaseDetailModel.getOrder_list().get(0).getHouse_name()));
                    home_area.setText(new ChangeString().changedata(executorCaseDetailModel.getOrder_list().get(0).getHouse_area()));
                    // The city is prefixed with a slash so it reads as a suffix after the other
                    // house fields.
                    home_stype.setText("/" + new ChangeString().changedata(executorCaseDetailModel.getOrder_list().get(0).getHouse_city()));
                    // 已完成的阶段及之前的阶段都标为选中
                    switch (executorCaseDetailModel.getOrder_list().get(0).getLargestage()) {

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
        Log.i("SiteDetail", siteid);

        HttpManager1.getInstance().GetExecutorOrderDetailsMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), siteid
        );

    }


    private void GetProgessListMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object result) {
                // An empty string form of the result is skipped without any message.
                if (result.toString().length() != 0) {
                    progessListDetailModel = (ProgessListDetailModel) result;
                    if (progessListDetailModel.getCode() == 0) {
                        // The current list is cleared and then replaced by the reply's list
                        // object, and a fresh WorkListAdapter is built around that new list.
                        progessListBeen.clear();
                        progessListBeen = progessListDetailModel.getProgess_list();

                        listview.setAdapter(new WorkListAdapter(SitesDetailActivity.this, progessListBeen));
                        // Called after setAdapter so that it works on the adapter's new rows
                        // rather than the previous ones.
                        Util.setListViewHeightBasedOnChildren(listview);
                    } else {
                        // A non-zero code shows the server's message and leaves the existing list
                        // on screen.
                        Util.t(progessListDetailModel.getMsg());
                    }
                }
            }
        };

        // Uses the same siteid as the detail request; its subscriber captures the progress
        // listener just assigned above.
        HttpManager1.getInstance().GetProgessListMessage(new ProgressSubscriber<>(subscriberOnnextListener1, SitesDetailActivity.this), siteid);

    }
}
