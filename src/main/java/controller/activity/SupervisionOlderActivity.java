/*
 * Shows the details of one order, named by the "ordlerid" and "stageNo" extras, and lets the user
 * pay for it, dial numbers or open its stages. onCreate reads the user id and the extras, binds
 * views in initView, then initData1 sends one request through HttpManager1. The success callback
 * fills the header from the first order_details entry and lists the process stages through
 * UserSupervisionOlderAdapter. It also stores the amount, stage id and payment flags in fields
 * that onClick later hands to PayChoosePopWindow. onRestart repeats the request, so the screen
 * reloads each time the activity comes back into view.
 */
package controller.activity;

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

import controller.adapter.UserSupervisionOlderAdapter;
import controller.http.HttpManager1;
import controller.newmodel.PaymentTypeModel;
import controller.newmodel.SupervisionOrderDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.view.PayChoosePopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class SupervisionOlderActivity extends BaseActivity implements View.OnClickListener, PayChoosePopWindow.OnItemClickListener {
    MyApplication application;
    private ListView foreman_older_list;
    private LinearLayout back;
    private TextView title;
    Intent intent;
    private ImageLoader loader;
    private CircleImageView foreman_older_foremanhead;
    private TextView foreman_older_foremantype;
    private TextView foreman_older_foremanname;
    private TextView foreman_older_foremanscore;
    private TextView foreman_older_companyname;
    private TextView foreman_older_housedetail;
    private TextView foreman_older_housearea;
    private TextView foreman_older_oldprice;
    private TextView foreman_older_lastprice;
    private TextView foreman_older_paytype;
    private TextView foreman_older_payprice;
    private TextView foreman_older_houseperson;
    private TextView foreman_older_houseplace;
    private TextView foreman_older_oldernumber;
    private TextView foreman_older_oldertime;
    private TextView foreman_older_oldetype;
    private LinearLayout foreman_older_choose;
    private TextView foreman_older_jifen;
    private TextView foreman_older_jifencount;
    private LinearLayout foreman_older_companycase;
    private List<String> foremantyle;
    private PayChoosePopWindow payChoosePopWindow;
    private SubscriberOnnextListener subscriberOnnextListener1;
    SupervisionOrderDetailModel supervisionOrderDetailModel;
    SharedPreferences sharedPreferences;
    private LinearLayout foreman_conntectgongzhang;
    private LinearLayout foreman_conntectkefu;
    private TextView foreman_older_pay;
    UserSupervisionOlderAdapter userSupervisionOlderAdapter;
    private List<SupervisionOrderDetailModel.OrderDetailsBean.ProcessListBean> processListBeen;
    PaymentTypeModel paymentTypeModel;
    /**
     * Order number from the "ordlerid" extra, used both for the detail request and for the payment
     * popup.
     */
    String ordlerid="";
    String type="";
    String phone="";
    /**
     * Amount passed to the payment popup; the pay button does nothing while it is empty, so before
     * the first response arrives a tap is ignored.
     */
    String paymoney="";
    /**
     * Payment subject handed unchanged to PayChoosePopWindow; nothing in this class changes it.
     */
    String paysubject="开工";
    String status="";
    String StageId="";
    /**
     * Id of the last entry in the process list, sent to the payment popup as a string; for stage
     * ids [1, 2, 3, 4] it becomes 4 and is sent as "4".
     */
    int stageid=0;
    String executorID="";
    String stagename="";
    String userid="";
    /**
     * Set to "1" only in the unpaid branch of the response handler; otherwise it keeps its ""
     * default.
     */
    String payType="";
    String name="";
    /**
     * "1" when the order's is_payment field is non-empty and "0" otherwise; the adapter receives
     * this value when it is built.
     */
    private String ispayment="0";
    private String Isend="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, or Android throws; that is why it sits
        // ahead of the layout call.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, so the
        // transparent-bar setup is limited to those versions.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            Window window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These layout flags let the content extend behind the status and navigation bars,
            // which are made transparent just below.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
             decorView
                    .setSystemUiVisibility(option);
             // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the bar colours set on the next two
             // lines to take effect.
             window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
             window.setStatusBarColor(Color.TRANSPARENT);
             window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_supervision_older);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application = new MyApplication();
        // The stored "userid" defaults to "" when absent and is later passed to the payment popup.
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid=sharedPreferences.getString("userid","");
        foremantyle=new ArrayList<>();
        processListBeen=new ArrayList<>();
        intent=getIntent();
        // getStringExtra yields null when an extra is missing, which would replace the "" defaults
        // of ordlerid and StageId.
        ordlerid=intent.getStringExtra("ordlerid");
        StageId=intent.getStringExtra("stageNo");
        loader=ImageLoader.getInstance();
        // initView must come before initData1 because the response callback writes straight into
        // the views bound there.
        initView();
        initData1();
    }
    public void initView() {
        back = (LinearLayout) findViewById(R.id.back_bt);
        // The id comes from the com.github.jdsjlzx library's R class, not from the app's own R.
        title= (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("订单详情");
        foreman_older_list= (ListView) findViewById(R.id.foreman_older_list);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        foreman_older_foremanhead= (CircleImageView) findViewById(R.id.foreman_older_foremanhead);
        foreman_older_foremantype= (TextView)findViewById(R.id.foreman_older_foremantype);
        foreman_older_foremanname= (TextView) findViewById(R.id.foreman_older_foremanname);
        foreman_older_foremanscore= (TextView) findViewById(R.id.foreman_older_foremanscore);
        foreman_older_companycase= (LinearLayout) findViewById(R.id.foreman_older_companycase);
        foreman_older_companyname= (TextView) findViewById(R.id.foreman_older_companyname);
        foreman_older_housedetail= (TextView)findViewById(R.id.foreman_older_housedetail);
        foreman_older_housearea= (TextView) findViewById(R.id.foreman_older_housearea);
        foreman_older_oldprice= (TextView) findViewById(R.id.foreman_older_oldprice);
        foreman_older_lastprice= (TextView) findViewById(R.id.foreman_older_lastprice);
        foreman_older_paytype= (TextView) findViewById(R.id.foreman_older_paytype);
        foreman_older_payprice= (TextView) findViewById(R.id.foreman_older_payprice);
        foreman_older_houseperson= (TextView) findViewById(R.id.foreman_older_houseperson);
        foreman_older_houseplace= (TextView) findViewById(R.id.foreman_older_houseplace);
        foreman_older_oldernumber= (TextView) findViewById(R.id.foreman_older_oldernumber);
        foreman_older_oldertime= (TextView) findViewById(R.id.foreman_older_oldertime);
        foreman_older_oldetype= (TextView) findViewById(R.id.foreman_older_oldetype);
        // The order-type label is hidden here and nothing in this class makes it visible again.
        foreman_older_oldetype.setVisibility(View.GONE);
        foreman_older_choose= (LinearLayout) findViewById(R.id.foreman_older_choose);
        foreman_older_jifen= (TextView) findViewById(R.id.foreman_older_jifen);
        foreman_older_jifencount= (TextView) findViewById(R.id.foreman_older_jifencount);
        foreman_older_pay= (TextView) findViewById(R.id.foreman_older_pay);
        foreman_conntectgongzhang= (LinearLayout) findViewById(R.id.foreman_conntectgongzhang);
        foreman_conntectkefu= (LinearLayout) findViewById(R.id.foreman_conntectkefu);
        // These four views share this activity as their listener and onClick tells them apart by
        // view id; the back button has its own listener above.
        foreman_conntectkefu.setOnClickListener(this);
        foreman_conntectgongzhang.setOnClickListener(this);
        foreman_older_pay.setOnClickListener(this);
        foreman_older_companycase.setOnClickListener(this);
    }
    private void initData1() {
        // A new listener is built on every call, including each reload from onRestart. It replaces
        // the previous one in the field.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // The result is cast directly, so a response of any other type would throw a
                // ClassCastException here.
                supervisionOrderDetailModel= (SupervisionOrderDetailModel) o;
                // Only code 0 updates the screen; any other code leaves the views and fields as
                // they were.
                if (supervisionOrderDetailModel.getCode()==0){
                    // Executor type "1" shows foreman, "2" supervisor and "3" designer; any other
                    // value leaves the label's previous text. Every read below uses get(0), so
                    // this branch assumes order_details has at least one entry.
                    if (ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getExecutor_type()).equals("1")){
                        foreman_older_foremantype.setText("工长");
                    }else if (ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getExecutor_type()).equals("2")){
                        foreman_older_foremantype.setText("监理");
                    }else if (ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getExecutor_type()).equals("3")){
                        foreman_older_foremantype.setText("设计师");
                    }
                    // The owner name and executor id are kept in fields because the item-click
                    // handler and the payment popup use them later.
                    name= ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getUser_name());
                    executorID= ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getExecutor_id());
                    loader.displayImage(ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getOverseer_img_url()),foreman_older_foremanhead);
                    foreman_older_foremanname.setText(ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getOverseer_name()));
                    foreman_older_houseperson.setText("业主："+ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getUser_name())+"\t"+ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getUser_phone()));
                    foreman_older_houseplace.setText("地址："+ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getHouse_name()));
                    foreman_older_oldernumber.setText("订单编号："+ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getOrder_no()));
                    // Numeric fields are wrapped in Double.valueOf before formatting, so they go
                    // through a different changedata overload than the plain text fields.
                    foreman_older_foremanscore.setText(ChangeString.changedata(Double.valueOf(supervisionOrderDetailModel.getOrder_details().get(0).getOverseer_score()))+"分");
                    foreman_older_housedetail.setText(ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getPackage_price())+"元/");
                    foreman_older_housearea.setText("面积"+ChangeString.changedata(Double.valueOf(supervisionOrderDetailModel.getOrder_details().get(0).getHouse_area())));
                    foreman_older_oldprice.setText("市场价：¥"+ChangeString.changedata(Double.valueOf(supervisionOrderDetailModel.getOrder_details().get(0).getMarket_amount())));
                    foreman_older_lastprice.setText("已省：¥"+ChangeString.changedata(Double.valueOf(supervisionOrderDetailModel.getOrder_details().get(0).getFavorable_price())));
                    foreman_older_payprice.setText("¥"+ChangeString.changedata(Double.valueOf(supervisionOrderDetailModel.getOrder_details().get(0).getEstimate_amount())));
                    // This total_amount value is overwritten further down by estimate_amount, so
                    // the popup receives the same estimate that is shown in the price view.
                    paymoney= ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getTotal_amount());
                    foreman_older_oldertime.setText("下单时间："+ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getCreate_time()));
                    foreman_older_jifencount.setText(ChangeString.changedata(Double.valueOf(supervisionOrderDetailModel.getOrder_details().get(0).getTotal_amount())));
                    // A non-empty is_payment marks the order as paid: the pay button is hidden. An
                    // empty or null value shows a "付款" (pay) button and sets payType to "1".
                    if (!TextUtils.isEmpty(supervisionOrderDetailModel.getOrder_details().get(0).getIs_payment())){
                        foreman_older_pay.setVisibility(View.GONE);
                        ispayment="1";
                    }else {
                        foreman_older_pay.setText("付款");
                        stagename="付款";
                        foreman_older_pay.setVisibility(View.VISIBLE);
                        payType="1";
                        ispayment="0";
                    }
                    // Isend is stored here but only read again as the adapter argument and the
                    // stage-detail extra, both of which recompute it from the model.
                    Isend= ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getIs_end());
                    // The field is replaced by the server's list, so the item-click handler below
                    // indexes the same list the adapter displays.
                    processListBeen=supervisionOrderDetailModel.getOrder_details().get(0).getProcess_list();
                    userSupervisionOlderAdapter=new UserSupervisionOlderAdapter(SupervisionOlderActivity.this,processListBeen, ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getOrder_no()),SupervisionOlderActivity.this,ispayment, ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getIs_end()), ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getExecutor_id()));
                    foreman_older_list.setAdapter(userSupervisionOlderAdapter);
                    // Runs after setAdapter so the helper sees the adapter that was just set.
                    Util.setListViewHeightBasedOnChildren(foreman_older_list);
                    // Reads the last element, so an empty process list would throw
                    // IndexOutOfBoundsException.
                    stageid=processListBeen.get(processListBeen.size()-1).getId();
                    paymoney= ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getEstimate_amount());
                    foreman_older_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Only stages with an id above 2 open a detail screen; for ids 1 and 2
                            // a tap does nothing, while id 3 opens
                            // SupervisionProgessDetailActivity with type "4".
                            if (processListBeen.get(i).getId()>2){
                                Intent intent=new Intent(SupervisionOlderActivity.this,SupervisionProgessDetailActivity.class);
                                intent.putExtra("title",""+processListBeen.get(i).getProgess_name());
                                intent.putExtra("id",""+processListBeen.get(i).getId());
                                intent.putExtra("orderid",supervisionOrderDetailModel.getOrder_details().get(0).getOrder_no());
                                intent.putExtra("type","4");
                                intent.putExtra("name",name);
                                intent.putExtra("executorID",supervisionOrderDetailModel.getOrder_details().get(0).getExecutor_id());
                                intent.putExtra("isEnd",ChangeString.changedata(supervisionOrderDetailModel.getOrder_details().get(0).getIs_end()));
                                startActivity(intent);
                            }

                        }
                    });

                }

            }
        };
        // The request carries the order number and stage number from the intent.
        // ProgressSubscriber is given the listener and this activity, and the listener receives
        // the result in onNext.
        HttpManager1.getInstance().GetOrderOverseerMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, SupervisionOlderActivity.this),ordlerid,StageId);
    }



    @Override
    public void onClick(View v) {
        // Dispatches by view id for the four views registered in initView; any other id falls
        // through and does nothing.
        switch (v.getId()){
            case R.id.foreman_older_companycase:
                Intent intent=new Intent(this,CompanyTechnologyActivity.class);
                startActivity(intent);
                break;
            case R.id.foreman_conntectkefu:
                Intent intent2=new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is involved.
                intent2.setAction("android.intent.action.DIAL");
                // The number is a fixed literal joined to the "tel:" scheme.
                intent2.setData(Uri.parse("tel:"+"4001234567"));
                startActivity(intent2);
                break;
            case R.id.foreman_conntectgongzhang:
                // The dialer opens only when phone is non-empty; with the "" default the tap is
                // ignored.
                if (phone.length()>0){
                    Intent intent1=new Intent();
                    intent1.setAction("android.intent.action.DIAL");
                    intent1.setData(Uri.parse("tel:"+phone));
                    startActivity(intent1);
                }
                break;
            case R.id.foreman_older_pay:
                // The popup is built only when paymoney is non-empty. Each tap creates a new
                // PayChoosePopWindow carrying the order, amount, subject, user, executor, stage id
                // and pay type collected by the response handler.
                if (paymoney.length()>0){
                    payChoosePopWindow =new PayChoosePopWindow(this,ordlerid,paymoney,paysubject,userid,executorID,String.valueOf(stageid),payType,SupervisionOlderActivity.this);
                    payChoosePopWindow.setOnItemClickListener(this);
                    // Makes foreman_older_choose visible before the popup is anchored below the
                    // tapped pay button.
                    setBackgroundBlack(foreman_older_choose,0);
                    payChoosePopWindow.showAsDropDown(v);
                }
                break;
        }
    }
    /**
     * A value of 0 shows the view and 1 hides it with GONE; any other value leaves its visibility
     * unchanged.
     */
    public void setBackgroundBlack(View view, int what){
        switch (what){
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Required by PayChoosePopWindow.OnItemClickListener; this activity takes no action when the
     * popup reports it.
     */
    @Override
    public void onClickOKPop() {

    }
    /**
     * Reloads the order each time the activity returns from being stopped, for example after the
     * stage detail or the dialer. Each reload builds a fresh adapter and recomputes the payment
     * fields.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData1();
    }
}
