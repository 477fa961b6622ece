/*
 * Builds the home screen: a rotating banner that can switch to video playback, an eight-tile grid
 * of shortcuts, and two horizontally scrolling strips of company cases and foreman cases, each
 * headed by a large cover picture. On view creation it reads the stored user id, role, city name
 * and company number from shared preferences, wires the views, and then starts four network
 * requests through HttpManager1. The listeners of those requests fill the banner, the city list
 * and the two case strips as results arrive. The city picker depends on the city list having
 * loaded; picking a city writes it back to preferences and requests both case strips again. Most
 * taps open another activity with a few string extras.
 */
package controller.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.GlideImageLoader;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.HorizontalListView;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.OnWheelChangedListener;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.WheelView;
import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.adapters.ArrayWheelAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import controller.activity.CaseDetailActivity;
import controller.activity.CompanyActivity;
import controller.activity.CompanyCaseActivity;
import controller.activity.DesignActivity;
import controller.activity.DiaryActivity;
import controller.activity.ForemanCaseActivity;
import controller.activity.ForemanCaseshareDescActivity;
import controller.activity.FramenListActivity;
import controller.activity.FreeDesignerActivity;
import controller.activity.HouseMessageActivity;
import controller.activity.LoginActivity;
import controller.activity.OrderActivity;
import controller.activity.RaidersActivity;
import controller.activity.RepairMessageActivity;
import controller.activity.SuperMarketActivity;
import controller.activity.SupervisionActivity;
import controller.adapter.HomeAdapter;
import controller.adapter.HorizAdapterOne;
import controller.adapter.HorizAdapterTwo;
import controller.http.HttpManager1;
import controller.model.ForemanCaseListModel;
import controller.newmodel.CompanyCaseListModel;
import controller.newmodel.CompanyDropDownListModel;
import controller.newmodel.ScrollImgModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.GlideRoundTransform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the seven tiles registered in initOnClick, and onClick routes
 * them by view id.
 */
public class IndexFragment extends Fragment implements View.OnClickListener {

    private View view;
    private Banner banner;
    private ImageView big_pic;
    private GridView gv_home;
    private List<String> name;
    private List<Integer> pic;
    private TypeDialog typeDialog;
    private TextView tv_city;
    private LinearLayout ll_city;
    private HorizontalListView horizon_list;
    private HorizontalListView horizon_list2;
    private LinearLayout account_book;
    private LinearLayout diary;
    private LinearLayout comment_message;
    private LinearLayout freedesign;
    private RelativeLayout middle;
    private LinearLayout oldchange;
    private RelativeLayout after;
    private RelativeLayout before;
    private ScrollView scroll;
    private VideoView video;
    /**
     * Touch coordinates kept between ACTION_DOWN and ACTION_UP of the video touch listener; the
     * offsets are the finger's travel, computed on release.
     */
    private float offsetX;
    private float startX;
    private float offsetY;
    private float startY;
    MyApplication application;
    SharedPreferences sharedPreferences1;
    String userid = "";
    /**
     * Banner entries from the last scroll-image response; each response replaces the whole list.
     */
    private List<ScrollImgModel.ScrollImgListBean> scrollImgListBeen = new ArrayList<>();
    private ImageLoader loader;
    /**
     * URLs handed to the banner, built from scrollImgListBeen by keeping only entries whose image
     * value is non-empty after ChangeString.changedata, so its indices can differ from
     * scrollImgListBeen's.
     */
    private List<String> images;
    /**
     * Current city name; set from preferences in initView, updated by the city picker, and sent
     * with the foreman case request and to ForemanCaseActivity.
     */
    String area="";
    boolean flag=true;

    CompanyDropDownListModel companyDropDownListModel;
    private List<CompanyDropDownListModel.CompanyListBean> companyListBeen;
    /**
     * City names parallel to companyListBeen: index i of this array and of that list describe the
     * same entry, which chooseCity relies on to map a picked name to its company number. Stays
     * null until the drop-down request succeeds with at least one entry.
     */
    String[] citys;

    CompanyCaseListModel companyCaseListModel;
    private List<CompanyCaseListModel.CaseListBean> caseListBeen;
    private ImageView big_pic2;
    /**
     * Listener fields are reassigned by each request method; each ProgressSubscriber keeps the
     * listener object it was built with, so an earlier request still reports to its own callback.
     */
    private SubscriberOnnextListener subscriberOnnextListener;
    private SubscriberOnnextListener subscriberOnnextListener2;
    private RequestManager glideRequest;
    private HorizAdapterOne mAdapter;
    private HorizAdapterTwo mAdapter2;
    /**
     * Ids of the first company case and the first foreman case, recorded whenever a non-empty list
     * arrives.
     */
    private String itemidGS="";
    private String itemidGZ="";
    String supermarkettype="";
    String  role="";
    /**
     * Company number sent with the company case request and passed to CompanyCaseActivity;
     * initView overwrites this initial value from preferences before any request reads it.
     */
    String companyNo="123456";

    ForemanCaseListModel foremanCaseListModel;
    private List<ForemanCaseListModel.ForemancaseListBean> foremancaseListBeans;

    public IndexFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lists start empty and non-null; the drop-down callback calls clear() on companyListBeen,
        // which needs this instance to exist.
        view = inflater.inflate(R.layout.fragment_index, container, false);
        companyListBeen = new ArrayList<>();
        foremancaseListBeans = new ArrayList<>();
        caseListBeen = new ArrayList<>();
        application=new MyApplication();
        // Both values fall back to an empty string when absent, and an empty user id triggers the
        // login redirect below.
        sharedPreferences1=application.getMotherSharedPreferences(getActivity());
        flag= getActivity().getSharedPreferences("city",0).getBoolean("write",true);
        userid=sharedPreferences1.getString("userid","");
        role=sharedPreferences1.getString("role","");
        // One Glide request manager tied to the activity serves both big cover pictures.
        glideRequest = Glide.with(getActivity());
        // The activity is finished after LoginActivity starts, but the method does not return
        // here, so the views are still wired and all four requests still start.
        if (userid.equals("")){
            Intent intent=new Intent(getActivity(),LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
        // Order matters: initView must run before the case requests because it loads area and
        // companyNo from preferences, and before initOnClick and chooseCity because they attach
        // listeners to the views it finds. The drop-down request goes first, but its result
        // arrives asynchronously, so citys may still be null right after this method returns.
        GetDropDownListMessage();
        initView(view);
        initOnClick();
        setContentInGrid();
        chooseCity();
        GetScrollImgListMessage();
        GetCompanyCaseMessage();
        ForemanCaseListMessage();

        return view;
    }

    //获取轮播图片
    private void GetScrollImgListMessage() {
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object b) {
                // A response whose string form is empty is ignored, and the banner is left
                // unconfigured. Example: three entries, one with an empty image, give a
                // two-element images list and a banner of two pages.
                if (b.toString().length()!=0){
                    ScrollImgModel scrollImgModel= (ScrollImgModel) b;
                    scrollImgListBeen=scrollImgModel.getScrollImg_list();
                    images=new ArrayList<>();
                    for (int i=0;i<scrollImgListBeen.size();i++){
                        if (ChangeString.changedata(scrollImgListBeen.get(i).getScoll_img()).length()>0){
                            String url=scrollImgListBeen.get(i).getScoll_img();
                            images.add(url);
                        }
                    }
                    // Banner setup runs only after the URL list is built, so each response
                    // configures and starts the banner with the new list.
                    setPicInBanner();
                }
            }
        };
        HttpManager1.getInstance().GetScrollImgListMessage(new ProgressSubscriber<>(subscriberOnnextListener,getActivity()),"1");
    }
    //获取公司案例
    private void GetCompanyCaseMessage() {
        subscriberOnnextListener2=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object b) {
                companyCaseListModel= (CompanyCaseListModel) b;
                // Code 0 is the only code treated as success; any other code leaves the strip and
                // the big picture untouched.
                if (companyCaseListModel.getCode()==0){
                    caseListBeen=companyCaseListModel.getCase_list();
                    // With exactly one case only the big picture is set and the strip gets no
                    // adapter; with two or more, the whole list, including the first case, also
                    // goes to the strip.
                    if (caseListBeen.size()>0){
                        itemidGS=ChangeString.changedata(caseListBeen.get(0).getId());
                        if (caseListBeen.size()>1){
                            setHorizonPic(caseListBeen);
                        }

                        loader=ImageLoader.getInstance();
                        // The cover is loaded only when non-empty, through a GlideRoundTransform
                        // built with argument 2; otherwise big_pic keeps whatever image it already
                        // had.
                        if (ChangeString.changedata(caseListBeen.get(0).getCover_bigimg()).length()>0){
                            glideRequest.load(ChangeString.changedata(caseListBeen.get(0).getCover_bigimg()))
                                    .transform( new GlideRoundTransform(getActivity(), 2)).into(big_pic);
                        }
                        // The click handler reads caseListBeen when tapped, not when attached, so
                        // after a city change it opens the newest first case.
                        big_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(getActivity(), CaseDetailActivity.class);
                                intent.putExtra("caseid",ChangeString.changedata(caseListBeen.get(0).getId()));
                                startActivity(intent);
                            }
                        });

                    }
                }
            }
        };
        HttpManager1.getInstance().GetCompanyCaseMessage(new ProgressSubscriber<>(
                subscriberOnnextListener2,getActivity()),"0",companyNo);
    }
    private void ForemanCaseListMessage() {
        //获取当前系统时间
        Date d=new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String today=sdf.format(d).replace(" ","");
        // Reuses the subscriberOnnextListener2 field that GetCompanyCaseMessage also assigns; both
        // requests run in onCreateView and again after a city pick, and each subscriber keeps its
        // own listener object.
        subscriberOnnextListener2=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object b) {
                foremanCaseListModel= (ForemanCaseListModel) b;
                // Same handling as the company strip: code 0 with a non-empty list sets itemidGZ
                // and big_pic2, and the strip is filled only from two cases upward.
                if (foremanCaseListModel.getCode()==0){
                    foremancaseListBeans=foremanCaseListModel.getForemancase_list();
                    if (foremancaseListBeans.size()>0){
                        itemidGZ=ChangeString.changedata(foremancaseListBeans.get(0).getId());
                        if (foremancaseListBeans.size()>1){
                            setHorizonPic2(foremancaseListBeans);
                        }

                        loader=ImageLoader.getInstance();
                        if (ChangeString.changedata(foremancaseListBeans.get(0).getCover_bigimg()).length()>0){
                            glideRequest.load(ChangeString.changedata(foremancaseListBeans.get(0).getCover_bigimg()))
                                    .transform( new GlideRoundTransform(getActivity(), 2)).into(big_pic2);
                        }
                        // Opens the foreman case detail for whichever case is first in
                        // foremancaseListBeans at tap time.
                        big_pic2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(getActivity(), ForemanCaseshareDescActivity.class);
                                intent.putExtra("caseid",ChangeString.changedata(foremancaseListBeans.get(0).getId()));
                                startActivity(intent);
                            }
                        });

                    }
                }
            }
        };
       // Results are filtered by the current area; the other two string arguments are passed as
       // given.
       HttpManager1.getInstance().ForemanCaseListMessage(new ProgressSubscriber<>(
                subscriberOnnextListener2,getActivity()),"0",area,"10");
    }

    /**
     * Fills the foreman strip and makes its taps open either one case or the full foreman case
     * list for the current area.
     */
    private void setHorizonPic2(final List<ForemanCaseListModel.ForemancaseListBean> urls) {
        mAdapter2 = new HorizAdapterTwo(getActivity(), urls);
        horizon_list2.setAdapter(mAdapter2);

        // adapter.getView(0, ...) needs at least one item, and callers only reach here with two or
        // more cases. measure(0, 0) passes UNSPECIFIED specs, so the item reports its natural
        // height, which is then written into a strip's layout params.
        ListAdapter adapter = horizon_list2.getAdapter();
        View listItem = adapter.getView(0, null, horizon_list);
        listItem.measure(0, 0);
        ViewGroup.LayoutParams params = horizon_list.getLayoutParams();
        params.height = listItem.getMeasuredHeight() ;

        // While a finger is down or moving on the strip, the enclosing ScrollView is told not to
        // intercept, so horizontal drags scroll the strip instead of the page; ACTION_UP hands
        // interception back. Returning false lets the strip still handle the event itself.
        horizon_list2.setOnTouchListener(new View.OnTouchListener() {  //解决listview和scrollview滑动冲突的问题
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP)
                {
                    scroll.requestDisallowInterceptTouchEvent(false);
                }else {
                    scroll.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        horizon_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to urls.size(), one past the last case, opens the full foreman
                // case list filtered by area; any smaller position opens that case's detail.
                // Example: with 4 cases, position 4 opens the list and position 2 opens the third
                // case.
                if (position==urls.size()){
                    Intent intent=new Intent(getActivity(), ForemanCaseActivity.class);
                    intent.putExtra("area",area);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(getActivity(),ForemanCaseshareDescActivity.class);
                    intent.putExtra("caseid",urls.get(position).getId());
                    startActivity(intent);
                }

            }
        });

    }

    //给各部分设置点击事件
    private void initOnClick() {
        //记账本
        account_book.setOnClickListener(this);
//        日记
        diary.setOnClickListener(this);
//旧房改造
        oldchange.setOnClickListener(this);
//        免费设计
        freedesign.setOnClickListener(this);
        // before, middle and after all open RaidersActivity, each with a different flag; see
        // onClick.
        before.setOnClickListener(this);
        middle.setOnClickListener(this);
        after.setOnClickListener(this);
    }

    private void initView(View view) {
        banner = (Banner) view.findViewById(R.id.banner);
        gv_home = (GridView) view.findViewById(R.id.gv_home);
        horizon_list = (HorizontalListView) view.findViewById(R.id.horizon_list);
        horizon_list2 = (HorizontalListView) view.findViewById(R.id.horizon_list2);
        // scroll and middle are looked up with ids from the com.github.jdsjlzx R class, and
        // onClick matches middle by that same id, so the two places must stay in step.
        scroll = (ScrollView) view.findViewById(com.github.jdsjlzx.R.id.scroll);
        big_pic = (ImageView) view.findViewById(R.id.big_pic);
        video = (VideoView) view.findViewById(R.id.video);
        ll_city = (LinearLayout) view.findViewById(R.id.ll_city);
        // The wheel dialog is created here but only inflates its layout and reads city.json when
        // first shown, in TypeDialog.onCreate.
        typeDialog = new TypeDialog(getActivity(), R.style.typeDialog);
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        comment_message = (LinearLayout) view.findViewById(R.id.comment_message);
        // Only role "4" sees the comment entry; any other or missing role hides it with GONE, so
        // it takes no space in the layout.
        if (role.equals("4")){
            comment_message.setVisibility(View.VISIBLE);
        }else {
            comment_message.setVisibility(View.GONE);
        }

        //获取本地缓存的城市和地址
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("city",Context.MODE_PRIVATE);
        // These preferences are written by sharedCity when a city is picked, so a later launch
        // starts with that city and its company number.
        area = sharedPreferences.getString("cityname","");
        companyNo=sharedPreferences.getString("companyNo","");  //获取所选城市所对应的companyno 根据companyno 来获取对应城市中的数据
        tv_city.setText(area);

        // A long press on this tile opens HouseMessageActivity, while a plain tap, handled in
        // onClick, opens OrderActivity; returning true from the long-press handler keeps the tap
        // from also firing.
        account_book = (LinearLayout) view.findViewById(R.id.account_book);
        //设置记账本的长按监听
        account_book.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent=new Intent(getActivity(),HouseMessageActivity.class);
                startActivity(intent);
                return true;
            }
        });
        diary = (LinearLayout) view.findViewById(R.id.diary);
        freedesign = (LinearLayout) view.findViewById(R.id.freedesign);
        oldchange = (LinearLayout) view.findViewById(R.id.oldchange);
        before = (RelativeLayout) view.findViewById(R.id.before);
        middle = (RelativeLayout) view.findViewById(com.github.jdsjlzx.R.id.middle);
        after = (RelativeLayout) view.findViewById(R.id.after);
        big_pic2 = (ImageView) view.findViewById(R.id.big_pic2);
    }

    /**
     * 设置Banner
     */
    private void setPicInBanner() {
        // The banner loads its pictures through GlideImageLoader and advances every 3000 ms.
        banner.setImageLoader(new GlideImageLoader());//设置图片加载器
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//设置轮播样式
        banner.setImages(images);//设置图片集合
        banner.setDelayTime(3000);//设置轮播时间
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only the first four positions are handled: a tapped page whose URL contains .mp4
                // switches to video playback, while any other page, or a position of 4 or more,
                // does nothing.
                switch (position){
                    case 0:
                        if (images.get(position).contains(".mp4")){
                            changevideo(images.get(position));
                        }
                        break;
                    case 1:
                        if (images.get(position).contains(".mp4")){
                            changevideo(images.get(position));
                        }
                        break;
                    case 2:
                        if (images.get(position).contains(".mp4")){
                            changevideo(images.get(position));
                        }
                        break;
                    case 3:
                        if (images.get(position).contains(".mp4")){
                            changevideo(images.get(position));
                        }
                        break;
                 }
            }
        });
        banner.start();

    }

    //切换到视频界面
    public void changevideo(String videourl){
        // Hides the banner and plays the given URL in the VideoView in its place; the screen goes
        // back to the banner either when the video completes or when the user swipes it sideways.
        banner.setVisibility(View.GONE);
        video.setVisibility(View.VISIBLE);
        video.setVideoURI(Uri.parse(videourl));
        video.start();
        //当视频播放完毕时，切换成轮播图
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Playback is stopped before the views swap back, so the hidden video does not
                // keep playing.
                video.stopPlayback();
                banner.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
            }
        });
        //左右滑动视频时，切换回轮播图
        video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true for every event, so the video consumes all touches; only DOWN and
                // UP are acted on.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        Log.i("tag","落下了");
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("tag","抬起了");
                        offsetX = event.getX() - startX;
                        offsetY = event.getY() - startY;
                        // A swipe counts only if it travelled further horizontally than vertically
                        // and more than 5 pixels either way. Example: down at (100, 50) and up at
                        // (88, 54) give offsetX -12 and offsetY 4, a left swipe, so the banner
                        // returns; a horizontal travel of 3 counts as a tap and the video keeps
                        // playing.
                        if(Math.abs(offsetX)>Math.abs(offsetY)) {
                            //左右滑动
                            if (offsetX < -5) {
                                Log.i("tag","左滑了");
                                video.stopPlayback();
                                banner.setVisibility(View.VISIBLE);
                                video.setVisibility(View.GONE);
                            } else if (offsetX > 5) {
                                Log.i("tag","右滑了");
                                video.stopPlayback();
                                banner.setVisibility(View.VISIBLE);
                                video.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 设置中间gridview
     */
    private void setContentInGrid() {
        // name and pic are parallel lists: the grid shows name i with picture i, and the click
        // switch below depends on this order of eight entries.
        name = new ArrayList<>();
        pic = new ArrayList<>();
        pic.add(R.mipmap.index_14);
        pic.add(R.mipmap.index_16);
        pic.add(R.mipmap.index_18);
        pic.add(R.mipmap.index_20);
        pic.add(R.mipmap.index_26);
        pic.add(R.mipmap.index_27);
        pic.add(R.mipmap.index_28);
        pic.add(R.mipmap.index_29);
        name.add("找公司");
        name.add("找工长");
        name.add("找设计师");
        name.add("找监理");
        name.add("家居饰品");
        name.add("装修工具");
        name.add("全局定制");
        name.add("智能家居");

        gv_home.setAdapter(new HomeAdapter(getActivity(), name, pic));
        Util.setGridViewHeightBasedOnChildrens(gv_home);
        // A transparent ColorDrawable (color 0) removes the visible press highlight on grid items.
        gv_home.setSelector(new ColorDrawable(0));
        gv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1 and 3 pass a roletype of 1 and 2. Positions 4 to 7 all open
                // SuperMarketActivity with their own title and the same URL, and three of them
                // also record supermarkettype.
                switch (position) {
                    case 0: //找公司
                        Intent intent = new Intent(getActivity(), CompanyActivity.class);
                        startActivity(intent);
                        break;
                    case 1:  //找工长
                        Intent intent21 = new Intent(getActivity(), FramenListActivity.class);
                        intent21.putExtra("roletype", "1");
                        startActivity(intent21);
                        break;
                    case 2:  //找设计师
                        Intent intent4 = new Intent(getActivity(), DesignActivity.class);
                        startActivity(intent4);
                        break;
                    case 3:  //找监理
                        Intent intent6 = new Intent(getActivity(), SupervisionActivity.class);
                        intent6.putExtra("roletype", "2");
                        startActivity(intent6);
                        break;
                    case 4:   //家居饰品
                        supermarkettype="家居饰品";
                        Intent intent0=new Intent(getActivity(),SuperMarketActivity.class);
                        intent0.putExtra("title","家居饰品");
                        intent0.putExtra("url","http://mall.example");
                        startActivity(intent0);
                        break;
                    case 5:   //装修工具
                        Intent intent1 = new Intent(getActivity(), SuperMarketActivity.class);
                        intent1.putExtra("title", "装修工具");
                        intent1.putExtra("url", "http://mall.example");
                        startActivity(intent1);
                        break;
                    case 6:   //全局定制
                        supermarkettype="全局定制";
                        Intent intent2 = new Intent(getActivity(), SuperMarketActivity.class);
                        intent2.putExtra("title", "全局定制");
                        intent2.putExtra("url", "http://mall.example");
                        startActivity(intent2);
                        break;
                    case 7:  //智能家居
                        supermarkettype="智能家居";
                        Intent intent3 = new Intent(getActivity(), SuperMarketActivity.class);
                        intent3.putExtra("title", "智能家居");
                        intent3.putExtra("url", "http://mall.example");
                        startActivity(intent3);
                        break;
                }
            }
        });
    }

    //设置公司案例横向列表
    private void setHorizonPic(final List<CompanyCaseListModel.CaseListBean> urls) {
        // Company counterpart of setHorizonPic2: the trailing position opens CompanyCaseActivity
        // for the current companyNo, and any other position opens CaseDetailActivity.
        mAdapter = new HorizAdapterOne(getActivity(), urls);
        horizon_list.setAdapter(mAdapter);

        ListAdapter adapter = horizon_list.getAdapter();
        View listItem = adapter.getView(0, null, horizon_list2);
        listItem.measure(0, 0);
        ViewGroup.LayoutParams params = horizon_list2.getLayoutParams();
        params.height = listItem.getMeasuredHeight() ;

        // Same ScrollView interception handling as the foreman strip.
        horizon_list.setOnTouchListener(new View.OnTouchListener() {  //解决listview和scrollview滑动冲突的问题
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP)
                {
                    scroll.requestDisallowInterceptTouchEvent(false);
                }else {
                    scroll.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        horizon_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // urls is the list captured when the adapter was set, so positions stay aligned
                // with what the strip shows even after caseListBeen is replaced.
                if (position==urls.size()){
                    Intent intent=new Intent(getActivity(),CompanyCaseActivity.class);
                    intent.putExtra("companyNo",companyNo);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(getActivity(),CaseDetailActivity.class);
                    intent.putExtra("caseid",urls.get(position).getId());
                    startActivity(intent);
                }

            }
        });

    }

    //选择城市
    private void chooseCity() {
        // The dialog lists citys with item 1 preselected, so it relies on the drop-down response,
        // since citys is null until then.
        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                builder2.setSingleChoiceItems(citys,1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_city.setText(citys[which]);
                        // The index which applies to citys and to companyListBeen alike, because
                        // both were built together in GetDropDownListMessage.
                        companyNo=companyListBeen.get(which).getCompany_no(); //获取所在省份的companyno
                        // The choice is persisted so initView picks it up on the next launch, and
                        // the case strips are requested again for it.
                        sharedCity(citys[which],companyNo);
                        // area is updated before the foreman request, which sends it; companyNo
                        // was already updated above for the company request.
                        area=citys[which];
                        GetCompanyCaseMessage();
                        ForemanCaseListMessage();
                        dialog.dismiss();
                    }
                });
                builder2.show();
            }
        });
    }

    /**
     * Province, city and district picker with three linked wheels, filled from the city.json
     * asset; its confirm button writes only the city name into tv_city.
     */
    private class TypeDialog extends Dialog implements OnWheelChangedListener {

        private Button confirm;
        private WheelView provinceView;
        private WheelView cityView;
        private WheelView areaView;
        private String[] provinceArray;
        private Map<String, String[]> citiesMap;
        private Map<String, String[]> areasMap;


        public TypeDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_city);
            provinceView = (WheelView) findViewById(R.id.province_view);
            cityView = (WheelView) findViewById(R.id.city_view);
            areaView = (WheelView) findViewById(R.id.area_view);
            confirm = (Button) findViewById(R.id.confirm);
            // initJson must run before initViews, which hands provinceArray and the two maps to
            // the wheel adapters.
            initJson();
            initViews();

        }

        // 初始化wheel中的对象
        private void initViews() {
            // Both lower wheels start from the entries stored under one fixed province name, and
            // all three wheels start at item 0 and show seven rows.
            provinceView.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), provinceArray));
            cityView.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), citiesMap.get("北京")));
            areaView.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), areasMap.get("北京")));
            provinceView.setCurrentItem(0);
            cityView.setCurrentItem(0);
            areaView.setCurrentItem(0);
            provinceView.setVisibleItems(7);
            cityView.setVisibleItems(7);
            areaView.setVisibleItems(7);
            // Only the province and city wheels report changes, because turning the district wheel
            // needs no cascade.
            provinceView.addChangingListener(this);
            cityView.addChangingListener(this);
            confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // Resolves the picked names through the same maps the wheels were built from:
                    // the province index goes into provinceArray, the city index into that
                    // province's cities, and the district index into that city's areas.
                    int pCurrent = provinceView.getCurrentItem();
                    String pinvice = provinceArray[pCurrent];
                    int cCurrent = cityView.getCurrentItem();
                    String city = citiesMap.get(pinvice)[cCurrent];
                    int aCurrent = areaView.getCurrentItem();
                    Util.t("您选择的地区是" + provinceArray[pCurrent] + city + areasMap.get(city)[aCurrent]);
                    String s = city + "市";
                    tv_city.setText(city);
                    typeDialog.dismiss();
                }
            });
        }

        /**
         * 解析省市区的Json数据
         */
        private void initJson() {
            // Reads the whole asset into memory in 1 KB chunks and decodes it as GBK. It then
            // walks an array of provinces, each with a name and a city array, where each city has
            // a name and an array of area strings.
            citiesMap = new HashMap<>();
            areasMap = new HashMap<>();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int len;
                inputStream = getActivity().getAssets().open("city.json");
                byte[] buf = new byte[1024];
                while ((len = inputStream.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                // 解析省级JSON数组
                JSONArray ja = new JSONArray(new String(bos.toByteArray(), "gbk"));
                provinceArray = new String[ja.length()];
                for (int i = 0;i < provinceArray.length;i++) {
                    JSONObject jsonProvince = ja.getJSONObject(i);
                    provinceArray[i] = jsonProvince.getString("name");
                    // 解析市级JSON数组
                    JSONArray jsonCities = jsonProvince.getJSONArray("city");
                    String[] citiesArr = new String[jsonCities.length()];
                    for (int j = 0;j < citiesArr.length;j++) {
                        JSONObject jsonCity = jsonCities.getJSONObject(j);
                        citiesArr[j] = jsonCity.getString("name");

                        //获取到每个城市下的所有地点
                        // 解析区级JSON数组
                        JSONArray jsonAreas = jsonCity.getJSONArray("area");
                        String[] areaArr = new String[jsonAreas.length()];
                        for (int k = 0;k < jsonAreas.length();k++) {
                            areaArr[k] = jsonAreas.getString(k);
                        }
                        // areasMap is keyed by city name alone, so a later city with the same name
                        // in another province replaces the earlier city's districts.
                        areasMap.put(citiesArr[j], areaArr);
                    }
                    citiesMap.put(provinceArray[i], citiesArr);
                }
            } catch (IOException e) {
                // On a read or parse failure the error is printed, and the maps keep whatever was
                // filled so far; provinceArray stays null if the failure came before it was
                // created.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed whether or not parsing succeeded.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // A province change refreshes the city wheel first, because updateArea reads
            // cityView's current item, which updateCity resets to 0.
            if (wheel == provinceView) {
                updateCity();
                updateArea();
            } else if (wheel == cityView) {
                updateArea();
            }
        }
        /**
         * 根据当前的市，更新区WheelView的信息
         */
        private void updateArea() {
            // Looks up the district list through the province and city currently shown; the
            // resulting array becomes the new adapter, and the wheel resets to its first district.
            int cCurrent = cityView.getCurrentItem();
            int pCurrent = provinceView.getCurrentItem();
            String proviceName = provinceArray[pCurrent];
            String currentName = citiesMap.get(proviceName)[cCurrent];
            String[] areas = areasMap.get(currentName);
            areaView.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), areas));
            areaView.setCurrentItem(0);
        }
        /**
         * 根据当前的省，更新市WheelView的信息
         */
        private void updateCity() {
            // Swaps in the city list of the currently shown province and moves the city wheel back
            // to its first entry.
            int currentIndex = provinceView.getCurrentItem();
            String currentName = provinceArray[currentIndex];
            String[] cities = citiesMap.get(currentName);
            cityView.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), cities));
            cityView.setCurrentItem(0);
        }
    }

    /**
     * 记录用户所选择的城市存在本地 作为首页的默认城市
     * @param cityname
     */
    public void sharedCity(String cityname,String companyNo) {
        // commit writes synchronously, so the values are stored before initView reads them on a
        // later launch.
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("city",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("cityname",cityname);
        editor.putString("companyNo",companyNo);//缓存所选择城市对应的companyno 方便根据此数据展示不同城市的不同案例数据
        editor.commit();
    }
    //记录用户所选择的工具版块的类型
    public void sharedType(String type) {
        // Stores the type under its own preferences file, separate from the city data.
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("type",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("type",type);
        editor.commit();
    }
    @Override
    public void onClick(View v) {
        // Dispatches the tiles registered in initOnClick by view id; before, middle and after open
        // the same RaidersActivity with flag 1, 2 and 3 respectively.
        switch (v.getId()){
            case com.github.jdsjlzx.R.id.middle:
                Intent intent = new Intent(getActivity(), RaidersActivity.class);
                intent.putExtra("flag","2");
                startActivity(intent);
                break;
            case R.id.diary:
                Intent intent1 = new Intent(getActivity(), DiaryActivity.class);
                startActivity(intent1);
                break;
            case R.id.account_book:
                Intent intent2=new Intent(getActivity(), OrderActivity.class);
                startActivity(intent2);
                break;
            case R.id.freedesign: //免费预约设计师
                Intent intent4 = new Intent(getActivity(), FreeDesignerActivity.class);
                startActivity(intent4);
                break;
            case R.id.oldchange:  //房屋修缮
                Intent intent5=new Intent(getActivity(), RepairMessageActivity.class);
                startActivity(intent5);
                break;
            case R.id.before:
                Intent intent3 = new Intent(getActivity(), RaidersActivity.class);
                intent3.putExtra("flag","1");
                startActivity(intent3);
                break;
            case R.id.after:
                Intent intent6 = new Intent(getActivity(), RaidersActivity.class);
                intent6.putExtra("flag","3");
                startActivity(intent6);
                break;
        }
    }

    /**
     * 加载下拉列表及行政区
     */
    private void GetDropDownListMessage() {
        // Fetches the company drop-down list, whose entries supply both the city names shown in
        // the picker and the company number for each city.
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object b) {
                if (b.toString().length()!=0){
                    companyDropDownListModel= (CompanyDropDownListModel) b;
                    if (companyDropDownListModel.getCode()==0){
                        // The old list is cleared and the field then points at the response's
                        // list; citys is rebuilt only when the new list has entries.
                        companyListBeen.clear();
                        companyListBeen=companyDropDownListModel.getCompany_list();
                        if (companyListBeen.size()>0){
                            citys=new String[companyListBeen.size()];
                            for (int i=0;i<companyListBeen.size();i++){
                                citys[i]=ChangeString.changedata(companyListBeen.get(i).getArea_name());  //赋值城市
                            }
                        }
                    }
                }
            }
        };
        HttpManager1.getInstance().GetDropDownListMessage(new ProgressSubscriber<>(subscriberOnnextListener,getActivity()));
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
