/*
 * Shows the user's profile from shared preferences and lets them replace the head portrait.
 * Tapping the photo row opens TakePhonePopupWindow with this activity as its click listener. Its
 * camera and album buttons both launch the photo picker with request code 10, and the camera is
 * offered only for the camera button. On a result the last chosen path is uploaded, and the
 * handler stores the returned href under "headimg" and redraws the portrait, so the new picture
 * also appears the next time the screen opens.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import controller.http.HttpMultipartPostHead;
import controller.url.AppUrl;

/**
 * 个人资料: the head portrait (taken or picked, uploaded with HttpMultipartPostHead as "head"),
 * the phone number, and for the owner the house information.
 */
public class PersonInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code shared by both picker launches; onActivityResult accepts only this code.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private LinearLayout back_bt, person_message_photo;
    protected LinearLayout person_message_house;
    private ImageView person_message_head;
    protected TextView title, person_message_phone, person_message_role;
    private TakePhonePopupWindow popupWindow;
    SharedPreferences sharedPreferences;
    String userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_person_information);
        // Kept in a field because the upload handler writes the new head path back through it.
        sharedPreferences = new MyApplication().getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        title = (TextView) findViewById(R.id.title);
        String title1 = getIntent().getStringExtra("title");
        title.setText(title1 == null ? "个人资料" : title1);
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        person_message_photo = (LinearLayout) findViewById(R.id.person_message_photo);
        person_message_house = (LinearLayout) findViewById(R.id.person_message_house);
        person_message_head = (ImageView) findViewById(R.id.person_message_head);
        person_message_phone = (TextView) findViewById(R.id.person_message_phone);
        person_message_role = (TextView) findViewById(R.id.person_message_role);
        // The stored username is shown as the phone number.
        person_message_phone.setText(sharedPreferences.getString("username", ""));
        showHead(sharedPreferences.getString("headimg", ""));
        back_bt.setOnClickListener(this);
        person_message_photo.setOnClickListener(this);
        person_message_house.setOnClickListener(this);
    }

    private void showHead(String href) {
        // An empty stored href means there is no portrait yet, so the layout's own image stays;
        // otherwise the href is appended to AppUrl.getNewBaseUrl().
        if (href.length() > 0) {
            ImageLoader.getInstance().displayImage(AppUrl.getNewBaseUrl() + href, person_message_head);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.person_message_photo:
                // A new popup is built on each tap and kept in popupWindow, which the takephont_
                // cases below dismiss; those cases are reached through this activity acting as the
                // popup's listener.
                popupWindow = new TakePhonePopupWindow(this, this);
                popupWindow.showAtLocation(person_message_photo, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.person_message_house:
                startActivity(new Intent(this, DiaryUserMassageActivity.class));
                break;
            case R.id.takephont_caram:
            case R.id.takephont_photos:
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                // Multi-select is allowed, but only the last picture chosen is uploaded.
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(v.getId() == R.id.takephont_caram);
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
                popupWindow.dismiss();
                break;
            case R.id.takephont_delete:
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            // A cancelled picker or an empty selection uploads nothing.
            if (list != null && list.size() > 0) {
                // The last one picked becomes the head portrait.
                new HttpMultipartPostHead(this, list.get(list.size() - 1), handler, userid, "head").execute();
            }
        }
    }

    /** 801 carries the upload answer: {"code":0,"data":[{"href":...}]}. */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 801) return;
            try {
                JSONObject jsonObject = new JSONObject((String) msg.obj);
                // On code 0 the first data entry's href is saved before the view is redrawn, so
                // the saved value and the shown picture match; any other code shows the server's
                // msg and keeps the old head.
                if (jsonObject.getInt("code") == 0) {
                    String href = jsonObject.getJSONArray("data").getJSONObject(0).getString("href");
                    sharedPreferences.edit().putString("headimg", href).apply();
                    showHead(href);
                    Util.t("头像上传成功");
                } else {
                    Util.t(jsonObject.optString("msg"));
                }
            } catch (JSONException e) {
                // Malformed JSON, or an answer without data[0].href, ends here.
                Util.t("头像上传失败");
            }
        }
    };
}
