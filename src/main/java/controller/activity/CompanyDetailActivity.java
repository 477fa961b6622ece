/*
 * Shows one company's profile, taken from the list of companies for the city stored in
 * preferences, and links to its introduction, certificate and registration screens. onCreate reads
 * the city and the "companyid" extra, binds the views in initView and sends one request through
 * GetCompanyListMessage. The response fills the text fields from the matching company and loads up
 * to three certificate images. Taps are routed through the activity's own onClick, which forwards
 * the same id to each sub-screen.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.CompanyPackageModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompanyDetailActivity extends BaseActivity  implements View.OnClickListener {
    String id;
    private LinearLayout back_bt;

    private TextView company_detail_name;
    private TextView company_detail_love;
    private TextView company_detail_foreman;
    private TextView company_detail_jianli;
    private TextView company_detail_design;
    private LinearLayout company_detail_go;
    private TextView company_detail_address;
    private LinearLayout company_detail_contentgo;
    private TextView company_detail_content;
    private LinearLayout company_detail_picgo;
    private ImageView company_detail_pic1;
    private ImageView company_detail_pic2;
    private ImageView company_detail_pic3;
    private LinearLayout company_detail_messagego;
    private TextView company_detail_time;
    private TextView company_detail_money;
    private TextView company_detail_load;
    private LinearLayout company_detail_piclayout;

    /**
     * Certificate URLs of the shown company, filled from the single response requested in
     * onCreate; it is only appended to.
     */
    private List<String> imgurlBeen;
    private ImageLoader loader;

    Intent intent;
    private SubscriberOnnextListener subscriberOnnextListener;

    CompanyPackageModel companyPackageModel;
    /**
     * City name read in onCreate; "" when none is stored, and sent as the request's only
     * parameter.
     */
    String area = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because Android throws once content has
        // been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // On API 21 and later the layout runs under transparent status and navigation bars; the
        // bar-background flag lets the colours set below take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);

            window.setNavigationBarColor(Color.TRANSPARENT);

        }
        setContentView(R.layout.activity_company_de);
        // Mode 0 is MODE_PRIVATE. The "cityname" key in the "city" file gives the city whose
        // companies are requested.
        SharedPreferences preferences = getSharedPreferences("city", 0);
        area = preferences.getString("cityname", "");
        intent = this.getIntent();
        // Null when the caller passed no "companyid". It picks the company shown and is forwarded
        // unchanged to the sub-screens.
        id = intent.getStringExtra("companyid");
        imgurlBeen = new ArrayList<>();
        loader = ImageLoader.getInstance();
        initView();

        // The views must be bound first, because the response handler writes into them.
        GetCompanyListMessage();
    }

   /**
    * Binds every view once. The activity handles all clicks, so a new button also needs a case in
    * onClick.
    */
   public void initView(){
       back_bt = (LinearLayout) findViewById(R.id.back_bt);
       company_detail_name = (TextView) findViewById(R.id.company_detail_name);
       company_detail_love = (TextView) findViewById(R.id.company_detail_love);
       company_detail_foreman = (TextView) findViewById(R.id.company_detail_foreman);
       company_detail_jianli = (TextView) findViewById(R.id.company_detail_jianli);
       company_detail_design = (TextView) findViewById(R.id.company_detail_design);
       company_detail_go = (LinearLayout) findViewById(R.id.company_detail_go);
       company_detail_address = (TextView) findViewById(R.id.company_detail_address);
       company_detail_contentgo = (LinearLayout) findViewById(R.id.company_detail_contentgo);
       company_detail_content = (TextView) findViewById(R.id.company_detail_content);
       company_detail_picgo = (LinearLayout) findViewById(R.id.company_detail_picgo);
       company_detail_pic1 = (ImageView) findViewById(R.id.company_detail_pic1);
       company_detail_pic2 = (ImageView) findViewById(R.id.company_detail_pic2);
       company_detail_pic3 = (ImageView) findViewById(R.id.company_detail_pic3);
       company_detail_messagego = (LinearLayout)findViewById(R.id.company_detail_messagego);
       company_detail_time = (TextView) findViewById(R.id.company_detail_time);
       company_detail_money = (TextView) findViewById(R.id.company_detail_money);
       company_detail_load = (TextView) findViewById(R.id.company_detail_load);
       company_detail_piclayout = (LinearLayout) findViewById(R.id.company_detail_piclayout);

       //点击事件
       back_bt.setOnClickListener(CompanyDetailActivity.this);
      company_detail_go.setOnClickListener(CompanyDetailActivity.this);
       company_detail_contentgo.setOnClickListener(CompanyDetailActivity.this);
       company_detail_picgo.setOnClickListener(CompanyDetailActivity.this);
       company_detail_messagego.setOnClickListener(CompanyDetailActivity.this);
   }

    @Override
    public void onClick(View v) {
        // Each link passes the company id as "id"; it is null if this screen was opened without
        // one.
        switch (v.getId()) {

            case R.id.company_detail_contentgo:
                Intent intent = new Intent(CompanyDetailActivity.this, CompanyInformationActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.company_detail_picgo:
                Intent intent1 = new Intent(CompanyDetailActivity.this, CertificateActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
            case R.id.company_detail_messagego:
                Intent intent2 = new Intent(CompanyDetailActivity.this, CompanyRegistActivity.class);
                intent2.putExtra("id", id);
                startActivity(intent2);
                break;
            case R.id.back_bt:
                this.finish();
                break;
            default:
                break;

        }
    }
    private void GetCompanyListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                companyPackageModel = (CompanyPackageModel) o;
                if (companyPackageModel.getCode() == 0) {
                    // The list holds the city's companies; the one that was opened is moved first.
                    for (int i = 0; i < companyPackageModel.getCompany_list().size(); i++) {
                        // The loop continues after a match, so with duplicates the last match ends
                        // up first; with no match, or a null id, the order is untouched. For
                        // example, A,B,C with the id matching C becomes C,B,A.
                        if (companyPackageModel.getCompany_list().get(i).getCompany_no().equals(id)) Collections.swap(companyPackageModel.getCompany_list(), 0, i);
                    }

                    // With an empty company list the loop does nothing, and the first get(0) below
                    // throws IndexOutOfBoundsException.
                    ChangeString changeString = new ChangeString();
                    // get(0) is the opened company (or the city's first one).
                    company_detail_name.setText(changeString.changedata(companyPackageModel.getCompany_list().get(0).getCompany_name()));

                    company_detail_love.setText(changeString.changedata(Double.valueOf(companyPackageModel.getCompany_list().get(0).getCompany_score())));
                    company_detail_foreman.setText(changeString.changedata(Integer.valueOf(companyPackageModel.getCompany_list().get(0).getForeman_number())));
                    company_detail_jianli.setText(changeString.changedata(Integer.valueOf(companyPackageModel.getCompany_list().get(0).getDesigner_number())));
                    company_detail_design.setText(changeString.changedata(Integer.valueOf(companyPackageModel.getCompany_list().get(0).getOverseer_number())));

                    company_detail_address.setText(changeString.changedata(companyPackageModel.getCompany_list().get(0).getAddress()));
                    company_detail_content.setText(changeString.changedata(companyPackageModel.getCompany_list().get(0).getIntroduce()));
                    company_detail_time.setText("成立日期:" + changeString.changedata(companyPackageModel.getCompany_list().get(0).getCreate_time()));
                    company_detail_money.setText("注册资金: " + changeString.changedata(companyPackageModel.getCompany_list().get(0).getCapital()));
                    company_detail_load.setText("登记机关：" + changeString.changedata(companyPackageModel.getCompany_list().get(0).getRegister_name()));
                    // The certificate field holds comma-separated image URLs.
                    String certificate_img = changeString.changedata(companyPackageModel.getCompany_list().get(0).getCertificate_img());
                    if (certificate_img.length() > 0) {
                        String[] certificate_imgs = certificate_img.split(",");
                        // Needed because split drops trailing empty strings: "," gives an empty
                        // array, while "a,b," gives two entries.
                        if (certificate_imgs.length > 0) {
                            for (String i : certificate_imgs) {
                                imgurlBeen.add(i);
                            }
                            // Images fill the three slots in order and any extra URLs are ignored.
                            // "a,b,c,d" loads a, b and c, while "a" leaves the second and third
                            // slots unchanged.
                            if (imgurlBeen.size() == 1) {
                                // DiskCacheStrategy.NONE makes Glide skip its disk cache for these
                                // images, so each load fetches again unless the memory cache holds
                                // the image.
                                Glide.with(mContext).load(imgurlBeen.get(0)).diskCacheStrategy(DiskCacheStrategy.NONE).into(company_detail_pic1);
                            } else
                            if (imgurlBeen.size() == 2) {
                                Glide.with(mContext).load(imgurlBeen.get(0)).diskCacheStrategy(DiskCacheStrategy.NONE).into(company_detail_pic1);
                                Glide.with(mContext).load(imgurlBeen.get(1)).diskCacheStrategy(DiskCacheStrategy.NONE).into(company_detail_pic2);
                            } else {
                                Glide.with(mContext).load(imgurlBeen.get(0)).diskCacheStrategy(DiskCacheStrategy.NONE).into(company_detail_pic1);
                                Glide.with(mContext).load(imgurlBeen.get(1)).diskCacheStrategy(DiskCacheStrategy.NONE).into(company_detail_pic2);
                                Glide.with(mContext).load(imgurlBeen.get(2)).diskCacheStrategy(DiskCacheStrategy.NONE).into(company_detail_pic3);
                            }
                        }
                    }
                }else {
                    Util.t("暂无公司信息");
                }
            }
        };
        // The request carries only the stored city name; the company id picks the entry.
        HttpManager1.getInstance().GetCompanyListMessage(
                new ProgressSubscriber<Object>(subscriberOnnextListener, this),
                area+"");
    }

}
