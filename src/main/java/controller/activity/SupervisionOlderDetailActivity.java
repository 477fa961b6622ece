/*
 * Shows one supervision order, fetched by the order and stage numbers passed in the launching
 * intent, and lets the user confirm the house area and total or a stage time. onCreate binds the
 * views in initView and then calls initData1. initData1 fills the header, rebuilds the stage list
 * adapter and stores the ids and names that later requests send. All clicks go through one onClick
 * switch, which toggles the choose_money and choose_time panels or builds a request model. Each
 * successful confirmation calls initData1 again, so the screen is refreshed from the server. Until
 * the first load succeeds, foremanname, phone, stageid and progessId stay empty strings.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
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
import controller.newmodel.SupervisionOrderDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles its own clicks, so every view registered in initView lands in the single onClick switch.
 * The inner adapter is non-static because its upload button reads this activity's ordlerid.
 */
public class SupervisionOlderDetailActivity extends BaseActivity implements View.OnClickListener {
    private CircleImageView foreman_older_foremanhead;
    private TextView foreman_older_houseperson;
    private ImageView foreman_older_call;
    private TextView foreman_older_houseplace;
    private TextView foreman_older_housedetail;
    private TextView foreman_older_oldprice;
    private TextView foreman_older_lastprice;
    private TextView foreman_older_paytype;
    private TextView foreman_older_payprice;
    private TextView foreman_older_confirm;
    private ListView foreman_older_list;
    private TextView foreman_older_oldernumber;
    private TextView foreman_older_oldertime;
    private TextView foreman_older_oldetype;
    private LinearLayout foreman_conntectkefu;
    private LinearLayout foreman_older_shigong;
    private ImageView foreman_older_shigong_pic;
    private TextView foreman_older_shigongtitle;
    private TextView foreman_older_shigongquxiao;
    private TextView foreman_older_shigongcontent;
    private TextView foreman_older_shigongtime;
    private LinearLayout foreman_older_liangfang;
    private TextView foreman_older_liangfangtitle;
    private TextView foreman_older_liangfangquxiao;
    private TextView foreman_older_liangfangcontent;
    private TextView foreman_older_liangfangtime;
    private LinearLayout foreman_older_shigong_layout;
    private LinearLayout foreman_older_liangfang_layout;
    private TextView foreman_older_shigongchange;
    private TextView foreman_older_housearea;
    private Button findhe_tijiao;
    /**
     * Two overlay panels: choose_money confirms area and total, choose_time confirms a time. No
     * branch of onClick leaves both of them visible at once.
     */
    private RelativeLayout choose_time,choose_money;
    /**
     * Tap targets that close both panels.
     */
    private RelativeLayout choose_money1,choose_time1;

    private LinearLayout back_bt;// 返回按钮
    private TextView title;// 标题


    Intent intent;
    private ImageLoader loader;
    /**
     * Order number from the "ordlerid" extra; getStringExtra replaces the empty default with null
     * if the extra is missing. It is sent with every request and passed on to the stage screens.
     */
    String ordlerid="";
    /**
     * Executor type as a string, set by initData1 and passed to the adapter and the progress
     * screen.
     */
    String type="";
    DetermineTimeModel determineTimeModel;
    DetermineTotalModel determineTotalModel;
    String newtime="";
    String titlecontent="";
    String id="";
    String titlecontent1="";
    String ordertype1="";
    String area="";
    String money="";
    String acount="";
    String phone="";
    /**
     * Overseer name from the last successful load, sent as the executor name when confirming a
     * time.
     */
    String foremanname="";
    /**
     * Id of the last stage in the process list, sent as the stage id by choose_ok.
     */
    String stageid="";
    Boolean flag=false;
    String time="";
    private EditText findhe_area,findhe_account;
    private TextView findhe_money,order_date;
    private Button choose_ok;
    /**
     * Shared field that each request method reassigns just before building its ProgressSubscriber.
     * The subscriber keeps the reference it was given, so a later reassignment does not redirect
     * an earlier request.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    /**
     * Stage number from the "stageNo" extra, sent as the second argument of the detail request.
     */
    String stageNo="";
    Boolean accountFlag=false;
    SupervisionOlderAdapter supervisionOlderAdapter;
    /**
     * Starts as an empty list and is then pointed at the server's process list. It is the same
     * object the current adapter displays.
     */
    private List<SupervisionOrderDetailModel.OrderDetailsBean.ProcessListBean> processListBeen;
    SupervisionOrderDetailModel supervisionOrderDetailModel;
    /**
     * Progress id of the last stage, sent by choose_ok together with stageid.
     */
    String progessId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor and setNavigationBarColor exist only from API 21. On those versions
        // the translucent flags are cleared and the layout is drawn edge to edge behind
        // transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);  //清除透明状态栏和导航栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);  //设置系统UI元素可见性
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); //Window需要绘制系统栏的背景
            window.setStatusBarColor(Color.TRANSPARENT); //设置状态栏背景色透明
            window.setNavigationBarColor(Color.TRANSPARENT); //设置导航栏背景色
        }
        // Must come after requestFeature above, because Android throws if a window feature is
        // requested after content has been added.
        setContentView(R.layout.activity_foreman_older_detail);
        StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT, true);
        intent=getIntent();
        processListBeen=new ArrayList<>();
        // Both extras are read before initData1 runs, because the detail request sends them.
        ordlerid=intent.getStringExtra("ordlerid");
        stageNo=intent.getStringExtra("stageNo");

        // Obtained before initData1, whose callback uses it to load the overseer's avatar.
        loader = ImageLoader.getInstance();
        initView();
        initData1();
    }




    /**
     * Looks up every view, stamps order_date with the current time, registers this activity as the
     * click listener and attaches the area watcher that recomputes the total.
     */
    public void initView() {
        // 返回按钮
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        // 标题及其文字
        title = (TextView) findViewById(R.id.title);
        title.setText("订单详情");

        foreman_older_list= (ListView) findViewById(R.id.foreman_older_list);
        foreman_older_foremanhead= (CircleImageView) findViewById(R.id.foreman_older_foremanhead);
        foreman_older_houseperson= (TextView) findViewById(R.id.foreman_older_houseperson);
        foreman_older_call= (ImageView) findViewById(R.id.foreman_older_call);
        foreman_older_houseplace= (TextView) findViewById(R.id.foreman_older_houseplace);
        foreman_older_housedetail= (TextView) findViewById(R.id.foreman_older_housedetail);
        foreman_older_oldprice= (TextView) findViewById(R.id.foreman_older_oldprice);
        foreman_older_lastprice= (TextView) findViewById(R.id.foreman_older_lastprice);
        foreman_older_paytype= (TextView) findViewById(R.id.foreman_older_paytype);
        foreman_older_payprice= (TextView) findViewById(R.id.foreman_older_payprice);
        foreman_older_confirm= (TextView) findViewById(R.id.foreman_older_confirm);
        foreman_older_oldernumber= (TextView) findViewById(R.id.foreman_older_oldernumber);
        foreman_older_oldertime= (TextView) findViewById(R.id.foreman_older_oldertime);
        foreman_older_oldetype= (TextView) findViewById(R.id.foreman_older_oldetype);
        foreman_conntectkefu= (LinearLayout) findViewById(R.id.foreman_conntectkefu);

        foreman_older_shigong_layout= (LinearLayout) findViewById(R.id.foreman_older_shigong_layout);
        foreman_older_shigong= (LinearLayout) findViewById(R.id.foreman_older_shigong);
        foreman_older_shigong_pic= (ImageView) findViewById(R.id.foreman_older_shigong_pic);
        foreman_older_shigongtitle= (TextView) findViewById(R.id.foreman_older_shigongtitle);
        foreman_older_shigongquxiao= (TextView) findViewById(R.id.foreman_older_shigongquxiao);
        foreman_older_shigongcontent= (TextView) findViewById(R.id.foreman_older_shigongcontent);
        foreman_older_shigongtime= (TextView) findViewById(R.id.foreman_older_shigongtime);

        foreman_older_liangfang_layout= (LinearLayout) findViewById(R.id.foreman_older_liangfang_layout);
        foreman_older_liangfang= (LinearLayout) findViewById(R.id.foreman_older_liangfang);
        foreman_older_liangfangtitle= (TextView) findViewById(R.id.foreman_older_liangfangtitle);
        foreman_older_liangfangquxiao= (TextView) findViewById(R.id.foreman_older_liangfangquxiao);
        foreman_older_liangfangcontent= (TextView) findViewById(R.id.foreman_older_liangfangcontent);
        foreman_older_liangfangtime= (TextView) findViewById(R.id.foreman_older_liangfangtime);

        foreman_older_shigongchange= (TextView) findViewById(R.id.foreman_older_shigongchange);
        foreman_older_housearea= (TextView) findViewById(R.id.foreman_older_housearea);

        findhe_tijiao= (Button) findViewById(R.id.findhe_tijiao);
        choose_time= (RelativeLayout) findViewById(R.id.choose_time);
        choose_money= (RelativeLayout) findViewById(R.id.choose_money);
        order_date= (TextView) findViewById(R.id.order_date);
        findhe_area= (EditText) findViewById(R.id.findhe_area);
        findhe_money= (TextView) findViewById(R.id.findhe_money);
        findhe_account= (EditText) findViewById(R.id.findhe_account);
        choose_money1= (RelativeLayout) findViewById(R.id.choose_money1);
        choose_time1= (RelativeLayout) findViewById(R.id.choose_time1);
        // The pattern ends with a space, and that space stays in the text that choose_ok later
        // sends as the confirm time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm ");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        order_date.setText(str);
        choose_ok= (Button) findViewById(R.id.choose_ok);
        // Starts hidden. Its click branch decides which panel to show by comparing its text with
        // "确认".
        foreman_older_confirm.setVisibility(View.GONE);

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
        // Keeps findhe_account equal to area times the unit price in findhe_money, which initData1
        // fills with the package price.
        findhe_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 面积 × 单价 = 总价
                if(s.length()>0)
                {
                    // With no unit price loaded yet, the total is left as it was.
                    if(findhe_money.getText().toString().length()>0)
                    {
                        try {
                            // Example: area "90" and price "120" give 10800.0, shown as "10800.0".
                            // A partial entry such as "." makes Double.valueOf throw, which the
                            // catch absorbs.
                            Double dingshou=Double.valueOf(findhe_area.getText().toString())*Double.valueOf(findhe_money.getText().toString());
                            findhe_account.setText(String.valueOf(dingshou));
                        } catch (NumberFormatException e) {
                            // 输入未完成时保留原总价
                        }
                    }
                }else {
                    // Clearing the area also clears the total.
                    findhe_account.setText("");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Read on every click before the switch. Only the submit branch uses area and acount.
        area=findhe_area.getText().toString();
        money=findhe_money.getText().toString();
        acount=findhe_account.getText().toString();
        switch (v.getId()) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call,
            // so no call permission is required.
            case R.id.foreman_conntectkefu:
                Intent dialIntent = new Intent();
                dialIntent.setAction(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + "4001234567"));
                startActivity(dialIntent);
                break;
            // Sends the area and total exactly as typed. findhe_account is editable, so the total
            // may differ from the computed product; nothing here validates either string.
            case R.id.findhe_tijiao:
                determineTotalModel=new DetermineTotalModel();
                determineTotalModel.setOrderNo(ordlerid);
                determineTotalModel.setHouseArea(area);
                determineTotalModel.setTotalAmount(acount);
                AddDetermineTotalMessage(determineTotalModel);
                break;
            // Both cancel links open the time panel and hide the money panel.
            case R.id.foreman_older_liangfangquxiao:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.VISIBLE);
                break;
            case R.id.foreman_older_shigongquxiao:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.VISIBLE);
                break;
            case R.id.foreman_older_call:
                // phone is empty until a detail load succeeds, so before that this tap does
                // nothing.
                if(phone.length()>0)
                {
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse("tel:"+phone));
                    startActivity(intent1);
                }
                break;
            // Text "确认" opens the money panel; any other text hides both panels.
            case R.id.foreman_older_confirm:
                if(foreman_older_confirm.getText().toString().equals("确认"))
                {
                    choose_money.setVisibility(View.VISIBLE);
                    choose_time.setVisibility(View.GONE);
                }else{
                    choose_money.setVisibility(View.GONE);
                    choose_time.setVisibility(View.GONE);
                }
                break;
            case R.id.back_bt:
                finish();
                break;
            // Both close targets only hide the panels and send nothing.
            case R.id.choose_money1:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.GONE);
                break;
            case R.id.choose_time1:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.GONE);
                break;
            // Builds the time confirmation for the loaded order's current stage, with executor
            // count and image sent as empty strings. flag selects the endpoint: false posts a
            // time, true posts end info.
            case R.id.choose_ok:
                // Sends the date text as displayed, which is the time stamped in initView.
                time=order_date.getText().toString();
                determineTimeModel=new DetermineTimeModel();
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
     * Posts the area and total. On code 0 it shows the server message, hides both panels and
     * reloads the details. On any other code it only shows the message.
     */
    private void AddDetermineTotalMessage(DetermineTotalModel determineTotalModel){
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // Assumes the response object is a CheckDetermineTime; any other type makes this
                // cast throw ClassCastException.
                CheckDetermineTime checkDetermineTime= (CheckDetermineTime) o;
                if(checkDetermineTime.getCode()==0){
                    Util.t(checkDetermineTime.getMsg());
                    choose_money.setVisibility(View.GONE);
                    choose_time.setVisibility(View.GONE);
                    initData1();
                }else{
                    Util.t(checkDetermineTime.getMsg());
                }
            }
        };
        HttpManager1.getInstance().AddDetermineTotalMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, this), determineTotalModel);
    }

    /**
     * Same success and failure handling as the total request, but posts the time confirmation.
     */
    private void AddDetermineTimeMessage(DetermineTimeModel determineTimeModel){
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime= (CheckDetermineTime) o;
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
        HttpManager1.getInstance().AddDetermineTimeMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, this),determineTimeModel);
    }
    /**
     * On success it reloads the details but, unlike the other two requests, leaves the panels as
     * they are.
     */
    private void AddDetermineEndInfoeMessage(DetermineTimeModel determineTimeModel){
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime= (CheckDetermineTime) o;
                if(checkDetermineTime.getCode()==0){
                    Util.t(checkDetermineTime.getMsg());
                    initData1();
                }else {
                    Util.t(checkDetermineTime.getMsg());
                }
            }
        };
        HttpManager1.getInstance().AddDetermineEndInfoeMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, this),determineTimeModel);
    }




    /**
     * Fetches the order details and, on code 0, refreshes the header, the unit price, the phone,
     * the executor type, the current stage ids and the stage list with its click handling.
     */
    private void initData1(){
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                supervisionOrderDetailModel=(SupervisionOrderDetailModel) o;
                // On a non-zero code the callback does nothing, so the screen keeps whatever it
                // showed before.
                if(supervisionOrderDetailModel.getCode()==0)
                {
                    // Every header value comes from element 0 of order_details, so the response
                    // must contain at least one order.
                    loader.displayImage(new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getOverseer_img_url()),foreman_older_foremanhead);
                    foremanname=new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getOverseer_name());
                    foreman_older_houseperson.setText("业主："+new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getUser_name())+"\t"+new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getUser_phone()));
                    foreman_older_houseplace.setText("地址："+new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getHouse_name()));
                    foreman_older_oldernumber.setText("订单编号："+new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getOrder_no()));
                    // Shows the package price followed by "元/", with the area in its own view on
                    // the next line.
                    foreman_older_housedetail.setText(new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getPackage_price()) + "元/");
                    foreman_older_housearea.setText("面积" + new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getHouse_area()));
                    foreman_older_oldprice.setText("市场价：¥" + new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getMarket_amount()));
                    foreman_older_lastprice.setText("已省：¥" + new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getFavorable_price()));
                    foreman_older_payprice.setText("¥" + new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getTotal_amount()));
                    foreman_older_oldertime.setText("下单时间：" + new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getOrder_time()));
                    foreman_older_oldetype.setVisibility(View.GONE);
                    // Seeds the unit price that the area watcher multiplies by the typed area.
                    findhe_money.setText(new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getPackage_price()));

                    // Stored for the call button, which dials only when this is non-empty.
                    phone=new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getUser_phone());
                    // Empties the list the previous adapter still holds before the field is
                    // pointed at the new list below.
                    processListBeen.clear();
                    // Types 1, 2 and 3 map to "1", "2" and "3"; every other value, such as 0 or 5,
                    // becomes "4".
                    if(supervisionOrderDetailModel.getOrder_details().get(0).getExecutor_type()==1)
                    {
                        type="1";
                    }else if(supervisionOrderDetailModel.getOrder_details().get(0).getExecutor_type()==2)
                    {
                        type="2";
                    }else if(supervisionOrderDetailModel.getOrder_details().get(0).getExecutor_type()==3)
                    {
                        type="3";
                    }else{
                        type="4";
                    }
                    processListBeen=supervisionOrderDetailModel.getOrder_details().get(0).getProcess_list();
                    // The time panel is for the current stage, the last in the list; choose_ok
                    // sends its ids.
                    stageid=processListBeen.get(processListBeen.size()-1).getId()+"";
                    // Requires a non-empty process_list: with size 0 the index is -1 and get
                    // throws.
                    progessId=new ChangeString().changedata(processListBeen.get(processListBeen.size()-1).getProgess_id());
                    // A new adapter is built on every load with the overseer name, accountFlag and
                    // type; setAdapter then replaces the previous one.
                    supervisionOlderAdapter=new SupervisionOlderAdapter(SupervisionOlderDetailActivity.this,processListBeen,new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getOverseer_name()),accountFlag,type);
                    foreman_older_list.setAdapter(supervisionOlderAdapter);
                    // The handler reads processListBeen when the item is clicked, which is the
                    // same list the new adapter shows.
                    foreman_older_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // 前两个阶段只上传合同，不进入进度详情
                            if(processListBeen.get(position).getId()>2){
                                // Passes the stage name, id and progress id, plus the order
                                // number, executor type and overseer name, to the progress screen.
                                Intent intent=new Intent(SupervisionOlderDetailActivity.this,SupervisionProgessDetailActivity.class);
                                intent.putExtra("title",processListBeen.get(position).getName());
                                intent.putExtra("id",processListBeen.get(position).getId()+"");
                                intent.putExtra("orderid",ordlerid);
                                intent.putExtra("type",type);
                                intent.putExtra("name",foremanname);
                                intent.putExtra("progessId",processListBeen.get(position).getProgess_id()+"");
                                // isEnd is read from the model as it stands at click time.
                                intent.putExtra("isEnd",new ChangeString().changedata(supervisionOrderDetailModel.getOrder_details().get(0).getIs_end()));
                                startActivity(intent);
                            }
                        }
                    });

                }
            }
        };
        // The listener field is assigned above before this subscriber is created, so this request
        // gets the detail callback.
        HttpManager1.getInstance().GetOrderOverseerMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, this),ordlerid,stageNo);
    }

    /**
     * Renders each stage row with icon, progress name, remark and time. Stages with id 1 or 2 get
     * a contract upload action; later stages get a non-clickable label.
     */
    public class SupervisionOlderAdapter extends BaseAdapter {
        private Context context;
        private List<SupervisionOrderDetailModel.OrderDetailsBean.ProcessListBean> foremanOlderModels;
        String foremanname="";
        Boolean accountFlag1=false;
        String roletype="";
        private ImageLoader loader;
        /**
         * Keeps a reference to the caller's list, not a copy, so later changes to that list show
         * up on the next getView.
         */
        public SupervisionOlderAdapter(Context context, List<SupervisionOrderDetailModel.OrderDetailsBean.ProcessListBean> foremanOlderModels, String foremanname,Boolean accountFlag1,String roletype)
        {
            this.context=context;
            this.foremanOlderModels=foremanOlderModels;
            this.foremanname=foremanname;
            this.roletype=roletype;
            this.accountFlag1=accountFlag1;
            loader = ImageLoader.getInstance();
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
            // Uses the row position as the id, since getItemId has no other key.
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // A fresh row is inflated and its views are cached in a Holder tag. A recycled row
            // reuses its cached views, so every field below must be set again on each bind.
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(context, R.layout.foreman_older_item,null);
                holder.foreman_older_liangfangpic= (ImageView) convertView.findViewById(R.id.foreman_older_liangfangpic);
                holder.foreman_older_liangfangtitle= (TextView) convertView.findViewById(R.id.foreman_older_liangfangtitle);
                holder.foreman_older_liangfangquxiao= (TextView) convertView.findViewById(R.id.foreman_older_liangfangquxiao);
                holder.foreman_older_liangfangcontent= (TextView) convertView.findViewById(R.id.foreman_older_liangfangcontent);
                holder.foreman_older_liangfangtime= (TextView) convertView.findViewById(R.id.foreman_older_liangfangtime);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.foreman_older_liangfangtitle.setText(new ChangeString().changedata(foremanOlderModels.get(position).getProgess_name()));
            holder.foreman_older_liangfangcontent.setText(foremanOlderModels.get(position).getWork_remark());
            holder.foreman_older_liangfangtime.setText(foremanOlderModels.get(position).getStage_time());
            loader.displayImage(new ChangeString().changedata(foremanOlderModels.get(position).getIcon()),holder.foreman_older_liangfangpic);
            new ChangeString().changedata(foremanOlderModels.get(position).getWait_operation());
            // The same id rule as the activity's item click: stages up to 2 upload a contract,
            // later stages open the progress screen.
            if(foremanOlderModels.get(position).getId()<=2)
            {
                holder.foreman_older_liangfangquxiao.setText("上传合同");
                // A new listener is set on each bind, so it always carries this row's current
                // position.
                holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,UpLoadHetongActivity.class);
                        intent.putExtra("stageID",foremanOlderModels.get(position).getId()+"");
                        // ordlerid is read from the outer activity when the button is tapped.
                        intent.putExtra("ordlerid",ordlerid);
                        intent.putExtra("roletype",roletype);
                        intent.putExtra("executorName",foremanname);
                        intent.putExtra("progessID",foremanOlderModels.get(position).getProgess_id()+"");
                        context.startActivity(intent);
                    }
                });

            }else {
                holder.foreman_older_liangfangquxiao.setText("去验收");
                // Clears a listener that a recycled row may still carry from a stage 1 or 2
                // binding. setOnClickListener(null) still leaves the view clickable, so
                // setClickable(false) is also needed to stop the label from taking taps.
                holder.foreman_older_liangfangquxiao.setOnClickListener(null);
                holder.foreman_older_liangfangquxiao.setClickable(false);
            }

            return convertView;
        }
        /**
         * Caches one row's views so recycled rows skip findViewById.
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
