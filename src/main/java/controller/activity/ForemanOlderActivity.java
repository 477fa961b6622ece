/*
 * Shows one decoration order's details and lets the user pay for the current stage. onCreate reads
 * the order number and stage number from the launching Intent and the user id from shared
 * preferences, binds the views, then requests the order details. The response fills the header
 * fields and the process list, and the id of the last process entry decides which payment stage,
 * if any, the pay button offers. For a payable stage, a second request fetches that stage's amount
 * into paymoney, and the pay click opens PayChoosePopWindow only once paymoney is non-empty.
 */
package controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.adapter.UserForemanOlderAdapter;
import controller.http.HttpManager1;
import controller.newmodel.PForemanOlderDetail;
import controller.newmodel.PaymentTypeModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.view.PayChoosePopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the contact, company-case and pay views, and is also passed to
 * PayChoosePopWindow as its item listener.
 */
public class ForemanOlderActivity extends Activity implements View.OnClickListener, PayChoosePopWindow.OnItemClickListener {
    private LinearLayout back;
    private TextView title;
    private ListView foreman_older_list;
    private CircleImageView foreman_older_foremanhead;
    private TextView foreman_older_foremantype, foreman_older_foremanname, foreman_older_foremanscore,
            foreman_older_companyname, foreman_older_housedetail,// 整装包套餐
            foreman_older_houseperson, foreman_older_houseplace,// 电话，用户地址
            foreman_older_oldernumber, //编号
            foreman_older_oldertime, //下单时间
            foreman_older_oldetype, //量房时间
            foreman_older_jifen,
            foreman_older_jifencount,
            foreman_older_housearea, foreman_older_oldprice,// 市场价
            foreman_older_lastprice, foreman_older_paytype,
            foreman_older_payprice;
    private LinearLayout foreman_older_companycase, foreman_older_choose, foreman_conntectgongzhang, foreman_conntectkefu;
    UserForemanOlderAdapter userForemanOlderAdapter;
    /**
     * Starts as an empty list and is replaced by the server's process list; the last entry of that
     * list is taken as the current stage.
     */
    private List<PForemanOlderDetail.OrderDetailsBean.ProcessListBean> processListBeen;
    Intent intent;
    private ImageLoader loader;
    private TextView foreman_older_pay;
    PForemanOlderDetail pForemanOlderDetail;
    private SubscriberOnnextListener subscriberOnnextListener1;
    SharedPreferences sharedPreferences;
    MyApplication application;
    private PayChoosePopWindow payChoosePopWindow;
    /**
     * Order key from the "ordlerid" extra, sent to both requests and to the pay popup.
     */
    String ordlerid = "";
    String type = "";
    String phone = "";
    /**
     * While this is empty, the pay button shows a waiting toast instead of opening the popup.
     */
    String paymoney = "";// 支付金额需要从后台从新捞一遍
    String paysubject = "开工";
    String status = "";
    /**
     * Id of the last process entry; only 4, 7, 15 and 22 are mapped to payment stages.
     */
    int stageid = 0;
    String executorID = "";
    String stagename = "";
    String userid = "";
    String StageId = "";
    /**
     * Holds "1" to "4" for the four payable stages, or stays empty; a non-empty value triggers the
     * amount lookup.
     */
    String payType = "";
    String name = "";// 业主的名字
    PaymentTypeModel paymentTypeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and up, content is laid out behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_foreman_older);
        StatusBarCompat.setStatusBarColor(this, 0, true);
        // The order matters: setData fills ordlerid and StageId before initData1 sends them, and
        // initView binds the views before the response handler writes into them.
        setData();
        initView();
        initData1();
    }

    private void setData() {
        // This instance is used only to reach the shared preferences.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(ForemanOlderActivity.this);
        // Falls back to an empty string when no user id has been stored.
        userid = sharedPreferences.getString("userid", "");
        processListBeen = new ArrayList<>();
        intent = getIntent();
        // Either extra is null if the launching Intent did not set it; nothing here checks for
        // that.
        ordlerid = intent.getStringExtra("ordlerid");
        StageId = intent.getStringExtra("stageNo");
        loader = ImageLoader.getInstance();
    }

    public void initView() {
        back = (LinearLayout) findViewById(R.id.back_bt);
        // The title id is resolved through the com.github.jdsjlzx R class, not the app's own R.
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("订单详情");
        foreman_older_list = (ListView) findViewById(R.id.foreman_older_list);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        foreman_older_foremanhead = (CircleImageView) findViewById(R.id.foreman_older_foremanhead);
        foreman_older_foremantype = (TextView) findViewById(R.id.foreman_older_foremantype);
        foreman_older_foremanname = (TextView) findViewById(R.id.foreman_older_foremanname);
        foreman_older_foremanscore = (TextView) findViewById(R.id.foreman_older_foremanscore);
        foreman_older_companycase = (LinearLayout) findViewById(R.id.foreman_older_companycase);
        foreman_older_companyname = (TextView) findViewById(R.id.foreman_older_companyname);
        foreman_older_housedetail = (TextView) findViewById(R.id.foreman_older_housedetail);
        foreman_older_housearea = (TextView) findViewById(R.id.foreman_older_housearea);
        foreman_older_oldprice = (TextView) findViewById(R.id.foreman_older_oldprice);
        foreman_older_lastprice = (TextView) findViewById(R.id.foreman_older_lastprice);
        foreman_older_paytype = (TextView) findViewById(R.id.foreman_older_paytype);
        foreman_older_payprice = (TextView) findViewById(R.id.foreman_older_payprice);
        foreman_older_houseperson = (TextView) findViewById(R.id.foreman_older_houseperson);
        foreman_older_houseplace = (TextView) findViewById(R.id.foreman_older_houseplace);
        foreman_older_oldernumber = (TextView) findViewById(R.id.foreman_older_oldernumber);
        foreman_older_oldertime = (TextView) findViewById(R.id.foreman_older_oldertime);
        foreman_older_oldetype = (TextView) findViewById(R.id.foreman_older_oldetype);
        foreman_older_choose = (LinearLayout) findViewById(R.id.foreman_older_choose);
        foreman_older_jifen = (TextView) findViewById(R.id.foreman_older_jifen);
        foreman_older_jifencount = (TextView) findViewById(R.id.foreman_older_jifencount);
        foreman_older_pay = (TextView) findViewById(R.id.foreman_older_pay);
        foreman_conntectgongzhang = (LinearLayout) findViewById(R.id.foreman_conntectgongzhang);
        foreman_conntectkefu = (LinearLayout) findViewById(R.id.foreman_conntectkefu);
        // These four views are dispatched by id in onClick below; the back button keeps its own
        // listener.
        foreman_conntectkefu.setOnClickListener(this);
        foreman_conntectgongzhang.setOnClickListener(this);
        foreman_older_pay.setOnClickListener(this);
        foreman_older_companycase.setOnClickListener(this);//  进入公司案例
    }

    private void initData1() {
        // Handles the order-detail response. Only code 0 is acted on, and every field is read from
        // entry 0 of order_details, so the handler assumes at least one entry.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                pForemanOlderDetail = (PForemanOlderDetail) o;
                if (pForemanOlderDetail.getCode() == 0) {
                    // Executor type "1" shows the foreman label, "2" the supervisor label and "3"
                    // a blank label; any other value leaves the text set by the layout.
                    if (ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getExecutor_type()).equals("1")) {
                        foreman_older_foremantype.setText("工长");
                    } else {
                        if (ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getExecutor_type()).equals("2")) {
                            foreman_older_foremantype.setText("监理");
                        } else {
                            if (ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getExecutor_type()).equals("3")) {
                                foreman_older_foremantype.setText("");
                            }
                        }
                    }
                    // The owner name is kept for the extras of the stage-detail screen.
                    name = ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getUser_name());
                    // The executor id is later passed to the pay popup.
                    executorID = ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getExecutor_id());
                    loader.displayImage(ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getForeman_img_url()), foreman_older_foremanhead);//工长头像
                    foreman_older_foremanname.setText(ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getForeman_name()));//工长姓名
                    foreman_older_houseperson.setText("业主：" + ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getUser_name()) + "\t" + ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getUser_phone()));//业主名字和电话
                    foreman_older_houseplace.setText("地址：" + ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getHouse_name()));//业主房屋名字
                    foreman_older_oldernumber.setText("订单编号：" + ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getOrder_no()));//订单编号
                    // Numeric fields go through Double.valueOf before ChangeString.changedata
                    // turns them into display text.
                    foreman_older_foremanscore.setText(ChangeString.changedata(Double.valueOf(pForemanOlderDetail.getOrder_details().get(0).getForeman_score())) + "分");//工长评分
                    foreman_older_housedetail.setText(ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getPackage_price()) + "元/");//套餐价格
                    foreman_older_housearea.setText("面积" + ChangeString.changedata(Double.valueOf(pForemanOlderDetail.getOrder_details().get(0).getHouse_area())));//房屋面积
                    foreman_older_oldprice.setText("市场价：¥" + ChangeString.changedata(Double.valueOf(pForemanOlderDetail.getOrder_details().get(0).getMarket_amount())));//市场价
                    foreman_older_lastprice.setText("已省：¥" + ChangeString.changedata(Double.valueOf(pForemanOlderDetail.getOrder_details().get(0).getFavorable_price())));
                    foreman_older_payprice.setText("¥" + ChangeString.changedata(Double.valueOf(pForemanOlderDetail.getOrder_details().get(0).getTotal_amount())));
                    // The total is kept as the pay amount unless a payable stage below clears it
                    // for the stage lookup.
                    paymoney = ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getTotal_amount());
                    foreman_older_oldertime.setText("下单时间：" + ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getCreate_time()));//下单时间
                    // The points count field is filled with the same total amount as the pay
                    // price.
                    foreman_older_jifencount.setText(ChangeString.changedata(Double.valueOf(pForemanOlderDetail.getOrder_details().get(0).getTotal_amount())));
                    foreman_older_oldetype.setText("量房时间：" + ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getMeasure_time()));//量房时间
                    processListBeen = pForemanOlderDetail.getOrder_details().get(0).getProcess_list();//进度的集合
                    // The adapter receives the activity twice, once as context and once as a
                    // further argument, along with the order number and the executor id.
                    userForemanOlderAdapter = new UserForemanOlderAdapter(ForemanOlderActivity.this, processListBeen, ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getOrder_no()), ForemanOlderActivity.this, pForemanOlderDetail.getOrder_details().get(0).getExecutor_id());
                    foreman_older_list.setAdapter(userForemanOlderAdapter);
                    // The last process entry is treated as the current stage, so the process list
                    // must not be empty here.
                    stageid = processListBeen.get(processListBeen.size() - 1).getId();
                    // For example, a last id of 15 gives the middle-payment label and payType "3".
                    // Any other id leaves the button's visibility as the layout set it and payType
                    // unchanged.
                    switch (stageid) {
                        case 4:
                            foreman_older_pay.setText("支付定金");
                            stagename = "支付定金";
                            foreman_older_pay.setVisibility(View.VISIBLE);
                            payType = "1";
                            break;
                        case 7:
                            foreman_older_pay.setText("支付首期");
                            stagename = "支付首期";
                            foreman_older_pay.setVisibility(View.VISIBLE);
                            payType = "2";
                            break;
                        case 15:
                            foreman_older_pay.setText("支付中期");
                            stagename = "支付中期";
                            foreman_older_pay.setVisibility(View.VISIBLE);
                            payType = "3";
                            break;
                        case 22:
                            foreman_older_pay.setText("支付尾期");
                            stagename = "支付尾期";
                            foreman_older_pay.setVisibility(View.VISIBLE);
                            payType = "4";
                            break;
                    }
                    // For a payable stage, the total is dropped so that the pay click waits for
                    // the stage amount from GetPaymentTypeMessage.
                    if (!TextUtils.isEmpty(payType)) {
                        paymoney = "";
                        GetPaymentTypeMessage(payType, ordlerid);
                    }
                    // Only entries with an id of 5 or more open DecorationOlderDetailActivity, so
                    // tapping id 4 does nothing. The extras carry the stage name, the id as a
                    // string, the order number, type "4" and the owner name.
                    foreman_older_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (processListBeen.get(i).getId() >= 5) {
                                Intent intent = new Intent(ForemanOlderActivity.this, DecorationOlderDetailActivity.class);
                                intent.putExtra("title", processListBeen.get(i).getName());
                                intent.putExtra("id", processListBeen.get(i).getId() + "");
                                intent.putExtra("orderid", pForemanOlderDetail.getOrder_details().get(0).getOrder_no());
                                intent.putExtra("type", "4");
                                intent.putExtra("name", name);
                                startActivity(intent);
                            }
                        }
                    });
                    // Resizes the list to the total height of its rows, so this must come after
                    // setAdapter.
                    Util.setListViewHeightBasedOnChildren(foreman_older_list);
                }
            }
        };
        // ProgressSubscriber wraps the handler with this activity as its context; the request
        // sends ordlerid and StageId.
        HttpManager1.getInstance().getOrderDetailsMessage(new ProgressSubscriber(subscriberOnnextListener1, ForemanOlderActivity.this), ordlerid, StageId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.foreman_older_companycase:// 公司案例
                Intent intent = new Intent(ForemanOlderActivity.this, CompanyTechnologyActivity.class);
                startActivity(intent);
                break;
            case R.id.foreman_conntectkefu:// 联系客服
                Intent phone_kefu = new Intent();//意图：打电话
                phone_kefu.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only pre-fills the dialer with the fixed service number and does not
                // place the call.
                phone_kefu.setData(Uri.parse("tel:" + "4001234567"));
                startActivity(phone_kefu);
                break;
            case R.id.foreman_conntectgongzhang:// 联系工长
                // The dialer opens only when phone holds a number.
                if (phone.length() > 0) {
                    Intent phone_gongzhang = new Intent();//意图：打电话
                    phone_gongzhang.setAction(Intent.ACTION_DIAL);
                    phone_gongzhang.setData(Uri.parse("tel:" + phone));
                    startActivity(phone_gongzhang);
                }
                break;
            case R.id.foreman_older_pay:
                // For example, when the last stage is 7, paymoney was cleared and stays empty
                // until the stage-amount reply arrives with code 0. Until then, or on a non-zero
                // code, the tap only shows a toast asking the user to wait for the foreman to
                // confirm the total.
                if (paymoney.length() > 0) {
                    // The popup receives the order id, the amount, the fixed subject, both party
                    // ids, the stage id as a string and payType.
                    payChoosePopWindow = new PayChoosePopWindow(ForemanOlderActivity.this, ordlerid, paymoney, paysubject, userid, executorID, String.valueOf(stageid), payType, ForemanOlderActivity.this);
                    payChoosePopWindow.setOnItemClickListener(ForemanOlderActivity.this);
                    // foreman_older_choose is made visible before the popup is shown below the pay
                    // button.
                    setBackgroundBlack(foreman_older_choose, 0);
                    payChoosePopWindow.showAsDropDown(v);
                } else {
                    Util.t("等待工长端确认总价!!!");
                }
                break;
        }
    }

    /**
     * Looks up the payable amount for a stage type on an order. It overwrites the shared
     * subscriberOnnextListener1 field with its own handler.
     */
    private void GetPaymentTypeMessage(String type, String orderNo) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                paymentTypeModel = (PaymentTypeModel) o;
                // On an empty response nothing changes and paymoney stays empty.
                if (o.toString().length() != 0) {
                    if (paymentTypeModel.getCode() == 0) {
                        // Uses the amount of the first payment_news entry as the amount to pay.
                        paymoney = String.valueOf(paymentTypeModel.getPayment_news().get(0).getAmount());
                    } else {
                        // A non-zero code keeps paymoney empty, so the pay button keeps refusing
                        // with a toast.
                        paymoney = "";
                        Util.t("请耐心等待工长端确认总价!!!");
                    }
                }
            }
        };
        HttpManager1.getInstance().GetPaymentTypeMessage(new ProgressSubscriber(subscriberOnnextListener1, ForemanOlderActivity.this), type, orderNo);
    }

    @Override
    public void onClickOKPop() {

    }

    /**
     * A what of 0 shows the view and 1 sets it to GONE, so it takes no space; any other value
     * leaves it unchanged.
     */
    public void setBackgroundBlack(View view, int what) {
        switch (what) {
            case 0:// 设置背景为黑色
                view.setVisibility(View.VISIBLE);
                break;
            case 1:// 设置背景为透明色
                view.setVisibility(View.GONE);
                break;
        }
    }
}
