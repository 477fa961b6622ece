/*
 * Shows and edits a personal profile for a foreman or an overseer, and submits the edited profile.
 * onCreate reads userid and role from shared preferences, builds the city picker dialog and binds
 * the views. It then loads the profile through HttpManager1: role "1" uses the foreman request,
 * any other role uses the overseer request, and the callback fills the edit fields. Tapping save
 * reads every field, checks six of them in a fixed order, and posts an AddInfoModel; the screen
 * closes when the server answers with code 0. The inner dialog loads province, city and area names
 * from an asset JSON file and writes the chosen city into the city field.
 */
package controller.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.OnWheelChangedListener;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.WheelView;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.adapters.ArrayWheelAdapter;

import controller.http.HttpManager1;
import controller.newmodel.AddInfoModel;
import controller.newmodel.CheckModel;
import controller.newmodel.ForemanInfo;
import controller.newmodel.SupervisionDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.DisplayUtils;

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
 * 个人简介
 */

public class ForemanPersonDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout right;
    private LinearLayout back;
    private TextView title;
    private TextView right2;
    private EditText person_detail_personcount;
    private EditText person_detail_oldcount;
    private EditText person_detail_city;
    private EditText person_detail_town;
    private EditText person_detail_hot;
    private EditText person_detail_myself;
    private EditText person_detail_oldnumber;
    private LinearLayout person_message_photo;
    /**
     * City picker. It is built in onCreate but loads its JSON only in its own onCreate, which runs
     * the first time it is shown.
     */
    private TypeDialog typeDialog;

    /**
     * Shared by all three requests. Each request method replaces it with its own callback before
     * sending.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    ForemanInfo foremanInfo;
    SupervisionDetailModel supervisionDetailModel;
    AddInfoModel addInfoModel;
    SharedPreferences sharedPreferences;
    MyApplication application;
    String userid = "";
    String role = "";
    /**
     * These snapshot fields hold the trimmed text of the edit fields. They are refreshed at the
     * start of every onClick, so the defaults only matter before the first click.
     */
    String personcount = "0";
    String oldcount = "0";
    String city = "";
    String town = "";
    String hot = "";
    String myself = "";
    String maxoldernumber = "";
    private List<View> views = new ArrayList<>(); //存放所有需要隐藏键盘的view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor and setNavigationBarColor need API 21. On those versions the content
        // is laid out under both bars, and the bars are made transparent instead of translucent.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_foreman_person_detail);
        // A new MyApplication instance is made here only to call getMotherSharedPreferences with
        // this activity as context.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        // Both values default to the empty string. An empty role fails the "1" test below and so
        // takes the overseer path.
        userid = sharedPreferences.getString("userid", "");
        role = sharedPreferences.getString("role", "");
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        typeDialog = new TypeDialog(this, R.style.typeDialog);
        // Views must be bound before either fetch, because the response callbacks write straight
        // into these EditTexts.
        initView();
        if (role.equals("1")) {
            GetForemanMessage();
        } else {
            GetOverseerMessage();
        }
    }

    public void initView() {
        // The title and right ids come from the R class of the com.github.jdsjlzx package; the
        // other ids come from the app's own R.
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("个人简介");
        right = (LinearLayout) findViewById(com.github.jdsjlzx.R.id.right);
        right.setVisibility(View.VISIBLE);
        back = (LinearLayout) findViewById(R.id.back_bt);
        right2 = (TextView) findViewById(R.id.right2);
        person_detail_personcount = (EditText) findViewById(R.id.person_detail_personcount);
        person_detail_oldcount = (EditText) findViewById(R.id.person_detail_oldcount);
        person_detail_city = (EditText) findViewById(R.id.person_detail_city);
        person_detail_town = (EditText) findViewById(R.id.person_detail_town);
        person_detail_hot = (EditText) findViewById(R.id.person_detail_hot);
        person_detail_myself = (EditText) findViewById(R.id.person_detail_myself);
        person_detail_oldnumber = (EditText) findViewById(R.id.person_detail_oldnumber);

        // The seven edit fields that dispatchTouchEvent passes to DisplayUtils as the input views.
        views.add(person_detail_personcount);
        views.add(person_detail_oldcount);
        views.add(person_detail_city);
        views.add(person_detail_town);
        views.add(person_detail_hot);
        views.add(person_detail_myself);
        views.add(person_detail_oldnumber);
        right2.setText("保存");
        right2.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
        // Only the save text and the back button get this activity as their click listener here.
        right2.setOnClickListener(this);
        back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // All fields are read on every click, back included, so the save branch always validates
        // the text currently shown. Text is taken as displayed: a count loaded as 5 shows as "5人"
        // and is read back as "5人".
        personcount = person_detail_personcount.getText().toString().trim();
        oldcount = person_detail_oldcount.getText().toString().trim();
        city = person_detail_city.getText().toString().trim();
        town = person_detail_town.getText().toString().trim();
        hot = person_detail_hot.getText().toString().trim();
        myself = person_detail_myself.getText().toString().trim();
        maxoldernumber = person_detail_oldnumber.getText().toString().trim();
        switch (v.getId()) {
            case R.id.person_detail_personcount:
                // Opens an info dialog around a new EditText. Confirming appends 人 to whatever was
                // typed, even if it is empty. There is no negative button, so dismissing the
                // dialog leaves the field as it was.
                final EditText et = new EditText(this);
                et.setHint("请输入施工队伍人数");
                et.setBackgroundResource(R.drawable.bt_shape_applay);
                et.setHeight(120);
                et.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String input = et.getText().toString();
                                person_detail_personcount.setText(input + "人");
                            }
                        }).show();
                break;
            case R.id.person_detail_oldcount:
                // Same pattern as the count dialog, but the confirmed text gets the suffix 年.
                final EditText et6 = new EditText(this);
                et6.setHint("请输入工龄");
                et6.setBackgroundResource(R.drawable.bt_shape_applay);
                et6.setHeight(120);
                et6.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et6)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String input = et6.getText().toString();
                                person_detail_oldcount.setText(input + "年");
                            }
                        }).show();
                break;
            case R.id.person_detail_city:
                // The city field takes no typed text. It is set only by the TypeDialog confirm
                // button.
                typeDialog.show();
                break;
            case R.id.person_detail_town:
                // Plain text dialogs for the estate, self-introduction and speciality fields.
                // Their heights are 120, 480 and 240 pixels, and no suffix is added on confirm.
                final EditText et2 = new EditText(this);
                et2.setHint("请输入小区名称");
                et2.setBackgroundResource(R.drawable.bt_shape_applay);
                et2.setHeight(120);
                et2.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et2)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String input = et2.getText().toString();
                                person_detail_town.setText(input);
                            }
                        }).show();
                break;
            case R.id.person_detail_myself:
                final EditText et4 = new EditText(this);
                et4.setHint("自我介绍");
                et4.setBackgroundResource(R.drawable.bt_shape_applay);
                et4.setHeight(480);
                et4.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et4)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String input = et4.getText().toString();
                                person_detail_myself.setText(input);
                            }
                        }).show();
                break;
            case R.id.person_detail_hot:
                final EditText et3 = new EditText(this);
                et3.setHint("工长特点（擅长）");
                et3.setBackgroundResource(R.drawable.bt_shape_applay);
                et3.setHeight(240);
                et3.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et3)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String input = et3.getText().toString();
                                person_detail_hot.setText(input);
                            }
                        }).show();
                break;
            case R.id.back_bt:
                finish();
                break;
            case R.id.right2:
                // Checks run in this order: count, years, max orders, estate, speciality,
                // self-introduction. The first empty one shows its toast and stops the save.
                // Because the text is trimmed, whitespace-only input counts as empty. The city
                // field is not checked.
                if (personcount.length() > 0) {
                    if (oldcount.length() > 0) {
                        if (maxoldernumber.length() > 0) {
                            if (town.length() > 0) {
                                if (hot.length() > 0) {
                                    if (myself.length() > 0) {
                                        // The model is filled from the snapshot strings. Years go
                                        // into order_number, and every field with no input on this
                                        // screen is sent as the fixed string "0". The city is not
                                        // included.
                                        addInfoModel = new AddInfoModel();
                                        addInfoModel.setUserId(userid);
                                        addInfoModel.setBuild_group_num(personcount);
                                        addInfoModel.setBuild_village(town);
                                        addInfoModel.setCharacter(hot);
                                        addInfoModel.setDesign_charge("0");
                                        addInfoModel.setMax_order_count(maxoldernumber);
                                        addInfoModel.setRemark(myself);
                                        addInfoModel.setLable("0");
                                        addInfoModel.setOrder_number(oldcount);
                                        addInfoModel.setRoom_type("0");
                                        addInfoModel.setStyle_type("0");
                                        addInfoModel.setSeniority("0");
                                        addInfoModel.setScore("0");
                                        Log.i("TAG", addInfoModel.toString());
                                        // Must run after addInfoModel is assigned, because the
                                        // request method reads that field rather than taking a
                                        // parameter.
                                        AddInfoAfterSettledMessage();
                                    } else {
                                        Util.t("请输入自我介绍");
                                    }
                                } else {
                                    Util.t("请输入工长特点");
                                }
                            } else {
                                Util.t("请输入施工小区");
                            }
                        } else {
                            Util.t("请输入最大接单数");
                        }
                    } else {
                        Util.t("请输入施工工龄");
                    }
                } else {
                    Util.t("请输入施工人数");
                }
                break;
        }
    }

    /**
     * Loads the foreman profile for userid. ProgressSubscriber wraps the callback with this
     * activity as its context.
     */
    private void GetForemanMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // An empty toString result is ignored. Anything else is cast to ForemanInfo, so
                // the request must deliver that type.
                if (o.toString().length() == 0) return;
                foremanInfo = (ForemanInfo) o;
                if (foremanInfo.getCode() == 0) {
                    // Fields are filled only when the code is 0, and only from the first list
                    // entry; an empty list makes get(0) throw. Count and years get their unit
                    // suffixes, and the text fields go through ChangeString.changedata. The
                    // max-order field is not filled by this load.
                    person_detail_personcount.setText(foremanInfo.getForeman_list().get(0).getBuild_group_num() + "人");
                    person_detail_oldcount.setText(foremanInfo.getForeman_list().get(0).getOrder_number() + "年");
                    person_detail_city.setText(new ChangeString().changedata(foremanInfo.getForeman_list().get(0).getPlace()));
                    person_detail_town.setText(new ChangeString().changedata(foremanInfo.getForeman_list().get(0).getBuild_village()));
                    person_detail_hot.setText(new ChangeString().changedata(foremanInfo.getForeman_list().get(0).getCharacter()));
                    person_detail_myself.setText(new ChangeString().changedata(foremanInfo.getForeman_list().get(0).getRemark()));
                }
            }
        };
        HttpManager1.getInstance().GetForemanMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), userid);
    }

    /**
     * Overseer version of the load. It fills the same fields, but the count comes from
     * Comment_Number and the speciality field from Name.
     */
    private void GetOverseerMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() == 0) return;
                supervisionDetailModel = (SupervisionDetailModel) o;
                if (supervisionDetailModel.getCode() == 0) {
                    person_detail_personcount.setText(supervisionDetailModel.getOverseer_list().get(0).getComment_Number() + "人");
                    person_detail_oldcount.setText(supervisionDetailModel.getOverseer_list().get(0).getOrder_number() + "年");
                    person_detail_city.setText(new ChangeString().changedata(supervisionDetailModel.getOverseer_list().get(0).getPlace()));
                    person_detail_town.setText(new ChangeString().changedata(supervisionDetailModel.getOverseer_list().get(0).getBuild_village()));
                    person_detail_hot.setText(new ChangeString().changedata(supervisionDetailModel.getOverseer_list().get(0).getName()));
                    person_detail_myself.setText(new ChangeString().changedata(supervisionDetailModel.getOverseer_list().get(0).getRemark()));
                }
            }
        };
        HttpManager1.getInstance().GetOverseerMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), userid);
    }

    /**
     * Posts addInfoModel. With code 0 the server message is toasted and the activity finishes; any
     * other code toasts the message and keeps the screen open for correction.
     */
    private void AddInfoAfterSettledMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() == 0) return;
                CheckModel checkModel = (CheckModel) o;
                if (checkModel.getCode() == 0) {
                    Util.t(checkModel.getMsg());
                    finish();
                } else {
                    Util.t(checkModel.getMsg());
                }
            }
        };
        HttpManager1.getInstance().AddInfoAfterSettledMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), addInfoModel);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch before normal dispatch and returns the superclass result, so the
        // touch still reaches its target after the keyboard is hidden.
        DisplayUtils.hideInputWhenTouchOtherView(this, ev, views);
        return super.dispatchTouchEvent(ev);
    }

    //******************************************选择城市类*****************************************
    private class TypeDialog extends Dialog implements OnWheelChangedListener {
        /**
         * Province names in JSON order. Cities are keyed by province name and areas by city name
         * alone, so a city name repeated under another province replaces the earlier city's area
         * list.
         */
        private String[] provinceArray;
        private Map<String, String[]> citiesMap;
        private Map<String, String[]> areasMap;
        private WheelView provinceView;
        private WheelView cityView;
        private WheelView areaView;
        private Button confirm;

        public TypeDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs once per dialog instance, on the first show, so the JSON is parsed only once.
            setContentView(R.layout.dialog_city);

            provinceView = (WheelView) findViewById(R.id.province_view);
            cityView = (WheelView) findViewById(R.id.city_view);
            areaView = (WheelView) findViewById(R.id.area_view);
            // The area wheel is hidden but still gets adapters and updates, because the confirm
            // handler reads its current item.
            areaView.setVisibility(View.GONE);
            confirm = (Button) findViewById(R.id.confirm);
            // The JSON must be parsed first, since initViews builds its adapters from
            // provinceArray and the two maps.
            initJson();
            initViews();
        }

        private void initViews() {
            provinceView
                    .setViewAdapter(new ArrayWheelAdapter<>(ForemanPersonDetailActivity.this,
                            provinceArray));
            // The starting city and area lists come from the 北京 entry, whatever provinceArray[0]
            // is. The three wheels agree at index 0 only when that province comes first in the
            // file.
            cityView.setViewAdapter(new ArrayWheelAdapter<>(ForemanPersonDetailActivity.this,
                    citiesMap.get("北京")));
            areaView
                    .setViewAdapter(new ArrayWheelAdapter<>(ForemanPersonDetailActivity.this,
                            areasMap.get("北京")));
            provinceView.setCurrentItem(0);
            cityView.setCurrentItem(0);
            areaView.setCurrentItem(0);
            provinceView.setVisibleItems(7);
            cityView.setVisibleItems(7);
            // Only the province and city wheels need change listeners; area changes affect nothing
            // else.
            provinceView.addChangingListener(this);
            cityView.addChangingListener(this);
            confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Looks up the selections by wheel index. With province index 2 and city index
                    // 1, for example, city is the second name in citiesMap for the third province.
                    int pCurrent = provinceView.getCurrentItem();
                    String province = provinceArray[pCurrent];
                    int cCurrent = cityView.getCurrentItem();
                    String city = citiesMap.get(province)[cCurrent];
                    int aCurrent = areaView.getCurrentItem();
                    String area = provinceArray[pCurrent] + "省" + city + "市" + areasMap.get(city)[aCurrent];

                    // Only the city name goes into the field. The dismiss call uses the outer
                    // typeDialog field, which refers to this same dialog.
                    person_detail_city.setText(city);
                    typeDialog.dismiss();
                }
            });
        }

        /**
         * Reads the whole asset into memory in 1024-byte chunks and decodes it as GBK. The file is
         * an array of provinces, each shaped as name plus a city array, and each city as name plus
         * an area array of strings.
         */
        private void initJson() {
            citiesMap = new HashMap<>();
            areasMap = new HashMap<>();
            InputStream is = null;
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                is = getAssets().open("city.json");
                byte[] buf = new byte[1024];
                int len;
                while ((len = is.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                // An unsupported charset would raise UnsupportedEncodingException, a subclass of
                // IOException, so the first catch handles it.
                JSONArray ja = new JSONArray(new String(bos.toByteArray(), "gbk"));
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
                        areasMap.put(citiesArr[j], areaArr);
                    }
                    citiesMap.put(provinceArray[i], citiesArr);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Closes the stream whether or not parsing succeeded; a failure while closing is
                // only printed.
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // A province change must refresh the cities before the areas, because updateArea reads
            // the city wheel's index, which updateCity resets to 0. Moving from province 0 to 3
            // loads province 3's cities at index 0, then the areas of its first city.
            if (wheel == provinceView) {
                updateCity();
                updateArea();
            } else if (wheel == cityView) {
                updateArea();
            }
        }

        /**
         * Rebuilds the area wheel from the current province and city indexes and resets it to the
         * first area. An unknown city key would give the adapter a null array.
         */
        private void updateArea() {
            int cCurrent = cityView.getCurrentItem();
            int pCurrent = provinceView.getCurrentItem();
            String province = provinceArray[pCurrent];
            String city = citiesMap.get(province)[cCurrent];
            String[] areas = areasMap.get(city);
            areaView
                    .setViewAdapter(new ArrayWheelAdapter<>(ForemanPersonDetailActivity.this, areas));
            areaView.setCurrentItem(0);

        }

        /**
         * Rebuilds the city wheel for the selected province and resets it to index 0, so the old
         * city index cannot point past the end of a shorter list.
         */
        private void updateCity() {
            int pCurrent = provinceView.getCurrentItem();
            String province = provinceArray[pCurrent];
            String[] cities = citiesMap.get(province);
            cityView.setViewAdapter(new ArrayWheelAdapter<>(ForemanPersonDetailActivity.this,
                    cities));
            cityView.setCurrentItem(0);
        }

    }
}
