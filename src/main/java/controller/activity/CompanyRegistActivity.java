/*
 * Shows the business-registration details of one company, using ten text views under a title bar
 * with a back button. onCreate prepares the window, reads the saved city name and the "id" extra,
 * and then calls initView before GetCompanyListMessage, because the response callback writes into
 * the views that initView looks up. The request fetches the city's company list. On success, one
 * entry is moved to the front and each of its fields is copied into one view. The back button is
 * wired through this class's onClick rather than through an anonymous listener.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.CompanyPackageModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.Collections;

public class CompanyRegistActivity extends BaseActivity implements View.OnClickListener
{
    private LinearLayout back;
    private TextView title;
    CompanyPackageModel companyPackageModel;
    private TextView company_regist_name;
    private TextView company_regist_type;
    private TextView company_regist_address;
    private TextView company_regist_money;
    private TextView company_regist_date;
    private TextView company_regist_offer;
    private TextView company_regist_area;
    private TextView company_regist_yearcheck;
    private TextView company_regist_number;
    private TextView company_regist_person;
    
    Intent intent;
    String id = "";
    String area = "";
    private SubscriberOnnextListener subscriberOnnextListener;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
            // transparent status and navigation bar colours set below apply.
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Draw behind status bar
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_company_regist);
        SharedPreferences sharedPreferences2 = getSharedPreferences("city", Context.MODE_PRIVATE);
        // Defaults to an empty string when no city has been saved, and that default is still
        // passed as the area on the request.
        area = sharedPreferences2.getString("cityname","");
        //透明状态栏
        StatusBarCompat.setStatusBarColor (CompanyRegistActivity.this,0,true);
        intent = getIntent();
        // Null when the starter sent no "id" extra; it picks the company shown.
        id = intent.getStringExtra("id");
    
        initView();
        GetCompanyListMessage();
    }
    
    public void initView(){
        back = (LinearLayout)findViewById(R.id.back_bt);
        title = (TextView)findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("工商注册信息");
    
        company_regist_name = (TextView)findViewById(R.id.company_regist_name);
        company_regist_type = (TextView)findViewById(R.id.company_regist_type);
        company_regist_address = (TextView)findViewById(R.id.company_regist_address);
        company_regist_money = (TextView)findViewById(R.id.company_regist_money);
        company_regist_date = (TextView)findViewById(R.id.company_regist_date);
        company_regist_offer = (TextView)findViewById(R.id.company_regist_offer);
        company_regist_area = (TextView)findViewById(R.id.company_regist_area);
        company_regist_yearcheck = (TextView)findViewById(R.id.company_regist_yearcheck);
        company_regist_number = (TextView)findViewById(R.id.company_regist_number);
        company_regist_person = (TextView)findViewById(R.id.company_regist_person);
    
        // The activity itself is the listener, so any click on back reaches onClick, which then
        // dispatches on the view id.
        back.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Only back_bt is handled; any other id falls through the switch and does nothing.
        switch (v.getId())
        {
            case R.id.back_bt:
                finish();
                break;
        }
    }
    private void GetCompanyListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                companyPackageModel = (CompanyPackageModel) o;
                // Code 0 marks success; every field is taken from one entry of company_list.
                if (companyPackageModel.getCode() == 0){
                    // The list holds the city's companies; the one that was opened is moved first.
                    for (int i = 0; i < companyPackageModel.getCompany_list().size(); i++) {
                        // Each match is swapped to index 0, so with duplicate matches the last one
                        // ends up first. For example, [A, B, C] with C matching becomes [C, B, A].
                        // When no entry matches, or id is null, entry 0 stays the server's first
                        // company.
                        if (companyPackageModel.getCompany_list().get(i).getCompany_no().equals(id)) Collections.swap(companyPackageModel.getCompany_list(), 0, i);
                    }
                    company_regist_name.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getCompany_name()));
                    company_regist_type.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getCompany_type()));
                    company_regist_address.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getAddress()));
                    company_regist_money.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getCapital()));
                    // The text is built by concatenation as the changedata of getCompany_name,
                    // then "/", then the same value again, so a name N shows as "N/N".
                    company_regist_date.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getCompany_name())+"/"+new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getCompany_name()));
                    company_regist_offer.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getCreate_time()));
                    company_regist_area.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getScope_operation()));
                    company_regist_yearcheck.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getCustomer_service()));
                    company_regist_number.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getRegister_no()));
                    company_regist_person.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getLegal_person()));
                }else {
                    // For any nonzero code, all ten views keep their layout defaults.
                    Util.t("暂无公司信息");
                }
            }
        };
        // Same endpoint and city filter as CompanyInformationActivity, so both screens read the
        // same company.
        HttpManager1.getInstance().GetCompanyListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this), area);
    }
}
