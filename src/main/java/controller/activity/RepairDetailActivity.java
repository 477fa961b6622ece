/*
 * Shows one repair order whose id arrives in the "ordlerid" intent extra. onCreate sets up an
 * edge-to-edge window, binds the views through initview and then asks the server for the order
 * through GetRepairDetailsMessage. The response listener fills the text views from the first entry
 * of the order list and builds an image grid from its picture paths. userphone is the state shared
 * with the click handler: it stays empty until a successful response, and while it is empty both
 * dial buttons do nothing.
 */
package controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.adapter.CompanyListAdapter;
import controller.http.HttpManager1;
import controller.newmodel.RepairDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back_bt;
    private TextView repair_title, repair_content;
    private GridView repair_pic;
    private TextView repair_time;
    private CircleImageView repair_head;
    private TextView repair_name;
    private ImageView repair_call;
    private TextView repair_address;
    private TextView repair_oldernmuber;
    private TextView repair_ordertime;
    private LinearLayout repair_conntect;
    CompanyListAdapter adapter;
    Intent intent;
    RepairDetailModel repairDetailModel;
    /**
     * ordlerid is sent unchanged as the request parameter; userphone is filled only by a
     * successful response and gates both dial actions.
     */
    String ordlerid = "";
    String userphone = "";
    private SubscriberOnnextListener subscriberOnnextListener1;
    /**
     * Full image URLs for the grid; entries are appended on each successful response and the list
     * is never cleared.
     */
    private List<String> repairpic = new ArrayList<String>();
    private ImageLoader loader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above the translucent flags are cleared and the content is laid out behind
        // the status and navigation bars; setStatusBarColor only takes effect when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and translucent status is off.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_repair_detail);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        intent=getIntent();
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // the request.
        ordlerid=intent.getStringExtra("ordlerid");
        // The views must be bound before the request starts, because the response listener writes
        // straight into them.
        initview();
        loader=ImageLoader.getInstance();
        GetRepairDetailsMessage();
    }
    public void initview(){
        back_bt=(LinearLayout)findViewById(R.id.back_bt);
        repair_title=(TextView)findViewById(R.id.repair_title);
        repair_content=(TextView)findViewById(R.id.repair_content);
        repair_pic=(GridView) findViewById(R.id.repair_pic);
        repair_time=(TextView)findViewById(R.id.repair_time);
        repair_head=(CircleImageView) findViewById(R.id.repair_head);
        repair_name=(TextView)findViewById(R.id.repair_name);
        repair_call=(ImageView)findViewById(R.id.repair_call);
        repair_address=(TextView)findViewById(R.id.repair_address);
        repair_oldernmuber=(TextView)findViewById(R.id.repair_oldernmuber);
        repair_ordertime=(TextView)findViewById(R.id.repair_ordertime);
        repair_conntect=(LinearLayout)findViewById(R.id.repair_conntect);
        back_bt.setOnClickListener(this);
        repair_call.setOnClickListener(this);
        repair_conntect.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.repair_call:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                if(userphone.length()>0){
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.DIAL");
                    intent2.setData(Uri.parse("tel:"+ userphone));
                    startActivity(intent2);
                }

                break;
            // This dials a fixed number rather than the owner's, but it uses the same userphone
            // check, so it only works after an order with a phone number has loaded.
            case R.id.repair_conntect:
                if(userphone.length()>0){
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.DIAL");
                intent1.setData(Uri.parse("tel:4000000000"));
                startActivity(intent1);
                }
        }
    }
    /**
     * Builds the response listener first and then starts the request; the ProgressSubscriber wraps
     * the listener together with this activity as its context.
     */
    private void GetRepairDetailsMessage(){
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                repairDetailModel=(RepairDetailModel)o;
                // Only code 0 updates the screen, and only entry 0 of the order list is read; any
                // other code leaves the views as laid out.
                if(repairDetailModel.getCode()==0){
                    repair_name.setText(new ChangeString().changedata(repairDetailModel.getOrder_list().get(0).getOwner_name())+"\t"
                            +new ChangeString().changedata(repairDetailModel.getOrder_list().get(0).getOwner_phone()));
                    repair_address.setText("地址:"+new ChangeString().changedata(repairDetailModel.getOrder_list().get(0).getHouse_name()));
                    repair_oldernmuber.setText("订单编号:"+new ChangeString().changedata(repairDetailModel.getOrder_list().get(0).getRepairNo()));
                    repair_ordertime.setText("下单时间:"+new ChangeString().changedata(repairDetailModel.getOrder_list().get(0).getCreate_time()));
                    // Storing the owner's phone here is what enables the two dial buttons.
                    userphone=new ChangeString().changedata(repairDetailModel.getOrder_list().get(0).getOwner_phone());
                    String url=new ChangeString().changedata(repairDetailModel.getOrder_list().get(0).getRepair_img());
                    // repair_img holds comma-separated relative paths, each prefixed with the
                    // AppUrl base. For example, "a.jpg,b.jpg" becomes two entries, base+"a.jpg"
                    // and base+"b.jpg".
                    if(url!=null&&!url.equals("")){
                    String[] urls=url.split(",");
                        if(urls.length>0){
                        for(String path:urls){
                            repairpic.add(new AppUrl().getNewBaseUrl()+path);
                        }
                        adapter=new CompanyListAdapter(RepairDetailActivity.this, repairpic);
                        repair_pic.setAdapter(adapter);
                            // The grid is sized after setAdapter, so the adapter's items are
                            // already present when this runs.
                            new Util().setGridViewHeightBasedOnChildrens(repair_pic);
                    }
                    }

                }
            }
        };
        HttpManager1.getInstance().GetRepairDetailsMessage(new ProgressSubscriber<>
                (subscriberOnnextListener1, RepairDetailActivity.this),ordlerid);
    }

}
