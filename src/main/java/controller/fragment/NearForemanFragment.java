/*
 * Shows a city's foremen in two lists: a main list sorted by a type chosen with tabs, and a search
 * list filled from the typed query. Both lists load the same way: a first request checks that the
 * server answers "success", then the list is built and refreshed. The refresh waits a second on a
 * worker thread and posts a message to a Handler, and the handler sends the request that fills the
 * adapter and raises a static counter. The counters, the shared listener fields and the area,
 * type, page and query fields tie these steps together, so tabs and the search button set those
 * fields before a list is rebuilt.
 */
package controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.activity.CompanyActivity;
import controller.activity.DesignActivity;
import controller.activity.ForemanDetailActivity;
import controller.activity.FramenListActivity;
import controller.activity.ShoppingCartActivity;
import controller.activity.SupervisionActivity;
import controller.adapter.ListBaseAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.ForemanModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.url.AppUrl;
import controller.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so that one onClick switch serves the tabs, the search button, the
 * cart and the four apply entries, which initListener registers.
 */
public class NearForemanFragment  extends Fragment implements View.OnClickListener{
    private View view;
    private EditText searchcontent;
    /**
     * City name read from the "city" preferences in onCreateView, or the empty string when none is
     * stored; it is sent with every list and search request.
     */
    String area = "";
    /**
     * Sort key sent with the main-list request; tv1, tv2 and tv3 set it to "synthesize", "bargain"
     * and "nearby", and the next initRecycle picks it up.
     */
    private String type = "synthesize";
    /**
     * Page number sent with every request; the search button is the only writer and resets it to
     * 1, so every request asks for page 1.
     */
    int page = 1;
    private LRecyclerView mRecyclerView1 = null;
    private ImageView search,nodata,noties_nodata;
    private TextView tv1, tv2, tv3;
    private LinearLayout search_layout, content_layout;
    /**
     * Replaced on every initRecycle call; initData2 compares its captured adapter against this
     * field to drop answers meant for an older list.
     */
    private DataAdapter1 mDataAdapter1 = null;
    private DataAdapter2 mDataAdapter2 = null;
    /**
     * Built with the fragment, so the no-argument Handler binds to the looper of the thread that
     * creates the fragment; requestData posts here so list work runs on that thread.
     */
    private PreviewHandler1 mHandler1 = new PreviewHandler1();
    private PreviewHandler2 mHandler2 = new PreviewHandler2();
    private LRecyclerViewAdapter mLRecyclerViewAdapter1 = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter2 = null;
    private boolean isRefresh1 = false;
    private boolean isRefresh2 = false;

    private LinearLayout applay_company, applay_foremanman, applay_supervisition, applay_design;
    /**
     * Upper bound for both mCurrentCounter1 and mCurrentCounter2. Each successful batch adds one,
     * and requests stop once a counter reaches this value. One batch: every batch asks for page 1,
     * so a second one would list the same foremen again.
     */
    private static int TOTAL_COUNTER1 = 1;
    // REQUEST_COUNT1为每页加载的数目
    private static final int REQUEST_COUNT1 = 10;
    String seachercontent = "";
    /**
     * datas11 holds the latest search batch and dataBeen the latest main-list batch; both start
     * empty in onCreateView and are later pointed at response lists.
     */
    private List<ForemanModel.DataBean> datas11, dataBeen;
    /**
     * Batches added to the main list since its last refresh. Being static, it is shared by every
     * instance of this fragment and keeps its value between them; onRefresh sets it to 0 and
     * addItems adds one.
     */
    private static int mCurrentCounter1 = 1;
    /**
     * mitolistModel keeps the last main-list response, mitolistModel1 the last search response.
     */
    private ForemanModel mitolistModel, mitolistModel1;

    private LRecyclerView mRecyclerView2 = null;
    /**
     * Search-list counterpart of mCurrentCounter1, reset in initRecycle1's onRefresh and raised by
     * addItems1.
     */
    private static int mCurrentCounter2 = 1;
    private RelativeLayout shopping_cart;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_foreman, container, false);
        // Mode 0 opens the "city" preferences privately; without a stored "cityname" the area
        // stays empty.
        area = getActivity().getSharedPreferences("city", 0).getString("cityname", "");
        dataBeen= new ArrayList<>();
        datas11 = new ArrayList<>();
        initData1(page);
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view) {
        mRecyclerView1 = (LRecyclerView) view.findViewById(R.id.list1);
        mRecyclerView2 = (LRecyclerView) view.findViewById(R.id.list2);
        shopping_cart = (RelativeLayout) view.findViewById(R.id.shopping_cart);
        noties_nodata = (ImageView) view.findViewById(R.id.noties_nodata);
        applay_foremanman = (LinearLayout) view.findViewById(R.id.applay_foremanman);
        applay_supervisition = (LinearLayout) view.findViewById(R.id.applay_supervisition);
        applay_design = (LinearLayout) view.findViewById(R.id.applay_design);
        search = (ImageView) view.findViewById(R.id.search);
        searchcontent = (EditText) view.findViewById(R.id.searchcontent);
        nodata=(ImageView) view.findViewById(R.id.nodata);
        search_layout = (LinearLayout) view.findViewById(R.id.search_layout);
        content_layout = (LinearLayout) view.findViewById(R.id.content_layout);
        applay_company = (LinearLayout) view.findViewById(R.id.applay_company);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv3 = (TextView) view.findViewById(R.id.tv3);
        // The watcher swaps the search and content layouts as the box goes between empty and
        // non-empty.
        searchcontent.addTextChangedListener(watcher);


    }


    /**
     * First load of the main list. The page is fetched only to learn whether the server answers
     * "success"; if so, initRecycle builds the list and its refresh fetches the rows again through
     * initData2. Any other status shows the nodata image and leaves the list unbuilt.
     */
    private void initData1(int page1) {
        subscriberOnnextListener5 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                mitolistModel = (ForemanModel) o;
                if (mitolistModel.getStatus().equals("success")) {
                    initRecycle();
                    nodata.setVisibility(View.GONE);
                }
                else{
                        nodata.setVisibility(View.VISIBLE);
                    }

            }
        };
        // The page goes out as text, e.g. page 1 is sent as "1", together with the area and the
        // current type.
        HttpManager1.getInstance().getForemanMessage(new ProgressSubscriber(subscriberOnnextListener5, getActivity()), area, page1 + "",type);
    }

    /**
     * Sets this fragment as the click listener of every tab, button and entry; onClick tells them
     * apart by view id. Calling it again, as the tab cases do, sets the same listener again.
     */
    private void initListener() {
        shopping_cart.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        search.setOnClickListener(this);
        applay_foremanman.setOnClickListener(this);
        applay_supervisition.setOnClickListener(this);
        applay_design.setOnClickListener(this);
        applay_company.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Reads and trims the search box on every click, whatever was clicked, so seachercontent
        // holds the text from the last click; PreviewHandler2 later hands this field to initData4.
        seachercontent = searchcontent.getText().toString().trim();
        switch (view.getId()) {

            case R.id.applay_foremanman:
                Intent intent = new Intent(getActivity(), FramenListActivity.class);
                startActivity(intent);
                break;
            case R.id.applay_supervisition:
                Intent intent5 = new Intent(getActivity(), SupervisionActivity.class);
                startActivity(intent5);
                break;
            case R.id.applay_design:
                Intent intent1 = new Intent(getActivity(), DesignActivity.class);
                startActivity(intent1);
                break;
            // Each tab case highlights its own label, greys the other two, stores its sort type
            // and rebuilds the main list so rows of the new type are requested.
            case R.id.tv3:
                tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.orage2));
                type = "nearby";
                initListener();
                // Rebuilding gives the list a fresh empty adapter and triggers its refresh, so
                // rows of the previous type are not kept.
                initRecycle();
                break;

            case R.id.shopping_cart:
                Intent intent2 = new Intent(getActivity(), ShoppingCartActivity.class);
                startActivity(intent2);
                break;
            case R.id.search:
                // A non-empty query starts a search for page 1; text of only spaces trims to empty
                // and takes the else branch.
                if (seachercontent.length() > 0) {
                    page = 1;
                    initData3(page, seachercontent);
                } else {
                    // With no query the content layout comes back, the same state the watcher sets
                    // for an empty box.
                    search_layout.setVisibility(View.GONE);
                    content_layout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv1:
                tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.orage2));
                tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                type = "synthesize";
                initListener();
                initRecycle();
                break;
            case R.id.tv2:
                tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.orage2));
                tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                type = "bargain";
                initListener();
                initRecycle();
                break;

            case R.id.applay_company:
                Intent intent3 = new Intent(getActivity(), CompanyActivity.class);
                startActivity(intent3);
                break;
            default:
                break;

        }
    }

    /**
     * Builds the main list: a fresh adapter inside an LRecyclerViewAdapter, a one-column layout,
     * an item click that opens the foreman detail, and refresh and load-more listeners. The
     * closing refresh() starts the loading chain through onRefresh.
     */
    private void initRecycle() {

        mDataAdapter1 = new DataAdapter1(getActivity());
        mLRecyclerViewAdapter1 = new LRecyclerViewAdapter(mDataAdapter1);
        mRecyclerView1.setAdapter(mLRecyclerViewAdapter1);

        // One span in vertical orientation lays the rows out as a single column.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item交换位置
        mRecyclerView1.setLayoutManager(layoutManager);


        mLRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(),ForemanDetailActivity.class);
                // Reads the tapped row from the adapter's own list, so the name and id sent match
                // the row shown.
                intent.putExtra("gzname",mDataAdapter1.getDataList().get(position).getForemanname());
                intent.putExtra("gzid",mDataAdapter1.getDataList().get(position).getId());
              startActivity(intent);
            }
        });

        mRecyclerView1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Counting restarts at 0 and the adapter is emptied before asking, so reloaded
                // rows do not append to old ones.
                mCurrentCounter1 = 0;
                mDataAdapter1.clear();
                requestData();
            }
        });

        mRecyclerView1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With TOTAL_COUNTER1 at 1, the first successful batch sets the counter to 1 and
                // each later load-more ends the list. After a failed batch the counter stays 0, so
                // scrolling down asks again: 0 < 1 calls requestData.
                if (mCurrentCounter1 < TOTAL_COUNTER1) {
                    requestData();
                } else {
                    mRecyclerView1.setNoMore(true);
                }
            }
        });
        // Starts the refresh handled by the listener above, which clears the adapter and requests
        // the first batch.
        mRecyclerView1.refresh();

    }


    /**
     * Builds the search list the way initRecycle builds the main one, but with DataAdapter2,
     * requestData1 and mCurrentCounter2; initData3 calls it after a successful search.
     */
    private void initRecycle1() {

        mDataAdapter2 = new DataAdapter2(getActivity());
        mLRecyclerViewAdapter2 = new LRecyclerViewAdapter(mDataAdapter2);
        mRecyclerView2.setAdapter(mLRecyclerViewAdapter2);

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);


        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item交换位置
        mRecyclerView2.setLayoutManager(layoutManager);


        mLRecyclerViewAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(),ForemanDetailActivity.class);
                // Reads from datas11, the batch last stored by initData4; since a refresh adds a
                // single batch, it holds the same rows in the same order as the adapter.
                intent.putExtra("gzname",datas11.get(position).getForemanname());
                intent.putExtra("gzid",datas11.get(position).getId());
                startActivity(intent);
            }
        });

        mRecyclerView2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Same reset as the main list: count from 0 and empty the adapter before asking
                // again.
                mCurrentCounter2 = 0;
                mDataAdapter2.clear();
                requestData1();
            }
        });

        mRecyclerView2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same one-batch limit as the main list, shared through TOTAL_COUNTER1.
                if (mCurrentCounter2 < TOTAL_COUNTER1) {
                    requestData1();
                } else {
                    mRecyclerView2.setNoMore(true);
                }
            }
        });
        mRecyclerView2.refresh();

    }


    /**
     * Appends a batch to the main adapter and counts it; load-more and PreviewHandler1 compare
     * that count with TOTAL_COUNTER1.
     */
    private void addItems(List<ForemanModel.DataBean> list) {
        mDataAdapter1.addAll(list);
        mCurrentCounter1++;
    }

    /**
     * Search-list counterpart of addItems, counting into mCurrentCounter2.
     */
    private void addItems1(List<ForemanModel.DataBean> list) {
        mDataAdapter2.addAll(list);
        mCurrentCounter2++;
    }


    /**
     * Notifies the wrapper the recycler view holds, not the inner DataAdapter1.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter1.notifyDataSetChanged();
    }

    private void notifyDataSetChanged1() {
        mLRecyclerViewAdapter2.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    // -1: load next page, -3: network unavailable
    private void requestData() {
        // A new thread keeps the one-second wait and the network check off the calling thread; the
        // outcome returns as an empty message to mHandler1, -1 with network and -3 without.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // An interrupted wait prints the trace and still goes on to the network check.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (NetworkUtils.isNetAvailable(getActivity())) {
                    mHandler1.sendEmptyMessage(-1);
                } else {
                    mHandler1.sendEmptyMessage(-3);
                }

            }
        }.start();
    }


    /**
     * Same as requestData, but posts to mHandler2 for the search list.
     */
    private void requestData1() {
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
                    mHandler2.sendEmptyMessage(-1);
                } else {
                    mHandler2.sendEmptyMessage(-3);
                }

            }
        }.start();
    }

    /**
     * Slots for the latest callbacks: 5 is set by initData1 and initData3, 4 by initData2 and
     * initData4. Each subscriber receives the listener when built, so a later overwrite of the
     * field does not change a request already sent.
     */
    private SubscriberOnnextListener subscriberOnnextListener4;
    private SubscriberOnnextListener subscriberOnnextListener5;

    /**
     * Fetches a main-list batch and appends it on success; for either status the refresh is ended
     * with the page size of 10, so the list leaves its refreshing state.
     */
    private void initData2(int page1) {
        // Captures the adapter current at request time; a tab tap meanwhile replaces mDataAdapter1
        // through initRecycle.
        final DataAdapter1 requestAdapter = mDataAdapter1;
        subscriberOnnextListener4 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // An answer for a list that a tab has since replaced is dropped, and the new
                // list asks again, since its own refresh was skipped while this one ran.
                if (requestAdapter != mDataAdapter1) {
                    requestData();
                    return;
                }
                mitolistModel = (ForemanModel) o;
                dataBeen.clear();
                if (o.toString().length() != 0) {

                    if (mitolistModel.getStatus().equals("success")) {
                       dataBeen.clear();;
                            // dataBeen now refers to the response's list, and addItems appends it
                            // and raises the counter, e.g. from 0 to 1, which stops further
                            // load-more requests.
                            dataBeen = mitolistModel.getData();
                          addItems(dataBeen);
                        mRecyclerView1.refreshComplete(REQUEST_COUNT1);


                    } else {
                        // Nothing is added and the counter keeps its value, so a later load-more
                        // asks again.
                        mRecyclerView1.refreshComplete(REQUEST_COUNT1);
                    }

                }
            }
        };
        // Same request as initData1, with the current area, page text and type.
        HttpManager1.getInstance().getForemanMessage(new ProgressSubscriber(subscriberOnnextListener4, getActivity()), area, page1 + "",type);

    }

    /**
     * Starts a search whose answer only decides what to show. On "success" the no-result image is
     * hidden and initRecycle1 builds the list, whose refresh fetches the rows again through
     * initData4; otherwise the search layout is shown with the no-result image and the list
     * hidden.
     */
    private void initData3(int page1, String searchcontent) {
        subscriberOnnextListener5 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                mitolistModel1 = (ForemanModel) o;
                Log.i("TAG111", mitolistModel1.toString());
                if (mitolistModel1.getStatus().equals("success")) {

                    noties_nodata.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.VISIBLE);
                    initRecycle1();

                } else {
                    search_layout.setVisibility(View.VISIBLE);
                    content_layout.setVisibility(View.GONE);
                    noties_nodata.setVisibility(View.VISIBLE);
                    mRecyclerView2.setVisibility(View.GONE);
                }
            }
        };
        // Sends area, query and page text; the search request takes no sort type.
        HttpManager1.getInstance().getSearchForemanMessage(new ProgressSubscriber(subscriberOnnextListener5, getActivity()), area, searchcontent, page1 + "");
        Log.i("TAG", page1 + area + searchcontent);

    }


    /**
     * Fetches the search rows for a query; the parameter shadows the seachercontent field, and
     * PreviewHandler2 passes that field in.
     */
    private void initData4(int page1, String seachercontent) {
        subscriberOnnextListener4 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                mitolistModel1 = (ForemanModel) o;
                Log.i("TAG1111", mitolistModel1.toString());
                if (o.toString().length() != 0) {

                    if (mitolistModel1.getStatus().equals("success")) {
                        datas11.clear();
                        // As with dataBeen on the main list, datas11 now refers to the response's
                        // list, which the item click in initRecycle1 reads by position.
                        datas11 = mitolistModel1.getData();
                        addItems1(datas11);
                        mRecyclerView2.refreshComplete(REQUEST_COUNT1);
                    } else {
                        // This path hides the list, shows the no-result image and ends the
                        // refresh.
                        noties_nodata.setVisibility(View.VISIBLE);
                        mRecyclerView2.setVisibility(View.GONE);
                        mRecyclerView2.refreshComplete(REQUEST_COUNT1);
                    }
                }

            }
        };
        HttpManager1.getInstance().getSearchForemanMessage(new ProgressSubscriber(subscriberOnnextListener4, getActivity()), area, seachercontent, page1 + "");

    }


    /**
     * Turns the worker thread's messages into main-list work on the handler's looper: -1 requests
     * a batch, -2 rebinds the list, -3 handles a missing network.
     */
    private class PreviewHandler1 extends Handler {
        @Override
        public void handleMessage(Message msg) {

            // Messages arriving after the fragment has lost its activity, or while that activity
            // is finishing, are dropped without touching views or sending requests.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1:


                    int currentSize = mCurrentCounter1;


                    // No request once a batch is counted, e.g. a counter of 1 meets the limit of 1
                    // and nothing is fetched.
                    if (currentSize < TOTAL_COUNTER1) {
                        initData2(page);
                    }
                    break;

                case -2:

                    notifyDataSetChanged();
                    break;
                // Ends the refresh indicator and sets a reload that reruns the whole requestData
                // path, wait and network check included.
                case -3:
                    mRecyclerView1.refreshComplete(REQUEST_COUNT1);
                    notifyDataSetChanged();
                    mRecyclerView1.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });

                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Binds each ForemanModel.DataBean of the main list into foreman_list_item, setting texts, the
     * avatar and the rating bar.
     */
    private class DataAdapter1 extends ListBaseAdapter<ForemanModel.DataBean> {
        /**
         * Taken from the image loader singleton, which has to be initialised before the first row
         * is bound.
         */
        private ImageLoader loader = ImageLoader.getInstance();


        public DataAdapter1(Context context) {
            super(context);

        }

        @Override
        public int getLayoutId() {
            return R.layout.foreman_list_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            ForemanModel.DataBean banner = mDataList.get(position);
            CircleImageView iv = (CircleImageView) holder.getView(R.id.iv);
            LinearLayout view = (LinearLayout) holder.getView(R.id.line);
            RatingBar ratingbar = (RatingBar) holder.getView(R.id.ratingbar);
            TextView forman_item_name = (TextView) holder.getView(R.id.forman_item_name);
            TextView forman_item_isstar = (TextView) holder.getView(R.id.forman_item_isstar);
            TextView forman_item_isbest = (TextView) holder.getView(R.id.forman_item_isbest);
            TextView forman_item_long = (TextView) holder.getView(R.id.forman_item_long);
            TextView forman_item_opinoin = (TextView) holder.getView(R.id.forman_item_opinoin);
            TextView forman_item_starcount = (TextView) holder.getView(R.id.forman_item_starcount);
            TextView forman_item_isapply = (TextView) holder.getView(R.id.forman_item_isapply);
            TextView forman_item_isall = (TextView) holder.getView(R.id.forman_item_isall);
            TextView forman_item_person = (TextView) holder.getView(R.id.forman_item_person);
            TextView forman_item_many = (TextView) holder.getView(R.id.forman_item_many);
            TextView forman_item_older = (TextView) holder.getView(R.id.forman_item_older);
            ImageView view1= (ImageView) holder.getView(R.id.forman_item_add);
            TextView forman_item_houseman = (TextView) holder.getView(R.id.forman_item_houseman);
            TextView forman_item_content = (TextView) holder.getView(R.id.forman_item_content);
            TextView forman_item_today = (TextView) holder.getView(R.id.forman_item_today);


            forman_item_name.setText(mDataList.get(position).getForemanname());
            String url = mDataList.get(position).getImgurl();
            // The score text gets 分 appended, e.g. "4.5" shows as "4.5分"; the same text sets the
            // rating bar below.
            forman_item_starcount.setText(mDataList.get(position).getForemanscore() + "分");
            forman_item_isstar.setText(mDataList.get(position).getForemanlevels());

            forman_item_isbest.setText(mDataList.get(position).getForemanpraise());
            forman_item_long.setText(mDataList.get(position).getForemandistance());
            // The comment count gets 评价 appended, e.g. "12" shows as "12评价".
            forman_item_opinoin.setText(mDataList.get(position).getForemancomments()+"评价");

            forman_item_isapply.setText(mDataList.get(position).getWhether_authentication());
            forman_item_isall.setText(mDataList.get(position).getTerminal());
            forman_item_person.setText(mDataList.get(position).getAppointmentcount());
            forman_item_many.setText(mDataList.get(position).getSite());
            forman_item_older.setText(mDataList.get(position).getSeniority());
            forman_item_houseman.setText(mDataList.get(position).getRecommend());
            forman_item_content.setText(mDataList.get(position).getForemanremark());
            forman_item_today.setText(mDataList.get(position).getToday_appointmentcount());
            // The image path is relative and gets the base URL prepended, e.g. "a.png" becomes
            // getBaseUrl() + "a.png". An empty path clears the image.
            if (url.length() > 0) {
                url = new AppUrl().getBaseUrl() + url;
                loader.displayImage(url, iv);
            } else {
                loader.cancelDisplayTask(iv);
                iv.setImageDrawable(null);
            }
            // The score must parse as a float: "4.5" sets 4.5 stars, while text Float.valueOf
            // cannot read throws during binding.
            ratingbar.setStar(Float.valueOf(mDataList.get(position).getForemanscore()));
        }
    }

    /**
     * Search-list counterpart of PreviewHandler1, calling initData4 with the page and the query
     * last read in onClick.
     */
    private class PreviewHandler2 extends Handler {
        @Override
        public void handleMessage(Message msg) {

            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1:


                    int currentSize = mCurrentCounter2;


                    if (currentSize < TOTAL_COUNTER1) {
                        initData4(page, seachercontent);
                    }
                    break;

                case -2:

                    notifyDataSetChanged1();
                    break;
                // Ends the search list's refresh and sets a reload that retries through
                // requestData1.
                case -3:
                    mRecyclerView2.refreshComplete(REQUEST_COUNT1);
                    notifyDataSetChanged1();
                    mRecyclerView2.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData1();
                        }
                    });

                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Binds search result rows exactly as DataAdapter1 binds main-list rows, with the same row
     * layout.
     */
    private class DataAdapter2 extends ListBaseAdapter<ForemanModel.DataBean> {
        private ImageLoader loader = ImageLoader.getInstance();


        public DataAdapter2(Context context) {
            super(context);

        }

        @Override
        public int getLayoutId() {
            return R.layout.foreman_list_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            ForemanModel.DataBean banner = mDataList.get(position);
            CircleImageView iv = (CircleImageView) holder.getView(R.id.iv);
            LinearLayout view = (LinearLayout) holder.getView(R.id.line);
            RatingBar ratingbar = (RatingBar) holder.getView(R.id.ratingbar);
            TextView forman_item_name = (TextView) holder.getView(R.id.forman_item_name);
            TextView forman_item_isstar = (TextView) holder.getView(R.id.forman_item_isstar);
            TextView forman_item_isbest = (TextView) holder.getView(R.id.forman_item_isbest);
            TextView forman_item_long = (TextView) holder.getView(R.id.forman_item_long);
            TextView forman_item_opinoin = (TextView) holder.getView(R.id.forman_item_opinoin);
            TextView forman_item_starcount = (TextView) holder.getView(R.id.forman_item_starcount);
            TextView forman_item_isapply = (TextView) holder.getView(R.id.forman_item_isapply);
            TextView forman_item_isall = (TextView) holder.getView(R.id.forman_item_isall);
            TextView forman_item_person = (TextView) holder.getView(R.id.forman_item_person);
            TextView forman_item_many = (TextView) holder.getView(R.id.forman_item_many);
            TextView forman_item_older = (TextView) holder.getView(R.id.forman_item_older);
            ImageView view1= (ImageView) holder.getView(R.id.forman_item_add);
            TextView forman_item_houseman = (TextView) holder.getView(R.id.forman_item_houseman);
            TextView forman_item_content = (TextView) holder.getView(R.id.forman_item_content);
            TextView forman_item_today = (TextView) holder.getView(R.id.forman_item_today);
            forman_item_name.setText(mDataList.get(position).getForemanname());
            String url = mDataList.get(position).getImgurl();
            forman_item_starcount.setText(mDataList.get(position).getForemanscore() + "分");
            forman_item_isstar.setText(mDataList.get(position).getForemanlevels());
            forman_item_isbest.setText(mDataList.get(position).getForemanpraise());
            forman_item_long.setText(mDataList.get(position).getForemandistance());
            forman_item_opinoin.setText(mDataList.get(position).getForemancomments()+"评价");

            forman_item_isapply.setText(mDataList.get(position).getWhether_authentication());
            forman_item_isall.setText(mDataList.get(position).getTerminal());
            forman_item_person.setText(mDataList.get(position).getAppointmentcount());
            forman_item_many.setText(mDataList.get(position).getSite());
            forman_item_older.setText(mDataList.get(position).getSeniority());
            forman_item_houseman.setText(mDataList.get(position).getRecommend());
            forman_item_content.setText(mDataList.get(position).getForemanremark());
            forman_item_today.setText(mDataList.get(position).getToday_appointmentcount());
            // A non-empty relative path gets the base URL in front; an empty one cancels any
            // pending load for this reused view and clears its image.
            if (url.length() > 0) {
                url = new AppUrl().getBaseUrl() + url;
                loader.displayImage(url, iv);
            } else {
                loader.cancelDisplayTask(iv);
                iv.setImageDrawable(null);
            }
            ratingbar.setStar(Float.valueOf(mDataList.get(position).getForemanscore()));
        }
    }



    /**
     * Keeps the two layouts in step with the search box: typing shows the search layout and
     * clearing the box shows the content again; only afterTextChanged acts.
     */
    private TextWatcher watcher = new TextWatcher() {


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length counts spaces, so text of only spaces still shows the search layout,
            // though the search button trims it to empty.
            if (s.length() > 0) {

                search_layout.setVisibility(View.VISIBLE);
                content_layout.setVisibility(View.GONE);

            } else {
                search_layout.setVisibility(View.GONE);
                content_layout.setVisibility(View.VISIBLE);
            }

        }
    };


}
