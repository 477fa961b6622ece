/*
 * Lets the executor report a finished stage. When the screen opens it fixes the current time,
 * shows it with the executor's name, and collects pictures in a PickedPictureAdapter that also
 * receives picker results. Send uploads the pictures for the order. The handler turns the upload
 * answer into an href string via PickedPictureAdapter.hrefs, fills a DetermineTimeModel with the
 * ids, name, hrefs and the fixed time, and posts it; only a success code closes the screen.
 */
package controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.PickedPictureAdapter;
import controller.http.HttpManager1;
import controller.http.HttpMultipartPostHeTong;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.DetermineTimeModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 完工: the executor reports the end of a stage with pictures of the work, for the owner to accept.
 * Extras "orderid", "stageID", "progessID", "name" (the executor) and "type" ("1" foreman stages,
 * "2" supervision). The pictures go up as type "end" (answer 803), then AddDetermineEnd records
 * them with the time.
 */
public class ProgessEndActivity extends BaseActivity implements View.OnClickListener {
    private PickedPictureAdapter adapter;
    private String orderid, stageID, progessID, name, time;
    private SubscriberOnnextListener subscriberOnnextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progess_end);
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        stageID = intent.getStringExtra("stageID");
        progessID = intent.getStringExtra("progessID");
        name = intent.getStringExtra("name");
        // The time is taken once here to the minute in yyyy-MM-dd HH:mm form and reused as the
        // confirm time, so it records when the screen was opened, not when send was pressed.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        ((TextView) findViewById(R.id.progess_end_time)).setText(time);
        ((TextView) findViewById(R.id.progess_end_name)).setText(name);
        // The adapter draws its pictures into the progess_end_pic grid and is the single holder of
        // the chosen pictures that send reads.
        adapter = new PickedPictureAdapter(this, (GridView) findViewById(R.id.progess_end_pic), 10, 6);
        findViewById(R.id.progess_end_cancle).setOnClickListener(this);
        findViewById(R.id.progess_end_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.progess_end_cancle:
                finish();
                break;
            case R.id.progess_end_send:
                // At least one picture is required; with none, only a prompt shows and nothing is
                // uploaded.
                if (adapter.pictures().isEmpty()) {
                    Util.t("请上传完工图片");
                } else {
                    new HttpMultipartPostHeTong(this, adapter.pictures(), handler, orderid, "end").execute();
                }
                break;
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored.
            if (msg.what != 803) return;
            String hrefs = PickedPictureAdapter.hrefs(msg.obj);
            // A null from hrefs means the upload answer could not be used, so nothing is recorded.
            if (hrefs == null) {
                Util.t("图片上传失败");
                return;
            }
            DetermineTimeModel model = new DetermineTimeModel();
            model.setOrderNo(orderid);
            model.setStageID(stageID);
            model.setProgessID(progessID);
            model.setExecutorName(name);
            // The executor count is sent as an empty string.
            model.setExecutorCount("");
            model.setExecutorImg(hrefs);
            model.setConfirmTime(time);
            AddDetermineEndInfoeMessage(model);
        }
    };

    /** Code 0 closes the screen; otherwise the message shows and the screen stays. */
    private void AddDetermineEndInfoeMessage(DetermineTimeModel model) {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;
                Util.t(checkDetermineTime.getMsg());
                if (checkDetermineTime.getCode() == 0) {
                    finish();
                }
            }
        };
        HttpManager1.getInstance().AddDetermineEndInfoeMessage(new ProgressSubscriber(subscriberOnnextListener, this), model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the adapter, which is given the request code along with
        // the data.
        if (resultCode == RESULT_OK) adapter.onResult(requestCode, data);
    }
}
