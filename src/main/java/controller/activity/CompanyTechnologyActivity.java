/*
 * Shows construction process stages in an expandable, sectioned RecyclerView that is built from
 * two kinds of request. initData1 fetches the stage list. For each stage, initSelectMainData then
 * sends a detail request through initData. Each successful detail answer adds one CountModel to
 * the shared countModels list, and the whole section view is rebuilt from that list each time. The
 * stage-list answer also fills a ListView adapter and a second RecyclerView adapter, and initView
 * hides both of those views with GONE. The lists used by the callbacks are created in onCreate
 * before initData1 runs.
 */
package controller.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.adapter.CompanyTechAdapter;
import controller.adapter1.ItemClickListener;
import controller.adapter1.Section;
import controller.adapter1.SectionedExpandableLayoutHelper;
import controller.http.HttpManager1;
import controller.model.CompanyItemModel;
import controller.model.CompanyTechDetailModel;
import controller.model.CompanyTechModel;
import controller.model.CountModel;
import controller.model.DataBean;
import controller.model.Item;
import controller.recyadapter.RecyclerAdapter;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyTechnologyActivity extends BaseActivity implements ItemClickListener
{
    private SubscriberOnnextListener subscriberOnnextListener;
    /**
     * This field is overwritten by each initData call, but each request keeps the listener
     * reference that was passed to its own ProgressSubscriber, so earlier callbacks still run.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    private LinearLayout second_back;
    private LinearLayout second_right1;
    private LinearLayout second_right2;
    private TextView second_title;
    CompanyTechModel companyTechModel;
    CompanyTechModel companyTechModel1;
    CompanyTechDetailModel companyTechDetailModel;
    private ListView  company_tech_list;
    CompanyTechAdapter companyTechAdapter;
    private List<CompanyTechModel.DataBean> dataBean;
    private List<CompanyTechModel.DataBean> dataBean2;
    private DataBean dataBean1;
    private List<Map<CompanyTechModel,CompanyTechDetailModel>> map;
    private List<CompanyTechDetailModel.DataBean> dataBeen1;
    private RecyclerView mRecyclerView1;
    private RecyclerAdapter mAdapter;
    private List<DataBean> dataBeanList;
    /**
     * Gains one entry per successful detail response, in the order the responses arrive, and is
     * never cleared in this class.
     */
    List<CountModel> countModels;
    /**
     * Rebuilt from countModels by initAllData; the local list in initSelectData shadows it and
     * leaves it unchanged.
     */
    List<CompanyItemModel> maps = new ArrayList<>();
    RecyclerView mRecyclerView;
    
    /**
     * Passed to CompanyTechAdapter and stays false throughout this class.
     */
    boolean flag = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Draw behind status bar
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_company_technology);
        dataBean2 = new ArrayList<>();
        map = new ArrayList<>();
        
        StatusBarCompat.setStatusBarColor (CompanyTechnologyActivity.this,0,true);
        dataBeen1 = new ArrayList<>();
        // Created before initData1 runs, because detail callbacks call countModels.add and would
        // otherwise fail on null.
        countModels = new ArrayList<>();
        initView();
        initData1();
    }
    
    public void initView(){
        second_right1 = (LinearLayout)findViewById(R.id.second_right1);
        second_right2 = (LinearLayout)findViewById(R.id.second_right2);
        second_title = (TextView)findViewById(R.id.second_title);
    
        mRecyclerView1 = (RecyclerView) findViewById(R.id.recycle_view);
        mRecyclerView1.setVisibility(View.GONE);
        second_back = (LinearLayout) findViewById(R.id.second_back);
        second_title.setText("施工工艺");
        second_right1.setVisibility(View.INVISIBLE);
        second_right2.setVisibility(View.INVISIBLE);
        company_tech_list = (ListView) findViewById(R.id.company_tech_list);
        company_tech_list.setVisibility(View.GONE);
        second_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /*工艺列表的接口*/
    private void initData1(){
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                companyTechModel = (CompanyTechModel) o;
                dataBean = companyTechModel.getData();
                // Sends one detail request per stage before the list adapter is built; the section
                // view is filled later from those responses, not from this answer.
                initSelectMainData(dataBean);
                companyTechAdapter = new CompanyTechAdapter(CompanyTechnologyActivity.this,dataBean,flag);
                company_tech_list.setAdapter(companyTechAdapter);
                Util.setListViewHeightBasedOnChildren(company_tech_list);
                dataBeanList = new ArrayList<>();
                // Builds one DataBean per stage for RecyclerAdapter, each with type 0, the stage
                // and craft count as parent text, three fixed column headings, and itself as its
                // child bean.
                for (int i=0;i<dataBean.size();i++){
                    dataBean1 = new DataBean();
                    dataBean1.setID(dataBean.get(i).getId());
                    dataBean1.setType(0);
                    dataBean1.setParentLeftTxt(dataBean.get(i).getStage());
                    dataBean1.setParentRightTxt(dataBean.get(i).getCraftcount());
                    dataBean1.setChildLeftTxt("项目名称");
                    dataBean1.setChildCenterTxt("工艺内容");
                    dataBean1.setChildRightTxt("工艺说明");
                    dataBean1.setChildBean(dataBean1);
                    dataBeanList.add(dataBean1);
                }
                setData();
                company_tech_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position is stored in the adapter, and
                        // notifyDataSetInvalidated then forces the ListView to redraw its rows
                        // with the new selection.
                        companyTechAdapter.setSelectItem(position);
                        companyTechAdapter.notifyDataSetInvalidated();
                    }
                });
            }
        };
        HttpManager1.getInstance().getCompanyTechnologyMessage(new ProgressSubscriber<Object>(subscriberOnnextListener, this));
    }
    
    /*工艺明细的接口*/
    public void initSelectMainData(List<CompanyTechModel.DataBean> dataBean2){
        // Only starts the requests; countModels is filled in the callbacks, so nothing is ready
        // when this loop returns.
        for (int i=0;i<dataBean2.size();i++){
            initData(dataBean2.get(i).getId(),dataBean2.get(i));
        }
    }
    /**
     * Replaces the maps field with one section per CountModel, then rebuilds the sectioned view from
     * that field.
     */
    public void initAllData(List<CountModel> countModels){
        // Clearing first matters because this runs after every response with the full countModels.
        // For example, with three stages, the second response rebuilds two sections instead of
        // appending two more to the earlier one.
        maps.clear();
        for (int i=0;i<countModels.size();i++){
            CompanyItemModel companyItemModel1 = new CompanyItemModel();
            companyItemModel1.setId(countModels.get(i).getId());
            companyItemModel1.setStage(countModels.get(i).getStage());
            companyItemModel1.setCraftcount(countModels.get(i).getCraftcount());
            ArrayList<Item> items1 = new ArrayList<>();
            // Each detail row becomes an Item made from its productname and id, and keeps the
            // detail list's order.
            for (int j =0;j<countModels.get(i).getCompanyTechDetailModels().size();j++){
                items1.add(new Item(countModels.get(i).getCompanyTechDetailModels().get(j).getProductname(),countModels.get(i).getCompanyTechDetailModels().get(j).getId()));
            }
            companyItemModel1.setData(items1);
            maps.add(companyItemModel1);
        }
        initView1(maps);
    }
    /**
     * Builds three hard-coded sections into a local list and hands them to initView1; no method in
     * this class calls it.
     */
    public void initSelectData(){
    
        List<CompanyItemModel> maps = new ArrayList<>();
    
        ArrayList<Item> items1 = new ArrayList<>();
        items1.add(new Item("iPhone", "0"));
        items1.add(new Item("iPad", "1"));
        items1.add(new Item("iPod", "2"));
        items1.add(new Item("iMac", "3"));
        CompanyItemModel companyItemModel = new CompanyItemModel();
        companyItemModel.setId("1");
        companyItemModel.setStage("Apple Products");
        companyItemModel.setCraftcount("10");
        companyItemModel.setData(items1);
        maps.add(companyItemModel);
    
        ArrayList<Item> items2 = new ArrayList<>();
        items2.add(new Item("LG", "0"));
        items2.add(new Item("Apple", "1"));
        items2.add(new Item("Samsung", "2"));
        items2.add(new Item("Motorola", "3"));
        items2.add(new Item("Sony", "4"));
        items2.add(new Item("Nokia", "5"));
        CompanyItemModel companyItemModel1 = new CompanyItemModel();
        companyItemModel1.setId("2");
        companyItemModel1.setStage("Apple Products");
        companyItemModel1.setCraftcount("2");
        companyItemModel1.setData(items2);
        maps.add(companyItemModel1);
    
        ArrayList<Item> items3 = new ArrayList<>();
        Item item = new Item("Chocolate", "0");
        List<Item.DataBean> dataBeans = new ArrayList<>();
        for (int k = 0; k < 2; k++) {
            Item.DataBean dataBean = new Item.DataBean();
            dataBean.setId("三星"+k);
            dataBean.setProductname("00000"+k);
            dataBeans.add(dataBean);
            item.setData(dataBeans);
        }
    
        Item item1 = new Item("Strawberry", "1");
        ArrayList<Item.DataBean> dataBeans1 = new ArrayList<>();
        for (int k = 0; k < 2; k++) {
            Item.DataBean dataBean = new Item.DataBean();
            dataBean.setId("三星"+k);
            dataBean.setProductname("00000"+k);
            dataBeans1.add(dataBean);
        }
        item1.setData(dataBeans1);
        items3.add(item);
        items3.add(item1);
        items3.add(new Item("Vanilla", "2"));
        items3.add(new Item("Butterscotch", "3"));
        items3.add(new Item("Grape", "4"));
        CompanyItemModel companyItemModel2 = new CompanyItemModel();
        companyItemModel2.setId("3");
        companyItemModel2.setStage("Apple Products");
        companyItemModel2.setCraftcount("1");
        companyItemModel2.setData(items3);
        maps.add(companyItemModel2);
        initView1(maps);
    }
    public void initView1(List<CompanyItemModel> maps){
        // A new SectionedExpandableLayoutHelper is built on each call from only the sections in
        // the list passed in.
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
     
        SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper =
                new SectionedExpandableLayoutHelper(this, mRecyclerView, this, 1);
        for (int t = 0; t < maps.size(); t++) {
            sectionedExpandableLayoutHelper.addSection(maps.get(t).getId(), maps.get(t).getCraftcount(), maps.get(t).getStage(), maps.get(t).getData());
            // Notifies once per added section, so n sections trigger n refreshes.
            sectionedExpandableLayoutHelper.notifyDataSetChanged();
        }
    }
    /**
     * Clicks on items and sections are accepted but do nothing.
     */
    @Override
    public void itemClicked(Item item) {

    }

    @Override
    public void itemClicked(Section section) {

    }

    private void setData() {
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerAdapter(this, dataBeanList);
        mRecyclerView1.setAdapter(mAdapter);
        mAdapter.setOnScrollListener(new RecyclerAdapter.OnScrollListener() {
            @Override
            public void scrollTo(int pos) {
                // The adapter asks for a position and the RecyclerView jumps there without
                // animating.
                mRecyclerView1.scrollToPosition(pos);
            }
        });
    }
    private void initData(String id,CompanyTechModel.DataBean dataBean2){
        //用一个接口调网络
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                companyTechDetailModel = (CompanyTechDetailModel) o;
                dataBeen1 = companyTechDetailModel.getData();
                // Only an answer whose status is exactly "success" adds a section; any other
                // status adds nothing to countModels.
                if (companyTechDetailModel.getStatus().equals("success")){
                    dataBeen1 = companyTechDetailModel.getData();
                    CountModel countModel = new CountModel();
                    // Id, stage and craft count come from the stage-list entry captured as the
                    // dataBean2 parameter; only the detail rows come from this response.
                    countModel.setId(dataBean2.getId());
                    countModel.setStage(dataBean2.getStage());
                    countModel.setCraftcount(dataBean2.getCraftcount());
                    countModel.setCompanyTechDetailModels(dataBeen1);
                    countModels.add(countModel);
                }
               // The view is rebuilt even after a failed response as long as an earlier one
               // succeeded, and the result is then identical to the previous build.
               if (countModels.size()>0){
                    initAllData(countModels);
                }
            }
        };
        // The stage id is the only argument besides the subscriber, so each response belongs to
        // one stage.
        HttpManager1.getInstance().getCompanyTechnologyDetailMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, this),id);
    }
}
