/*
 * Shows one paged list of site orders for the fragment's id, in a list that supports
 * pull-to-refresh and load-more. onCreateView asks for page 0 directly. Each successful reply adds
 * its orders to the adapter and counts one more loaded page; a page-0 reply first rebuilds the
 * adapter and listeners. Refresh and load-more go through requestData, which checks the network on
 * a worker thread and posts a code to PreviewHandler. That handler fetches the next page only
 * while the loaded count is below the server's page count, and the static counters are shared by
 * every instance.
 */
package controller.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;

import controller.activity.SitesDetailActivity;
import controller.activity.SupervisonSitesActivity;
import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.newmodel.ExecutorOrderListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class SitesFragment extends Fragment {

    private View view;
    /**
     * First page number; onCreateView passes it once, and nothing else in this class changes it.
     */
    int page = 0;
    int sum = 0;
    /**
     * Holds the last parsed reply, whose page count becomes TOTAL_COUNTER.
     */
    private ExecutorOrderListModel executorOrderListModel;
    private SubscriberOnnextListener subscriberOnnextListener;
    /**
     * After each successful fetch this points at the order list of the latest reply.
     */
    private List<ExecutorOrderListModel.OrderListBean> orderListBeen;
    //布局控件
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Built with the fragment, so it uses the Looper of the thread that creates the fragment;
     * requestData's worker thread posts to it so that list changes run on that thread.
     */
    private PreviewHandler mHandler = new PreviewHandler();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    //现在已经加载的数量
    private static int mCurrentCounter = 1;
    //总页数
    private static int TOTAL_COUNTER = 1;
    //每页请求得数量
    private static final int REQUEST_COUNT = 10;
    /**
     * Holds the callback of the latest request; each call to GetExecutorOrderListMessage replaces
     * it.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    private ImageView nodata;
    /**
     * Sent with every list request, and put into the row-tap intent as gzid.
     */
    private String id;

    /**
     * The framework recreates fragments through the no-argument constructor. The id is also kept
     * in the arguments, which come back after a recreation; the lint check is suppressed here.
     */
    @SuppressLint("ValidFragment")
    public SitesFragment(String id) {
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        setArguments(arguments);
    }

    /**
     * Needed for framework recreation; onCreateView takes the id from the arguments.
     */
    public SitesFragment() {
    }


    // 必须定义，填充图键，给界面赋值
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id comes back from the arguments when the framework re-creates the fragment.
        if (getArguments() != null) id = getArguments().getString("id");
        view = inflater.inflate(R.layout.fragment_sites, container, false);
        nodata = (ImageView) view.findViewById(R.id.nodata);
        // Created before the first request because the reply handler clears it.
        orderListBeen = new ArrayList<>();
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);
        // The recycler has no adapter until this page-0 reply arrives and calls initRecycle.
        GetExecutorOrderListMessage(page);
        return view;
    }


    /**
     * Binds one order per row; addItems fills mDataList through addAll, and pull-to-refresh
     * empties it with clear.
     */
    private class DataAdapter extends ListBaseAdapter<ExecutorOrderListModel.OrderListBean> {
        private ImageLoader loader;

        public DataAdapter(Context context) {
            super(context);
            loader = ImageLoader.getInstance();
        }

        @Override
        public int getLayoutId() {
            return R.layout.sites_list_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            ExecutorOrderListModel.OrderListBean  bean = mDataList.get(position);
            ImageView sites_image = holder.getView(R.id.sites_image);
            TextView sites_town = holder.getView(R.id.sites_town);
            TextView sites_housestyle = holder.getView(R.id.sites_housestyle);
            TextView sites_tyle = holder.getView(R.id.sites_tyle);
            TextView sites_area = holder.getView(R.id.sites_area);
            LinearLayout sites_tyle_layout = holder.getView(R.id.sites_tyle_layout);
            LinearLayout sites_layout = holder.getView(R.id.sites_layout);
            ChangeString  changeString = new ChangeString();
            sites_town.setText(ChangeString.changedata(mDataList.get(position).getHouse_name()));
            sites_housestyle.setText(ChangeString.changedata(mDataList.get(position).getHouse_type()));
            sites_tyle.setText(""+ ChangeString.changedata(mDataList.get(position).getHouse_city()));
            sites_area.setText(""+ ChangeString.changedata(mDataList.get(position).getHouse_area()));
            sites_tyle_layout.setVisibility(View.GONE);
            // The newest stage value is treated as a path under the server base URL; when it is
            // null or empty, nothing is loaded into sites_image for this row.
            String url = ChangeString.changedata(mDataList.get(position).getNewest_Stage());
            if (url != null && !url.equals("")) {
                url = new AppUrl().getBaseUrl() + url;
                loader.displayImage(url, sites_image);
            }
            // A tap on the row layout opens the site detail with this order's number and the
            // fragment's own id; position is the one this row was bound with.
            sites_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SitesDetailActivity.class);
                    intent.putExtra("siteid", mDataList.get(position).getOrder_no());
                    intent.putExtra("gzid", id);
                    startActivity(intent);
                }
            });


        }
    }

    /**
     * Called on each successful page-0 response, so the adapter, layout manager and listeners are
     * rebuilt then.
     */
    private void initRecycle() {
        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // One column, vertical, with no gap handling, which gives a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts the page count again from 0 and empties the adapter, so the -1 handler
                // asks for page 0; if the last page count was 0, no request is made.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();

            }
        });

        //上拉加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with a page count of 3 and 2 pages loaded, page 2 is requested; with 3
                // loaded, the list is marked as having no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the row-layout tap, this opens the supervision screen and sends the
                // order's executor id as gzid.
                Intent intent = new Intent(getActivity(), SupervisonSitesActivity.class);
                intent.putExtra("siteid",mDataAdapter.getDataList().get(position).getOrder_no());
                intent.putExtra("gzid",mDataAdapter.getDataList().get(position).getExecutor_id());
                startActivity(intent);
            }
        });
        mRecyclerView.refresh();
        mRecyclerView.refresh();
    }

    /**
     * 添加数据
     *
     * @param list
     */
    private void addItems(List<ExecutorOrderListModel.OrderListBean> list) {
        // Each call counts one page whatever the list size, so mCurrentCounter is the number of
        // pages added and also the next page number.
        mDataAdapter.addAll(list);
        mCurrentCounter++;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 联网请求
     */
    private void requestData() {
        // Waits one second on a new thread, then checks the network there and sends mHandler -1
        // when online or -3 when offline. An interrupted sleep is only printed, and the check
        // still runs.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (NetworkUtils.isNetAvailable(getActivity())) {
                    //已添加网络判断，是否有网络
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * 获取工地订单列表
     */
    private void GetExecutorOrderListMessage(final int page) {
        // The callback keeps the page it was built for, so a page-0 reply rebuilds the list and
        // later replies only append.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                executorOrderListModel = (ExecutorOrderListModel) o;
                // The page count is read before the code is checked, so a reply with a non-zero
                // code also changes TOTAL_COUNTER.
                TOTAL_COUNTER = Integer.valueOf(executorOrderListModel.getPageCount());
                if (o.toString().length() != 0) {
                    // Code 0 adds this response's orders to the list, which page 0 starts anew. Any
                    // other code only shows the no-data image.
                    if (executorOrderListModel.getCode() == 0){
                        if (page == 0) initRecycle();
                        nodata.setVisibility(View.GONE);
                        orderListBeen.clear();
                        orderListBeen = executorOrderListModel.getOrder_list();
                        addItems(orderListBeen);
                        // Ends the refresh or load-more indicator, giving REQUEST_COUNT as the
                        // page size.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }else {
                        nodata.setVisibility(View.VISIBLE);
                    }

                }
            }
        };
        // The page number goes out as a string together with id.
        HttpManager1.getInstance().GetExecutorOrderListMessage(new ProgressSubscriber<>(subscriberOnnextListener1, getActivity()), id, page + "");
    }

    private class PreviewHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the fragment has left its activity; they are dropped then.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -3:
                    // When offline, the indicator is stopped, and the error view's reload retries
                    // through requestData, which checks the network again.
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
                case -2:
                    notifyDataSetChanged();
                    break;
                case -1:
                    // Fetches only while the loaded count is below the page count, asking for the
                    // next page (counted from 0).
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        GetExecutorOrderListMessage(currentSize);
                    }
                    break;

            }
        }
    }
}
