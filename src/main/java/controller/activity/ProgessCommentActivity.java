/*
 * Collects a star rating, free text and, for some comment types, a set of tag labels and a switch
 * value, then submits them as an OrderCommentModel to one of two HttpManager1 endpoints. onCreate
 * reads the order, stage and executor identifiers from the launching Intent and the user id from
 * shared preferences. It then calls initview to bind the views and set the default rating, and
 * shows or hides the tag and name rows depending on progesstype. onClick is the single handler for
 * submit, back and the six tag views: tag taps toggle their text in the check list, and submit
 * joins that list and chooses the endpoint by progesstype. Each request's callback closes the
 * screen only when the server returns code 0.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.kyleduo.switchbutton.SwitchButton;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.http.HttpManager1;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.OrderCommentModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself so that initview can register this one instance on all
 * eight clickable views and route them through a single switch.
 */
public class ProgessCommentActivity extends  BaseActivity implements View.OnClickListener{

    String progesstype="";//1标识工长评价 2标识我的评价
    String stageID="";//评价的阶段ID
    String orderid="";//订单信息
    String message="";//评价内容
    /**
     * Sent as ReviewGrade; initview sets it to 1, the rating listener overwrites it, and an edit
     * prefill sets it from the stored star.
     */
    int count=0;//评价分数
    String writetype="";//0标识待修改,1标识已修改
    String message1="";//原评价内容
    String star="";//原评分
    String progess_id="";//新评价进度ID
    private  LinearLayout back_bt;
    private TextView title;
    private  LinearLayout right;
    private TextView right2;
    private  LinearLayout comment_name;
    private EditText progess_content;
    private  LinearLayout comment_choose;
    private RatingBar progess_ratingbar;
    private SwitchButton trend_yilou;
    /**
     * Texts of the currently selected tag views in tap order; the joined list becomes ReviewLabel,
     * but only on the path where progesstype is not "1".
     */
    private List<String> check=new ArrayList<>();
    private TextView progess_server,progess_quality,progess_price,progess_craft,progess_introduct,progess_complain;
    Intent intent;
    SharedPreferences sharedPreferences;
    MyApplication myApplication;
    /**
     * Mirrors the trend_yilou switch and becomes isopentag "0" or "1" at submit time.
     */
    Boolean isopen=false;//是否遗漏
    String userid="";
    String executorID="";
    String isopentag="";
    String CommentID="";
    /**
     * Picks the tag wording in initview: "1", "2", "3", or any other value, which reuses the "1"
     * wording.
     */
    String executortype="";

    OrderCommentModel orderCommentModel;

    SubscriberOnnextListener subscriberOnnextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because the window rejects feature
        // requests once content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // On API 21 and above, the translucent flags are cleared, the layout is drawn behind
            // the status and navigation bars, and both bars are then painted transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int flagTranslucentStatus= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int flagVisible=View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flagTranslucentStatus|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|flagVisible);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_progess_comment);

        // Sits outside the API check, so devices below API 21 also get the status bar color
        // through this helper.
        StatusBarCompat.setStatusBarColor(ProgessCommentActivity.this, Color.TRANSPARENT, true);

        myApplication=new MyApplication();
        // The user id falls back to an empty string when nothing is stored and is sent unchanged
        // as UserID.
        sharedPreferences=myApplication.getMotherSharedPreferences(ProgessCommentActivity.this);
        userid=sharedPreferences.getString("userid","");
        intent = this.getIntent();

        // getStringExtra yields null for an absent key, and progesstype, executortype and (when
        // progesstype is "1") writetype are later called with equals, so the launching screen has
        // to supply them.
        progesstype=intent.getStringExtra("progesstype");
        stageID=intent.getStringExtra("stageID");
        orderid=intent.getStringExtra("orderid");
        writetype=intent.getStringExtra("writetype");
        message1=intent.getStringExtra("message");
        star=intent.getStringExtra("star");
        progess_id=intent.getStringExtra("progess_id");
        executorID=intent.getStringExtra("executorID");
        CommentID=intent.getStringExtra("CommentID");
        executortype=intent.getStringExtra("executortype");

        // initview must run after the extras are read, because it branches on executortype, and
        // before the block below, which uses the views it binds.
        initview();
        check.clear();

        // When progesstype is "1", the tag and name rows are hidden, so only text and stars can be
        // set; any other value shows both rows.
        if(progesstype.equals("1")){
            comment_name.setVisibility(View.GONE);
            comment_choose.setVisibility(View.GONE);
            // The previous comment is prefilled only when writetype is "1"; otherwise the initview
            // defaults of one star and empty text remain.
            if(writetype.equals("1")){//已修改
                progess_content.setText(message1);
                if(!TextUtils.isEmpty(star)){
                    progess_ratingbar.setStar(Float.valueOf(star));
                    // The bar receives the float, but the grade is truncated: a star of "4.5"
                    // shows 4.5 stars and sets count to 4, and a non-numeric star throws
                    // NumberFormatException.
                    count = Float.valueOf(star).intValue();
                }else{
                    // An empty or absent star resets both the bar and count to 0, overriding the
                    // default of 1.
                    progess_ratingbar.setStar(0);
                    count = 0;
                }

            }
        }else{
            comment_name.setVisibility(View.VISIBLE);
            comment_choose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the views (title and right come from the com.github.jdsjlzx R class, the rest from the
     * app's R), sets the default rating, fills the six tag texts by executortype and registers all
     * listeners.
     */
    public void initview(){
        back_bt=(LinearLayout)findViewById(R.id.back_bt);
        title=(TextView)findViewById(com.github.jdsjlzx.R.id.title);
        title.setText("评价");
        right=(LinearLayout)findViewById(com.github.jdsjlzx.R.id.right);
        right2=(TextView)findViewById(R.id.right2);
        right.setVisibility(View.VISIBLE);

        comment_name=(LinearLayout)findViewById(R.id.comment_name);
        progess_content= (EditText)findViewById(R.id.progess_content);
        comment_choose=(LinearLayout)findViewById(R.id.comment_choose);
        progess_ratingbar=(RatingBar)findViewById(R.id.progess_ratingbar);
        trend_yilou=(SwitchButton)findViewById(R.id.trend_yilou);
        progess_server=(TextView)findViewById(R.id.progess_server);
        progess_quality=(TextView)findViewById(R.id.progess_quality);
        progess_price=(TextView)findViewById(R.id.progess_price);
        progess_craft=(TextView)findViewById(R.id.progess_craft);
        progess_introduct=(TextView)findViewById(R.id.progess_introduct);
        progess_complain=(TextView)findViewById(R.id.progess_complain);

        progess_ratingbar.setClickable(true);
        // The one-star default is matched by count, so submitting without touching the bar sends
        // grade "1".
        progess_ratingbar.setStar(1.0f);
        count = 1;
        progess_ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(int RatingCount) {
                // Only this listener updates count after setup, and count, not a value read back
                // from the bar, is what gets submitted.
                count = RatingCount;
            }
        });

        right2.setText("提交");
        // The tag texts set here are the exact strings later stored in check and sent as labels,
        // so changing the wording changes the submitted data.
        if(executortype.equals("1")){//标识工长
            progess_introduct.setText("推荐该工长");
            progess_server.setText("服务态度好");
            progess_quality.setText("施工质量高");
            progess_price.setText("报价合理");
            progess_craft.setText("工人手艺好");
            progess_complain.setText("零投诉");
        }else if(executortype.equals("2")){//标识监理
            progess_introduct.setText("推荐该监理");
            progess_server.setText("服务态度好");
            progess_quality.setText("施工质量高");
            progess_price.setText("报价合理");
            progess_craft.setText("监理很专业");
            progess_complain.setText("零投诉");
        }else if(executortype.equals("3")){
            progess_introduct.setText("推荐该设计师");
            progess_server.setText("服务态度好");
            progess_quality.setText("设计质量高");
            progess_price.setText("报价合理");
            progess_craft.setText("效果很满意");
            progess_complain.setText("零投诉");
        }else{
            // Any executortype other than "1", "2" or "3", including an empty one, falls back to
            // the foreman wording.
            progess_introduct.setText("推荐该工长");
            progess_server.setText("服务态度好");
            progess_quality.setText("施工质量高");
            progess_price.setText("报价合理");
            progess_craft.setText("工人手艺好");
            progess_complain.setText("零投诉");
        }

        // All eight views share this activity as their listener, and onClick tells them apart by
        // view id.
        back_bt.setOnClickListener(this);
        right.setOnClickListener(this);
        progess_server.setOnClickListener(this);
        progess_quality.setOnClickListener(this);
        progess_price.setOnClickListener(this);
        progess_craft.setOnClickListener(this);
        progess_introduct.setOnClickListener(this);
        progess_complain.setOnClickListener(this);

        trend_yilou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only records the switch state; nothing is sent until submit reads isopen.
                isopen=isChecked;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The text is read on every click, including tag taps and back, so submit always sends the
        // field's current content.
        message=progess_content.getText().toString();
        switch (v.getId()) {

            // This case uses the library's R id, the same id initview used to find the right
            // container.
            case com.github.jdsjlzx.R.id.right://提交评价
                // The "1" path sends no ReviewLabel and an empty Is_hide, so the switch and any
                // tag state are ignored.
                if(progesstype.equals("1")){
                    orderCommentModel =new OrderCommentModel();
                    orderCommentModel.setOrderNo(orderid);
                    orderCommentModel.setStageNo(stageID);
                    orderCommentModel.setIs_Modify(writetype);
                    orderCommentModel.setReviewContent(message);
                    // ReviewImg is always sent empty from this screen.
                    orderCommentModel.setReviewImg("");
                    orderCommentModel.setReviewGrade(String.valueOf(count));
                    orderCommentModel.setProgessID(progess_id);
                    orderCommentModel.setExecutorID(executorID);
                    orderCommentModel.setUserID(userid);
                    orderCommentModel.setIs_hide("");
                    orderCommentModel.setCommentID(CommentID);
                    AddOrderCommentMessage(orderCommentModel);
                } else {
                    // Joins the labels with commas in tap order, so [服务态度好, 零投诉] gives
                    // "服务态度好,零投诉"; with nothing selected the label stays empty.
                    String label = "";
                    //处理评价标签
                    for (int i = 0; i < check.size(); i++) {
                        if (i == 0) {
                            label = check.get(i);
                        } else {
                            label = label + "," + check.get(i);
                        }
                    }
                    //处理遗漏
                    if (!isopen) {
                        // isopen false maps to Is_hide "0" and true maps to "1".
                        isopentag = "0";
                    } else {
                        isopentag = "1";
                    }

                    orderCommentModel = new OrderCommentModel();
                    orderCommentModel.setOrderNo(orderid);
                    orderCommentModel.setStageNo(stageID);
                    orderCommentModel.setIs_Modify(writetype);
                    orderCommentModel.setReviewContent(message);
                    orderCommentModel.setReviewImg("");
                    orderCommentModel.setReviewGrade(String.valueOf(count));
                    orderCommentModel.setProgessID(progess_id);
                    orderCommentModel.setReviewLabel(label);
                    orderCommentModel.setExecutorID(executorID);
                    orderCommentModel.setUserID(userid);
                    orderCommentModel.setIs_hide(isopentag);
                    orderCommentModel.setCommentID(CommentID);
                    // Goes to the executor endpoint, which is the only request carrying
                    // ReviewLabel and a non-empty Is_hide.
                    AddExecutorCommentMessage(orderCommentModel);
                }
                break;

            case R.id.progess_server://服务态度好
                // Selection state lives in the text color, where black1 means unselected, so the
                // layout's initial text color must be black1 for the first tap to select.
                if(progess_server.getCurrentTextColor() == MyApplication.getAppContext().getResources().getColor(R.color.black1)){
                    progess_server.setBackgroundResource(R.drawable.bg_opinincheck);
                    progess_server.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    check.add(progess_server.getText().toString());
                    // The loop removes entries only when an earlier element equals the text just
                    // added; tracing check [A] with B tapped gives [A, B], then at i=0 A differs
                    // from B and at i=1 there is no j, so nothing is removed.
                    for (int i = 0; i < check.size(); i++) {
                        for (int j = check.size() - 1; j > i; j--) {
                            if (check.get(i).equals(progess_server.getText().toString())) {
                                check.remove(j);
                            }
                        }
                    }

                }else{
                    progess_server.setBackgroundResource(R.drawable.bg_opinin);
                    progess_server.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                    // remove(Object) drops the first entry equal to this view's text and leaves
                    // the other labels in their order.
                    check.remove(progess_server.getText().toString());
                }
                break;

            // This case and the four after it repeat the same color-driven toggle, each for its
            // own view and text.
            case R.id.progess_quality:
                if(progess_quality.getCurrentTextColor() == MyApplication.getAppContext().getResources().getColor(R.color.black1)){
                    progess_quality.setBackgroundResource(R.drawable.bg_opinincheck);
                    progess_quality.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    check.add(progess_quality.getText().toString());
                    for (int i = 0; i < check.size(); i++) {
                        for (int j = check.size() - 1; j > i; j--) {
                            if (check.get(i).equals(progess_quality.getText().toString())) {
                                check.remove(j);
                            }
                        }
                    }

                }else{
                    progess_quality.setBackgroundResource(R.drawable.bg_opinin);
                    progess_quality.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                    check.remove(progess_quality.getText().toString());
                }
                break;

            case R.id.progess_price:
                if(progess_price.getCurrentTextColor() == MyApplication.getAppContext().getResources().getColor(R.color.black1)){
                    progess_price.setBackgroundResource(R.drawable.bg_opinincheck);
                    progess_price.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    check.add(progess_price.getText().toString());
                    for (int i = 0; i < check.size(); i++) {
                        for (int j = check.size()-1; j >i ; j--) {
                            if(check.get(i).equals(progess_price.getText().toString())){
                                check.remove(j);
                            }
                        }
                    }

                }else{
                    progess_price.setBackgroundResource(R.drawable.bg_opinin);
                    progess_price.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                    check.remove(progess_price.getText().toString());
                }
                break;

            case R.id.progess_craft:
                if(progess_craft.getCurrentTextColor() == MyApplication.getAppContext().getResources().getColor(R.color.black1)){
                    progess_craft.setBackgroundResource(R.drawable.bg_opinincheck);
                    progess_craft.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    check.add(progess_craft.getText().toString());
                    for (int i = 0; i < check.size(); i++) {
                        for (int j = check.size()-1; j >i ; j--) {
                            if(check.get(i).equals(progess_craft.getText().toString())){
                                check.remove(j);
                            }
                        }
                    }

                }else{
                    progess_craft.setBackgroundResource(R.drawable.bg_opinin);
                    progess_craft.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                    check.remove(progess_craft.getText().toString());
                }
                break;

            case R.id.progess_introduct:
                if(progess_introduct.getCurrentTextColor() == MyApplication.getAppContext().getResources().getColor(R.color.black1)){
                    progess_introduct.setBackgroundResource(R.drawable.bg_opinincheck);
                    progess_introduct.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    check.add(progess_introduct.getText().toString());
                    for (int i = 0; i < check.size(); i++) {
                        for (int j = check.size()-1; j >i ; j--) {
                            if(check.get(i).equals(progess_introduct.getText().toString())){
                                check.remove(j);
                            }
                        }
                    }

                }else{
                    progess_introduct.setBackgroundResource(R.drawable.bg_opinin);
                    progess_introduct.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                    check.remove(progess_introduct.getText().toString());
                }
                break;

            case R.id.progess_complain:
                if(progess_complain.getCurrentTextColor() == MyApplication.getAppContext().getResources().getColor(R.color.black1)){
                    progess_complain.setBackgroundResource(R.drawable.bg_opinincheck);
                    progess_complain.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    check.add(progess_complain.getText().toString());
                    for (int i = 0; i < check.size(); i++) {
                        for (int j = check.size()-1; j >i ; j--) {
                            if(check.get(i).equals(progess_complain.getText().toString())){
                                check.remove(j);
                            }
                        }
                    }

                }else{
                    progess_complain.setBackgroundResource(R.drawable.bg_opinin);
                    progess_complain.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.black1));
                    check.remove(progess_complain.getText().toString());
                }
                break;

            case R.id.back_bt:
                // Leaves the screen without sending anything.
                finish();
                break;
        }

    }


    /**
     * 提交订单阶段评价
     */
    private void AddOrderCommentMessage(OrderCommentModel orderCommentModel){
        // The listener is kept in the field and replaced on each submit, then handed to a
        // ProgressSubscriber together with this activity.
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // The result is cast to CheckDetermineTime, so the HTTP layer must deliver that
                // type for this endpoint.
                CheckDetermineTime checkDetermineTime= (CheckDetermineTime) o;
                // Code 0 shows the server message and closes the screen; any other code shows the
                // message and keeps the form filled so the user can submit again.
                if (checkDetermineTime.getCode()==0){
                    Util.t(checkDetermineTime.getMsg());
                   finish();
                }else{
                    Util.t(checkDetermineTime.getMsg());
                }
            }
        };
        // The request goes through the HttpManager1 singleton, and its result arrives in onNext
        // above.
        HttpManager1.getInstance()
                .AddOrderCommentMessage(new ProgressSubscriber(subscriberOnnextListener,ProgessCommentActivity.this),orderCommentModel);
    }

    /**
     * 提交执行人评价（含评价标签）
     */
    private void AddExecutorCommentMessage(OrderCommentModel orderCommentModel){
        // Same callback logic as the stage comment: code 0 closes the screen and any other code
        // only shows the message.
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckDetermineTime checkDetermineTime= (CheckDetermineTime) o;
                if (checkDetermineTime.getCode()==0){
                    Util.t(checkDetermineTime.getMsg());
                    finish();
                }else{
                    Util.t(checkDetermineTime.getMsg());
                }
            }
        };
        // Sends the model with the joined labels and the Is_hide flag to the executor comment
        // endpoint.
        HttpManager1.getInstance()
                .AddExecutorCommentMessage(new ProgressSubscriber(subscriberOnnextListener,ProgessCommentActivity.this),orderCommentModel);
    }
}
