/*
 * Collects a house-owner's details and submits them as an order for the executor whose id arrives
 * in the launching intent, posting to one of two HttpManager1 endpoints depending on the intent's
 * "type" extra. onCreate reads the stored userid and the intent extras before initview wires the
 * views, so initview relies on them already being set. Each button tap funnels into onClick, which
 * re-reads every input field and, for the submit button, walks a fixed chain of checks before
 * filling an AddWaitModel. A house-type popup and a province/city/area wheel dialog fill TextViews
 * that onClick later reads back.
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
import controller.model.InitModel;
import controller.model.QueryTaModel;
import controller.newmodel.AddWaitModel;
import controller.newmodel.AddWaitOrderModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.view.HouseTypePopWindow;
import controller.view.IosSpinner4;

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

//申请监理

public class FindSupervisitionActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout findhe_times_layout;
    Button findhe_tijiao;
    EditText findhe_name;
    EditText findhe_phone;
    EditText findhe_area;
    TextView findhe_city;
    LinearLayout findhe_city_layout;
    LinearLayout findhe_go;
    EditText findhe_town;
    LinearLayout findhe_area_layout;
    TextView findhe_style;
    Intent intent;
    InitModel initModel;
    /**
     * Executor id from the "gzid" extra, sent as ExecutorID on submit.
     */
    String id = "";
    LinearLayout back_bt;
    private ImageLoader loader;
    TextView title;
    CircleImageView findhe_userhead;
    String image;
    TextView findhe_money;
    String designname = "";
    String designphone = "";
    String designarea = "";
    String designcity = "";
    /**
     * Visit count for the type "2" order; stays empty until the user taps a spinner item, which is
     * why submit can report it missing.
     */
    String designtime = "";
    String countid = "";
    String companyNo = "";
    /**
     * Spinner position, refreshed after init and on each item tap; not read elsewhere here.
     */
    int currentSlectedItem = 0;
    String userid = "";
    /**
     * Chooses both the screen text in initview and which endpoint onClick uses: "2" needs a visit
     * count, "1" sends an empty one.
     */
    String type = "";
    /**
     * Raw house-type strings from resources; popup clicks index this array directly, which works
     * because styles is copied from it in the same order.
     */
    private String[] tyles;
    /**
     * Spacer view at the bottom that is sized to the navigation bar height when one exists.
     */
    private View view;
    SharedPreferences sharedPreferences;
    private TypeDialog typeDialog;
    AddWaitOrderModel addWaitOrderModel;
    IosSpinner4 iosspinner;
    List<String> items;
    TextView findhe_times;
    /**
     * Timestamp-based order number, computed once in initview and trimmed further at submit time.
     */
    String orderNo = "";
    MyApplication application;
    private List<String> styles = new ArrayList<>();
    private HouseTypePopWindow<String> housestyles;//弹框listview

    String housetyle = "";
    /**
     * Shared by both submit paths; each submit replaces it with a fresh listener before the
     * request is made.
     */
    private SubscriberOnnextListener subscriberOnnextListener;
    AddWaitModel addWaitModel;
    QueryTaModel queryTaModel;
    private SubscriberOnnextListener subscriberOnnextListener1;
    String town;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21+ the content is laid out behind transparent status and navigation bars, so the
        // spacer view below compensates for the navigation bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_find_supervisition);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // Preferences come from the application helper; userid falls back to an empty string when
        // no user is stored.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        tyles = getResources().getStringArray(R.array.housestyle);
        items = new ArrayList<String>();
        for (String style : tyles) {
            styles.add(style);
        }
        //初始化弹框
        housestyles = new HouseTypePopWindow<String>(this, styles, itemClickListener);
        // Restores the down arrow on the house-type field whenever the popup closes, whether by
        // item click or by touching outside.
        housestyles.setOnDismissListener(dismissListener);
        intent = getIntent();
        // All four extras are read before initview, which uses type, image and the gzname extra; a
        // missing extra leaves the field null.
        id = intent.getStringExtra("gzid");
        type = intent.getStringExtra("type");
        image = intent.getStringExtra("image");
        companyNo = intent.getStringExtra("companyNo");
        initview();
        // Only with a navigation bar does the spacer get a height; the listener stays registered,
        // so every layout pass reapplies the same height and visibility.
        if (Util.hasNavBar(this)) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    params.height = Util.getBottomStatusHeight(FindSupervisitionActivity.this);
                    view.setLayoutParams(params);
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Binds views, sets the type-specific price hint, builds the order number and fills the
     * visit-count spinner; onCreate must have read the intent extras first.
     */
    public void initview() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(R.id.title);
        title.setText(intent.getStringExtra("gzname"));
        loader = ImageLoader.getInstance();
        findhe_tijiao = (Button) findViewById(R.id.findhe_tijiao);
        findhe_userhead = (CircleImageView) findViewById(R.id.findhe_userhead);
        // Loads the executor's avatar from the "image" extra URL into the round image view.
        loader.displayImage(image, findhe_userhead);
        view = findViewById(R.id.view);
        findhe_money = (TextView) findViewById(R.id.findhe_money);
        findhe_times_layout = (LinearLayout) findViewById(R.id.findhe_times_layout);//监理次数布局
        findhe_area_layout = (LinearLayout) findViewById(R.id.findhe_area_layout);//面积布局
        findhe_city_layout = (LinearLayout) findViewById(R.id.findhe_city_layout);//城市布局
        findhe_style = (TextView) findViewById(R.id.findhe_style);//户型
        // For type "2" the visit-count row stays visible; for any other type it is hidden, and the
        // city row is hidden in both cases.
        if (type.equals("2")) {
            findhe_money.setText("房屋补充信息后，监理将提供精准报价");
            findhe_city_layout.setVisibility(View.GONE);//先隐藏
        } else {
            findhe_times_layout.setVisibility(View.GONE);
            findhe_money.setText("房屋补充信息后，工长将提供精准报价");
            findhe_city_layout.setVisibility(View.GONE);//先隐藏

        }
        findhe_name = (EditText) findViewById(R.id.findhe_name);
        findhe_phone = (EditText) findViewById(R.id.findhe_phone);
        findhe_city = (TextView) findViewById(R.id.findhe_city);
        findhe_go = (LinearLayout) findViewById(R.id.findhe_go);
        findhe_area = (EditText) findViewById(R.id.findhe_area);//面积数
        iosspinner = (IosSpinner4) findViewById(R.id.iosspinner);
        findhe_town = (EditText) findViewById(R.id.findhe_town);//小区名
        typeDialog = new TypeDialog(FindSupervisitionActivity.this, R.style.typeDialog);
        findhe_times = (TextView) findViewById(R.id.findhe_times);
        // The pattern yields 17 characters once space, colons and dots are stripped: 8 for
        // yyyyMMdd, 6 for HHmmss and 3 for the SSS milliseconds. The order number is built only
        // here, so repeated submits from one screen reuse the same value.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Separators are removed in the three replace calls that follow, leaving only digits.
        orderNo = formatter.format(curDate);
        orderNo = orderNo.replace(" ", "");
        orderNo = orderNo.replace(":", "");
        orderNo = orderNo.replace(".", "");
        // Visit-count choices 5 through 10 as strings; the chosen string itself, not its index,
        // becomes designtime.
        items = new ArrayList<>();
        items.add("5");
        items.add("6");
        items.add("7");
        items.add("8");
        items.add("9");
        items.add("10");
        iosspinner.init(this, items);
        // Reading the initial position does not set designtime, so the user must still tap an item
        // before a type "2" submit passes.
        currentSlectedItem = iosspinner.getSelectedItemPosition();
        iosspinner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                iosspinner.showWindow();
            }
        });
        // 设置下拉列表选项被单击的监听器(被单击的选项和它的位置被传递给OnSpinnerItemClick()回调函数)
        iosspinner.setOnSpinnerItemClickListener(new IosSpinner4.OnSpinnerItemClickListener() {
            @Override
            public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position comes from the callback; items.get(position) turns it back into the
                // count text shown in findhe_times and submitted.
                currentSlectedItem = iosspinner.getSelectedItemPosition();
                countid = items.get(position);
                findhe_times.setText(countid);
                designtime = countid;
            }
        });
        findhe_tijiao.setOnClickListener(this);
        back_bt.setOnClickListener(this);
        findhe_go.setOnClickListener(this);
        findhe_style.setOnClickListener(this);
    }

    /**
     * Handles every registered button; all five inputs are read before the switch, so even back or
     * house-type taps refresh the cached strings.
     */
    @Override
    public void onClick(View v) {
        designname = findhe_name.getText().toString();
        designphone = findhe_phone.getText().toString();
        designarea = findhe_area.getText().toString();
        town = findhe_town.getText().toString();
        housetyle = findhe_style.getText().toString();//户型
        switch (v.getId()) {
            case R.id.findhe_go://点击城市后的下拉框弹取城市
                typeDialog.show();
                break;
            case R.id.findhe_tijiao:
                // Checks run in a fixed order (name, phone present, phone format via
                // isPhoneNumber, community, area, house type) and only the first failure's message
                // is passed to Util.t. Each presence check only requires non-empty text, so
                // whitespace passes.
                if (designname.length() > 0) {
                    if (designphone.length() > 0) {
                        if (isPhoneNumber(designphone)) {
                            if (town.length() > 0) {
                                if (designarea.length() > 0) {
                                    if (housetyle.length() > 0) {
                                        // Type "2" also requires a visit count and posts through
                                        // AddOverseerOrderMessage; executor type "2" is sent.
                                        if (type.equals("2")) {
                                            if (designtime.length() > 0) {
                                                addWaitModel = new AddWaitModel();
                                                // substring(1) drops the first digit of the 17-digit
                                                // stamp, so a yyyyMMddHHmmssSSS value is sent as the
                                                // 16 digits yyyMMddHHmmssSSS.
                                                addWaitModel.setOrderNo(orderNo.substring(1, orderNo.length()));
                                                addWaitModel.setUserID(userid);
                                                addWaitModel.setExecutorID(id);
                                                addWaitModel.setExecutorType("2");//执行人类型 1.工长 2.监理
                                                addWaitModel.setUserPhone(designphone);
                                                addWaitModel.setHouseName(town);
                                                addWaitModel.setHouseAsrea(designarea);
                                                addWaitModel.setUserName(designname);
                                                addWaitModel.setCompanyNo(companyNo);
                                                addWaitModel.setBuildNumber(designtime);
                                                addWaitModel.setHouseType(housetyle);
                                                addWaitModel.setPackageID("0");
                                                AddOverseerOrderMessage();
                                            } else {
                                                Util.t("请输入您的监工次数!!");
                                            }
                                        } else if (type.equals("1")) {
                                            addWaitModel = new AddWaitModel();
                                            addWaitModel.setOrderNo(orderNo.substring(1, orderNo.length()));
                                            addWaitModel.setUserID(userid);
                                            addWaitModel.setExecutorID(id);
                                            addWaitModel.setExecutorType("1");//执行人类型 1.工长 2.监理
                                            addWaitModel.setUserPhone(designphone);
                                            addWaitModel.setHouseName(town);
                                            addWaitModel.setHouseAsrea(designarea);
                                            addWaitModel.setUserName(designname);
                                            addWaitModel.setCompanyNo(companyNo);
                                            addWaitModel.setBuildNumber("");//监工次数
                                            addWaitModel.setHouseType(housetyle);
                                            addWaitModel.setPackageID("0");
                                            initAddWaitOrderData();
                                        }
                                    } else {
                                        Util.t("请选择户型!!");
                                    }
                                } else {
                                    Util.t("请输入您的房屋面积!!");
                                }
                            } else {
                                Util.t("请输入您的房屋所在小区!!");
                            }
                        } else {
                            Util.t(" 请输入正确的手机号");
                        }
                    } else {
                        Util.t("请输入您的手机号!!");
                    }
                } else {
                    Util.t("请输入您的姓名!!");
                }
                break;
            case R.id.findhe_style:
                // Matches the popup width to the field before anchoring it below, then flips the
                // arrow up; dismissListener flips it back.
                housestyles.setWidth(findhe_style.getWidth());
                housestyles.showAsDropDown(findhe_style);
                setTextImage(R.mipmap.color_up);
                break;
            case R.id.back_bt:
                finish();
                break;
        }
    }

    /*
    * 下单接口
    * */
    private void initAddWaitOrderData() {
        // The activity finishes after any non-empty response, success code 0 or not, with the
        // server message passed to Util.t first; an empty toString leaves the screen open.
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    addWaitOrderModel = (AddWaitOrderModel) o;
                    if (addWaitOrderModel.getCode() == 0) {
                        Util.t(addWaitOrderModel.getMsg());
                        finish();
                    } else {
                        Util.t(addWaitOrderModel.getMsg());
                        finish();
                    }
                }
            }
        };
        // ProgressSubscriber receives the listener and this activity; the request body is the
        // addWaitModel filled in onClick just before the call.
        HttpManager1.getInstance().getAddApplyOrderListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this), addWaitModel);
    }

    /**
     * Puts the given drawable at the right end of the house-type field, used to swap between up
     * and down arrows.
     */
    @SuppressWarnings("deprecation")
    private void setTextImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // 必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        findhe_style.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Fires for every dismissal, so the arrow is reset even when an item click closes the popup.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.down2);
        }
    };
    //弹窗item
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        // Dismisses first, then writes the chosen house type into the field that onClick reads as
        // housetyle.
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
            housestyles.dismiss();

            // Indexes tyles rather than the adapter list; the two match because styles was filled
            // from tyles in order.
            findhe_style.setText(tyles[position]);
        }

    };

    /*
    * 下单接口
    * */
    private void AddOverseerOrderMessage() {
        // Same response handling as initAddWaitOrderData, and it overwrites the same shared
        // listener field.
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    addWaitOrderModel = (AddWaitOrderModel) o;
                    if (addWaitOrderModel.getCode() == 0) {
                        Util.t(addWaitOrderModel.getMsg());
                        finish();
                    } else {
                        Util.t(addWaitOrderModel.getMsg());
                        finish();
                    }
                }
            }
        };
        // Sent to the overseer-order endpoint instead of the apply-order one; the payload shape is
        // the same AddWaitModel.
        HttpManager1.getInstance().AddOverseerOrderMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this), addWaitModel);
    }


    /**
     * 省市区的dialog对话框
     */
    private class TypeDialog extends Dialog implements OnWheelChangedListener {
        /**
         * 省市区
         */
        private WheelView provinceView, cityView, areaView;
        /**
         * 确定按钮
         */
        private Button confirm;
        /**
         * 省的数组
         */
        private String[] provinceArray;
        /**
         * 初始化每一个省内的市，以省为键，当前省内的市为值
         */
        private Map<String, String[]> citiesMap;
        /**
         * 初始化每一个市内的区，以市为键，当前市内的区为值
         */
        private Map<String, String[]> areasMap;

        /**
         * Created once in initview; its layout and data load on the first show, when
         * Dialog.onCreate runs.
         */
        public TypeDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * The city JSON is parsed here, so the asset is read only once per dialog instance, on the
         * first show.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_city);

            provinceView = (WheelView) findViewById(R.id.province_view);
            cityView = (WheelView) findViewById(R.id.city_view);
            areaView = (WheelView) findViewById(R.id.area_view);

            confirm = (Button) findViewById(R.id.confirm);

            // initJson must fill provinceArray and both maps before initViews builds adapters from
            // them.
            initJson();
            initViews();
        }

        /**
         * 对相应的控件设置监听和adapter
         */
        private void initViews() {
            provinceView.setViewAdapter(new ArrayWheelAdapter<String>(FindSupervisitionActivity.this, provinceArray));
            // The city and area wheels start from the entries keyed 北京 in the maps, while the
            // province wheel starts at index 0.
            cityView.setViewAdapter(new ArrayWheelAdapter<String>(FindSupervisitionActivity.this, citiesMap.get("北京")));
            areaView.setViewAdapter(new ArrayWheelAdapter<String>(FindSupervisitionActivity.this, areasMap.get("北京")));

            provinceView.setCurrentItem(0);
            cityView.setCurrentItem(0);
            areaView.setCurrentItem(0);
            provinceView.setVisibleItems(7);
            cityView.setVisibleItems(7);
            areaView.setVisibleItems(7);

            // Only the province and city wheels listen for changes, since the area wheel has
            // nothing depending on it.
            provinceView.addChangingListener(this);
            cityView.addChangingListener(this);

            confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads the current item of each wheel and resolves names through the maps:
                    // province name selects the city array, city name selects the area array.
                    int provinceIndex = provinceView.getCurrentItem();
                    String provinceName = provinceArray[provinceIndex];
                    int cityIndex = cityView.getCurrentItem();
                    String cityName = citiesMap.get(provinceName)[cityIndex];
                    int areaIndex = areaView.getCurrentItem();
                    // Builds the label by joining province + "省" + city + "市" + area, then writes
                    // it to findhe_city.
                    String cityname = provinceArray[provinceIndex] + "省" + cityName + "市" + areasMap.get(cityName)[areaIndex];

                    findhe_city.setText(cityname);
                    typeDialog.dismiss();

                }
            });
        }

        /**
         * 初始化获取到的json，并进行解析
         */
        private void initJson() {
            // The maps are rebuilt empty on each call; if parsing throws, whatever was filled
            // before the exception is kept.
            citiesMap = new HashMap<>();
            areasMap = new HashMap<>();

            InputStream is = null;
            try {

                StringBuffer sb = new StringBuffer();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                is = getAssets().open("city.json");

                byte[] buf = new byte[1024];

                int len;

                while ((len = is.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                // The whole asset is buffered first and decoded as GBK, so the file must be stored
                // in that encoding for JSONArray to read it.
                sb.append(new String(bos.toByteArray(), "gbk"));

                // Expected shape: an array of provinces, each {name, city:[{name,
                // area:[strings]}]}; a missing key throws JSONException and stops parsing.
                JSONArray ja = new JSONArray(sb.toString());

                provinceArray = new String[ja.length()];

                // Each province's cities are stored under the province name, and each city's areas
                // under the city name.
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

                        // Areas are keyed by city name alone, so a later city with the same name
                        // replaces the earlier entry.
                        areasMap.put(citiesArr[j], areaArr);
                    }

                    citiesMap.put(provinceArray[i], citiesArr);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Called as a wheel scrolls; a province change refreshes cities then areas, a city change
         * only areas.
         */
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // updateCity must run before updateArea, because updateArea reads the city wheel's
            // index, which updateCity has just reset to 0.
            if (wheel == provinceView) {
                updateCity();
                updateArea();
            } else if (wheel == cityView) {
                updateArea();
            }
        }

        /**
         * 更新相对应的区的item(需要省和市的当前item)
         */
        private void updateArea() {
            // Resolves the city name through the province's city array, then loads that city's
            // areas and selects the first.
            int cityIndex = cityView.getCurrentItem();
            int provinceIndex = provinceView.getCurrentItem();
            String proviceName = provinceArray[provinceIndex];
            String currentName = citiesMap.get(proviceName)[cityIndex];
            String[] areas = areasMap.get(currentName);
            areaView.setViewAdapter(new ArrayWheelAdapter<String>(FindSupervisitionActivity.this, areas));
            areaView.setCurrentItem(0);
        }

        /**
         * 更新相对应的市的item(需要省的当前item)
         */
        private void updateCity() {
            // Loads the cities for the province now selected and resets the city wheel to its
            // first entry, so a stale index cannot point past a shorter list.
            int currentIndex = provinceView.getCurrentItem();
            String currentName = provinceArray[currentIndex];
            String[] cities = citiesMap.get(currentName);

            cityView.setViewAdapter(new ArrayWheelAdapter<String>(FindSupervisitionActivity.this, cities));
            cityView.setCurrentItem(0);
        }
    }
}
