/*
 * Lets the signed-in user write a comment on a diary entry or a talk post and submit it. onCreate
 * reads the target id and the content kind from the launching intent, and reads the user id, role
 * and city from shared preferences. onClick builds the matching request model from the typed text
 * and passes it to the diary or the talk submit method. Each submit method sends the request
 * through HttpManager1 with a ProgressSubscriber. It closes the screen when the server answers
 * with code 0, and otherwise only shows the server message.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.DiaryCommentModel;
import controller.newmodel.FeedBackModel;
import controller.newmodel.TalkCommentModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

/**
 * 功能：日记和说说评论
 */
public class CommentActivity extends BaseActivity  implements View.OnClickListener {
    private EditText complain_content;
    private TextView complain_ok,complain_quxiao;
    private String content;
    DiaryCommentModel diaryCommentModel;
    private SubscriberOnnextListener subscriberOnnextListener;
    MyApplication application;
    SharedPreferences sharedPreferences;
    private String userid="";
    /**
     * These initial values are replaced in onCreate by the intent extra and the saved preferences,
     * so they only matter before onCreate runs.
     */
    String type="4",area="太原市",contenttype="1";
    TalkCommentModel talkCommentModel;
    Intent intent;
    String id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestFeature to be called before setContentView, or it throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, so the
        // transparent-bar setup is limited to those versions.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_opinion);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(this);
        intent=getIntent();
        // The "type" extra selects the comment kind: "1" posts a diary comment and "2" posts a
        // talk comment; with any other value the Ok button sends nothing.
        contenttype=intent.getStringExtra("type");
        id=intent.getStringExtra("id");
        // Falls back to an empty string when no user is stored; the submit methods then skip the
        // network call without any message.
        userid=sharedPreferences.getString("userid","");
        type=sharedPreferences.getString("role","");
        area=getSharedPreferences("city", Context.MODE_PRIVATE).getString("cityname", "");
        initView();
    }
    /**
     * 初始化控件
     */
    public void initView(){
        complain_quxiao= (TextView) findViewById(R.id.complain_quxiao);
        complain_ok= (TextView) findViewById(R.id.complain_ok);
        complain_content= (EditText) findViewById(R.id.complain_content);
        complain_quxiao.setOnClickListener(this);
        complain_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The text is read before the switch, so it happens on every click, including cancel.
        content=complain_content.getText().toString();
        switch (v.getId()) {
            case R.id.complain_quxiao:
                finish();
                break;
            case R.id.complain_ok: //发表评论
                // Empty text is ignored; text made only of spaces still passes, because length
                // counts them.
                if(content.length()>0){
                    if(contenttype.equals("1")) {
                        diaryCommentModel = new DiaryCommentModel();
                        diaryCommentModel.setLoginID(userid);
                        diaryCommentModel.setCommentContent(content);
                        diaryCommentModel.setDiaryNo(id);
                        AddDiaryCommentMessage(diaryCommentModel);
                    }else if(contenttype.equals("2")){
                        talkCommentModel=new TalkCommentModel();
                        talkCommentModel.setId(id);
                        talkCommentModel.setLogin_id(userid);
                        talkCommentModel.setComment_content(content);
                        // The same intent id is written both as the model id and as the talk id.
                        talkCommentModel.setTalk_id(id);
                        AddTalkComment(talkCommentModel);
                    }
                }
                break;
        }
    }
    /**
     * 发表日记评论
     * @param diaryCommentModel
     */
    private void AddDiaryCommentMessage(DiaryCommentModel diaryCommentModel) {
        subscriberOnnextListener = new SubscriberOnnextListener<FeedBackModel>() {
            @Override
            public void onNext(FeedBackModel feedBackModel) {
                // Code 0 means success: the server message is shown in both branches, but only
                // success closes the screen.
                if(feedBackModel.getCode()==0){
                    Util.t(feedBackModel.getMsg());
                    finish();
                }else{
                    Util.t(feedBackModel.getMsg());
                }

            }
        };
        // The request goes out only for a non-empty user id; otherwise the click has no visible
        // effect.
        if(userid.length()>0) {
            HttpManager1.getInstance().AddDiaryCommentMessage(new ProgressSubscriber(subscriberOnnextListener, this), diaryCommentModel);
        }
    }
    /**
     * 发表说说评论
     * @param diaryCommentModel
     */
    private void AddTalkComment(TalkCommentModel diaryCommentModel) {
        subscriberOnnextListener = new SubscriberOnnextListener<FeedBackModel>() {
            @Override
            public void onNext(FeedBackModel feedBackModel) {
                if(feedBackModel.getCode()==0){
                    Util.t(feedBackModel.getMsg());
                    finish();
                }else{
                    Util.t(feedBackModel.getMsg());
                }

            }
        };
        if(userid.length()>0) {
            HttpManager1.getInstance().AddTalkComment(new ProgressSubscriber(subscriberOnnextListener, this), diaryCommentModel);
        }
    }
}
