/*
 * Shows the reviews for one designer id as a paged list, with service-type counts above it.
 * onCreateView gathers the views and sends a first request whose reply sets the page total; on
 * success it builds the list through initRecycle and writes the counts into up to six labels, and
 * on failure it shows the no-data image. Refresh and load-more both go through requestData, which
 * waits a second on a worker thread, checks the network and posts to PreviewHandler. The handler
 * asks initData2 for the next page, whose reply appends the reviews and raises the page counter
 * that load-more compares with the total.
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
import controller.model.DesignEvaluateListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class DesignEvaluateFragment extends Fragment{

    private static final int REQUEST_COUNT = 10;//每次请求加载个数
    /**
     * Pages added since the last refresh; the refresh listener zeroes it and addItems raises it.
     * Static, so every instance of this class shares it along with TOTAL_COUNTER.
     */
    private static int mCurrentCounter = 1;
    /**
     * Page total from the latest reply; Integer.valueOf throws NumberFormatException if
     * getTotalPage is not a whole number.
     */
    private static int TOTAL_COUNTER = 1;
    int page = 1;
    int sum = 0;
    private boolean isRefresh = false;
    private MyListView profile_googopinoin_list;
    private OpinoinListAdapter adapter;
    private View view;
    private SubscriberOnnextListener subscriberOnnextListener;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private TextView profile_opinioncount;
    private TextView profile_googopinoincount;
    private TextView profile_googopinoin_fuwu;
    private TextView profile_googopinoin_zhiliang;
    private TextView profile_googopinoin_baojian;
    private TextView profile_googopinoin_shouyi;
    private TextView profile_googopinoin_tuijie;
    private TextView profile_googopinoin_toushu;
    private List<TextView> tv;
    private DesignEvaluateListModel caseDetailModel;
    private ImageView nodata;
    private List<DesignEvaluateListModel.DataBean.UserpingjiacontentBean> dataBeen;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Built with the no-argument Handler constructor, so its messages run on the looper of the
     * thread that created the fragment and can update views.
     */
    private PreviewHandler mHandler = new PreviewHandler();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private String id;
    /**
     * The framework uses this constructor to re-create the fragment; the id then comes back from
     * the arguments in onCreateView.
     */
    public DesignEvaluateFragment(){

    }

    /**
     * Keeps the id both in the field and in the arguments bundle, so a re-created instance still
     * knows which designer to load.
     */
    @SuppressLint("ValidFragment")
    public DesignEvaluateFragment(String id) {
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
        tv = new ArrayList<>();
         dataBeen = new ArrayList<>();
        nodata = (ImageView) view.findViewById(R.id.nodata);
        // initView fills tv before initData1 runs, because the first reply writes the service-type
        // labels through tv.
        initView(view);
        initData1(page);
        return view;
    }

    /**
     * Looks up the views and puts the six service-type labels into tv in a fixed order; the i-th
     * entry of the reply's service-type list is later written to the i-th label.
     */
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

    private void initData1(int i) {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                caseDetailModel = (DesignEvaluateListModel) o;
                TOTAL_COUNTER = Integer.valueOf(caseDetailModel.getTotalPage());
                if (caseDetailModel.getStatus().equals("success")) {
                    initRecycle();
                    nodata.setVisibility(View.GONE);
                    // Each label shows the type name with its count in brackets, so type quality
                    // with count 5 becomes "quality(5)", and is made visible; tv holds six labels,
                    // so a reply with more than six types throws IndexOutOfBoundsException, and
                    // labels past the reply's count keep their layout visibility.
                    for (int i = 0; i < caseDetailModel.getData().getService_type().size(); i++) {
                        tv.get(i).setText(caseDetailModel.getData().getService_type().get(i).getService_type()+"("+caseDetailModel.getData().getService_type().get(i).getCount()+")");
                        tv.get(i).setVisibility(View.VISIBLE);
                    }

                } else {
                    nodata.setVisibility(View.VISIBLE);
                }

            }

        };
        // The request carries the page field, which is 1 here, rather than the parameter i; the
        // number is sent as text.
        HttpManager1.getInstance().getDesignerCommentsMessage(new ProgressSubscriber(subscriberOnnextListener, getActivity()),id,page+"");
    }

    /**
     * Sets up the review list once the first reply succeeds: the adapter wrapped by
     * LRecyclerViewAdapter, a one-column vertical staggered layout, and refresh and load-more
     * listeners, then it starts a refresh.
     */
    private void initRecycle() {
        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setOrientation(1);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Zeroing the counter and clearing the adapter makes the handler fetch page 1 (0 +
                // 1) and rebuild the list from the start.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();

            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with a total of 2: a refresh loads page 1 (counter 1), load-more loads
                // page 2 (counter 2), and the next load-more marks the list as having no more.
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
     * Binds each review to the opinoin_layout row: phone, text, time, star rating and a round
     * photo.
     */
    private class DataAdapter extends ListBaseAdapter<DesignEvaluateListModel.DataBean.UserpingjiacontentBean> {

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
            final DesignEvaluateListModel.DataBean.UserpingjiacontentBean item = mDataList.get(position);
            CircleImageView opinoin_photo = (CircleImageView) holder.getView(R.id.opinoin_photo);
            TextView opinoin_phone = (TextView) holder.getView(R.id.opinoin_phone);
            TextView opinoin_content = (TextView) holder.getView(R.id.opinoin_content);
            RatingBar opinoin_ratingbar = (RatingBar) holder.getView(R.id.opinoin_ratingbar);
            TextView opinoin_type = (TextView) holder.getView(R.id.opinoin_type);
            TextView opinoin_time = (TextView) holder.getView(R.id.opinoin_time);
            opinoin_phone.setText(mDataList.get(position).getUserphone());
            opinoin_content.setText(mDataList.get(position).getPingjiacontent());
            opinoin_time.setText(mDataList.get(position).getPingjiatime());
            opinoin_type.setText(mDataList.get(position).getPingjiatime());
            // The star level arrives as text and is parsed to a float, so "4.5" gives 4.5; text
            // that is not a number throws NumberFormatException.
            opinoin_ratingbar.setStar(Float.valueOf(mDataList.get(position).getStar_level()));
            String url = mDataList.get(position).getImgurl();
            // An empty path clears the photo. A non-empty one is relative and gets the base url
            // put in front.
            if (url.length() > 0) {
                url = new AppUrl().getBaseUrl() + "" + url;
                loader.displayImage(url, opinoin_photo);
            } else {
                loader.cancelDisplayTask(opinoin_photo);
                opinoin_photo.setImageDrawable(null);
            }
        }
    }

    private void addItems(List<DesignEvaluateListModel.DataBean.UserpingjiacontentBean> dataList) {
        mDataAdapter.addAll(dataList);
        // Counts pages, not reviews: one increment per reply whatever its size.
        mCurrentCounter++;
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private GoogleApiClient client;

    /**
     * Builds an App Indexing view action, marked completed, whose object is a Thing with a name
     * and a url.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Diary Page") // TODO: Define a title for the content shown.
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

    /**
     * Both refresh and load-more end here; after a one-second wait on a worker thread it checks
     * the network and posts -1 when online or -3 when not, and only the handler touches the list.
     */
    private void requestData() {

        // 延时后检查网络状态并通知处理器
        new Thread() {
            public void run() {
                super.run();

                try {
                    // An interrupt only shortens the wait; the network check still runs.
                    sleep(1000);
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

    private void initData2(int i) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                caseDetailModel = (DesignEvaluateListModel) o;
                // The total is refreshed on every reply, so the load-more limit follows the
                // server's current page count.
                TOTAL_COUNTER = Integer.valueOf(caseDetailModel.getTotalPage());
                // Only a non-empty successful reply adds reviews and calls refreshComplete; any
                // other reply leaves the list's refresh or load state unchanged.
                if (o.toString().length() != 0 && caseDetailModel.getStatus().equals("success")) {

                        dataBeen.clear();
                        // The reply's list replaces dataBeen and goes to the adapter through
                        // addItems.
                        dataBeen = caseDetailModel.getData().getUserpingjiacontent();
                        addItems(dataBeen);
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }

            }

        };
        HttpManager1.getInstance().getDesignerCommentsMessage(new ProgressSubscriber(subscriberOnnextListener1,  getActivity()),id,i+"");
    }

    /**
     * 处理刷新事件
     */
    private class PreviewHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages arriving after detach or while the activity closes are dropped, so views
            // are not touched then.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -3:
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    // Registers a reload that repeats the delayed network check, so a retry goes
                    // through the -1 path once the network is back.
                    mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    return;
                case -2:
                    notifyDataSetChanged();
                    return;
                case -1:
                    // Fetches only while fewer pages are loaded than the reply's total, asking for
                    // the next page.
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        initData2(currentSize + 1);
                    }
                    // With no pages left, case -1 does nothing, so the refresh state stays as it
                    // is.
                    return;
            }
        }
    }


}
