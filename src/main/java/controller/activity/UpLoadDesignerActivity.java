/*
 * Lets the user pick up to six pictures in a grid and sends them in one multipart upload for the
 * order id taken from the intent. PickedPictureAdapter holds the picked paths and the request
 * codes 10 and 11, and onActivityResult hands the picker and preview answers back to it. The send
 * button reads its pictures and starts the upload. The reply comes back through the handler, which
 * parses it with PickedPictureAdapter.hrefs and closes the screen only when that yields links.
 */
package controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.PickedPictureAdapter;
import controller.http.HttpMultipartPost6;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 上传设计图: uploads the design (effect) pictures of an order again, from
 * MySupervisionOlderDetailActivity ("ordlerid"). HttpMultipartPost6 files them under the order
 * (itemid) as item type "effect", the effect list that screen shows; it answers 800.
 */
public class UpLoadDesignerActivity extends BaseActivity implements View.OnClickListener {
    private PickedPictureAdapter adapter;
    private String ordlerid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_designer);
        ordlerid = getIntent().getStringExtra("ordlerid");
        // Request code 10 opens the picker and 11 the preview, and the last argument caps the grid
        // at six pictures.
        adapter = new PickedPictureAdapter(this, (GridView) findViewById(R.id.designer_pic), 10, 6);
        findViewById(R.id.designer_cancle).setOnClickListener(this);
        findViewById(R.id.designer_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.designer_cancle:
                finish();
                break;
            case R.id.designer_send:
                // pictures() leaves out the add tile, so an untouched grid is empty here and no
                // request is sent.
                if (adapter.pictures().isEmpty()) {
                    Util.t("请选择设计图");
                } else {
                    // The name is the current time to the second in the pattern yyyyMMddHHmmss,
                    // followed by .png.
                    String filename = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".png";
                    new HttpMultipartPost6(this, adapter.pictures(), handler, ordlerid, filename, "effect").execute();
                }
                break;
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored, so only the upload's reply reaches
            // the parse below.
            if (msg.what != 800) return;
            // hrefs returns null both for a non-zero code and for a reply that is not the expected
            // JSON, so either case keeps the screen open for another try.
            if (PickedPictureAdapter.hrefs(msg.obj) == null) {
                Util.t("图片上传失败");
            } else {
                Util.t("上传成功");
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are dropped, and the adapter itself refuses answers whose request code
        // is not 10 or 11.
        if (resultCode == RESULT_OK) adapter.onResult(requestCode, data);
    }
}
