/*
 * Shows the signed-in user's list of foremen waiting to be booked, fetched from the server by user
 * id, and lets the user pick one before moving on to FindSupervisitionActivity. onCreate sets up
 * an edge-to-edge window, reads the user id from shared preferences, binds the views, then starts
 * the fetch, and onResume fetches again. The response handler rebuilds the adapter and preselects
 * the first row, and the row click listener replaces that choice. Both write the chosen foreman's
 * id, name, image url and companyNo into fields that the confirm button forwards as extras, so
 * confirming only proceeds after a load or tap has filled foremanid.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.adapter.WaitListAdapter;
import controller.http.HttpManager1;
import controller.newmodel.CartListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.util.ArrayList;
import java.util.List;

public class WaitListActivity extends BaseActivity implements View.OnClickListener {
    TextView shoppingcart_ok;
    private ListView listview;
    /**
     * Rows of the last successful response; replaced rather than refilled on each load, and
     * indexed by list position in the row click listener.
     */
    private List<CartListModel.CartListBean> cartListBeen;
    CircleImageView shoppingcart_head;
    WaitListAdapter waitListAdapter;
    /**
     * Stays empty when no user id is stored, and is sent as-is with the cart list request.
     */
    String userid = "";
    /**
     * Details of the selected foreman, copied from the chosen row and passed on at confirm; an
     * empty id means nothing is selected.
     */
    String foremanid = "";
    String foremanname = "";
    String foremanurl = "";
    private LinearLayout back_bt;
    private TextView title;
    SharedPreferences sharedPreferences;
    MyApplication application;
    CartListModel cartListModel;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private View view;
    String companyNo = "";
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        Window window = getWindow ();
        // requestFeature has to run before setContentView, otherwise Android throws when the
        // feature is requested.
        window.requestFeature (Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            window.clearFlags (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView ();
            // Lets the layout extend under the status and navigation bars; the transparent bar
            // colours set below then show the content behind them.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility (option);
            window.addFlags (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor (Color.TRANSPARENT);//设置statusbar颜色为透明
            window.setNavigationBarColor (Color.TRANSPARENT);//设置NavigationBar颜色为透明
        }

        setContentView(R.layout.activity_wait_list);
        cartListBeen=new ArrayList<CartListModel.CartListBean>();
        application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences (this);
        userid=sharedPreferences.getString ("userid","");
        // Must run before the navigation bar listener below, which reads the view field that
        // initView fills.
        initView();

        // 包含navBar
        if(Util.hasNavBar(this)){
            // When a navigation bar exists, the spacer view is sized to the bottom bar height
            // after layout and made visible, so the layout reserves room for the bar; the listener
            // stays registered and reapplies this on every global layout.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    linearParams.height = Util.getBottomStatusHeight(WaitListActivity.this);// 控件的高度
                    view.setLayoutParams(linearParams);
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
        // 设置沉浸式状态栏
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT,true);

        // The request is sent only after the views are bound, because the response handler writes
        // to listview and passes shoppingcart_head to the adapter.
        initData2();
        initOnClick();
    }

    private void initView(){
        title=(TextView)findViewById (R.id.title);
        title.setText("待约工长列表");
        shoppingcart_ok=(TextView)findViewById (R.id.shoppingcart_ok );
        back_bt=(LinearLayout)findViewById (R.id.back_bt );
        listview=(ListView)findViewById (R.id.listview);
        shoppingcart_head=(CircleImageView)findViewById (R.id.shoppingcart_head);
        view = findViewById(R.id.view);
    }
    private void initOnClick(){
        back_bt.setOnClickListener(this);
        shoppingcart_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId ()){
            case R.id.shoppingcart_ok:
                // foremanid is non-empty only after a load that returned at least one row, or
                // after a row tap.
                if(foremanid.length ()>0){
                    Intent intent1 = new Intent (this, FindSupervisitionActivity.class);
                    intent1.putExtra("gzid",foremanid);
                    intent1.putExtra("gzname",foremanname);
                    intent1.putExtra("type","1");
                    intent1.putExtra("image",foremanurl);
                    intent1.putExtra("companyNo",companyNo);
                    startActivity(intent1);
                }else{
                    Util.t("请先选择你要抢定的工长!!!");
                }
                break;
            case R.id.back_bt:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Builds the response handler, then sends the cart list request for userid wrapped in a
     * ProgressSubscriber tied to this activity; onNext casts the result to CartListModel.
     */
    private void initData2() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {

            @Override
            public void onNext(Object o) {
                cartListModel = (CartListModel) o;
                if(o.toString().length()!=0){
                    // A code of 0 means success; any other code shows the server's message through
                    // Util.t and leaves the current list and selection as they were.
                    if (cartListModel.getCode () == 0){
                        cartListBeen.clear();
                        // The field now points at the response list, so the row click listener
                        // below reads the same list that the adapter shows.
                        cartListBeen=cartListModel.getCart_list();
                        waitListAdapter=new WaitListAdapter(WaitListActivity.this,cartListBeen,shoppingcart_head);
                        listview.setAdapter (waitListAdapter);
                        listview.setSelector (new ColorDrawable(0));
                        new Util();
                        // The height is recomputed only after the new adapter is set, so it
                        // measures the new rows rather than the old ones.
                        Util.setListViewHeightBasedOnChildren(listview);
                        // preselect the first foreman, if any
                        if (!cartListBeen.isEmpty()) {
                            waitListAdapter.Selection(0);
                            foremanid=cartListBeen.get(0).getId();
                            foremanname=cartListBeen.get(0).getName();
                            foremanurl=cartListBeen.get(0).getImg_url ();
                            companyNo=cartListBeen.get(0).getCompanyNo();
                        } else {
                            // With no rows the fields are cleared, so a selection left from an
                            // earlier load cannot be confirmed.
                            foremanid="";
                            foremanname="";
                            foremanurl="";
                            companyNo="";
                        }
                        listview.setOnItemClickListener (new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                waitListAdapter.Selection (position);
                                waitListAdapter.notifyDataSetChanged ();
                                // position indexes cartListBeen directly, which matches the
                                // adapter because both were built from the same list.
                                foremanid=cartListBeen.get (position).getId();
                                foremanname=cartListBeen.get (position).getName ();
                                foremanurl=cartListBeen.get(position).getImg_url ();
                                companyNo=cartListBeen.get(position).getCompanyNo();

                            }
                        });
                    }
                    else {
                        Util.t(cartListModel.getMsg());
                    }
                }
            }
        };
        HttpManager1.getInstance().
                getCartListMessage(new ProgressSubscriber(subscriberOnnextListener1,this),userid);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the activity returns to the foreground, and each successful reload
        // resets the selection to the first row.
        initData2();
    }
}
