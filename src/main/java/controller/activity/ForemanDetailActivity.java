/*
 * Shows one foreman's profile screen and lets a user book or wait-list that foreman. onCreate
 * reads the foreman id and name from the launching Intent and the user id and role from shared
 * preferences, then builds the views and a four-page pager of fragments. It then requests the
 * foreman's details, and onResume requests them again. The details callback fills the header and
 * sets isorder, CompanyNo and image, which the two booking buttons in onClick read later. Tab taps
 * and page swipes both end in the same tab highlight colours, and the share button opens a one-key
 * share dialog.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import cn.sharesdk.framework.ShareSDK;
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
import controller.newmodel.AddWaitModel;
import controller.newmodel.AddWaitOrderModel;
import controller.newmodel.ForemanInfo;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, so every registered view is routed through the single onClick
 * switch on view id.
 */
public class ForemanDetailActivity extends FragmentActivity implements View.OnClickListener {

    private TextView foreman_city, foreman_isapply, foreman_person, foreman_many, foreman_older, foreman_isstar_content, foreman_account_content, foreman_isperson_content, foreman_baoxian_content;
    private TextView ll_evaluate_count, ll_sites_count, ll_case_count, ll_profile_count, profile_oldercount, profile_yuyue_content, profile_olderothercount, profile_teyue_content, title, shopping_cart_count, foreman_starcount;
    private CircleImageView foreman_photo;
    private LinearLayout back_bt, right, ll_case, ll_evaluate, ll_sites, ll_profile, profile_teyue, profile_yuyue, second_right1;
    private RelativeLayout shopping_cart;
    private View view_profile, view_sites, view_case, view_evaluate, view;
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * gzid and gzname are replaced in onCreate by Intent extras, and these can be null if the
     * caller omits them. userid and role come from preferences with an empty default, so
     * role.equals is never called on null.
     */
    String gzid = "", userid = "", gzname = "", role = "";
    /**
     * Starts true, so booking is allowed until the details response says the foreman is full. Only
     * the details callback changes it.
     */
    Boolean isorder = true;
    /**
     * Stays empty until a successful details response arrives. The wait-list model and the booking
     * Intent carry whatever value it holds at tap time.
     */
    String CompanyNo = "";
    /**
     * Avatar URL from the details response, forwarded to the booking screen; empty until that
     * response arrives.
     */
    String image = "";
    /**
     * Holds the request built in onClick; initAddWaitOrderData reads this field, so it must be
     * assigned before that method runs.
     */
    AddWaitModel addWaitModel;
    AddWaitOrderModel addWaitOrderModel;
    ForemanInfo foremanInfo;

    private RatingBar foreman_ratingbar;
    private ImageView foreman_isstar, foreman_isperson, shopping_message, foreman_account;
    private ViewPager viewPager;
    private FragmentPagerAdapter adapter;
    private List<Fragment> list_fragment;

    /**
     * Reassigned by each request method. Each ProgressSubscriber is built around the instance that
     * was current when its request started.
     */
    private SubscriberOnnextListener subscriberOnnextListener;
    private ImageLoader loader;

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView, because window features must be
        // set before content is added.
        super.onCreate(savedInstanceState);
        //去掉标题栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and later the window draws its own system bar backgrounds, made transparent,
        // and the layout flags let content extend under the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_foreman_detail);
        StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT,true);
        // The instance is used only to obtain the shared preferences that hold the logged-in
        // user's id and role.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        gzid = getIntent().getStringExtra("gzid");
        gzname = getIntent().getStringExtra("gzname");
        userid = sharedPreferences.getString("userid", "");
        role = sharedPreferences.getString("role", "");
        // initView must run before the layout listener and initClickListener, because both
        // dereference view fields it assigns. It also sets up the image loader that the details
        // callback uses.
        initView();
        // The hide-navigation layout flag lets content run under the navigation bar. On devices
        // that have one, the spacer view is resized to that bar's height so the bottom controls
        // stay above it.
        if (Util.hasNavBar(this)) {
            // The listener stays registered, so it reapplies the same height on every global
            // layout pass rather than only once.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The cast requires the spacer's parent in the layout to be a LinearLayout;
                    // any other parent type would throw ClassCastException.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
                    linearParams.height = Util.getBottomStatusHeight(ForemanDetailActivity.this);// 控件的高设为底部导航栏高度
                    view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
        initClickListener();
        // On first launch the lifecycle also calls onResume right after this, so the details
        // request is sent again.
        GetForemanMessage();

    }

    private void initView() {
        title = (TextView) findViewById(R.id.second_title);
        title.setText(gzname);
        back_bt = (LinearLayout) findViewById(R.id.second_back);
        right = (LinearLayout) findViewById(R.id.second_right2);
        second_right1 = (LinearLayout) findViewById(R.id.second_right1);
        // INVISIBLE rather than GONE keeps the slot's space in the title bar.
        second_right1.setVisibility(View.INVISIBLE);
        view = findViewById(R.id.view);
        loader = ImageLoader.getInstance();
        ll_profile = (LinearLayout) findViewById(R.id.ll_profile);
        ll_sites = (LinearLayout) findViewById(R.id.ll_sites);
        ll_case = (LinearLayout) findViewById(R.id.ll_case);
        ll_evaluate = (LinearLayout) findViewById(R.id.ll_evaluate);
        view_profile = findViewById(R.id.view_profile);
        view_sites = findViewById(R.id.view_sites);
        view_case = findViewById(R.id.view_case);
        view_evaluate = findViewById(R.id.view_evaluate);
        viewPager = findViewById(R.id.viewPager);
        foreman_photo = findViewById(R.id.foreman_photo);
        foreman_city = findViewById(R.id.foreman_city);
        foreman_ratingbar = findViewById(R.id.foreman_ratingbar);
        foreman_starcount = findViewById(R.id.foreman_starcount);
        foreman_isapply = findViewById(R.id.foreman_isapply);
        foreman_account = findViewById(R.id.foreman_account);
        foreman_person = findViewById(R.id.foreman_person);
        foreman_many = findViewById(R.id.foreman_many);
        foreman_older = findViewById(R.id.foreman_older);
        foreman_isstar_content = findViewById(R.id.foreman_isstar_content);
        foreman_account_content = findViewById(R.id.foreman_account_content);
        foreman_baoxian_content = findViewById(R.id.foreman_baoxian_content);
        foreman_isperson_content = findViewById(R.id.foreman_isperson_content);
        ll_evaluate_count = findViewById(R.id.ll_evaluate_count);
        ll_sites_count = findViewById(R.id.ll_sites_count);
        ll_case_count = findViewById(R.id.ll_case_count);
        ll_profile_count = findViewById(R.id.ll_profile_count);
        profile_oldercount = findViewById(R.id.profile_oldercount);
        profile_olderothercount = findViewById(R.id.profile_olderothercount);
        profile_teyue = findViewById(R.id.profile_teyue);
        profile_yuyue = findViewById(R.id.profile_yuyue);
        shopping_cart = findViewById(R.id.shopping_cart);
        shopping_message = findViewById(R.id.shopping_message);
        shopping_cart_count = findViewById(R.id.shopping_cart_count);
        shopping_cart_count.setVisibility(View.GONE);
        foreman_isstar = findViewById(R.id.foreman_isstar);
        foreman_isperson = findViewById(R.id.foreman_isperson);
        profile_teyue_content = findViewById(R.id.profile_teyue_content);
        profile_yuyue_content = findViewById(R.id.profile_yuyue_content);
        // viewpager相关操作
        list_fragment = new ArrayList<>();
        // Insertion order fixes the page indices used by onClick and changePage: 0 profile, 1
        // sites, 2 case, 3 evaluate. Every fragment gets the same foreman id.
        list_fragment.add(new ProfileFragment(gzid));
        list_fragment.add(new SitesFragment(gzid));
        list_fragment.add(new CaseFragment(gzid));
        list_fragment.add(new EvaluateFragment(gzid));
        // The adapter hands back the prebuilt instances by position, so the list must keep this
        // order and size for the hard-coded indices 0 to 3 to match.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                return list_fragment.size();
            }
        };
        viewPager.setAdapter(adapter);
        // This listener updates the tab colours on selection, so swiping between pages keeps the
        // highlight in step with the displayed page.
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
        // Branches on the tapped view's id. Ids with no case, including the message icon
        // registered above, fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.second_back:
                finish();
                break;
            case R.id.second_right2:
                shareSDK();
                break;
            case R.id.ll_profile:
                // Each tab case highlights its own label in orage2 and resets the other three to
                // black1, then jumps to the matching page without animation.
                ll_profile_count.setTextColor(getResources().getColor(R.color.orage2));
                ll_sites_count.setTextColor(getResources().getColor(R.color.black1));
                ll_case_count.setTextColor(getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.black1));
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.ll_sites:
                ll_profile_count.setTextColor(getResources().getColor(R.color.black1));
                ll_sites_count.setTextColor(getResources().getColor(R.color.orage2));
                ll_case_count.setTextColor(getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.black1));
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.ll_case:
                ll_profile_count.setTextColor(getResources().getColor(R.color.black1));
                ll_sites_count.setTextColor(getResources().getColor(R.color.black1));
                ll_case_count.setTextColor(getResources().getColor(R.color.orage2));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.black1));
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.ll_evaluate:
                ll_profile_count.setTextColor(getResources().getColor(R.color.black1));
                ll_sites_count.setTextColor(getResources().getColor(R.color.black1));
                ll_case_count.setTextColor(getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.orage2));
                viewPager.setCurrentItem(3, false);
                break;
            case R.id.profile_teyue:
                // Only role "4" may wait-list or book. Any other role, including the empty default
                // when no role is stored, gets a refusal toast.
                if (role.equals("4")) {
                    if (isorder) {
                        // The action is chosen by the button's current label. A label that matches
                        // neither string does nothing.
                        if (profile_teyue_content.getText().toString().equals("加入待约列表")) {
                            // A new model is built for each tap, and initAddWaitOrderData then
                            // sends it. CompanyNo is empty if the details response has not arrived
                            // yet.
                            addWaitModel = new AddWaitModel();
                            addWaitModel.setOrderNo("");
                            addWaitModel.setUserID(userid);
                            addWaitModel.setExecutorID(gzid);
                            addWaitModel.setExecutorType("1");
                            addWaitModel.setHouseName(gzname);
                            addWaitModel.setUserPhone("");
                            addWaitModel.setHouseName("");
                            addWaitModel.setHouseAsrea("");
                            addWaitModel.setCompanyNo(CompanyNo);
                            addWaitModel.setBuildNumber("");
                            addWaitModel.setPackageID("0");
                            initAddWaitOrderData();
                        } else if (profile_teyue_content.getText().toString().equals("已加入待约列表")) {
                            Util.t("此工长已加入到待约列表，您赶快去抢定吧！！！");
                        }
                    } else {
                        Util.t("此工长已预约满，无法预约!!!!");
                    }

                } else {
                    Util.t("您不是普通用户，无法预约!!!!");
                }
                break;
            case R.id.profile_yuyue:
                if (role.equals("4")) {
                    if (isorder) {
                        // Forwards the foreman id, name, type, company number and avatar URL to
                        // the booking screen. Values that come from the details response are still
                        // empty strings if it has not arrived.
                        Intent intent1 = new Intent(ForemanDetailActivity.this, FindSupervisitionActivity.class);
                        intent1.putExtra("gzid", gzid);
                        intent1.putExtra("gzname", gzname);
                        intent1.putExtra("type", "1");
                        intent1.putExtra("companyNo", CompanyNo);
                        intent1.putExtra("image", image);
                        startActivity(intent1);
                    } else {
                        Util.t("此工长已预约满，无法预约!!!!");
                    }
                } else {
                    Util.t("您不是普通用户，无法预约!!!!");
                }
                break;
            case R.id.shopping_cart: {
                Intent intent = new Intent(ForemanDetailActivity.this, ShoppingCartActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Page changes update the tab highlight through changePage.
     */
    class OnViewPagerListener implements ViewPager.OnPageChangeListener {

        /**
         * Scroll progress is not used; only the final selected page matters.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Delegates to changePage so a swipe gives the same highlight as tapping the tab.
            changePage(position);
            switch (position) {
                case 0:

                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 获取工长详情
     */

    private void GetForemanMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A response whose string form is empty is dropped silently, and the screen keeps
                // its previous values.
                if (o.toString().length() != 0) {
                    foremanInfo = (ForemanInfo) o;
                    // Code 0 means success; any other code only shows the server's message, and
                    // the earlier isorder and CompanyNo stay as they were.
                    if (foremanInfo.getCode() == 0) {
                        // Every field below reads element 0 of the foreman list, so a success
                        // response with an empty list would throw IndexOutOfBoundsException inside
                        // this callback.
                        loader.displayImage(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getImg_url()), foreman_photo);
                        image = ChangeString.changedata(foremanInfo.getForeman_list().get(0).getImg_url());
                        foreman_city.setText(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getPlace()));
                        foreman_ratingbar.setStar((float) foremanInfo.getForeman_list().get(0).getScore());
                        // The score is shown as text with a 分 suffix, alongside the star bar set
                        // from the same value.
                        foreman_starcount.setText(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getScore()) + "分");
                        CompanyNo = foremanInfo.getForeman_list().get(0).getCompanyNo();
                        if (foremanInfo.getForeman_list().get(0).isIs_auth() == true) {
                            foreman_isapply.setText("已认证");
                            foreman_isapply.setBackgroundResource(R.drawable.red_bg);
                        } else {
                            foreman_isapply.setText("未认证");
                            foreman_isapply.setBackgroundResource(R.drawable.gray_bg);
                        }
                        // The person counter and the case tab label both use the order number, not
                        // a separate case count.
                        foreman_person.setText(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getOrder_number()) + "");
                        foreman_many.setText(ChangeString.changedata(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getWorkSite_Number())));
                        foreman_older.setText(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getSeniority()));
                        // An Is_Star value of 0 shows the unselected icon; any other value shows
                        // the selected one.
                        if (foremanInfo.getForeman_list().get(0).getIs_Star() == 0) {
                            //非星级
                            foreman_isstar.setImageResource(R.mipmap.noselect);
                        } else {
                            foreman_isstar.setImageResource(R.mipmap.select);
                        }
                        foreman_baoxian_content.setText(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getRemark()));
                        // A zero count drops the parentheses. For example, 0 comments gives 评价 and
                        // 12 gives 评价(12). The case and site tabs follow the same rule.
                        if (foremanInfo.getForeman_list().get(0).getComment_Number() == 0) {
                            ll_evaluate_count.setText("评价");
                        } else {
                            ll_evaluate_count.setText("评价(" + foremanInfo.getForeman_list().get(0).getComment_Number() + ")");
                        }
                        if (foremanInfo.getForeman_list().get(0).getOrder_number() == 0) {
                            ll_case_count.setText("案例");
                        } else {
                            ll_case_count.setText("案例(" + foremanInfo.getForeman_list().get(0).getOrder_number() + ")");
                        }
                        if (foremanInfo.getForeman_list().get(0).getWorkSite_Number() == 0) {
                            ll_sites_count.setText("工地");
                        } else {
                            ll_sites_count.setText("工地(" + foremanInfo.getForeman_list().get(0).getWorkSite_Number() + ")");
                        }
                        // Reaching or exceeding the maximum marks the foreman as full. For example,
                        // a maximum of 5 with 5 or 6 orders today blocks booking, while 4 leaves
                        // isorder true.
                        if (foremanInfo.getForeman_list().get(0).getTodayOrder_Number() >= foremanInfo.getForeman_list().get(0).getMax_order_count()) {
                            // The full state shows in black1 and the accepting state in orage2,
                            // matching the colours used for inactive and active tabs.
                            profile_oldercount.setText("接单已满");
                            profile_oldercount.setTextColor(getResources().getColor(R.color.black1));
                            isorder = false;
                        } else {
                            isorder = true;
                            profile_oldercount.setText("接单中……");
                            profile_oldercount.setTextColor(getResources().getColor(R.color.orage2));
                        }
                    } else {
                        // The server's message is shown as a toast; the views keep whatever an
                        // earlier response set.
                        Util.t(foremanInfo.getMsg());
                    }
                }
            }
        };
        // The request is keyed by gzid and wrapped in a ProgressSubscriber tied to this activity,
        // which delivers the parsed ForemanInfo to onNext above.
        HttpManager1.getInstance().GetForemanMessage(new ProgressSubscriber(subscriberOnnextListener, this), gzid);
    }

    /**
     * 加入到待约列表中
     */
    private void initAddWaitOrderData() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // An empty response is ignored without feedback, and the user stays on this
                // screen.
                if (o.toString().length() != 0) {
                    addWaitOrderModel = (AddWaitOrderModel) o;
                    // On success the user is taken to the wait list, and this screen is finished
                    // so Back does not return to it. On failure only the message is shown.
                    if (addWaitOrderModel.getCode() == 0) {
                        Util.t(addWaitOrderModel.getMsg());
                        Intent intent = new Intent(ForemanDetailActivity.this, WaitListActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Util.t(addWaitOrderModel.getMsg());
                    }
                }
            }
        };
        // Sends the model prepared in onClick, so this must only be called after addWaitModel has
        // been filled.
        HttpManager1.getInstance().getAddWaitOrderMessage(new ProgressSubscriber(subscriberOnnextListener, this), addWaitModel);
    }

    /**
     * 更换页面
     *
     * @param page 页面序号（0-3）
     */
    public void changePage(int page) {
        // Only indices 0 to 3 are valid, matching the four fragments; any other value returns with
        // no page or colour change.
        if (page == 0 || page == 1 || page == 2 || page == 3) {
            viewPager.setCurrentItem(page, false);
        } else {
            return;
        }
        switch (page) {
            // The colour pattern mirrors the tab cases in onClick: the selected label gets orage2
            // and the other three get black1.
            case 0:
                ll_profile_count.setTextColor(getResources().getColor(R.color.orage2));
                ll_sites_count.setTextColor(getResources().getColor(R.color.black1));
                ll_case_count.setTextColor(getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.black1));
                viewPager.setCurrentItem(0, false);
                break;
            case 1:
                ll_profile_count.setTextColor(getResources().getColor(R.color.black1));
                ll_sites_count.setTextColor(getResources().getColor(R.color.orage2));
                ll_case_count.setTextColor(getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.black1));
                viewPager.setCurrentItem(1, false);
                break;
            case 2:
                ll_profile_count.setTextColor(getResources().getColor(R.color.black1));
                ll_sites_count.setTextColor(getResources().getColor(R.color.black1));
                ll_case_count.setTextColor(getResources().getColor(R.color.orage2));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.black1));
                viewPager.setCurrentItem(2, false);
                break;
            case 3:
                ll_profile_count.setTextColor(getResources().getColor(R.color.black1));
                ll_sites_count.setTextColor(getResources().getColor(R.color.black1));
                ll_case_count.setTextColor(getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(getResources().getColor(R.color.orage2));
                viewPager.setCurrentItem(3, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume brings the counts and the accepting or full state up to date
        // when the user returns from another screen, such as the booking screen.
        GetForemanMessage();
    }

    /**
     * Holds the most recent share dialog; shareSDK replaces it on every tap of the share button.
     */
    private OnekeyShare oks;

    /**
     * Builds a fresh share config on each call and shows the ShareSDK one-key share dialog over
     * this activity.
     */
    private void shareSDK() {
        oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("福宅");
        // titleUrl 标题跳转链接
        oks.setTitleUrl("http://share-site.example");
        // text是分享文本
        oks.setText("福宅");
        // 分享图片
        oks.setImagePath(controller.url.AppUrl.getBaseImageUrl() + "as/share.jpg");
        // 分享链接
        oks.setUrl("http://share-site.example");
        // comment是对这条分享的评论
        oks.setComment("我是正在使用明庭家装，这是一款提供全程装修管家服务的装修软件");
        // site是分享此内容的网站名称
        oks.setSite(getString(com.github.jdsjlzx.R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://share-site.example");
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the share SDK when this screen is destroyed, after the framework's own teardown
        // has run.
        super.onDestroy();
        // 退出时停止分享SDK
        ShareSDK.stopSDK();
    }
}
