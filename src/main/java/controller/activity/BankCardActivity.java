/*
 * Lists the stored user's bank cards and links to adding a card and to each card's details.
 * onCreate reads the user id, creates an empty list, calls initView to wire the header and add
 * button, and then has GetBankCardListMessage request the cards. A response with code 0 replaces
 * the list and installs a new BankCardAdapter. It also sets a click handler that opens
 * BankCardDetailActivity with the tapped card's id.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.BankCardAdapter;
import controller.http.HttpManager1;
import controller.newmodel.BankCardListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡
 */
public class BankCardActivity extends BaseActivity {
    private LinearLayout back;
    private TextView title;
    private LinearLayout right;
    private LinearLayout right2;
    private ListView bankcard_list;
    private LinearLayout bankcard_add;
    List<BankCardListModel.BankCardListBean> bankCardListBeen;
    BankCardListModel bankCardListModel;
    BankCardAdapter adapter;
    MyApplication application;

    SharedPreferences sharedPreferences;
    private SubscriberOnnextListener subscriberOnnextListener;

    String userid="";

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature comes before setContentView, as Android requires. On Lollipop and later,
        // both system bars become transparent and the content is drawn behind them.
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
        setContentView(R.layout.activity_bank_card);
        StatusBarCompat.setStatusBarColor(this,0,true);
        application = new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(BankCardActivity.this);
        userid=sharedPreferences.getString("userid","");

        // The empty list exists before the first response so that clear() in the response handler
        // has an object to act on.
        bankCardListBeen = new ArrayList<>();
        initView();
        GetBankCardListMessage();

    }

    public void initView()
    {
        back = (LinearLayout) findViewById(R.id.second_back);
        title = (TextView) findViewById(R.id.second_title);
        right = (LinearLayout) findViewById(R.id.second_right1);
        // Both right-hand header slots are set to INVISIBLE, which hides them but keeps their
        // space in the layout.
        right.setVisibility(View.INVISIBLE);
        right2 = (LinearLayout) findViewById(R.id.second_right2);
        right2.setVisibility(View.INVISIBLE);
        title.setText("我的银行卡");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bankcard_list = (ListView) findViewById(R.id.bankcard_list);
        bankcard_add = (LinearLayout) findViewById(R.id.bankcard_add);
        // Opening the add screen does not finish this activity, so pressing back returns here.
        bankcard_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankCardActivity.this,AddBankCardActivity.class);
                startActivity(intent);
            }
        });
    }

    private void GetBankCardListMessage()
    {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                bankCardListModel= (BankCardListModel) o;
                // A code other than 0 changes nothing, and the list view keeps no adapter.
                if(bankCardListModel.getCode()==0)
                {
                    // The old list is cleared, and then the field is pointed at the server's list,
                    // which the new adapter and the click handler both use.
                    bankCardListBeen.clear();
                    bankCardListBeen=bankCardListModel.getBankCard_list();
                    adapter = new BankCardAdapter(BankCardActivity.this,bankCardListBeen);
                    bankcard_list.setAdapter(adapter);
                    // This is called after setAdapter, so the helper works with the adapter just
                    // installed.
                    Util.setListViewHeightBasedOnChildren(bankcard_list);
                    bankcard_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(BankCardActivity.this,BankCardDetailActivity.class);
                            // The row position indexes the same list the adapter was built from.
                            // The id travels under "cardid", the key that BankCardDetailActivity
                            // reads.
                            intent.putExtra("cardid",bankCardListBeen.get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        // Besides the user id, the request sends the fixed strings "0" and "10".
        HttpManager1.getInstance().GetBankCardListMessage(new ProgressSubscriber<>(subscriberOnnextListener, BankCardActivity.this),"0" ,userid,"10");
    }
}
