/*
 * Shows the user's saved foreman cart and submits the foremen they tick as a single booking
 * request. onCreate builds the window and views, then asks HttpManager1 for the cart; the reply
 * fills cartListBeen and resets flag_list, which holds one Boolean per cart row at the same index.
 * ShoppingCartAdapter toggles rows through setCheck and then calls reFreshHoriz, which copies the
 * ticked rows into dataBeens for the horizontal strip. The confirm button joins the ids in
 * dataBeens and sends them through initData1, closing the screen on success.
 */
package controller.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.HorizontalListView;

import controller.adapter.ShoppingCartAdapter;
import controller.adapter.ShoppingHorizAdapter1;
import controller.http.HttpManager1;
import controller.model.ImmediatelyOrderModel;
import controller.model.WaitAppointModel;
import controller.newmodel.CartListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back_bt;
    private TextView title;
    TextView shoppingcart_ok;
    private ListView listview;
    private HorizontalListView horizon_list;
    private List<String> url = new ArrayList<>();
    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid = "";
    private WaitAppointModel waitAppointModel;
    ImmediatelyOrderModel immediatelyOrderModel;
    CartListModel cartListModel;
    /**
     * The ticked subset of cartListBeen, in cart order; the horizontal adapter shows it and the
     * confirm button builds its id list from it.
     */
    private List<CartListModel.CartListBean> dataBeens;
    private SubscriberOnnextListener subscriberOnnextListener;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private List<CartListModel.CartListBean> cartListBeen;
    ShoppingCartAdapter shoppingCartAdapter1;
    private View view;
    /**
     * Parallel to cartListBeen: entry i is true when cart row i is ticked, so both lists must keep
     * the same length and order.
     */
    private List<Boolean> flag_list;
    private ShoppingHorizAdapter1 mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this precedes the
        // layout call.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // On API 21 and above the content is laid out under transparent status and navigation
            // bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_shopping_cart);
        cartListBeen = new ArrayList<>();
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        // Falls back to an empty string when no id is stored, and that value is sent unchanged in
        // both requests.
        userid = sharedPreferences.getString("userid", "");
        initView();
        initData2();
        initOnClick();
        // On devices with a navigation bar, the spacer view is sized to the bar's height on each
        // layout pass, so content at the bottom is not covered.
        if (Util.hasNavBar(ShoppingCartActivity.this)) {
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    params.height = Util.getBottomStatusHeight(ShoppingCartActivity.this);
                    view.setLayoutParams(params);
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
        StatusBarCompat.setStatusBarColor(ShoppingCartActivity.this, Color.TRANSPARENT, true);
        // A second call only re-registers the same listeners; setOnClickListener replaces rather
        // than adds, so each click is still handled once.
        initOnClick();
        // If this runs before the cart reply arrives, flag_list still holds the single false entry
        // from initView, so dataBeens starts empty.
        setHorizonPic();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("待约工长列表");

        flag_list = new ArrayList<>();
        // Runs exactly once, giving flag_list one placeholder entry until the cart reply replaces
        // it with one entry per row.
        for (int i = 0; i < 1; i++) {
            flag_list.add(false);
            url.add(controller.url.AppUrl.getBaseImageUrl() + "images/near_02.png");

        }
        shoppingcart_ok = (TextView) findViewById(R.id.shoppingcart_ok);
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        listview = (ListView) findViewById(R.id.listview);
        view = findViewById(R.id.view);
        horizon_list = (HorizontalListView) findViewById(R.id.horizon_list);

    }

    private void initOnClick() {
        back_bt.setOnClickListener(this);
        shoppingcart_ok.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shoppingcart_ok:
                // Builds a comma-separated id string in selection order; for selected ids 7 and 9,
                // the loop yields "7,9", with no trailing comma.
                String idlist = "";
                if (dataBeens.size() > 0) {
                    for (int i = 0; i < dataBeens.size(); i++) {
                        if (i == 0) {
                            idlist = dataBeens.get(i).getId();
                        } else {
                            idlist = idlist + "," + dataBeens.get(i).getId();
                        }

                    }
                    initData1(idlist);

                } else {
                    Util.t("请先选择你要抢定的工长!!!");

                }

                break;

            case R.id.back_bt:
                this.finish();
                break;
        }
    }

    //定义一个方法用来改变选择条目的状态
    public void setCheck(int position) {
        // Inverts the tick at this row; position must be below flag_list.size(), which matches the
        // cart size only after the cart reply has arrived.
        flag_list.set(position, !flag_list.get(position));
    }

    //获得checkBox的状态
    public boolean getCheck(int position) {
        return flag_list.get(position);
    }

    private void setHorizonPic() {


        dataBeens = new ArrayList<>();
        for (int i = 0; i < flag_list.size(); i++) {
            if (flag_list.get(i)) {
                dataBeens.add(cartListBeen.get(i));
            }
        }
        mAdapter = new ShoppingHorizAdapter1(this, dataBeens);
        horizon_list.setAdapter(mAdapter);


    }

    public void reFreshHoriz() {


        // Clears and refills the same list object instead of creating a new one, so the reference
        // the confirm button reads stays current.
        dataBeens.clear();
        for (int i = 0; i < flag_list.size(); i++) {
            if (flag_list.get(i)) {
                dataBeens.add(cartListBeen.get(i));
            }
        }
        // The cart adapter is told whether exactly one foreman is selected; flags [true, false,
        // true] give two selected rows and therefore setFlag(false).
        if (dataBeens.size() == 1) {

            shoppingCartAdapter1.setFlag(true);
        } else {

            shoppingCartAdapter1.setFlag(false);
        }


        mAdapter.reFreshList(dataBeens);
    }


    private void initData2() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object result) {
                cartListModel = (CartListModel) result;
                // An empty string form of the result is ignored, and nothing on screen changes.
                if (result.toString().length() != 0) {
                    if (cartListModel.getCode() == 0) {
                        // The old list is emptied and then swapped for the server's list, and
                        // flag_list is rebuilt with one false per row so positions line up with
                        // the new adapter.
                        cartListBeen.clear();
                        cartListBeen = cartListModel.getCart_list();
                        flag_list = new ArrayList<>();
                        for (int i = 0; i < cartListBeen.size(); i++) {
                            flag_list.add(false);
                        }
                        shoppingCartAdapter1 = new ShoppingCartAdapter(ShoppingCartActivity.this, cartListBeen);
                        listview.setAdapter(shoppingCartAdapter1);
                        // A fully transparent selector drawable stops the ListView from painting
                        // its default press highlight.
                        listview.setSelector(new ColorDrawable(0));
                    } else {
                        Util.t(cartListModel.getMsg());
                    }
                }
            }
        };

        // The request is asynchronous; the ProgressSubscriber holds this listener and calls onNext
        // when the reply arrives.
        HttpManager1.getInstance().getCartListMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), userid);


    }

    private void initData1(String gzid) {
        // This overwrites the shared field, but the cart request's subscriber already holds its
        // own listener reference, so that earlier request is unaffected.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object result) {
                if (result.toString().length() != 0) {
                    immediatelyOrderModel = (ImmediatelyOrderModel) result;
                    // Only the exact status "success" closes the screen; any other status shows a
                    // failure toast and leaves the selection in place.
                    if (immediatelyOrderModel.getStatus().equals("success")) {
                        Util.t("抢订成功!!");
                        finish();
                    } else {
                        Util.t("抢订失败!!");
                    }
                }
            }
        };

        // Sends the joined foreman ids, the user id and the fixed type string "gongzhang" together
        // in one order request.
        HttpManager1.getInstance().getImmediatelyOrderMessage(new ProgressSubscriber<>(subscriberOnnextListener1, this), gzid, userid, "gongzhang");

    }
}
