/*
 * Shows one record's detail screen, loads its summary from the server and lets the user send one
 * of two follow-up requests. `onCreate` reads a title and an id from the launching intent, builds
 * the views, then calls `initData2`, which fetches the detail and fills two labels with their
 * counts. The two action buttons call `initData` or `initData1`; each sends the same id and type,
 * shows the server's description, and closes the screen only when the status is "success". All
 * three requests share one listener field, which is reassigned before each call.
 */
package controller.activity;

import android.annotation.SuppressLint;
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
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.DecorationOlderDetailAdapter;
import controller.http.HttpManager1;
import controller.model.ComplainModel;
import controller.model.DecorationOlderDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyForemanOlderDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView title,older_detail_a,older_detail_b,older_detail_check,older_detail_change;
    private ImageView older_detail_pic1,older_detail_pic2;
    private LinearLayout back_bt;
    private ListView listview;
    String title1="";
    String id="";
    /**
     * Fixed value sent as the type argument with every one of the three requests.
     */
    String type="sworkstage";
    private DecorationOlderDetailModel decorationOlderDetailModel;
    /**
     * Starts as an empty synchronized list, but `initData2` replaces the reference with whatever
     * list the response carries.
     */
    private List<DecorationOlderDetailModel.DataBean.CirculationBean> circulationBeanList;
    /**
     * Overwritten by each request method just before its call, so each `ProgressSubscriber` keeps
     * the listener that existed when it was created.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    DecorationOlderDetailAdapter adapter;
    MyApplication application;
    SharedPreferences sharedPreferences;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before `setContentView`, which is why this runs
        // first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The calls for bar colours and drawing behind the bars exist only from API 21. This lets
        // the layout extend under transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_myforeman_older_detail);
        StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT, true);
        circulationBeanList= Collections.synchronizedList(new ArrayList<DecorationOlderDetailModel.DataBean.CirculationBean>());
        application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(this);
        // `getStringExtra` returns null for a missing key, so an absent extra replaces the
        // empty-string defaults with null.
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        // The views must exist before `initData2`, because its callback writes straight into
        // `older_detail_a` and `older_detail_b`.
        initView();
        initData2();
    }

    public void initView(){
        back_bt=(LinearLayout)findViewById(R.id.back_bt);
        title=(TextView)findViewById(R.id.title);
        title.setText(title1);
        older_detail_pic1=(ImageView)findViewById(R.id.older_detail_pic1);
        older_detail_a=(TextView)findViewById(R.id.older_detail_a);
        older_detail_pic2=(ImageView)findViewById(R.id.older_detail_pic2);
        older_detail_b=(TextView)findViewById(R.id.older_detail_b);
        older_detail_check=(TextView)findViewById(R.id.older_detail_check);
        older_detail_change=(TextView)findViewById(R.id.older_detail_change);
        listview=(ListView)findViewById(R.id.listview);

        back_bt.setOnClickListener(this);
        older_detail_check.setOnClickListener(this);
        older_detail_change.setOnClickListener(this);

        older_detail_pic1.setOnClickListener(this);
        older_detail_pic2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Chooses the action by view id; the image ids are matched but do nothing.
        switch (view.getId()){
            case R.id.older_detail_pic1:
                break;
            case R.id.older_detail_pic2:
                break;
            case R.id.older_detail_check:
                initData();
                break;
            case R.id.older_detail_change:
                initData1();
                break;
            case R.id.back_bt:
                finish();
                break;
        }
    }

    /**
     * Requests the record detail for the intent's id and shows the result in the two labels.
     */
    private void initData2() {
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onNext(Object o) {
                decorationOlderDetailModel = (DecorationOlderDetailModel) o;
                // The update happens only when the response's string form is non-empty and its
                // status equals "success"; otherwise the labels keep their layout text.
                if (o.toString().length() != 0) {
                    if(decorationOlderDetailModel.getStatus().equals("success"))
                    {
                        // Each label is a name followed by its count in brackets, so a name "A"
                        // with count 3 shows as "A(3)".
                        older_detail_b.setText(decorationOlderDetailModel.getData().getYixuqiudan()+"("+decorationOlderDetailModel.getData().getYicount()+")");
                        older_detail_a.setText(decorationOlderDetailModel.getData().getJiaxuqiudan()+"("+decorationOlderDetailModel.getData().getJiacount()+")");
                        // Empties the current list, then points the field at the response's list
                        // instead of copying into it.
                        circulationBeanList.clear();
                        circulationBeanList=decorationOlderDetailModel.getData().getCirculation();
                    }
                }
            }
        };
        // The `ProgressSubscriber` gets this activity as its context along with the listener; the
        // response then arrives in `onNext` above.
        HttpManager1.getInstance().getForemanOlderDetaiMessage(new ProgressSubscriber(subscriberOnnextListener1,this),id,type);
    }

    /**
     * Sends the check request, reached from the `older_detail_check` button, using the same id and
     * type as the detail load.
     */
    private void initData() {
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onNext(Object o) {
                ComplainModel complainModel= (ComplainModel) o;
                if (o.toString().length() != 0) {
                    if(complainModel.getStatus().equals("success"))
                    {
                        Util.t(complainModel.getDesc());
                        // Closes the screen only after a successful request; on failure the
                        // description is shown and the user stays here.
                        finish();
                    }else {
                        Util.t(complainModel.getDesc());
                    }
                }
            }
        };
        HttpManager1.getInstance().getcheckReformMessage(new ProgressSubscriber(subscriberOnnextListener1,this),id,type);
    }
    /**
     * Sends the change request, reached from the `older_detail_change` button. The reply is
     * handled the same way as in `initData`, but the call goes through a different `HttpManager1`
     * method.
     */
    private void initData1() {
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onNext(Object o) {
                ComplainModel complainModel= (ComplainModel) o;
                if (o.toString().length() != 0) {
                        if(complainModel.getStatus().equals("success"))
                        {
                            Util.t(complainModel.getDesc());
                            finish();
                        }else {
                            Util.t(complainModel.getDesc());
                        }
                }
            }
        };
        HttpManager1.getInstance().getcheckYsMessage(new ProgressSubscriber(subscriberOnnextListener1,this),id,type);
    }
}
