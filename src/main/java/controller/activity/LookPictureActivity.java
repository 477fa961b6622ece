package controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;

/** Shows the one picture handed in as "imageurl" (a full address, as the certificate list shows it); a tap closes it. */
public class LookPictureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_picture);
        ImageView picture = (ImageView) findViewById(R.id.look_picture);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("imageurl"), picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
