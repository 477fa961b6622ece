/*
 * Lets a designer view and edit a profile. On creation it starts two requests: one for house-type
 * and style names, one for the designer's saved details, which fill the text fields from the first
 * detail record. Tapping the style or house-type field opens a single- or multi-choice dialog
 * built from the name arrays, and the inner wheel dialog reads provinces, cities and areas from a
 * bundled JSON asset. Save snapshots every field, checks five of them in turn, copies them into an
 * AddInfoModel with "0" for the remaining properties and posts it, closing the screen when the
 * server answers with code 0.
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
import controller.newmodel.DesignerDetailModel;
import controller.newmodel.TypeModel;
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

public class DesignerPersonDetailActivity extends BaseActivity implements View.OnClickListener{
    private TextView title,right2;
    private LinearLayout right, back;
    private EditText person_detail_oldcount,person_detail_personcount,person_detail_city,person_detail_myself,person_detail_oldnumber;
    private LinearLayout person_message_photo;
    private TextView person_detail_town,person_detail_hot;
    private TypeDialog typeDialog;
    /**
     * houserstyle holds the type_list names used by the multi-choice house-type dialog, and
     * housetyle holds the style_list names used by the single-choice style dialog; both stay null
     * until the type request returns code 0.
     */
    String [] houserstyle,housetyle;
    private List<TypeModel.TypeListBean> typeListBeen;
    private List<TypeModel.StyleListBean> styleListBeen;
    /**
     * The seven editable fields, handed to DisplayUtils.hideInputWhenTouchOtherView on every touch
     * in dispatchTouchEvent.
     */
    private List<View> views = new ArrayList<>();
    TypeModel typeModel;
    DesignerDetailModel designerDetailModel;
    /**
     * subscriberOnnextListener1 is shared: GetDesignerMessage sets it for the detail load, and
     * AddInfoAfterSettledMessage replaces it with the save handler.
     */
    private SubscriberOnnextListener subscriberOnnextListener,subscriberOnnextListener1;
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * Both default to "" when the key is absent from the shared preferences; userid is sent with
     * the detail request and the save model.
     */
    String userid = "",role = "";
    /**
     * Snapshot of the trimmed field texts, overwritten at the start of every click so the save
     * branch sees current values.
     */
    String personcount = "0", oldcount = "0", city = "", town = "", hot = "", myself = "",maxoldernumber = "";
    AddInfoModel addInfoModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which Android enforces by
        // throwing if the content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 21 the translucent flags are cleared and layout extends under the status and
        // navigation bars. The bars themselves are then coloured transparent so the content shows
        // through.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_designer_person_detail);
        // The instance is used only to reach getMotherSharedPreferences, from which the user id
        // and role are read.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        role = sharedPreferences.getString("role", "");
        styleListBeen = new ArrayList<>();
        typeListBeen = new ArrayList<>();
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // Building the dialog does not load the city asset yet; TypeDialog.onCreate, which parses
        // it, runs on the first show().
        typeDialog = new TypeDialog(this, R.style.typeDialog);
        // The type request only fills arrays, so it can start before the views exist. The detail
        // request writes into the text fields, so it is started after initView has looked them up.
        GethouseTypeListMessage();
        initView();
        GetDesignerMessage();
    }

    /**
     * Looks up the title bar and the seven profile fields and collects the fields into views.
     * Click listeners are attached only to save, back, the style field and the house-type field.
     */
    public void initView() {
        title = findViewById(R.id.title);
        title.setText("个人简介");
        right = findViewById(R.id.right);
        right.setVisibility(View.VISIBLE);
        back = findViewById(R.id.back_bt);
        right2 = findViewById(R.id.right2);
        person_detail_personcount = findViewById(R.id.person_detail_personcount);
        person_detail_oldcount = findViewById(R.id.person_detail_oldcount);
        person_detail_city = findViewById(R.id.person_detail_city);
        person_detail_town = findViewById(R.id.person_detail_town);
        person_detail_hot = findViewById(R.id.person_detail_hot);
        person_detail_myself = findViewById(R.id.person_detail_myself);
        person_detail_oldnumber = findViewById(R.id.person_detail_oldnumber);
        views.add(person_detail_personcount);
        views.add(person_detail_oldcount);
        views.add(person_detail_city);
        views.add(person_detail_town);
        views.add(person_detail_hot);
        views.add(person_detail_myself);
        views.add(person_detail_oldnumber);

        right2.setText("保存");
        right2.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
        right2.setOnClickListener(this);
        back.setOnClickListener(this);
        person_detail_town.setOnClickListener(this);
        person_detail_hot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click first reads all fields, so pressing save validates whatever is on screen at
        // that moment.
        personcount = person_detail_personcount.getText().toString().trim();
        oldcount = person_detail_oldcount.getText().toString().trim();
        city = person_detail_city.getText().toString().trim();
        town = person_detail_town.getText().toString().trim();
        hot = person_detail_hot.getText().toString().trim();
        myself = person_detail_myself.getText().toString().trim();
        maxoldernumber = person_detail_oldnumber.getText().toString().trim();
        switch (v.getId()) {
            // Opens a free-text dialog and writes the answer with the unit 人 appended; typing 3
            // shows "3人", which the save branch turns back into "3".
            case R.id.person_detail_personcount:
                final EditText et = new EditText(this);
                et.setHint("请输入施工队伍人数");
                et.setBackgroundResource(R.drawable.bt_shape_applay);
                et.setHeight(120);
                et.setTextSize(14);
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //按下确定键后的事件
                                String input = et.getText().toString();
                                // The text is taken as typed, with no number check.
                                person_detail_personcount.setText(input + "人");

                            }
                        }).show();

                break;
            // Same pattern as the count dialog, with 年 as the unit; typing 5 shows "5年".
            case R.id.person_detail_oldcount:
                final EditText et6 = new EditText(this);
                et6.setHint("请输入工龄");
                et6.setBackgroundResource(R.drawable.bt_shape_applay);
                et6.setHeight(120);
                et6.setTextSize(14);
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et6)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //按下确定键后的事件
                                String input = et6.getText().toString();
                                person_detail_oldcount.setText(input + "年");

                            }
                        }).show();
                break;
            case R.id.person_detail_city:
                // Opens the province/city wheel dialog, whose confirm button writes the chosen
                // city name into person_detail_city.
                typeDialog.show();
                break;
            case R.id.person_detail_town:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                // Item 1, the second style name, is shown preselected. Choosing an entry writes
                // that name into the style field and closes the dialog at once.
                builder1.setSingleChoiceItems(housetyle, 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        person_detail_town.setText(housetyle[which]);
                        dialog.dismiss();
                    }
                });
                builder1.show();

                break;
            case R.id.person_detail_myself:
                final EditText et4 = new EditText(this);
                et4.setHint("自我介绍");
                et4.setBackgroundResource(R.drawable.bt_shape_applay);
                et4.setHeight(480);
                et4.setTextSize(14);
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et4)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //按下确定键后的事件
                                String input = et4.getText().toString();
                                person_detail_myself.setText(input);

                            }
                        }).show();

                break;
            case R.id.person_detail_hot:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The ticked names are written in list order, each followed by a comma, so ticking
                // A and B gives "A,B,".
                final StringBuffer sb = new StringBuffer(100);
                // One flag per house-type name. Passing null as the initial checked state starts
                // every box cleared, and each toggle records its new state here.
                final boolean[] checkedItems = new boolean[houserstyle.length];
                builder.setMultiChoiceItems(houserstyle,
                        null,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog, int which,
                                    boolean isChecked) {
                                checkedItems[which] = isChecked;
                            }
                        });
                builder.setPositiveButton("完成",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                for (int i = 0; i < checkedItems.length; i++) {
                                    if (checkedItems[i]) {
                                        sb.append(houserstyle[i] + ",");
                                    }
                                }
                                // StringBuffer is a CharSequence, so setText takes it directly; it
                                // is created per dialog, so reopening the dialog starts from an
                                // empty list.
                                person_detail_hot.setText(sb);
                                dialog.dismiss();
                            }
                        });
                builder.show();

                break;
            case R.id.back_bt:
                DesignerPersonDetailActivity.this.finish();

                break;
            case R.id.right2:
                // Checks run in a fixed order: count, years, style, house type, then introduction.
                // The first empty field shows its toast and nothing is sent; city and the last
                // number field are not checked.
                if (personcount.length() > 0) {
                    if (oldcount.length() > 0) {
                                if (town.length() > 0) {
                                    if (hot.length() > 0) {
                                        if (myself.length() > 0) {
                                            // Count goes to design_charge, years to order_number,
                                            // style to style_type, house types to room_type and
                                            // the introduction to remark. Every other property is
                                            // sent as the literal "0".
                                            addInfoModel = new AddInfoModel();
                                            addInfoModel.setUserId(userid);
                                            addInfoModel.setBuild_group_num("0");
                                            addInfoModel.setBuild_village("0");
                                            addInfoModel.setCharacter("0");
                                            // The "人" or "年" unit shown in the fields is removed
                                            // before sending, so "3人" is sent as "3".
                                            addInfoModel.setDesign_charge(stripUnit(personcount, "人"));
                                            addInfoModel.setMax_order_count("0");
                                            addInfoModel.setRemark(myself);
                                            addInfoModel.setLable("0");
                                            addInfoModel.setOrder_number(stripUnit(oldcount, "年"));
                                            addInfoModel.setRoom_type(hot);
                                            addInfoModel.setScore("0");
                                            addInfoModel.setStyle_type(town);
                                            addInfoModel.setSeniority("0");
                                            // Must come after addInfoModel is filled, because the
                                            // request reads that field.
                                            AddInfoAfterSettledMessage();
                                        } else {
                                            Util.t("请输入设计师自我介绍");
                                        }
                                    } else {
                                        Util.t("请输入设计师擅长户型");
                                    }
                                } else {
                                    Util.t("请输入设计师擅长风格");
                                }
                    } else {
                        Util.t("请输入设计师工龄");
                    }
                } else {
                    Util.t("请输入设计师费用");
                }


                break;

        }
    }

    /**
     * Removes a trailing unit and any spaces before it; "5 年" becomes "5" since substring(0, 2)
     * gives "5 " and trim drops the space. A value without the unit, such as "5", is returned
     * unchanged.
     */
    private String stripUnit(String value, String unit) {
        return value.endsWith(unit) ? value.substring(0, value.length() - unit.length()).trim() : value;
    }

    /**
     * Loads the saved profile for userid. A response whose toString is empty is ignored, and
     * fields are filled only when code is 0, all from element 0 of designer_details. Units are
     * appended so the text matches what the input dialogs produce, and stripUnit can remove them
     * on save.
     */
    private void GetDesignerMessage() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    designerDetailModel = (DesignerDetailModel) o;
                    if (designerDetailModel.getCode() == 0) {
                        person_detail_personcount.setText(new ChangeString().changedata(designerDetailModel.getDesigner_details().get(0).getDesign_charge()) + "人");
                        person_detail_oldcount.setText(new ChangeString().changedata(designerDetailModel.getDesigner_details().get(0).getOrder_number()) + "年");
                        person_detail_city.setText(new ChangeString().changedata(designerDetailModel.getDesigner_details().get(0).getPlace()));
                        person_detail_town.setText(new ChangeString().changedata(designerDetailModel.getDesigner_details().get(0).getStyle_type()));
                        person_detail_hot.setText(new ChangeString().changedata(designerDetailModel.getDesigner_details().get(0).getRoom_type()));
                        person_detail_myself.setText(new ChangeString().changedata(designerDetailModel.getDesigner_details().get(0).getRemark()));
                    }
                }
            }
        };
        // ProgressSubscriber is given this activity as its context and delivers the response to
        // the listener's onNext.
        HttpManager1.getInstance().GetDesignerMessage(
                new ProgressSubscriber<>(subscriberOnnextListener1, this), userid
        );
    }

    /**
     * City picker dialog with province, city and area wheels, where scrolling a higher wheel
     * refills the ones below it. The area wheel is hidden, but its adapter and position are still
     * kept current.
     */
    private class TypeDialog extends Dialog implements OnWheelChangedListener {

        private Button confirm;

        private WheelView provinceView;
        private WheelView cityView;
        private WheelView areaView;

        /**
         * Province names in asset order. citiesMap is keyed by province name and areasMap by city
         * name, which is how the wheels find their rows.
         */
        private String[] provinceArray;
        private Map<String, String[]> citiesMap;
        private Map<String, String[]> areasMap;

        public TypeDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs once, on the first show(); initJson must finish before initViews, because the
            // adapters read the arrays and maps it builds.
            setContentView(R.layout.dialog_city);
            provinceView = (WheelView) findViewById(R.id.province_view);
            cityView = (WheelView) findViewById(R.id.city_view);
            areaView = (WheelView) findViewById(R.id.area_view);
            areaView.setVisibility(View.GONE);
            confirm = (Button) findViewById(R.id.confirm);

            initJson();

            initViews();
        }

        private void initViews() {
            provinceView.setViewAdapter(new ArrayWheelAdapter<String>(DesignerPersonDetailActivity.this, provinceArray));
            // Before any scroll, the city and area wheels are filled from the entries keyed 北京,
            // while the province wheel starts at index 0.
            cityView.setViewAdapter(new ArrayWheelAdapter<String>(DesignerPersonDetailActivity.this, citiesMap.get("北京")));
            areaView.setViewAdapter(new ArrayWheelAdapter<String>(DesignerPersonDetailActivity.this, areasMap.get("北京")));
            provinceView.setCurrentItem(0);
            cityView.setCurrentItem(0);
            areaView.setCurrentItem(0);
            provinceView.setVisibleItems(7);
            cityView.setVisibleItems(7);
            // Only the province and city wheels report changes; the area wheel is never listened
            // to.
            provinceView.addChangingListener(this);
            cityView.addChangingListener(this);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the wheel positions into names: the province index selects a name,
                    // which keys its city array, and the city index selects within that array. For
                    // province 2 and city 1 this is citiesMap.get(provinceArray[2])[1]. Only the
                    // city name is written back to the screen.
                    int provinceIndex = provinceView.getCurrentItem();
                    String provinceName = provinceArray[provinceIndex];
                    int cityIndex = cityView.getCurrentItem();
                    String cityName = citiesMap.get(provinceName)[cityIndex];
                    int areaIndex = areaView.getCurrentItem();
                    String s = provinceArray[provinceIndex] + "省" + cityName + "市" + areasMap.get(cityName)[areaIndex];
                    person_detail_city.setText(cityName);
                    typeDialog.dismiss();
                }
            });
        }

        /**
         * Reads the whole asset into memory, decodes it and builds the province array and both
         * maps in one pass. On an IO or JSON error the stack trace is printed, and the maps keep
         * whatever was added before the failure.
         */
        private void initJson() {
            citiesMap = new HashMap<>();
            areasMap = new HashMap<>();
            InputStream resource = null;
                try {
                    StringBuffer sb = new StringBuffer();
                    resource = getAssets()
                            .open("city.json");

                    byte[] buf = new byte[1024];
                    int len;
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // read returns -1 at end of stream, and only the len bytes actually read are
                    // copied out of buf.
                    while ((len = resource.read(buf)) != -1) {
                        bytes.write(buf, 0, len);
                    }
                    // The asset is decoded as GBK once all of its bytes have been read.
                    sb.append(new String(bytes.toByteArray(), "gbk"));
                    // Expected shape: an array of provinces, each with a name and a city array,
                    // where each city has a name and an area array of plain strings.
                    JSONArray ja = new JSONArray(sb.toString());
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
                            // A city's areas are stored under its name as soon as they are read.
                            // The province's city array is stored only after all of its cities are
                            // done.
                            areasMap.put(citiesArr[j], areaArr);
                        }
                        citiesMap.put(provinceArray[i], citiesArr);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed on every path, success or failure; a failure to close
                    // is only printed.
                    if (resource != null) {
                        try {
                            resource.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        }

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // A province change refreshes cities before areas. updateArea reads the city wheel
            // position, which updateCity has just reset to 0; the other order would apply an old
            // city index to the new province's list.
            if (wheel == provinceView) {
                updateCity();
                updateArea();
            } else if (wheel == cityView) {
                updateArea();
            }
        }

        /**
         * Finds the current city name through the province name and the city index, then shows
         * that city's areas starting at the first one.
         */
        private void updateArea() {
            int cityIndex = cityView.getCurrentItem();
            int provinceIndex = provinceView.getCurrentItem();
            String proviceName = provinceArray[provinceIndex];
            String currentName = citiesMap.get(proviceName)[cityIndex];
            String[] areas = areasMap.get(currentName);
            areaView.setViewAdapter(new ArrayWheelAdapter<String>(DesignerPersonDetailActivity.this, areas));
            areaView.setCurrentItem(0);
        }

        /**
         * Replaces the city wheel's rows with the selected province's cities and resets it to the
         * first city.
         */
        private void updateCity() {
            int currentIndex = provinceView.getCurrentItem();
            String currentName = provinceArray[currentIndex];
            String[] cities = citiesMap.get(currentName);
            cityView.setViewAdapter(new ArrayWheelAdapter<String>(DesignerPersonDetailActivity.this, cities));
            cityView.setCurrentItem(0);
        }
    }

     /**
      * Fetches the house-type and style lists. On code 0 the response lists replace the fields and
      * are copied into the name arrays used by the two choice dialogs; any other code leaves the
      * arrays unchanged.
      */
     private void GethouseTypeListMessage()
    {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o)
            {
                if(o.toString().length()!=0) {
                    typeModel = (TypeModel) o;
                    if (typeModel.getCode() == 0)
                    {
                        typeListBeen.clear();
                        typeListBeen = typeModel.getType_list();
                        styleListBeen.clear();
                        styleListBeen = typeModel.getStyle_list();
                        // Arrays are rebuilt at the new sizes, so a shorter list returned later
                        // leaves no stale names behind.
                        houserstyle = new String[typeListBeen.size()];
                        for(int i = 0; i < typeListBeen.size(); i++)
                        {
                            houserstyle[i] = typeListBeen.get(i).getName();
                        }
                        housetyle = new String[styleListBeen.size()];
                        for(int i = 0; i < styleListBeen.size(); i++)
                        {
                            housetyle[i] = styleListBeen.get(i).getName();
                        }
                    }

                }
            }
        };
        HttpManager1.getInstance().GethouseTypeListMessage(
                new ProgressSubscriber<>(subscriberOnnextListener,this));
    }

    /**
     * Sends addInfoModel, so the caller has to fill it first. Code 0 shows the server message and
     * closes the screen; any other code shows the message and keeps the form open for another try.
     */
    private void AddInfoAfterSettledMessage() {
         subscriberOnnextListener1 = new SubscriberOnnextListener() {
             @Override
             public void onNext(Object o) {
                 if (o.toString().length() != 0) {
                     CheckModel checkModel = (CheckModel) o;
                     if (checkModel.getCode() == 0) {
                         Util.t(checkModel.getMsg());
                         DesignerPersonDetailActivity.this.finish();
                     } else {
                         Util.t(checkModel.getMsg());
                     }
                 }
             }
         };
        HttpManager1.getInstance().AddInfoAfterSettledMessage(
                new ProgressSubscriber<>(subscriberOnnextListener1,this),addInfoModel
        );

    }

    /**
     * Each touch is first passed to DisplayUtils with the field list, then dispatched normally.
     * The return value comes from the superclass, so touches are never consumed here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DisplayUtils.hideInputWhenTouchOtherView(this, ev, views);
        return super.dispatchTouchEvent(ev);
    }
}
