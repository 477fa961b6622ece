/*
 * Shows one strategy or one topic in detail, as chosen by the "type" extra, and lets the user
 * collect or share it. onCreate reads the item id, the type and the stored user id, binds the
 * views, and then starts one of two fetches. Each fetch callback fills the body text, sets the
 * collect icon from the item's collect field, and splits a comma-separated image field into the
 * shared images list that backs the list view. Strategy bodies are parsed as HTML with
 * NetworkImageGetter, which gives each image an empty drawable at once; LoadImage later fills it
 * on a background task and re-sets the text so it redraws.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.MyListView;

import controller.adapter.RaidersDetailListAdapter;
import controller.http.HttpManager1;
import controller.newmodel.AddCollectModel;
import controller.newmodel.CheckModel;
import controller.newmodel.StrateDetailModel;
import controller.newmodel.TalkDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RaidersDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced in onCreate by the "raidersDetailId" extra; each request and the collect action run
     * only when it is non-empty.
     */
    String raidersDetailId="";
    Intent intent;
    private LinearLayout  back_bt;
    private MyListView listview;
    private TextView title,comment,raider_content;
    private RaidersDetailListAdapter listAdapter;
    private LinearLayout second_right1;
    private LinearLayout second_right2;
    private ImageView second_pic1;
    private ImageView second_pic2;//分享



    private OnekeyShare oks;
    private SubscriberOnnextListener subscriberOnnextListener ;
    StrateDetailModel strateDetailModel;
    AddCollectModel addCollectModel;
    MyApplication myApplication;
    String userid = "";
    SharedPreferences sharedPreferences;
    //1代表话题详情    2代表攻略详情
    String type = "1";
    TalkDetailModel talkDetailModel;
    /**
     * Holds the item's collect field after ChangeString conversion; null or empty is shown as not
     * collected.
     */
    String Flag = "";
    /**
     * Filled by the detail callback with every comma-separated image URL and handed to the
     * adapter; nothing ever clears it, so each response appends to what is already there.
     */
    List<String> images = new ArrayList<>();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and later the layout draws under transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_raiders_detail);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // The intent has to be stored before initView, which reads the title extra from it.
        intent = getIntent();
        raidersDetailId = intent.getStringExtra("raidersDetailId");
        type = intent.getStringExtra("type");

        myApplication = new MyApplication();
        // userid falls back to an empty string when no user id has been saved.
        sharedPreferences = myApplication.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");
        // initView must run first: initOnClick and both fetch callbacks use the views it looks up.
        initView();
        initOnClick();

       // Only "2" picks the strategy fetch; "1" or any other value picks the topic fetch.
       if(type.equals("2")){
           StrategyDetailsMessage();
       }else{
           GetTalkDetailsMessage();
       }


    }

 private void initView() {

        title = (TextView) findViewById(R.id.second_title);
        title.setText(intent.getStringExtra("raidersDetailtitle"));
        raider_content = (TextView) findViewById(R.id.raider_content);


        back_bt = (LinearLayout)findViewById(R.id.second_back);
        second_pic1 = (ImageView) findViewById(R.id.second_pic1);
        second_pic2 = (ImageView) findViewById(R.id.second_pic2);

        listview = (MyListView)findViewById(R.id.listview);
        comment = (TextView)findViewById(R.id.comment);
        second_right1 = (LinearLayout) findViewById(R.id.second_right1);
        // The collect button is made visible in code, while the share button keeps the visibility
        // set in the layout.
        second_right1.setVisibility(View.VISIBLE);
        second_pic1.setVisibility(View.VISIBLE);
        second_right2 = (LinearLayout) findViewById(R.id.second_right2);


  }

    private void initOnClick() {
        back_bt.setOnClickListener(this);
        second_right2.setOnClickListener(this);
        comment.setOnClickListener(this);
        second_right1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.second_back:
                finish();
                break;
            case R.id.second_right2:
                shareSDK();
                break;
            case R.id.comment:
                Intent payIntent = new Intent(this, PayEvaluateActivity.class);
                startActivity(payIntent);
                break;
            case R.id.second_right1:
                //收藏 标识
                if (raidersDetailId.length()>0){
                    addCollectModel = new AddCollectModel();
                    addCollectModel.setId("");
                    addCollectModel.setLogin_id(userid);
                    // The content type is a fixed "2" here, whatever the type extra was.
                    addCollectModel.setContent_type("2");//标志判断是收藏的类型（1代表话题  2代表攻略）
                    addCollectModel.setContent_id(raidersDetailId);//   文章ID
                    AddCollect();
                }
                break;
        }
    }

    //添加收藏现在收藏
    private void AddCollect(){
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckModel model1 = (CheckModel) o;
                // Code 0 switches to the collected icon (diary_collect1), the same icon the detail
                // callbacks use when the collect field is non-empty; any other code shows the
                // plain icon. The server message is shown in both cases.
                if (model1.getCode() == 0) {
                    Util.t(model1.getMsg());
                    second_pic1.setBackgroundResource(R.mipmap.diary_collect1);
                } else {
                    Util.t(model1.getMsg());
                    second_pic1.setBackgroundResource(R.mipmap.diary_collect);
                }
            }
        };
        // ProgressSubscriber wraps the listener with this activity, and the response reaches
        // onNext, where it is cast to CheckModel.
        HttpManager1.getInstance().AddCollect(new ProgressSubscriber(subscriberOnnextListener, this), addCollectModel);
    }

    //分享
    private void shareSDK(){
        oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("示例家居");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("http://share.example");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("示例家居");
        oks.setImagePath(controller.url.AppUrl.getBaseImageUrl() + "as/share.jpg");
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl("http://share.example");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("我是正在使用示例家居，这是一款提供全程装修管家服务的装修软件");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(com.github.jdsjlzx.R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://share.example");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Builds a new adapter over the given list each time it is called, so the rows always match
     * the current list contents.
     */
    private void setListView(List<String> images){
        listAdapter = new RaidersDetailListAdapter(this,images);
        listview.setAdapter(listAdapter);
        // A transparent selector hides the row highlight on press.
        listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }
    //攻略详情
    private void StrategyDetailsMessage(){
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A response whose string form is empty is ignored, leaving the screen unchanged.
                if (o.toString().length() != 0) {
                    strateDetailModel = (StrateDetailModel) o;
                    if (strateDetailModel.getCodee() == 0) {
                        // Html.fromHtml calls this getter once for each img tag and uses the
                        // drawable it returns; that drawable is filled in later, after the page is
                        // already on screen.
                        NetworkImageGetter imgGetter = new NetworkImageGetter();

                        // Only the first entry of the strategy details list is read; its content
                        // is treated as HTML.
                        Spanned htmlSpan = Html.fromHtml(strateDetailModel.getStrategy_details().get(0).getStrategy_content(),
                                imgGetter, /** ImageGetter **/
                                null /** TagHandler **/
                        );
                        raider_content.setGravity(Gravity.LEFT);
                        raider_content.setText(htmlSpan);

                        //判断 收藏
                        ChangeString changeString = new ChangeString();
                        Flag = changeString.changedata(strateDetailModel.getStrategy_details().get(0).getIs_collect());
                        if (Flag == null || Flag.equals("")) {
                            second_pic1.setBackgroundResource(R.mipmap.diary_collect);
                        } else {
                            second_pic1.setBackgroundResource(R.mipmap.diary_collect1);
                        }

                        //图片展示
                        ChangeString imgchange = new ChangeString();
                        String img = imgchange.changedata(strateDetailModel.getStrategy_details().get(0).getSmall_img());

                        // Example: "a.jpg,b.jpg" splits into two entries and adds two rows. A
                        // trailing comma gives no empty entry, because split drops trailing empty
                        // strings.
                        if (!img.equals("") && img != null) {
                            String[] imgstr = img.split(",");
                            if (imgstr.length > 0) {
                                for (int i = 0; i < imgstr.length; i++) {
                                    images.add(imgstr[i]);
                                }
                            }
                            setListView(images);
                        }
                    }
                }
            }
        };
        // With no id no request is made, so the callback never runs and only the title from the
        // intent is shown.
        if(raidersDetailId.length()>0){
            HttpManager1.getInstance().StrategyDetailsMessage(new ProgressSubscriber(subscriberOnnextListener, RaidersDetailActivity.this), raidersDetailId,userid);
        }
    }
    //话题详情
    private void GetTalkDetailsMessage(){
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0){
                    talkDetailModel = (TalkDetailModel)o;

                    if (talkDetailModel.getCode()==0){
                        //内容填充
                        ChangeString changee = new ChangeString();

                        raider_content.setText(changee.changedata(talkDetailModel.getTalk_details().get(0).getTalk_content()));
                        //判断 收藏
                        ChangeString changeString = new ChangeString();
                        Flag = changeString.changedata(talkDetailModel.getTalk_details().get(0).getIs_collect());
                        if (Flag == null || Flag.equals("")) {
                            second_pic1.setBackgroundResource(R.mipmap.diary_collect);
                        } else {
                            second_pic1.setBackgroundResource(R.mipmap.diary_collect1);
                        }


                        ChangeString change = new ChangeString();
                        // The topic content is parsed as HTML without an ImageGetter, so its img
                        // tags get the default placeholder and no network load is started.
                        raider_content.setText(Html.fromHtml(change.changedata(talkDetailModel.getTalk_details().get(0).getTalk_content())));

                        //图片展示
                        ChangeString imgchange = new ChangeString();
                        // Topics take their images from the cover image field, while strategies
                        // use the small image field.
                        String img = imgchange.changedata(talkDetailModel.getTalk_details().get(0).getCover_img());

                        if (!img.equals("")&& img != null){
                            String [] imgstr = img.split(",");
                            if (imgstr.length>0){
                                for(int i = 0; i<imgstr.length; i++){
                                    images.add(imgstr[i]);
                                }
                            }
                            setListView(images);
                        }
                    }
                }
            }
        };
        if(raidersDetailId.length()>0){
            HttpManager1.getInstance().GetTalkDetailsMessage(new ProgressSubscriber(subscriberOnnextListener, RaidersDetailActivity.this), raidersDetailId,userid);
        }
    }





    /**
     * Bridges Html.fromHtml to LoadImage: it returns at once and leaves the download to run in the
     * background.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        public Drawable getDrawable(String source) {
            // The empty LevelListDrawable has no bounds, so it takes no space until LoadImage
            // gives it a bitmap and a size.
            LevelListDrawable d = new LevelListDrawable();
            LoadImage imageTask = new LoadImage();
            // The parameter order is fixed: doInBackground casts params[0] to the URL string and
            // params[1] to the drawable.
            imageTask.execute(source, d);
            return d;
        }
    }

    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            // The drawable is kept in a field so onPostExecute, which receives only the bitmap,
            // can update it.
            mDrawable = (LevelListDrawable) params[1];
            InputStream is = null;
            try {
                is = new URL(source).openStream();
                // decodeStream returns null if the bytes are not a readable image; onPostExecute
                // then leaves the placeholder empty.
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached after any caught exception, so a failed download just leaves that image
            // blank.
            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                // Level 1 is mapped to the bitmap and then selected, and the bounds are set to the
                // bitmap's pixel size. Example: a 400×300 image gets bounds (0,0,400,300).
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                // images larger than the TextView are not scaled down
                CharSequence t = raider_content.getText();
                // Setting the same text again makes the TextView lay out its spans again, so the
                // new drawable bounds are measured and the image appears.
                raider_content.setText(t);
            }
        }
    }

}
