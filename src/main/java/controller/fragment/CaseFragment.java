/*
 * Shows a paged list of design cases for one id and opens a case's detail screen when an item is
 * tapped. onCreateView sends a first request whose reply sets the page total and, on success,
 * builds the list through initRecycle; otherwise the no-data image shows. Pull-to-refresh and
 * load-more both go through requestData, which waits a second on a worker thread, checks the
 * network and posts a message to PreviewHandler. The handler asks initData2 for the next page,
 * whose reply appends the items and raises the page counter that load-more compares with the
 * total.
 */
package controller.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.activity.CaseDetailActivity;
import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.DesignCaseListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The id is kept in this field and in the arguments, which the no-argument constructor gets back
 * when the framework re-creates the fragment; the lint check on the id constructor is silenced.
 */
@SuppressLint("ValidFragment")
public class CaseFragment extends Fragment {
    View view;
    MyApplication application;
    SharedPreferences sharedPreferences;
    String id;
    int page = 1;
    /**
     * Sent with every case request as its last argument; nothing in this class changes it.
     */
    private String type="xq";
    private ImageView nodata;
    private DesignCaseListModel designCaseListModel;
    private List<DesignCaseListModel.DataBean.DesignercaseshareBean> dataBeen;
    private SubscriberOnnextListener subscriberOnnextListener;
    private SubscriberOnnextListener subscriberOnnextListener1;
    private static final int REQUEST_COUNT = 10;//每次请求加载个数
    /**
     * Pages added since the last refresh: a refresh sets it to 0 and each addItems call raises it
     * by one. Static, like TOTAL_COUNTER, so all instances of this class share one value.
     */
    private static int mCurrentCounter = 1;
    /**
     * Page total from the latest reply, parsed from getTotalPage; Integer.valueOf throws
     * NumberFormatException if that text is not a whole number.
     */
    private static int TOTAL_COUNTER = 1;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Created with the no-argument Handler constructor, so its messages run on the looper of the
     * thread that built the fragment, which lets handleMessage update views after requestData's
     * worker thread posts.
     */
    private PreviewHandler mHandler = new PreviewHandler();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;
    private String userid = "";
    public CaseFragment(String id) {
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        setArguments(arguments);
    }

    public CaseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The id comes back from the arguments when the framework re-creates the fragment.
        if (getArguments() != null) id = getArguments().getString("id");
        view = inflater.inflate(R.layout.fragment_case, container, false);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(getActivity());
        nodata = (ImageView) view.findViewById(R.id.nodata);
        mRecyclerView=(LRecyclerView) view.findViewById(R.id.list);
        dataBeen = new ArrayList<>();
        // The first request only decides whether the list is built; its own items are not added
        // here, since items reach the adapter only through requestData and the handler.
        initData1(page);
        return view;
    }

    private void initData1(int i) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
              designCaseListModel=(DesignCaseListModel) o;
                 TOTAL_COUNTER=Integer.valueOf(designCaseListModel.getTotalPage());
                    // The total is read before the status check, so a failed reply still
                    // overwrites it.
                    if (designCaseListModel.getStatus().equals("success")) {
                        initRecycle();
                        nodata.setVisibility(View.GONE);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                    }
                }

        };
        // The page number goes to the server as text, so page 1 is sent as "1".
        HttpManager1.getInstance().getCasesharePortMessage(new ProgressSubscriber(subscriberOnnextListener1, getActivity()), id,i+"",type);
    }



    private void initRecycle() {
        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A tap opens the detail screen with the tapped item's id under the extra key caseid.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(), CaseDetailActivity.class);
                intent.putExtra("caseid",mDataAdapter.getDataList().get(position).getId());
                startActivity(intent);
            }
        });
        // One vertical column with gap handling off, so the staggered grid lays items out as a
        // plain list.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setOrientation(1);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener(){
                @Override
                public void onRefresh() {
                    // Zeroing the counter and clearing the adapter before requestData makes the
                    // handler fetch page 1 again (0 + 1) and rebuild the list from the start.
                    mCurrentCounter = 0;
                    mDataAdapter.clear();
                    requestData();

                }
            });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Worked example with a total of 3: after a refresh loads page 1 the counter is 1,
                // load-more fetches pages 2 and 3, and at 3 the list is told there is nothing
                // more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Starts a refresh once both listeners are in place.
        mRecyclerView.refresh();
    }

    /**
     * Binds each case to the beautifulpic_layout row: a title, a summary line and an image loaded
     * through the shared ImageLoader.
     */
    private class DataAdapter extends ListBaseAdapter<DesignCaseListModel.DataBean.DesignercaseshareBean> {

        private ImageLoader loader=ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.beautifulpic_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final DesignCaseListModel.DataBean.DesignercaseshareBean item = mDataList.get(position);
            ImageView pic=(ImageView) holder.getView(R.id.pic);
            // The title view's id comes from the list library's R class, not the app's.
            TextView title=(TextView) holder.getView(com.github.jdsjlzx.R.id.title);
            TextView content=(TextView)holder.getView(R.id.content);
            title.setText(mDataList.get(position).getConstruction());
            // The summary joins area, house type and style with slashes: area 120, type "3 rooms",
            // style "modern" gives "120㎡/3 rooms/modern".
            content.setText(mDataList.get(position).getArea()+"㎡/"+mDataList.get(position).getHouse_type()+"/"+mDataList.get(position).getStyle());
            String url=mDataList.get(position).getImgurl();
            // An empty path clears the image. A non-empty path is relative and gets the base url
            // put in front.
            if(url.length()>0){
                url=new AppUrl().getBaseUrl()+""+url;
                loader.displayImage(url, pic);
            } else {
                loader.cancelDisplayTask(pic);
                pic.setImageDrawable(null);
            }
        }
    }

    private void addItems(List<DesignCaseListModel.DataBean.DesignercaseshareBean> dataList) {
        mDataAdapter.addAll(dataList);
        // The counter tracks pages, not items, so it rises by one per reply whatever the list
        // size.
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
     * Both refresh and load-more end here; the network check runs off the main thread, and its
     * answer reaches the list only through mHandler: -1 when online, -3 when not.
     */
    private void requestData() {

        // 延时后检查网络状态并通知处理器
        new Thread() {
            public void run() {
                super.run();

                try {
                    // An interrupt only cuts the one-second wait short; the network check still
                    // runs.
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
                designCaseListModel=(DesignCaseListModel) o;
                // Every reply refreshes the total, so a change in page count on the server moves
                // the load-more limit.
                TOTAL_COUNTER=Integer.valueOf(designCaseListModel.getTotalPage());
                // Items are added only for a non-empty, successful reply. Either way the refresh or
                // load state is closed.
                if (o.toString().length() != 0&&designCaseListModel.getStatus().equals("success")){
                    dataBeen.clear();
                    // The reply's list replaces dataBeen rather than being copied into it, and the
                    // adapter gets it through addItems.
                    dataBeen=designCaseListModel.getData().getDesignercaseshare();
                    addItems(dataBeen);
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                } else mRecyclerView.refreshComplete(REQUEST_COUNT);
            }
        };
        HttpManager1.getInstance().getCasesharePortMessage(new ProgressSubscriber(subscriberOnnextListener1,getActivity()),id,i+"",type);
    }

    /**
     * 处理刷新事件
     */
    private class PreviewHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment is detached or while the activity is closing
            // are dropped, so no views are touched then.
            if(getActivity()==null||getActivity().isFinishing()){
                return;
            }
            switch (msg.what) {
                case -3:
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    // Registers a reload that runs the same delayed check again, so a retry after
                    // a network failure follows the normal -1 path once the network is back.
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
                    // the next page (pages count from 1). With none left, a refresh is ended.
                    int currentSize = mCurrentCounter;
                    if (currentSize < TOTAL_COUNTER) {
                        initData2(currentSize + 1);
                    } else mRecyclerView.refreshComplete(REQUEST_COUNT);
                    return;
            }
        }
    }

}
