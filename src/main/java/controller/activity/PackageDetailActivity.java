/*
 * Shows one service package and takes a booking for it. onCreate reads the package id from the
 * launching intent and the stored user id, binds the views, then requests the package. The reply
 * fills a top image carousel and a list of detail images, and sets the executor type and company
 * number. The code button starts a 60-second countdown and asks the server to send an SMS code.
 * The apply button checks the form, builds an order with a time-based number and submits it,
 * closing the screen once a non-empty reply arrives. If apply is pressed before the package reply,
 * the order sends the initial executorType "1" and an empty companyNo.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.GlideImageLoader;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.youth.banner.Banner;

import controller.adapter.PackageDetailAdapter;
import controller.http.HttpManager1;
import controller.model.InsertAppoint;
import controller.model.SendPhone;
import controller.newmodel.AddWaitModel;
import controller.newmodel.AddWaitOrderModel;
import controller.newmodel.CheckCodeModel;
import controller.newmodel.CompanyPackageDetailModel;
import controller.newmodel.RegisterModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles clicks for the back, apply and code buttons itself; onClick switches on the clicked
 * view's id.
 */
public class PackageDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;//标题
    private LinearLayout back_bt, right;
    private Banner banner;
    private EditText name;
    private EditText phone;
    private EditText code;
    private EditText area;
    private Button identifying_code;
    private EditText address;
    private Button bt_apply;
    private View view;
    private ListView listview;

    /**
     * Read from shared preferences under "userid"; stays empty when that key is absent.
     */
    String userid = "";
    /**
     * Locks the code button while it runs; it is created once in onCreate and cancelled in
     * onDestroy.
     */
    private TimeCount time;
    /**
     * images holds the detail-image URLs for the list and indexs the carousel URLs; both are
     * appended to by the package reply.
     */
    private List<String> images, details, indexs;
    /**
     * Taken from the intent extra "id"; it is used both to fetch the package and as the order's
     * PackageID.
     */
    String taocanid = "";
    private PackageDetailAdapter listAdapter;
    SharedPreferences sharedPreferences;
    MyApplication application;
    /**
     * Each request method assigns a new listener and passes it straight into its subscriber, so
     * replacing the field does not affect a request already in flight.
     */
    private SubscriberOnnextListener subscriberOnnextListener;

    /**
     * Set from the package reply and mapped to executorType there; executorType keeps "1" until
     * that reply arrives.
     */
    int package_type = 0;
    String executorType = "1";
    RegisterModel registerModel;
    CompanyPackageDetailModel companyPackageDetailModel;
    String companyNo = "";
    String nameStr, phoneStr, codeStr, addressstr;
    InsertAppoint insertAppoint;
    SendPhone sendPhone;
    AddWaitOrderModel addWaitOrderModel;
    AddWaitModel addWaitModel;
    Intent intent;
    private String codenumber;
    /**
     * Rebuilt from the clock on each apply click; see onClick.
     */
    String orderNo = "";
    String areastr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans the window instead of resizing it when the keyboard opens, so the focused field is
        // moved into view.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before setContentView, because a window feature cannot be requested after
        // content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21, content is drawn behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//禁用半透明状态栏和导航栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//Activity全屏显示，伪状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//设置透明状态栏
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(0);//必须要有：设置导航栏为透明
        }
        setContentView(R.layout.activity_package_detail);

        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(PackageDetailActivity.this);
        images = new ArrayList<>();
        details = new ArrayList<>();
        indexs = new ArrayList<>();
        userid = sharedPreferences.getString("userid", "");
        intent = getIntent();
        taocanid = intent.getStringExtra("id");
        // initView has to run before the layout listener below, which reads the placeholder view
        // it binds.
        initView();


        // With on-screen navigation keys, the bottom placeholder is given the navigation bar's
        // height and made visible so the form sits above the keys. The listener is never removed,
        // so this is reapplied on every layout pass.
        if (Util.hasNavBar(PackageDetailActivity.this)) {//当存在虚拟按键时，本方法返回true
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                            params.height = Util.getBottomStatusHeight(PackageDetailActivity.this);
                            view.setLayoutParams(params);
                            view.setVisibility(View.VISIBLE);
                        }
                    });
        }
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // 60 000 ms in 1 000 ms ticks; the first tick shows about 60, and integer division turns,
        // for example, 59 400 ms into 59.
        time = new TimeCount(60000, 1000);
        initListener();
        // Sent once per creation; its reply sets the fields that the apply path reads later.
        GetCompanyPackageListMessage();
    }

    /**
     * Requests the package by taocanid. On code 0 it reads the type, company number and two
     * comma-separated image strings from the first package entry; on any other code it shows the
     * server's message.
     */
    private void GetCompanyPackageListMessage() {

        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                companyPackageDetailModel = (CompanyPackageDetailModel) o;
                if (companyPackageDetailModel.getCode() == 0) {
                    // Only entry 0 of package_list is read.
                    package_type = companyPackageDetailModel.getPackage_list().get(0).getPackage_type();
                    // Types 4, 5 and 6 map to executor types "1", "2" and "3"; any other type
                    // falls back to "1".
                    switch (package_type) {
                        case 4:
                            executorType = "1";
                            break;
                        case 5:
                            executorType = "2";
                            break;
                        case 6:
                            executorType = "3";
                            break;
                        default:
                            executorType = "1";
                            break;
                    }
                    companyNo = companyPackageDetailModel.getPackage_list().get(0).getCompanyNo();
                    ChangeString changeString = new ChangeString();
                    // The detail-image string is passed through ChangeString first; an empty
                    // result skips the list setup entirely.
                    String detail_img = changeString.changedata(companyPackageDetailModel.getPackage_list().get(0).getDetails_img());
                    if (!TextUtils.isEmpty(detail_img)) {

                        // Comma-separated URLs: "a.jpg,b.jpg" gives two entries. String.split
                        // drops trailing empty strings, so "a.jpg," gives one.
                        String[] str = detail_img.split(",");
                        if (str.length > 0) {
                            for (int i = 0; i < str.length; i++) {
                                images.add(str[i]);
                            }
                        }
                        // The adapter is built only after the whole list is filled.
                        setBigPicInListView(images);
                    }
                    changeString = new ChangeString();
                    String index_img = changeString.changedata(companyPackageDetailModel.getPackage_list().get(0).getIndex_img());
                    if (!TextUtils.isEmpty(index_img)) {

                        // The carousel string is split the same way, into indexs.
                        String[] str = index_img.split(",");
                        if (str.length > 0) {
                            for (int i = 0; i < str.length; i++) {
                                indexs.add(str[i]);
                            }
                        }
                        setPicInBanner(indexs);
                    }
                } else {
                    Util.t(companyPackageDetailModel.getMsg());
                }
            }
        };
        // ProgressSubscriber passes the parsed reply to onNext above; taocanid is null if the
        // intent carried no "id" extra.
        HttpManager1.getInstance().GetCompanyPackageListMessage(new ProgressSubscriber(subscriberOnnextListener, PackageDetailActivity.this), taocanid);
    }

    private void initView() {
        title = (TextView) this.findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("套餐详情");
        back_bt = (LinearLayout) this.findViewById(R.id.back_bt);
        right = (LinearLayout) this.findViewById(com.github.jdsjlzx.R.id.right);
        right.setVisibility(View.VISIBLE);
        banner = (Banner) this.findViewById(R.id.banner);
        name = (EditText) this.findViewById(R.id.name);
        phone = (EditText) this.findViewById(R.id.phone);
        code = (EditText) this.findViewById(R.id.code);
        area = (EditText) this.findViewById(R.id.area);
        identifying_code = (Button) this.findViewById(R.id.identifying_code);
        address = (EditText) this.findViewById(R.id.address);
        bt_apply = (Button) this.findViewById(R.id.bt_apply);
        listview = (ListView) findViewById(R.id.listview);
        view = this.findViewById(R.id.view);
    }

    private void initListener() {
        back_bt.setOnClickListener(this);
        bt_apply.setOnClickListener(this);
        identifying_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All five fields are read on every click, including back and code clicks, before the
        // switch picks the action.
        nameStr = name.getText().toString().trim();
        phoneStr = phone.getText().toString().trim();
        codeStr = code.getText().toString().trim();
        addressstr = address.getText().toString().trim();
        areastr = area.getText().toString().trim();
        switch (v.getId()) {
            case R.id.identifying_code:

                // An empty phone and a badly formatted phone get different toasts; only a valid
                // number starts the countdown and sends the request.
                if (!TextUtils.isEmpty(phoneStr)) {

                    if (isPhoneNumber(phoneStr)) {
                        // The countdown starts before the request is sent, so the button locks
                        // even if sending fails.
                        time.start();

                        CheckCodeModel checkCodeModel = new CheckCodeModel();
                        checkCodeModel.setMobile(phoneStr);
                        // Only the mobile number is filled in; the check code goes out empty in
                        // this request.
                        checkCodeModel.setCheck_code("");
                        SendCheckCodeMessage(checkCodeModel);
                    } else {
                        Util.t("请输入正确的手机号");
                    }
                } else {
                    Util.t("请先输入手机号!!!");
                }
                break;
            case R.id.bt_apply:
                // Checks run in this order: name, phone present, phone format, code, then the
                // community name in address. The first failure shows its toast and nothing is
                // sent. The area field is not required.
                if (nameStr.length() > 0) {
                    if (phoneStr.length() > 0) {

                        if (isPhoneNumber(phoneStr)) {
                            if (codeStr.length() > 0) {
                                if (codeStr.length() > 0) {
                                    if (addressstr.length() > 0) {
                                        // The pattern yyyyMMdd HH:mm:ss.SSS formats to 21
                                        // characters. Removing the space, both colons and the dot
                                        // leaves 17 digits in the form yyyyMMddHHmmssSSS.
                                        SimpleDateFormat formatter = new SimpleDateFormat(
                                                "yyyyMMdd HH:mm:ss.SSS");
                                        Date curDate = new Date(System.currentTimeMillis());
                                        orderNo = formatter.format(curDate);
                                        orderNo = orderNo.replace(" ", "");
                                        orderNo = orderNo.replace(":", "");
                                        orderNo = orderNo.replace(".", "");
                                        addWaitModel = new AddWaitModel();
                                        // substring(1) drops the first year digit, so the order
                                        // carries a 16-digit number while orderNo keeps all 17.
                                        addWaitModel.setOrderNo(orderNo.substring(1, orderNo.length()));
                                        addWaitModel.setUserID(userid);
                                        addWaitModel.setExecutorID("");
                                        // Comes from the package-type mapping, or "1" if the
                                        // package reply has not arrived.
                                        addWaitModel.setExecutorType(executorType);
                                        addWaitModel.setUserPhone(phoneStr);
                                        addWaitModel.setHouseName(addressstr);
                                        addWaitModel.setHouseAsrea(areastr);
                                        addWaitModel.setUserName(nameStr);
                                        // Empty until the package reply sets it.
                                        addWaitModel.setCompanyNo(companyNo);
                                        addWaitModel.setHouseCity("");
                                        // The SMS code typed by the user travels with the order
                                        // itself; there is no separate verification call here.
                                        addWaitModel.setSms_check_code(codeStr);
                                        addWaitModel.setMobile(phoneStr);
                                        addWaitModel.setNew_password("");
                                        addWaitModel.setBuildNumber("0");
                                        addWaitModel.setPackageID(taocanid);
                                        AddCompanyOrderListMessage();
                                    } else {
                                        Util.t("请输入小区名称");
                                    }
                                } else {
                                    Util.t("请输入正确验证码");
                                }
                            } else {
                                Util.t("请输入验证码");
                            }
                        } else {
                            Util.t("请输入正确的手机号");
                        }
                    } else {
                        Util.t("请输入您的手机号");
                    }
                } else {
                    Util.t("请输入您的姓名");
                }
                break;
            case R.id.back_bt:
                PackageDetailActivity.this.finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep updating the button after the activity
        // is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Asks the server to send a code to the number in checkCodeModel. A reply with code 0 shows
     * nothing; any other code shows the server's message.
     */
    private void SendCheckCodeMessage(CheckCodeModel checkCodeModel) {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                registerModel = (RegisterModel) o;
                // The string-length test runs first, and && skips the code check when the reply's
                // toString is empty.
                if (o.toString().length() != 0 && registerModel.getCode() != 0) {
                    Util.t(registerModel.getMsg());
                }
            }
        };
        HttpManager1.getInstance().SendCheckCodeMessage(new ProgressSubscriber(subscriberOnnextListener, PackageDetailActivity.this), checkCodeModel);
    }

    /**
     * 设置顶部轮播图
     */
    private void setPicInBanner(List<String> url) {
        //图片加载
        banner.setImageLoader(new GlideImageLoader());
        // Images load through the GlideImageLoader set above; the style value is passed to the
        // banner as it stands.
        banner.setBannerStyle(1);
        //设置图片集合
        banner.setImages(url);
        //设置轮播时间
        banner.setDelayTime(3000);
        // start is called last, after the loader, style, images and 3 000 ms delay are configured.
        banner.start();
    }

    /**
     * Builds a new adapter over the given URL list on each call and attaches it; the height helper
     * is then called once the adapter is in place.
     */
    private void setBigPicInListView(List<String> bigpic) {
        listAdapter = new PackageDetailAdapter(PackageDetailActivity.this, bigpic);
        listview.setAdapter(listAdapter);
        Util.setListViewHeightBasedOnChildren(listview);
    }

    /**
     * Submits the addWaitModel built in onClick. Any non-empty reply shows the server's message
     * and closes the screen, whether its code is 0 or not; an empty reply leaves the screen open.
     */
    private void AddCompanyOrderListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    addWaitOrderModel = (AddWaitOrderModel) o;
                    if (addWaitOrderModel.getCode() == 0) {
                        Util.t(addWaitOrderModel.getMsg());
                        PackageDetailActivity.this.finish();
                    } else {
                        Util.t(addWaitOrderModel.getMsg());
                        PackageDetailActivity.this.finish();
                    }
                }
            }
        };
        HttpManager1.getInstance().AddCompanyOrderListMessage(new ProgressSubscriber(subscriberOnnextListener, PackageDetailActivity.this), addWaitModel);
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs at the start and about once per second after that. It disables the button and shows
         * the seconds left, so 42 500 ms shows "(42)".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            identifying_code.setBackgroundResource(R.drawable.login_editor);//修改验证码按钮背景
            identifying_code.setClickable(false);//设置其不可被点击
            identifying_code.setText("重新发送\n("+millisUntilFinished / 1000 + ")");
        }

        /**
         * This is the only place the button becomes clickable again, once the full 60 seconds have
         * run.
         */
        @Override
        public void onFinish() {
            identifying_code.setText("重新获取验证码");
            identifying_code.setClickable(true);
            identifying_code.setBackgroundResource(R.drawable.login_editor);//修改验证码按钮背景
        }
    }
}
