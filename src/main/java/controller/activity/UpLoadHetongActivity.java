/*
 * Uploads two sets of contract photos one after the other, then records both link lists against a
 * stage with AddEngineering. Send starts the owner's copy, type nail. Its reply 801 stores the
 * links in nailContract and starts the executor's copy, type second. Reply 800 then builds the
 * EngineeringModel from both lists and the intent extras. The 800 step depends on nailContract,
 * which only the 801 step sets, so the two uploads must run in this order. The two
 * PickedPictureAdapter grids share onActivityResult, and each one claims only its own request
 * codes.
 */
package controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import com.sxzyrj.jiujiujuan.R;
import controller.subscribers.ProgressSubscriber;
import controller.http.HttpManager1;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.PickedPictureAdapter;
import controller.http.HttpMultipartPostHeTong;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.EngineeringModel;
import controller.subscribers.SubscriberOnnextListener;

/**
 * 上传合同: the executor photographs the signed contract, the owner's copy (甲方, upload type "nail",
 * answer 801) and the executor's copy (乙方, type "second", answer 800), for the order's detail
 * screens (nail_contract / b_contract). Extras "ordlerid", "stageID", "progessID", "executorName",
 * "roletype".
 */
public class UpLoadHetongActivity extends BaseActivity implements View.OnClickListener {
    /**
     * jiaAdapter uses request codes 10 and 11, and yiAdapter uses 20 and 21, so their answers
     * never collide.
     */
    private PickedPictureAdapter jiaAdapter, yiAdapter;
    /**
     * nailContract holds the owner's links between the first and second upload.
     */
    private String ordlerid, nailContract;
    private SubscriberOnnextListener subscriberOnnextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_hetong);
        ordlerid = getIntent().getStringExtra("ordlerid");
        jiaAdapter = new PickedPictureAdapter(this, (GridView) findViewById(R.id.hetong_jia_pic), 10, 6);
        yiAdapter = new PickedPictureAdapter(this, (GridView) findViewById(R.id.hetong_yi_pic), 20, 6);
        findViewById(R.id.hetong_cancle).setOnClickListener(this);
        findViewById(R.id.hetong_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hetong_cancle:
                finish();
                break;
            case R.id.hetong_send:
                // Both copies must be picked before anything is uploaded.
                if (jiaAdapter.pictures().isEmpty() || yiAdapter.pictures().isEmpty()) {
                    Util.t("请上传甲方和乙方合同");
                } else {
                    // Only the first upload starts here. The second one is started from the
                    // handler.
                    new HttpMultipartPostHeTong(this, jiaAdapter.pictures(), handler, ordlerid, "nail").execute();
                }
                break;
        }
    }

    /** 801: the owner's copy is up, the executor's copy follows; 800: both are up. */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The reply is parsed before what is checked, so a failed reply from either upload
            // gives the same message and stops the chain. For example, if the owner's upload
            // fails, the executor's copy is never sent.
            String hrefs = PickedPictureAdapter.hrefs(msg.obj);
            if (hrefs == null) {
                Util.t("图片上传失败");
            } else if (msg.what == 801) {
                nailContract = hrefs;
                // This upload reports to the same handler, so its reply comes back here as 800.
                new HttpMultipartPostHeTong(UpLoadHetongActivity.this, yiAdapter.pictures(), handler, ordlerid, "second").execute();
            } else if (msg.what == 800) {
                Intent intent = getIntent();
                EngineeringModel model = new EngineeringModel();
                model.setOrderNo(ordlerid);
                model.setStageID(intent.getStringExtra("stageID"));
                model.setProgessID(intent.getStringExtra("progessID"));
                model.setExecutorName(intent.getStringExtra("executorName"));
                model.setExecutorType(intent.getStringExtra("roletype"));
                // Both values are comma-joined link lists, such as "a.png,b.png".
                model.setNailContract(nailContract);
                model.setbContract(hrefs);
                AddEngineeringMessage(model);
            }
        }
    };

    /** ForemanProcess/AddEngineering; code 0 closes the screen. */
    private void AddEngineeringMessage(EngineeringModel model) {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;
                Util.t(checkDetermineTime.getMsg());
                // Any other code leaves the screen open after the server message has been passed
                // to Util.t.
                if (checkDetermineTime.getCode() == 0) {
                    finish();
                }
            }
        };
        HttpManager1.getInstance().AddEngineeringMessage(new ProgressSubscriber(subscriberOnnextListener, this), model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // jiaAdapter.onResult returns false for codes other than 10 and 11, and only then is the
        // answer offered to yiAdapter. For example, code 21 falls through to yiAdapter's preview
        // handling.
        if (resultCode == RESULT_OK && !jiaAdapter.onResult(requestCode, data)) yiAdapter.onResult(requestCode, data);
    }
}
