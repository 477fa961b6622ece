/*
 * Shows a company page for the saved city, made of several parts. A banner combines scroll images
 * with company head pictures, and summary figures describe the first company returned. A
 * horizontal list shows its construction packages, and a vertical list shows its cases. onCreate
 * starts four independent requests through HttpManager1, and each callback fills its own part of
 * the screen. Two of those callbacks share the images list and restart the banner. Taps lead to
 * the company detail page, a package detail page, or the company's case list. These taps use
 * companyNo, which is set by the company-list callback.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.GlideImageLoader;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.HorizontalListView;
import com.youth.banner.Banner;

import controller.adapter.CompanyHorizAdapter;
import controller.adapter.CompanyMetairAdapter;
import controller.http.HttpManager1;
import controller.newmodel.CompanyHeadPic;
import controller.newmodel.CompanyPackageModel;
import controller.newmodel.RenovationMaterialModel;
import controller.newmodel.ScrollImgModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：公司详情
 */
public class CompanyActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout back_bt;
    private TextView title;
    private HorizontalListView horizon_list;
    private Banner banner;
    private ListView listview;
    private CompanyHorizAdapter mAdapter;
    private CompanyMetairAdapter listAdapter;
    /**
     * Reassigned by each request method; every ProgressSubscriber receives the listener current at
     * its creation, so later reassignment does not affect requests already sent.
     */
    private SubscriberOnnextListener subscriberOnnextListener;
    private ScrollView scroll;
    private LinearLayout company_message,company_detail;
    CompanyPackageModel companyPackageModel;
    /**
     * Replaced wholesale by the company callback, and the package item-click handler reads this
     * field, so it always sees the latest list.
     */
    private List<CompanyPackageModel.CompanyListBean.PackageListBean> packageListBeen;
    private List<RenovationMaterialModel.CaseListBean> caseListBeen;
    RenovationMaterialModel renovationMaterialModel;
    private TextView company_name,company_love,company_foreman,company_jianli,company_design;
    private CompanyHeadPic companyHeadPic;
    private List<ScrollImgModel.ScrollImgListBean> scrollImgListBean;
    /**
     * Banner source shared by the scroll-image and head-picture callbacks, which may arrive in
     * either order.
     */
    private List<String> images;
    private View view;
    /**
     * area is replaced in onCreate by the saved city name, or by an empty string when none is
     * stored. companyNo stays empty until the company callback succeeds, which keeps the case-list
     * link disabled.
     */
    String area="太原市",companyNo="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_company);
        // The lists are created before any request starts, so callbacks can clear or add to them
        // without null checks.
        packageListBeen=new ArrayList<>();
        caseListBeen=new ArrayList<>();
        scrollImgListBean=new ArrayList<>();
        images=new ArrayList<>();
        area=getSharedPreferences("city", Context.MODE_PRIVATE).getString("cityname","");
        initView();
        // Only with a navigation bar is the bottom placeholder sized to the bar height and shown,
        // so content is not hidden behind it.
        if (Util.hasNavBar(this)) {
            //给底部占位view添加全局监听
            view.getViewTreeObserver().
                    addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener stays registered, so the height is re-applied on every
                            // layout pass.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                            params.height = Util.getBottomStatusHeight(CompanyActivity.this);
                            view.setLayoutParams(params);
                            //添加完后，显示出来
                            view.setVisibility(View.VISIBLE);

                        }
                    });
        }
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        initClickListener();
        GetCompanyListMessage();
        // This callback inserts at the front of images, while the head-picture callback appends
        // to images. The banner shows whatever the list holds at the latest setPicInBanner call.
        GetScrollImgListMessage();
        GetCompanyHeadMessage();
        GetRenovationMaterialMessage();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        back_bt= (LinearLayout) findViewById(R.id.back_bt);
        title= (TextView) findViewById(R.id.title);
        title.setText("找公司");
        banner= (Banner) findViewById(R.id.banner);
        horizon_list= (HorizontalListView) findViewById(R.id.horizon_list);
        scroll= (ScrollView) findViewById(R.id.scroll);
        company_name= (TextView) findViewById(R.id.company_name);
        company_love= (TextView) findViewById(R.id.company_love);
        company_foreman= (TextView) findViewById(R.id.company_foreman);
        company_jianli= (TextView) findViewById(R.id.company_jianli);
        company_design= (TextView) findViewById(R.id.company_design);
        company_detail= (LinearLayout) findViewById(R.id.company_detail);
        company_message= (LinearLayout) findViewById(R.id.company_message);
        listview= (ListView) findViewById(R.id.listview);
        view=findViewById(R.id.view);

    }

    /**
     * 注册点击监听
     */
    private void initClickListener(){
        back_bt.setOnClickListener(this);
        company_detail.setOnClickListener(this);
        company_message.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.company_message:
                Intent intent=new Intent(this,CompanyDetailActivity.class);
                // If tapped before the company callback returns, companyNo is still empty and is
                // passed as such.
                intent.putExtra("companyid",companyNo);
                startActivity(intent);
                break;
            case R.id.back_bt:
                finish();
                break;
        }
    }

    /**
     *获取公司列表和施工套餐列表
     */
    private void GetCompanyListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener<CompanyPackageModel>() {
            @Override
            public void onNext(CompanyPackageModel companyPackageModels) {
                companyPackageModel=companyPackageModels;
                packageListBeen.clear();
                if(companyPackageModel.getCode()==0){
                    // Only the first company of the response is used for every field below.
                    packageListBeen=companyPackageModel.getCompany_list().get(0).getPackage_list();
                    // Stored for the company-detail and case-list links.
                    companyNo=new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getCompany_no());

                    company_name.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getCompany_name()));
                    // The score is turned into a percentage by multiplying by 100, so "0.5" is
                    // displayed as "50.0%".
                    company_love.setText(Double.valueOf(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getCompany_score()))*100+"%");
                    company_foreman.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getForeman_number())+"名");
                    company_jianli.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getOverseer_number())+"名");

                    company_design.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getDesigner_number())+"名");

                    // The adapter is set only when there are packages, because setHorizonPic
                    // measures item 0.
                    if(packageListBeen.size()>0){
                        setHorizonPic(packageListBeen);
                    }
                }else{
                    Util.t("暂无公司信息");
                }
            }
        };
        HttpManager1.getInstance().GetCompanyListMessage(new ProgressSubscriber(subscriberOnnextListener, this), area);
    }
    /**
     * 获取轮播图列表
     */
    private void GetScrollImgListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // A response whose string form is empty is skipped, and the banner stays as it is.
                if(result.toString().length()!=0){
                    ScrollImgModel scrollImgModel= (ScrollImgModel)result;
                    scrollImgListBean=scrollImgModel.getScrollImg_list();
                    // insertAt keeps the server order while putting scroll images ahead of those
                    // already present: with images ["h1"] and scroll URLs a and b, the result is
                    // [a, b, h1].
                    int insertAt=0;
                    for(int i=0;i<scrollImgListBean.size();i++){
                        // Entries with an empty image URL are left out of the banner.
                        if(scrollImgListBean.get(i).getScoll_img().length()>0){
                            String url=scrollImgListBean.get(i).getScoll_img();
                            images.add(insertAt++,url);
                        }
                    }
                    //获取图片并加载
                    setPicInBanner();
                }
            }
        };
        HttpManager1.getInstance().GetScrollImgListMessage(new ProgressSubscriber(subscriberOnnextListener, this),"1");
    }

    /**
     * 轮播图加载图片
     */
    private void setPicInBanner(){
        // Runs after each image callback, restarting the banner on the full current list with a
        // 3000 ms delay between slides.
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setImages(images);
        banner.setDelayTime(3000);
        banner.start();
    }
    /**
     * 水平listView加载图片
     * @param urls
     */
    private void setHorizonPic(final List<CompanyPackageModel.CompanyListBean.PackageListBean> urls){
        mAdapter = new CompanyHorizAdapter(this, urls);
        horizon_list.setAdapter(mAdapter);
        // The first item is measured to give the horizontal list a height; this needs at least one
        // item, which the caller checks.
        ListAdapter listAdapter = horizon_list.getAdapter();
        //临时变量存储实时的宽高信息
        View listItem = listAdapter.getView(0, null, horizon_list);

        // A width spec of 0 is UNSPECIFIED with size 0, so the item reports its natural size.
        listItem.measure(0, View.MeasureSpec.UNSPECIFIED);
        //获取宽高信息
        ViewGroup.LayoutParams layoutParams = horizon_list.getLayoutParams();
        layoutParams.height = listItem.getMeasuredHeight();
        horizon_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down, the outer ScrollView may not intercept, so horizontal
                // swipes reach this list; interception is allowed again on ACTION_UP. Returning
                // false lets the list still handle the event itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scroll.requestDisallowInterceptTouchEvent(false);
                } else {
                    scroll.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        horizon_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position one past the last package opens the case list, and does so only once
                // companyNo is known. Any other position opens that package's detail page.
                if(position==packageListBeen.size()){
                    if(companyNo.length()>0){
                        Intent intent1=new Intent(CompanyActivity.this,CompanyCaseActivity.class);
                        intent1.putExtra("companyNo",companyNo);
                        startActivity(intent1);
                    }
                }else{
                    Intent stageIntent=new Intent(CompanyActivity.this,PackageDetailActivity.class);
                    stageIntent.putExtra("id",packageListBeen.get(position).getId());
                    startActivity(stageIntent);
                }

            }
        });

    }
    /**
     * 加载案例列表
     * @param url
     */
    private void setBigPicInListView(final List<RenovationMaterialModel.CaseListBean> url){
        listAdapter = new CompanyMetairAdapter(this, url);
        listview.setAdapter(listAdapter);
        //计算listView中图片的实际高度
        Util.setListViewHeightBasedOnChildren(listview);
        // A transparent selector removes the press highlight on case rows.
        listview.setSelector(new ColorDrawable(0));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Resizing the list can shift the scroll position, so the page is returned to the top.
        scroll.smoothScrollTo(0,0);

    }
    /**
     * 获取公司头部图片并加入轮播图
     */
    private void GetCompanyHeadMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener<CompanyHeadPic>() {
            @Override
            public void onNext(CompanyHeadPic result) {
                companyHeadPic=result;
                // Head pictures are added unless the company response has already arrived with a
                // non-zero code; if it has not arrived yet, they are still added.
                if(companyPackageModel==null||companyPackageModel.getCode()==0){
                    final String detail_img=new ChangeString().changedata(companyHeadPic.getCompany_list());
                    if(!TextUtils.isEmpty(detail_img)){
                        // The field holds comma-separated URLs; empty pieces are skipped, so
                        // "a,,b" adds a and b.
                        final String[] detail_imgs=detail_img.split(",");
                        if(detail_imgs.length>0){
                            for(int i=0;i<detail_imgs.length;i++){
                                if(detail_imgs[i].length()>0){
                                    images.add(detail_imgs[i]);
                                }
                            }
                            setPicInBanner();
                        }
                    }
                }else{
                    Util.t("暂无公司信息");
                }
            }
        };
        HttpManager1.getInstance().GetCompanyHeadMessage(new ProgressSubscriber(subscriberOnnextListener, this),area);
    }
    /**
     * 获取案例列表
     */
    private void GetRenovationMaterialMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener<RenovationMaterialModel>() {
            @Override
            public void onNext(RenovationMaterialModel renovationMaterialModels) {
                renovationMaterialModel=renovationMaterialModels;
                if( renovationMaterialModel.getCode()==0){
                    // The old list is cleared, then replaced by the response list before the case
                    // list is rebuilt.
                    caseListBeen.clear();
                    caseListBeen= renovationMaterialModel.getCase_list();
                    setBigPicInListView(caseListBeen);
                }else{
                    Util.t("暂无公司信息");
                }
            }
        };
        HttpManager1.getInstance().GetRenovationMaterialMessage(new ProgressSubscriber(subscriberOnnextListener, this),area);
    }
}
