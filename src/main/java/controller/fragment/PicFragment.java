/*
 * Shows a paged list of decoration pictures, with four category tabs and two drop-down filters
 * built from server data. onCreateView reads the user id and city from shared preferences, then
 * requests page 0 of category "1" and, separately, the type and style lists that fill the two
 * popups. Each list response for page 0 rebuilds the recycler adapter through initRecycle, and
 * addItems appends the items and counts the batch in mCurrentCounter. Pull-to-refresh and
 * load-more go through requestData, which waits on a worker thread and posts a message to
 * PreviewHandler; the handler asks for page mCurrentCounter while it is below TOTAL_COUNTER.
 */
package controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import controller.activity.BeautifulPictureActivity;
import controller.adapter.ListBaseAdapter;
import controller.adapter.PicAdapter;
import controller.adapter.SuperViewHolder;
import controller.http.HttpManager1;
import controller.model.PicModel;
import controller.newmodel.BeautitufullPictureModel;
import controller.newmodel.TypeModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.NetworkUtils;
import controller.view.ChooseHouseTypePopWindow;
import controller.view.HouseStylePopWindow;

import java.util.ArrayList;
import java.util.List;

public class PicFragment extends Fragment implements View.OnClickListener {
    private LinearLayout pic_style_layout, pic_room_layout, pic_part_layout, pic_house_style_layout,back_bt;
    private TextView pic_style, pic_room, pic_part, pic_house_style,title;
    private ImageView pic_style_dowm, pic_room_down, pic_part_down, pic_house_style_down,nodata;
    List<PicModel> picModels=new ArrayList<>();
    PicAdapter picAdapter;
    String[] houserstyle;
    String[] housetyle;
    private View view;
    private TextView pic_type1,pic_stype1;
    /**
     * Page index for the first request of a query; every tab and popup choice sets it to 0, and
     * later pages take their index from mCurrentCounter instead.
     */
    int page=0;
    /**
     * Query value sent with every list request: "1" to "4" from the four tabs, or a type or style
     * name picked in a popup; PreviewHandler reuses it when it fetches later pages.
     */
    private String type="1";
    /**
     * Reassigned by both request methods; each ProgressSubscriber gets the object the field holds
     * at the moment it is built, so later reassignment cannot change a request already sent.
     */
    private  SubscriberOnnextListener subscriberOnnextListener1;
    private ChooseHouseTypePopWindow<TypeModel.TypeListBean> typePopWindow;
    private HouseStylePopWindow<TypeModel.StyleListBean> stylePopWindow;
    /**
     * Both lists start empty and are replaced by the server lists in GethouseTypeListMessage;
     * onClick only opens a popup once its list is non-empty.
     */
    private List<TypeModel.TypeListBean> typeListBeen;
    private List<TypeModel.StyleListBean> styleListBeen;
    private BeautitufullPictureModel beautitufullPictureModel;
    private List<BeautitufullPictureModel.BeautyImgListBean> beautyImgListBeen;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Created with the no-argument Handler constructor during field initialization, so it binds to
     * the looper of the thread that constructs the fragment, and the worker thread in requestData
     * hands its results back to that thread.
     */
    private PreviewHandler mHandler = new PreviewHandler();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Static, so shared by every instance of this fragment; set from pageCount on each list
     * response and compared with mCurrentCounter to decide whether another page exists.
     */
    private static int TOTAL_COUNTER = 1;
    private static final int REQUEST_COUNT = 10;
    /**
     * Number of batches added to the current adapter; because pages start at 0 it is also the
     * index of the next page to request.
     */
    private static int mCurrentCounter = 1;
    private boolean isRefresh = false;
    private LinearLayout layout;
    private String userid="";
    TypeModel typeModel;
    /**
     * Overwritten in onCreateView by the stored city name, so this initial value is replaced on
     * every view creation, by "" when no city is stored.
     */
    String area="太原市";
    MyApplication application;
    SharedPreferences sharedPreferences;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pic, container, false);
        application=new MyApplication();
        sharedPreferences=application.getMotherSharedPreferences(getActivity());
        userid=sharedPreferences.getString("userid","");
        // Read from the "city" preferences file and sent as the area parameter of every list
        // request.
        area =getActivity().getSharedPreferences("city",0).getString("cityname","");
        beautyImgListBeen=new ArrayList<>();
        typeListBeen=new ArrayList<>();
        styleListBeen=new ArrayList<>();
        // Views must be bound before the requests start, since both response handlers touch
        // nodata, mRecyclerView and the popups' anchors.
        initview(view);
        GetBeautifulImgListMessage(page, type);
        GethouseTypeListMessage();
        return view;
    }

    public void initview(View view) {
        pic_style_layout = (LinearLayout) view.findViewById(R.id.pic_style_layout);
        pic_style = (TextView) view.findViewById(R.id.pic_style);
        pic_style_dowm = (ImageView) view.findViewById(R.id.pic_style_dowm);
        pic_room_layout = (LinearLayout) view.findViewById(R.id.pic_room_layout);
        pic_room = (TextView) view.findViewById(R.id.pic_room);
        nodata = (ImageView) view.findViewById(R.id.nodata);
        pic_room_down = (ImageView) view.findViewById(R.id.pic_room_down);
        pic_part_layout = (LinearLayout) view.findViewById(R.id.pic_part_layout);
        pic_part = (TextView) view.findViewById(R.id.pic_part);
        pic_part_down = (ImageView) view.findViewById(R.id.pic_part_down);
        pic_house_style_layout = (LinearLayout) view.findViewById(R.id.pic_house_style_layout);
        pic_house_style = (TextView) view.findViewById(R.id.pic_house_style);
        pic_house_style_down = (ImageView) view.findViewById(R.id.pic_house_style_down);
        pic_stype1=(TextView)view.findViewById(R.id.pic_stype1);
        pic_type1=(TextView)view.findViewById(R.id.pic_type1);
        title=(TextView)view.findViewById(R.id.title);
        layout=(LinearLayout)view.findViewById(R.id.layout);
        mRecyclerView=(LRecyclerView)view.findViewById(R.id.list);
        title.setText("装修美图");
        back_bt=(LinearLayout)view.findViewById(R.id.back_bt);
        // INVISIBLE rather than GONE keeps the back button's space in the title bar.
        back_bt.setVisibility(View.INVISIBLE);
        // All six click listeners route to onClick below, which switches on the view id.
        pic_style_layout.setOnClickListener(this);
        pic_room_layout.setOnClickListener(this);
        pic_part_layout.setOnClickListener(this);
        pic_house_style_layout.setOnClickListener(this);
        pic_stype1.setOnClickListener(this);
        pic_type1.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pic_stype1:
                // The popup is only created when the type-list response arrives, and the list is
                // only non-empty after that, so this guard keeps the call off a popup that does
                // not exist yet.
                if(typeListBeen.size()>0){
                typePopWindow.setWidth(pic_stype1.getWidth());
                typePopWindow.showAsDropDown(pic_stype1);
                setTextImage(R.mipmap.down2,pic_stype1);}
                break;
            case R.id.pic_style_layout:
                pic_style.setTextColor(ContextCompat.getColor(getActivity(), R.color.orage2));
                pic_room.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_part.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_house_style.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_style_dowm.setImageResource(R.mipmap.color_up);
                pic_room_down.setImageResource(R.mipmap.down2);
                pic_part_down.setImageResource(R.mipmap.down2);
                pic_house_style_down.setImageResource(R.mipmap.down2);
                type="1";
                page=0;
                // The request goes out first and initRecycle runs right away, so the old pictures
                // vanish at once; when the page-0 response arrives it builds another fresh adapter
                // before adding the items.
                GetBeautifulImgListMessage(page, type);
                initRecycle();
                beautyImgListBeen.clear();
                break;
            case R.id.pic_room_layout:
                pic_style.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_room.setTextColor(ContextCompat.getColor(getActivity(), R.color.orage2));
                pic_part.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_house_style.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_style_dowm.setImageResource(R.mipmap.down2);
                pic_room_down.setImageResource(R.mipmap.color_up);
                pic_part_down.setImageResource(R.mipmap.down2);
                pic_house_style_down.setImageResource(R.mipmap.down2);
                type="2";
                page=0;
                GetBeautifulImgListMessage(page, type);
                initRecycle();
                beautyImgListBeen.clear();
                break;
            case R.id.pic_part_layout:
                pic_part.setTextColor(ContextCompat.getColor(getActivity(), R.color.orage2));
                pic_room.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_style.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_house_style.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_style_dowm.setImageResource(R.mipmap.down2);
                pic_room_down.setImageResource(R.mipmap.down2);
                pic_part_down.setImageResource(R.mipmap.color_up);
                pic_house_style_down.setImageResource(R.mipmap.down2);
                type="3";
                page=0;
                GetBeautifulImgListMessage(page,type);
                initRecycle();
                beautyImgListBeen.clear();
                break;
            case R.id.pic_type1:
                if(styleListBeen.size()>0){
                stylePopWindow.setWidth(pic_type1.getWidth());
                stylePopWindow.showAsDropDown(pic_type1);
                setTextImage(R.mipmap.down2, pic_type1);}
                break;
            case R.id.pic_house_style_layout:
                pic_house_style.setTextColor(ContextCompat.getColor(getActivity(), R.color.orage2));
                pic_room.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_part.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_style.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray1));
                pic_style_dowm.setImageResource(R.mipmap.down2);
                pic_room_down.setImageResource(R.mipmap.down2);
                pic_part_down.setImageResource(R.mipmap.down2);
                pic_house_style_down.setImageResource(R.mipmap.color_up);
                type="4";
                page=0;
                GetBeautifulImgListMessage(page,type);
                initRecycle();
                beautyImgListBeen.clear();
                break;
        }
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
     * the drawable's minimum size before it is placed on the right side of the given TextView.
     */
    private void setTextImage(int id,TextView _textview) {
        Drawable nav_up = getResources().getDrawable(id);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        _textview.setCompoundDrawables(null, null, nav_up, null);
}
    /**
     * Same as setTextImage, but always targets pic_stype1; setTextImage2 below does the same for
     * pic_type1.
     */
    private void setTextImage1(int id) {
        Drawable nav_up = getResources().getDrawable(id);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        pic_stype1.setCompoundDrawables(null, null, nav_up, null);
    }
    private void setTextImage2(int id){
        Drawable nav_up = getResources().getDrawable(id);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        pic_type1.setCompoundDrawables(null, null, nav_up, null);
    }
    /**
     * Fetches the room-type and style lists once, from onCreateView, and builds both popups from
     * them when the response code is 0; on any other code the lists stay empty and the popups are
     * never shown.
     */
    private void GethouseTypeListMessage(){
        subscriberOnnextListener1=new SubscriberOnnextListener<TypeModel>(){
            @Override
            public void onNext(TypeModel o) {
                if(o.toString().length()!=0){
                    typeModel=o;
                    if(typeModel.getCode()==0){
                        styleListBeen.clear();
                        // The list object is replaced, not refilled; the clear just before only
                        // empties the old list.
                        styleListBeen=typeModel.getStyle_list();
                        // itemClickListener1 and dismissListener are field initializers, so they
                        // already exist when passed here.
                        stylePopWindow=new HouseStylePopWindow<>(getActivity(),styleListBeen,itemClickListener1);
                        stylePopWindow.setOnDismissListener(dismissListener);
                        typeListBeen.clear();
                        typeListBeen=typeModel.getType_list();
                        typePopWindow = new ChooseHouseTypePopWindow<>(getActivity(),typeListBeen,itemClickListener2);
                        typePopWindow.setOnDismissListener(dismissListener2);
                    }
                }
            }
        };
        HttpManager1.getInstance().GethouseTypeListMessage(new ProgressSubscriber<>(subscriberOnnextListener1,getActivity()));
    }

    /**
     * Builds a new empty adapter and wraps it for LRecyclerView; a one-column vertical
     * StaggeredGridLayoutManager lays the pictures out as a single list.
     */
    private void initRecycle(){
        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts the query again: the counter goes to 0 so PreviewHandler requests
                // page 0, whose response calls initRecycle again.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with TOTAL_COUNTER 3: page 0 leaves the counter at 1, two load-mores
                // fetch pages 1 and 2 and raise it to 3, and the next load-more finds 3 < 3 false
                // and shows the no-more footer.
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
                Intent intent=new Intent(getActivity(),BeautifulPictureActivity.class);
                // The position indexes the wrapped DataAdapter's list, and that item's id is
                // passed to the detail screen as "picid".
                intent.putExtra("picid",mDataAdapter.getDataList().get(position).getId());
                startActivity(intent);
            }
        });
        // This runs last, after both listeners are attached. The new adapter is empty, so the
        // batch count starts again from 0 and load-more is allowed again.
        mCurrentCounter = 0;
        mRecyclerView.setNoMore(false);
    }

    /**
     * Each call counts one batch whatever the list size, so mCurrentCounter tracks pages received,
     * not items.
     */
    private void addItems(List<BeautitufullPictureModel.BeautyImgListBean> datas) {
        mDataAdapter.addAll(datas);
        mCurrentCounter ++;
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
     * Runs on a new thread: it sleeps for one second, checks the network, and sends -1 when a
     * connection is available or -3 when it is not; any UI work happens later in PreviewHandler.
     */
    private void requestData() {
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

    /**
     * The page parameter, not the field of the same name, is what the response listener below
     * reads, so each response knows which page it answered.
     */
    private void GetBeautifulImgListMessage(int page,String type){
            subscriberOnnextListener1=new SubscriberOnnextListener<BeautitufullPictureModel>(){
                @Override
                public void onNext(BeautitufullPictureModel o) {
                    beautitufullPictureModel=o;
                    // TOTAL_COUNTER is updated before the code check, so an error response still
                    // changes the page count; a pageCount that is not a whole number makes
                    // Integer.valueOf throw NumberFormatException.
                    TOTAL_COUNTER=Integer.valueOf(o.getPageCount());
                    if(o.toString().length()!=0){
                        if(o.getCode()==0){
                            // A page-0 response starts a new empty adapter and resets
                            // mCurrentCounter to 0, so addItems brings it to 1; later pages append
                            // to the existing adapter.
                            if (page == 0) initRecycle();
                            nodata.setVisibility(View.GONE);
                            beautyImgListBeen.clear();
                            beautyImgListBeen=o.getBeautyImg_list();
                            addItems(beautyImgListBeen);
                            // REQUEST_COUNT is the same value as the "10" page size sent with the
                            // request.
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }else{
                            // On a non-zero code only the no-data image is shown; the list is left
                            // as it was.
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
        // Page and page size travel as strings; the area is the city read in onCreateView.
        HttpManager1.getInstance().GetBeautifulImgListMessage(new ProgressSubscriber<>(subscriberOnnextListener1,getActivity()),page+"",type,"10",area);
    }

    /**
     * Set as the dismiss listener of stylePopWindow in GethouseTypeListMessage.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener()
    {
        @Override
        public void onDismiss()
        {
            setTextImage1(R.mipmap.down2);    //还会恢复成默认的图片
        }
    };

    // "风格"按钮单击时的事件
    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener()
    {
        @Override
            public void onItemClick(AdapterView<?> av, View view, int position, long id)
        {
            // The chosen style name replaces the tab code in type, and the query restarts from
            // page 0 with a fresh adapter, just as a tab click does.
            stylePopWindow.dismiss();
        type= styleListBeen.get(position).getName();
            page=0;
        GetBeautifulImgListMessage(page,type);
            initRecycle();
    }};

    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener()
    {
        @Override
            public void onItemClick(AdapterView<?> av, View view, int position, long id)

        {
                // Same flow as itemClickListener1, using the room-type list: the chosen name
                // becomes type and the list restarts from page 0.
                typePopWindow.dismiss();
        type= typeListBeen.get(position).getName();
        page=0;
            GetBeautifulImgListMessage(page,type);
            initRecycle();
    }};

    private PopupWindow.OnDismissListener dismissListener2 = new PopupWindow.OnDismissListener()
    {
        @Override
        public void onDismiss()
        {
            setTextImage1(R.mipmap.down2);    //还会恢复成默认的图片
        }
    };


    /**
     * Binds each picture row from beautifulpic_layout, using the shared ImageLoader instance for
     * cover images.
     */
    private class DataAdapter extends ListBaseAdapter<BeautitufullPictureModel.BeautyImgListBean>{
        private ImageLoader loader=ImageLoader.getInstance();
        public DataAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.beautifulpic_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            BeautitufullPictureModel.BeautyImgListBean info = mDataList.get(position);
            ImageView pic=holder.getView(R.id.pic);
            TextView title=holder.getView(R.id.title);
            TextView content=holder.getView(R.id.content);
            title.setText(mDataList.get(position).getMain_title());
            content.setText(mDataList.get(position).getSecond_title());
            String url=mDataList.get(position).getCover_img();
            // An empty cover URL skips the image load, so the row's ImageView is left untouched.
            if(url.length()>0)
            loader.displayImage(url,pic);
        }
    }
    /**
     * Runs on the handler's looper thread and turns the worker thread's messages into list
     * requests or error handling.
     */
    private class PreviewHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the fragment has left its activity; returning early keeps
            // the views and requests from being used then.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1:
                    // Asks for page mCurrentCounter only while pages remain; its response appends
                    // to the adapter and raises the counter by one.
                    int currentSize = mCurrentCounter;
                    if(currentSize < TOTAL_COUNTER) {
                        GetBeautifulImgListMessage(mCurrentCounter, type);
                    }
                    break;
                case -3:
                    // Without a network the loading indicator is closed and a reload action is set
                    // that runs requestData again, repeating the one-second wait and network
                    // check.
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
            }
        }
    }
}
