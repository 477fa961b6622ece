/*
 * Shows one company's introduction, business hours and operating scope under a title bar with a
 * back button. onCreate sets up a transparent status bar, reads the saved city name and the "id"
 * extra, and then calls initView before GetCompanyListMessage, because the response callback
 * writes into the text views that initView looks up. GetCompanyListMessage asks HttpManager1 for
 * the company list of that city, and when the answer arrives it fills the three views from a
 * single entry of that list.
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

public class CompanyInformationActivity extends BaseActivity
{
    private TextView company_info_content;
    private TextView company_info_detail;
    private TextView company_info_area;
    
    private LinearLayout back;
    private TextView title;
    CompanyPackageModel companyPackageModel;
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
        setContentView(R.layout.activity_company_information);
        StatusBarCompat.setStatusBarColor (CompanyInformationActivity.this,0,true);
        
        SharedPreferences sharedPreferences2 = getSharedPreferences("city", Context.MODE_PRIVATE);
        area = sharedPreferences2.getString("cityname","");
        
        intent = getIntent();
        // Null when the starter sent no "id" extra; it picks the company shown.
        id = intent.getStringExtra("id");
        initView();
        GetCompanyListMessage();
    }
    
    public void initView(){
    back = (LinearLayout)findViewById(R.id.back_bt);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title view is resolved through the R class of the com.github.jdsjlzx library, so its
        // id comes from that library's resources.
        title = (TextView)findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("公司简介");
    
    company_info_content = (TextView)findViewById(R.id.company_info_content);
    company_info_detail = (TextView)findViewById(R.id.company_info_detail);
    company_info_area = (TextView)findViewById(R.id.company_info_area);
    }
    private void GetCompanyListMessage(){
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                companyPackageModel = (CompanyPackageModel) o;
                // Code 0 marks success; only one entry of company_list is shown.
                if (companyPackageModel.getCode() == 0){
                    // The list holds the city's companies; the one that was opened is moved first.
                    for (int i = 0; i < companyPackageModel.getCompany_list().size(); i++) {
                        // Every match is swapped into index 0, so if several entries match, the
                        // last one wins. For example, [A, B, C] with id matching C at i=2 becomes
                        // [C, B, A]. If nothing matches, which includes a null id since
                        // equals(null) is false, entry 0 keeps the server's order.
                        if (companyPackageModel.getCompany_list().get(i).getCompany_no().equals(id)) Collections.swap(companyPackageModel.getCompany_list(), 0, i);
                    }
                    // Each raw field goes through ChangeString.changedata before it is shown.
                    company_info_content.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getIntroduce()));
                    company_info_detail.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getShop_hours()));
                    company_info_area.setText(new ChangeString().changedata(companyPackageModel.getCompany_list().get(0).getScope_operation()));
                }else {
                    // For any nonzero code the three text views keep whatever the layout gave
                    // them.
                    Util.t("暂无公司信息");
                }
            }
        };
        HttpManager1.getInstance().GetCompanyListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this), area);
    }
}
