/*
 * Shows a person's evaluations page by page, with a count for each service type above the list.
 * onCreateView restores the id, binds the views and fetches page 1 through initData1. On success,
 * that callback fills the count labels, sets up the LRecyclerView and triggers its refresh. After
 * that, each refresh or load-more goes through requestData: a background thread waits one second,
 * checks the network and posts a message to PreviewHandler. The handler then either fetches the
 * next page via initData2 or ends the refresh and installs a retry listener.
 */
package controller.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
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
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.sxzyrj.jiujiujuan.common.view.MyListView;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.adapter.ListBaseAdapter;
import controller.adapter.OpinoinListAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.ForemanCommentsModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateFragment extends Fragment {
    /**
     * Total page count reported by the server. It is rewritten on every response before the status
     * is checked, and it is static, so all instances share it.
     */
    private static int TOTAL_COUNTER = 1; // 总页数
    /**
     * Passed to refreshComplete as the page size each time a load finishes.
     */
    private static final int REQUEST_COUNT = 10; // 每次请求回来的数量
    /**
     * Number of pages already added to the list, also static. A refresh resets it to 0 and each
     * addItems call adds one, and the handler always requests this value plus one.
     */
    private static int mCurrentCounter = 1;
    private View view;
    private TextView profile_opinioncount, profile_googopinoincount, profile_googopinoin_fuwu, profile_googopinoin_zhiliang,
            profile_googopinoin_baojian, profile_googopinoin_shouyi, profile_googopinoin_tuijie, profile_googopinoin_toushu;
    private MyListView profile_googopinoin_list;
    /**
     * Holds the last fetched page; initData2 points it at each new page before appending that page
     * to the adapter.
     */
    private List<ForemanCommentsModel.DataBean.UserpingjiacontentBean> dataBeen;
    private OpinoinListAdapter adapter;
    private SubscriberOnnextListener subscriberOnnextListener;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private ForemanCommentsModel caseDetailModel;
    /**
     * The six service-type labels in display order; initData1 fills the i-th label from the i-th
     * service type.
     */
    private List<TextView> tv;
    private ImageView nodata;
    private String id;
    int page = 1;
    int sum = 0;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Created by the field initializer, so it uses the looper of the thread that constructs the
     * fragment, and handleMessage runs there.
     */
    private PreviewHandler mHandler = new PreviewHandler();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;

    private GoogleApiClient client;

    public EvaluateFragment() {
    }

    /**
     * The id is held in this field and in the arguments.
     */
    @SuppressLint("ValidFragment")
    public EvaluateFragment(String id) {
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id comes back from the arguments when the framework re-creates the fragment.
        if (getArguments() != null) id = getArguments().getString("id");
        view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        nodata = (ImageView) view.findViewById(R.id.nodata);
        // Both lists must exist before initView, which appends the labels to tv.
        tv = new ArrayList<>();
        dataBeen = new ArrayList<>();
        initView(view);
        initData1(page);
        return view;
    }

    private void initView(View view) {
        profile_opinioncount = (TextView) view.findViewById(R.id.profile_opinioncount);
        profile_googopinoincount = (TextView) view.findViewById(R.id.profile_googopinoincount);
        profile_googopinoin_fuwu = (TextView) view.findViewById(R.id.profile_googopinoin_fuwu);
        profile_googopinoin_zhiliang = (TextView) view.findViewById(R.id.profile_googopinoin_zhiliang);
        profile_googopinoin_baojian = (TextView) view.findViewById(R.id.profile_googopinoin_baojian);
        profile_googopinoin_shouyi = (TextView) view.findViewById(R.id.profile_googopinoin_shouyi);
        profile_googopinoin_tuijie = (TextView) view.findViewById(R.id.profile_googopinoin_tuijie);
        profile_googopinoin_toushu = (TextView) view.findViewById(R.id.profile_googopinoin_toushu);
        profile_googopinoin_list = (MyListView) view.findViewById(R.id.profile_googopinoin_list);
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);
        tv.add(profile_googopinoin_fuwu);
        tv.add(profile_googopinoin_zhiliang);
        tv.add(profile_googopinoin_baojian);
        tv.add(profile_googopinoin_shouyi);
        tv.add(profile_googopinoin_tuijie);
        tv.add(profile_googopinoin_toushu);
    }

    private void initData1(int page1) {

        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                caseDetailModel = (ForemanCommentsModel) o;
                TOTAL_COUNTER = Integer.valueOf(caseDetailModel.getTotalPage());
                // On "success" the recycler view is set up, which starts its refresh and so loads
                // the items, and the no-data image is hidden. Any other status only shows the
                // no-data image.
                if (caseDetailModel.getStatus().equals("success")) {
                    initRecycle();
                    nodata.setVisibility(View.GONE);
                    // Each service type becomes "name(count)" on the label at the same index, for
                    // example entry 0 goes to profile_googopinoin_fuwu. The list holds six labels,
                    // so at most six types fit.
                    for (int i1 = 0; i1 < caseDetailModel.getData().getService_type().size(); i1++) {
                        tv.get(i1).setText(caseDetailModel.getData().getService_type().get(i1).getService_type() + "(" + caseDetailModel.getData().getService_type().get(i1).getCount() + ")");
                        tv.get(i1).setVisibility(View.VISIBLE);
                    }
                } else {
                    nodata.setVisibility(View.VISIBLE);
                }
            }
        };
        // Here page1 is 1. This first request only sets the header counts and the page total,
        // while the list items come from initData2.
        HttpManager1.getInstance().getForemanCommentsMessage(new ProgressSubscriber(subscriberOnnextListener, getActivity()), id, page1 + "");
    }

    /**
     * Called only from the initData1 callback after TOTAL_COUNTER is set, so the load-more check
     * below sees the server's page count.
     */
    private void initRecycle() {
        mDataAdapter = new DataAdapter(getActivity());

        /** 创建LRecyclerViewAdapter对象,并且设置给LRecyclerView对象 */
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // One span in vertical orientation lays the evaluations out as a single column, and
        // GAP_HANDLING_NONE stops items being moved to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the handler fetch page 1. Clearing first drops the old
                // items, so the reloaded page is not appended after them.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData(); // 重新刷新
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with TOTAL_COUNTER 3 and two pages loaded, page 3 is requested;
                // once the count reaches 3, the list shows that there is no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        /**
         * 开始尝试去网络请求数据
         */
        mRecyclerView.refresh();
    }

    /**
     * Appends a page and counts it as loaded, so it must be called exactly once per fetched page.
     */
    private void addItems(List<ForemanCommentsModel.DataBean.UserpingjiacontentBean> list) {
        mDataAdapter.addAll(list);

        mCurrentCounter += 1;

    }


    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Diary Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // 处理下拉刷新和加载更多
    private class PreviewHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the host activity is gone or finishing are dropped, so no
            // view or request is touched.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1: {
                    // After a refresh currentSize is 0, so page 1 is fetched. With 3 of 3 pages
                    // loaded, nothing is requested.
                    int currentSize = mCurrentCounter;
                    // 已加载的页数小于总页数时才继续请求
                    if (currentSize < TOTAL_COUNTER) {
                        initData2(currentSize + 1);

                    }
                    break;
                }
                case -2:
                    notifyDataSetChanged();
                    break;
                // -3 means no network. It ends the refresh indicator and installs a reload
                // listener that runs requestData again.
                case -3:
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
            }
        }
    }

    private void requestData() {
        // The one-second wait and the network check run on a new thread, and their result returns
        // only through the -1 or -3 message to mHandler.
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
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }


    private class DataAdapter extends ListBaseAdapter<ForemanCommentsModel.DataBean.UserpingjiacontentBean> {

        private ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.opinoin_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            ForemanCommentsModel.DataBean.UserpingjiacontentBean bean = mDataList.get(position);
            CircleImageView opinoin_photo = holder.getView(R.id.opinoin_photo);
            TextView opinoin_phone = holder.getView(R.id.opinoin_phone);
            TextView opinoin_content = holder.getView(R.id.opinoin_content);
            RatingBar opinoin_ratingbar = holder.getView(R.id.opinoin_ratingbar);
            TextView opinoin_type = holder.getView(R.id.opinoin_type);
            TextView opinoin_time = holder.getView(R.id.opinoin_time);
            // Each text passes through ChangeString.changedata before being shown.
            opinoin_phone.setText(new ChangeString().changedata(mDataList.get(position).getUserphone()));
            opinoin_content.setText(new ChangeString().changedata(mDataList.get(position).getPingjiacontent()));
            opinoin_time.setText(new ChangeString().changedata(mDataList.get(position).getPingjiatime()));
            opinoin_type.setText(new ChangeString().changedata(mDataList.get(position).getPingjiatime()));
            // star_level is parsed with Float.valueOf, so it must be a numeric string.
            opinoin_ratingbar.setStar(Float.valueOf(mDataList.get(position).getStar_level()));
            String url = new ChangeString().changedata(mDataList.get(position).getImgurl());
            // Only a non-empty path is loaded, and it is first prefixed with the AppUrl base URL.
            // Rows without a path leave the image view untouched.
            if (url != null && !url.equals("")) {
                url = new AppUrl().getBaseUrl() + url;
                loader.displayImage(url, opinoin_photo);
            }
        }
    }


    /**
     * Fetches one page of evaluations; it is called only from the handler, with the next page
     * number.
     */
    private void initData2(int page1) {

        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                caseDetailModel = (ForemanCommentsModel) o;
                TOTAL_COUNTER = Integer.valueOf(caseDetailModel.getTotalPage());
                // This check runs after the cast and the page-count parse above it. A status other
                // than success leaves the list and the counter unchanged, so the next load-more
                // asks for the same page.
                if (o.toString().length() != 0) {
                    if (caseDetailModel.getStatus().equals("success")) {
                        dataBeen.clear();
                        // dataBeen now refers to the server's list for this page, which addItems
                        // appends and counts.
                        dataBeen = caseDetailModel.getData().getUserpingjiacontent();
                        addItems(dataBeen);
                        // Ends the refresh or load-more indicator.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);

                    }
                }
            }
        };
        HttpManager1.getInstance().getForemanCommentsMessage(new ProgressSubscriber(subscriberOnnextListener1, getActivity()), id, page1 + "");

    }

}
