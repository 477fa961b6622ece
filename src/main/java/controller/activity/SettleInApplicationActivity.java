/*
 * Collects a settle-in application and sends it with AddSettledMessage. The integers 800, 802, 803
 * and 101 serve three roles at once: keys of the views map, picker request codes, and the message
 * codes the uploads answer with. One map lookup therefore links a tapped picture, its picker
 * result, its upload and the view that shows it. Uploaded paths are kept in hrefs under the same
 * codes, and submit checks the form fields and the three ID card pictures before building the
 * request; the qualification pictures are optional.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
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
import java.util.HashMap;
import java.util.Map;

import controller.http.HttpManager1;
import controller.http.HttpMultipartImagePost;
import controller.http.HttpMultipartPostHead;
import controller.newmodel.CheckModel;
import controller.newmodel.UserSettledModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;

/**
 * 入驻申请 as a foreman, supervisor or designer ("type" extra gongzhang / jianli / shejishi): name,
 * phone, ID number, the three ID card pictures (HttpMultipartPostHead: settleright 800, settlehand
 * 802, settlerecerse 803) and the qualification pictures (HttpMultipartImagePost, 101).
 */
public class SettleInApplicationActivity extends BaseActivity implements View.OnClickListener {
    private static final int RIGHT = 800, HAND = 802, RECERSE = 803, PICS = 101;
    private EditText settle_name, settle_phone, settle_idcard;
    private ImageView settle_right, settle_hand, settle_recerse, settle_pics;
    private TextView title, settle_ok;
    private final Map<Integer, ImageView> views = new HashMap<>();
    /** Uploaded picture paths by message code. */
    private final Map<Integer, String> hrefs = new HashMap<>();
    private SubscriberOnnextListener subscriberOnnextListener;
    /**
     * type stays null when the extra is missing; every comparison puts the literal first, so null
     * falls to the foreman case.
     */
    String userid = "", type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_settle_in_application);
        SharedPreferences sharedPreferences = new MyApplication().getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        type = getIntent().getStringExtra("type");
        title = (TextView) findViewById(R.id.title);
        // jianli gives 监理入驻, shejishi gives 设计师入驻, and anything else, null included, gives 工长入驻.
        title.setText("jianli".equals(type) ? "监理入驻" : "shejishi".equals(type) ? "设计师入驻" : "工长入驻");
        settle_name = (EditText) findViewById(R.id.settle_name);
        settle_phone = (EditText) findViewById(R.id.settle_phone);
        // The stored username is filled in as the default phone number and can be edited.
        settle_phone.setText(sharedPreferences.getString("username", ""));
        settle_idcard = (EditText) findViewById(R.id.settle_idcard);
        settle_right = (ImageView) findViewById(R.id.settle_right);
        settle_hand = (ImageView) findViewById(R.id.settle_hand);
        settle_recerse = (ImageView) findViewById(R.id.settle_recerse);
        settle_pics = (ImageView) findViewById(R.id.settle_pics);
        settle_ok = (TextView) findViewById(R.id.settle_ok);
        views.put(RIGHT, settle_right);
        views.put(HAND, settle_hand);
        views.put(RECERSE, settle_recerse);
        views.put(PICS, settle_pics);
        ((LinearLayout) findViewById(R.id.back_bt)).setOnClickListener(this);
        for (ImageView v : views.values()) {
            v.setOnClickListener(this);
        }
        settle_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Picture taps are matched first and return after launching the picker with their own code
        // as request code, so the switch below only sees back and submit.
        for (Map.Entry<Integer, ImageView> e : views.entrySet()) {
            if (e.getValue() == v) {
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true);
                startActivityForResult(intent, e.getKey());
                return;
            }
        }
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.settle_ok:
                String name = settle_name.getText().toString().trim();
                String phone = settle_phone.getText().toString().trim();
                String idcard = settle_idcard.getText().toString().trim();
                // Checks run in order and stop at the first failure: a non-empty name, a phone of
                // exactly 11 characters, an ID number of 15 or 18 characters, then all three ID
                // card pictures uploaded. Only lengths are checked, so a 17-character ID number is
                // rejected but any 18 characters pass.
                if (name.length() == 0) {
                    Util.t("请输入姓名");
                } else if (phone.length() != 11) {
                    Util.t("请输入正确的手机号");
                } else if (idcard.length() != 15 && idcard.length() != 18) {
                    Util.t("请输入正确的身份证号");
                } else if (!hrefs.containsKey(RIGHT) || !hrefs.containsKey(RECERSE) || !hrefs.containsKey(HAND)) {
                    Util.t("请上传身份证正反面及手持身份证照片");
                } else {
                    UserSettledModel model = new UserSettledModel();
                    model.setLoginID(userid);
                    // Executor type: jianli is "2", shejishi is "3", and everything else is "1".
                    model.setExecutorType("jianli".equals(type) ? "2" : "shejishi".equals(type) ? "3" : "1");
                    model.setName(name);
                    model.setPhone(phone);
                    model.setIdCard(idcard);
                    // Joined in the order RIGHT, RECERSE, HAND with commas, which is not the
                    // numeric order of their codes; with href a at 800, b at 802 and c at 803 this
                    // gives a,c,b.
                    model.setIdCardImg(hrefs.get(RIGHT) + "," + hrefs.get(RECERSE) + "," + hrefs.get(HAND));
                    // Without a qualification upload an empty string is sent.
                    model.setCertificateImg(hrefs.containsKey(PICS) ? hrefs.get(PICS) : "");
                    AddSettledMessage(model);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and request codes outside the map are ignored.
        if (resultCode != RESULT_OK || !views.containsKey(requestCode)) return;
        ArrayList<String> list = data.getStringArrayListExtra("select_result");
        if (list == null || list.size() == 0) return;
        // Qualification pictures upload the whole selection with the applicant type; each ID
        // picture uploads only the last chosen path under its own directory name.
        if (requestCode == PICS) {
            new HttpMultipartImagePost(this, list, handler, userid, type).execute();
        } else {
            String dir = requestCode == RIGHT ? "settleright" : requestCode == HAND ? "settlehand" : "settlerecerse";
            new HttpMultipartPostHead(this, list.get(list.size() - 1), handler, userid, dir).execute();
        }
    }

    /** Each upload answers {"code":0,"data":[{"href":...}]} under its own message code. */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the four codes in views are handled.
            if (!views.containsKey(msg.what)) return;
            try {
                JSONObject jsonObject = new JSONObject((String) msg.obj);
                if (jsonObject.getInt("code") == 0) {
                    String href = jsonObject.getJSONArray("data").getJSONObject(0).getString("href");
                    // A later upload for the same code replaces the earlier path, so only the
                    // newest picture for each slot is sent.
                    hrefs.put(msg.what, href);
                    ImageLoader.getInstance().displayImage(AppUrl.getNewBaseUrl() + href, views.get(msg.what));
                } else {
                    Util.t(jsonObject.optString("msg"));
                }
            } catch (JSONException e) {
                Util.t("图片上传失败");
            }
        }
    };

    private void AddSettledMessage(UserSettledModel model) {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckModel checkModel = (CheckModel) o;
                Util.t(checkModel.getMsg());
                // Only success closes the screen; on failure the server message shows and the form
                // stays filled.
                if (checkModel.getCode() == 0) {
                    finish();
                }
            }
        };
        HttpManager1.getInstance().AddSettledMessage(new ProgressSubscriber(subscriberOnnextListener, this), model);
    }
}
