/*
 * A diary info screen that, on creation, records "1" under key "type" in the "type" preferences
 * and binds its header views. It wires the back, write, send and share buttons to one click
 * handler. Back closes the screen, and write and share both open NewDiaryActivity. The screen
 * reads the "diaryid" extra but sends no network request and fills no view with data.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.adapter.DiaryDetailAdapter;

/**
 * Shares its header and button ids with the diary detail layout, so the same view lookups work
 * against activity_diary_detail_info.
 */
public class DiaryDetailInfoActivity extends BaseActivity implements View.OnClickListener{
    private ListView listview;
    private TextView write;
    private ImageView send,share;
    private LinearLayout ll_back;
    private CircleImageView diary_detail_head;
    private TextView diary_detail_username, diary_detail_area, diary_detail_hometyle,
            diary_detail_foreman, diary_detail_foremanscored, diary_detail_foremanvisible;
    ImageView diary_detail_foremanhead;
    String diaryid;
    Intent intent;
    private DiaryDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_diary_detail_info);
        StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT,true);
        intent=getIntent();
        diaryid=intent.getStringExtra("diaryid");
        // Written synchronously through commit before any view is bound, so the value is stored as
        // soon as the screen is created.
        sharedType("1");
        initView();
        initOnClick();
    }


    private void initView(){
        listview=findViewById(R.id.listview);
        write=findViewById(R.id.write);
        send=findViewById(R.id.send);
        share=findViewById(R.id.share);
        ll_back=findViewById(R.id.ll_back);
        diary_detail_head=findViewById(R.id.diary_detail_head);
        diary_detail_username=findViewById(R.id.diary_detail_username);
        diary_detail_area=findViewById(R.id.diary_detail_area);
        diary_detail_hometyle=findViewById(R.id.diary_detail_hometyle);
        diary_detail_foremanhead=findViewById(R.id.diary_detail_foremanhead);
        diary_detail_foreman=findViewById(R.id.diary_detail_foreman);
        diary_detail_foremanscored=findViewById(R.id.diary_detail_foremanscored);
        diary_detail_foremanvisible=findViewById(R.id.diary_detail_foremanvisible);
    }

    private void initOnClick(){
        write.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        send.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Write and share lead to the same screen; each tap creates a fresh intent, so repeated
        // taps can stack several NewDiaryActivity instances.
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.write:
               Intent intent=new Intent(this,NewDiaryActivity.class);
               startActivity(intent);
                break;
            case R.id.share:
                Intent intent1=new Intent(this,NewDiaryActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Same storage as the detail screen's helper: one string under key "type" in the private
     * "type" file, replaced on each call.
     */
    public void sharedType(String type) {
        SharedPreferences sharedPreferences = getSharedPreferences("type", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("type", type);
        editor.commit();
    }

}
