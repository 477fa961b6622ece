/*
 * Lets a user book a designer: the screen shows the designer passed in through the Intent,
 * collects the customer's name, phone, community, area, city and house style, and posts an order
 * through HttpManager1. onCreate reads the user id and saved city from preferences, loads the
 * house-style list into a drop-down popup, reads the designer id, image, company number and fee
 * from the Intent, and then calls initview. initview binds the views and builds a timestamp order
 * number. onClick reads and checks the form, and the nested TypeDialog fills the city field from a
 * three-level wheel picker built from a JSON asset.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.OnWheelChangedListener;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.WheelView;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.adapters.ArrayWheelAdapter;

import controller.http.HttpManager1;
import controller.model.InsertDesignerOrderModel;
import controller.model.QueryTaModel;
import controller.newmodel.AddWaitModel;
import controller.newmodel.AddWaitOrderModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.view.HouseTypePopWindow;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindHeDesignActivity extends BaseActivity implements View.OnClickListener{
    LinearLayout back_bt;
    TextView title;
    EditText findhe_name, findhe_phone,findhe_remank,findhe_area,findhe_town;
    TextView findhe_city,findhe_money,findhe_style;
    LinearLayout findhe_go;
    CircleImageView findhe_userhead;
    private ImageLoader loader;
    Intent intent;
    /**
     * These fields hold the latest form values. onClick refreshes all of them from the views on
     * every click, before it branches.
     */
    String id="",designname="",designphone="",designarea="",designcity="",designrank="",designertown="";
    Button findhe_tijiao;
    private TypeDialog typeDialog;
    private SubscriberOnnextListener subscriberOnnextListener,subscriberOnnextListener1;
    AddWaitModel addWaitModel;
    String userid="";
    QueryTaModel queryTaModel;
    InsertDesignerOrderModel insertDesignerOrderModel;
    MyApplication application;
    SharedPreferences sharedPreferences;
    String headimage="";
    View view;
    String companyNo ="",money ="";
    AddWaitOrderModel addWaitOrderModel;
    /**
     * Built once in initview from the time the screen opened, so repeated submits from the same
     * screen send the same number.
     */
    String orderNo = "";

    /**
     * Puts the downward arrow back on the style field whenever the style popup closes, whether it
     * closed through a selection or some other way.
     */
    private PopupWindow.OnDismissListener dismissListener=new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.down2);
        }
    };

    private HouseTypePopWindow<String> housestyles;
    /**
     * The popup list is copied from tyles in the same order, so position indexes tyles directly.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            housestyles.dismiss();
            findhe_style.setText(tyles[position]);
        }
    };
    private String[] tyles;
    private List<String> styles = new ArrayList<>();
    String housetyle="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //状态栏和导航栏透明
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_find_he_design);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid","");
        // designcity is seeded from preferences here, but onClick overwrites it with the city
        // field's text before it is used.
        designcity = sharedPreferences.getString("cityname","");
        tyles = getResources().getStringArray(R.array.housestyle);
        for (String i :tyles){
            styles.add(i);
        }
        housestyles = new HouseTypePopWindow<>(this,styles, itemClickListener);
        housestyles.setOnDismissListener(dismissListener);
        // The extras are read before initview, which uses headimage and money and reads the
        // designname extra itself.
        intent = getIntent();
        id = intent.getStringExtra("designid");
        headimage = intent.getStringExtra("image");
        companyNo = intent.getStringExtra("companyNo");
        money = intent.getStringExtra("money");
        initview();

        // The window was set to draw behind the system bars, so on devices with a navigation bar
        // the spacer view is sized to that bar's height and shown. The listener stays attached and
        // reapplies the same height on every global layout pass.
        if (Util.hasNavBar(this)){
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    params.height = Util.getBottomStatusHeight(FindHeDesignActivity.this);
                    view.setLayoutParams(params);
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    public void initview() {
        back_bt = (LinearLayout)findViewById(R.id.back_bt);
        title = (TextView)findViewById(com.github.jdsjlzx.R.id.title);
        title.setText(intent.getStringExtra("designname"));
        loader = ImageLoader.getInstance();
        view = findViewById(R.id.view);
        findhe_tijiao = (Button)findViewById(R.id.findhe_tijiao);
        findhe_userhead = (CircleImageView)findViewById(R.id.findhe_userhead);
        findhe_money = (TextView)findViewById(R.id.findhe_money);
        findhe_name = (EditText)findViewById(R.id.findhe_name);
        findhe_phone = (EditText)findViewById(R.id.findhe_phone);
        findhe_city = (TextView)findViewById(R.id.findhe_city);
        findhe_go = (LinearLayout)findViewById(R.id.findhe_go);
        findhe_area = (EditText)findViewById(R.id.findhe_area);
        findhe_town = (EditText)findViewById(R.id.findhe_town);
        // The dialog is only constructed here. Its layout and JSON data load in its onCreate the
        // first time it is shown.
        typeDialog = new TypeDialog(this,R.style.typeDialog);
        findhe_remank = (EditText)findViewById(R.id.findhe_remank);
        loader.displayImage(headimage,findhe_userhead);
        findhe_money.setText("设计收费 : "+money+"/㎡");
        findhe_style = (TextView) findViewById(R.id.findhe_style);
        // The pattern gives a string like yyyyMMdd HH:mm:ss.SSS. Removing the space, both colons
        // and the dot leaves 17 digits, running from year to milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        orderNo = formatter.format(curDate);
        orderNo = orderNo.replace(" ","");
        orderNo = orderNo.replace(":","");
        orderNo = orderNo.replace(".","");
        findhe_tijiao.setOnClickListener(this);
        back_bt.setOnClickListener(this);
        findhe_go.setOnClickListener(this);
        findhe_style.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every field is read on every click, even for back or the style drop-down. City and style
        // are read from text views that the picker and the popup fill.
        designname = findhe_name.getText().toString().trim();
        designphone = findhe_phone.getText().toString().trim();
        designcity = findhe_city.getText().toString().trim();
        designrank = findhe_remank.getText().toString().trim();
        designarea = findhe_area.getText().toString().trim();
        designertown = findhe_town.getText().toString().trim();
        housetyle = findhe_style.getText().toString();
        switch (v.getId()){
            case R.id.findhe_tijiao:
                // Checks run in a fixed order and stop at the first failure with a toast: name,
                // phone present, phone format, area, then community. City and house style are not
                // checked here.
                if(designname.length()>0){
                    if(designphone.length()>0){
                        if(isPhoneNumber(designphone)){
                            if(designarea.length()>0){
                                if(designertown.length()>0){
                                        addWaitModel = new AddWaitModel();
                                        // substring(1) drops the first character of the 17-digit
                                        // timestamp, so a 16-digit order number is sent.
                                        addWaitModel.setOrderNo(orderNo.substring(1,orderNo.length()));
                                        addWaitModel.setUserID(userid);
                                        addWaitModel.setExecutorID(id);
                                        // The executor type is fixed to 3 and the package id to 0,
                                        // and the build number is sent empty.
                                        addWaitModel.setExecutorType("3");
                                        addWaitModel.setUserPhone(designphone);
                                        // The community name goes into the house name and the area
                                        // into the house area.
                                        addWaitModel.setHouseName(designertown);
                                        addWaitModel.setHouseAsrea(designarea);
                                        addWaitModel.setUserName(designname);
                                        addWaitModel.setCompanyNo(companyNo);
                                        addWaitModel.setHouseCity(designcity);
                                        addWaitModel.setBuildNumber("");
                                        addWaitModel.setPackageID("0");
                                        AddDesignerOrderMessage();
                                }else{
                                    Util.t("请输入您的房屋所在小区!!");
                                }
                            }else{
                                Util.t("请输入您的房屋面积!!");
                            }
                        }else{
                            Util.t("请输入正确的手机号");
                        }
                    }else{
                        Util.t("请输入您的手机号!!");
                    }
                }else{
                    Util.t("请输入您的姓名!!");
                }
                break;
            case R.id.findhe_go:
                typeDialog.show();
                break;
            case R.id.findhe_style:
                // The popup is made as wide as the style field so it drops down aligned under it.
                // The arrow points up until dismissListener puts it back.
                housestyles.setWidth(findhe_style.getWidth());
                housestyles.showAsDropDown(findhe_style);
                setTextImage(R.mipmap.color_up);
                break;
            case R.id.back_bt:
                finish();
                break;
        }
    }
    private void setTextImage(int resId) {
        // setCompoundDrawables draws with the bounds the drawable already has, so they are set to
        // its minimum size first or the icon may not appear.
        Drawable drawable= getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        findhe_style.setCompoundDrawables(null, null, drawable, null);
    }
    /**
     * Three linked wheels for province, city and district. Province names are the keys of
     * citiesMap and city names are the keys of areasMap. A district lookup therefore goes through
     * the city name alone, and a city name that appears again later in the JSON overwrites the
     * districts stored for the earlier one.
     */
    private class TypeDialog extends Dialog implements OnWheelChangedListener {
        private WheelView provinceView;
        private WheelView cityView;
        private WheelView areaView;
        private Button confirm;
        private String[] provinceArray;//省包含的所有数组
        private Map<String, String[]> citiesMap;//城市的map数据
        private Map<String, String[]> areasMap;//区的map数据
        public TypeDialog(Context context, int theme) {
            super(context, theme);
        }
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_city);
            provinceView = (WheelView) findViewById(R.id.province_view);
            cityView = (WheelView) findViewById(R.id.city_view);
            areaView = (WheelView) findViewById(R.id.area_view);
            confirm = (Button) findViewById(R.id.confirm);
            // initJson has to run before initViews, which reads provinceArray and both maps.
            initJson();
            initViews();
        }
        private void initViews() {
            provinceView.setViewAdapter(new ArrayWheelAdapter<>(FindHeDesignActivity.this,provinceArray));
            // The city and district wheels start with the lists stored under these fixed keys,
            // while the province wheel starts at index 0.
            cityView.setViewAdapter(new ArrayWheelAdapter<>(FindHeDesignActivity.this,citiesMap.get("北京")));
            areaView.setViewAdapter(new ArrayWheelAdapter<>(FindHeDesignActivity.this,areasMap.get("北京")));
            provinceView.setCurrentItem(0);
            cityView.setCurrentItem(0);
            areaView.setCurrentItem(0);
            provinceView.setVisibleItems(7);
            cityView.setVisibleItems(7);
            areaView.setVisibleItems(7);
            // Only the province and city wheels report changes. The district wheel's position is
            // only read when confirm is pressed.
            provinceView.addChangingListener(this);
            cityView.addChangingListener(this);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Names are resolved through the same chain the wheels use: province index to
                    // name, name to city array, city name to district array. Only the city name is
                    // written into the form.
                    int pCurrent = provinceView.getCurrentItem();
                    String provinceName = provinceArray[pCurrent];
                    int cCurrent = cityView.getCurrentItem();
                    String cityName = citiesMap.get(provinceName)[cCurrent];
                    int aCurrent = areaView.getCurrentItem();
                    String sss = provinceArray[pCurrent]+"省"+cityName+"市"+areasMap.get(cityName)[aCurrent];
                    findhe_city.setText(cityName);
                    typeDialog.dismiss();
                }
            });
        }
        private void initJson() {
            citiesMap = new HashMap<>();
            areasMap = new HashMap<>();
            InputStream is = null ;
            try{
                // The asset is read fully into memory in 1024-byte chunks and then decoded as GBK,
                // so the file must be stored in that encoding for the names to decode correctly.
                StringBuffer sb = new StringBuffer();
                is = getAssets().open("city.json");
                byte[] buf = new byte[1024];
                int len;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = is.read(buf))!= -1){
                    bos.write(buf,0,len);
                }
                sb.append(new String(bos.toByteArray(),"gbk"));
                // Expected shape: an array of provinces, each with a name and a city array. Each
                // city has a name and an area array of plain strings.
                JSONArray ja = new JSONArray(sb.toString());
                provinceArray = new String[ja.length()];//创建省包含的所有数组
                for (int i = 0; i < provinceArray.length; i++) {
                    JSONObject jsonProvince = ja.getJSONObject(i);
                    provinceArray[i] = jsonProvince.getString("name");//获取每个省的名字
                    JSONArray jsonCities = jsonProvince.getJSONArray("city");//获取每个省包含的所有城市
                    String[] citiesArr = new String[jsonCities.length()];//创建城市数组
                    for (int j = 0; j < citiesArr.length; j++) {
                        JSONObject jsonCity = jsonCities.getJSONObject(j);
                        citiesArr[j] = jsonCity.getString("name");//获取每个城市的名字
                        JSONArray jsonAreas = jsonCity.getJSONArray("area");//获取每个城市包含的所有区
                        String[] areaArr = new String[jsonAreas.length()];//创建区的数组
                        for (int k = 0; k < jsonAreas.length();k++){
                            areaArr[k] = jsonAreas.getString(k);//获取每个区的名字
                        }
                        //向map集合存入数据，键为城市名字，值为区数组
                        areasMap.put(citiesArr[j],areaArr);
                    }
                    //向map集合存数据
                    citiesMap.put(provinceArray[i],citiesArr);
                }
            } catch (IOException e) {
                // A read or parse failure is only logged. provinceArray and the maps stay as far
                // as parsing reached, and initViews then reads them anyway.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }finally {
                // The asset stream is closed here whether or not parsing succeeded. The byte
                // buffer holds only memory and needs no closing.
                if (is != null){
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // A province change resets the city wheel first, because updateArea reads the city
            // wheel's position and would otherwise use an index from the previous province.
            if (wheel == provinceView){
                updateCity();
                updateArea();
            }else if (wheel == cityView){
                updateArea();
            }
        }
        //更新区域
        private void updateArea() {
            int cCurrent = cityView.getCurrentItem();
            int pCurrent = provinceView.getCurrentItem();
            String proviceName = provinceArray[pCurrent];
            String currentName = citiesMap.get(proviceName)[cCurrent];
            String[] areas = areasMap.get(currentName);
            areaView.setViewAdapter(new ArrayWheelAdapter<>(FindHeDesignActivity.this,areas));
            // Resetting to 0 keeps the index inside the new district array, which may be shorter
            // than the previous one.
            areaView.setCurrentItem(0);
        }
        //更新城市
        private void updateCity() {
            int currentIndex = provinceView.getCurrentItem();
            String currentName = provinceArray[currentIndex];
            String[] cities = citiesMap.get(currentName);
            cityView.setViewAdapter(new ArrayWheelAdapter<>(FindHeDesignActivity.this,cities));
            // Resetting to 0 keeps the index inside the new city array before updateArea reads it.
            cityView.setCurrentItem(0);
        }
    }
    /**
     * Sends addWaitModel, which onClick fills just before this call. After showing the server
     * message, the screen closes whether the code is 0 or not.
     */
    private void AddDesignerOrderMessage (){
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A reply whose string form is empty is skipped and no message is shown, so the
                // screen stays open.
                if(o.toString().length()!=0) {
                    addWaitOrderModel = (AddWaitOrderModel)o;
                    if ((addWaitOrderModel.getCode() == 0)) {
                        Util.t(addWaitOrderModel.getMsg());
                        finish();
                    } else {
                        Util.t(addWaitOrderModel.getMsg());
                        finish();
                    }
                }
            }
        };
        HttpManager1.getInstance().AddDesignerOrderMessage(new ProgressSubscriber(subscriberOnnextListener,this),addWaitModel);
    }
}
