/*
 * Collects effect pictures and a note for one design stage and records them in two steps: a
 * multipart upload of the pictures, then an AddEngineering request that carries the returned
 * links. The send button starts the upload. The handler waits for reply 804, turns it into a
 * comma-joined link list and builds the EngineeringModel from the intent extras and the note. The
 * second request goes through HttpManager1 with a ProgressSubscriber, and its listener closes the
 * screen when the server code is 0. Picker and preview results are routed back to the grid's
 * PickedPictureAdapter.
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
import controller.newmodel.EngineeringModel;
import controller.subscribers.SubscriberOnnextListener;

/**
 * 上传效果图: the designer adds a design stage's effect pictures and a note, shown in that stage's
 * row of MyDesignerDetailActivity (effect_img, work_remark). Extras "orderid", "stageID",
 * "progessID", "name". The pictures go up as type "effect" (answer 804).
 */
public class UpLoadEffectImgActivity extends BaseActivity implements View.OnClickListener {
    private EditText effect_content;
    private PickedPictureAdapter adapter;
    private String orderid;
    /**
     * Replaced on each call to AddEngineeringMessage.
     */
    private SubscriberOnnextListener subscriberOnnextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_effect_img);
        orderid = getIntent().getStringExtra("orderid");
        effect_content = (EditText) findViewById(R.id.effect_content);
        // Request codes are 10 for the picker and 11 for the preview, with at most six pictures.
        adapter = new PickedPictureAdapter(this, (GridView) findViewById(R.id.effect_pic), 10, 6);
        findViewById(R.id.effect_cancle).setOnClickListener(this);
        findViewById(R.id.effect_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.effect_cancle:
                finish();
                break;
            case R.id.effect_send:
                // An empty grid stops here, so the note is never sent without pictures.
                if (adapter.pictures().isEmpty()) {
                    Util.t("请选择效果图");
                } else {
                    new HttpMultipartPostHeTong(this, adapter.pictures(), handler, orderid, "effect").execute();
                }
                break;
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies with any other what value are ignored.
            if (msg.what != 804) return;
            // For a reply such as {"code":0,"data":[{"href":"a.png"},{"href":"b.png"}]} this gives
            // "a.png,b.png". Any failure gives null.
            String hrefs = PickedPictureAdapter.hrefs(msg.obj);
            if (hrefs == null) {
                Util.t("图片上传失败");
                return;
            }
            // The stage id, progress id and executor name are read from the launching intent when
            // the reply arrives, not stored in onCreate.
            Intent intent = getIntent();
            EngineeringModel model = new EngineeringModel();
            model.setOrderNo(orderid);
            model.setStageID(intent.getStringExtra("stageID"));
            model.setProgessID(intent.getStringExtra("progessID"));
            model.setExecutorName(intent.getStringExtra("name"));
            // The note is trimmed and may be blank, because only the pictures are checked before
            // sending.
            model.setWorkRemark(effect_content.getText().toString().trim());
            model.setEffectImg(hrefs);
            AddEngineeringMessage(model);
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
        // Cancelled picks are dropped, and the adapter refuses answers outside its codes 10 and
        // 11.
        if (resultCode == RESULT_OK) adapter.onResult(requestCode, data);
    }
}
