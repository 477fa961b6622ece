/*
 * Shows one designer's profile, opened with the designer id and name passed as the intent extras
 * "designid" and "designname". onCreate makes the system bars transparent and reads userid and
 * role from shared preferences. It then builds the views and a three-page pager of case,
 * evaluation and client fragments, and requests the designer details and the booking state.
 * onResume requests both again. The follow and booking buttons act only when role is "4", and the
 * follow reply sets the label from the flag chosen at click time.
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
import com.sxzyrj.jiujiujuan.common.view.NoScrollViewPager;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.fragment.CaseFragment;
import controller.fragment.DesignPersonFragment;
import controller.fragment.EvaluateFragment;
import controller.http.HttpManager1;
import controller.model.AttentionModel;
import controller.model.InitParamModel;
import controller.newmodel.DesignerDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师详情
 */

public class DesignDetailActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * 返回
     */
    private LinearLayout second_back;
    /**
     * 左右按钮
     */
    private LinearLayout second_right1, second_right2;
    /**
     * 标题
     */
    private TextView second_title;
    /**
     * 头像
     */
    private CircleImageView design_photo;
    /**
     * 设计师姓名
     */
    private TextView design_name;
    /**
     * 设计费
     */
    private TextView design_money;
    /**
     * 星级
     */
    private RatingBar design_ratingbar;
    /**
     * 评分
     */
    private TextView design_starcount;
    /**
     * 认证
     */
    private TextView design_isapply;
    /**
     * 累计客户
     */
    private TextView design_person;
    /**
     * 分隔符
     */
    View view;
    /**
     * 同时接单
     */
    private TextView design_many;
    /**
     * 工作年限
     */
    private TextView design_older;
    /**
     * 明星设计师
     */
    private TextView design_isstar_content;
    /**
     * 爆款案例
     */
    private TextView design_account_content;
    /**
     * 实名设计师
     */
    private TextView design_isperson_content;
    /**
     * 是否为明星设计师
     */
    private ImageView design_isstar;
    /**
     * 是否为爆款案例
     */
    private ImageView design_account;
    /**
     * 是否为实名设计师
     */
    private ImageView design_isperson;
    /**
     * 案例
     */
    private LinearLayout ll_case;
    /**
     * 评价
     */
    private LinearLayout ll_evaluate;
    /**
     * 客户
     */
    private LinearLayout ll_person;
    /**
     * 特约单
     */
    private LinearLayout design_teyue;
    /**
     * 预约单
     */
    private LinearLayout design_yuyue;
    /**
     * 关注
     */
    private TextView design_guanzhu_content;
    /**
     * 不可滑动的viewpager
     */
    private NoScrollViewPager viewPager;
    /**
     * 适配
     */
    private FragmentPagerAdapter adapter;
    /**
     * 集合
     */
    private List<Fragment> list_fragment;
    /**
     * 案例条数
     */
    private TextView ll_case_count;
    /**
     * 评价条数
     */
    private TextView ll_evaluate_count;
    /**
     * 客户条数
     */
    private TextView ll_person_count;
    /**
     * 购物车
     */
    private RelativeLayout shopping_cart;
    /**
     * 购物车数量
     */
    private TextView shopping_cart_count;
    /**
     * 预约定制
     */
    private TextView design_yuyue_content;
    /**
     * 替换预约成功
     */
    private TextView design_oldercount;
    /**
     * 加入点赞
     */
    private TextView design_olderothercount;
    /**
     * 消息
     */
    private ImageView shopping_message;
    /**
     * 分享
     */
    private OnekeyShare oks;
    /**
     * 是否关注
     */
    private ImageView design_guanzhu;
    /**
     * 返回类型
     */
    DesignerDetailModel designerDetailModel;
    /**
     * 返回类型
     */
    InitParamModel initParamModel;
    /**
     * 返回类型
     */
    AttentionModel attentionModel;
    /**
     * 加载图片
     */
    private ImageLoader loader;
    /**
     * 返回
     */
    private SubscriberOnnextListener subscriberOnnextListener;
    /**
     * Listener for the booking-state reply, kept apart from subscriberOnnextListener, which the
     * details request and the follow request both overwrite.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;

    /**
     * Order matters: the extras and role are read before initview, which puts designname in the
     * title and hands id to each fragment's constructor. The loads start only after the views
     * exist, because their listeners write into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android refuses window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 清除半透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets the content draw beneath the status and navigation bars, so the layout shows
            // through the transparent bar colours set below.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 需要设置这个 flag 才能设置系统栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 状态栏覆盖在 contentView 上面所以需要把状态栏设置成透明
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_design_detail);
        // Applied on every API level; the third argument asks for the light status-bar style over
        // the transparent colour.
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        /*userid标识符*/
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        // Defaults to an empty string when the key is absent, and that value is sent unchanged in
        // the follow and booking-state requests.
        userid = sharedPreferences.getString("userid", "");
        /*获取上一个页面传递过来的设计师id*/
        intent = getIntent();
        // Both extras may be null if the caller left them out; id is then null for the fragments
        // and every request.
        id = intent.getStringExtra("designid");
        designname = intent.getStringExtra("designname");
        // Compared with "4" in onClick to gate following and booking; any other value, including
        // the empty default, only produces a toast.
        role = sharedPreferences.getString("role","");
        initview();// 初始化控件
        // 添加navgationbar的情况
        if (Util.hasNavBar(this)) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            // The listener is never removed, so every global layout pass reapplies the same height
            // and visibility.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The cast requires the spacer's parent to be a LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.height = Util.getBottomStatusHeight(DesignDetailActivity.this);
                    view.setLayoutParams(layoutParams);
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
        GetDesignerMessage();/*加载页面信息*/
        initData4(id);/*加载预约信息*/
    }

    /**
     * Finds every view, hides the cart, message and first right-hand header button, and builds the
     * pager. It relies on id and designname having been set by onCreate.
     */
    public void initview() {
        design_name = (TextView) findViewById(R.id.design_name);
        design_photo = (CircleImageView) findViewById(R.id.design_photo);
        loader = ImageLoader.getInstance();
        design_money = (TextView) findViewById(R.id.design_money);
        design_ratingbar = (RatingBar) findViewById(R.id.design_ratingbar);
        design_starcount = (TextView) findViewById(R.id.design_starcount);
        design_isapply = (TextView) findViewById(R.id.design_isapply);
        design_person = (TextView) findViewById(R.id.design_person);
        view = findViewById(R.id.view);
        design_many = (TextView) findViewById(R.id.design_many);
        design_older = (TextView) findViewById(R.id.design_older);
        design_isstar = (ImageView) findViewById(R.id.design_isstar);
        design_account = (ImageView) findViewById(R.id.design_account);
        design_isperson = (ImageView) findViewById(R.id.design_isperson);
        design_isstar_content = (TextView) findViewById(R.id.design_isstar_content);
        design_account_content = (TextView) findViewById(R.id.design_account_content);
        ll_case = (LinearLayout) findViewById(R.id.ll_case);
        ll_evaluate = (LinearLayout) findViewById(R.id.ll_evaluate);
        ll_person = (LinearLayout) findViewById(R.id.ll_person);
        design_guanzhu_content= (TextView) findViewById(R.id.design_guanzhu_content);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        design_oldercount = (TextView) findViewById(R.id.design_oldercount);
        design_olderothercount = (TextView) findViewById(R.id.design_olderothercount);
        design_teyue = (LinearLayout) findViewById(R.id.design_teyue);
        design_yuyue = (LinearLayout) findViewById(R.id.design_yuyue);
        shopping_cart = (RelativeLayout) findViewById(R.id.shopping_cart);
        // INVISIBLE rather than GONE, so the hidden view still takes its space in the row.
        shopping_cart.setVisibility(View.INVISIBLE);
        shopping_cart_count = (TextView) findViewById(R.id.shopping_cart_count);
        shopping_message = (ImageView) findViewById(R.id.shopping_message);
        shopping_message.setVisibility(View.INVISIBLE);
        ll_evaluate_count = (TextView) findViewById(R.id.ll_evaluate_count);
        design_isperson_content = (TextView) findViewById(R.id.design_isperson_content);
        ll_person_count = (TextView) findViewById(R.id.ll_person_count);
        second_back = (LinearLayout) findViewById(R.id.second_back);
        ll_case_count = (TextView) findViewById(R.id.ll_case_count);
        second_title = (TextView) findViewById(R.id.second_title);
        design_guanzhu = (ImageView) findViewById(R.id.design_guanzhu);
        design_yuyue_content = (TextView) findViewById(R.id.design_yuyue_content);
        second_title.setText(designname);
        second_right1 = (LinearLayout) findViewById(R.id.second_right1);
        second_right1.setVisibility(View.INVISIBLE);
        second_right2 = (LinearLayout) findViewById(R.id.second_right2);
        // The page order fixes the indexes used in onClick: 0 cases, 1 evaluations, 2 clients.
        // Each fragment is built once with the designer id and kept for the life of the activity.
        list_fragment = new ArrayList<Fragment>();
        list_fragment.add(new CaseFragment(id));
        list_fragment.add(new controller.fragment.DesignEvaluateFragment(id));
        list_fragment.add(new DesignPersonFragment(id));
        // getItem hands back the prebuilt instances; FragmentPagerAdapter only asks for a page
        // whose fragment is not already held by the fragment manager.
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
        // All three callbacks of this listener do nothing, so tab colours are set in onClick and
        // not on page change.
        viewPager.setOnPageChangeListener(new OnViewPagerListener());
        //点击事件
        design_teyue.setOnClickListener(this);
        design_yuyue.setOnClickListener(this);
        shopping_cart.setOnClickListener(this);
        shopping_message.setOnClickListener(this);
        ll_case.setOnClickListener(this);
        ll_evaluate.setOnClickListener(this);
        ll_person.setOnClickListener(this);
        second_back.setOnClickListener(this);
        second_right2.setOnClickListener(this);
        second_right1.setOnClickListener(this);
    }

    /**
     * 设计师详情
     */
    private void GetDesignerMessage() {
        // Fills the header from the first entry of getDesigner_details. Every field passes through
        // ChangeString.changedata before display.
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object object) {
                // A reply whose toString is empty is skipped without any message.
                if (object.toString().length() != 0){
                    // Kept in the field because the booking click later reads id, name, charge,
                    // image and companyNo from it.
                    designerDetailModel = (DesignerDetailModel) object;
                    // Only code 0 fills the page; any other code toasts getMsg. On code 0 the
                    // score must parse as a float for the rating bar, and the fee shows as
                    // "设计师收费:" plus a tab, the charge and "/㎡".
                    if (designerDetailModel.getCode() == 0) {
                        //图片
                        loader.displayImage(new AppUrl().getBaseUrl()+ ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getImg_url()),design_photo);
                        //名字
                        design_name.setText(ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getName()));
                        //设计费
                        design_money.setText("设计师收费:\t" + ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getDesign_charge())+"/㎡");
                        //积分
                        design_ratingbar.setStar(Float.valueOf(ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getScore())));
                        //评价
                        design_starcount.setText(ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getScore())+"分");
                        //是否明星设计师
                        if (ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getIs_Star()).equals("")){
                            // Only an empty is_Star value counts as not a star; any other text
                            // shows the selected icon.
                            design_isstar.setImageResource(R.mipmap.noselect);
                        }else{
                            design_isstar.setImageResource(R.mipmap.select);
                        }
                        //客户
                        design_person.setText(ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getOrder_number()));
                        //最多接单
                        design_many.setText(ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getMax_order_count()));
                        //工作年限
                        design_older.setText(ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getSeniority()));
                        //获取案例个数
                        String caseNumber = ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getOrder_number());
                        // The case count uses getOrder_number, the same value shown as the client
                        // total. Null, empty or "0" shows the bare label; for example "12" gives
                        // 案例(12).
                        if (caseNumber == null || caseNumber.equals("") || caseNumber.equals("0")){
                            ll_case_count.setText("案例");
                        }else{
                            ll_case_count.setText("案例("+caseNumber+")");
                        }
                        //获取评论
                        String commentNumber = ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getComment_Number());
                        // Same rule for comments: "0" gives 评价, and "5" gives 评价(5).
                        if (commentNumber == null || commentNumber.equals("") || commentNumber.equals("0")){
                            ll_evaluate_count.setText("评价");
                        }else{
                            ll_evaluate_count.setText("评价("+commentNumber+")");
                        }

                    } else {
                        Util.t(designerDetailModel.getMsg());
                    }
                }
            }
        };
        // ProgressSubscriber wraps the listener with this activity as context. The views keep
        // their layout defaults until a reply arrives.
        HttpManager1.getInstance().GetDesignerMessage(new ProgressSubscriber(subscriberOnnextListener, this), id);
    }

    /**
     * The three tab rows recolour their count labels, orage2 for the chosen tab and black1 for the
     * other two, then jump to the matching page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.second_back://返回
                finish();
                break;
            case R.id.second_right2://分享
                shareSDK();
                break;
            case R.id.ll_case://点击案例
                ll_case_count.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                ll_evaluate_count.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                ll_person_count.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                // false switches pages without the scroll animation.
                viewPager.setCurrentItem(0,false);
                break;
            case R.id.ll_evaluate://点击评价
                ll_case_count.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                ll_person_count.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                viewPager.setCurrentItem(1,false);
                break;
            case R.id.ll_person://点击客户
                ll_case_count.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                ll_evaluate_count.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                ll_person_count.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                viewPager.setCurrentItem(2,false);
                break;
            case R.id.design_teyue://加关注
                if (role.equals("4")){
                    // The label decides the request. While it reads 加关注 the flag sent is N,
                    // otherwise Y, and initData1's reply flips the label and the icon from the
                    // same flag.
                    if (design_guanzhu_content.getText().equals("加关注")){
                        flag = "N";
                    }else{
                        flag = "Y";
                    }
                    initData1();/*加关注*/
                }else{
                    Util.t("你不是普通用户，无法进行此操作!!!");
                }
                break;
            case R.id.design_yuyue://预约单
                if (role.equals("4")){
                    // Does nothing until a details reply has stored a non-empty list, since every
                    // extra below comes from its first entry.
                    if (designerDetailModel == null || designerDetailModel.getDesigner_details() == null
                            || designerDetailModel.getDesigner_details().isEmpty()){
                        break;
                    }
                    // initData4 sets this label. 找TA设计 appears only for booking status N; any
                    // other status shows 已抢定, and then the click only toasts.
                    if (design_yuyue_content.getText().toString().equals("找TA设计")){
                        Intent intent = new Intent(this, FindHeDesignActivity.class);
                        // Passes the loaded details forward under the extra keys the booking form
                        // reads.
                        intent.putExtra("designid",designerDetailModel.getDesigner_details().get(0).getId());
                        intent.putExtra("designname",designerDetailModel.getDesigner_details().get(0).getName());
                        intent.putExtra("money",ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getDesign_charge()));
                        intent.putExtra("image",ChangeString.changedata(designerDetailModel.getDesigner_details().get(0).getImg_url()));
                        intent.putExtra("companyNo",designerDetailModel.getDesigner_details().get(0).getCompanyNo());
                        startActivity(intent);
                    }else{
                        Util.t("此设计师您已预约成功，无需继续预约!!!");
                    }
                }else{
                    Util.t("你不是普通用户，无法进行此操作!!!");
                }
                break;
            case R.id.shopping_cart://购物车
                Util.t("此功能暂未开放");//显示正在开发
                break;
            case R.id.shopping_message://消息
                Util.t("此功能暂未开放");
                break;
            case R.id.second_right1://UI作品
                Util.t("此功能暂未开放");
                break;
        }
    }
    /**
     * Builds a new share panel on each click with fixed title, text, comment and links. Only the
     * image path depends on AppUrl.getBaseImageUrl.
     */
    private void shareSDK() {
        oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(com.github.jdsjlzx.R.string.app_name));
        oks.setTitleUrl("http://share-site.example");
        oks.setText("久久居安");
        oks.setImagePath(AppUrl.getBaseImageUrl() + "as/share.jpg");/*图片路径*/
        oks.setUrl("http://share-site.example");;
        oks.setComment("我是正在使用群燕装修，这是一款提供全程装修管家服务的装修软件");
        oks.setSite(getString(com.github.jdsjlzx.R.string.app_name));
        oks.setSiteUrl("http://share-site.example");
        oks.show(this);
    }
    /**
     * Holds the launching intent read in onCreate; the booking click builds its own local Intent.
     */
    Intent intent;
    /**
     * 加关注/取消关注
     */
    private void initData1() {

        // Reuses the field the details request also writes. flag is read when the reply arrives,
        // so it reflects the most recent click.
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object object) {
                if (object.toString().length() != 0){
                    attentionModel = (AttentionModel) object;
                    // On success, flag N means the designer is now followed: the follow icon is
                    // hidden and 取消关注 is offered. Y brings back the icon and 加关注.
                    if (attentionModel.getStatus().equals("success")) {
                        if (flag.equals("N")){
                            design_guanzhu.setVisibility(View.GONE);
                            design_guanzhu_content.setText("取消关注");
                        }else{
                            design_guanzhu.setVisibility(View.VISIBLE);
                            design_guanzhu_content.setText("加关注");
                        }
                    } else {
                        // Any non-success status closes the whole page, not only the follow
                        // action.
                        Util.t("信息提交失败!!!");
                        finish();
                    }
                }
            }
        };
        // Sends the flag, then userid, then the designer id.
        HttpManager1.getInstance().getWhetherAttentionMessage(new ProgressSubscriber(subscriberOnnextListener, this), flag, userid, id);
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reloads details and booking state each time the page comes back, for example after
     * FindHeDesignActivity, so the booking label can turn to 已抢定. Because onResume also follows
     * onCreate, the first show sends each request twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GetDesignerMessage();/*设置设计师信息*/
        initData4(id);
    }

    /**
     * 加载预约状态
     */
    private void initData4(String gzid) {
        // Stored in its own field, so the details and follow requests never replace this listener
        // reference.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object object) {
                if (object.toString().length() != 0){
                    initParamModel = (InitParamModel) object;
                    // Non-success replies are ignored and the label keeps its last text. A
                    // getQiangdingstatus of exactly N is the only value that enables booking.
                    if (initParamModel.getStatus().equals("success")) {
                        //是否抢定
                        if (initParamModel.getData().getQiangdingstatus().equals("N")){
                            //预约定制
                            design_yuyue_content.setText("找TA设计");
                        }else{
                            //已抢定
                            design_yuyue_content.setText("已抢定");
                        }

                    }
                }
            }
        };
        // Sends userid, the designer id passed as gzid and the fixed literal "shejishi".
        HttpManager1.getInstance().getInitParamMessage(new ProgressSubscriber(subscriberOnnextListener1, this), userid,gzid,"shejishi");
    }
    /*viewpager*/
    class OnViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Every case is empty; the switch only records which index is which page.
            switch (position) {
                case 0://案例
                    break;
                case 1://评价
                    break;
                case 2://设计师
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }
    /**
     * Created in onCreate only to reach getMotherSharedPreferences.
     */
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * userid and role come from that preferences file, while id and designname come from the
     * intent, so onCreate replaces these defaults.
     */
    private String userid = "";
    private String id = "";//设计师id
    String designname = "";//设计师姓名
    /**
     * Set by the follow click just before initData1 and read again when its reply arrives.
     */
    String flag = "N";//判断关注
    String role = "";
}
