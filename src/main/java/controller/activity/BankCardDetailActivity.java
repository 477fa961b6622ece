/*
 * Shows the details of one bank card. onCreate reads the user id and the card id passed under
 * "cardid", and initView binds the views. GetBankCardDetailsMessage then requests that card. On
 * code 0 it fills the bank name, masked card number and holder name from the first entry of the
 * response.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.http.HttpManager1;
import controller.newmodel.BankCardDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

/**
 * 银行卡详情
 */
public class BankCardDetailActivity extends BaseActivity {
    private LinearLayout back;
    private TextView title;
    private LinearLayout right1;
    private LinearLayout right2;
    private TextView carddetail_bankplace;
    private TextView carddetail_cardname;
    private TextView carddetail_cardnumber;
    private TextView carddetail_cardtype;
    private TextView carddetail_bankname;
    private ImageView carddetail_pic;

    MyApplication application;

    SharedPreferences sharedPreferences;
    private SubscriberOnnextListener subscriberOnnextListener;

    String userid="";
    String cardid="";

    ImageLoader loader;

    Intent intent;

    BankCardDetailModel bankCardDetailModel;
    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, and Android enforces this by throwing.
        // The Lollipop block then lets the content run under transparent system bars.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
        }
        setContentView(R.layout.activity_bank_card_detail);
        StatusBarCompat.setStatusBarColor(this,0,true);
        application = new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(BankCardDetailActivity.this);
        userid=sharedPreferences.getString("userid","");
        intent = getIntent();
        // The id comes from BankCardActivity's click handler and is passed unchanged to the
        // request. It is null when the activity is started without that extra.
        cardid=intent.getStringExtra("cardid");
        loader=ImageLoader.getInstance();
        initView();
        GetBankCardDetailsMessage();
    }

    public void initView()
    {
        back = (LinearLayout) findViewById(R.id.second_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.second_title);
        title.setText("我的银行卡");
        right1 = (LinearLayout) findViewById(R.id.second_right1);
        // Both right-hand header slots are hidden but keep their space in the layout.
        right1.setVisibility(View.INVISIBLE);
        right2 = (LinearLayout) findViewById(R.id.second_right2);
        right2.setVisibility(View.INVISIBLE);
        carddetail_bankplace = (TextView) findViewById(R.id.carddetail_bankplace);
        carddetail_cardname = (TextView) findViewById(R.id.carddetail_cardname);
        carddetail_cardnumber = (TextView) findViewById(R.id.carddetail_cardnumber);
        carddetail_cardtype = (TextView) findViewById(R.id.carddetail_cardtype);
        carddetail_bankname = (TextView) findViewById(R.id.carddetail_bankname);
        carddetail_pic = (ImageView) findViewById(R.id.carddetail_pic);
    }

    private void GetBankCardDetailsMessage()
    {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                bankCardDetailModel = (BankCardDetailModel) o;
                // A code other than 0 leaves the fields untouched.
                if(bankCardDetailModel.getCode()==0)
                {
                    // Only the first element of the details list is read, so a successful response
                    // must carry at least one entry. Each value passes through
                    // ChangeString.changedata before it is displayed.
                    carddetail_bankname.setText(new ChangeString().changedata(bankCardDetailModel.getBankCard_details().get(0).getBank_name()));
                    String cardno = new ChangeString().changedata(bankCardDetailModel.getBankCard_details().get(0).getCard_no());
                    String sumcard = "";
                    // 只显示卡号最后五位，其余用*代替
                    for(int i=0;i<cardno.length();i++)
                    {
                        // With five or fewer characters, length minus 5 is zero or negative, so no
                        // position is masked and the whole number is shown.
                        if(i<(cardno.length()-5))
                        {
                            sumcard=sumcard+"*";
                        }
                        else
                        {
                            // substring(i, i+1) copies one character, and one character is added
                            // per index, so the masked string's length always equals the input's.
                            sumcard=sumcard+cardno.substring(i,i+1);
                        }
                    }
                    carddetail_cardnumber.setText(sumcard);
                    carddetail_cardname.setText(new ChangeString().changedata(bankCardDetailModel.getBankCard_details().get(0).getReal_name()));
                    // This field shows the same bank name value as carddetail_bankname.
                    carddetail_bankplace.setText(new ChangeString().changedata(bankCardDetailModel.getBankCard_details().get(0).getBank_name()));
                }
            }
        };
        // The request is keyed on the card id alone.
        HttpManager1.getInstance().GetBankCardDetailsMessage(new ProgressSubscriber<>(subscriberOnnextListener, BankCardDetailActivity.this),cardid);
    }
}
