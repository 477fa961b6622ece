/*
 * Shows one supervisor's detail page, identified by the "gzid" and "gzname" intent extras, with a
 * header filled from a network lookup and four tabbed fragments underneath. onCreate reads the
 * intent and the stored userid and role, builds the views and pager in initView, wires clicks,
 * then requests the detail. onResume requests it again each time the screen returns. The response
 * fills the header and stores companyNo. Tab clicks recolour the labels and switch pages, while
 * page changes move the underline through changePage. Users whose role is "4" can add the
 * supervisor to a waiting list or book them. A share sheet is also offered.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.fragment.CaseFragment;
import controller.fragment.EvaluateFragment;
import controller.fragment.ProfileFragment;
import controller.fragment.SitesFragment;
import controller.http.HttpManager1;
import controller.model.InsertWaitAppoint;
import controller.newmodel.SupervisionDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

/**
 *监理详情
 *
 */
public class SupervisionDetailActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Used only to reach the shared preferences that hold the logged-in userid and role.
     */
    MyApplication application;
    SharedPreferences sharedPreferences;
    private LinearLayout back_bt;
    /**
     * Id of the supervisor being shown. It is passed to every fragment, to the detail and
     * waiting-list requests, and to the booking screen. The getStringExtra result replaces this
     * default, so it is null when the extra is absent.
     */
    String gzid="";
    String userid="";
    String gzname="";
    String role="";
    /**
     * Filled from the first overseer entry of each successful detail response and forwarded to the
     * booking screen. Until a response arrives it stays empty.
     */
    String companyNo="";
    /**
     * Spacer whose height is set to the bottom navigation bar height on devices that have one, so
     * content is not hidden under the transparent bar.
     */
    View view;
    private TextView title;
    private ImageView shopping_message;
    private RelativeLayout shopping_cart;
    private LinearLayout right;
    private TextView shopping_cart_count;
    private ImageLoader loader;
    private LinearLayout ll_profile,ll_sites,ll_case,ll_evaluate;
    private TextView ll_profile_count,ll_sites_count,ll_case_count,ll_evaluate_count,profile_oldercount,profile_olderothercount;
    private View view_profile,view_sites,view_case,view_evaluate;
    private ViewPager viewPager;
    /**
     * Pages in a fixed order: profile, sites, case, evaluate. Indices 0 to 3 must match the tab
     * cases in onClick and changePage.
     */
    private List<Fragment> list_fragment;
    private CircleImageView foreman_photo;
    private TextView foreman_city,foreman_isapply,foreman_person,foreman_many,foreman_older,foreman_isstar_content;
    private TextView foreman_account_content,foreman_baoxian_content,foreman_isperson_content;
    private RatingBar foreman_ratingbar;
    private TextView foreman_starcount;
    private LinearLayout profile_teyue,profile_yuyue;
    private FragmentPagerAdapter adapter;
    private LinearLayout second_right1;
    private ImageView foreman_account,foreman_isstar,foreman_isperson;
    private TextView profile_teyue_content,profile_yuyue_content;
    SupervisionDetailModel supervisionDetailModel;
    /**
     * Set by each detail response: false when today's orders have reached the maximum, true
     * otherwise.
     */
    Boolean isorder=true;
    InsertWaitAppoint insertWaitAppoint;
    private OnekeyShare oks;
    /**
     * Sent as the "image" extra to the booking screen. Nothing in this class assigns it after
     * initialisation.
     */
    String image="";
    /**
     * The first handles the detail response and the second the waiting-list response. Each is
     * rebuilt on every request.
     */
    private SubscriberOnnextListener subscriberOnnextListener,subscriberOnnextListener2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // From Lollipop on, the window drops the translucent flags and draws its own transparent
        // status and navigation bars. The layout flags let content extend underneath them, which
        // is why the nav-bar spacer below is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Content is set only after the window feature request, because Android rejects
        // requestFeature once content has been added.
        setContentView(R.layout.activity_foreman_detail);
        // Colour 0 is fully transparent ARGB, matching the window's transparent status bar.
        StatusBarCompat.setStatusBarColor(this, 0, true); // 透明状态栏

        application= new MyApplication();
        /**
         * 获取配置参数
         */
        sharedPreferences = application.getMotherSharedPreferences(this);
        // gzid and gzname must be read before initView, which uses them for the title and the
        // fragment constructors.
        gzid=getIntent().getStringExtra("gzid");
        // An empty string is the fallback when no user is stored. The role read next decides
        // whether the waiting-list and booking buttons act.
        userid=sharedPreferences.getString("userid","");
        gzname=getIntent().getStringExtra("gzname");
        role=sharedPreferences.getString("role","");
        initView();
        // The spacer is assigned in initView, so this must follow it. The listener is never
        // removed, so the height is reapplied on every layout pass, and the spacer becomes visible
        // only after it has a height.
        if (Util.hasNavBar(this)){
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LinearLayout.LayoutParams lLParams= (LinearLayout.LayoutParams) view.getLayoutParams();
                    lLParams.height=Util.getBottomStatusHeight(SupervisionDetailActivity.this);
                    view.setLayoutParams(lLParams);

                    view.setVisibility(View.VISIBLE);
                }
            });
        }
        // Must run after initView, because the listeners are attached to fields that initView
        // assigns.
        initClickListener();

        // Starts the first detail request. onResume requests again whenever the activity resumes.
        GetOverseerMessage();

    }

    /**
     * Binds every header, tab and button view and hides the unused right-hand items. It then
     * builds the four fragments for gzid and attaches them to the pager.
     */
    private void initView() {
        title= (TextView) findViewById(R.id.second_title);
        title.setText(gzname);
        back_bt= (LinearLayout) findViewById(R.id.second_back);
        right= (LinearLayout) findViewById(R.id.second_right2);
        second_right1= (LinearLayout) findViewById(R.id.second_right1);
        // INVISIBLE rather than GONE keeps this item's space in the title bar.
        second_right1.setVisibility(View.INVISIBLE);
        loader=ImageLoader.getInstance();
        view=findViewById(R.id.view);
        ll_profile= (LinearLayout) findViewById(R.id.ll_profile);
        ll_sites= (LinearLayout) findViewById(R.id.ll_sites);
        ll_case= (LinearLayout) findViewById(R.id.ll_case);
        ll_evaluate= (LinearLayout) findViewById(R.id.ll_evaluate);

        view_profile=findViewById(R.id.view_profile);
        view_sites=findViewById(R.id.view_sites);
        view_case=findViewById(R.id.view_case);
        view_evaluate=findViewById(R.id.view_evaluate);

        viewPager= (ViewPager) findViewById(R.id.viewPager);
        foreman_photo= (CircleImageView) findViewById(R.id.foreman_photo);
        foreman_city= (TextView) findViewById(R.id.foreman_city);
        foreman_ratingbar= (RatingBar) findViewById(R.id.foreman_ratingbar);
        foreman_starcount= (TextView) findViewById(R.id.foreman_starcount);
        foreman_isapply= (TextView) findViewById(R.id.foreman_isapply);
        foreman_account= (ImageView) findViewById(R.id.foreman_account);
        foreman_person= (TextView) findViewById(R.id.foreman_person);
        foreman_many= (TextView) findViewById(R.id.foreman_many);
        foreman_older= (TextView) findViewById(R.id.foreman_older);
        foreman_isstar_content= (TextView) findViewById(R.id.foreman_isstar_content);
        foreman_account_content= (TextView) findViewById(R.id.foreman_account_content);
        foreman_baoxian_content= (TextView) findViewById(R.id.foreman_baoxian_content);
        foreman_isperson_content= (TextView) findViewById(R.id.foreman_isperson_content);

        ll_profile_count= (TextView) findViewById(R.id.ll_profile_count);
        ll_evaluate_count= (TextView) findViewById(R.id.ll_evaluate_count);
        ll_sites_count= (TextView) findViewById(R.id.ll_sites_count);
        ll_case_count= (TextView) findViewById(R.id.ll_case_count);

        profile_oldercount= (TextView) findViewById(R.id.profile_oldercount);
        profile_olderothercount= (TextView) findViewById(R.id.profile_olderothercount);
        profile_teyue= (LinearLayout) findViewById(R.id.profile_teyue);
        // GONE removes the waiting-list button from the layout entirely. Its click case in onClick
        // still exists, but it cannot be tapped while hidden.
        profile_teyue.setVisibility(View.GONE);
        profile_yuyue= (LinearLayout) findViewById(R.id.profile_yuyue);

        shopping_cart= (RelativeLayout) findViewById(R.id.shopping_cart);
        shopping_cart.setVisibility(View.INVISIBLE);
        shopping_message= (ImageView) findViewById(R.id.shopping_message);
        shopping_cart_count= (TextView) findViewById(R.id.shopping_cart_count);

        foreman_isstar= (ImageView) findViewById(R.id.foreman_isstar);
        foreman_isperson= (ImageView) findViewById(R.id.foreman_isperson);
        profile_teyue_content= (TextView) findViewById(R.id.profile_teyue_content);
        profile_yuyue_content= (TextView) findViewById(R.id.profile_yuyue_content);

        list_fragment=new ArrayList<>();
        list_fragment.add(new ProfileFragment(gzid));
        list_fragment.add(new SitesFragment(gzid));
        list_fragment.add(new CaseFragment(gzid));
        list_fragment.add(new EvaluateFragment(gzid));
        // getItem returns the prebuilt instances by index and getCount returns 4. The pager
        // therefore never creates fragments itself, and the order of list_fragment is the page
        // order.
        adapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return list_fragment.get(i);
            }

            @Override
            public int getCount() {
                return list_fragment.size();
            }
        };
        viewPager.setAdapter(adapter);
        // The listener moves the tab underline through changePage, so swiping keeps it in step
        // with the displayed page; the tab labels are not recoloured.
        viewPager.setOnPageChangeListener(new OnViewPagerListener());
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
     * Every listener is this activity, so onClick tells sources apart by view id.
     */
    private void initClickListener() {
        back_bt.setOnClickListener(this);

        ll_profile.setOnClickListener(this);
        ll_sites.setOnClickListener(this);
        ll_case.setOnClickListener(this);
        ll_evaluate.setOnClickListener(this);

        profile_teyue.setOnClickListener(this);
        profile_yuyue.setOnClickListener(this);

        shopping_cart.setOnClickListener(this);
        shopping_message.setOnClickListener(this);
        right.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Each tab case paints its own label orage2 and the other three black1, then jumps without
        // animation. When the page actually changes, the pager fires onPageSelected, and
        // changePage then moves the underline.
        switch (v.getId()){
            case R.id.second_back:
                finish();
                break;
            case R.id.second_right2:
                shareSDK(); //分享
                break;
            case R.id.ll_profile:
                ll_profile_count.setTextColor(getResources().getColor(R.color.orage2));
                ll_sites_count.setTextColor(getResources().getColor(R.color.black1));
                ll_case_count.setTextColor(getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.black1));
                viewPager.setCurrentItem(0,false);
                break;
            case R.id.ll_sites:
                ll_profile_count.setTextColor(getResources().getColor(R.color.black1));
                ll_sites_count.setTextColor(getResources().getColor(R.color.orage2));
                ll_case_count.setTextColor(getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.black1));
                viewPager.setCurrentItem(1,false);
                break;
            case R.id.ll_case:
                ll_profile_count.setTextColor(getResources().getColor(R.color.black1));
                ll_sites_count.setTextColor(getResources().getColor(R.color.black1));
                ll_case_count.setTextColor(getResources().getColor(R.color.orage2));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.black1));
                viewPager.setCurrentItem(2,false);
                break;
            case R.id.ll_evaluate:
                ll_profile_count.setTextColor(getResources().getColor(R.color.black1));
                ll_sites_count.setTextColor(getResources().getColor(R.color.black1));
                ll_case_count.setTextColor(getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.orage2));
                viewPager.setCurrentItem(3,false);
                break;
            case R.id.shopping_cart:
                Intent intent=new Intent(this,ShoppingCartActivity.class);
                startActivity(intent);
                break;
            case R.id.profile_teyue:
                // Only role "4" may act. The action depends on the label's current text: "加入待约列表"
                // sends the waiting-list request, "已加入待约列表" shows a notice, and any other text
                // does nothing.
                if (role.equals("4")){
                    if (profile_teyue_content.getText().toString().equals("加入待约列表")){
                        initData2();
                    }else if (profile_teyue_content.getText().toString().equals("已加入待约列表")){
                        Util.t("此工长已加入到待约列表，您赶快去抢定吧！！！");
                    }
                }else{
                    Util.t("你不是普通用户，无法进行此操作!!!");
                }

                break;
            case R.id.profile_yuyue:

                if (role.equals("4")){
                    // Same role check. For "立即抢定TA" the booking screen opens with type "2" plus
                    // gzid, gzname, image and companyNo. If no detail response has arrived yet,
                    // companyNo is still empty. "已抢定" only shows a notice.
                    if (profile_yuyue_content.getText().toString().equals("立即抢定TA")){
                        Intent intent1=new Intent(this,FindSupervisitionActivity.class);
                        intent1.putExtra("gzid",gzid);
                        intent1.putExtra("gzname",gzname);
                        intent1.putExtra("type","2");
                        intent1.putExtra("image",image);
                        intent1.putExtra("companyNo",companyNo);
                        startActivity(intent1);
                    }else if (profile_yuyue_content.getText().toString().equals("已抢定")){

                        Util.t("此工长已抢定成功，无需继续抢定！！！");
                    }

                }else{
                    Util.t("你不是普通用户，无法进行此操作!!!");
                }

                break;
        }
    }
    /**
     * 分享
     */
    private void shareSDK(){
        // A new OnekeyShare is built on each tap and kept in oks. Title, text, image, links and
        // comment are fixed, so the share does not depend on the supervisor shown.
        oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("久久居安");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://share-home.example");
        // text是分享文本
        oks.setText("久久居安");
        // 分享图片
        oks.setImagePath(controller.url.AppUrl.getBaseImageUrl() + "as/share.jpg");
        // 分享链接
        oks.setUrl("http://share-home.example");
        // comment是对这条分享的评论
        oks.setComment("我是正在使用群燕装修，这是一款提供全程装修管家服务的装修软件");
        // site是分享此内容的网站名称
        oks.setSite(this.getString(com.github.jdsjlzx.R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://share-home.example");
        // 启动分享GUI
        oks.show(this);
    }
    /**
     * 获取监理详情
     */
    private void GetOverseerMessage() {
        // The handler ignores a response whose string form is empty. Otherwise it casts the
        // response to SupervisionDetailModel, where code 0 means success. Every field is read from
        // element 0 of the overseer list, so a successful response must carry at least one entry
        // or get(0) throws.
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length()!=0){
                    supervisionDetailModel= (SupervisionDetailModel) o;
                    if(supervisionDetailModel.getCode()==0){
                        foreman_city.setText(supervisionDetailModel.getOverseer_list().get(0).getPlace());

                        // The score drives both the star bar and the text. For example, 4.5 shows
                        // four and a half stars and "4.5分".
                        foreman_ratingbar.setStar((float) supervisionDetailModel.getOverseer_list().get(0).getScore());
                        foreman_starcount.setText(supervisionDetailModel.getOverseer_list().get(0).getScore()+"分");
                        companyNo=supervisionDetailModel.getOverseer_list().get(0).getCompanyNo();
                        // An authenticated supervisor gets "已认证" on a red background, and any
                        // other gets "未认证" on grey.
                        if(supervisionDetailModel.getOverseer_list().get(0).isIs_auth()){
                            foreman_isapply.setText("已认证");
                            foreman_isapply.setBackgroundResource(R.drawable.red_bg);
                        }else{

                            foreman_isapply.setText("未认证");
                            foreman_isapply.setBackgroundResource(R.drawable.gray_bg);
                        }
                        // The order number, worksite number and seniority are shown as formatted
                        // by ChangeString.changedata. Concatenating "" turns the first two results
                        // into strings.
                        foreman_person.setText((ChangeString.changedata(supervisionDetailModel.getOverseer_list().get(0).getOrder_number()))+"");
                        foreman_many.setText((ChangeString.changedata(supervisionDetailModel.getOverseer_list().get(0).getWorkSite_Number()))+"");
                        foreman_older.setText((ChangeString.changedata(supervisionDetailModel.getOverseer_list().get(0).getSeniority())));
                        // An Is_Star of 0 shows the unselected icon. Any other value, including
                        // negatives, shows the selected one.
                        if(supervisionDetailModel.getOverseer_list().get(0).getIs_Star()==0){
                            foreman_isstar.setImageResource(R.mipmap.noselect);
                        }else{
                            foreman_isstar.setImageResource(R.mipmap.select);
                        }
                        foreman_baoxian_content.setText(supervisionDetailModel.getOverseer_list().get(0).getRemark());
                        // Tab labels carry a count only when it is non-zero. For example, 5
                        // comments give "评价(5)" and 0 gives plain "评价". The case tab uses the
                        // order number, the same value shown in foreman_person.
                        if (supervisionDetailModel.getOverseer_list().get(0).getComment_Number()==0){
                            ll_evaluate_count.setText("评价");
                        }else{
                            ll_evaluate_count.setText("评价("+supervisionDetailModel.getOverseer_list().get(0).getComment_Number()+")");
                        }
                        if (supervisionDetailModel.getOverseer_list().get(0).getOrder_number()==0){
                            ll_case_count.setText("案例");
                        }else{
                            ll_case_count.setText("案例("+supervisionDetailModel.getOverseer_list().get(0).getOrder_number()+")");
                        }
                        if (supervisionDetailModel.getOverseer_list().get(0).getWorkSite_Number()==0){
                            ll_sites_count.setText("工地");
                        }else{
                            ll_sites_count.setText("工地("+supervisionDetailModel.getOverseer_list().get(0).getWorkSite_Number()+")");
                        }
                        // 今日接单数达到上限时，接单已满
                        if (supervisionDetailModel.getOverseer_list().get(0).getTodayOrder_Number()>=supervisionDetailModel.getOverseer_list().get(0).getMax_order_count()){
                            profile_oldercount.setText("接单已满");
                            profile_oldercount.setTextColor(getResources().getColor(R.color.black1));
                            isorder=false;
                        }else{
                            isorder=true;
                            profile_oldercount.setText("接单中……");
                            profile_oldercount.setTextColor(getResources().getColor(R.color.orage2));
                        }
                    }else{
                        // A non-zero code shows the server's message as a toast and leaves the
                        // header unchanged.
                        Util.t(supervisionDetailModel.getMsg());
                    }
                }
            }
        };
        // ProgressSubscriber wraps the handler with this activity as context. Only gzid is sent.
        HttpManager1.getInstance().GetOverseerMessage(new ProgressSubscriber(subscriberOnnextListener, this),gzid);
    }

    /**
     * 加入待约列表
     */
    private void initData2() {
        // A status of exactly "success" opens the shopping cart screen. Any other status shows a
        // failure toast, and an empty response does nothing.
        subscriberOnnextListener2=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length()!=0){
                    insertWaitAppoint= (InsertWaitAppoint) o;
                    if (insertWaitAppoint.getStatus().equals("success")){
                        Intent intent=new Intent(SupervisionDetailActivity.this,ShoppingCartActivity.class);
                        startActivity(intent);
                    }else{
                        Util.t("加入待约列表失败!!");
                    }
                }
            }
        };
        // Sends the stored userid, the supervisor's gzid and the literal "jianli" as the third
        // argument.
        HttpManager1.getInstance().getInsertWaitAppointMessage(new ProgressSubscriber(subscriberOnnextListener2, this),userid,gzid,"jianli");
    }
    /**
     * Only page selection is handled. Scroll progress and scroll state changes are ignored.
     */
    class OnViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // changePage moves the underline; every case below is empty.
            changePage(position);
            switch (position) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
            }
        }

    }
    //切换页卡
    public void changePage(int position) {
        // Positions outside 0 to 3 are ignored. Each case shows only its own underline and hides
        // the other three with INVISIBLE, so the tab widths do not shift. The position equals the
        // page just selected, so the repeated setCurrentItem calls do not fire onPageSelected
        // again.
        if (position == 0 || position == 1 || position == 2 || position == 3) {
            viewPager.setCurrentItem(position,false);
            switch (position) {
                case 0:
                    view_profile.setVisibility(View.VISIBLE);
                    view_sites.setVisibility(View.INVISIBLE);
                    view_case.setVisibility(View.INVISIBLE);
                    view_evaluate.setVisibility(View.INVISIBLE);
                    viewPager.setCurrentItem(0,false);
                    break;
                case 1:
                    view_profile.setVisibility(View.INVISIBLE);
                    view_sites.setVisibility(View.VISIBLE);
                    view_case.setVisibility(View.INVISIBLE);
                    view_evaluate.setVisibility(View.INVISIBLE);

                    viewPager.setCurrentItem(1,false);
                    break;
                case 2:
                    view_profile.setVisibility(View.INVISIBLE);
                    view_sites.setVisibility(View.INVISIBLE);
                    view_case.setVisibility(View.VISIBLE);
                    view_evaluate.setVisibility(View.INVISIBLE);

                    viewPager.setCurrentItem(2,false);
                    break;
                case 3:
                    view_profile.setVisibility(View.INVISIBLE);
                    view_sites.setVisibility(View.INVISIBLE);
                    view_case.setVisibility(View.INVISIBLE);
                    view_evaluate.setVisibility(View.VISIBLE);

                    viewPager.setCurrentItem(3,false);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header, isorder and companyNo every time the screen returns to the
        // foreground, for example after booking. It also runs right after onCreate on first
        // launch.
        GetOverseerMessage();
    }
}
