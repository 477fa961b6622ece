/*
 * Lets the user withdraw part of their cash balance to a chosen bank card. The balance arrives as
 * the "money" extra, is displayed, and caps the amount typed into deposit_nowmoney, while a
 * SelectPicPopupWindow built with the deposit_cardtype view supplies the card id. The confirm
 * button checks, in order, that a card label is shown, that the balance is positive, that the
 * amount fits the balance and that a card id exists. Only then does it post a CapitalDeatilsModel
 * record, and the activity finishes when the server returns a success code.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.CapitalDeatilsModel;
import controller.newmodel.CheckModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

public class WithdrawDepositActivity extends BaseActivity implements View.OnClickListener  {
    private TextView deposit_money,title,deposit_nowmoney;
    private LinearLayout back;
    private SubscriberOnnextListener subscriberOnnextListener;
    /**
     * Balance string from the intent; money1 below holds the amount the user typed and is re-read
     * on every click.
     */
    String money="";
    String userid="";
    /**
     * Taken from the popup only at confirm time, not when a card is picked.
     */
    String cardid="";
    String money1="";
    private Button deposit_ok;
    private TextView deposit_cardtype;
    String cardtype="";
    CapitalDeatilsModel capitalDeatilsModel;
    private CheckModel checkModel;
    Intent intent;
    MyApplication application;
    SharedPreferences sharedPreferences;
    SelectPicPopupWindow menuWindow;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        Window window = getWindow ();
        // requestFeature has to run before setContentView, otherwise Android throws when the
        // feature is requested.
        window.requestFeature (Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            window.clearFlags (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView ();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility (option);
            window.addFlags (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor (Color.TRANSPARENT);//设置statusbar颜色为透明
            window.setNavigationBarColor (Color.TRANSPARENT);//设置NavigationBar颜色为透明
        }
        setContentView (R.layout.activity_withdraw_deposit);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT,true);
        application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences (this);
        userid=sharedPreferences.getString ("userid","");
        intent=getIntent();
        // The balance as MoneyActivity formats it (for example "500.0"); the confirm button parses it
        // with Double.valueOf.
        money=intent.getStringExtra ("money");
        initView();
        // Created after initView because it receives deposit_cardtype, which is null until
        // findViewById runs.
        menuWindow = new SelectPicPopupWindow (this, itemsOnClick,userid,deposit_cardtype);
    }
    /*初始化*/
    public void initView(){
        deposit_money=(TextView)findViewById (R.id.deposit_money);
        back=(LinearLayout)findViewById (R.id.back_bt);
        title=(TextView)findViewById (R.id.title);
        deposit_nowmoney=(TextView)findViewById (R.id.deposit_nowmoney);
        deposit_cardtype=(TextView)findViewById (R.id.deposit_cardtype);
        deposit_ok=(Button)findViewById (R.id.deposit_ok);
        deposit_cardtype.setOnClickListener(this);
        deposit_money.setText(money);
        title.setText("提现");
        // The hint shows the cap, so a balance of "500.0" gives the hint 最高提现500.0元.
        deposit_nowmoney.setHint("最高提现"+money+"元");
        back.setOnClickListener (this);
        deposit_ok.setOnClickListener (this);
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener () {

        @Override
        public void onClick(View v) {
            switch (v.getId ()) {
                case R.id.choose_ok:
                    menuWindow.dismiss ();
                    break;
                case R.id.choose_delete:
                    menuWindow.dismiss ();
                    break;
                default:
                    break;
            }
        }

    };
    @Override
    public void onClick(View v) {
        // Both inputs are read before the switch, so every click, including back, refreshes money1
        // and cardtype.
        money1=deposit_nowmoney.getText().toString().trim();
        cardtype=deposit_cardtype.getText().toString().trim();
        switch (v.getId ()){
            case R.id.back_bt:
                finish();
                break;
            case R.id.deposit_cardtype:
                menuWindow.showAtLocation (findViewById (R.id.deposite_ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.deposit_ok:
                // Each failed check shows exactly one message and sends nothing; the request goes
                // out only when all four checks pass.
                if(cardtype.length ()>0){
                    cardid= menuWindow.getCardid ();
                    // An empty or non-number amount is refused as more than the balance.
                    if(Double.valueOf (money)>0){
                        // The difference must not be negative. With a balance of 100, a
                        // request of 100 gives 0 and passes, while 101 shows the
                        // insufficient-balance message.
                        if(money1.length ()>0 && (Double.valueOf (money)-parseAmount (money1))>=0){
                            if(cardid.length ()>0){
                                capitalDeatilsModel=new CapitalDeatilsModel();
                                capitalDeatilsModel.setId("");
                                capitalDeatilsModel.setLogin_id(userid);
                                // The record carries an empty id, the user id, add_reduce "2", the
                                // typed amount string unchanged and the type 提现.
                                capitalDeatilsModel.setAdd_reduce("2");
                                capitalDeatilsModel.setCapital_num(money1);
                                capitalDeatilsModel.setCapital_type("提现");
                                // capitalDeatilsModel must be set before this call, since the
                                // request sends that field rather than taking the values as
                                // arguments.
                                AddCapitalDetailsMessage();
                            }
                            else{
                                Util.t("请选择提现银行卡!!!");
                            }

                            }
                        else{
                            Util.t ("提现余额不足!!!!");
                        }
                        }
                    else{
                                Util.t ("请查看您的现金余额");
                            }
                    }else{
                    Util.t("请选择提现银行卡!!!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the record through HttpManager1 with a ProgressSubscriber bound to this activity; code
     * 0 shows the success message and closes the screen, while any other code keeps it open for
     * another try.
     */
    private void AddCapitalDetailsMessage(){
        subscriberOnnextListener = new SubscriberOnnextListener() {

            @Override
            public void onNext(Object o) {
                checkModel = (CheckModel) o;
                if (checkModel.getCode () == 0){
                    Util.t("预约成功，请耐心等待！！");
                    WithdrawDepositActivity.this.finish();
                }else {
                    Util.t("预约失败，请重新预约！！");
                }
            }
        };

        HttpManager1.getInstance().
                AddCapitalDetailsMessage(new ProgressSubscriber(subscriberOnnextListener,WithdrawDepositActivity.this),capitalDeatilsModel);
    }

    /**
     * Returns NaN instead of throwing for text that isn't a number, so onClick needs no try block
     * around the amount check.
     */
    private double parseAmount(String s){
        try {
            return Double.parseDouble (s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
