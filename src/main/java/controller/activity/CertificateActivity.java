/*
 * Shows one company's certificate images in a grid. onCreate reads the saved city name from the
 * "city" preferences and the company number from the "id" extra, finds the views, then requests
 * the city's company list. The response callback moves the matching company to index 0, splits its
 * certificate image string on commas into imgurlBeen, and hands that list to a CertificateAdapter.
 * Tapping a cell opens LookPictureActivity with that cell's URL. The callback needs the views
 * found in initView, so initView has to run before the request.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.CertificateAdapter;
import controller.http.HttpManager1;
import controller.model.CertificateModel;
import controller.newmodel.CompanyPackageModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CertificateActivity extends BaseActivity{

    private TextView title;
    private LinearLayout back_bt;
    private GridView certificate_content;
    private List<String> imgurlBeen;

    private CertificateAdapter adapter;

    Intent intent;
    String id = "";
    String imagepath = "";
    String area = "";

    private SubscriberOnnextListener subscriberOnnextListener;
    private CertificateModel certificateModel;
    CompanyPackageModel companyPackageModel;


    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to be called before setContentView; Android throws if content has
        // already been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 on, the translucent flags are cleared and layout-fullscreen flags are set,
        // so content draws behind the status and navigation bars, which are then painted
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_certificate);
        imgurlBeen = new ArrayList<>();
        SharedPreferences sp = getSharedPreferences("city",0);
        // With no saved city this is the empty string, which is sent unchanged as the area
        // parameter.
        area = sp.getString("cityname","");
        intent = getIntent();
        // If the extra is absent, id is null and equals(id) below never matches.
        id = intent.getStringExtra("id");
        initView();
        GetCompanyListMessage();
    }


    public void initView(){
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("企业证书");
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        certificate_content = (GridView) findViewById(R.id.certificate_content);

    }

    private void GetCompanyListMessage(){


        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                companyPackageModel = (CompanyPackageModel) o;
                // A code of 0 is the only success case; any other code shows a toast and leaves
                // the grid empty.
                if (companyPackageModel.getCode() == 0){
                    // The list holds the city's companies; the one that was opened is moved first.
                    for (int i = 0; i < companyPackageModel.getCompany_list().size(); i++) {
                        // Each match is swapped into slot 0, so the last match wins. Example:
                        // [A,B,C] with id matching C at i=2 becomes [C,B,A]. With no match, the
                        // list's first company is used. The list must not be empty, because get(0)
                        // follows.
                        if (companyPackageModel.getCompany_list().get(i).getCompany_no().equals(id)) Collections.swap(companyPackageModel.getCompany_list(), 0, i);
                    }
                    ChangeString changeString = new ChangeString();
                    String string = changeString.changedata(companyPackageModel.getCompany_list().get(0).getCertificate_img());
                    if (string.length()>0){
                        // split drops trailing empty pieces, so "a,b," gives two URLs and ","
                        // gives none; that is why the length check below is still needed after the
                        // non-empty check.
                        String[] imgurls = string.split(",");
                        if (imgurls.length>0){
                            for (String imgurl : imgurls){
                                imgurlBeen.add(imgurl);
                            }
                            adapter = new CertificateAdapter(CertificateActivity.this,imgurlBeen);
                            certificate_content.setAdapter(adapter);
                            Util.setGridViewHeightBasedOnChildrens(certificate_content);
                            certificate_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(CertificateActivity.this,LookPictureActivity.class);
                                    intent.putExtra("imageurl",imgurlBeen.get(position));
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }else {
                    Util.t("暂无公司信息");
                }


            }
        };
        // ProgressSubscriber wraps the listener with this activity as its context; onNext runs
        // once the company list arrives for area.
        HttpManager1.getInstance().GetCompanyListMessage(new ProgressSubscriber(
                subscriberOnnextListener,this),area);
    }

}
