/*
 * Builds the personal centre screen. onCreateView reads the user id, role, user name and
 * first-open flag from the shared preferences that MyApplication returns, binds every entry in
 * initView, starts ShareSDK and asks the server for the user's executor type. initView sets the
 * join entry's visibility from the stored role and makes this fragment the click listener of every
 * entry. onClick then routes each tap by view id to its activity, usually with a title extra for
 * the screen header. The server reply can later change the join entry's visibility, the invite
 * entry opens the ShareSDK share panel, and onDestroy stops ShareSDK.
 */
package controller.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.activity.AccountActivity;
import controller.activity.AccountEmptyActivity;
import controller.activity.ApplayTypeActivity;
import controller.activity.AssureActivity;
import controller.activity.CollectActivity;
import controller.activity.CouponActivity;
import controller.activity.DecorationOlderActivity;
import controller.activity.DiaryDetailActivity;
import controller.activity.IntegrationActivity;
import controller.activity.LoveActivity;
import controller.activity.MoneyActivity;
import controller.activity.MyCommentActivity;
import controller.activity.NearShopActivity;
import controller.activity.NotiesActivity;
import controller.activity.PersonInformationActivity;
import controller.activity.RepairListActivity;
import controller.activity.SettingActivity;
import controller.activity.SuperMarketActivity;
import controller.http.HttpManager1;
import controller.model.QueryCurrentUserModel;
import controller.newmodel.LoginTYpeModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

/**
 * @describe: 设置界面
 */

public class SettingFragment extends Fragment implements View.OnClickListener {
    /**
     * Shared by most onClick branches and overwritten on each tap; the live feed and cart branches
     * build local intents instead.
     */
    Intent intent;
    private LinearLayout setting_setup;// 设置
    private LinearLayout setting_noties;//  消息
    private TextView setting_invite;// 邀请
    private CircleImageView setting_userhead;

    private LinearLayout setting_zxolder;// 装修订单
    private LinearLayout setting_shopolder;//  商城订单

    private LinearLayout setting_fxolder;// 报修订单
    private LinearLayout setting_zxlive;//  装修直播
    private LinearLayout setting_money;//  钱包
    private LinearLayout setting_jifen;//  积分
    private LinearLayout setting_youhui;//  优惠券
    private LinearLayout setting_riji;// 日记

    private LinearLayout setting_zhangben;// 账本
    private LinearLayout setting_shopcar;// 购物车
    private LinearLayout setting_pinglun;// 评论
    private LinearLayout setting_love;// 点赞
    private LinearLayout setting_collection;//  收藏
    private LinearLayout setting_change;// 居安宝
    private LinearLayout setting_nearshop;// 附近门店
    private TextView setting_join;// 申请加入

    private View view;
    private OnekeyShare oks;
    private ImageLoader loader;
    private TextView setting_username;
    private ImageView setting_message;

    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid = "";
    QueryCurrentUserModel queryCurrentUserModel;
    LoginTYpeModel loginTYpeModel;
    /**
     * Starts as "4", but onCreateView replaces it with the stored role, which defaults to an empty
     * string. So with no role saved, the role test in initView fails and the join entry starts
     * hidden.
     */
    String type = "4";
    /**
     * Stored as text. Only the exact value "true" sends the ledger entry to AccountActivity;
     * anything else, including the default "false", opens AccountEmptyActivity.
     */
    String isfirstopen = "false";
    /**
     * Shown as the greeting name and sent as the key of the executor type request.
     */
    String username = "";
    private SubscriberOnnextListener subscriberOnnextListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        application = new MyApplication();
        // Preferences are read before initView because initView shows username and tests type.
        sharedPreferences = application.getMotherSharedPreferences(getActivity());
        userid = sharedPreferences.getString("userid", "");
        type = sharedPreferences.getString("role", "");
        username = sharedPreferences.getString("username", "");
        loader = ImageLoader.getInstance();
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(getActivity());
        // The first-open flag is only consulted when the ledger entry is tapped. A change to the
        // stored flag after this point is not seen until the view is created again.
        isfirstopen = sharedPreferences.getString("isfirstopen", "false");
        initView(view);
        // Initialises ShareSDK before any share can start; onDestroy pairs it with stopSDK.
        ShareSDK.initSDK(getActivity());
        // Runs after initView so that the callback finds setting_join already bound.
        GetExecutor_typeMessage();
        return view;
    }


    public void initView(View view) {
        setting_message = (ImageView) view.findViewById(R.id.setting_message);
        setting_setup = (LinearLayout) view.findViewById(R.id.setting_setup);
        setting_noties = (LinearLayout) view.findViewById(R.id.setting_noties);
        setting_userhead = (CircleImageView) view.findViewById(R.id.setting_userhead);
        setting_username = (TextView) view.findViewById(R.id.setting_username);
        setting_username.setText(username);
        setting_zxolder = (LinearLayout) view.findViewById(R.id.setting_zxolder);
        setting_shopolder = (LinearLayout) view.findViewById(R.id.setting_shopolder);
        setting_fxolder = (LinearLayout) view.findViewById(R.id.setting_fxolder);
        setting_zxlive = (LinearLayout) view.findViewById(R.id.setting_zxlive);
        setting_money = (LinearLayout) view.findViewById(R.id.setting_money);
        setting_jifen = (LinearLayout) view.findViewById(R.id.setting_jifen);
        setting_youhui = (LinearLayout) view.findViewById(R.id.setting_youhui);
        setting_riji = (LinearLayout) view.findViewById(R.id.setting_riji);
        setting_zhangben = (LinearLayout) view.findViewById(R.id.setting_zhangben);
        setting_shopcar = (LinearLayout) view.findViewById(R.id.setting_shopcar);
        setting_pinglun = (LinearLayout) view.findViewById(R.id.setting_pinglun);
        setting_love = (LinearLayout) view.findViewById(R.id.setting_love);
        setting_collection = (LinearLayout) view.findViewById(R.id.setting_collection);
        setting_invite = (TextView) view.findViewById(R.id.setting_invite);
        setting_nearshop = (LinearLayout) view.findViewById(R.id.setting_nearshop);
        setting_join = (TextView) view.findViewById(R.id.setting_join);
        // Role "4" shows the join entry and any other role hides it. The executor type reply may
        // reverse this choice later.
        if (type.equals("4")) {
            setting_join.setVisibility(View.VISIBLE);
        } else {
            setting_join.setVisibility(View.GONE);
        }

        setting_change = (LinearLayout) view.findViewById(R.id.setting_change);

        // Every bound entry routes to onClick, which tells them apart by view id. The message icon
        // is registered through the qualified this, which is the same object.
        setting_message.setOnClickListener(SettingFragment.this);
        setting_setup.setOnClickListener(this);
        setting_noties.setOnClickListener(this);
        setting_zxolder.setOnClickListener(this);
        setting_shopolder.setOnClickListener(this);
        setting_fxolder.setOnClickListener(this);
        setting_zxlive.setOnClickListener(this);
        setting_money.setOnClickListener(this);
        setting_jifen.setOnClickListener(this);
        setting_youhui.setOnClickListener(this);
        setting_riji.setOnClickListener(this);
        setting_zhangben.setOnClickListener(this);
        setting_shopcar.setOnClickListener(this);
        setting_pinglun.setOnClickListener(this);
        setting_love.setOnClickListener(this);
        setting_collection.setOnClickListener(this);
        setting_invite.setOnClickListener(this);
        setting_userhead.setOnClickListener(this);
        setting_nearshop.setOnClickListener(this);
        setting_change.setOnClickListener(this);
        setting_join.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The message icon and the messages row both open NotiesActivity, but only the row
            // passes a title.
            case R.id.setting_message:
                intent = new Intent(getActivity(), NotiesActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_setup://设置
                intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("title", "设置");
                startActivity(intent);
                break;

            case R.id.setting_noties://消息
                intent = new Intent(getActivity(), NotiesActivity.class);
                intent.putExtra("title", "消息");
                startActivity(intent);
                break;
            case R.id.setting_userhead://头像
                intent = new Intent(getActivity(), PersonInformationActivity.class);
                intent.putExtra("title", "个人资料");
                startActivity(intent);
                break;

            case R.id.setting_zxolder://装修订单
                intent = new Intent(getActivity(), DecorationOlderActivity.class);
                intent.putExtra("title", "装修订单");
                startActivity(intent);
                break;
            case R.id.setting_shopolder://商城订单
                // SuperMarketActivity is reused for the shop orders, the decoration live feed and
                // the cart, each time with a different url extra next to the title.
                intent = new Intent(getActivity(), SuperMarketActivity.class);
                intent.putExtra("title", "商城订单");
                intent.putExtra("url", "http://shop.example");
                startActivity(intent);
                break;
            case R.id.setting_fxolder://报修订单
                intent = new Intent(getActivity(), RepairListActivity.class);
                intent.putExtra("title", "报修订单");
                startActivity(intent);
                break;
            case R.id.setting_zxlive://装修直播
                // Uses a local intent, leaving the shared field as it was.
                Intent intent2 = new Intent(getActivity(), SuperMarketActivity.class);
                intent2.putExtra("title", "装修直播");
                intent2.putExtra("url", "https://open.ys7.com/view/h5/7f8e8a3a19bd42c7b2f962c34bb715de");
                startActivity(intent2);
                break;
            case R.id.setting_money:    //钱包
                intent = new Intent(getActivity(), MoneyActivity.class);
                intent.putExtra("title", "钱包");
                startActivity(intent);
                break;
            case R.id.setting_jifen://积分
                intent = new Intent(getActivity(), IntegrationActivity.class);
                intent.putExtra("title", "积分");
                startActivity(intent);
                break;
            case R.id.setting_youhui://优惠券
                intent = new Intent(getActivity(), CouponActivity.class);
                intent.putExtra("title", "优惠券");
                startActivity(intent);
                break;
            case R.id.setting_riji://日记

                intent = new Intent(getActivity(), DiaryDetailActivity.class);
                intent.putExtra("diaryid", "");
                startActivity(intent);
                break;
            case R.id.setting_zhangben://账本
                // With the flag read as "false" the tap opens AccountEmptyActivity. Both targets
                // receive the same title.
                if (isfirstopen.equals("true")) {
                    intent = new Intent(getActivity(), AccountActivity.class);
                    intent.putExtra("title", "账本");
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), AccountEmptyActivity.class);
                    intent.putExtra("title", "账本");
                    startActivity(intent);
                }
                break;
            case R.id.setting_collection://收藏
                intent = new Intent(getActivity(), CollectActivity.class);
                intent.putExtra("title", "收藏");
                startActivity(intent);
                break;
            case R.id.setting_pinglun://评论
                intent = new Intent(getActivity(), MyCommentActivity.class);
                intent.putExtra("title", "评论");
                startActivity(intent);
                break;
            case R.id.setting_love://点赞
                intent = new Intent(getActivity(), LoveActivity.class);
                intent.putExtra("title", "点赞");
                startActivity(intent);
                break;
            case R.id.setting_nearshop://附近门店
                intent = new Intent(getActivity(), NearShopActivity.class);
                intent.putExtra("title", "附近门店");
                startActivity(intent);
                break;

            case R.id.setting_change://居安宝
                intent = new Intent(getActivity(), AssureActivity.class);
                intent.putExtra("title", "居安宝");
                startActivity(intent);
                break;
            case R.id.setting_shopcar://购物车
                Intent inten1 = new Intent(getActivity(), SuperMarketActivity.class);
                inten1.putExtra("title", "购物车");
                // The cart address is the base url from AppUrl with the cart page path appended,
                // so it follows whatever base that class returns.
                inten1.putExtra("url", controller.url.AppUrl.getBaseUrl() + "mall/cart.html");
                startActivity(inten1);
                break;
            case R.id.setting_invite://邀请朋友
                // Inviting friends opens the share panel rather than another activity.
                shareSDK();
                break;
            case R.id.setting_join://申请加入
                // Starts the join application screen without a title extra.
                intent = new Intent(getActivity(), ApplayTypeActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }

    }


    /**
     * Creates a new OnekeyShare on every tap. Title, text and site come from the app_name resource
     * of com.github.jdsjlzx.R, the link and image fields are set, and the panel is shown over the
     * current activity. It relies on the initSDK call made in onCreateView.
     */
    private void shareSDK() {
        oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
// title标题
        oks.setTitle(getString(com.github.jdsjlzx.R.string.app_name));
// titleUrl是标题的网络链接
        oks.setTitleUrl("http://home.example");
// text是分享文本
        oks.setText(getString(com.github.jdsjlzx.R.string.app_name));
        oks.setImagePath("http://home.example");
        oks.setUrl("http://home.example");
// site是分享此内容的网站名称
        oks.setSite(getString(com.github.jdsjlzx.R.string.app_name));
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://home.example");
// 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * Builds a callback that casts the reply to LoginTYpeModel. It then sends the request, keyed
     * by the stored user name, through HttpManager1, wrapped in a ProgressSubscriber for the
     * current activity.
     */
    private void GetExecutor_typeMessage() {
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                loginTYpeModel = (LoginTYpeModel) o;
                // A non-zero code, or a code-0 reply with an empty list, leaves the visibility
                // that initView set from the stored role.
                if (loginTYpeModel.getCode() == 0 && !loginTYpeModel.getExecutor_type().isEmpty()) {
                    // Only the first executor type entry decides. Whatever type its getter
                    // returns, String.valueOf turns it into text before the comparison with "4",
                    // so a numeric 4 and the text "4" both show the join entry and anything else
                    // hides it.
                    if (String.valueOf(loginTYpeModel.getExecutor_type().get(0).getExecutor_type()).equals("4")) {
                        setting_join.setVisibility(View.VISIBLE);
                    } else {
                        setting_join.setVisibility(View.GONE);
                    }

                }
            }
        };
      // The user name, not the user id, identifies the user for this request.
      HttpManager1.getInstance().GetExecutor_typeMessage(new ProgressSubscriber<>(subscriberOnnextListener,getActivity()),username );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ShareSDK for the activity that initSDK was given in onCreateView.
        ShareSDK.stopSDK(getActivity());
    }

    @Override
    public void onResume() {
        // Adds nothing to the base class behaviour.
        super.onResume();
    }
}
