/*
 * On send, a non-empty remark is required. Without pictures the submission goes out at once with
 * an empty image string. With pictures, HttpMultipartPostHeTong uploads them first, and its answer
 * reaches the handler as message 802. The handler turns that answer into an hrefs string with
 * PickedPictureAdapter and submits it, or shows a failure toast. The submission fills a
 * ModifyStageModel from the three extras, the remark and the images; picked pictures come back
 * through onActivityResult to the adapter.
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
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.PickedPictureAdapter;
import controller.http.HttpMultipartPostHeTong;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.ModifyStageModel;
import controller.subscribers.SubscriberOnnextListener;

/**
 * 整改: the owner, instead of accepting a stage, asks for it to be reworked, with a remark and
 * pictures. Extras "orderid", "stageID" and "progessId" (DecorationOlderDetailActivity,
 * SupervisionProgessDetailActivity). The pictures go up as type "rectify" (answer 802).
 */
public class ForemanRectifyActivity extends BaseActivity implements View.OnClickListener {
    private EditText foreman_rectify_content;
    private PickedPictureAdapter adapter;
    /**
     * remark is a field because, after an upload, the submission runs later from the handler and
     * reads it there.
     */
    private String orderid, stageID, progessId, remark;
    private SubscriberOnnextListener subscriberOnnextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreman_rectify);
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        stageID = intent.getStringExtra("stageID");
        progessId = intent.getStringExtra("progessId");
        foreman_rectify_content = (EditText) findViewById(R.id.foreman_rectify_content);
        adapter = new PickedPictureAdapter(this, (GridView) findViewById(R.id.foreman_rectify_pic), 10, 6);
        findViewById(R.id.foreman_rectify_cancle).setOnClickListener(this);
        findViewById(R.id.foreman_rectify_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.foreman_rectify_cancle:
                finish();
                break;
            case R.id.foreman_rectify_send:
                // Trimmed, so a remark of spaces alone counts as empty.
                remark = foreman_rectify_content.getText().toString().trim();
                if (remark.isEmpty()) {
                    Util.t("请输入整改内容");
                } else if (adapter.pictures().isEmpty()) {
                    UpdateModifyListMessage("");
                } else {
                    // The upload carries the order id and the type "rectify"; its result arrives
                    // in the handler.
                    new HttpMultipartPostHeTong(this, adapter.pictures(), handler, orderid, "rectify").execute();
                }
                break;
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            if (msg.what != 802) return;
            String hrefs = PickedPictureAdapter.hrefs(msg.obj);
            // A null from hrefs means the upload failed. Nothing is submitted, and the remark and
            // pictures stay so the user can send again.
            if (hrefs == null) {
                Util.t("图片上传失败");
            } else {
                UpdateModifyListMessage(hrefs);
            }
        }
    };

    /** 提交整改 (UserProcess/UpdateModifyList); code 0 closes the screen. */
    private void UpdateModifyListMessage(String remarkImg) {
        ModifyStageModel model = new ModifyStageModel();
        model.setOrderNo(orderid);
        model.setStageID(stageID);
        model.setProgessID(progessId);
        model.setRemark(remark);
        model.setRemarkImg(remarkImg);
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;
                Util.t(checkDetermineTime.getMsg());
                // Only code 0 closes the screen; any other code shows the message and leaves the
                // form for another try.
                if (checkDetermineTime.getCode() == 0) {
                    finish();
                }
            }
        };
        HttpManager1.getInstance().UpdateModifyListMessage(new ProgressSubscriber(subscriberOnnextListener, this), model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the adapter, so a cancelled pick leaves the pictures as
        // they were.
        if (resultCode == RESULT_OK) adapter.onResult(requestCode, data);
    }
}
