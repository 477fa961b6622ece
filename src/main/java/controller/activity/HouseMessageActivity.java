/*
 * Collects a customer's house details on one form and submits them as an order through one of four
 * requests, chosen by the type extra in the launching intent. onCreate reads the user id from
 * shared preferences and the title and type from the intent, then binds the views in initView. It
 * then issues two requests: one for house types, and one for the company drop-down list behind the
 * region field. The submit view checks the fields in a fixed order and fills one AddWaitModel with
 * the screen's order number, the picked company number and the house type. It then hands the model
 * to the request for that type, and each submit callback shows the server message and closes the
 * screen. A nested wheel dialog can also fill the region field from a province, city and district
 * file in the assets.
 */
package controller.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import controller.newmodel.AddWaitModel;
import controller.newmodel.AddWaitOrderModel;
import controller.newmodel.CompanyDropDownListModel;
import controller.newmodel.TypeModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.view.HouseTypePopWindow;
import controller.view.SpinerPopWindow;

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

/**
 * Serves as the click handler for its own views and as the gesture listener for detector; among
 * the gesture callbacks, only onScroll does any work, and it only changes fontSize.
 */
public class HouseMessageActivity extends BaseActivity implements View.OnClickListener, GestureDetector.OnGestureListener {
    private LinearLayout back_bt;
    TextView title1;
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * Read in onCreate from the shared preferences key userid, with an empty string as default,
     * and sent as the user id of every order.
     */
    String userid = "";
    String name = "";
    String phone = "";
    String town = "";
    String area = "";
    String provice = "";
    String money = "";
    View view;
    /**
     * Region wheel dialog, created once in onCreate; its confirm button dismisses it through this
     * field.
     */
    private TypeDialog typeDialog;
    EditText house_message_name,
            house_message_money,
            house_message_times,
            house_message_phone,
            house_message_town,
            house_message_area;
    TextView house_message_provice,
            house_message_title,
            house_message_content,
            house_message_tijieo;
    TextView findhe_style;
    private List<TypeModel.TypeListBean> typeListBeen;
    private List<CompanyDropDownListModel.CompanyListBean> companyListBeen;
    String title = "";
    /**
     * Chooses both the visible optional rows and the submit request: 1, 2 and 3 each have their
     * own path, and any other value takes the company order path. onCreate replaces this default
     * with the intent's type extra before initView reads it.
     */
    String FTYPE = "1";
    GestureDetector detector;
    /**
     * Changed in steps of 5 by onScroll and kept between 10 and 60.
     */
    private float fontSize = 30;
    TypeModel typeModel;
    CompanyDropDownListModel companyDropDownListModel;
    AddWaitOrderModel addWaitOrderModel;
    String times = "";
    /**
     * Set only when a company is picked from the drop-down, and sent with every order; it stays
     * empty if the user never picks one.
     */
    private String companyNo = "";
    AddWaitModel addWaitModel;
    /**
     * Built once in initView from the current time; every submit sends it without its first
     * character.
     */
    private String orderNo = "";
    LinearLayout house_message_money_layout, house_message_times_layout;
    private HouseTypePopWindow<String> housestyles;
    Intent intent;
    /**
     * House type name, written by the single-choice dialog and by the style popup; it stays empty
     * until one of them sets it.
     */
    String housetyle = "";
    /**
     * Stays null until the company list request returns code 0, and until then clicks on the
     * region field are ignored.
     */
    private SpinerPopWindow<CompanyDropDownListModel.CompanyListBean> mSpinerPopWindow;
    /**
     * Entries of the house style array resource. styles holds the same entries in the same order,
     * as the list behind the popup, so a popup position indexes both.
     */
    private String[] tyles;
    private List<String> styles = new ArrayList<>();

    /**
     * Shared by all requests but replaced before each one. Each ProgressSubscriber already holds
     * the listener it was given, so the two back-to-back requests in onCreate keep separate
     * callbacks.
     */
    SubscriberOnnextListener subscriberOnnextListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why title removal and
        // the window flags come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21, clears the translucent bar flags and lays the content out behind the status
        // and navigation bars. The window then paints both bar backgrounds itself, here as
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_house_message);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(HouseMessageActivity.this);
        intent = getIntent();
        typeListBeen = new ArrayList<>();
        // Missing key gives an empty user id rather than null.
        userid = sharedPreferences.getString("userid", "");
        title = intent.getStringExtra("title");
        FTYPE = intent.getStringExtra("type");
        tyles = getResources().getStringArray(R.array.housestyle);
        // Copies the array into the list the style popup is built from, keeping the order so
        // positions match tyles.
        for (String i : tyles) {
            styles.add(i);
        }
        companyListBeen = new ArrayList<>();
        detector = new GestureDetector(this, this);
        typeDialog = new TypeDialog(HouseMessageActivity.this, R.style.typeDialog);
        initView();
        // With the fullscreen layout flags, content can run under a navigation bar. On devices
        // that have one, the spacer view is resized to the bottom bar height and shown after each
        // layout pass, so the form stays above the bar.
        if (Util.hasNavBar(this)) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.height = Util.getBottomStatusHeight(HouseMessageActivity.this);
                    view.setLayoutParams(layoutParams);
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
        // Issued one after the other. The second request, when it returns code 0, builds the
        // company popup used by the region field.
        GethouseTypeListMessage("户型");
        GetDropDownListMessage();
    }

    /**
     * Binds the views, builds the style popup, shows the rows the order type needs, creates the
     * order number and registers the click handlers. It reads title and FTYPE, so onCreate must
     * set both before calling it.
     */
    public void initView() {
        house_message_tijieo = (TextView) findViewById(R.id.house_message_tijieo);
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        // The title view's id is taken from the R class of the com.github.jdsjlzx library, not
        // from the app's own resources.
        title1 = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title1.setText(title);
        view = findViewById(R.id.view);
        house_message_title = (TextView) findViewById(R.id.house_message_title);
        house_message_content = (TextView) findViewById(R.id.house_message_content);
        house_message_name = (EditText) findViewById(R.id.house_message_name);
        house_message_phone = (EditText) findViewById(R.id.house_message_phone);
        house_message_town = (EditText) findViewById(R.id.house_message_town);
        house_message_area = (EditText) findViewById(R.id.house_message_area);
        house_message_money = (EditText) findViewById(R.id.house_message_money);
        house_message_provice = (TextView) findViewById(R.id.house_message_provice);
        house_message_times = (EditText) findViewById(R.id.house_message_times);
        findhe_style = (TextView) findViewById(R.id.findhe_style);
        // The popup lists styles, and its item and dismiss listeners are the fields declared
        // further down, already set when this runs.
        housestyles = new HouseTypePopWindow<>(HouseMessageActivity.this, styles, itemClickListener1);
        housestyles.setOnDismissListener(dismissListener1);

        house_message_money_layout = (LinearLayout) findViewById(R.id.house_message_money_layout);
        house_message_times_layout = (LinearLayout) findViewById(R.id.house_message_times_layout);

        // Types 1 and 4 hide both optional rows, type 2 shows only the visit count row and type 3
        // shows only the budget row. Any other value leaves the visibility from the layout file.
        if (FTYPE.equals("1")) {
            house_message_money_layout.setVisibility(View.GONE);
            house_message_times_layout.setVisibility(View.GONE);
        } else if (FTYPE.equals("2")) {
            house_message_money_layout.setVisibility(View.GONE);
            house_message_times_layout.setVisibility(View.VISIBLE);
        } else if (FTYPE.equals("3")) {
            house_message_money_layout.setVisibility(View.VISIBLE);
            house_message_times_layout.setVisibility(View.GONE);
        } else if (FTYPE.equals("4")) {
            house_message_money_layout.setVisibility(View.GONE);
            house_message_times_layout.setVisibility(View.GONE);
        }

        // Built once per screen, so every submit from this screen sends the same number. After the
        // separators are stripped, the result has 17 digits: 8 for the date, 6 for the time, then
        // the milliseconds as three digits.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS");
        Date curDate = new Date(System.currentTimeMillis());
        orderNo = formatter.format(curDate);
        orderNo = orderNo.replace(" ", "");
        orderNo = orderNo.replace(":", "");
        orderNo = orderNo.replace(".", "");
        // Only these four views are clickable through this activity's onClick.
        house_message_tijieo.setOnClickListener(this);
        back_bt.setOnClickListener(this);
        house_message_provice.setOnClickListener(this);
        findhe_style.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every field is read on each click, even for back, so the submit branch always checks the
        // current text.
        name = house_message_name.getText().toString();
        phone = house_message_phone.getText().toString();
        town = house_message_town.getText().toString();
        area = house_message_area.getText().toString();
        provice = house_message_provice.getText().toString();
        money = house_message_money.getText().toString();
        times = house_message_times.getText().toString();
        switch (v.getId()) {
            // The style field opens the fixed single-choice dialog, not the housestyles popup.
            case R.id.findhe_style:
                dialogChoice();
                break;
            case R.id.house_message_tijieo:
                // Checks run in this order: name present, phone present, phone format, community,
                // floor area, region. The first failure shows its own toast and stops, and nothing
                // is sent until all of them pass.
                if (name.length() > 0) {
                    if (phone.length() > 0) {
                        if (isPhoneNumber(phone)) {
                            if (town.length() > 0) {
                                if (area.length() > 0) {
                                    if (provice.length() > 0) {
                                        // Type 1 sends a plain apply order with building number 0
                                        // and no count or budget.
                                        if (FTYPE.equals("1")) {
                                            addWaitModel = new AddWaitModel();
                                            // Dropping the first character of the 17-digit stamp
                                            // leaves 16 digits. All four branches send this same
                                            // value, so repeated submits from one screen share it.
                                            addWaitModel.setOrderNo(orderNo.substring(1, orderNo.length()));
                                            addWaitModel.setUserID(userid);
                                            addWaitModel.setExecutorID("0");
                                            addWaitModel.setExecutorType(FTYPE);
                                            addWaitModel.setUserPhone(phone);
                                            addWaitModel.setHouseName(town);
                                            addWaitModel.setHouseAsrea(area);
                                            addWaitModel.setUserName(name);
                                            addWaitModel.setCompanyNo(companyNo);
                                            addWaitModel.setBuildNumber("0");
                                            addWaitModel.setHouseType(housetyle);
                                            // The first three branches send the package id as zero
                                            // followed by a space; the last branch sends plain
                                            // zero.
                                            addWaitModel.setPackageID("0 ");
                                            addWaitModel.setHouseType(housetyle);
                                            initAddWaitOrderData();
                                        } else if (FTYPE.equals("2")) {
                                            // Type 2 needs a visit count of at least 5, which is
                                            // sent as the building number. For example, 5 passes,
                                            // while 4 or an empty field shows the count prompt.
                                            if (times.length() > 0 && Integer.valueOf(times) >= 5) {
                                                addWaitModel = new AddWaitModel();
                                                addWaitModel.setOrderNo(orderNo.substring(1, orderNo.length()));
                                                addWaitModel.setUserID(userid);
                                                addWaitModel.setExecutorID("0");
                                                addWaitModel.setExecutorType(FTYPE);
                                                addWaitModel.setUserPhone(phone);
                                                addWaitModel.setHouseName(town);
                                                addWaitModel.setHouseAsrea(area);
                                                addWaitModel.setUserName(name);
                                                addWaitModel.setCompanyNo(companyNo);
                                                addWaitModel.setBuildNumber(times);
                                                addWaitModel.setHouseType(housetyle);
                                                addWaitModel.setPackageID("0 ");
                                                addWaitModel.setHouseType(housetyle);
                                                AddOverseerOrderMessage();
                                            } else {
                                                Util.t("请输入次数");
                                            }

                                        } else if (FTYPE.equals("3")) {
                                            // Type 3 only checks that the budget field is not
                                            // empty before sending a designer order.
                                            if (money.length() > 0) {
                                                addWaitModel = new AddWaitModel();
                                                addWaitModel.setOrderNo(orderNo.substring(1, orderNo.length()));
                                                addWaitModel.setUserID(userid);
                                                addWaitModel.setExecutorID("0");
                                                addWaitModel.setExecutorType(FTYPE);
                                                addWaitModel.setUserPhone(phone);
                                                addWaitModel.setHouseName(town);
                                                addWaitModel.setHouseAsrea(area);
                                                addWaitModel.setUserName(name);
                                                addWaitModel.setCompanyNo(companyNo);
                                                addWaitModel.setBuildNumber("0");
                                                addWaitModel.setHouseType(housetyle);
                                                addWaitModel.setPackageID("0 ");
                                                AddDesignerOrderMessage();
                                            } else {
                                                Util.t("请输入预算");
                                            }

                                        } else {
                                            // Type 4, and any type not matched above, sends a
                                            // company order. This is the only path that also sends
                                            // the region text as the house city and sets the
                                            // verification code, mobile and new password fields to
                                            // 0; it sets no house type.
                                            addWaitModel = new AddWaitModel();
                                            addWaitModel.setOrderNo(orderNo.substring(1, orderNo.length()));
                                            addWaitModel.setUserID(userid);
                                            addWaitModel.setExecutorID("0");
                                            addWaitModel.setExecutorType(FTYPE);
                                            addWaitModel.setUserPhone(phone);
                                            addWaitModel.setHouseName(town);
                                            addWaitModel.setHouseAsrea(area);
                                            addWaitModel.setUserName(name);
                                            addWaitModel.setCompanyNo(companyNo);
                                            addWaitModel.setHouseCity(provice);
                                            addWaitModel.setSms_check_code("0");
                                            addWaitModel.setMobile("0");
                                            addWaitModel.setNew_password("0");
                                            addWaitModel.setBuildNumber("0");
                                            addWaitModel.setPackageID("0");
                                            AddCompanyOrderListMessage();
                                        }
                                    } else {
                                        Util.t("请输入省份");
                                    }
                                } else {
                                    Util.t("输入您的房屋的建筑面积");
                                }
                            } else {
                                Util.t("输入您所在的小区");
                            }
                        } else {
                            Util.t("请输入正确的手机号");
                        }
                    } else {
                        Util.t("输入您的手机号");
                    }
                } else {
                    Util.t("输入您的姓名或许称呼");
                }
                break;
            case R.id.house_message_provice:
                // Before the company list loads there is no popup, so the click does nothing.
                if (mSpinerPopWindow == null) {
                    break;
                }
                // The popup is as wide as the field, and the arrow turns up while it is open;
                // dismissListener turns it back down.
                mSpinerPopWindow.setWidth(house_message_provice.getWidth());
                mSpinerPopWindow.showAsDropDown(house_message_provice);
                setTextImage(R.mipmap.color_up);
                break;
            case R.id.back_bt:
                finish();
                break;
        }

    }

    /**
     * Shows a single-choice list of twelve fixed house types with the first item checked. The
     * field and housetyle change only when the user taps an item, so confirming at once keeps the
     * previous value even though the first item looks selected.
     */
    private void dialogChoice() {
        final String items[] = {"公寓", "一室", "二室", "三室", "四室", "五室", "复式", "空中别墅",
                "联排别墅", "独栋别墅", "单层豪宅", "庄园"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(
                HouseMessageActivity.this, 3);      //第二个参数是弹框模式的值
        builder.setTitle("选择房屋户型");
        //第一个参数：数据  第二个参数表示目前选中的是第几项   第三个参数是点中之后触发的事件
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                findhe_style.setText(items[which]);
                housetyle = items[which];
            }
        });
        // Confirm only closes the dialog; the choice was already stored when the item was tapped.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();//写上这一句话就是确定按钮的作用是去掉弹框
            }
        });
        builder.create().show();
    }

    /**
     * Three linked wheels for province, city and district, filled from an asset file. Moving the
     * province or city wheel refills the wheels below it, and confirm writes the combined name
     * into the region field.
     */
    private class TypeDialog extends Dialog implements OnWheelChangedListener {

        /**
         * 省的WheelView控件
         */
        private WheelView provinceView;

        private WheelView cityView;

        private WheelView areaView;

        /**
         * 所有省
         */
        private String[] provinceArray;
        /**
         * key - 省 value - 市
         */
        private Map<String, String[]> citiesMap;
        /**
         * key - 市 values - 区
         */
        private Map<String, String[]> areasMap;

        private Button confirm;

        public TypeDialog(Context context, int theme) {
            super(context, theme);
        }

        /**
         * initJson must run before initViews, because the wheel adapters read provinceArray and
         * both maps.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_city);
            provinceView = (WheelView) findViewById(R.id.province_view);
            cityView = (WheelView) findViewById(R.id.city_view);
            areaView = (WheelView) findViewById(R.id.area_view);
            confirm = (Button) findViewById(R.id.confirm);
            initJson();
            initViews();
        }

        /**
         * 初始化WheelView控件
         */
        private void initViews() {
            provinceView.setViewAdapter(new ArrayWheelAdapter<String>(
                    HouseMessageActivity.this, provinceArray));

            // The city and district wheels are first filled from the entries stored under one
            // fixed key, not from the province at index 0, while all three wheels start at index
            // 0.
            cityView.setViewAdapter(new ArrayWheelAdapter<String>(
                    HouseMessageActivity.this, citiesMap.get("北京")));

            areaView.setViewAdapter(new ArrayWheelAdapter<String>(
                    HouseMessageActivity.this, areasMap.get("北京")));

            provinceView.setCurrentItem(0);
            cityView.setCurrentItem(0);
            areaView.setCurrentItem(0);

            // Each wheel shows seven rows at a time.
            provinceView.setVisibleItems(7);
            cityView.setVisibleItems(7);
            areaView.setVisibleItems(7);

            // Only the province and city wheels cascade; a change on the district wheel needs no
            // refill.
            provinceView.addChangingListener(this);
            cityView.addChangingListener(this);

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the three current indexes and joins the names as province, the 省
                    // suffix, city, the 市 suffix, then district. For province P, city C and
                    // district D, the field shows P省C市D.
                    int indexProvince = provinceView.getCurrentItem();
                    String province = provinceArray[indexProvince];
                    int indexCity = cityView.getCurrentItem();
                    String city = citiesMap.get(province)[indexCity];
                    int indexArea = areaView.getCurrentItem();
                    String area = provinceArray[indexProvince] + "省" + city + "市" + areasMap.get(city)[indexArea];
                    house_message_provice.setText(area);
                    // Dismisses through the outer typeDialog field, which holds the one instance
                    // onCreate creates.
                    typeDialog.dismiss();
                }
            });
        }

        /**
         * 读取json文件
         */
        private void initJson() {
            // The maps are created anew on each call, so every call starts from empty.
            citiesMap = new HashMap<String, String[]>();
            areasMap = new HashMap<String, String[]>();
            InputStream is = null;
            // The file is an array of provinces. Each province has a name and a city array, and
            // each city has a name and an area array of plain strings.
            try {
                StringBuffer sb = new StringBuffer();
                is = getAssets().open("city.json");
                byte[] buf = new byte[1024];
                int len;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                // Copies the asset into memory in chunks of up to 1024 bytes until read returns
                // -1.
                while ((len = is.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                // Decoding waits until all bytes are buffered, so a multi-byte GBK character split
                // across two reads is still decoded whole.
                sb.append(new String(bos.toByteArray(), "gbk"));

                JSONArray ja = new JSONArray(sb.toString());
                // One slot per province, filled in file order, so wheel index i is province i of
                // the file.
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

                        // Stores each city's districts under the city name as soon as they are
                        // parsed.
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

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // A province change must refill the cities before the districts, because updateArea
            // reads the city at the city wheel's index, which updateCity has just reset to 0.
            if (wheel == provinceView) {
                updateCity();
                updateArea();
            } else if (wheel == cityView) {
                updateArea();
            }
        }

        /**
         * Finds the current city name through the current province's city list, then shows that
         * city's districts starting from the first.
         */
        private void updateArea() {
            int pCurrent = cityView.getCurrentItem();
            int indexProvince = provinceView.getCurrentItem();
            String proviceName = provinceArray[indexProvince];
            String currentCity = citiesMap.get(proviceName)[pCurrent];
            String[] areas = areasMap.get(currentCity);
            areaView.setViewAdapter(new ArrayWheelAdapter<String>(
                    HouseMessageActivity.this, areas));
            areaView.setCurrentItem(0);
        }

        /**
         * Shows the city list of the current province and moves the wheel back to its first city.
         */
        private void updateCity() {
            int currentIndex = provinceView.getCurrentItem();
            String currentName = provinceArray[currentIndex];
            String[] cities = citiesMap.get(currentName);
            cityView.setViewAdapter(new ArrayWheelAdapter<String>(
                    HouseMessageActivity.this, cities));
            cityView.setCurrentItem(0);
        }
    }

    /**
     * Sends addWaitModel as a designer order, used for type 3. An empty result is ignored, and a
     * result whose text contains Message is shown as it is. Any other result is cast to
     * AddWaitOrderModel, its msg is shown and the screen closes, whatever the code.
     */
    private void AddDesignerOrderMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    if (o.toString().contains("Message")) {
                        Util.t(o.toString());
                    } else {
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
            }
        };
        HttpManager1.getInstance().AddDesignerOrderMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this), addWaitModel);
    }


    /**
     * Sends addWaitModel as an apply order for type 1, handling the response the same way as the
     * designer order.
     */
    private void initAddWaitOrderData() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    if (o.toString().contains("Message")) {
                        Util.t(o.toString());
                    } else {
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
            }
        };
        HttpManager1.getInstance().getAddApplyOrderListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this), addWaitModel);
    }

    /**
     * On code 0, the server's company list replaces companyListBeen and a popup is built over it.
     * A non-zero code or an empty result leaves mSpinerPopWindow unset, so the region field stays
     * inert.
     */
    private void GetDropDownListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    companyDropDownListModel = (CompanyDropDownListModel) o;
                    if (companyDropDownListModel.getCode() == 0) {
                        // The old list is emptied before the field is pointed at the list from the
                        // response.
                        companyListBeen.clear();
                        companyListBeen = companyDropDownListModel.getCompany_list();
                        mSpinerPopWindow = new SpinerPopWindow<CompanyDropDownListModel.CompanyListBean>(HouseMessageActivity.this, companyListBeen, itemClickListener);
                        mSpinerPopWindow.setOnDismissListener(dismissListener);
                    }
                }
            }
        };
        HttpManager1.getInstance().GetDropDownListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this));
    }

    /**
     * Places the given icon at the right end of the region field. setBounds is needed because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private void setTextImage(int id) {
        Drawable drawable = getResources().getDrawable(id);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        house_message_provice.setCompoundDrawables(null, null, drawable, null);
    }


    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Turns the arrow back down whenever the company popup closes, whether by a pick or by
            // a touch outside it.
            setTextImage(R.mipmap.down2);
        }
    };

    /**
     * The position indexes companyListBeen, the same list the popup was built from. The chosen
     * entry's area name fills the region field, and its company number is what every later submit
     * sends.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            house_message_provice.setText(companyListBeen.get(position).getArea_name());
            companyNo = companyListBeen.get(position).getCompany_no();
        }

    };

    /**
     * Same icon placement as setTextImage, but on the house style field.
     */
    private void setTextImage1(int id) {
        Drawable drawable = getResources().getDrawable(id);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        findhe_style.setCompoundDrawables(null, null, drawable, null);

    }

    private PopupWindow.OnDismissListener dismissListener1 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage1(R.mipmap.down2);
        }
    };

    /**
     * The position indexes tyles, which matches the popup's styles list because styles was copied
     * from tyles in the same order.
     */
    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            housestyles.dismiss();
            housetyle = tyles[position];
            findhe_style.setText(tyles[position]);
        }

    };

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

    /**
     * A non-negative vertical distance lowers fontSize by 5, and a negative one raises it by 5.
     * From the starting 30, four events in the lowering direction reach 10, where it stops.
     * Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (distanceY >= 0) {
            if (fontSize > 10) {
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
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * On code 0, stores the server's type list in typeListBeen; any other code keeps the empty
     * list created in onCreate.
     */
    private void GethouseTypeListMessage(String name) {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    typeModel = (TypeModel) o;
                    if (typeModel.getCode() == 0) {
                        typeListBeen = typeModel.getType_list();
                    }
                }
            }
        };
        HttpManager1.getInstance().GethouseTypeListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this));
    }


    /**
     * Sends addWaitModel as an overseer order for type 2, so the visit count travels as the
     * building number. The response is handled the same way as the designer order.
     */
    private void AddOverseerOrderMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    if (o.toString().contains("Message")) {
                        Util.t(o.toString());
                    } else {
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
            }
        };
        HttpManager1.getInstance().AddOverseerOrderMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this), addWaitModel);
    }

    /**
     * Sends addWaitModel as a company order for every type not handled by the first three
     * branches. The response is handled the same way as the designer order.
     */
    private void AddCompanyOrderListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    if (o.toString().contains("Message")) {
                        Util.t(o.toString());
                    } else {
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
            }
        };
        HttpManager1.getInstance().AddCompanyOrderListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this), addWaitModel);
    }
}
