/*
 * Shows a paged list of the user's notices, some of them tied to repair orders, and lets the user
 * open a notice or accept or refuse its order. onCreate and onResume each fetch page 0 through
 * MessageListMessage, and the first good answer builds the list through initRecycle. Refresh and
 * load-more then go through requestData, a one-second background delay that posts to
 * PreviewHandler, which fetches the page numbered by mCurrentCounter. Page progress lives in the
 * static mCurrentCounter and TOTAL_COUNTER, so every instance of this screen shares it. Tapping a
 * row opens a notice detail or an order detail, depending on whether the row carries an order
 * number.
 */
package controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.newmodel.FeedBackModel;
import controller.newmodel.MessageModel;
import controller.newmodel.PushOrderModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NotiesActivity extends BaseActivity {
    private LinearLayout back_bt;
    TextView title;
    Intent intent;
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * Read from shared preferences in onCreate and left empty when none is stored, in which case
     * RefuseOrder and ReceiveOrder send nothing.
     */
    String userid = "";
    /**
     * Never changed in this class, so onCreate and onResume always ask for page 0, and that answer
     * clears the list.
     */
    int page = 0;
    String title1;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private MessageModel messageModel;
    private List<MessageModel.MessageListBean> dataBeen;
    private ImageView nodata;
    /**
     * 当前第几页
     */
    private static int mCurrentCounter = 1;
    /**
     * 一共多少页
     */
    private static int TOTAL_COUNTER = 1;
    /**
     * 每页的数据是10条
     */
    private static final int REQUEST_COUNT = 10;

    int sum = 0;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Created while the activity is constructed on the main thread, so this no-argument Handler
     * runs its messages there; requestData's worker thread relies on that to reach the views only
     * through it.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;
    String role="4";
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On Lollipop and later the layout extends under a transparent status bar and navigation
        // bar; older versions keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_noties);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(NotiesActivity.this);
        userid = sharedPreferences.getString("userid", "");
        // Colour 0 is fully transparent, and the last argument turns on the library's light status
        // bar mode.
        StatusBarCompat.setStatusBarColor(NotiesActivity.this, 0, true);
        dataBeen = new ArrayList<>();
        intent = getIntent();
        title1 = intent.getStringExtra("title");
        initview();
        // The list view is built only when this first answer arrives, so mRecyclerView and
        // mDataAdapter stay null until then.
        MessageListMessage(page, NotiesActivity.this);
    }

    /**
     * Also called from onResume, so it must stay safe to repeat: it only looks up views and sets
     * the title and back listener again.
     */
    public void initview() {
        back_bt = (LinearLayout) findViewById(R.id.back_bt);
        title = (TextView) findViewById(R.id.title);
        title.setText(title1);
        nodata = (ImageView) findViewById(R.id.nodata);
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Runs once, from the first answer with code 0 in MessageListMessage, which guards it with
     * mDataAdapter being null. It wraps DataAdapter in LRecyclerViewAdapter and ends with
     * refresh(), the path wired to onRefresh below, so loading restarts from page 0.
     */
    private void initRecycle() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A single span makes the staggered grid behave as a plain vertical list, and
        // GAP_HANDLING_NONE stops it from moving items to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row whose order number is empty after ChangeString conversion is a plain
                // notice and opens NotiesDetailActivity with its id, text, time and title. Any
                // other row opens RepairDetailActivity with the converted order number under the
                // key ordlerid, and the receiver must read that exact spelling.
                if (TextUtils.isEmpty(new ChangeString().changedata(mDataAdapter.getDataList().get(position).getOrder_no()))){
                    Intent intent=new Intent(NotiesActivity.this,NotiesDetailActivity.class);
                    intent.putExtra("notiesid",mDataAdapter.getDataList().get(position).getNotice_id());
                    intent.putExtra("notiesmessage",mDataAdapter.getDataList().get(position).getNotice_content());
                    intent.putExtra("notiestime",mDataAdapter.getDataList().get(position).getTime());
                    intent.putExtra("notiestitle",mDataAdapter.getDataList().get(position).getNotice_title());
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(NotiesActivity.this, RepairDetailActivity.class);
                    intent.putExtra("ordlerid",new ChangeString().changedata(mDataAdapter.getDataList().get(position).getOrder_no()));
                    startActivity(intent);
                }

            }
        });

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets the counter and empties the list before fetching. addItems then
                // raises the counter; once it reaches the answer's page count, the next load-more
                // calls setNoMore.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with a page count of 3: after page 0 the counter is 1, so load-more
                // fetches page 1 and then page 2; at a counter of 3 this test fails and the footer
                // shows that there is no more data.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.refresh();
    }

    /**
     * Each call counts one page as loaded, and the counter then serves as the next page number, so
     * each call must match exactly one fetched page.
     */
    private void addItems(List<MessageModel.MessageListBean> dataList) {
        mDataAdapter.addAll(dataList);
        mCurrentCounter += 1;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches nothing by itself. A worker thread waits one second, checks connectivity and posts
     * -1 (fetch the next page) or -3 (network error) to mHandler, so the request and any view
     * changes start on the main thread. An interrupted sleep is only logged, and the check still
     * runs.
     */
    private void requestData() {

        new Thread() {
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (NetworkUtils.isNetAvailable(NotiesActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }

            ;
        }.start();
    }

    /**
     * Holds the activity weakly and drops messages once it is gone or finishing, so a delayed post
     * from requestData does not touch a closed screen.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<NotiesActivity> ref;

        PreviewHandler(NotiesActivity activty) {
            ref = new WeakReference<>(activty);
        }

        @Override
        public void handleMessage(Message msg) {
            NotiesActivity activty = ref.get();
            if (activty == null || activty.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -1:
                    // The page to fetch equals the number of pages already loaded; once every page
                    // is in, nothing is requested.
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        MessageListMessage(currentSize, activty);
                    }

                    break;
                case -2:
                    activty.notifyDataSetChanged();
                    break;
                case -3:
                    // Ends the running refresh or load, then registers a reload callback so the
                    // user can retry through requestData.
                    activty.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activty.notifyDataSetChanged();
                    activty.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });

                    break;
            }
        }
    }

    /**
     * Binds each MessageListBean to noties_item. Each row shows either a notice block or an order
     * block, chosen by the same order-number test the click handler uses.
     */
    private class DataAdapter extends ListBaseAdapter<MessageModel.MessageListBean> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.noties_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final MessageModel.MessageListBean item = mDataList.get(position);
            LinearLayout noties= (LinearLayout) holder.getView(R.id.noties);
            LinearLayout order= (LinearLayout) holder.getView(R.id.order);

            TextView opinoin_title = (TextView) holder.getView(R.id.opinoin_title);
            TextView opinoin_time = (TextView) holder.getView(R.id.opinoin_time);
            TextView opinoin_content = (TextView) holder.getView(R.id.opinoin_content);
            TextView opioin_status = (TextView) holder.getView(R.id.opioin_status);
            opinoin_time.setText(mDataList.get(position).getTime());
            opinoin_content.setText(mDataList.get(position).getNotice_content());
            opinoin_title.setText(mDataList.get(position).getNotice_title());
            // State 0 shows the status label, and any other state hides it.
            if (item.getState()==0){
                opioin_status.setVisibility(View.VISIBLE);
            }else {
                opioin_status.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(new ChangeString().changedata(item.getOrder_no()))){
                noties.setVisibility(View.VISIBLE);
                order.setVisibility(View.GONE);
            }else {
                noties.setVisibility(View.GONE);
                order.setVisibility(View.VISIBLE);
            }
            CircleImageView decoration_older_head = (CircleImageView) holder.getView(R.id.decoration_older_head);
            TextView decoration_older_place = (TextView) holder.getView(R.id.decoration_older_place);
            ImageView decoration_older_pic = (ImageView) holder.getView(R.id.decoration_older_pic);
            TextView decoration_older_type = (TextView) holder.getView(R.id.decoration_older_type);
            TextView decoration_older_name = (TextView) holder.getView(R.id.decoration_older_name);
            TextView decoration_older_status = (TextView) holder.getView(R.id.decoration_older_status);
            TextView decoration_older_price = (TextView) holder.getView(R.id.decoration_older_price);
            Button decoration_older_status2 = (Button) holder.getView(R.id.decoration_older_status2);
            Button decoration_older_status1 = (Button) holder.getView(R.id.decoration_older_status1);
            LinearLayout button_layout = (LinearLayout) holder.getView(R.id.button_layout);
            // In the order block this view shows the item's time after ChangeString conversion.
            decoration_older_type.setText(new ChangeString().changedata(item.getTime()));
            // The two buttons act on the row's order: status2 refuses it by the item's id, and
            // status1 accepts it with the current user, the notice id and the order number.
            decoration_older_status2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RefuseOrder(new ChangeString().changedata(item.getId()));
                }
            });
            decoration_older_status1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PushOrderModel pushOrderModel = new PushOrderModel();
                    pushOrderModel.setExecutor_id(userid);
                    pushOrderModel.setMessage_id(item.getNotice_id());
                    pushOrderModel.setOrder_no(new ChangeString().changedata(item.getOrder_no()));
                    ReceiveOrder(pushOrderModel);
                }
            });
        }

    }

    /**
     * Sent only when a user id is stored. A result code of 0 shows the server message and closes
     * this screen; any other code only shows the message.
     */
    private void RefuseOrder(String orderid) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                FeedBackModel feedBackModel = (FeedBackModel) o;
                if (feedBackModel.getCode() == 0) {
                    Util.t(feedBackModel.getMsg());
                    finish();
                } else {
                    Util.t(feedBackModel.getMsg());
                }

            }


        };
        if (userid.length() > 0) {
            HttpManager1.getInstance().RefuseOrder(new ProgressSubscriber(subscriberOnnextListener1, this), orderid);
        }

    }
    /**
     * Same flow as RefuseOrder, but it posts the PushOrderModel built by the row's accept button.
     */
    private void ReceiveOrder(PushOrderModel pushOrderModel) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                FeedBackModel feedBackModel = (FeedBackModel) o;
                if (feedBackModel.getCode() == 0) {
                    Util.t(feedBackModel.getMsg());
                    finish();
                } else {
                    Util.t(feedBackModel.getMsg());
                }

            }


        };
        if (userid.length() > 0) {
            HttpManager1.getInstance().ReceiveOrder(new ProgressSubscriber(subscriberOnnextListener1, this), pushOrderModel);
        }

    }

    /**
     * Fetches one page of messages for userid. On an answer with code 0 it stores the page count,
     * builds the list on first use, appends the page and ends the refresh. Any other code shows
     * the no-data image and leaves the list unchanged.
     */
    private void MessageListMessage(final int page, final NotiesActivity activity) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                messageModel = (MessageModel) o;

                // An answer whose text form is empty is ignored entirely.
                if (o.toString().length() != 0) {
                    if (messageModel.getCode() == 0) {
                        TOTAL_COUNTER = messageModel.getPageCount();
                        if (mDataAdapter == null) {
                            initRecycle();
                        }
                        // A page-0 answer replaces what the list held.
                        if (page == 0) {
                            mDataAdapter.clear();
                            mCurrentCounter = 0;
                        }
                        nodata.setVisibility(View.GONE);
                        dataBeen.clear();
                        dataBeen = messageModel.getMessage_list();
                        activity.addItems(dataBeen);
                        // REQUEST_COUNT tells the view how many rows make a page, matching the
                        // page size of "10" sent below.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                    }

                }

            }
        };
        // The arguments are, in order, the page number, a fixed "0", the user id and the page size
        // of ten, all as strings.
        HttpManager1.getInstance().MessageListMessage(
                new ProgressSubscriber(subscriberOnnextListener1, this),
                page+"",
                "0",
                userid,
                "10"
        );
    }

    /**
     * Android calls this after onCreate as well, so on first show both methods fetch page 0. Each
     * later return to this screen fetches page 0 again, which clears the list and sets the counter
     * back to 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initview();
        MessageListMessage(page, NotiesActivity.this);
    }
}
