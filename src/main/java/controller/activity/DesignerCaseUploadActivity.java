/*
 * Collects a case's name, estate, area, house type and style plus one picked picture, uploads the
 * picture, then submits the case. The send click checks the input and starts HttpMultipartPost5.
 * The upload's answer reaches the handler, which takes the picture link and calls
 * AddExecutorCaseMessage. That reply closes the form on code 0. Picture picking lives in
 * PickedPictureAdapter, which gets its results through onActivityResult.
 */
package controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.sxzyrj.jiujiujuan.R;
import controller.subscribers.ProgressSubscriber;
import controller.http.HttpManager1;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.PickedPictureAdapter;
import controller.http.HttpMultipartPost5;
import controller.newmodel.CheckModel;
import controller.newmodel.ExecutorCaseModel;
import controller.subscribers.SubscriberOnnextListener;

/**
 * 案例上传
 */

public class DesignerCaseUploadActivity extends BaseActivity implements View.OnClickListener {
    private EditText case_name, case_town, case_area, case_housetype, case_style;
    private PickedPictureAdapter adapter;
    /**
     * userid from preferences and casetype from the launching extra are both passed along with the
     * upload.
     */
    private String userid, casetype;
    private SubscriberOnnextListener subscriberOnnextListener;

    /**
     * The new-case form of ForemanCaseListActivity ("新建案例", extra "casetype"): the house and
     * one cover picture, which HttpMultipartPost5 uploads (answer 200) before the case is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer_case_upload);
        userid = new MyApplication().getMotherSharedPreferences(this).getString("userid", "");
        casetype = getIntent().getStringExtra("casetype");
        case_name = (EditText) findViewById(R.id.case_name);
        case_town = (EditText) findViewById(R.id.case_town);
        case_area = (EditText) findViewById(R.id.case_area);
        case_housetype = (EditText) findViewById(R.id.case_housetype);
        case_style = (EditText) findViewById(R.id.case_style);
        // The two numbers are handed to PickedPictureAdapter as given; only the first picked
        // picture is ever uploaded.
        adapter = new PickedPictureAdapter(this, (GridView) findViewById(R.id.case_pic), 10, 1);
        findViewById(R.id.case_cancle).setOnClickListener(this);
        findViewById(R.id.case_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.case_cancle:
                finish();
                break;
            case R.id.case_send:
                // Name and estate are required. Area, house type and style may be empty and are
                // sent trimmed.
                if (case_name.getText().toString().trim().isEmpty() || case_town.getText().toString().trim().isEmpty()) {
                    Util.t("请填写案例名称和小区");
                } else if (adapter.pictures().isEmpty()) {
                    Util.t("请选择封面图片");
                } else {
                    // The file name is the current time in milliseconds followed by .png. The
                    // result comes back through handler, not from this call.
                    new HttpMultipartPost5(this, adapter.pictures().get(0), handler, System.currentTimeMillis() + ".png", userid, casetype).execute();
                }
                break;
        }
    }

    /**
     * Created with the activity, so it runs on the main thread. Messages with any what other than
     * 200 are dropped without a toast.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 200) return;
            String href = PickedPictureAdapter.hrefs(msg.obj);
            // A null link stops the submission, so no case is created without a picture.
            if (href == null) {
                Util.t("图片上传失败");
                return;
            }
            ExecutorCaseModel model = new ExecutorCaseModel();
            model.setExecutorID(userid);
            model.setName(case_name.getText().toString().trim());
            model.setHouseName(case_town.getText().toString().trim());
            model.setHouseArea(case_area.getText().toString().trim());
            model.setHouseType(case_housetype.getText().toString().trim());
            model.setHouseStyle(case_style.getText().toString().trim());
            // The same link fills both the parlour and the cover image fields.
            model.setParlourImg(href);
            model.setCoverBigimg(href);
            AddExecutorCaseMessage(model);
        }
    };

    /** ForemanProcess/AddExecutorCase; code 0 closes the form, and the list reloads on resume. */
    private void AddExecutorCaseMessage(ExecutorCaseModel model) {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckModel checkModel = (CheckModel) o;
                // The server message is shown whatever the code; a non-zero code keeps the form
                // open so the user can try again.
                Util.t(checkModel.getMsg());
                if (checkModel.getCode() == 0) {
                    finish();
                }
            }
        };
        HttpManager1.getInstance().AddExecutorCaseMessage(new ProgressSubscriber(subscriberOnnextListener, this), model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the adapter, which is given the request code to match.
        if (resultCode == RESULT_OK) adapter.onResult(requestCode, data);
    }
}
