/*
 * Shows one decoration case, identified by the "caseid" extra, as text fields plus six room
 * sections (parlour, dining room, toilet, bedroom, balcony, kitchen), each with a description and
 * a column of images. onCreate sets up transparent system bars, reads the id, gets the ImageLoader
 * singleton, binds the views and click listeners, and only then calls GetExecutorCaseMessage. That
 * request goes through HttpManager1 with a ProgressSubscriber. Its callback reads the first entry
 * of case_list, sets every text view, and for each room splits a comma-separated path list,
 * appending one ImageView per path to that room's container. The share and message buttons only
 * show a toast.
 */
package controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.http.HttpManager1;
import controller.newmodel.ExecutorCaseListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;

public class CaseDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Header back button; onClick finishes the activity.
     */
    private LinearLayout second_back;
    private LinearLayout second_right2;
    /**
     * Bound in initView but not filled by the response callback.
     */
    private CircleImageView case_userhead;
    private TextView case_name;
    private TextView case_address;
    private TextView case_title;
    private TextView case_town;
    private TextView case_area;
    private TextView case_housestyle;
    private TextView case_style;
    private TextView case_content;
    /**
     * Room containers that receive the loaded images: keting takes parlour images, cating
     * restaurant, weishengjian toilet, woshi bedroom, chufang kitchen and yangtai balcony.
     */
    private LinearLayout caseshare_keting;
    private LinearLayout caseshare_cating;
    private LinearLayout caseshare_weishengjian;
    private LinearLayout caseshare_woshi;
    private LinearLayout caseshare_chufang;
    private LinearLayout caseshare_yangtai;
    /**
     * Room description text views, each set from the matching text field of the first case entry.
     */
    private TextView foremancase_keting_content;
    /**
     * Looked up in initView; the images themselves are added to the caseshare_ containers instead.
     */
    private LinearLayout foremancase_keting_pics;
    private TextView foremancase_canting_content;
    private LinearLayout foremancase_canting_pics;
    private TextView foremancase_weishengjian_content;
    private LinearLayout foremancase_weishengjian_pics;
    private TextView foremancase_woshi_content;
    private LinearLayout foremancase_woshi_pics;
    private TextView foremancase_chufang_content;
    private LinearLayout foremancase_chufang_pics;
    private TextView foremancase_yangtai_content;
    private LinearLayout foremancase_yangtai_pics;
    private ImageView case_detail_message;
    /**
     * Shared by all six image loops in the response callback.
     */
    private ImageLoader loader;
    /**
     * Read from the "caseid" extra in onCreate and sent as the request parameter; it is null when
     * the extra is missing.
     */
    String caseid;
    Intent intent;
    private SubscriberOnnextListener subscriberOnnextListener;
    /**
     * Holds the latest response; all views are filled from element 0 of its case_list.
     */
    private ExecutorCaseListModel executorCaseListModel;

    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, otherwise requestFeature throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 the content is laid out under the status and navigation bars, and both bars
        // are set transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            //21表示5.0
            //获取window对象
            Window window = getWindow();
            //取消状态栏和导航栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //布局延伸到状态栏和导航栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_case_detail);
        // Applies color 0, which as ARGB is fully transparent, to the status bar after the layout
        // is inflated.
        StatusBarCompat.setStatusBarColor(this,0,true);
        intent = getIntent();
        caseid = intent.getStringExtra("caseid");
        // Obtained before the request so that the callback can load images as soon as a response
        // arrives.
        loader = ImageLoader.getInstance();
        initView();
        initOnClick();
        // Comes last because the callback writes into views bound by initView and uses loader.
        GetExecutorCaseMessage();

    }
    /**
     * Only binds views; every cast must match the widget type declared in activity_case_detail, or
     * a ClassCastException is thrown at startup.
     */
    private void initView() {
        second_back = (LinearLayout) findViewById(R.id.second_back);
        second_right2 = (LinearLayout) findViewById(R.id.second_right2);
        case_userhead = (CircleImageView) findViewById(R.id.case_userhead);
        case_name = (TextView) findViewById(R.id.case_name);
        case_address = (TextView) findViewById(R.id.case_address);
        case_title = (TextView) findViewById(R.id.case_title);
        case_town = (TextView) findViewById(R.id.case_town);
        case_area = (TextView) findViewById(R.id.case_area);
        case_housestyle = (TextView) findViewById(R.id.case_housestyle);
        case_style = (TextView) findViewById(R.id.case_style);
        case_content = (TextView) findViewById(R.id.case_content);
        caseshare_keting = (LinearLayout) findViewById(R.id.caseshare_keting);
        caseshare_cating = (LinearLayout) findViewById(R.id.caseshare_cating);
        caseshare_weishengjian = (LinearLayout) findViewById(R.id.caseshare_weishengjian);
        caseshare_woshi = (LinearLayout) findViewById(R.id.caseshare_woshi);
        caseshare_chufang = (LinearLayout) findViewById(R.id.caseshare_chufang);
        caseshare_yangtai = (LinearLayout) findViewById(R.id.caseshare_yangtai);
        foremancase_keting_content = (TextView) findViewById(R.id.foremancase_keting_content);
        foremancase_keting_pics = (LinearLayout) findViewById(R.id.foremancase_keting_pics);
        foremancase_canting_content = (TextView) findViewById(R.id.foremancase_canting_content);
        foremancase_canting_pics = (LinearLayout) findViewById(R.id.foremancase_canting_pics);
        foremancase_weishengjian_content = (TextView) findViewById(R.id.foremancase_weishengjian_content);
        foremancase_weishengjian_pics = (LinearLayout) findViewById(R.id.foremancase_weishengjian_pics);
        foremancase_woshi_content = (TextView) findViewById(R.id.foremancase_woshi_content);
        foremancase_woshi_pics = (LinearLayout) findViewById(R.id.foremancase_woshi_pics);
        foremancase_yangtai_content = (TextView) findViewById(R.id.foremancase_yangtai_content);
        foremancase_yangtai_pics = (LinearLayout) findViewById(R.id.foremancase_yangtai_pics);
        foremancase_chufang_content = (TextView) findViewById(R.id.foremancase_chufang_content);
        foremancase_chufang_pics = (LinearLayout) findViewById(R.id.foremancase_chufang_pics);
        case_detail_message=(ImageView)findViewById(R.id.case_detail_message);
    }

    /**
     * Wires back, share and message buttons to onClick, which dispatches on the view id.
     */
    private void initOnClick() {
        second_back.setOnClickListener(this);
        second_right2.setOnClickListener(this);
        case_detail_message.setOnClickListener(this);

    }

    /**
     * Registers the callback, then starts the request; the callback runs when ProgressSubscriber
     * delivers the parsed model.
     */
    private void GetExecutorCaseMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A response whose string form is empty is ignored before the cast, so no view
                // changes in that case.
                if (o.toString().length() == 0) return;
                // Every read below uses element 0, so an empty case_list throws
                // IndexOutOfBoundsException and no later field is set.
                executorCaseListModel = (ExecutorCaseListModel) o;
                // Each value passes through ChangeString.changedata, and the returned string is
                // shown directly.
                case_title.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getHouse_name()));
                // Receives the same house-name value as case_title.
                case_town.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getHouse_name()));
                case_area.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getHouse_area()));
                case_housestyle.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getHouse_style()));
                // Appending an empty string turns house_type into text whatever its type, for
                // example 3 becomes "3".
                case_style.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getHouse_type() + ""));
                // case_content shows the creation time rather than a description.
                case_content.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getCreate_time()));
                foremancase_keting_content.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getParlour()));
                foremancase_canting_content.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getRestaurant()));
                foremancase_weishengjian_content.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getToilet()));
                foremancase_woshi_content.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getBedroom()));
                foremancase_yangtai_content.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getBalcony()));
                foremancase_chufang_content.setText(ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getKitchen()));
                // Each image field is a comma-separated list of paths relative to the base URL
                // from AppUrl.
                String Bedroomurl = ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getBedroom_img());
                String Balconyurl = ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getBalcony_img());
                String Restauranturl = ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getRestaurant_img());
                String Kitchenurl = ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getKitchen_img());
                String Toileturl = ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getToilet_img());
                String Parloururl = ChangeString.changedata(executorCaseListModel.getCase_list().get(0).getParlour_img());
                // Dining-room images go into caseshare_cating; an empty string skips the block,
                // and "a.jpg,b.jpg" produces two ImageViews.
                if (Restauranturl.length()>0) {
                    // String.split drops trailing empty pieces, so "a.jpg," gives one path; an
                    // empty piece in the middle, as in "a.jpg,,b.jpg", still yields a view whose
                    // path is only the base URL.
                    String[] Restauranturls = Restauranturl.split(",");
                    if (Restauranturls.length > 0) {
                        for (int i = 0; i < Restauranturls.length; i++) {
                            // A new AppUrl is created for each path, and its base URL is prefixed
                            // to the relative path, e.g. base + "a.jpg".
                            String path = new AppUrl().getNewBaseUrl() + Restauranturls[i];
                            ImageView imageView = new ImageView(CaseDetailActivity.this);
                            // Lets the ImageView resize its bounds to keep the loaded image's
                            // aspect ratio.
                            imageView.setAdjustViewBounds(true);
                            // ImageLoader fetches the image asynchronously and sets it on the view
                            // once it loads.
                            loader.displayImage(path, imageView);
                            // Views are only appended and the containers are never cleared, so a
                            // second response would add the images again.
                            caseshare_cating.addView(imageView);
                        }
                    }
                }
                // Kitchen paths fill caseshare_chufang with the same split, prefix and append
                // steps.
                if (Kitchenurl.length()>0) {
                    String[] Kitchenurls = Kitchenurl.split(",");
                    if (Kitchenurls.length > 0) {
                        for (int i = 0; i < Kitchenurls.length; i++) {
                            String path = new AppUrl().getNewBaseUrl() + Kitchenurls[i];
                            ImageView imageView = new ImageView(CaseDetailActivity.this);
                            imageView.setAdjustViewBounds(true);
                            loader.displayImage(path, imageView);
                            caseshare_chufang.addView(imageView);
                        }
                    }
                }
                // Toilet paths fill caseshare_weishengjian.
                if (Toileturl.length()>0) {
                    String[] Toileturls = Toileturl.split(",");
                    if (Toileturls.length > 0) {
                        for (int i = 0; i < Toileturls.length; i++) {
                            String path = new AppUrl().getNewBaseUrl() + Toileturls[i];
                            ImageView imageView = new ImageView(CaseDetailActivity.this);
                            imageView.setAdjustViewBounds(true);
                            loader.displayImage(path, imageView);
                            caseshare_weishengjian.addView(imageView);
                        }
                    }
                }
                // Bedroom paths fill caseshare_woshi.
                if (Bedroomurl.length()>0) {
                    String[] Bedroomurls = Bedroomurl.split(",");
                    if (Bedroomurls.length > 0) {
                        for (int i = 0; i < Bedroomurls.length; i++) {
                            String path = new AppUrl().getNewBaseUrl() + Bedroomurls[i];
                            ImageView imageView = new ImageView(CaseDetailActivity.this);
                            imageView.setAdjustViewBounds(true);
                            loader.displayImage(path, imageView);
                            caseshare_woshi.addView(imageView);
                        }
                    }
                }
                // Balcony paths fill caseshare_yangtai.
                if (Balconyurl.length()>0) {
                    String[] Balconyurls = Balconyurl.split(",");
                    if (Balconyurls.length > 0) {
                        for (int i = 0; i < Balconyurls.length; i++) {
                            String path = new AppUrl().getNewBaseUrl() + Balconyurls[i];
                            ImageView imageView = new ImageView(CaseDetailActivity.this);
                            imageView.setAdjustViewBounds(true);
                            loader.displayImage(path, imageView);
                            caseshare_yangtai.addView(imageView);
                        }
                    }
                }

                // Parlour paths fill caseshare_keting.
                if (Parloururl.length()>0) {
                    String[] Parloururls = Parloururl.split(",");
                    if (Parloururls.length > 0) {
                        for (int i = 0; i < Parloururls.length; i++) {
                            String path = new AppUrl().getNewBaseUrl() + Parloururls[i];
                            ImageView imageView = new ImageView(CaseDetailActivity.this);
                            imageView.setAdjustViewBounds(true);
                            loader.displayImage(path, imageView);
                            caseshare_keting.addView(imageView);
                        }
                    }
                }
            }
        };
        // caseid is sent as is; ProgressSubscriber wraps the listener and delivers the result to
        // onNext.
        HttpManager1.getInstance().GetExecutorCaseMessage(new ProgressSubscriber(subscriberOnnextListener, this), caseid);

    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; share and message both show the same not-yet-available toast.
        switch (v.getId()) {
            case R.id.second_back:
                finish();
                break;
            case R.id.second_right2:
                Util.t("此功能暂未开放");
                break;
            case R.id.case_detail_message:
                Util.t("此功能暂未开放");
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
