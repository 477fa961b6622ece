/*
 * Runs the first step of adding a bank card, where the user types the cardholder's name and the
 * card number and the bank name is filled in. The bank name is filled automatically from the card
 * number as the user types, or picked from a popup list built from the bankname string array.
 * Tapping next checks the inputs in a fixed order and passes the three values as intent extras to
 * AddBankCardNextActivity. That screen forwards them, with the phone and card type, to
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.model.CardTypeModel;
import controller.util.BankInfo;
import controller.view.BankPopWindow;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    MyApplication application;
    SharedPreferences sharedPreferences;
    private TextView title;
    private LinearLayout right, right2;
    private TextView add_bankname;
    private EditText add_name, add_cardnumber;
    private Button add_next;
    private BankPopWindow<String> bankPopWindow;
    // 创建一个List对象
    private List<String> items;
    //创建一个整形变量，用于记录当前被选中的Item
    private int currentSlectedItem;
    /**
     * A card number passes only if it is exactly 19 digits or exactly 16 digits, since both
     * patterns are anchored at both ends; see initmatches.
     */
    String reg = "^\\d{19}$";
    String reg1 = "^\\d{16}$";
    String name, number;
    String type;

    /**
     * Holds the trimmed bank-name label as read on each click; it is empty when neither detection
     * nor the popup has filled the label.
     */
    String cardname = "";
    CardTypeModel cardTypeModel;
    //创建一个银行名称的集合
    private List<String> bankname = new ArrayList<String>();

    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView below, or Android throws; the Lollipop
        // block then clears the translucent flags and lays content out behind transparent status
        // and navigation bars.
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
        setContentView(R.layout.activity_add_bank_card);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);

        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);

        //创建一个字符串数组,取出银行名称
        String namearray[] = getResources().getStringArray(R.array.bankname);
        // Entries are copied in resource order, so a popup position picks the same string from
        // bankname in itemClickListener.
        for (int i = 0; i < namearray.length; i++) {
            bankname.add(namearray[i]);
        }
        //pop弹出窗口
        bankPopWindow = new BankPopWindow<String>(this, bankname, itemClickListener);
        // itemClickListener and dismissListener are field initializers, which run before onCreate,
        // so both are non-null when passed here.
        bankPopWindow.setOnDismissListener(dismissListener);
        initView();
    }

    public void initView() {
        back = (LinearLayout) findViewById(R.id.second_back);
        title = (TextView) findViewById(R.id.second_title);
        right = (LinearLayout) findViewById(R.id.second_right1);
        right.setVisibility(View.INVISIBLE);
        right2 = (LinearLayout) findViewById(R.id.second_right2);
        right2.setVisibility(View.INVISIBLE);
        title.setText("添加银行卡");
        add_bankname = (TextView) findViewById(R.id.add_bankname);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_name = (EditText) findViewById(R.id.add_name);
        add_cardnumber = (EditText) findViewById(R.id.add_cardnumber);
        add_next = (Button) findViewById(R.id.add_next);
        add_next.setOnClickListener(this);
        add_bankname.setOnClickListener(this);
        add_cardnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Detection runs only once the text has at least six characters; typing the sixth
                // digit passes the whole text as chars, from index 0, to BankInfo.getNameOfBank
                // and shows its result. Deleting back to five characters clears the label. Every
                // edit reruns this and overwrites any bank the user had picked from the popup.
                if (add_cardnumber.getText().toString().length() >= 6) {
                    String huoqucc = add_cardnumber.getText().toString();
                    String name = BankInfo.getNameOfBank(huoqucc.toCharArray(), 0);
                    add_bankname.setText(name);
                } else {
                    add_bankname.setText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // All three inputs are read and trimmed on every click, the dropdown tap included, so
        // validation always sees the current text.
        name = add_name.getText().toString().trim();
        number = add_cardnumber.getText().toString().trim();
        cardname = add_bankname.getText().toString().trim();
        switch (v.getId()) {
            case R.id.add_bankname:
                // Sizing the popup to the label lines the list up under it; the icon switches to
                // the up arrow until dismissListener restores the down arrow.
                bankPopWindow.setWidth(add_bankname.getWidth());
                bankPopWindow.showAsDropDown(add_bankname);
                setTextImage(R.mipmap.color_up);
                break;
            case R.id.add_next:
                // Checks run in the order holder name, card number present, card number format,
                // bank name present, and only the first failing check's message is shown. On
                // success the values go out under the keys holdcardname, bankcardnumber and
                // bankcardname, which AddBankCardNextActivity reads. Finishing here keeps back
                // navigation from returning to this step.
                if (name.length() > 0) {
                    if (number.length() > 0) {
                        if (initmatches(number)) {
                            if (cardname.length() > 0) {
                                Intent intent = new Intent(AddBankCardActivity.this, AddBankCardNextActivity.class);
                                intent.putExtra("holdcardname", name);
                                intent.putExtra("bankcardnumber", number);
                                intent.putExtra("bankcardname", cardname);
                                startActivity(intent);
                                finish();
                            } else {
                                Util.t("请检验您的开户行");
                            }
                        } else {
                            Util.t("请输入正确的银行卡号");
                        }
                    } else {
                        Util.t("请输入银行卡号");
                    }
                } else {
                    Util.t("请输入持卡人真实姓名");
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

    //给开户行文本设置右侧图标
    private void setTextImage(int resId) {
        // setCompoundDrawables draws with the drawable's current bounds, which start empty, so the
        // bounds are set to its minimum size first.
        Drawable drawable = getResources().getDrawable(resId);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        add_bankname.setCompoundDrawables(null, null, drawable, null);
    }

    //添加pop条目的点击监听器
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes bankname, the same list handed to the popup in onCreate, so the
            // shown text matches the tapped row.
            bankPopWindow.dismiss();
            //把点击的文本设置给TextView显示
            add_bankname.setText(bankname.get(position));
        }
    };

    /**
     * Returns true only for a string of exactly 19 or exactly 16 digits: a 16-digit number matches
     * reg1, while a 17-digit one or one with inner spaces matches neither. Outer spaces are
     * already removed by the trim in onClick.
     */
    public boolean initmatches(String cardstring) {
        boolean flag;
        if (cardstring.matches(reg)) {
            flag = true;
        } else if (cardstring.matches(reg1)) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }
}
