/*
 * Collects a user's house details (community name, decoration style, layout, floor area and
 * renovation method) and submits them to the server. onCreate reads the saved user id, login phone
 * and city from shared preferences, wires the click handlers, then requests the style and layout
 * lists. That response fills the houserstyle and housetyle arrays that the style and layout
 * pickers read. Pressing next copies the form into fields, checks them, builds userBasicModel and
 * calls PerfectUserinfoInfoMessage. On success that method records type "1" in preferences, opens
 * NewDiaryActivity and closes this screen.
 */
package controller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.CheckModel;
import controller.newmodel.TypeModel;
import controller.newmodel.UserBasicModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.util.ArrayList;
import java.util.List;

public class DiaryUserMassageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Cancel closes the screen; next validates the form and submits it.
     */
    private TextView user_meassge_quxiao, user_meassge_next;


    /**
     * Picker-backed fields: each opens a choice dialog on click and receives the chosen text,
     * which onClick reads back on submit.
     */
    private TextView person_message_style, person_message_housestyle, person_message_method;


    /**
     * Fixed choices for the renovation-method picker; the chosen string is sent unchanged as the
     * renovation type.
     */
    String[] method = {"半包", "全包", "清包", "不限", "纯设计"};

    /**
     * Their trimmed text becomes the house name and the house area on submit.
     */
    private EditText person_message_town, person_message_area;

    MyApplication application;

    SharedPreferences sharedPreferences;

    TypeModel typeModel;

    CheckModel checkModel;

    /**
     * These start empty so the clear() calls in GethouseTypeListMessage have a list to act on at
     * the first response; the server's lists replace them there.
     */
    private List<TypeModel.TypeListBean> typeListBeen;

    private List<TypeModel.StyleListBean> styleListBeen;

    String userid = "";

    /**
     * Display names of the server's style list (houserstyle) and type list (housetyle),
     * index-aligned with those lists. Both stay null until GethouseTypeListMessage succeeds, and
     * the pickers do nothing while they are null or empty.
     */
    String[] houserstyle, housetyle;

    /**
     * Trimmed snapshot of the form, taken when next is pressed; area instead holds the saved city
     * name loaded in onCreate.
     */
    String style = "", huxing = "", mianji = "", xqstyle = "", town = "", area = "";

    /**
     * Built by the next handler just before PerfectUserinfoInfoMessage, which sends it, so it must
     * be filled first.
     */
    UserBasicModel userBasicModel;

    /**
     * Shared by both requests; each request method overwrites it with its own callback before
     * subscribing.
     */
    private SubscriberOnnextListener subscriberOnnextListener;

    String username = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above, the layout is drawn behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);//设置底部导航栏颜色
        }
        setContentView(R.layout.activity_diary_user_massage);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // Used here only to reach getMotherSharedPreferences; userid and username fall back to
        // empty strings when absent.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        username = sharedPreferences.getString("username", "");
        // City saved under the "city" preferences; an empty string if none was saved.
        SharedPreferences sharedPreferences1 = getSharedPreferences("city", Context.MODE_PRIVATE);
        area = sharedPreferences1.getString("cityname", "");
        typeListBeen = new ArrayList<>();
        styleListBeen = new ArrayList<>();
        // Views are bound first. The list request then runs asynchronously, so the style and
        // layout pickers stay inert until it returns.
        initView();
        GethouseTypeListMessage();
    }

    public void initView() {
        person_message_town = (EditText) findViewById(R.id.person_message_town);
        person_message_style = (TextView) findViewById(R.id.person_message_style);
        person_message_housestyle = (TextView) findViewById(R.id.person_message_housestyle);
        person_message_area = (EditText) findViewById(R.id.person_message_area);
        person_message_method = (TextView) findViewById(R.id.person_message_method);

        user_meassge_quxiao = (TextView) findViewById(R.id.user_meassge_quxiao);
        user_meassge_next = (TextView) findViewById(R.id.user_meassge_next);

        user_meassge_next.setOnClickListener(this);
        person_message_style.setOnClickListener(this);
        person_message_housestyle.setOnClickListener(this);
        person_message_method.setOnClickListener(this);
        user_meassge_quxiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each picker writes its result straight into its
        // TextView, which is what submission reads.
        switch (v.getId()) {
            case R.id.user_meassge_quxiao:
                finish();
                break;

            case R.id.user_meassge_next:
                // Values are read from the views at submit time rather than tracked per pick, so
                // whatever text a view holds now is what gets sent.
                style = person_message_style.getText().toString().trim();
                huxing = person_message_housestyle.getText().toString().trim();
                mianji = person_message_area.getText().toString().trim();
                xqstyle = person_message_method.getText().toString().trim();
                town = person_message_town.getText().toString().trim();
                userBasicModel = new UserBasicModel();

                // Fields are checked in the order community, style, layout, area, method, and only
                // the first empty one is reported. E.g. with the community filled and style empty,
                // the style prompt shows and nothing is sent, even if later fields are also empty.
                if (town.length() > 0) {
                    if (style.length() > 0) {
                        if (huxing.length() > 0) {
                            if (mianji.length() > 0) {
                                if (xqstyle.length() > 0) {
                                    // Budget is sent as "0" and address, image URL and nickname as
                                    // empty strings; the login phone comes from the saved
                                    // username.
                                    userBasicModel.setId(userid);
                                    userBasicModel.setHouseArea(mianji);
                                    userBasicModel.setRenovationType(xqstyle);
                                    userBasicModel.setBudget("0");
                                    userBasicModel.setHouseType(huxing);
                                    userBasicModel.setHouseStyle(style);
                                    userBasicModel.setHouseName(town);
                                    userBasicModel.setAreaName(area);
                                    userBasicModel.setAddress("");
                                    userBasicModel.setImgUrl("");
                                    userBasicModel.setNickname("");
                                    userBasicModel.setLoginPhone(username);
                                    // Reads userBasicModel, so it must follow the setters above.
                                    PerfectUserinfoInfoMessage();
                                } else {
                                    Util.t("请选择装修方式");
                                }
                            } else {
                                Util.t("请输入房屋面积");
                            }
                        } else {
                            Util.t("请选择房屋户型");
                        }
                    } else {
                        Util.t("请选择房屋风格");
                    }
                } else {
                    Util.t("请选择房屋小区");
                }
                break;

            case R.id.person_message_town:
                // Builds a one-off text field inside a dialog; on confirm its untrimmed text
                // replaces the community field, and dismissing the dialog leaves the field
                // unchanged.
                final EditText et2 = new EditText(this);
                et2.setHint("请输入小区名称");
                et2.setBackgroundResource(R.drawable.bt_shape_applay);
                et2.setHeight(120);
                et2.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et2).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = et2.getText().toString();
                        person_message_town.setText(input);
                    }
                }).show();
                break;

            case R.id.person_message_style:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Checked styles are appended in list order on done, each followed by ", ".
                // Checking "A" then "B" shows "A, B, ".
                final StringBuffer sb = new StringBuffer(100);
                // A fresh all-false checked array is made on each open, so earlier choices are not
                // pre-ticked and the shown text is fully replaced on done.
                if (houserstyle != null && houserstyle.length > 0) {
                    final boolean[] checked = new boolean[houserstyle.length];
                    builder.setMultiChoiceItems(houserstyle, checked,
                            new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                    // Ticks are only tracked locally; the text view changes when
                                    // done is pressed.
                                    checked[which] = isChecked;
                                }
                            });
                    builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Restarts the text so the result holds only the entries ticked now.
                            sb.setLength(0);
                            for (int i = 0; i < checked.length; i++) {
                                if (checked[i]) {
                                    sb.append(houserstyle[i] + ", ");
                                }
                            }
                            person_message_style.setText(sb);
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.person_message_housestyle:
                final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                // Single choice with the second entry pre-selected; tapping any entry writes its
                // name and closes the dialog at once, with no confirm button.
                if (housetyle != null && housetyle.length > 0) {
                    builder1.setSingleChoiceItems(housetyle, 1,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    person_message_housestyle.setText(housetyle[which]);
                                    dialog.dismiss();
                                }
                            });
                    builder1.show();
                }
                break;
            case R.id.person_message_area:
                // Same pattern as the community dialog, but the field uses a phone-style keypad
                // for entering the number.
                final EditText et3 = new EditText(this);
                et3.setHint("请输入面积");
                et3.setBackgroundResource(R.drawable.bt_shape_applay);
                et3.setInputType(InputType.TYPE_CLASS_PHONE);
                et3.setHeight(120);
                et3.setTextSize(14);
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et3).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = et3.getText().toString();
                        person_message_area.setText(input);
                    }
                }).show();
                break;
            case R.id.person_message_method:
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                // The second option is pre-selected; as with the layout picker, tapping an option
                // writes it and closes the dialog.
                builder2.setSingleChoiceItems(method, 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        person_message_method.setText(method[which]);
                        dialog.dismiss();
                    }
                });
                builder2.show();
                break;
            default:
                break;
        }
    }

    /**
     * Submits userBasicModel via HttpManager1, wrapping the callback below in a
     * ProgressSubscriber.
     */
    private void PerfectUserinfoInfoMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                Intent intent;
                // An empty string form is ignored. Code 0 shows the server message, saves type
                // "1", starts NewDiaryActivity and finishes this screen so back does not return to
                // the form. Any other code only shows the server message and leaves the form for
                // another try.
                if (o.toString().length() != 0) {
                    checkModel = (CheckModel) o;
                    if (checkModel.getCode() == 0) {
                        Util.t(checkModel.getMsg());
                        sharedType("1");
                        intent = new Intent(DiaryUserMassageActivity.this, NewDiaryActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Util.t(checkModel.getMsg());
                    }
                }
            }
        };
        HttpManager1.getInstance().PerfectUserinfoInfoMessage
                (new ProgressSubscriber(subscriberOnnextListener, DiaryUserMassageActivity.this), userBasicModel);
    }

    /**
     * Stores the value under key "type" in the "type" preferences file; commit() writes
     * synchronously, so the write has finished before the next screen is started.
     */
    public void sharedType(String type) {
        SharedPreferences sharedPreferences = getSharedPreferences("type",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences
                .edit();
        editor.putString("type", type);
        editor.commit();
    }

    /**
     * Fetches the layout and style lists and turns them into the name arrays the pickers show.
     */
    private void GethouseTypeListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    typeModel = (TypeModel) o;
                    if (typeModel.getCode() == 0) {
                        // clear() empties the old list object before the field is repointed at the
                        // server's list.
                        typeListBeen.clear();
                        typeListBeen = typeModel.getType_list();
                        styleListBeen.clear();
                        styleListBeen = typeModel.getStyle_list();
                        // Names are copied in server order, so index i in a picker matches entry i
                        // of its list; e.g. a style list of three entries yields a three-element
                        // houserstyle.
                        houserstyle = new String[styleListBeen.size()];
                        for (int i = 0; i < styleListBeen.size(); i++) {
                            houserstyle[i] = styleListBeen.get(i).getName();
                        }
                        housetyle = new String[typeListBeen.size()];
                        for (int i = 0; i < typeListBeen.size(); i++) {
                            housetyle[i] = typeListBeen.get(i).getName();
                        }
                    }
                }
            }
        };
        HttpManager1.getInstance().GethouseTypeListMessage
                (new ProgressSubscriber(subscriberOnnextListener, DiaryUserMassageActivity.this));
    }
}
