/*
 * Shows one order and its stage list, and lets the user submit a time for the current stage or the
 * order's area and total price. onCreate reads the order number and stage from the intent and
 * looks up the views; initData1 then fetches the order and fills the header and the list. The last
 * row's action label opens a time panel and sets the shared stageid and flag fields, which the OK
 * button reads to choose between two requests. A separate confirm button opens the total panel.
 * Each successful submission toasts the server message and reloads through initData1.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.http.HttpManager1;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.DetermineTimeModel;
import controller.newmodel.DetermineTotalModel;
import controller.newmodel.PForemanOlderDetail;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.view.CustomDatePicker1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click listener: every view registered in initView goes through the
 * single switch on the view id in onClick.
 */
public class ForemanOlderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by every request in this class, and each request method replaces it. Each
     * ProgressSubscriber keeps the listener object it was built with, so replacing the field does
     * not affect a request that is already running.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    private LinearLayout back_bt;
    private ImageView foreman_older_call;
    private TextView foreman_older_confirm;
    private TextView foreman_older_paytype;
    private TextView foreman_older_payprice;
    private TextView foreman_older_houseperson;
    private TextView foreman_older_houseplace;
    private TextView title;
    private LinearLayout foreman_conntectkefu;
    private LinearLayout foreman_older_liangfang_layout;
    private LinearLayout foreman_older_shigong_layout;
    private LinearLayout foreman_older_liangfang;
    private LinearLayout foreman_older_shigong;
    private ListView foreman_older_list;
    private TextView foreman_older_housedetail;
    private TextView foreman_older_oldprice;
    private TextView foreman_older_lastprice;
    private TextView foreman_older_oldetype;
    private TextView foreman_older_oldertime;
    private TextView foreman_older_oldernumber;
    private ImageView foreman_older_shigong_pic;
    private TextView foreman_older_shigongtitle;
    private TextView foreman_older_liangfangtitle;
    private TextView foreman_older_shigongquxiao;
    private TextView foreman_older_liangfangquxiao;
    private TextView foreman_older_shigongcontent;
    private TextView foreman_older_liangfangcontent;
    private TextView foreman_older_shigongtime;
    private TextView foreman_older_liangfangtime;
    private TextView foreman_older_shigongchange;
    private TextView findhe_money;
    private EditText findhe_account;
    private TextView foreman_older_housearea;
    private Button findhe_tijiao;
    private EditText findhe_area;
    private CircleImageView foreman_older_foremanhead;
    /**
     * Overlay panel for entering area and total price. The confirm button shows it, and it is
     * hidden by choose_money1, by a successful total submit, or by any action that opens the time
     * panel.
     */
    private RelativeLayout choose_money;
    /**
     * Overlay panel holding the date field and the OK button. The stage rows' action labels and
     * the two quxiao views show it.
     */
    private RelativeLayout choose_time;
    /**
     * Tapping this, or choose_time1 below, hides both overlay panels and sends nothing.
     */
    private RelativeLayout choose_money1;
    private RelativeLayout choose_time1;
    Intent intent;
    /**
     * Stage rows of the loaded order. initData1 repoints this field at the server's list, and the
     * item-click listener reads it by position, so it always matches the adapter built on the same
     * load.
     */
    private List<PForemanOlderDetail.OrderDetailsBean.ProcessListBean> processListBeen;
    /**
     * Order number from the "ordlerid" extra, sent with every request. getStringExtra returns null
     * when that extra is absent, which replaces this empty default.
     */
    String ordlerid="";
    /**
     * Executor type as text: "1", "2" or "3" for those server values and "4" for any other. It is
     * passed to the adapter and to the stage detail screen.
     */
    String type="";
    String newtime="";
    String titlecontent="";
    String id="";
    String titlecontent1="";
    String ordertype1="";
    String area="";
    String money="";
    String acount="";
    /**
     * Owner phone from the last successful load. The call button dials only when this is
     * non-empty, so before the first load it does nothing.
     */
    String  phone="";
    PForemanOlderDetail pForemanOlderDetail;
    ForemanOlderAdapter foremanOlderAdapter;
    /**
     * Refilled from the order on each load and sent as the executor name with a chosen time.
     */
    String foremanname="";
    /**
     * Id of the stage whose action label was tapped last, as text, sent as the stage id by the OK
     * button. It stays empty until a label is tapped.
     */
    String stageid="";
    /**
     * Chooses the request the OK button sends: false calls AddDetermineTimeMessage and true calls
     * AddDetermineEndInfoeMessage. Only the adapter's action labels change it.
     */
    Boolean flag=false;

    /**
     * Holds the time text that the OK button sends. initDatePicker and the picker callback write
     * to it.
     */
    private TextView order_date;

    String time="";

    private Button choose_ok;
    private CustomDatePicker1 customDatePicker1;
    private ImageLoader loader;

    /**
     * Stage number from the "stageNo" extra. It is sent with the order number in the detail
     * request.
     */
    String stageNo="";
    /**
     * Becomes true when the loaded total is not "0.0". It decides whether the confirm button shows
     * and whether stage 4 offers the contract upload.
     */
    Boolean accountFlag=false;
    /**
     * Progress id of the last stage row, written by the adapter's getView when it draws that row,
     * and sent by the OK button.
     */
    String progessId="";

    /**
     * Request bodies, rebuilt on every submit so that no field carries over from an earlier one.
     */
    DetermineTimeModel determineTimeModel;
    DetermineTotalModel determineTotalModel;
    /**
     * Reads the extras first, because the load request needs ordlerid and stageNo. initView must
     * run before initData1 and initDatePicker, since both write to the views it looks up.
     * initData1 only starts the request; the views are filled later, when its callback runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the framework rejects window features that are
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 21 up, the window is drawn under transparent status and navigation bars.
        // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // the two bar-colour calls take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lays the content out behind both system bars, and keeps that layout stable when the
            // bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_foreman_older_detail);
        // Sets the status bar to transparent again, this time through the StatusBarCompat library,
        // once the content view is in place.
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        intent=getIntent();
        // Starts as an empty list, so the field is not null before the first load returns.
        processListBeen=new ArrayList<>();
        ordlerid=intent.getStringExtra("ordlerid");
        stageNo=intent.getStringExtra("stageNo");
        // Uses the shared ImageLoader instance for the foreman avatar. The adapter fetches the
        // same instance for the row icons.
        loader=ImageLoader.getInstance();
        initView();
        initData1();
        initDatePicker();
    }

    /**
     * Looks up every view and registers this activity as the click listener on the clickable ones.
     * It also attaches the watcher that keeps the total field in step with the area field.
     */
    public void initView(){
        back_bt=(LinearLayout)findViewById(R.id.back_bt);
        // The title id comes from the R class of the com.github.jdsjlzx library rather than from
        // the app's own R.
        title=(TextView)findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("订单详情");
        foreman_older_list=(ListView)findViewById(R.id.foreman_older_list);
        foreman_older_foremanhead=(CircleImageView)findViewById(R.id.foreman_older_foremanhead);
        foreman_older_houseperson=(TextView)findViewById(R.id.foreman_older_houseperson);
        foreman_older_call=(ImageView) findViewById(R.id.foreman_older_call);
        foreman_older_houseplace=(TextView)findViewById(R.id.foreman_older_houseplace);
        foreman_older_housedetail=(TextView)findViewById(R.id.foreman_older_housedetail);
        foreman_older_oldprice=(TextView)findViewById(R.id.foreman_older_oldprice);
        foreman_older_lastprice=(TextView)findViewById(R.id.foreman_older_lastprice);
        foreman_older_paytype=(TextView)findViewById(R.id.foreman_older_paytype);
        foreman_older_payprice=(TextView)findViewById(R.id.foreman_older_payprice);
        foreman_older_confirm=(TextView)findViewById(R.id.foreman_older_confirm);
        foreman_older_oldernumber=(TextView)findViewById(R.id.foreman_older_oldernumber);
        foreman_older_oldertime=(TextView)findViewById(R.id.foreman_older_oldertime);
        foreman_older_oldetype=(TextView)findViewById(R.id.foreman_older_oldetype);
        foreman_conntectkefu=(LinearLayout) findViewById(R.id.foreman_conntectkefu);
        foreman_older_shigong_layout=(LinearLayout) findViewById(R.id.foreman_older_shigong_layout);
        foreman_older_shigong=(LinearLayout) findViewById(R.id.foreman_older_shigong);
        foreman_older_shigong_pic=(ImageView)findViewById(R.id.foreman_older_shigong_pic);
        foreman_older_shigongtitle=(TextView)findViewById(R.id.foreman_older_shigongtitle);
        foreman_older_shigongquxiao=(TextView)findViewById(R.id.foreman_older_shigongquxiao);
        foreman_older_shigongcontent=(TextView)findViewById(R.id.foreman_older_shigongcontent);
        foreman_older_shigongtime=(TextView)findViewById(R.id.foreman_older_shigongtime);
        foreman_older_liangfang_layout=(LinearLayout) findViewById(R.id.foreman_older_liangfang_layout);
        foreman_older_liangfang=(LinearLayout) findViewById(R.id.foreman_older_liangfang);
        foreman_older_liangfangtitle=(TextView)findViewById(R.id.foreman_older_liangfangtitle);
        foreman_older_liangfangquxiao=(TextView)findViewById(R.id.foreman_older_liangfangquxiao);
        foreman_older_liangfangcontent=(TextView)findViewById(R.id.foreman_older_liangfangcontent);
        foreman_older_liangfangtime=(TextView)findViewById(R.id.foreman_older_liangfangtime);
        foreman_older_shigongchange=(TextView)findViewById(R.id.foreman_older_shigongchange);
        foreman_older_housearea=(TextView)findViewById(R.id.foreman_older_housearea);

        findhe_tijiao=(Button)findViewById(R.id.findhe_tijiao);
        choose_time=(RelativeLayout)findViewById(R.id.choose_time);
        choose_money=(RelativeLayout)findViewById(R.id.choose_money);
        order_date=(TextView)findViewById(R.id.order_date);
        findhe_area=(EditText)findViewById(R.id.findhe_area);
        findhe_money=(TextView)findViewById(R.id.findhe_money);
        findhe_account=(EditText)findViewById(R.id.findhe_account);
        choose_money1=(RelativeLayout)findViewById(R.id.choose_money1);
        choose_time1=(RelativeLayout)findViewById(R.id.choose_time1);
        // This text does not last: initDatePicker runs later in onCreate and overwrites order_date
        // in the "yyyy-MM-dd HH:mm" form.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd日 HH:mm ");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        order_date.setText(str);
        choose_ok=(Button) findViewById(R.id.choose_ok);
        back_bt.setOnClickListener(this);
        foreman_older_call.setOnClickListener(this);
        foreman_older_confirm.setOnClickListener(this);
        foreman_conntectkefu.setOnClickListener(this);
        foreman_older_shigongquxiao.setOnClickListener(this);
        foreman_older_liangfangquxiao.setOnClickListener(this);
        foreman_older_shigong_layout.setOnClickListener(this);
        foreman_older_liangfang_layout.setOnClickListener(this);
        order_date.setOnClickListener(this);
        choose_ok.setOnClickListener(this);
        findhe_tijiao.setOnClickListener(this);
        choose_money1.setOnClickListener(this);
        choose_time1.setOnClickListener(this);
        // Recomputes total = area × unit price each time the area text changes. Example: area
        // "100" with findhe_money "350" gives findhe_account "35000.0", because String.valueOf
        // prints the double. Changing findhe_money does not fire this watcher.
        findhe_area.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                }
                    public void beforeTextChanged(CharSequence s, int start,int count, int after) {
                }
                    public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {//文本框有输入内容
                        // Without a unit price there is nothing to multiply. Before the first load
                        // findhe_money is empty, so the total field keeps whatever it held.
                        if( findhe_money.getText().toString().length()>0){
                            // Both texts go through Double.valueOf. If either does not parse as a
                            // plain number, such as "." or "12a", the total field is left as it was.
                            try {
                                Double sum=Double.valueOf(findhe_area.getText().toString())*Double.valueOf(findhe_money.getText().toString());
                                findhe_account.setText(String.valueOf(sum));
                            } catch (NumberFormatException e) {
                            }
                        }
                    }else{
                        findhe_account.setText("");//文本框无输入内容时清空另一个文本框

                    }
                }
                    });


    }
    /**
     * Builds the picker once. Its range runs from the current minute to "2200-01-01 00:00", and
     * order_date is seeded with the current time in the same form as those bounds. The handler
     * writes the picked time into order_date exactly as the picker returns it.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        order_date.setText(now);
        customDatePicker1 = new CustomDatePicker1(this, new CustomDatePicker1.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                order_date.setText(time);

            }
        }, now, "2200-01-01 00:00");
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

    }

    /**
     * The three total-panel fields are read before the switch on every click, so the submit case
     * sends their current text. Most cases only toggle the two overlay panels; the others dial,
     * close the screen, open the picker or send a request.
     */
    @Override
    public void onClick(View v) {
        area=findhe_area.getText().toString();
        money=findhe_money.getText().toString();
        acount=findhe_account.getText().toString();
        switch (v.getId()){
            // Area and total go as the raw field text, so empty fields are sent as empty strings.
            case R.id.findhe_tijiao:
                determineTotalModel=new DetermineTotalModel();
                determineTotalModel.setOrderNo(ordlerid);
                determineTotalModel.setHouseArea(area);
                determineTotalModel.setTotalAmount(acount);
              AddDetermineTotalMessage(determineTotalModel);
                break;
            // Both quxiao labels open the time panel and close the total panel, and they leave
            // flag and stageid as they were.
            case R.id.foreman_older_liangfangquxiao:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.VISIBLE);
                break;
            case R.id.foreman_older_shigongquxiao:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.VISIBLE);
                break;
            case R.id.foreman_older_call:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // The local Intent hides the field of the same name.
                if(phone.length()>0)
                {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }

                break;

            case R.id.foreman_older_confirm:
                // The total panel opens only while the label reads "确认". Any other label text
                // closes both panels. The button itself is visible only while accountFlag is
                // false.
                if(foreman_older_confirm.getText().toString().equals("确认")){
                    choose_money.setVisibility(View.VISIBLE);
                    choose_time.setVisibility(View.GONE);
                }else {
                    choose_money.setVisibility(View.GONE);
                    choose_time.setVisibility(View.GONE);
                }
                break;
            case R.id.back_bt:
                finish();
                break;
            case R.id.choose_money1:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.GONE);
                break;
            case R.id.choose_time1:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.GONE);
                break;
            case R.id.order_date: // 日期选择
                // The picker opens at the time currently shown, so a second pick starts from the
                // first.
                customDatePicker1.show(order_date.getText().toString());
                break;

            // Builds the time request from the text in order_date and the stage chosen by the last
            // action label that was tapped; executor count and image are sent as empty strings.
            // Example: after tapping the label of the stage with id 8, stageid holds that id's
            // text and flag is true, so the end-info request goes out.
            case R.id.choose_ok:
                time=order_date.getText().toString();
                determineTimeModel = new DetermineTimeModel();
                determineTimeModel.setOrderNo(ordlerid);
                determineTimeModel.setExecutorName(foremanname);
                determineTimeModel.setConfirmTime(time);
                determineTimeModel.setStageID(String.valueOf(stageid));
                determineTimeModel.setExecutorCount("");
                determineTimeModel.setExecutorImg("");
                determineTimeModel.setProgessID(progessId);
                if(!flag){
                    AddDetermineTimeMessage(determineTimeModel);
                }else {
                    AddDetermineEndInfoeMessage(determineTimeModel);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Posts the area and total. On code 0 it toasts the message, hides both panels and reloads,
     * and the reload recomputes accountFlag, which controls the confirm button and the stage 4
     * label. Any other code only toasts, and the panel stays open for another try.
     */
    private void AddDetermineTotalMessage(DetermineTotalModel determineTotalModel){
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // The cast expects HttpManager1 to deliver a CheckDetermineTime to this listener.
                // The same holds for the other two submit methods.
                CheckDetermineTime checkDetermineTime=(CheckDetermineTime)o;
                if(checkDetermineTime.getCode()==0){
                    Util.t(checkDetermineTime.getMsg());
                     choose_money.setVisibility(View.GONE);
                     choose_time.setVisibility(View.GONE);
                    initData1();

                }else {
                    Util.t(checkDetermineTime.getMsg());
                }
            }
        };

        HttpManager1.getInstance().AddDetermineTotalMessage(new ProgressSubscriber(subscriberOnnextListener1, this),determineTotalModel);
    }
    /**
     * Sends the chosen time. On success it hides both panels and reloads, so the list is redrawn
     * from fresh server data and the last row's label is chosen again.
     */
    private void AddDetermineTimeMessage(DetermineTimeModel determineTimeModel){
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime=(CheckDetermineTime)o;
                if(checkDetermineTime.getCode()==0){
                    Util.t(checkDetermineTime.getMsg());
                    choose_money.setVisibility(View.GONE);
                    choose_time.setVisibility(View.GONE);
                    initData1();

                }else {
                    Util.t(checkDetermineTime.getMsg());
                }
            }
        };

        HttpManager1.getInstance().AddDetermineTimeMessage(new ProgressSubscriber(subscriberOnnextListener1, this),determineTimeModel);
    }
    /**
     * Unlike the other two submit methods, success here reloads without hiding the panels, so the
     * time panel stays visible after the request is accepted.
     */
    private void AddDetermineEndInfoeMessage(DetermineTimeModel determineTimeModel){
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime=(CheckDetermineTime)o;
                if(checkDetermineTime.getCode()==0){
                    Util.t(checkDetermineTime.getMsg());
                    initData1();

                }else {
                    Util.t(checkDetermineTime.getMsg());
                }
            }
        };

        HttpManager1.getInstance().AddDetermineEndInfoeMessage(new ProgressSubscriber(subscriberOnnextListener1, this),determineTimeModel);
    }

    /**
     * Fetches the order by ordlerid and stageNo. On code 0 it fills the header from the first
     * entry of order_details and rebuilds the stage list. It is also the reload step after every
     * successful submit. A non-zero code changes nothing on screen.
     */
    private void initData1(){
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                pForemanOlderDetail=(PForemanOlderDetail)o;
                if (pForemanOlderDetail.getCode()==0){
                    // Only element 0 of order_details is read, and each header value goes through
                    // ChangeString.changedata before it is shown.
                    loader.displayImage(ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getForeman_img_url()),foreman_older_foremanhead);
                    foremanname=ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getForeman_name());
                    foreman_older_houseperson.setText("业主："+ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getUser_name())+"\t"+ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getUser_phone()));
                    foreman_older_houseplace.setText("地址："+ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getHouse_name()));
                    foreman_older_oldernumber.setText("订单编号："+ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getOrder_no()));
                    foreman_older_housedetail.setText(ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getPackage_price())+"元/");
                    foreman_older_housearea.setText("面积"+ChangeString.changedata(Double.valueOf(pForemanOlderDetail.getOrder_details().get(0).getHouse_area())));
                    foreman_older_oldprice.setText("市场价：¥"+ChangeString.changedata(Double.valueOf(pForemanOlderDetail.getOrder_details().get(0).getMarket_amount())));
                    foreman_older_lastprice.setText("已省：¥"+ChangeString.changedata(Double.valueOf(pForemanOlderDetail.getOrder_details().get(0).getFavorable_price())));
                    foreman_older_payprice.setText("¥"+ChangeString.changedata(Double.valueOf(pForemanOlderDetail.getOrder_details().get(0).getTotal_amount())));
                    foreman_older_oldertime.setText("下单时间："+ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getOrder_time()));
                    foreman_older_oldetype.setText("量房时间："+ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getMeasure_time()));
                    // Unit price used by the area watcher's multiplication in the total panel.
                    findhe_money.setText(ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getPackage_price()));
                    // Stored for the call button. The same value is also shown next to the owner's
                    // name above.
                    phone=ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getUser_phone());
                    // The field is repointed to the server's list a few lines below, and the new
                    // adapter and the item listener both read that list.
                    processListBeen.clear();
                    // Maps executor_type to text. For example, 2 gives "2", while 0 or 7 gives
                    // "4".
                    if(pForemanOlderDetail.getOrder_details().get(0).getExecutor_type()==1){
                        type="1";
                    }else if(pForemanOlderDetail.getOrder_details().get(0).getExecutor_type()==2){
                        type="2";
                    }else if(pForemanOlderDetail.getOrder_details().get(0).getExecutor_type()==3){
                        type="3";
                    }else {
                        type="4";
                    }
                    // A total that reads "0.0" after changedata counts as no total yet. In that
                    // case the confirm button shows and accountFlag stays false, so the stage 4
                    // row asks for the total first. Any other text hides the button and enables
                    // the contract upload.
                    if(ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getTotal_amount()).equals("0.0")){
                        accountFlag=false;
                        foreman_older_confirm.setVisibility(View.VISIBLE);
                    }else {
                        accountFlag=true;
                        foreman_older_confirm.setVisibility(View.GONE);
                    }
                    processListBeen=pForemanOlderDetail.getOrder_details().get(0).getProcess_list();
                    // A new adapter is built on every load, because it copies accountFlag and type
                    // into its own fields when it is constructed.
                    foremanOlderAdapter=new ForemanOlderAdapter(ForemanOlderDetailActivity.this,processListBeen,ChangeString.changedata(pForemanOlderDetail.getOrder_details().get(0).getForeman_name()),accountFlag,type);
                    foreman_older_list.setAdapter(foremanOlderAdapter);
                    foreman_older_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Only stages with an id above 5 open DecorationOlderDetailActivity;
                            // taps on ids of 5 or less do nothing. Example: a row with id 6 sends
                            // its name, its id, the order number, type, executor name and progress
                            // id as extras.
                            if(processListBeen.get(position).getId()>5){
                            Intent intent=new Intent(ForemanOlderDetailActivity.this,DecorationOlderDetailActivity.class);
                            intent.putExtra("title",processListBeen.get(position).getName());
                            intent.putExtra("id",processListBeen.get(position).getId());
                            intent.putExtra("orderid",ordlerid);
                            intent.putExtra("type",type);
                            intent.putExtra("name",foremanname);
                            // Concatenating with "" turns the progress id into a String extra,
                            // which is the form the receiving screen reads as "progessId".
                            intent.putExtra("progessId",""+processListBeen.get(position).getProgess_id());
                            startActivity(intent);
                            }
                        }
                    });
                    // Runs after the adapter is set, so it works from the rows of this load.
                    Util.setListViewHeightBasedOnChildren(foreman_older_list);

                }
            }
        };

        // Only starts the request. The header and list change when the ProgressSubscriber passes
        // the response to the listener built above.
        HttpManager1.getInstance().getOrderDetailsMessage(new ProgressSubscriber(subscriberOnnextListener1, this), ordlerid,stageNo);
    }

    /**
     * Draws one row per stage and gives the last row an action label chosen by stage id. Drawing
     * and tapping rows writes the activity's progessId, stageid and flag, so what the OK button
     * sends depends on the last row drawn and the last label tapped.
     */
    public class ForemanOlderAdapter extends BaseAdapter {
        private ImageLoader loader;
        private Context context;
        private List<PForemanOlderDetail.OrderDetailsBean.ProcessListBean>foremanOlderModels;
        /**
         * Hides the activity's flag inside this class, which is why the label listeners write
         * ForemanOlderDetailActivity.this.flag explicitly.
         */
        boolean flag=false;
        String  foremanname="";
        /**
         * Copy of accountFlag taken at construction; only the stage 4 case reads it.
         */
        Boolean accountFlag1=false;
        /**
         * The executor type text, forwarded to the contract upload screen.
         */
        String roletype="";
        public ForemanOlderAdapter(Context context, List<PForemanOlderDetail.OrderDetailsBean.ProcessListBean>foremanOlderModels,String foremanname,Boolean accountFlag1,String roletype){
            this.context=context;
            this.foremanOlderModels=foremanOlderModels;
            this.foremanname=foremanname;
            this.roletype=roletype;
            this.accountFlag1=accountFlag1;
            loader=ImageLoader.getInstance();

        }
        @Override
        public int getCount() {
            return foremanOlderModels.size();
        }

        @Override
        public Object getItem(int position) {
            return foremanOlderModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just the positions.
            return position;
        }

        /**
         * Reuses the row view and its Holder when the ListView hands one back, so each call sets
         * every text it relies on. The label is first filled from wait_operation, then the
         * last-row branch or the else branch below replaces it.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if(convertView==null){
                holder = new Holder();
                convertView = View.inflate(context, R.layout.foreman_older_item, null);
                holder.foreman_older_liangfangpic=(ImageView)convertView.findViewById(R.id.foreman_older_liangfangpic);
                holder.foreman_older_liangfangtitle=(TextView)convertView.findViewById(R.id.foreman_older_liangfangtitle);
                holder.foreman_older_liangfangquxiao=(TextView)convertView.findViewById(R.id.foreman_older_liangfangquxiao);
                holder.foreman_older_liangfangcontent=(TextView)convertView.findViewById(R.id.foreman_older_liangfangcontent);
                holder.foreman_older_liangfangtime=(TextView)convertView.findViewById(R.id.foreman_older_liangfangtime);
                convertView.setTag(holder);
            }else{
                holder = (Holder) convertView.getTag();
            }
            // Content and time are set without changedata, unlike the title, icon and label.
            holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
            holder.foreman_older_liangfangcontent.setText(foremanOlderModels.get(position).getWork_remark());
            holder.foreman_older_liangfangtime.setText(foremanOlderModels.get(position).getStage_time());
            loader.displayImage(ChangeString.changedata(foremanOlderModels.get(position).getIcon()),holder.foreman_older_liangfangpic);
            holder.foreman_older_liangfangquxiao.setText(ChangeString.changedata(foremanOlderModels.get(position).getWait_operation()));
            ChangeString.changedata(foremanOlderModels.get(position).getWait_operation());
            // only the last (current) stage gets an action label
            if(position==foremanOlderModels.size()-1){
             // Records the last row's progress id as text in the activity, so the OK button sends
             // the progress of the current stage. It is written only when that row is drawn.
             progessId=""+foremanOlderModels.get(position).getProgess_id();
             // The switch runs only when changedata gives non-empty text for the id. An id with no
             // matching case keeps the wait_operation text set above.
             if(!TextUtils.isEmpty(ChangeString.changedata(foremanOlderModels.get(position).getId()))){
            // The cases that open the time panel set flag to false for stages 2, 5, 7, 10, 13, 16
            // and 19, and to true for 3, 6, 8, 11, 14, 17 and 20. Stages 1, 9, 12, 15, 18, 21, 22
            // and 23 get a fixed label and no listener here.
            switch (foremanOlderModels.get(position).getId()){
                case 1:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("");
                    break;
                case 2:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    // Among the cases, only stage 2 also sets the highlighted background drawable.
                    holder.foreman_older_liangfangquxiao.setBackgroundResource(R.drawable.bt_shape_queren);
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose_money.setVisibility(View.GONE);
                            choose_time.setVisibility(View.VISIBLE);
                            stageid=ChangeString.changedata(foremanOlderModels.get(position).getId());
                            ForemanOlderDetailActivity.this.flag=false;
                        }
                    });
                    break;
                case 7:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose_money.setVisibility(View.GONE);
                            choose_time.setVisibility(View.VISIBLE);
                            stageid=ChangeString.changedata(foremanOlderModels.get(position).getId());
                            ForemanOlderDetailActivity.this.flag=false;
                        }
                    });
                    break;
                // Five stage ids share this one end-time branch.
                case 8:
                case 11:
                case 14:
                case 17:
                case 20:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("结束时间");
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose_money.setVisibility(View.GONE);
                            choose_time.setVisibility(View.VISIBLE);
                            stageid=ChangeString.changedata(foremanOlderModels.get(position).getId());
                            ForemanOlderDetailActivity.this.flag=true;
                        }
                    });
                    break;
                case 3:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("完成量房");
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose_money.setVisibility(View.GONE);
                            choose_time.setVisibility(View.VISIBLE);
                            stageid=ChangeString.changedata(foremanOlderModels.get(position).getId());
                            ForemanOlderDetailActivity.this.flag=true;
                        }
                    });
                    break;
                case 4:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    // Boolean.TRUE.equals returns false for a null accountFlag1 as well as for
                    // false, so either leads to the else branch.
                    if(Boolean.TRUE.equals(accountFlag1)){
                        holder.foreman_older_liangfangquxiao.setText("上传合同");
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               // Passes the order number, the executor name, the role type, and
                               // this stage's id and progress id as text to UpLoadHetongActivity.
                               Intent intent=new Intent(ForemanOlderDetailActivity.this,UpLoadHetongActivity.class);
                                intent.putExtra("ordlerid",ordlerid);
                                intent.putExtra("stageID",""+foremanOlderModels.get(position).getId());
                                intent.putExtra("executorName",foremanname);
                                intent.putExtra("progessID",""+foremanOlderModels.get(position).getProgess_id());
                                intent.putExtra("roletype",roletype);
                                startActivity(intent);
                            }
                        });
                    }else {
                        // Here the label only reads "确认总价", and Util.t shows a prompt each time
                        // this row is drawn. The total itself is entered through the confirm
                        // button's panel.
                        holder.foreman_older_liangfangquxiao.setText("确认总价");
                        Util.t("请您先确定总价！！！");
                    }

                    break;
                case 5:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose_money.setVisibility(View.GONE);
                            choose_time.setVisibility(View.VISIBLE);
                            stageid=ChangeString.changedata(foremanOlderModels.get(position).getId());
                            ForemanOlderDetailActivity.this.flag=false;
                        }
                    });
                    break;
                case 6:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("结束时间");
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose_money.setVisibility(View.GONE);
                            choose_time.setVisibility(View.VISIBLE);
                            stageid=ChangeString.changedata(foremanOlderModels.get(position).getId());
                            ForemanOlderDetailActivity.this.flag=true;
                        }
                    });
                    break;
                case 9:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待验收");
                    break;
                case 10:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose_money.setVisibility(View.GONE);
                            choose_time.setVisibility(View.VISIBLE);
                            stageid=ChangeString.changedata(foremanOlderModels.get(position).getId());
                            ForemanOlderDetailActivity.this.flag=false;
                        }
                    });
                    break;
                case 12:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待验收");
                    break;
                case 13:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose_money.setVisibility(View.GONE);
                            choose_time.setVisibility(View.VISIBLE);
                            stageid=ChangeString.changedata(foremanOlderModels.get(position).getId());
                            ForemanOlderDetailActivity.this.flag=false;
                        }
                    });
                    break;
                case 15:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待验收");
                    break;
                case 16:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose_money.setVisibility(View.GONE);
                            choose_time.setVisibility(View.VISIBLE);
                            stageid=ChangeString.changedata(foremanOlderModels.get(position).getId());
                            ForemanOlderDetailActivity.this.flag=false;
                        }
                    });
                    break;
                case 18:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待验收");
                    break;
                case 19:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose_money.setVisibility(View.GONE);
                            choose_time.setVisibility(View.VISIBLE);
                            stageid=ChangeString.changedata(foremanOlderModels.get(position).getId());
                            ForemanOlderDetailActivity.this.flag=false;
                        }
                    });
                    break;
                case 21:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待验收");
                    break;
                case 22:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("");
                    break;
                case 23:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待评价");
                    break;
            }}}else {
                // Rows before the last show only the title, and their label is cleared.
                holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                holder.foreman_older_liangfangquxiao.setText("");
            }

            return convertView;
        }
        /**
         * Keeps the five row views in the row's tag, so a recycled row skips the findViewById
         * lookups.
         */
        private class Holder{
            public ImageView foreman_older_liangfangpic;
            private TextView foreman_older_liangfangtitle;
            private TextView foreman_older_liangfangquxiao;
            private TextView foreman_older_liangfangcontent;
            private TextView foreman_older_liangfangtime;
        }
    }

}
