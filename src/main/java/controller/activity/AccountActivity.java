/*
 * Reads the user id from the "mother" preferences, then asks HttpManager1 for that user's
 * accounting list on every onResume. A code 0 answer has its entries' number fields summed into
 * the total line, and the same list goes to both the class list and the detail list. A non-empty
 * list also stores "isfirstopen" as "true" in those preferences.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import java.util.List;

import controller.adapter.AccountDetailAdapter;
import controller.adapter.AccountListAdapter;
import controller.http.HttpManager1;
import controller.newmodel.AccountLargeListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

/**
 * 账本: the user's spending by class (材料费, 家具费...) with the total; 记一笔 opens AccountWriteActivity.
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back_bt;
    private TextView title, account_add, account_total;
    private ListView account_list, account_detail_list;
    private SubscriberOnnextListener subscriberOnnextListener;
    SharedPreferences sharedPreferences;
    /**
     * Empty when no "userid" is stored; it is sent as it stands.
     */
    String userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_account);
        // The new MyApplication only supplies the method; the preferences come from this
        // activity's context.
        sharedPreferences = new MyApplication().getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        title = (TextView) findViewById(R.id.title);
        String title1 = getIntent().getStringExtra("title");
        // The "title" extra is optional; without it the title reads 账本.
        title.setText(title1 == null ? "账本" : title1);
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        account_add = (TextView) findViewById(R.id.account_add);
        account_total = (TextView) findViewById(R.id.account_total);
        account_list = (ListView) findViewById(R.id.account_list);
        account_detail_list = (ListView) findViewById(R.id.account_detail_list);
        back_bt.setOnClickListener(this);
        account_add.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, so an entry written in AccountWriteActivity shows at once.
        GetAccountingLargeListMessage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.account_add:
                startActivity(new Intent(this, AccountWriteActivity.class));
                break;
        }
    }

    private void GetAccountingLargeListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                AccountLargeListModel model = (AccountLargeListModel) o;
                // A non-zero code leaves the total and both lists as they were.
                if (model.getCode() != 0) return;
                List<AccountLargeListModel.AccountingListBean> list = model.getAccountingList();
                double total = 0;
                for (AccountLargeListModel.AccountingListBean bean : list) {
                    // Each number is a string: "120.5" and "79.5" give a total of 200.0.
                    total += Double.parseDouble(bean.getNumber());
                }
                // Two decimals, so a total of 200.0 shows as 200.00.
                account_total.setText("总支出：￥" + String.format("%.2f", total));
                account_list.setAdapter(new AccountListAdapter(AccountActivity.this, list));
                account_detail_list.setAdapter(new AccountDetailAdapter(AccountActivity.this, list));
                // From now on the 账本 entry of the 'me' tab opens this screen instead of the empty one.
                if (list.size() > 0) {
                    sharedPreferences.edit().putString("isfirstopen", "true").apply();
                }
            }
        };
        // The ProgressSubscriber wraps the listener and this screen; the listener's onNext
        // receives the AccountLargeListModel.
        HttpManager1.getInstance().GetAccountingLargeListMessage(new ProgressSubscriber(subscriberOnnextListener, this), userid);
    }
}
