/*
 * Lets the user record one expense: choose a category tab, choose or name an item in the grid,
 * type an amount and remark, then submit it to the server. State shared between the handlers lives
 * in String fields: type holds the chosen category, payproject the chosen item, and money, remark
 * and newstyle are re-read from the inputs on every click. Each tab swaps in a fresh
 * AccountWriteAdapter through setContentInGrid, whose item listener writes payproject. Submitting
 * fills an AccountingModel and passes it to HttpManager1, and the screen closes only when the
 * reply's code is 0.
 */
package controller.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.AccountWriteAdapter;
import controller.http.HttpManager1;
import controller.newmodel.AccountingModel;
import controller.newmodel.CheckModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AccountWriteActivity extends BaseActivity implements View.OnClickListener{
    private TextView title, account_write_cailiao,account_write_jiadian, account_write_jiaju,
                     account_write_time,account_write_shigong,account_write_qita;
    private LinearLayout back_bt;
    private GridView gv_home;
    private EditText account_write_money,account_write_remark,account_write_content;
    private Button account_write_tijiao;
    private ImageView account_write_add;
    private RelativeLayout account_write_addstyle;
    /**
     * Created anew on each submit in AddUserAccountingMessage and handed to ProgressSubscriber
     * together with this activity.
     */
    private SubscriberOnnextListener subscriberOnnextListener;
    /**
     * Item lists for the five category tabs; each ends with the placeholder "自定义", whose index
     * (10, 9, 8, 5 and 2 respectively) the add button overwrites with a name the user types.
     */
    private List<String> cailiaoWrite;
    private List<String> jiadianWrite;
    private List<String> jiajuWrite;
    private List<String> shigongWrite;
    private List<String> qitaWrite;
    /**
     * Always the adapter of the grid currently shown, because setContentInGrid replaces it on
     * every tab switch; the add button notifies it after editing the matching list.
     */
    AccountWriteAdapter adapter;
    AccountingModel accountingModel ;
    MyApplication myApplication;
    SharedPreferences sharedPreferences;
    View view;
    /**
     * type starts as "1" and becomes a category name once a tab is tapped; payproject stays empty
     * until a grid item is chosen, and submit refuses it while empty. userid is overwritten in
     * onCreate, so its default here is not what gets sent.
     */
    String userid = "1",newstyle="",payproject="",type="1",time="",time1="",money="",remark="";
    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //5.0 全透明实现
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            // Same window setup as the other account screens: clear the translucent flags, let
            // content lay out under both bars, and paint the bars transparent, which needs the
            // Lollipop check for the Window color calls.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Must follow the no-title request above, since requestFeature fails once content has been
        // set.
        setContentView(R.layout.activity_account_write);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        myApplication = new MyApplication();
        sharedPreferences = myApplication.getMotherSharedPreferences(AccountWriteActivity.this);
        // SharedPreferences returns the given default when the key is missing, so userid becomes
        // an empty string for a user with no stored id.
        userid = sharedPreferences.getString("userid", "");
        jiajuWrite = new ArrayList<String>();
        cailiaoWrite = new ArrayList<String>();
        jiadianWrite = new ArrayList<String>();
        shigongWrite = new ArrayList<String>();
        qitaWrite = new ArrayList<String>();
        // Order matters: the last index of each list is hard-coded in the add-button branch of
        // onClick, so adding or removing an entry here means changing that index as well.
        cailiaoWrite.add("瓷砖地砖");
        cailiaoWrite.add("地板");
        cailiaoWrite.add("厨卫洁具");
        cailiaoWrite.add("橱柜");
        cailiaoWrite.add("灯具");
        cailiaoWrite.add("石材");
        cailiaoWrite.add("开关插座");
        cailiaoWrite.add("五金类");
        cailiaoWrite.add("封阳台");
        cailiaoWrite.add("门窗");
        cailiaoWrite.add("自定义");
        jiajuWrite.add("沙发");
        jiajuWrite.add("电视柜");
        jiajuWrite.add("餐桌餐椅");
        jiajuWrite.add("床及床头柜");
        jiajuWrite.add("衣柜");
        jiajuWrite.add("床垫");
        jiajuWrite.add("梳妆台");
        jiajuWrite.add("衣帽架");
        jiajuWrite.add("书桌");
        jiajuWrite.add("自定义");
        jiadianWrite.add("电线");
        jiadianWrite.add("冰箱");
        jiadianWrite.add("洗衣机");
        jiadianWrite.add("烟机灶具");
        jiadianWrite.add("热水器浴霸");
        jiadianWrite.add("厨房电器");
        jiadianWrite.add("空调");
        jiadianWrite.add("风扇");
        jiadianWrite.add("自定义");
        shigongWrite.add("开工款");
        shigongWrite.add("水电款");
        shigongWrite.add("泥木款");
        shigongWrite.add("油漆款");
        shigongWrite.add("变更款");
        shigongWrite.add("自定义");
        qitaWrite.add("交通费");
        qitaWrite.add("专修杂费");
        qitaWrite.add("自定义");
        // formatter gives a compact year-month-day string and formatter1 the month-and-day label;
        // both read the clock here, so the date shown is the day the screen opened rather than the
        // day of submission.
        SimpleDateFormat formatter= new SimpleDateFormat ("yyyyMMdd");
        Date curDate=new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter1= new SimpleDateFormat ("MM月dd日");
        Date curDate1=new Date(System.currentTimeMillis());//获取当前时间

        time=formatter.format(curDate);
        time1=formatter1.format(curDate1);
        initView();
        initOnClick();
        // The material tab is colored as selected in initView, so its list is shown first to
        // match; type is still "1" at this point, which the add-button branch handles like the
        // material tab.
        setContentInGrid(cailiaoWrite);
        // The window lays content out under the navigation bar, so when one exists a spacer view
        // is sized to the height from Util.getBottomStatusHeight and shown, keeping the bottom
        // controls clear of the bar; the listener stays attached and repeats this on each layout
        // pass.
        if (Util.hasNavBar(this)){
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The cast requires the spacer to sit directly inside a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    int height = Util.getBottomStatusHeight(AccountWriteActivity.this);
                    params.height = height;
                    view.setLayoutParams(params);
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void initView() {
        title = (TextView)findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("记账本");
        back_bt = (LinearLayout)findViewById(R.id.back_bt);
        gv_home = (GridView) findViewById(R.id.gv_home);
        account_write_money = (EditText)findViewById(R.id.account_write_money);
        account_write_cailiao = (TextView)findViewById(R.id.account_write_cailiao);
        account_write_jiadian = (TextView)findViewById(R.id.account_write_jiadian);
        account_write_jiaju = (TextView)findViewById(R.id.account_write_jiaju);
        view = findViewById(R.id.view);
        account_write_shigong = (TextView)findViewById(R.id.account_write_shigong);
        account_write_qita = (TextView)findViewById(R.id.account_write_qita);
        account_write_time = (TextView)findViewById(R.id.account_write_time);
        account_write_tijiao = (Button)findViewById(R.id.account_write_tijiao);
        // time1 has to be formatted before initView runs, which onCreate guarantees by setting it
        // first.
        account_write_time.setText(time1);
        account_write_remark = (EditText)findViewById(R.id.account_write_remark);
        account_write_add = (ImageView)findViewById(R.id.account_write_add);
        account_write_content = (EditText)findViewById(R.id.account_write_content);
        account_write_addstyle = (RelativeLayout)findViewById(R.id.account_write_addstyle);
        account_write_cailiao.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage));
        //小数点输入
        account_write_money.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().contains(".")) {
                    // Fraction digits are the length minus one minus the point's index; for
                    // "12.345" that is 6-1-2 = 3 > 2, so the text is cut to index+3 = 5
                    // characters, giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        account_write_money.setText(s);
                        account_write_money.setSelection(s.length());
                    }
                }
                // Only a lone "." matches; it becomes "0." with the caret after the point.
                if(s.toString().trim().substring(0).equals(".")){
                    s= "0"+s;
                    account_write_money.setText(s);
                    account_write_money.setSelection(2);
                }
                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" passes unchanged.
                if(s.toString().startsWith("0")&&s.toString().trim().length()>1){
                    if(!s.toString().substring(1,2).equals(".")){
                        account_write_money.setText(s.subSequence(0,1));
                        account_write_money.setSelection(1);
                        return;
                    }
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        });
        // The Go key on the custom-name field only hides the keyboard and consumes the action; any
        // other action returns false so the default handling still runs.
        account_write_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                        InputMethodManager imm=(InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        if(imm.isActive()){
                            imm.hideSoftInputFromWindow( v.getApplicationWindowToken() , 0);
                        }
                        return true;
                }
                return false;
            }
        });
        account_write_cailiao.setOnClickListener(this);
        account_write_jiadian.setOnClickListener(this);
        account_write_jiaju.setOnClickListener(this);
        account_write_shigong.setOnClickListener(this);
        account_write_qita.setOnClickListener(this);
        account_write_tijiao.setOnClickListener(this);
        account_write_add.setOnClickListener(this);

    }
    /**
     * Only the back button is wired here; the tabs, submit and add buttons get their listeners at
     * the end of initView.
     */
    private void initOnClick() {
        back_bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The inputs are read on every click, before the switch, so the submit and add branches
        // always see the current text.
        money=account_write_money.getText().toString();
        remark=account_write_remark.getText().toString();
        newstyle=account_write_content.getText().toString();
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.account_write_tijiao:
                // The amount is checked before the item, so an empty form reports the missing
                // amount first. type goes into the model as the large class and payproject as the
                // small class.
                if (money.length()>0){
                    if (payproject.length()>0){
                        accountingModel = new AccountingModel();
                        accountingModel.setLoginID(userid);
                        accountingModel.setAmount(money);
                        accountingModel.setRemark(remark);
                        accountingModel.setLargeClass(type);
                        accountingModel.setSmallClass(payproject);
                        AddUserAccountingMessage();

                    }else {
                        Util.t("请选择类型");
                    }

                }else {
                    Util.t("请输入金额");
                }
                break;
            case R.id.account_write_cailiao:
                // Switching tab clears payproject so an item picked under the previous category
                // cannot be submitted with the new type; every tab branch does this and recolors
                // all five tabs so only the tapped one uses the orage color.
                payproject="";
                type="材料费";
                account_write_cailiao.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage));
                account_write_jiadian.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_jiaju.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_shigong.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_qita.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                setContentInGrid(cailiaoWrite);
                break;
            case R.id.account_write_jiaju:
                account_write_jiaju.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage));
                account_write_jiadian.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_cailiao.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_shigong.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_qita.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                type="家具费";
                payproject="";
                setContentInGrid(jiajuWrite);
                break;
            case R.id.account_write_jiadian:
                payproject="";
                account_write_jiadian.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage));
                account_write_cailiao.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_jiaju.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_shigong.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_qita.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                type="家电费";
                setContentInGrid(jiadianWrite);
                break;
            case R.id.account_write_shigong:
                account_write_shigong.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage));
                account_write_jiadian.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_jiaju.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_cailiao.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_qita.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                type="施工费";
                payproject="";
                setContentInGrid(shigongWrite);
                break;
            case R.id.account_write_qita:
                account_write_qita.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage));
                account_write_jiadian.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_jiaju.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_shigong.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                account_write_cailiao.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                type="其他费";
                payproject="";
                setContentInGrid(qitaWrite);
                break;
            case R.id.account_write_add:
                // Hides the keyboard, then writes the typed name over the last entry of the
                // current category's list and hides the panel; empty text leaves both as they are.
                // The new name becomes payproject only when the user taps that cell again.
                InputMethodManager imm=(InputMethodManager)v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if(imm.isActive()){
                    imm.hideSoftInputFromWindow( v.getApplicationWindowToken() , 0);
                }
                // type holds either the initial "1" or the category name set by the tab clicks
                if (type.equals("1") || type.equals("材料费")){
                    if (newstyle.length()>0){
                        // Index 10 is the last of the eleven material entries, the "自定义" slot;
                        // after this the grid listener finds a real name there and selects it on
                        // tap.
                        cailiaoWrite.set(10,newstyle);
                        account_write_addstyle.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }else if(type.equals("2") || type.equals("家具费")){
                    if (newstyle.length()>0){
                        jiajuWrite.set(9,newstyle);
                        account_write_addstyle.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }else if(type.equals("3") || type.equals("家电费")){
                    if (newstyle.length()>0){
                        jiadianWrite.set(8,newstyle);
                        account_write_addstyle.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }else if(type.equals("4") || type.equals("施工费")){
                    if (newstyle.length()>0){
                        shigongWrite.set(5,newstyle);
                        account_write_addstyle.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }else if(type.equals("5") || type.equals("其他费")) {
                    if (newstyle.length()>0){
                        qitaWrite.set(2,newstyle);
                        account_write_addstyle.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }

                break;
        }

    }
    private void setContentInGrid(final List<String> list) {
        // Builds and binds a new adapter for the given list, then sizes the grid from its rows,
        // which only works once the adapter is set. The click listener captures this same list, so
        // it reads whatever the adapter shows, including names written by the add button.
        adapter = new AccountWriteAdapter(this, list);
        gv_home.setAdapter(adapter);
        Util.setGridViewHeightBasedOnChildrens(gv_home);
        gv_home.setSelector(new ColorDrawable(0));
        gv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The last cell opens the custom-name panel. Once a custom name has replaced
                // "自定义", the cell also chooses that name.
                if (position == list.size()-1) {
                    adapter.clearSelection(position);
                    adapter.notifyDataSetChanged();
                    if (!list.get(position).equals("自定义")) {
                        payproject=list.get(position);
                    }
                    account_write_addstyle.setVisibility(View.VISIBLE);
                    // Alpha 140 out of 255 leaves the panel's background partly see-through over
                    // the grid.
                    account_write_addstyle.getBackground().setAlpha(140);
                }else{
                    adapter.clearSelection(position);
                    adapter.notifyDataSetChanged();
                    // Any cell except the last selects its text as the item to submit.
                    payproject=list.get(position);
                }

            }

        });
        gv_home.setSelector(new ColorDrawable(0));// 设置gridview的选择背景为透明

    }
    /**
     * Sends accountingModel, which the submit branch must fill before calling this. An empty
     * toString of the reply produces no feedback; otherwise the reply is treated as a CheckModel
     * whose message is shown in both outcomes, and code 0 also closes the screen.
     */
    private void AddUserAccountingMessage(){
        subscriberOnnextListener = new SubscriberOnnextListener(){
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    CheckModel checkModel=(CheckModel)o;
                    if (checkModel.getCode()==0){
                        Util.t(checkModel.getMsg());
                        finish();

                    }else {
                        Util.t(checkModel.getMsg());

                    }

                }

            }

        };
        // The request goes through HttpManager1's shared instance, with ProgressSubscriber
        // wrapping the listener and this activity.
        HttpManager1.getInstance().AddUserAccountingMessage(new ProgressSubscriber<>(subscriberOnnextListener, this),accountingModel);
    }

}
