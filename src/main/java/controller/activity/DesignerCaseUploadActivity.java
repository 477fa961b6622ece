package controller.activity;

import android.os.Bundle;

import com.sxzyrj.jiujiujuan.R;

/**
 * 案例上传
 */

public class DesignerCaseUploadActivity extends BaseActivity {

    /**
     * Shows only the upload layout; this class adds no behaviour of its own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer_case_upload);
    }
}
