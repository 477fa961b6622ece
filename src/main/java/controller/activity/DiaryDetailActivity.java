/*
 * Shows one diary's detail page or, when the launching intent carries an empty "diaryid", the
 * signed-in user's own diary list. onCreate reads the user id from preferences and the diary id
 * from the intent. initView then picks the button icons for the mode, and four HttpManager1
 * requests are started, each wrapped in a ProgressSubscriber. Their callbacks fill the header
 * views and put either a comment adapter or a diary adapter on the one shared list. The iscollect
 * flag is seeded by the detail response and flipped by the collect and uncollect callbacks;
 * onClick reads it to choose which request the collect button sends.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.sxzyrj.jiujiujuan.common.view.MyListView;

import controller.adapter.DiaryDetailAdapter;
import controller.adapter.DiaryPicAdapter;
import controller.adapter.UserDiaryAdapter;
import controller.http.HttpManager1;
import controller.model.ComplainModel;
import controller.model.DiaryDetailModel;
import controller.model.PersonZLModel;
import controller.newmodel.AddCollectModel;
import controller.newmodel.CheckModel;
import controller.newmodel.DiaryCommentModel;
import controller.newmodel.MyDiaryCommentModel;
import controller.newmodel.MyUserDiaryModel;
import controller.newmodel.UserFormanModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

public class DiaryDetailActivity extends BaseActivity implements View.OnClickListener {
    private MyListView listview;
    private TextView write;
    private ImageView send,share;
    private LinearLayout ll_back;
    private CircleImageView diary_detail_head;
    private TextView diary_detail_username, diary_detail_area, diary_detail_hometyle,
            diary_detail_foreman, diary_detail_foremanscored, diary_detail_foremanvisible;
    ImageView diary_detail_foremanhead;
    Intent intent;
    private LinearLayout linearLayout5;
    private ImageLoader loader;
    /**
     * Refreshed from the comment input on every click, so the comment request always carries the
     * text as it was when tapped.
     */
    String content = "";
    private OnekeyShare oks;
MyApplication application;

    /**
     * An empty value switches the whole screen into "my diaries" mode; initView, onClick and most
     * requests branch on its length.
     */
    String diaryid="";
    private DiaryDetailAdapter mAdapter;
    View view;
    DiaryDetailModel diaryDetailModel;
    DiaryCommentModel diaryCommentModel;
    private List<DiaryDetailModel.DataBean.CommentsBean> commentsBeen;
    private List<MyUserDiaryModel.UserDiaryListBean.DiaryListBean> diaryListBeen;

    UserFormanModel userFormanModel;
    MyUserDiaryModel myUserDiaryModel;
    MyDiaryCommentModel myDiaryCommentModel;
    ComplainModel complainModel,complainModel1;
    AddCollectModel addCollectModel;
    PersonZLModel personZLModel;
    private TextView  write_content;
    SharedPreferences sharedPreferences;
    /**
     * Falls back to "" when nothing is stored under "userid", and every request still sends that
     * empty value.
     */
    String userid="";
    /**
     * Holds "Y" or "N"; "Y" makes the collect button send an uncollect request instead of a
     * collect request.
     */
    String iscollect="N";
    DiaryPicAdapter diaryPicAdapter;
    UserDiaryAdapter userDiaryAdapter;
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
        setContentView(R.layout.activity_diary_detail);
        StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT,true);
        application=new MyApplication();
        // Every request below sends the user id read here from the application's shared
        // preferences.
        sharedPreferences=application.getMotherSharedPreferences(this);
        userid=sharedPreferences.getString("userid","");
        commentsBeen=new ArrayList<>();
        diaryListBeen=new ArrayList<>();
        intent = getIntent();
        // Must be read before initView, which calls diaryid.length(); the intent therefore has to
        // carry a "diaryid" extra, even if it is empty.
        diaryid=intent.getStringExtra("diaryid");
        loader = ImageLoader.getInstance();

        initView();
        initOnClick();

        // These requests run concurrently. The list shows the user's own diaries (GetDiaryOfUserMessage)
        // when diaryid is empty, and the diary's comments (initData1) otherwise.
        ForemanByUserMessage();
        GetDiaryOfUserMessage();
        GetUserDiaryListMessage();
        //加载数据
        initData1();
        // The spacer view is resized on every global layout pass, because the listener is never
        // removed.
        if (Util.hasNavBar(this)) {
            // 底部留出导航栏高度
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                            // Sets the bottom spacer to the navigation bar height, then shows it
                            // so content ends above the bar.
                            linearParams.height = Util.getBottomStatusHeight(DiaryDetailActivity.this);
                            view.setLayoutParams(linearParams);
                            view.setVisibility(View.VISIBLE);
                        }
                    });
        }

    }


    private void initView() {
        listview = findViewById(R.id.listview);
        write = findViewById(R.id.write);
        send = findViewById(R.id.send);
        view = findViewById(R.id.view);
        share = findViewById(R.id.share);
        write_content = findViewById(R.id.write_content);
        ll_back = findViewById(R.id.ll_back);
        diary_detail_head = findViewById(R.id.diary_detail_head);
        diary_detail_username = findViewById(R.id.diary_detail_username);
        diary_detail_area = findViewById(R.id.diary_detail_area);
        linearLayout5 = findViewById(R.id.linearLayout5);
        diary_detail_hometyle = findViewById(R.id.diary_detail_hometyle);
        diary_detail_foremanhead = findViewById(R.id.diary_detail_foremanhead);
        diary_detail_foreman = findViewById(R.id.diary_detail_foreman);
        diary_detail_foremanscored = findViewById(R.id.diary_detail_foremanscored);
        diary_detail_foremanvisible = findViewById(R.id.diary_detail_foremanvisible);

        // Diary mode turns the send button into share and the second button into collect; list
        // mode turns send into "write new diary", hides the header block and hides the collect
        // button while keeping its space.
        if(diaryid.length()>0) {
            send.setBackgroundResource(R.mipmap.share);
            share.setBackgroundResource(R.mipmap.collect);
            share.setVisibility(View.VISIBLE);
        }else{
            send.setBackgroundResource(R.mipmap.write);
            linearLayout5.setVisibility(View.GONE);
            share.setVisibility(View.INVISIBLE);
        }
    }

    private void initOnClick() {
        write.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        send.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch, so back, share and send also read the field; only the write case
        // uses it.
        content = write_content.getText().toString();

        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.write:
                diaryCommentModel=new DiaryCommentModel();
                diaryCommentModel.setLoginID(userid);
                diaryCommentModel.setCommentContent(content);
                diaryCommentModel.setDiaryNo(diaryid);
                AddDiaryCommentMessage();
                break;
            case R.id.share:
                // Toggle: for example, with iscollect "Y" a tap removes the diary from favourites
                // (initData4); with "N" it adds it (AddCollect). In list mode neither branch runs.
                if(diaryid.length()>0 && iscollect.equals("Y")){
                    initData4();
                }else if(diaryid.length()>0){
                    addCollectModel=new AddCollectModel();
                    addCollectModel.setId("");
                    addCollectModel.setLogin_id(userid);
                    addCollectModel.setContent_type("2");
                    addCollectModel.setContent_id(diaryid);
                    AddCollect();
                }
                break;
            case R.id.send:
                // Same button, two roles: in diary mode it opens the share sheet; otherwise it
                // opens NewDiaryActivity to write a diary.
                if(diaryid.length()>0) {
                    shareSDK();
                }else{
                    Intent intent1=new Intent(this,NewDiaryActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Builds a new OnekeyShare on each tap with fixed title, text and links, and an image from the
     * app's base image URL, then shows the platform picker over this activity.
     */
    private void shareSDK() {
        oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle("乐居家");
        oks.setTitleUrl("http://share.example");
        oks.setText("乐居家");
        oks.setImagePath(controller.url.AppUrl.getBaseImageUrl() + "as/share.jpg");
        oks.setUrl("http://share.example");
        oks.setComment("我是正在使用乐居家，这是一款提供全程装修管家服务的装修软件");
        oks.setSite(getString(com.github.jdsjlzx.R.string.app_name));
        oks.setSiteUrl("http://share.example");
        oks.show(this);
    }

    /**
     * Stores the given type under key "type" in the "type" preferences file; commit writes
     * synchronously before returning.
     */
    public void sharedType(String type) {
        SharedPreferences sharedPreferences = getSharedPreferences("type", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("type", type);
        editor.commit();
    }

    /**
     * These fields are reassigned by each request method, but each ProgressSubscriber keeps the
     * listener it was given. Requests still in flight therefore keep their own callbacks when a
     * later call overwrites the field.
     */
    private SubscriberOnnextListener subscriberOnnextListener,subscriberOnnextListener1,subscriberOnnextListener3;

    //增加日记评论
    private void AddDiaryCommentMessage() {
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckModel checkModel=(CheckModel)o;
                // Code 0 means the comment was accepted: the server message is shown and the
                // screen closes. Any other code only shows the message.
                if(checkModel.getCode()==0){
                    Util.t(checkModel.getMsg());
                    finish();
                }else{
                    Util.t(checkModel.getMsg());
                }
            }
        };
        // Comments are only sent in diary mode; in list mode the tap builds the model but sends
        // nothing.
        if(diaryid.length()>0) {
            HttpManager1.getInstance().AddDiaryCommentMessage(new ProgressSubscriber(subscriberOnnextListener, this), diaryCommentModel);
        }
    }

    //收藏接口
    private void AddCollect() {
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckModel checkModel=(CheckModel)o;
                // Success switches the icon to the collected image and sets iscollect to "Y".
                // Failure sets it to "N", so the next tap tries to collect again.
                if(checkModel.getCode()==0){
                    Util.t(checkModel.getMsg());
                    share.setBackgroundResource(R.mipmap.diary_collect1);
                    iscollect="Y";
                }else{
                    Util.t(checkModel.getMsg());
                    iscollect="N";
                }

            }
        };
        HttpManager1.getInstance().AddCollect(new ProgressSubscriber(subscriberOnnextListener, this), addCollectModel);
    }


    //取消收藏
    private void initData4() {
        // Uses the status/desc response shape rather than code/msg. Success restores the
        // uncollected icon and sets iscollect to "N"; failure keeps it at "Y".
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {

                ComplainModel complainModel3 = (ComplainModel) o;
                if (complainModel3.getStatus().equals("success")) {
                    Util.t(complainModel3.getDesc());
                    share.setBackgroundResource(R.mipmap.diary_collect);
                    iscollect="N";
                }else{
                    Util.t(complainModel3.getDesc());
                    iscollect="Y";
                }

            }
        };
        HttpManager1.getInstance().getRemovecollectDiaryMessage(new ProgressSubscriber(subscriberOnnextListener, this), diaryid,userid);
    }


    //获取个人信息完整度
    private void initData3() {
        // Requests data for the current user and only toasts the returned description, whatever
        // the status.
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {

                complainModel1 = (ComplainModel) o;
                if (complainModel1.getStatus().equals("success")) {
                    Util.t(complainModel1.getDesc());

                } else {
                    Util.t(complainModel1.getDesc());

                }

            }
        };
        HttpManager1.getInstance().getPersonZlMessage(new ProgressSubscriber(subscriberOnnextListener, this), userid);
    }

    //获取日记评论列表接口
    private void GetUserDiaryListMessage() {
        // Sent in both modes with the fixed arguments "0" and "10". The result is only toasted and
        // does not fill the list.
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {

                myDiaryCommentModel = (MyDiaryCommentModel) o;
                if (myDiaryCommentModel.getCode() == 0) {
                    Util.t(myDiaryCommentModel.getMsg());


                } else {
                    Util.t(myDiaryCommentModel.getMsg());

                }

            }
        };

        HttpManager1.getInstance().GetDiaryCommentListMessage(new ProgressSubscriber(subscriberOnnextListener, this),"0",diaryid,"10");
    }

    //获取日记详情
    private void initData1() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {

                diaryDetailModel = (DiaryDetailModel) o;
                if (diaryDetailModel.getStatus().equals("success")) {
                 // The comments and the collected flag come from the same response, so the collect
                 // button and the list agree after this returns.
                 commentsBeen=diaryDetailModel.getData().getComments();
                 iscollect=diaryDetailModel.getData().getIfcollect();
                    // The picture adapter is built only when the diary has at least one image URL.
                    if(diaryDetailModel.getData().getImgurl().size()>0){
                        diaryPicAdapter=new DiaryPicAdapter(DiaryDetailActivity.this,diaryDetailModel.getData().getImgurl());
                    }
                    if(diaryDetailModel.getData().getIfcollect().equals("Y")){
                        share.setBackgroundResource(R.mipmap.diary_collect1);

                    }else{
                        share.setBackgroundResource(R.mipmap.diary_collect);
                    }
                    // Replaces whatever adapter the list had. Sizing must follow setAdapter,
                    // because the height is computed from the adapter's children.
                    mAdapter = new DiaryDetailAdapter(DiaryDetailActivity.this,commentsBeen);
                    listview.setAdapter(mAdapter);
                    listview.setFocusable(false);
                    Util.setListViewHeightBasedOnChildren(listview);
                } else {
                    // A failed detail load leaves the diary treated as not collected.
                    iscollect="N";
                }

            }
        };
// Detail is only fetched in diary mode; in list mode this method does nothing.
if(diaryid.length()>0) {
    HttpManager1.getInstance().getDiaryMessMessage(new ProgressSubscriber(subscriberOnnextListener1, this), diaryid, userid);
}
    }

    //获取个人信息
    private void ForemanByUserMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                userFormanModel = (UserFormanModel) o;
                if (userFormanModel.getCode()==0) {
                    // Uses the first foreman_details entry, so a code 0 response must contain at
                    // least one; the same name fills both the user and foreman labels.
                    diary_detail_username.setText(new ChangeString().changedata(userFormanModel.getForeman_details().get(0).getName()));
                    diary_detail_foreman.setText(new ChangeString().changedata(userFormanModel.getForeman_details().get(0).getName()));
                    diary_detail_foremanscored.setText(new ChangeString().changedata(userFormanModel.getForeman_details().get(0).getScore())+"分");
                    // The auth flag is turned into a string and compared with "true"; any other
                    // result shows the unverified label.
                    if( new ChangeString().changedata(userFormanModel.getForeman_details().get(0).isIs_auth()).equals("true")){
                        diary_detail_foremanvisible.setText("已认证");

                    }else{
                        diary_detail_foremanvisible.setText("未认证");
                    }

                }

            }
        };

        HttpManager1.getInstance().ForemanByUserMessage(new ProgressSubscriber(subscriberOnnextListener, this), userid);
    }

    //获取个人总日记信息
    private void GetDiaryOfUserMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {

                myUserDiaryModel = (MyUserDiaryModel) o;
                if (myUserDiaryModel.getCode() == 0) {
                    // Takes the diaries of the first user_diary_list entry and that entry's house
                    // type.
                    diaryListBeen=myUserDiaryModel.getUser_diary_list().get(0).getDiary_list();
                    // An empty diary list leaves the list view without an adapter.
                    if(diaryListBeen.size()>0){
                        userDiaryAdapter=new UserDiaryAdapter(DiaryDetailActivity.this,diaryListBeen,myUserDiaryModel.getUser_diary_list().get(0).getHouse_type());
                        listview.setAdapter(userDiaryAdapter);
                        listview.setFocusable(false);
                        Util.setListViewHeightBasedOnChildren(listview);
                    }
                }

            }
        };

// Only runs in list mode, the opposite of initData1, so at most one of the two sets the list
// adapter.
if(diaryid.length()==0) {
       HttpManager1.getInstance().GetDiaryOfUserMessage(new ProgressSubscriber(subscriberOnnextListener, this), userid);
}
    }


}
