/*
 * Loads the signed-in user's capital records once at creation and shows each as a one-line text
 * row in a plain list, with a no-data label when there is nothing to show. The user id comes from
 * shared preferences. The request runs through a ProgressSubscriber, whose listener builds the
 * rows and sets a fresh adapter.
 */
package controller.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import controller.http.HttpManager1;
import controller.newmodel.CapitalDeatilsModel;
import controller.newmodel.CapitalDetailListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

/**
 * 收支明细 of the wallet: one row per capital record (type, + or - and amount); add_reduce "2" is
 * money going out, as WithdrawDepositActivity records a withdrawal.
 */
public class MoneyDetailActivity extends BaseActivity {
    private ListView money_detail_list;
    private TextView title, money_detail_nodata;
    private SubscriberOnnextListener subscriberOnnextListener;
    String userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; requesting it after
        // content is set throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_money_detail);
        // An absent userid is read as "", which is still sent with the request.
        userid = new MyApplication().getMotherSharedPreferences(this).getString("userid", "");
        title = (TextView) findViewById(R.id.title);
        title.setText("收支明细");
        money_detail_list = (ListView) findViewById(R.id.money_detail_list);
        money_detail_nodata = (TextView) findViewById(R.id.money_detail_nodata);
        ((LinearLayout) findViewById(R.id.back_bt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GetCapitalDetailsListMessage();
    }

    private void GetCapitalDetailsListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CapitalDetailListModel model = (CapitalDetailListModel) o;
                List<String> rows = new ArrayList<>();
                // Any non-zero code leaves rows empty, so the no-data label shows and the list is
                // cleared, the same as for an empty record list.
                if (model.getCode() == 0) {
                    for (CapitalDeatilsModel bean : model.getCapital_list()) {
                        // Only add_reduce "2" gives a minus sign; any other value, null included,
                        // gives plus. For type A, add_reduce "2" and capital_num 50 the row reads
                        // "A    -50".
                        rows.add(bean.getCapital_type() + "    " + ("2".equals(bean.getAdd_reduce()) ? "-" : "+") + bean.getCapital_num());
                    }
                }
                money_detail_nodata.setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
                money_detail_list.setAdapter(new ArrayAdapter<>(MoneyDetailActivity.this, android.R.layout.simple_list_item_1, rows));
            }
        };
        // One page of up to 100 records.
        HttpManager1.getInstance().GetCapitalDetailsListMessage(new ProgressSubscriber(subscriberOnnextListener, this), "1", userid, "100");
    }
}
