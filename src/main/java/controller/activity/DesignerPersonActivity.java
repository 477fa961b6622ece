/*
 * Shows and edits a designer's personal profile: design fee, years of work, preferred style, house
 * type and self-introduction. On create it reads userid and role from shared preferences, finds
 * the views, then requests the profile through HttpManager1 and fills five TextViews, adding "元"
 * to the fee and "年" to the years. Tapping a field opens a dialog whose confirm button overwrites
 * that field's text. The save button sends the current texts, with those suffixes stripped, and
 * refills the fields from the response. Both requests store their callback in the same listener
 * field, so each call replaces the previous one.
 */
package controller.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.model.DesingerPersonModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

/**
 * Description:设计师端-设计师信息-个人简介
 */

public class DesignerPersonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used here only to reach the shared preferences that hold the login values.
     */
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * Both default to "" when the key is absent, and both are sent with the load request and the
     * save request.
     */
    String userid = "";
    String role = "";
    /**
     * Holds the parsed load response; desingerPersonModel1 holds the parsed save response.
     */
    DesingerPersonModel desingerPersonModel;
    DesingerPersonModel desingerPersonModel1;
    /**
     * Shared by initData4 and initData; each call assigns a new listener before it sends its
     * request.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    private TextView person_detail_personcount;
    private TextView person_detail_oldcount;
    private TextView person_detail_city;
    private TextView person_detail_town;
    private TextView person_detail_myself;
    private LinearLayout back;
    private TextView title;
    private TextView right2;
    private LinearLayout right;
    private LinearLayout person_message_photo;
    /**
     * These five values are refreshed from the TextViews on every click, so the save branch always
     * sends what is on screen at that moment.
     */
    String personcount = "";
    String oldcount = "";
    String city = "";
    String town = "";
    String myself = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because Android rejects it once content
        // has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 on, the layout extends under the system bars and both bars are drawn
        // transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
           window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_designer_person);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        role = sharedPreferences.getString("role", "");
        // Runs on every API level and sets the status bar to transparent through the library,
        // including devices below 21.
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT,true);
        // initView must run first, because the load callback writes into the TextViews that it
        // looks up.
        initView();
        initData4();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        // The title and right-container ids come from the com.github.jdsjlzx resource class, not
        // from the app's own R.
        title = (TextView) findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("个人简介");
        right = (LinearLayout) findViewById(com.github.jdsjlzx.R.id.right);
        // The right container is made visible so the "保存" save text inside it can be seen and
        // tapped.
        right.setVisibility(View.VISIBLE);
        back = (LinearLayout) findViewById(R.id.back_bt);
        right2 = (TextView) findViewById(R.id.right2);
        person_detail_personcount = (TextView) findViewById(R.id.person_detail_personcount);
        person_detail_oldcount = (TextView) findViewById(R.id.person_detail_oldcount);
        person_detail_city = (TextView) findViewById(R.id.person_detail_city);
        person_detail_town = (TextView) findViewById(R.id.person_detail_town);
        person_detail_myself = (TextView) findViewById(R.id.person_detail_myself);
        right2.setText("保存");
        right2.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
        right2.setOnClickListener(this);
        back.setOnClickListener(this);
        person_detail_personcount.setOnClickListener(this);
        person_detail_oldcount.setOnClickListener(this);
        person_detail_city.setOnClickListener(this);
        person_detail_town.setOnClickListener(this);
        person_detail_myself.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The patterns strip only a trailing suffix, for example "500元" becomes "500" and "8年"
        // becomes "8". Text typed in a dialog has no suffix, so the text passes through unchanged.
        personcount = person_detail_personcount.getText().toString().replaceAll("元$", "");
        oldcount = person_detail_oldcount.getText().toString().replaceAll("年$", "");
        city = person_detail_city.getText().toString();
        town = person_detail_town.getText().toString();
        myself = person_detail_myself.getText().toString();
        switch (view.getId()) {
            case R.id.person_detail_personcount:
                // Declared final so the anonymous confirm listener can read it. The dialog has no
                // negative button, so dismissing it leaves the field unchanged. Confirming with an
                // empty box sets the field to "".
                final EditText et = new EditText(this);
                et.setHint("请输入设计收费");
                et.setBackgroundResource(R.drawable.bt_shape_applay);
                // setHeight takes pixels, and the single-value boxes all use 120.
                et.setHeight(120);
                et.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //点击确定后内容
                                String input = et.getText().toString();
                                person_detail_personcount.setText(input);
                            }
                        }).show();
                break;
            // Same dialog pattern as the fee: the confirmed text replaces the field, and no suffix
            // is added until the server data is shown again.
            case R.id.person_detail_oldcount:
                final EditText oldCountEdit = new EditText(this);
                oldCountEdit.setHint("请输入工龄");
                oldCountEdit.setBackgroundResource(R.drawable.bt_shape_applay);
                oldCountEdit.setHeight(120);
                oldCountEdit.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(oldCountEdit)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //点击确定后内容
                                String input = oldCountEdit.getText().toString();
                                person_detail_oldcount.setText(input);
                            }
                        }).show();
                break;
            // Despite the city id, this field holds the style. Its value is sent as the style
            // argument of the save request.
            case R.id.person_detail_city:
                final EditText cityEdit = new EditText(this);
                cityEdit.setHint("请输入擅长风格");
                cityEdit.setBackgroundResource(R.drawable.bt_shape_applay);
                cityEdit.setHeight(120);
                cityEdit.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(cityEdit)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //点击确定后内容
                                String input = cityEdit.getText().toString();
                                person_detail_city.setText(input);
                            }
                        }).show();
                break;
            // Despite the town id, this field holds the house type. Its value is sent as the house
            // argument of the save request.
            case R.id.person_detail_town:
                final EditText townEdit = new EditText(this);
                townEdit.setHint("请输入擅长户型");
                townEdit.setBackgroundResource(R.drawable.bt_shape_applay);
                townEdit.setHeight(120);
                townEdit.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(townEdit)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //点击确定后内容
                                String input = townEdit.getText().toString();
                                person_detail_town.setText(input);
                            }
                        }).show();
                break;
            case R.id.person_detail_myself:
                final EditText myselfEdit = new EditText(this);
                myselfEdit.setHint("自我介绍");
                myselfEdit.setBackgroundResource(R.drawable.bt_shape_applay);
                // The self-introduction box is four times taller than the other input boxes.
                myselfEdit.setHeight(480);
                myselfEdit.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(myselfEdit)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //点击确定后内容
                                String input = myselfEdit.getText().toString();
                                person_detail_myself.setText(input);
                            }
                        }).show();
                break;
            case R.id.back_bt://返回键
                // Closes the activity without saving, so any edits made in the dialogs are
                // discarded.
                finish();//finish掉当前页，返回上一个页面
                break;
            case R.id.right2://保存
                // The argument order follows initData's parameters: role goes in as type, then
                // userid, introduction, years, fee, house and style.
                initData(role, userid, myself, oldcount, personcount, town, city);
                break;

        }

    }

    /**
     * 获取设计师个人简介信息
     */

    private void initData4() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A response is cast to the profile model only when its string form is non-empty.
                // An empty response leaves the fields as they are.
                if ((!o.toString().equals(""))&&o.toString().length()!=0) {
                    desingerPersonModel = (DesingerPersonModel) o;
                    // On a status other than "success", the load leaves the fields unchanged and
                    // shows no message, unlike the save callback.
                    if (desingerPersonModel.getStatus().equals("success")) {
                        // The suffixes appended here are the ones onClick strips before saving.
                        // For example, a charge of 500 is shown as "500元" and sent back as "500".
                        person_detail_personcount.setText(desingerPersonModel.getData().getDesign_charge() + "元");
                        person_detail_oldcount.setText(desingerPersonModel.getData().getWorking_years() + "年");
                        person_detail_city.setText(desingerPersonModel.getData().getStyle());
                        person_detail_town.setText(desingerPersonModel.getData().getHouse());
                        person_detail_myself.setText(desingerPersonModel.getData().getSelf_introduction());
                    }
                }
            }
        };
        // ProgressSubscriber wraps the listener together with this activity. The parsed response
        // reaches the listener's onNext.
        HttpManager1.getInstance().getDesignerPersonageMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, this),userid, role);
    }

    /**
     * 设计师保存个人简介信息
     */

    private void initData(String type, String userid, String self_introduction, String working_years, String design_charge, String house, String style) {
        // Replaces the load listener stored in the shared field, so the same field now points at
        // the save callback.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if ((!o.toString().equals(""))&&o.toString().length()!=0) {
                    desingerPersonModel1 = (DesingerPersonModel) o;
                    if (desingerPersonModel1.getStatus().equals("success")) {
                        // The response description goes to Util.t on success, and also in the else
                        // branch on failure.
                        Util.t(desingerPersonModel1.getDesc());
                        // The fields are refilled from the server's echoed data rather than from
                        // the sent strings, and the "元" and "年" suffixes are restored.
                        person_detail_personcount.setText(desingerPersonModel1.getData().getDesign_charge() + "元");
                        person_detail_oldcount.setText(desingerPersonModel1.getData().getWorking_years() + "年");
                        person_detail_city.setText(desingerPersonModel1.getData().getStyle());
                        person_detail_town.setText(desingerPersonModel1.getData().getHouse());
                        person_detail_myself.setText(desingerPersonModel1.getData().getSelf_introduction());
                    } else {
                        Util.t(desingerPersonModel1.getDesc());
                    }
                }
            }
        };
        // The values go out in the order type, userid, self_introduction, working_years,
        // design_charge, house, style, matching the onClick call.
        HttpManager1.getInstance().getSaveDesignerPersonMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, this), type, userid, self_introduction, working_years, design_charge, house, style);
    }

}
