/*
 * Shows the detail screen of one designer order and lets the user move it to its next step.
 * onCreate reads the order id and stage number from the launching intent and the user id from
 * shared preferences, binds the views in initView, then calls initData1 to request the order. The
 * response callback fills the header, the price and address lines, the two contract image strips
 * and the process list. It also sets the fields that onClick reads later: payType, paymoney,
 * stageid, progessId and executorID. A tap on the pay button only acts correctly once that
 * callback has run.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.adapter.UserDesignerolderDetailAdapter;
import controller.http.HttpManager1;
import controller.newmodel.DesignerOrderDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;
import controller.view.PayChoosePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the contact, pay, company and contract-image views, and as
 * the item listener of the payment popup it opens.
 */
public class DesigerOlderActivity extends BaseActivity implements View.OnClickListener, PayChoosePopWindow.OnItemClickListener{
    private LinearLayout back;
    private TextView title;
    Intent intent;
    /**
     * Order id taken from the launching intent; it is sent with the detail request and passed to
     * the payment popup, the process adapter and the evaluation screen.
     */
    String ordlerid = "";
    /**
     * Stage number from the launching intent, sent only with the detail request.
     */
    String stageNo = "";
    String phone = "";
    String paymoney = ""; //支付金额
    String paysubject = "";//支付订单描述
    String status = "";
    String stageid = "";
    String userid = "";
    String payType = "1"; //1:待支付定金 4:支付尾期 5:待评价 6:已评价
    /**
     * Executor id read from the first order-detail entry, forwarded to the payment popup and to
     * the evaluation screen.
     */
    String executorID = "";
    /**
     * Progress id of the last process-list entry, forwarded to the evaluation screen; stays empty
     * when the list has no entries.
     */
    private String progessId = "";
    private ImageLoader loader;
    private ListView foreman_older_list;
    private CircleImageView foreman_older_foremanhead;
    private TextView  foreman_older_foremantype,foreman_older_foremanname,foreman_older_foremanscore;
    private LinearLayout foreman_older_companycase;
    private TextView foreman_older_companyname;
    private TextView foreman_older_housedetail;
    private TextView foreman_older_oldprice;
    private TextView foreman_older_lastprice;
    private TextView foreman_older_paytype;
    private TextView foreman_older_payprice;
    private TextView foreman_older_houseperson;
    private TextView foreman_older_houseplace;
    private TextView foreman_older_oldernumber;
    private TextView foreman_older_oldertime;
    private TextView foreman_older_oldetype;//订单类型
    private LinearLayout foreman_older_choose;
    private TextView foreman_older_jifen;
    private TextView foreman_older_jifencount;
    private TextView foreman_older_pay;
    private PayChoosePopWindow payChoosePopWindow;
    private List<String> foremantyle;
    private List<DesignerOrderDetailModel.OrderDetailsBean.ProcessListBean> processListBeen;
    private LinearLayout foreman_conntectgongzhang,foreman_conntectkefu,designer_older_hetong;
    private ImageView older_detail_pic1,older_detail_pic2;
    private TextView older_detail_a,older_detail_b;

    private SubscriberOnnextListener subscriberOnnextListener1;
    SharedPreferences sharedPreferences;
    MyApplication myApplication;
    DesignerOrderDetailModel designerOrderDetailModel;
    UserDesignerolderDetailAdapter userDesignerolderDetailAdapter;
    /**
     * Contract image names split from the comma-separated server string, kept without the base
     * image URL so the full-screen viewer receives the raw list.
     */
    private List<String> jiaimages = new ArrayList<>();//合同
    private List<String> yiimages = new ArrayList<>();

    /**
     * Evaluation flag as converted text; an empty value means the order has not been evaluated
     * yet.
     */
    String is_evaluate = "";

    /**
     * Sets up the window, reads the launch parameters, then builds the views before starting the
     * request, because the response callback writes into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On Lollipop and later, clears the translucent flags and lets the layout draw behind
        // transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_desiger_older);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        myApplication = new MyApplication();
        sharedPreferences = myApplication.getMotherSharedPreferences(this);
        // Falls back to an empty user id when none is stored; the value is only forwarded to the
        // payment popup.
        userid = sharedPreferences.getString("userid","");
        foremantyle = new ArrayList<>();
        processListBeen = new ArrayList<>();
        intent = getIntent();
        // Both extras are read as strings; if the launcher did not put them, they are null and go
        // to the request as null.
        ordlerid = intent.getStringExtra("ordlerid");
        stageNo = intent.getStringExtra("stageNo");
        loader = ImageLoader.getInstance();
        initView();
        initData1();
    }

    /**
     * Binds every view the callback and onClick use and registers this activity as the click
     * listener for the interactive ones.
     */
    public void initView() {
        back = (LinearLayout) findViewById(R.id.back_bt);
        title = findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("订单详情");
        foreman_older_list = findViewById(R.id.foreman_older_list);//后续执行列表
        // The back control only finishes this activity; no result is returned to the caller.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        foreman_older_foremanhead = findViewById(R.id.foreman_older_foremanhead);
        foreman_older_foremantype = findViewById(R.id.foreman_older_foremantype);
        foreman_older_foremanname = findViewById(R.id.foreman_older_foremanname);
        foreman_older_foremanscore = findViewById(R.id.foreman_older_foremanscore);
        foreman_older_companycase = findViewById(R.id.foreman_older_companycase);
        foreman_older_companyname = findViewById(R.id.foreman_older_companyname);
        foreman_older_housedetail = findViewById(R.id.foreman_older_housedetail);
        foreman_older_oldprice = findViewById(R.id.foreman_older_oldprice);
        foreman_older_lastprice = findViewById(R.id.foreman_older_lastprice);
        foreman_older_paytype = findViewById(R.id.foreman_older_paytype);
        foreman_older_payprice = findViewById(R.id.foreman_older_payprice);
        foreman_older_houseperson = findViewById(R.id.foreman_older_houseperson);
        foreman_older_houseplace = findViewById(R.id.foreman_older_houseplace);
        foreman_older_oldernumber = findViewById(R.id.foreman_older_oldernumber);
        foreman_older_oldertime = findViewById(R.id.foreman_older_oldertime);
        foreman_older_oldetype = findViewById(R.id.foreman_older_oldetype);
        foreman_older_choose = findViewById(R.id.foreman_older_choose);
        foreman_older_jifen = findViewById(R.id.foreman_older_jifen);
        foreman_older_jifencount = findViewById(R.id.foreman_older_jifencount);
        foreman_older_pay = findViewById(R.id.foreman_older_pay);
        foreman_conntectgongzhang = findViewById(R.id.foreman_conntectgongzhang);
        foreman_conntectkefu = findViewById(R.id.foreman_conntectkefu);
        designer_older_hetong = findViewById(R.id.designer_older_hetong);
        older_detail_pic1 = findViewById(R.id.older_detail_pic1);
        older_detail_a = findViewById(R.id.older_detail_a);
        older_detail_pic2 = findViewById(R.id.older_detail_pic2);
        older_detail_b = findViewById(R.id.older_detail_b);

        // Every view registered here is routed through the one onClick switch, so a new clickable
        // view also needs a case there.
        foreman_conntectkefu.setOnClickListener(this);
        foreman_conntectgongzhang.setOnClickListener(this);
        foreman_older_pay.setOnClickListener(this);
        foreman_older_companycase.setOnClickListener(this);
        older_detail_pic1.setOnClickListener(this);
        older_detail_pic2.setOnClickListener(this);

    }
    /**
     * Builds the response listener first and then issues the detail request. The
     * ProgressSubscriber receives the listener and this activity, and it hands the parsed response
     * to onNext.
     */
    private void initData1() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                designerOrderDetailModel = (DesignerOrderDetailModel) o;
                // The UI is filled only when the response code is 0; any other code leaves the
                // screen as inflated and payType at its initial "1".
                if (designerOrderDetailModel.getCode() == 0){
                    // Every read below takes entry 0 of the order-detail list, so the response
                    // must contain at least one entry. Executor type 1, 2 and 3 choose the label;
                    // any other value leaves the layout's own text.
                    if (designerOrderDetailModel.getOrder_details().get(0).getExecutor_type()==1){
                        foreman_older_foremantype.setText("工长");
                    }else if (designerOrderDetailModel.getOrder_details().get(0).getExecutor_type()==2){
                        foreman_older_foremantype.setText("监理");
                    }else if (designerOrderDetailModel.getOrder_details().get(0).getExecutor_type()==3){
                        foreman_older_foremantype.setText("设计师");
                    }

                    // The avatar URL is used as returned, unlike the contract images below, which
                    // get the base image URL prefixed.
                    String url = designerOrderDetailModel.getOrder_details().get(0).getDesigner_img_url();
                    loader.displayImage(url,foreman_older_foremanhead);
                    foreman_older_foremanname.setText(designerOrderDetailModel.getOrder_details().get(0).getDesigner_name());
                    foreman_older_houseperson.setText("业主："+designerOrderDetailModel.getOrder_details().get(0).getUser_name()+"\t"+
                            designerOrderDetailModel.getOrder_details().get(0).getUser_phone());
                    foreman_older_houseplace.setText("地址："+designerOrderDetailModel.getOrder_details().get(0).getHouse_city());
                    foreman_older_oldernumber.setText("订单编号："+designerOrderDetailModel.getOrder_details().get(0).getOrder_no());
                    foreman_older_foremanscore.setText(ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getDesigner_score())+"分");
                    foreman_older_housedetail.setText(designerOrderDetailModel.getOrder_details().get(0).getHouse_name());
                    foreman_older_oldprice.setText("市场价：¥"+designerOrderDetailModel.getOrder_details().get(0).getMarket_amount());
                    foreman_older_lastprice.setText("已省：¥"+designerOrderDetailModel.getOrder_details().get(0).getFavorable_price());
                    foreman_older_payprice.setText("¥"+designerOrderDetailModel.getOrder_details().get(0).getPackage_price());

                    foreman_older_oldertime.setText("下单时间："+designerOrderDetailModel.getOrder_details().get(0).getOrder_time());
                    foreman_older_jifencount.setText("200");
                    processListBeen.clear();
                    executorID = designerOrderDetailModel.getOrder_details().get(0).getExecutor_id();
                    // is_evaluate is kept as a field because the process adapter and the
                    // pay-button branch both depend on it.
                    is_evaluate = ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getIs_evaluate());
                    // An empty converted deposit becomes "0", so the amount handed to the payment
                    // popup is never blank after this step.
                    if (TextUtils.isEmpty(ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getDeposit()))){
                        paymoney = "0";
                    }else {
                        paymoney = ""+ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getDeposit());
                    }
                    // The pay state comes from three flags checked in order. If is_payment is
                    // empty, payType is "1". Otherwise, if is_end is empty, it is "4". Otherwise
                    // it is "5" or "6", depending on is_evaluate. For example, payment made,
                    // is_end empty gives "4" and the button reads as the final-payment label. The
                    // button text is left unchanged for "1".
                    if (TextUtils.isEmpty(ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getIs_payment()))){ //未付定金
                        payType = "1";//待支付定金
                    }else if (TextUtils.isEmpty(ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getIs_end()))){//已付定金，没付尾款
                        payType = "4";//支付尾期
                        foreman_older_pay.setText("支付尾期");
                    }else {
                        if (TextUtils.isEmpty(is_evaluate)){
                            payType = "5";//未评价
                            foreman_older_pay.setText("去评价");
                        }else {
                            payType = "6";//已评价
                            foreman_older_pay.setText("已评价");
                        }
                    }


                    // The contract section is shown when either party's image count is above zero
                    // and hidden only when both are zero.
                    if (designerOrderDetailModel.getNail_number()>0){//有甲方需求单
                        // The comma-separated names fill the list in order. For "a.jpg,b.jpg",
                        // jiaimages becomes [a.jpg, b.jpg], and only the base URL plus "a.jpg" is
                        // loaded into the first thumbnail. The counter text uses the server count,
                        // not the split length.
                        String[] jias =  designerOrderDetailModel.getNail_contract().split(",");
                        jiaimages.clear();
                        for (int i = 0; i < jias.length;i++){
                            jiaimages.add(jias[i]);
                        }
                        loader.displayImage(new AppUrl().getBaseImageUrl()+jias[0],older_detail_pic1);
                        older_detail_a.setText("甲方需求单("+designerOrderDetailModel.getNail_number()+"张)");
                        // The second strip is filled only when its own count is positive;
                        // otherwise its thumbnail and caption keep their layout defaults while the
                        // section stays visible.
                        if (designerOrderDetailModel.getB_number()>0){//都有
                            String[] yis =  designerOrderDetailModel.getB_contract().split(",");
                            yiimages.clear();
                            for (int i = 0; i < yis.length;i++){
                                yiimages.add(yis[i]);
                            }
                            loader.displayImage(new AppUrl().getBaseImageUrl()+yis[0],older_detail_pic2);
                            older_detail_b.setText("乙方需求单("+designerOrderDetailModel.getB_number()+"张)");
                            designer_older_hetong.setVisibility(View.VISIBLE);
                        }else {
                            designer_older_hetong.setVisibility(View.VISIBLE);
                        }
                    }else {//无甲方需求单
                        // Same splitting and first-image preview as above, applied to the second
                        // party's contract when the first party has none.
                        if (designerOrderDetailModel.getB_number()>0){//有乙方需求单
                            designer_older_hetong.setVisibility(View.VISIBLE);
                            String[] yis =  designerOrderDetailModel.getB_contract().split(",");
                            yiimages.clear();
                            for (int i = 0; i < yis.length;i++){
                                yiimages.add(yis[i]);
                            }
                            loader.displayImage(new AppUrl().getBaseImageUrl()+yis[0],older_detail_pic2);
                            older_detail_b.setText("乙方需求单("+designerOrderDetailModel.getB_number()+"张)");
                            designer_older_hetong.setVisibility(View.VISIBLE);
                        }else {//都没有
                            designer_older_hetong.setVisibility(View.GONE);
                        }
                    }

                    // The list field is replaced by the server's process list, so the adapter and
                    // stageid both refer to this response.
                    processListBeen = designerOrderDetailModel.getOrder_details().get(0).getProcess_list();
                    // With an empty process list, stageid and progessId keep their earlier values
                    // and no adapter is attached.
                    if (processListBeen.size() > 0){
                        // The last process entry is taken as the current stage. Its id and
                        // progress id are what the payment popup and the evaluation screen
                        // receive.
                        stageid = ""+processListBeen.get(processListBeen.size()-1).getId();
                        progessId = ""+processListBeen.get(processListBeen.size()-1).getProgess_id();
                        // The adapter receives the designer name, order id and evaluation flag
                        // along with the rows, so it can build its own per-row actions.
                        userDesignerolderDetailAdapter = new UserDesignerolderDetailAdapter(DesigerOlderActivity.this, processListBeen, ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getDesigner_name()), ordlerid, is_evaluate);
                        foreman_older_list.setAdapter(userDesignerolderDetailAdapter);
                        // Runs after setAdapter so the helper works with the rows just attached;
                        // the list appears to sit inside a scrolling layout.
                        Util.setListViewHeightBasedOnChildren(foreman_older_list);
                    }
                }
            }
        };
        // The request carries the order id and stage number. The listener above runs only when the
        // subscriber delivers a result, so a failed request leaves all fields at their defaults.
        HttpManager1.getInstance().GetOrderDesignerMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, this),ordlerid,stageNo);
    }



    /**
     * Dispatches taps by view id. The pay button branches on payType: "1" and "4" open the payment
     * popup, "5" opens the evaluation screen, and "6" does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.older_detail_pic1://甲方需求单
                // Opens the full-screen viewer only when the callback filled the list, so a tap
                // before the response arrives is ignored.
                if (jiaimages.size() > 0){
                    Intent intent1 = new Intent(DesigerOlderActivity.this,LookBigPictureActivity.class);
                    Bundle bundle = new Bundle();
                    // The list is put into the bundle as a Serializable under "imageurl", the key
                    // the viewer reads.
                    bundle.putSerializable("imageurl", (Serializable) jiaimages);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }

                break;
            case R.id.older_detail_pic2://乙方需求单
                if (yiimages.size()>0){
                    Intent intent1 = new Intent(DesigerOlderActivity.this,LookBigPictureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imageurl", (Serializable) yiimages);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }

                break;
            case R.id.foreman_older_companycase:
                Intent intent = new Intent(DesigerOlderActivity.this, CompanyTechnologyActivity.class);
                startActivity(intent);
                break;
            case R.id.foreman_conntectgongzhang:
                // The dial screen opens only for a non-empty phone; it uses the DIAL action, so
                // the user still confirms the call.
                if (phone.length()>0){
                    Intent intent1 = new Intent();
                    intent1.setAction("android.intent.action.DIAL");
                    intent1.setData(Uri.parse("tel:" + phone));
                    startActivity(intent1);
                }
                break;
            case R.id.foreman_older_pay:
                if (!payType.equals("0")){
                    // The payment popup gets the order, amount, subject, user, executor and stage,
                    // and payType tells it whether this is the deposit or the final payment.
                    if (payType.equals("1")){//未付定金
                        if (paymoney.length() > 0){
                            payChoosePopWindow = new PayChoosePopWindow(DesigerOlderActivity.this, ordlerid, paymoney, paysubject,userid,executorID,String.valueOf(stageid), payType, this);
                            payChoosePopWindow.setOnItemClickListener(DesigerOlderActivity.this);
                            // Shows the foreman_older_choose view before the popup drops down
                            // below the tapped button.
                            setBackgroundBlack(foreman_older_choose,0);
                            payChoosePopWindow.showAsDropDown(view);
                        }else {
                            Util.t("等待工长端确认总价!!!");
                        }
                    }else if (payType.equals("5")){//未评价
                        // All switch cases share one block scope, so this assigns the local Intent
                        // declared in the company-case branch, not the activity field.
                        intent = new Intent(DesigerOlderActivity.this, ProgessCommentActivity.class);
                        // The extras mark a new comment, written for the current stage and
                        // progress, on executor type "3"; message, star and CommentID start empty.
                        intent.putExtra("progesstype","2");
                        intent.putExtra("stageID",stageid);
                        intent.putExtra("orderid",ordlerid);
                        intent.putExtra("writetype","1");
                        intent.putExtra("progess_id",progessId);
                        intent.putExtra("message","");
                        intent.putExtra("star","");
                        intent.putExtra("executorID",executorID);
                        intent.putExtra("executortype","3");
                        intent.putExtra("CommentID","");
                        startActivity(intent);
                    }else if (payType.equals("4")){//未付尾款
                        if (paymoney.length() > 0){
                                payChoosePopWindow = new PayChoosePopWindow(DesigerOlderActivity.this, ordlerid, paymoney, paysubject,userid,executorID,String.valueOf(stageid), payType, this);
                                payChoosePopWindow.setOnItemClickListener(DesigerOlderActivity.this);
                                setBackgroundBlack(foreman_older_choose,0);
                                payChoosePopWindow.showAsDropDown(view);
                        }else {
                            Util.t("等待工长端确认总价!!!");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback from the payment popup's confirm action; it does nothing here, so the screen is not
     * refreshed after paying.
     */
    @Override
    public void onClickOKPop() {

    }

    /**
     * Shows the given view for 0 and hides it for 1; any other value leaves its visibility
     * unchanged.
     */
    public void setBackgroundBlack(View view,int what) {
        switch (what){
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.GONE);
                break;
        }
    }
}
