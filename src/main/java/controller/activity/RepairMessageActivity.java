/*
 * Collects a repair request (name, phone, community, floor area, budget, a region picked from
 * linked wheels and a company picked from a drop-down) and passes the values to
 * OlderChangeActivity. onCreate reads the user id from shared preferences, wires the views and
 * starts an asynchronous request for the company list. When that reply arrives, the drop-down
 * popup is built; until then, tapping the company field does nothing. The region dialog parses a
 * bundled JSON asset into province, city and area tables that feed three linked wheels. Choosing a
 * company stores its number in companyNo, which the submit button sends on with the form values.
 */
package controller.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.OnWheelChangedListener;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.WheelView;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.adapters.ArrayWheelAdapter;

import controller.http.HttpManager1;
import controller.newmodel.CompanyDropDownListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.view.SpinerPopWindow;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity handles clicks for the submit, back, region and company views itself, and is the
 * gesture listener that detector reports to.
 */
public class RepairMessageActivity extends BaseActivity implements View.OnClickListener,GestureDetector.OnGestureListener{
    MyApplication application;
    SharedPreferences sharedPreferences;
    Intent intent;
    /**
     * Stays empty when no "userid" preference has been saved.
     */
    String userid="";
    SubscriberOnnextListener subscriberOnnextListener;
    EditText house_message_name,house_message_phone,house_message_town,house_message_area,house_message_money;
    TextView house_message_provice;

    String name="";
    String phone="";
    String town="";
    String area="";
    String provice="";
    String money="";
    View view;
    private LinearLayout back_bt;
    private TypeDialog typeDialog;
    TextView house_message_content,title1;
    TextView house_message_title;
    /**
     * Changed by onScroll in steps of 5 and kept between 10 and 60; it starts at 30.
     */
    private float fontSize =30;
    GestureDetector detector;
    TextView house_message_tijieo;

    String city="";
    private TextView house_message_city;
    private SpinerPopWindow<CompanyDropDownListModel.CompanyListBean>mSpinerPopWindow;
    CompanyDropDownListModel companyDropDownListModel;
    private List<CompanyDropDownListModel.CompanyListBean>companyListBeen;
    /**
     * Number of the company from the last drop-down choice; it stays empty if the user never picks
     * one, and it is still put into the intent on submit.
     */
    private String companyNo="";


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 21, the window draws edge to edge with transparent status and navigation bars,
        // so the layout extends behind both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_repair_message);
        StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT,true);
        // A fresh MyApplication instance is used only to reach getMotherSharedPreferences with
        // this activity as the context.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        intent = getIntent();
        companyListBeen = new ArrayList<>();
        userid = sharedPreferences.getString("userid","");
        detector = new GestureDetector(this, this);
        // The dialog object exists from here on, but its wheels and tables are built in its own
        // onCreate, the first time it is shown.
        typeDialog = new TypeDialog(RepairMessageActivity.this, R.style.typeDialog);
        initView();


        // With a navigation bar present, the spacer view is set to the bar's height on every
        // layout pass and made visible, so the bottom of the form is not drawn under the bar.
        if (Util.hasNavBar(this)){
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
                    params.height = Util.getBottomStatusHeight(RepairMessageActivity.this);
                    view.setLayoutParams(params);
                    view.setVisibility(View.VISIBLE);
                }
            });
        }

       // Runs after initView because the reply builds a popup anchored to house_message_city.
       GetDropDownListMessage();



    }
    public void initView(){
        house_message_tijieo=(TextView) findViewById(R.id.house_message_tijieo);
        back_bt=(LinearLayout) findViewById(R.id.back_bt);
        title1=(TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title1.setText("报修");
        view=findViewById(R.id.view);
        house_message_title=(TextView) findViewById(R.id.house_message_title);
        house_message_content=(TextView) findViewById(R.id.house_message_content);
        house_message_name=(EditText) findViewById(R.id.house_message_name);
        house_message_phone=(EditText) findViewById(R.id.house_message_phone);
        house_message_town=(EditText) findViewById(R.id.house_message_town);
        house_message_area=(EditText) findViewById(R.id.house_message_area);
        house_message_money=(EditText) findViewById(R.id.house_message_money);
        house_message_provice=(TextView) findViewById(R.id.house_message_provice);
        house_message_city=(TextView)findViewById(R.id.house_message_city);
        house_message_tijieo.setOnClickListener(this);
        back_bt.setOnClickListener(this);
        house_message_provice.setOnClickListener(this);
        house_message_city.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every field is read on any click, before the switch, so the submit branch sees the
        // current text; only the company field is trimmed.
        name=house_message_name.getText().toString();
        phone=house_message_phone.getText().toString();
        town=house_message_town.getText().toString();
        area=house_message_area.getText().toString();
        provice=house_message_provice.getText().toString();
        city=house_message_city.getText().toString().trim();
        money=house_message_money.getText().toString();
        switch (v.getId()){
            case R.id.house_message_tijieo:
                // Checks run in a fixed order, and only the first failure shows a message: name,
                // phone present, phone format, community, area, company/city, then budget.
                if (name.length()>0){
                    if (phone.length()>0){
                        if (isPhoneNumber(phone)){
                            if (town.length()>0){
                                if (area.length()>0){
                                    if (city.length()>0){
                                        if (money.length()>0){  //money
                                                Intent intent = new Intent(RepairMessageActivity.this,OlderChangeActivity.class);
                                                intent.putExtra("city",city);
                                                intent.putExtra("town",town);
                                                intent.putExtra("money",money);
                                                intent.putExtra("phone",phone);
                                                intent.putExtra("name",name);
                                                intent.putExtra("area",area);
                                                intent.putExtra("companyNo",companyNo);
                                            startActivity(intent);
                                            // Finishing here removes the form from the back stack,
                                            // so going back from the next screen does not return
                                            // to it.
                                            finish();
                                        }else {
                                            Util.t("请输入预算");
                                        }
                                    }else {
                                        Util.t("请输入城市");
                                    }

                                }else {
                                    Util.t("输入您的房屋的建筑面积");
                                }
                            }else {
                                Util.t("输入您所在的小区");
                            }
                        }else {
                            Util.t("请输入正确的手机号");
                        }
                    }else{
                        Util.t("输入您的手机号");
                    }
                }else {
                    Util.t("输入您的姓名或许称呼");
                }
                break;
            case R.id.house_message_provice:
                // Shows the region wheels; the confirm button writes the chosen text into
                // house_message_provice.
                typeDialog.show();
                break;
            case R.id.house_message_city:
                // the company list arrives asynchronously; nothing to show before it does
                if (mSpinerPopWindow == null) {
                    break;
                }
                // The popup takes the field's current on-screen width before it shows, and the
                // arrow turns upward; dismissListener turns it back down.
                mSpinerPopWindow.setWidth(house_message_city.getWidth());
                mSpinerPopWindow.showAsDropDown(house_message_city);
                setTextImage(R.mipmap.arrow_up);
                break;
            case R.id.back_bt:
                finish();
                break;
        }
    }
    private void GetDropDownListMessage(){
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // An empty reply is ignored, so no popup is built and the company field stays
                // inert.
                if (o.toString().length()==0)return;
                companyDropDownListModel = (CompanyDropDownListModel) o;
                // Only code 0 builds the popup; companyListBeen is replaced by the reply's list,
                // and both the popup and itemClickListener read from that list.
                if (companyDropDownListModel.getCode()==0){
                    companyListBeen.clear();
                    companyListBeen = companyDropDownListModel.getCompany_list();
                    // Each successful reply builds a new popup around the new list.
                    mSpinerPopWindow = new SpinerPopWindow<>(RepairMessageActivity.this,companyListBeen, itemClickListener);
                    mSpinerPopWindow.setOnDismissListener(dismissListener);
                }
            }
        };
        // ProgressSubscriber wraps the listener, with this activity as its context.
        HttpManager1.getInstance().GetDropDownListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener,this));
    }



    private PopupWindow.OnDismissListener dismissListener=new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.down2);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            // The position indexes companyListBeen, the same list the popup was built from, so the
            // area name shown and the companyNo stored come from one entry.
            mSpinerPopWindow.dismiss();
            house_message_city.setText(companyListBeen.get(position).getArea_name());
            companyNo = companyListBeen.get(position).getCompany_no();

        }
    };

    /**
     * 改变下拉列表的icon
     * @param resId 图片id
     */
    private void setTextImage(int  resId) {
        Drawable drawable= getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing useful unless bounds are set, so the icon's minimum
        // size is applied first.
        drawable.setBounds(0, 0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        house_message_city.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // A non-negative distanceY lowers the size and a negative one raises it; from 30, two
        // downward-counted scrolls give 25 then 20, and at 10 or 60 further scrolls change
        // nothing.
        if (distanceY >= 0) {

            if (fontSize > 10){
                fontSize -= 5;
            }
        } else {
            if (fontSize < 60) {
                fontSize += 5;
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }
    /**
     * Three-level region picker: province, city and area wheels backed by tables parsed from
     * city.json, where moving an upper wheel rebuilds the wheels below it.
     */
    private class TypeDialog extends Dialog implements OnWheelChangedListener {

        private WheelView provinceView;
        private WheelView cityView;
        private WheelView areaView;

        private Button confirm;

        private Map<String, String[]> citiesMap;
        private Map<String, String[]> areasMap;
        private String[] provinceArray;

        public TypeDialog(Context context,int theme) {
            super(context,theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_city);

            provinceView = (WheelView) findViewById(R.id.province_view);
            cityView = (WheelView) findViewById(R.id.city_view);
            areaView = (WheelView) findViewById(R.id.area_view);
            confirm = (Button) findViewById(R.id.confirm);
            // initJson has to run first, because initViews builds adapters from provinceArray and
            // both maps.
            initJson();
            initViews();
        }

        private void initViews() {
            provinceView.setViewAdapter(new ArrayWheelAdapter<String>(RepairMessageActivity.this, provinceArray));
            // The city and area wheels start with the lists stored under a fixed key, while the
            // province wheel starts at index 0.
            cityView.setViewAdapter(new ArrayWheelAdapter<String>(RepairMessageActivity.this, citiesMap.get("北京")));
            areaView.setViewAdapter(new ArrayWheelAdapter<String>(RepairMessageActivity.this, areasMap.get("北京")));

            provinceView.setCurrentItem(0);
            cityView.setCurrentItem(0);
            areaView.setCurrentItem(0);
            provinceView.setVisibleItems(7);
            cityView.setVisibleItems(7);
            areaView.setVisibleItems(7);

            // Only the province and city wheels are watched, because no other wheel depends on the
            // area wheel.
            provinceView.addChangingListener(this);
            cityView.addChangingListener(this);

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pCurrent = provinceView.getCurrentItem();
                    String pName = provinceArray[pCurrent];
                    int cCurrent = cityView.getCurrentItem();
                    // Names are resolved in a chain: with province index 2 and city index 1, the
                    // city is citiesMap.get(provinceArray[2])[1], and its name then selects the
                    // area list.
                    String cName = citiesMap.get(pName)[cCurrent];
                    int aCurrent = areaView.getCurrentItem();
                    // The string is the province, "省", the city, "市" and the area, joined with no
                    // separators.
                    String cityname = (provinceArray[pCurrent] + "省" + cName + "市" + areasMap.get(cName)[aCurrent]);
                    house_message_provice.setText(cityname);
                    typeDialog.dismiss();
                }

            });
        }


        private void initJson() {
            InputStream input = null;
            citiesMap = new HashMap<String, String[]>();
            areasMap = new HashMap<String, String[]>();
            try {
                ByteArrayOutputStream sb = new ByteArrayOutputStream();
                input = getAssets().open("city.json");
                byte[] buf = new byte[1024];
                int len = -1;
                while ((len = input.read(buf)) != -1) {
                    // The asset is read in buffers of up to 1024 bytes and decoded as GBK once it is complete.
                    sb.write(buf, 0, len);
                }
                // Expected shape: an array of provinces, each with a "name" and a "city" array;
                // each city has a "name" and an "area" array of plain strings.
                JSONArray ja = new JSONArray(sb.toString("gbk"));
                provinceArray = new String[ja.length()];
                for (int i = 0; i < provinceArray.length; i++) {
                    JSONObject jsonProvince = ja.getJSONObject(i);
                    provinceArray[i] = jsonProvince.getString("name");
                    JSONArray jsonCities = jsonProvince.getJSONArray("city");
                    String[] citiesArr = new String[jsonCities.length()];
                    for (int j = 0; j < citiesArr.length; j++) {
                        JSONObject jsonCity = jsonCities.getJSONObject(j);
                        citiesArr[j] = jsonCity.getString("name");

                        JSONArray jsonAreas = jsonCity.getJSONArray("area");
                        String[] areaArr = new String[jsonAreas.length()];
                        for (int k = 0; k < jsonAreas.length(); k++) {
                            areaArr[k] = jsonAreas.getString(k);
                        }
                        // Area lists are keyed by city name alone, so a city name that appears
                        // under two provinces keeps only the list stored last.
                        areasMap.put(citiesArr[j], areaArr);
                    }
                    citiesMap.put(provinceArray[i], citiesArr);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Province changes rebuild the city wheel before the area wheel, because updateArea
            // reads the city wheel's index, which updateCity resets to 0.
            if (wheel == provinceView) {
                updateCity();
                updateArea();
            } else if (wheel == cityView) {
                updateArea();
            }
        }

        private void updateArea() {
            int cCurrent = cityView.getCurrentItem();
            int pCurrent = provinceView.getCurrentItem();
            String pName = provinceArray[pCurrent];
            String currentName = citiesMap.get(pName)[cCurrent];
            String[] areas = areasMap.get(currentName);
            areaView.setViewAdapter(new ArrayWheelAdapter<String>(RepairMessageActivity.this, areas));
            // Resetting to 0 keeps the index within the new, possibly shorter, area list.
            areaView.setCurrentItem(0);
        }

        private void updateCity() {
            int pCurrent = provinceView.getCurrentItem();
            String currentName = provinceArray[pCurrent];
            String[] cities = citiesMap.get(currentName);
            cityView.setViewAdapter(new ArrayWheelAdapter<String>(RepairMessageActivity.this, cities));
            // Resetting to 0 keeps the index valid for the new city list, and the following
            // updateArea relies on that.
            cityView.setCurrentItem(0);
        }



    }

}
