/*
 * Shows the detail screen for one order. onCreate makes the system bars transparent, reads the
 * order id and type from the launching Intent, and calls initView. initView binds the layout, puts
 * the current time in the date field and routes every tappable view to the one onClick. onClick
 * first copies the text inputs into fields, then switches on the tapped view's id. Depending on
 * the id it closes the screen, shows or hides the choose_money and choose_time panels, opens a
 * date picker whose result replaces the date text, or opens an upload screen for the same order
 * id.
 */
package controller.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.model.MyDesignerOlderPicModel;
import controller.subscribers.SubscriberOnnextListener;
import controller.view.PayChoosePopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener, so every registered view funnels into onClick and is told apart
 * only by view id.
 */
public class MySupervisionOlderDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back_bt;
    private TextView title;
    Intent intent;
    MyDesignerOlderPicModel myDesignerOlderPicModel;
    /**
     * Replaced in onCreate by the "ordlerid" extra (null if the extra is missing) and passed on
     * unchanged, under the same key, to both upload screens.
     */
    String ordlerid = "";
    private ImageLoader loader;
    /**
     * Filled from the "type" extra in onCreate; in this class it is only written to the log in
     * initView.
     */
    String type = "";
    private List<MyDesignerOlderPicModel.DataBean.EffectBean> effectBeen;
    private List<MyDesignerOlderPicModel.DataBean.JBean> jBeen;
    private List<MyDesignerOlderPicModel.DataBean.YBean> yBeen;
    private SubscriberOnnextListener subscriberOnnextListener;
private RequestQueue requestQueue;
    private SubscriberOnnextListener subscriberOnnextListener1;
    String newtime = "";
    String titlecontent = "";
    String id = "";
    String titlecontent1 = "";
    String ordertype1 = "";
    private PayChoosePopWindow payChoosePopWindow;
    private RelativeLayout choose_time;
    private RelativeLayout choose_money;
    private Button choose_ok;
    private TextView order_date;
    private EditText findhe_area;
    private EditText findhe_money;
    private EditText findhe_account;
    private Button findhe_tijiao;
    /**
     * These four strings are refreshed at the top of every onClick, before the switch, so they
     * always hold the input text as of the latest tap on any registered view.
     */
    String area = "";
    String money = "";
    String acount = "";
    String deposit = "";
    private RelativeLayout choose_money1;
    private RelativeLayout choose_time1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, otherwise the framework throws an
        // AndroidRuntimeException; that is why it comes first after super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, so older devices
        // skip this block and keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // The layout flags let the content draw under the status and navigation bars, and the
            // transparent colours set below let that content show through them.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores the bar colours set on
            // the next two lines.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_my_supervision_older_detail);
        // Colour 0 is fully transparent in ARGB; this repeats the transparent status bar through
        // the helper library after the layout is set.
        StatusBarCompat.setStatusBarColor(this, 0, true);
        intent = getIntent();
        ordlerid = intent.getStringExtra("ordlerid");
        type = intent.getStringExtra("type");
        loader = ImageLoader.getInstance();

        // Lists are created empty so they are non-null from the start of the screen.
        effectBeen = new ArrayList<>();
        jBeen = new ArrayList<>();
        yBeen = new ArrayList<>();
        // Must follow setContentView, because every findViewById in initView needs the inflated
        // layout, and must follow the extras read so that type is set before it is logged.
        initView();

    }
    private LinearLayout foreman_older_shigong_layout;
    private CircleImageView foreman_older_foremanhead;
    private TextView foreman_older_houseperson;
    private GridView gridView1;
    private ImageView foreman_older_call;
    private TextView foreman_older_houseplace;
    private TextView foreman_older_housedetail;
    private TextView foreman_older_oldprice;
    private TextView foreman_older_lastprice;
    private TextView foreman_older_payprice;
    private TextView foreman_older_confirm;
    private LinearLayout mydesigner_hetong;
    private ImageView mydesigner_a_pic;
    private TextView mydesigner_a;
    private ImageView mydesigner_b_pic;
    private TextView mydesigner_b;
    private TextView mydesigner_time;
    private TextView mydesigner_again;
    private TextView foreman_older_oldernumber;
    private TextView foreman_older_oldertime;
    private LinearLayout mydesigner_pic;
    private LinearLayout typemydesigner_pic;
    private TextView foreman_older_shigongtitle;
    private TextView foreman_older_shigongquxiao;
    private TextView foreman_older_shigongcontent;
    private TextView mydesigner_pic_again;
    private LinearLayout foreman_older_shigong;
    private ImageView foreman_older_shigong_pic;
    private TextView foreman_older_shigongtime;
    private LinearLayout foreman_conntectkefu;


    public void initView() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        // The title id comes from the com.github.jdsjlzx R class, not the app's own R, so the
        // title view in this layout must carry that library id.
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("订单详情");
        foreman_older_foremanhead = (CircleImageView) findViewById(R.id.foreman_older_foremanhead);
        foreman_older_houseperson = (TextView) findViewById(R.id.foreman_older_houseperson);
        gridView1 = (GridView) findViewById(R.id.gridView1);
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
        mydesigner_pic_again = (TextView) findViewById(R.id.mydesigner_pic_again);
        mydesigner_pic = (LinearLayout) findViewById(R.id.mydesigner_pic);
        foreman_older_shigong_layout = (LinearLayout) findViewById(R.id.foreman_older_shigong_layout);
        foreman_older_shigong = (LinearLayout) findViewById(R.id.foreman_older_shigong);
        foreman_older_shigong_pic = (ImageView) findViewById(R.id.foreman_older_shigong_pic);
        foreman_older_shigongtitle = (TextView) findViewById(R.id.foreman_older_shigongtitle);
        foreman_older_shigongquxiao = (TextView) findViewById(R.id.foreman_older_shigongquxiao);
        foreman_older_shigongcontent = (TextView) findViewById(R.id.foreman_older_shigongcontent);
        foreman_older_shigongtime = (TextView) findViewById(R.id.foreman_older_shigongtime);
        mydesigner_pic = (LinearLayout) findViewById(R.id.mydesigner_pic);
        mydesigner_hetong = (LinearLayout) findViewById(R.id.mydesigner_hetong);
        mydesigner_a_pic = (ImageView) findViewById(R.id.mydesigner_a_pic);
        mydesigner_a = (TextView) findViewById(R.id.mydesigner_a);
        mydesigner_b_pic = (ImageView) findViewById(R.id.mydesigner_b_pic);
        mydesigner_b = (TextView) findViewById(R.id.mydesigner_b);
        mydesigner_time = (TextView) findViewById(R.id.mydesigner_time);
        mydesigner_again = (TextView) findViewById(R.id.mydesigner_again);
        findhe_tijiao = (Button) findViewById(R.id.findhe_tijiao);
        choose_time = (RelativeLayout) findViewById(R.id.choose_time);
        choose_money  = (RelativeLayout) findViewById(R.id.choose_money);
        order_date = (TextView) findViewById(R.id.order_date);
        findhe_area = (EditText) findViewById(R.id.findhe_area);
        findhe_account = (EditText) findViewById(R.id.findhe_account);
        choose_money1 = (RelativeLayout) findViewById(R.id.choose_money1);
        choose_time1 = (RelativeLayout) findViewById(R.id.choose_time1);
        // The pattern gives a four-digit year, two-digit month and day joined by the Chinese
        // year/month/day characters, then 24-hour time and a trailing space, in the device's
        // default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm ");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        Log.i("TAG",type);
        // This is only the starting text. Once the user picks a date, showDatePickDlg replaces it
        // with the unpadded year-month-day form and drops the time.
        order_date.setText(str);
        choose_ok = (Button) findViewById(R.id.choose_ok);
        back_bt.setOnClickListener(this);
        foreman_older_call.setOnClickListener(this);
        foreman_older_confirm.setOnClickListener(this);
        foreman_conntectkefu.setOnClickListener(this);
        order_date.setOnClickListener(this);
        choose_ok.setOnClickListener(this);
        findhe_tijiao.setOnClickListener(this);
        choose_money1.setOnClickListener(this);
        choose_time1.setOnClickListener(this);
        mydesigner_hetong.setOnClickListener(this);
        mydesigner_again.setOnClickListener(this);
        mydesigner_pic_again.setOnClickListener(this);
        // This view is not kept in a field, so its listener is attached straight to the lookup
        // result.
        findViewById(R.id.foreman_older_liangfangquxiao).setOnClickListener(this);
        }

    @Override
    public void onClick(View view) {
        // Inputs are read before the switch, even for taps such as back that do not use them.
        area = findhe_area.getText().toString();
        // findhe_money is never looked up, so it may be null here
        money = findhe_money == null ? "" : findhe_money.getText().toString();
        acount = findhe_account.getText().toString();
        // deposit always equals acount; nothing else sets it here.
        deposit = acount;
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            // The choose_time1 and choose_money1 taps, like choose_ok, hide both panels and
            // nothing else.
            case R.id.choose_time1:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.GONE);
                break;
            case R.id.choose_money1:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.GONE);
                break;
            case R.id.order_date:
                showDatePickDlg();
                break;
            case R.id.choose_ok:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.GONE);
                break;
            // The branch depends on the visible label. Only the exact text "确认" opens the money
            // panel, and any other label hides both panels, so renaming that string in the layout
            // changes the behaviour.
            case R.id.foreman_older_confirm:
                if (foreman_older_confirm.getText().toString().equals("确认")) {
                    choose_money.setVisibility(View.VISIBLE);
                    choose_time.setVisibility(View.GONE);
                }else {
                    choose_money.setVisibility(View.GONE);
                    choose_time.setVisibility(View.GONE);
                }
                break;
            // The reverse of the confirm branch: it shows the time panel and hides the money
            // panel.
            case R.id.foreman_older_liangfangquxiao:
                choose_money.setVisibility(View.GONE);
                choose_time.setVisibility(View.VISIBLE);
                break;
            // The contract screen opens on top without finishing this one, so Back returns here
            // with the same order id.
            case R.id.mydesigner_again:
                Intent intent2 = new Intent(MySupervisionOlderDetailActivity.this, UpLoadHetongActivity.class);
                intent2.putExtra("ordlerid", ordlerid);
                startActivity(intent2);
                break;
            // Same pattern as the contract upload, but it opens the design upload screen.
            case R.id.mydesigner_pic_again:
                Intent intent3 = new Intent(MySupervisionOlderDetailActivity.this, UpLoadDesignerActivity.class);
                intent3.putExtra("ordlerid", ordlerid);
                startActivity(intent3);
                break;
        }
    }

    /**
     * 处理日期选择
     */
    protected void showDatePickDlg() {
        // The dialog opens on today's date in the default time zone. DatePickerDialog takes the
        // 0-based Calendar.MONTH as it is, so no adjustment is needed on this side.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                //月份需要加1，因为它是从0开始的
                order_date.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // show returns at once; the date text changes later, in onDateSet on the main thread, and
        // only if the user confirms.
        datePickerDialog.show();
    }

    /**
     * Does nothing beyond the superclass, so coming back from an upload screen does not reload or
     * redraw any field.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
