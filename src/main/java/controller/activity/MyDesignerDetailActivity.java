/*
 * Shows one designer order fetched by the "ordlerid" and "stageNo" extras, and lets the user
 * confirm a total price or a date for a stage. onCreate binds the views, then
 * GetOrderDesignerMessage requests the order; its callback fills the header, the two contract
 * previews and a list of process stages, and rebuilds DesignerOlderAdapter each time. The callback
 * also sets the shared fields phone, foremanname, accountFlag and visibleFlag, which the click
 * handlers and the adapter read later. Each submit path posts a model and, when the reply code is
 * 0, reloads the order, as onRestart does when the user comes back from an upload screen.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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

import controller.adapter.DesignerPicAdapter;
import controller.http.HttpManager1;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.DesignerOrderDetailModel;
import controller.newmodel.DetermineTimeModel;
import controller.newmodel.DetermineTotalModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;
import controller.view.CustomDatePicker1;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 设计师订单详情
 */

public class MyDesignerDetailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout back_bt;
    Intent intent;
    private TextView title;
    private LinearLayout foreman_conntectkefu;
    private ListView foreman_older_list;
    private CircleImageView foreman_older_foremanhead;
    private TextView foreman_older_houseperson;
    private ImageView foreman_older_call;
    private TextView foreman_older_houseplace;
    private TextView foreman_older_housedetail;
    private TextView foreman_older_oldprice;
    private TextView foreman_older_lastprice;
    private TextView foreman_older_payprice;
    private TextView foreman_older_confirm;
    private TextView foreman_older_oldernumber;
    private TextView foreman_older_oldertime;
    private TextView foreman_older_housearea;
    DesignerOrderDetailModel designerOrderDetailModel;
    private ImageLoader loader;
    DesignerOlderAdapter designerOlderAdapter;
    /**
     * Replaced by the server's process list on each successful load, so the adapter and this field
     * point at the same list.
     */
    private List<DesignerOrderDetailModel.OrderDetailsBean.ProcessListBean> processListBeen;
    private ImageView older_detail_pic1;
    private ImageView older_detail_pic2;
    private TextView older_detail_a;
    private TextView older_detail_b;
    private TextView designer_update;
    private RelativeLayout choose_money, choose_time, choose_money1, choose_time1;
    private TextView designer_time;
    private Button findhe_tijiao, choose_ok;
    private EditText findhe_earnest;
    /**
     * Reassigned by every request method, so it always holds the listener of the latest request;
     * each ProgressSubscriber is built around the value current at that call.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    /**
     * Order number from the launching intent; it is sent with every request and passed to the
     * upload screens. It stays null if the extra is absent.
     */
    String ordlerid = "";
    String type = "";
    String newtime = "";
    String titlecontent = "";
    String id = "";
    String titlecontent1 = "";
    String ordertype1 = "";
    private EditText findhe_area;
    private TextView findhe_money;
    private EditText findhe_account;
    String area = "";
    String money = "";
    String acount = "";
    /**
     * Owner's phone from the last load; the call icon does nothing while it is empty.
     */
    String phone = "";
    private TextView order_date;
    private CustomDatePicker1 customDatePicker1;
    /**
     * Filled with the designer name from the order details and sent as the executor name.
     */
    String foremanname = "";
    String stageid = "";
    /**
     * choose_ok sends the time model to AddDetermineTimeMessage while this is false, and to
     * AddDetermineEndInfoeMessage otherwise.
     */
    Boolean flag = false;
    String time = "";
    String stageNo = "";
    /**
     * True once the order has a confirmed total; copied into each new adapter to pick the row
     * actions.
     */
    Boolean accountFlag = false;
    String progessId = "";
    String earnest = "";
    /**
     * True when either contract image count is above zero; it decides whether rows offer
     * effect-image upload or contract upload.
     */
    Boolean visibleFlag = false;
    DetermineTotalModel determineTotalModel;
    DetermineTimeModel determineTimeModel;
    private LinearLayout findhe_earnest_layout;
    private LinearLayout designer_older_hetong;
    /**
     * Raw image names split from the contract strings, without the base URL; they are handed whole
     * to the picture viewer.
     */
    private List<String> jiaimages = new ArrayList<>();
    private List<String> yiimages = new ArrayList<>();

    /**
     * Order matters: initView must run before the request, whose callback writes into the bound
     * views, and before initDatePicker, which uses order_date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above, the layout extends under transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_my_designer_detail);

        // Applies a fully transparent status bar color through the library, which also covers
        // versions below 21 that the block above skips.
        StatusBarCompat.setStatusBarColor(this, 0x00, true);
        intent = getIntent();
        processListBeen = new ArrayList<>();
        ordlerid = intent.getStringExtra("ordlerid");
        stageNo = intent.getStringExtra("stageNo");
        loader = ImageLoader.getInstance();
        initView();
        GetOrderDesignerMessage();
        initDatePicker();
    }

    /**
     * Looks up every view, registers this activity as the click listener, and attaches the watcher
     * that keeps the total field equal to area times package price.
     */
    public void initView() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        // The title id comes from a library's R class, not the app's, so the included header
        // layout must use that id.
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("订单详情");
        foreman_older_list = (ListView) findViewById(R.id.foreman_older_list);
        foreman_older_foremanhead = (CircleImageView) findViewById(R.id.foreman_older_foremanhead);
        foreman_older_houseperson = (TextView) findViewById(R.id.foreman_older_houseperson);
        foreman_older_call = (ImageView) findViewById(R.id.foreman_older_call);
        foreman_older_houseplace = (TextView) findViewById(R.id.foreman_older_houseplace);
        foreman_older_housedetail = (TextView) findViewById(R.id.foreman_older_housedetail);
        foreman_older_oldprice = (TextView) findViewById(R.id.foreman_older_oldprice);
        foreman_older_lastprice = (TextView) findViewById(R.id.foreman_older_lastprice);
        foreman_older_payprice = (TextView) findViewById(R.id.foreman_older_payprice);
        foreman_older_confirm = (TextView) findViewById(R.id.foreman_older_confirm);
        foreman_older_oldernumber = (TextView) findViewById(R.id.foreman_older_oldernumber);
        foreman_older_oldertime = (TextView) findViewById(R.id.foreman_older_oldertime);
        foreman_conntectkefu = (LinearLayout) findViewById(R.id.foreman_conntectkefu);
        foreman_older_housearea = (TextView) findViewById(R.id.foreman_older_housearea);
        older_detail_pic1 = findViewById(R.id.older_detail_pic1);
        older_detail_a = findViewById(R.id.older_detail_a);
        older_detail_pic2 = findViewById(R.id.older_detail_pic2);
        older_detail_b = findViewById(R.id.older_detail_b);
        designer_update = findViewById(R.id.designer_update);
        designer_time = findViewById(R.id.designer_time);
        findhe_earnest = (EditText) findViewById(R.id.findhe_earnest);
        findhe_tijiao = (Button) findViewById(R.id.findhe_tijiao);
        choose_time = (RelativeLayout) findViewById(R.id.choose_time);
        choose_money = (RelativeLayout) findViewById(R.id.choose_money);
        order_date = (TextView) findViewById(R.id.order_date);
        findhe_area = (EditText) findViewById(R.id.findhe_area);
        findhe_money = (TextView) findViewById(R.id.findhe_money);
        findhe_account = (EditText) findViewById(R.id.findhe_account);
        choose_money1 = (RelativeLayout) findViewById(R.id.choose_money1);
        choose_time1 = (RelativeLayout) findViewById(R.id.choose_time1);
        findhe_earnest_layout = (LinearLayout) findViewById(R.id.findhe_earnest_layout);
        designer_older_hetong = (LinearLayout) findViewById(R.id.designer_older_hetong);
        // Placeholder text only; initDatePicker overwrites it right after with the picker's own
        // format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm ");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        order_date.setText(str);
        choose_ok = (Button) findViewById(R.id.choose_ok);
        // The deposit row is forced visible every time, so the deposit check in the submit path
        // always applies.
        findhe_earnest_layout.setVisibility(View.VISIBLE);
        back_bt.setOnClickListener(this);
        foreman_older_call.setOnClickListener(this);
        foreman_older_confirm.setOnClickListener(this);
        foreman_conntectkefu.setOnClickListener(this);
        order_date.setOnClickListener(this);
        choose_ok.setOnClickListener(this);
        findhe_tijiao.setOnClickListener(this);
        choose_money1.setOnClickListener(this);
        choose_time1.setOnClickListener(this);
        designer_update.setOnClickListener(this);
        older_detail_pic1.setOnClickListener(this);
        older_detail_pic2.setOnClickListener(this);
        findhe_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the total after each area edit. Example: area "120" and package price
            // "800" give "96000.0". Input that is not a number, such as "12a", clears the total.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // With an empty package price, the total is left as it was.
                    if (findhe_money.getText().toString().length() > 0) {
                        try {
                            Double sum = Double.valueOf(findhe_area.getText().toString()) * Double.valueOf(findhe_money.getText().toString());
                            findhe_account.setText(String.valueOf(sum));
                        } catch (NumberFormatException e) {
                            findhe_account.setText("");
                        }
                    }
                } else {
                    findhe_account.setText("");

                }
            }
        });
    }

    /**
     * The picker allows times from now up to "2200-01-01 00:00", and each chosen time goes back
     * into order_date, where choose_ok reads it.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // Starts the date field at the current minute in "yyyy-MM-dd HH:mm", the format the picker
        // returns and the time request sends.
        order_date.setText(now);
        customDatePicker1 = new CustomDatePicker1(this, new CustomDatePicker1.ResultHandler() {
            @Override
            public void handle(String time) {
                // 回调接口，获得选中的时间
                order_date.setText(time);
            }
        }, now, "2200-01-01 00:00");

        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * The four inputs are read before the switch on every click, so the submit branch always sees
     * the current text.
     */
    @Override
    public void onClick(View v) {
        area = findhe_area.getText().toString().trim();
        money = findhe_money.getText().toString().trim();
        acount = findhe_account.getText().toString().trim();
        earnest = findhe_earnest.getText().toString().trim();
        switch (v.getId()) {
            // Opens the viewer only when at least one contract image was loaded; the ArrayList
            // itself goes into the bundle as a Serializable.
            case R.id.older_detail_pic1:
                if (jiaimages.size() > 0) {
                    Intent intent1 = new Intent(MyDesignerDetailActivity.this, LookBigPictureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imageurl", (Serializable) jiaimages);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
                break;
            case R.id.older_detail_pic2:
                if (yiimages.size() > 0) {
                    Intent intent1 = new Intent(MyDesignerDetailActivity.this, LookBigPictureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imageurl", (Serializable) yiimages);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
                break;
            // Opens the dialer with the support number already entered instead of placing the
            // call.
            case R.id.foreman_conntectkefu:
                Intent intent0 = new Intent();
                intent0.setAction("android.intent.action.DIAL");
                intent0.setData(Uri.parse("tel:4000000000"));
                startActivity(intent0);
                break;
            // Checks area, then package price, then deposit, and the first empty one shows its
            // prompt. The total is not checked and can be empty if the watcher cleared it.
            case R.id.findhe_tijiao:
                if (area.length() > 0) {
                    if (money.length() > 0) {
                        if (earnest.length() > 0) {
                            determineTotalModel = new DetermineTotalModel();
                            determineTotalModel.setOrderNo(ordlerid);
                            determineTotalModel.setHouseArea(area);
                            determineTotalModel.setTotalAmount(acount);
                            determineTotalModel.setDepositAmount(earnest);
                            determineTotalModel.setPackageAmount(money);
                            DetermineTotalDesignerMessage(determineTotalModel);
                        } else {
                            Util.t("请输入定金");
                        }
                    } else {
                        Util.t("请输入房屋套餐价");
                    }
                } else {
                    Util.t("请输入房屋面积");
                }
                break;
            case R.id.foreman_older_call:
                if (phone.length() > 0) {
                    Intent intent1 = new Intent();
                    intent1.setAction("android.intent.action.DIAL");
                    intent1.setData(Uri.parse("tel:" + phone));
                    startActivity(intent1);
                }
                break;
            // Opens the price panel and hides the time panel. The button is only shown while the
            // total is still "0.0".
            case R.id.foreman_older_confirm:
                if (foreman_older_confirm.getVisibility() == View.VISIBLE) {
                    choose_money.setVisibility(View.VISIBLE);
                    choose_time.setVisibility(View.GONE);
                } else {
                    choose_money.setVisibility(View.GONE);
                    choose_time.setVisibility(View.GONE);
                }
                break;
            // Contract upload from the header sends a fixed stage id "2" and role "3", unlike the
            // row buttons, which send the row's own id.
            case R.id.designer_update:
                Intent intent = new Intent(MyDesignerDetailActivity.this, UpLoadHetongActivity.class);
                intent.putExtra("ordlerid", ordlerid);
                intent.putExtra("stageID", "2");
                intent.putExtra("executorName", foremanname);
                intent.putExtra("progessID", progessId);
                intent.putExtra("roletype", "3");
                startActivity(intent);
                break;
            case R.id.back_bt:
                finish();
                break;
            // Tapping either panel's outer area closes both panels.
            case R.id.choose_money1:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.GONE);
                break;
            case R.id.choose_time1:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.GONE);
                break;

            // Opens the picker on the time currently shown, so a second pick starts from the last
            // choice.
            case R.id.order_date:
                customDatePicker1.show(order_date.getText().toString());
                break;
            // Executor count and image are sent empty, and the stage id comes from the stageid
            // field as text.
            case R.id.choose_ok:
                time = order_date.getText().toString();
                determineTimeModel = new DetermineTimeModel();
                determineTimeModel.setOrderNo(ordlerid);
                determineTimeModel.setExecutorName(foremanname);
                determineTimeModel.setConfirmTime(time);
                determineTimeModel.setStageID(String.valueOf(stageid));
                determineTimeModel.setExecutorCount("");
                determineTimeModel.setExecutorImg("");
                determineTimeModel.setProgessID(progessId);
                if (!flag) {
                    AddDetermineTimeMessage(determineTimeModel);
                } else {
                    AddDetermineEndInfoeMessage(determineTimeModel);
                }
                break;
        }
    }

    /**
     * Posts the total, package price and deposit. On code 0 it closes the panels and reloads so
     * the header and rows show the new total; any other code only shows the server message.
     */
    private void DetermineTotalDesignerMessage(DetermineTotalModel determineTotalModel) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;
                if (checkDetermineTime.getCode() == 0) {
                    Util.t(checkDetermineTime.getMsg());
                    choose_money.setVisibility(View.GONE);
                    choose_time.setVisibility(View.GONE);
                    GetOrderDesignerMessage();
                } else {
                    Util.t(checkDetermineTime.getMsg());
                }
            }
        };
        HttpManager1.getInstance().DetermineTotalDesignerMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), determineTotalModel);
    }

    /**
     * Same flow as the total request, for the confirmed time: on success it closes the panels and
     * reloads.
     */
    private void AddDetermineTimeMessage(DetermineTimeModel determineTimeModel) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;
                if (checkDetermineTime.getCode() == 0) {
                    Util.t(checkDetermineTime.getMsg());
                    choose_money.setVisibility(View.GONE);
                    choose_time.setVisibility(View.GONE);
                    GetOrderDesignerMessage();
                } else {
                    Util.t(checkDetermineTime.getMsg());
                }
            }
        };
        HttpManager1.getInstance().AddDetermineTimeMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), determineTimeModel);
    }

    /**
     * On success it only reloads; unlike the other two requests, it does not touch panel
     * visibility.
     */
    private void AddDetermineEndInfoeMessage(DetermineTimeModel determineTimeModel) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;
                if (checkDetermineTime.getCode() == 0) {
                    Util.t(checkDetermineTime.getMsg());
                    GetOrderDesignerMessage();
                } else {
                    Util.t(checkDetermineTime.getMsg());
                }
            }
        };
        HttpManager1.getInstance().AddDetermineEndInfoeMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), determineTimeModel);
    }

    /**
     * Loads the order for ordlerid and stageNo. A non-zero code leaves every view as it was. The
     * callback reads only the first entry of order_details and expects at least one.
     */
    private void GetOrderDesignerMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                designerOrderDetailModel = (DesignerOrderDetailModel) o;
                if (designerOrderDetailModel.getCode() == 0) {
                    loader.displayImage(ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getDesigner_img_url()), foreman_older_foremanhead);
                    foremanname = ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getDesigner_name());
                    foreman_older_houseperson.setText("业主：" + ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getUser_name()) + "\t" + ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getUser_phone()));
                    foreman_older_houseplace.setText("地址：" + ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getHouse_name()));
                    foreman_older_oldernumber.setText("订单编号：" + ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getOrder_no()));
                    foreman_older_housedetail.setText(ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getPackage_price()) + "元/");
                    foreman_older_housearea.setText("面积" + ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getHouse_area()));
                    foreman_older_oldprice.setText("市场价：¥" + ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getMarket_amount()));
                    foreman_older_lastprice.setText("已省：¥" + ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getFavorable_price()));
                    foreman_older_payprice.setText("¥" + ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getTotal_amount()));
                    foreman_older_oldertime.setText("下单时间：" + ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getOrder_time()));
                    // The package price also fills findhe_money, which the area watcher multiplies
                    // by the area.
                    findhe_money.setText(ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getPackage_price()));
                    phone = ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getUser_phone());
                    // Cleared before the list is swapped at the end of the callback; the new
                    // adapter reads the replacement list.
                    processListBeen.clear();
                    // A total of "0.0" means the total price has not been confirmed yet. The
                    // confirm button is shown and accountFlag is false, so every list row shows
                    // the "确认总价" label with no click action. Once a total exists the button is
                    // hidden and the rows offer uploads instead.
                    if (ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getTotal_amount()).equals("0.0")) {
                        foreman_older_confirm.setVisibility(View.VISIBLE);
                        accountFlag = false;
                    } else {
                        foreman_older_confirm.setVisibility(View.GONE);
                        accountFlag = true;
                    }
                    // Contract strings are comma-separated names. "a.jpg,b.jpg" becomes two
                    // entries, and the preview shows the base image URL plus "a.jpg". The count in
                    // the caption comes from the server's number, not from the split.
                    if (designerOrderDetailModel.getNail_number() > 0) {
                        String[] jias = designerOrderDetailModel.getNail_contract().split(",");
                        jiaimages.clear();
                        for (int i = 0; i < jias.length; i++) {
                            jiaimages.add(jias[i]);
                        }
                        loader.displayImage(new AppUrl().getBaseImageUrl() + jias[0], older_detail_pic1);
                        older_detail_a.setText("甲方需求单(" + designerOrderDetailModel.getNail_number() + "张)");
                        // When the first party has images, the contract block is shown whether or
                        // not the second party has any; only the second preview depends on its
                        // count.
                        if (designerOrderDetailModel.getB_number() > 0) {
                            String[] yis = designerOrderDetailModel.getB_contract().split(",");
                            yiimages.clear();
                            for (int i = 0; i < yis.length; i++) {
                                yiimages.add(yis[i]);
                            }
                            loader.displayImage(new AppUrl().getBaseImageUrl() + yis[0], older_detail_pic2);
                            older_detail_b.setText("乙方需求单(" + designerOrderDetailModel.getB_number() + "张)");
                            designer_older_hetong.setVisibility(View.VISIBLE);
                            visibleFlag = true;
                        }else {
                            designer_older_hetong.setVisibility(View.VISIBLE);
                            visibleFlag = true;
                        }
                    } else {
                        // With no first-party images, the block is shown only when the second
                        // party has some; if both counts are zero it is hidden and visibleFlag is
                        // false.
                        if (designerOrderDetailModel.getB_number() > 0) {
                            designer_older_hetong.setVisibility(View.VISIBLE);
                            visibleFlag = true;
                            String[] yis = designerOrderDetailModel.getB_contract().split(",");
                            yiimages.clear();
                            for (int i = 0; i < yis.length; i++) {
                                yiimages.add(yis[i]);
                            }
                            loader.displayImage(new AppUrl().getBaseImageUrl() + yis[0], older_detail_pic2);
                            older_detail_b.setText("乙方需求单(" + designerOrderDetailModel.getB_number() + "张)");
                            designer_older_hetong.setVisibility(View.VISIBLE);
                            visibleFlag = true;
                        } else {
                            designer_older_hetong.setVisibility(View.GONE);
                            visibleFlag = false;
                        }
                    }
                    // Contract time is set without the null-to-text conversion used for the other
                    // fields.
                    designer_time.setText(designerOrderDetailModel.getContract_time());
                    processListBeen = designerOrderDetailModel.getOrder_details().get(0).getProcess_list();
                    // A new adapter is built on every load because the flags are fixed in its
                    // constructor; role "3" is passed through to contract upload.
                    designerOlderAdapter = new DesignerOlderAdapter(MyDesignerDetailActivity.this, processListBeen
                            , ChangeString.changedata(designerOrderDetailModel.getOrder_details().get(0).getDesigner_name())
                            , accountFlag
                            , "3"
                            , visibleFlag);
                    foreman_older_list.setAdapter(designerOlderAdapter);
                    // Called after setAdapter so the height is worked out from the new rows.
                    Util.setListViewHeightBasedOnChildren(foreman_older_list);
                }
            }
        };
        HttpManager1.getInstance().GetOrderDesignerMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), ordlerid, stageNo);
    }

    /**
     * Reloads when the activity comes back to the front, for example after an upload screen
     * finishes, so new images and stages appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        GetOrderDesignerMessage();
    }

    /**
     * Adapter for the process-stage rows; the flags given at construction pick which upload screen
     * each row's buttons open.
     */
    public class DesignerOlderAdapter extends BaseAdapter {
        private Context context;
        private List<DesignerOrderDetailModel.OrderDetailsBean.ProcessListBean> foremanOlderModels;
        private ImageLoader loader;
        boolean flag = false;
        String foremanname = "";
        Boolean accountFlag1 = false;
        String roletype = "";
        Boolean visibleFlag = false;

        /**
         * Keeps the passed list itself, so later changes to that list show up only after notify or
         * re-adapting.
         */
        public DesignerOlderAdapter(Context context, List<DesignerOrderDetailModel.OrderDetailsBean.ProcessListBean> foremanOlderModels, String foremanname, Boolean accountFlag1, String roletype, Boolean visibleFlag) {
            this.context = context;
            this.foremanOlderModels = foremanOlderModels;
            this.foremanname = foremanname;
            this.roletype = roletype;
            this.accountFlag1 = accountFlag1;
            this.visibleFlag = visibleFlag;
            loader = ImageLoader.getInstance();
        }

        @Override
        public int getCount() {
            return foremanOlderModels.size();
        }

        @Override
        public Object getItem(int i) {
            return foremanOlderModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just positions; the server id is read separately when building intents.
            return i;
        }

        /**
         * Reuses recycled rows through the Holder tag, so every branch below must reset what a
         * previous row may have set.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(context, R.layout.designer_order_detail_item, null);
                holder.designer_logo = (ImageView) convertView.findViewById(R.id.designer_logo);
                holder.designer_title = (TextView) convertView.findViewById(R.id.designer_title);
                holder.designer_delete = (TextView) convertView.findViewById(R.id.designer_delete);
                holder.designer_content = (TextView) convertView.findViewById(R.id.designer_content);
                holder.designer_time = (TextView) convertView.findViewById(R.id.designer_time);
                holder.designer_update = (TextView) convertView.findViewById(R.id.designer_update);
                holder.designer_pic = (GridView) convertView.findViewById(R.id.designer_pic);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.designer_title.setText(ChangeString.changedata(foremanOlderModels.get(position).getProgess_name()));
            holder.designer_content.setText(foremanOlderModels.get(position).getWork_remark());
            holder.designer_time.setText(foremanOlderModels.get(position).getStage_time());
            loader.displayImage(ChangeString.changedata(foremanOlderModels.get(position).getIcon()), holder.designer_logo);
            String imageurl = foremanOlderModels.get(position).getEffect_img();
            // An empty image string still gets an empty grid adapter, so a recycled row does not
            // keep the previous row's pictures.
            if (!TextUtils.isEmpty(ChangeString.changedata(imageurl))) {
                String[] images = imageurl.split(",");
                holder.designer_pic.setAdapter(new DesignerPicAdapter(context, images));
                Util.setGridViewHeightBasedOnChildrens(holder.designer_pic);
            } else {
                holder.designer_pic.setAdapter(new DesignerPicAdapter(context, new String[0]));
                Util.setGridViewHeightBasedOnChildrens(holder.designer_pic);
            }
            // Three cases. With no confirmed total, the label reads "确认总价" with no listener. With
            // a total and contract images, it opens effect-image upload. With a total and no
            // images, it opens contract upload.
            if (accountFlag1) {
                if (visibleFlag) {
                    holder.designer_delete.setText("上传效果图");
                    holder.designer_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, UpLoadEffectImgActivity.class);
                            // Concatenating with "" turns the numeric row id into the string extra
                            // the upload screen reads.
                            intent.putExtra("stageID", "" + foremanOlderModels.get(position).getId());
                            intent.putExtra("orderid", ordlerid);
                            intent.putExtra("name", foremanname);
                            intent.putExtra("progessID", "" + foremanOlderModels.get(position).getProgess_id());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.designer_delete.setText("上传合同");
                    holder.designer_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the outer activity directly; it is the same object as context,
                            // since the adapter is built with MyDesignerDetailActivity.this.
                            Intent intent = new Intent(MyDesignerDetailActivity.this, UpLoadHetongActivity.class);
                            intent.putExtra("ordlerid", ordlerid);
                            intent.putExtra("stageID", "" + foremanOlderModels.get(position).getId());
                            intent.putExtra("executorName", foremanname);
                            intent.putExtra("progessID", "" + foremanOlderModels.get(position).getProgess_id());
                            intent.putExtra("roletype", roletype);
                            startActivity(intent);
                        }
                    });
                }

                // While a total exists, the update button always opens effect-image upload for
                // this row, whatever visibleFlag is.
                holder.designer_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, UpLoadEffectImgActivity.class);
                        intent.putExtra("stageID", "" + foremanOlderModels.get(position).getId());
                        intent.putExtra("orderid", ordlerid);
                        intent.putExtra("name", foremanname);
                        intent.putExtra("progessID", "" + foremanOlderModels.get(position).getProgess_id());
                        context.startActivity(intent);
                    }
                });

            } else {
                holder.designer_delete.setText("确认总价");

            }
            return convertView;
        }


        /**
         * Caches a row's child views so they are not looked up again when the row is reused.
         */
        private class Holder {
            private TextView designer_update, designer_delete, designer_title, designer_content, designer_time;
            public ImageView designer_logo;
            private GridView designer_pic;

        }

    }
}
