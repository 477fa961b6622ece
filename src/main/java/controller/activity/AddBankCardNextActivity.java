/*
 * Runs the middle step of adding a bank card, where the phone number and a card type from a popup
 * list are collected. Bank name, card number and holder name arrive as intent extras from
 * AddBankCardActivity. The popup works as in the first step: tapping the label shows the list,
 * picking an item writes its text into the label, and dismissing it resets the arrow icon. Next
 * requires the agreement checkbox and a phone number, then forwards all five values to
 * AddBankCardFinishActivity.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.view.BankPopWindow;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardNextActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private TextView title, add_banktype, bankcard_userservice;
    private LinearLayout  right, right2;
    private EditText add_phone;
    private Button add_next;
    MyApplication application;
    SharedPreferences sharedPreferences;
    Intent intent;
    /**
     * Bank name and number are filled from extras in onCreate; phone is refreshed from its view on
     * every click.
     */
    String bankcardnumber = "",bankcardname = "",
            name,phone = "";
    private BankPopWindow<String> bankPopWindow;
    private List<String> cardtype = new ArrayList<String>();
    String userid = "";
    String type = "";
    CheckBox checkBox;

    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        //5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_add_bank_card_next);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application = new MyApplication();
        sharedPreferences =application.getMotherSharedPreferences(this);
        intent = getIntent();
        userid = sharedPreferences.getString("userid","");
        bankcardname = intent.getStringExtra("bankcardname");
        bankcardnumber = intent.getStringExtra("bankcardnumber");
        // The holder name arrives under the key holdcardname and is kept in name, then forwarded
        // under the same key.
        name = intent.getStringExtra("holdcardname");
        //创建一个字符串数组,取出银行卡类型
        String namearray[]  = getResources().getStringArray(R.array.banktype);
        // Entries are copied in resource order, so popup positions match cardtype indices in
        // itemClickListener.
        for (int i=0;i<namearray.length;i++){
            cardtype.add(namearray[i]);
        }
        //pop弹出窗口
        bankPopWindow = new BankPopWindow<String>(this,cardtype, itemClickListener);
        // itemClickListener and dismissListener are field initializers, which run before onCreate,
        // so both are non-null here.
        bankPopWindow.setOnDismissListener(dismissListener);
        initView();
    }
    public void initView(){
        back = (LinearLayout)findViewById(R.id.second_back);
        title = (TextView)findViewById(R.id.second_title);
        right = (LinearLayout)findViewById(R.id.second_right1);
        right.setVisibility(View.INVISIBLE);
        right2 = (LinearLayout)findViewById(R.id.second_right2);
        right2.setVisibility(View.INVISIBLE);
        add_banktype = (TextView)findViewById(R.id.add_banktype);
        title.setText("添加银行卡");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_phone = (EditText)findViewById(R.id.add_phone);
        add_next = (Button)findViewById(R.id.add_next);
        checkBox = (CheckBox)findViewById(R.id.checkBox);
        bankcard_userservice =(TextView)findViewById(R.id.bankcard_userservice);
        add_next.setOnClickListener(this);
        add_banktype.setOnClickListener(this);
        bankcard_userservice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        phone = add_phone.getText().toString().trim();
        // Unlike phone, the type text is taken as shown, without trimming, and is forwarded
        // unchanged as cardtype.
        type = add_banktype.getText().toString().toString();
        switch (v.getId()) {
            case R.id.add_banktype:
                bankPopWindow.setWidth(add_banktype.getWidth());
                bankPopWindow.showAsDropDown(add_banktype);
                setTextImage(R.mipmap.color_up);
                break;
            case R.id.add_next:
                // The checkbox is checked first, so an unchecked box always shows the agreement
                // message. A checked box with an empty phone does nothing and shows no message. On
                // success the five extras use the keys AddBankCardFinishActivity reads, and
                // finishing keeps back navigation from returning to this step.
                if (checkBox.isChecked()){
                    if (phone.length()>0){
                        Intent intent = new Intent(AddBankCardNextActivity.this,AddBankCardFinishActivity.class);
                        intent.putExtra("bankcardname",bankcardname);
                        intent.putExtra("bankcardnumber",bankcardnumber);
                        intent.putExtra("holdcardname",name);
                        intent.putExtra("phone",phone);
                        intent.putExtra("cardtype",type);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    Util.t("请先阅读用户协议，并同意！！！");
                }
                break;
        }
    }

    //pop消失时
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.down2);
        }
    };
    //给卡类型文本设置右侧图标
    private void setTextImage(int resId) {
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size before it is attached.
        Drawable drawable = getResources().getDrawable(resId);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        add_banktype.setCompoundDrawables(null, null, drawable, null);
    }
    //添加pop条目的点击监听器
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissing triggers dismissListener, which puts the down arrow back before the
            // chosen type is written.
            bankPopWindow.dismiss();
            //把点击的文本设置给TextView显示
            add_banktype.setText(cardtype.get(position));
        }
    };

}
