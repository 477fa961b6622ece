/*
 * Builds the owner-circle screen: a banner carousel, a hot-topic list, a featured-diary list, a
 * pull-to-refresh topic feed, and three tiles that open the topic, guide and diary screens.
 * onCreateView reads the saved city name and wires the views. It then fires three requests through
 * HttpManager1, and their callbacks fill the banner and the two ListViews. The feed runs its own
 * loop: refresh or load-more calls requestData, a worker thread waits a second and posts a message
 * to PreviewHandler, and the handler fetches topics into DataAdapter. The static counters
 * mCurrentCounter and TOTAL_COUNTER decide whether that fetch happens, so with TOTAL_COUNTER at 1
 * each refresh loads one page.
 */
package controller.fragment;

import android.app.Activity;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.GlideImageLoader;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import controller.activity.CommentActivity;
import controller.activity.DiaryActivity;
import controller.activity.DiaryDetailActivity;
import controller.activity.DiscussActivity;
import controller.activity.RaidersActivity;
import controller.activity.RaidersDetailActivity;
import controller.adapter.ListBaseAdapter;
import controller.adapter.OwnerDairyAdapter;
import controller.adapter.OwnerHotAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.OwerCircleModel;
import controller.newmodel.GoodDiaryListModel;
import controller.newmodel.ScrollImgModel;
import controller.newmodel.TopTalkListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面：业主圈
 */
public class OwnerFragment extends Fragment implements View.OnClickListener {
    private View view;
    private LinearLayout back_bt;
    private TextView title;
    /**
     * Replaced by the list from each banner response.
     */
    private List<ScrollImgModel.ScrollImgListBean> scrollImgListBeen = new ArrayList<>();
    /**
     * Banner URLs, rebuilt on each banner response; only entries whose converted URL is non-empty
     * are kept.
     */
    private List<String> images;
    private Banner banner;
    private ListView owner_dairylist;
    private RelativeLayout owner_talk, owner_gonglue, owner_dairy;
    private ListView owner_hotlist;
    private List<TopTalkListModel.ShowtalkListBean> showtalkListBeen;
    private List<GoodDiaryListModel.GoodDiaryListBean> goodDiaryListBeen;

    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    int page = 0;//最新事件的起始页
    /**
     * Created during field initialisation with the no-argument constructor, so it is bound to the
     * Looper of the thread that constructs the fragment; requestData's worker thread posts its
     * messages here.
     */
    private PreviewHandler mHandler = new PreviewHandler();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Passed to refreshComplete after every fetch or network error.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Static, so it is shared by every instance of this fragment. It counts pages loaded since the
     * last refresh: a refresh sets it to 0 and addItems adds 1.
     */
    private static int mCurrentCounter = 1;
    /**
     * Page limit checked against mCurrentCounter. At 1, a refresh sets the counter to 0, the fetch
     * raises it to 1, and the next load-more sees 1 < 1 as false and shows no more.
     */
    private static int TOTAL_COUNTER = 1;
    private boolean isRefresh = false;//刷新页面
    /**
     * Assigned in onCreateView before initView runs, because initView attaches a touch listener to
     * it.
     */
    private ScrollView scroll;
    //第一个接口返回对象的接口
    private SubscriberOnnextListener subscriberOnnextListener;
    //第二个接口返回对象的接口
    private SubscriberOnnextListener subscriberOnnextListener1;
    OwnerDairyAdapter adapter;
    OwnerHotAdapter adapter1;
    //业主圈大图片轮播返回对象
    private OwerCircleModel.DataBean.RecommendBean recommendBean;
    GoodDiaryListModel goodDiaryListModel;
    TopTalkListModel topTalkListModel;
    /**
     * onCreateView overwrites this literal with the city stored under "cityname", so the stored
     * value is what the list requests send.
     */
    String area = "太原市";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_owner, container, false);
        scroll = (ScrollView) view.findViewById(R.id.scroll);
        scroll.smoothScrollTo(0, 0);
        goodDiaryListBeen = new ArrayList<>();
        showtalkListBeen = new ArrayList<>();
        // The stored city is read before any request goes out, since the hot-topic, diary and feed
        // requests all pass area.
        SharedPreferences share = getActivity().getSharedPreferences("city", Activity.MODE_PRIVATE);
        area = share.getString("cityname", "");
        // Order matters here: initView needs scroll, initRecycle needs the mRecyclerView found by
        // initView, and initRecycle's refresh starts the feed's first load.
        initView(view);
        initOnClick();
        initRecycle();
        // These three requests are independent; each callback fills its own view whenever its
        // response arrives.
        GetShowTalkList();
        GetScrollImgListMessage();
        GetGoodDiaryList();
        return view;
    }

    /*业主圈大图片轮播*/
    private void GetScrollImgListMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A response whose toString is empty is ignored and the banner keeps its previous
                // state.
                if (o.toString().length() != 0) {
                    ScrollImgModel scrollImgModel = (ScrollImgModel) o;
                    scrollImgListBeen = scrollImgModel.getScrollImg_list();
                    images = new ArrayList<String>();
                    for (int i = 0; i < scrollImgListBeen.size(); i++) {
                        ChangeString changeString = new ChangeString();
                        // changedata serves only as a test here; the raw getScoll_img value is
                        // what gets added. For example, three entries where the second converts to
                        // an empty string give a two-image banner.
                        String imgurl = changeString.changedata(scrollImgListBeen.get(i).getScoll_img());
                        if (imgurl.length() > 0) {
                            String url = scrollImgListBeen.get(i).getScoll_img();
                            images.add(url);
                        }
                    }
                    setPicInBanner();
                }
            }
        };
        HttpManager1.getInstance().GetScrollImgListMessage(new ProgressSubscriber(subscriberOnnextListener, getActivity()), "1");

    }

    /*控件初始化*/
    private void initView(View v) {
        title = (TextView) v.findViewById(R.id.title);
        title.setText("业主圈");
        back_bt = (LinearLayout) v.findViewById(R.id.back_bt);
        // INVISIBLE hides the back button but keeps its space in the title bar.
        back_bt.setVisibility(View.INVISIBLE);
        banner = (Banner) view.findViewById(R.id.banner);
        owner_dairylist = (ListView) view.findViewById(R.id.owner_dairylist);
        owner_talk = (RelativeLayout) view.findViewById(R.id.owner_talk);
        owner_gonglue = (RelativeLayout) view.findViewById(R.id.owner_gonglue);
        owner_dairy = (RelativeLayout) view.findViewById(R.id.owner_dairy);
        owner_hotlist = (ListView) view.findViewById(R.id.owner_hotlist);
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);
        // Returning false leaves touch events unconsumed, so the ScrollView scrolls normally.
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    /*点击事件初始化*/
    private void initOnClick() {
        owner_talk.setOnClickListener(this);
        owner_gonglue.setOnClickListener(this);
        owner_dairy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.owner_talk://话题
                Intent intent = new Intent(getActivity(), DiscussActivity.class);
                startActivity(intent);
                break;
            case R.id.owner_gonglue://攻略
                Intent intent1 = new Intent(getActivity(), RaidersActivity.class);
                // The guide screen is opened with flag "1".
                intent1.putExtra("flag", "1");
                startActivity(intent1);
                break;
            case R.id.owner_dairy://日记
                Intent intent2 = new Intent(getActivity(), DiaryActivity.class);
                startActivity(intent2);
                break;
        }
    }

    //Banner初始化
    private void setPicInBanner() {
        //Banner轮播
        banner.setImageLoader(new GlideImageLoader());
        //设置Banner模式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置Banner图片
        banner.setImages(images);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (position) {
                    case 1:
                        break;
                    case 2:
                        break;
                }
            }
        });
        //开始轮播
        banner.start();
    }

    /**
     * Sets up the feed: DataAdapter holds the rows, and LRecyclerViewAdapter wraps it to deliver
     * item clicks.
     */
    private void initRecycle() {
        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A one-span vertical staggered layout, which places rows like a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // 1 is StaggeredGridLayoutManager.VERTICAL, the same orientation already given to the
        // constructor.
        layoutManager.setOrientation(1);
        layoutManager.setGapStrategy(0);//由于grid中间有间隔，在item移动时会移动到其他列，用此设置可以解决这个问题
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset the page count to 0 and empty the rows before fetching. This lets the
                // handler's counter check pass, and the refreshed page replaces the old rows
                // instead of being appended.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // With TOTAL_COUNTER at 1, a load-more after the first page goes straight to
                // setNoMore.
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
                Intent intent = new Intent(getActivity(), RaidersDetailActivity.class);
                intent.putExtra("type", "1");
                ChangeString changeString = new ChangeString();
                // position indexes DataAdapter's own data list; the id and title pass through
                // changedata before being added as extras.
                String id = changeString.changedata(mDataAdapter.getDataList().get(position).getId());
                intent.putExtra("raidersDetailId", id);
                ChangeString changeString1 = new ChangeString();
                String title = changeString1.changedata(mDataAdapter.getDataList().get(position).getTalk_title());
                intent.putExtra("raidersDetailtitle", title);
                getActivity().startActivity(intent);
            }
        });
        // Starts a refresh as soon as the feed is wired, and that refresh brings in its first
        // page.
        mRecyclerView.refresh();
    }


    private void addItems(List<TopTalkListModel.ShowtalkListBean> list) {
        mDataAdapter.addAll(list);
        // Each page added raises the counter by one, which is what later gates load-more.
        mCurrentCounter += 1;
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

    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {

                    // Waits one second before checking the network; an interruption is only logged
                    // and the check still runs.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Runs on the worker thread. The result reaches the UI only as message -1 (online)
                // or -3 (offline) to mHandler.
                if (NetworkUtils.isNetAvailable(getActivity())) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);

                }

            }
        }.start();
    }

    /**
     * Row adapter for the feed. It binds entries of the inherited mDataList into hottopic_layout
     * rows.
     */
    private class DataAdapter extends ListBaseAdapter<TopTalkListModel.ShowtalkListBean> {

        private ImageLoader loader = ImageLoader.getInstance();

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.hottopic_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            TopTalkListModel.ShowtalkListBean beans = mDataList.get(position);
            ImageView hottopic_pic = holder.getView(R.id.hottopic_pic);
            TextView hottopic_content = holder.getView(R.id.hottopic_content);
            TextView hottopic_love = holder.getView(R.id.hottopic_love);
            TextView hottopic_opinoin = holder.getView(R.id.hottopic_opinoin);
            ImageView hottopic_head = holder.getView(R.id.hottopic_head);
            TextView hottopic_phone = holder.getView(R.id.hottopic_phone);
            LinearLayout hottopic_opinoin_layout = holder.getView(R.id.hottopic_opinoin_layout);

            // Every field goes through changedata before display: total_number fills the like
            // count and comment_number the comment count.
            ChangeString changeString1 = new ChangeString();
            String s1 = changeString1.changedata(mDataList.get(position).getTalk_title());
            hottopic_content.setText(s1);
            ChangeString changeString2 = new ChangeString();
            String s2 = changeString2.changedata(mDataList.get(position).getTotal_number());
            hottopic_love.setText(s2);
            ChangeString changeString3 = new ChangeString();
            String url = changeString3.changedata(mDataList.get(position).getCover_img());
            ChangeString changeString4 = new ChangeString();
            String s4 = changeString4.changedata(mDataList.get(position).getLogin_phone());
            hottopic_phone.setText(s4);
            ChangeString changeString5 = new ChangeString();
            String s5 = changeString5.changedata(mDataList.get(position).getComment_number());
            hottopic_opinoin.setText(s5);
            // An empty cover URL clears the image for this row.
            if (url.length() > 0) {
                loader.displayImage(url, hottopic_pic);
            } else {
                // Cancelling first means an image load started for a row this recycled view showed
                // earlier cannot finish later and overwrite the cleared image.
                loader.cancelDisplayTask(hottopic_pic);
                hottopic_pic.setImageDrawable(null);
            }
            ChangeString changeString6 = new ChangeString();
            String headurl = changeString6.changedata(mDataList.get(position).getUser_img());
            // The avatar gets the same treatment: load it when a URL is present, otherwise cancel
            // any pending load and clear the view.
            if (headurl.length() > 0) {
                loader.displayImage(headurl, hottopic_head);
            } else {
                loader.cancelDisplayTask(hottopic_head);
                hottopic_head.setImageDrawable(null);
            }
            // position is captured at bind time. The listener opens CommentActivity with type "2"
            // and that row's converted id.
            hottopic_opinoin_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("type", "2");
                    ChangeString changeString = new ChangeString();
                    String id = changeString.changedata(mDataList.get(position).getId());
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 页面进来后热点话题列表数据加载
     */
    private void GetShowTalkList() {
        // GetGoodDiaryList, which runs right after, reuses this field and overwrites it; each
        // request still keeps the listener it was handed through its ProgressSubscriber.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                topTalkListModel = (TopTalkListModel) o;
                if (o.toString().length() != 0) {
                    if (topTalkListModel.getCode() == 0) {
                        // clear() empties the previous list object, and then the field is pointed
                        // at the new response list. The click handler below reads the field, so it
                        // indexes the list this adapter was built from.
                        showtalkListBeen.clear();
                        showtalkListBeen = topTalkListModel.getShowtalk_list();
                        adapter1 = new OwnerHotAdapter(getActivity(), showtalkListBeen);
                        owner_hotlist.setAdapter(adapter1);
                        // Called only after the adapter is attached to owner_hotlist.
                        Util.setListViewHeightBasedOnChildren(owner_hotlist);
                        owner_hotlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                Intent intent = new Intent(getActivity(), RaidersDetailActivity.class);
                                intent.putExtra("type", "1");
                                ChangeString changeString = new ChangeString();
                                String id1 = changeString.changedata(showtalkListBeen.get(position).getId());
                                intent.putExtra("raidersDetailId", id1);
                                ChangeString changeString1 = new ChangeString();
                                String title = changeString1.changedata(showtalkListBeen.get(position).getTalk_title());
                                intent.putExtra("raidersDetailtitle", title);
                                getActivity().startActivity(intent);
                            }
                        });
                    }

                }
            }
        };
        // Asks for the hot topics with "0", "10" and the saved city.
        HttpManager1.getInstance().GetShowTalkList(new ProgressSubscriber(subscriberOnnextListener1, getActivity()), "0", "10", area);
    }

    /**
     * 获取精选日记列表
     */
    private void GetGoodDiaryList() {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                goodDiaryListModel = (GoodDiaryListModel) o;
                if (o.toString().length() != 0) {
                    if (goodDiaryListModel.getCode() == 0) {
                        goodDiaryListBeen.clear();
                        goodDiaryListBeen = goodDiaryListModel.getGoodDiary_list();
                        adapter = new OwnerDairyAdapter(getActivity(), goodDiaryListBeen);
                        owner_dairylist.setAdapter(adapter);
                        Util.setListViewHeightBasedOnChildren(owner_dairylist);
                        owner_dairylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getActivity(), DiaryDetailActivity.class);
                                // The id is passed as "diaryid" without going through changedata,
                                // unlike the ids in the topic lists.
                                intent.putExtra("diaryid", goodDiaryListBeen.get(position).getId());
                                startActivity(intent);
                            }
                        });
                    }

                }
            }
        };
        // Same paging arguments and city as the hot-topic request.
        HttpManager1.getInstance().GetGoodDiaryList(new ProgressSubscriber(subscriberOnnextListener1, getActivity()), "0", "10", area);
    }

    /**
     * Receives requestData's messages and performs the feed's network call and adapter updates on
     * the handler's own thread.
     */
    private class PreviewHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages arrive about a second after requestData starts. They are dropped when the
            // fragment has no activity or it is finishing, because everything below uses
            // getActivity().
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1:
                    // A fetch happens only while fewer than TOTAL_COUNTER pages are loaded. After
                    // a refresh the counter is 0, so 0 < 1 and the fetch goes ahead.
                    int currentSize = mCurrentCounter;

                    if (currentSize < TOTAL_COUNTER) {
                        //请求网络，分页更新数据
                        HttpManager1.getInstance().GetShowTalkList(new ProgressSubscriber(new SubscriberOnnextListener() {
                            @Override
                            public void onNext(Object o) {
                                TopTalkListModel model = (TopTalkListModel) o;
                                // Rows are added only for a non-empty response with code 0.
                                // refreshComplete and the redraw run after every response, so the
                                // refresh or load-more state ends even when nothing was added.
                                if (o.toString().length() != 0 && model.getCode() == 0) {
                                    addItems(model.getShowtalk_list());
                                }
                                mRecyclerView.refreshComplete(REQUEST_COUNT);
                                notifyDataSetChanged();
                            }
                        }, getActivity()), "0", "10", area);
                    }

                    break;

                case -2:
                    // Only redraws the feed.
                    notifyDataSetChanged();
                    break;
                case -3:
                    // Offline: end the refresh state, redraw, and register a reload that restarts
                    // the requestData loop when the user retries.
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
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
}
