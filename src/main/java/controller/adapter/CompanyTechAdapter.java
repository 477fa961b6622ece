/*
 * Shows technology stages as expandable rows, with at most one row expanded at a time. selectItem
 * holds the expanded position, or -1 for none; tapping a title flips it and redraws through
 * notifyDataSetChanged. getView then shows the detail header for the selected row and requests
 * that stage's details through HttpManager1. On a success status the detail entries go into the
 * row's nested list view through a CompanyTechDetailAdapter, and the list is then passed to
 * Util.setListViewHeightBasedOnChildren.
 */
package controller.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.model.CompanyTechDetailModel;
import controller.model.CompanyTechModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyTechAdapter extends BaseAdapter {

    private Context context;
    List<CompanyTechModel.DataBean> dataBeen;
    Boolean flag;
    /**
     * Overwritten by each getView call, so outside getView it refers to the holder of the last row
     * bound.
     */
    Holder holder = null;
    private CompanyTechDetailAdapter adapter;
    private List<CompanyTechDetailModel.DataBean> dataBeen1;
    CompanyTechDetailModel companyTechDetailModel;
    private SubscriberOnnextListener subscriberOnnextListener1;
    String id;
    /**
     * -1 means no row is expanded; any other value is the position whose detail is shown.
     */
    private int selectItem = -1;


    public CompanyTechAdapter(Context context, List<CompanyTechModel.DataBean> dataBeen,Boolean flag) {
        this.context = context;
        this.dataBeen = dataBeen;
        this.flag = flag;
        dataBeen1 = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {

        return dataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Acts on the shared holder field, so it only changes the header of the most recently bound
     * row: true hides it and false shows it. Calling it before the first getView throws, because
     * holder is still null.
     */
    public void setViewVisible(boolean flag) {

        if (flag==true){
            holder.company_tech_detail_title.setVisibility(View.GONE);
        }else {
            holder.company_tech_detail_title.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Only records the position; call notifyDataSetChanged afterwards to redraw with that row
     * expanded.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView ==null){
            holder = new Holder();
            convertView = View.inflate(context, R.layout.company_tech_item,null);

            holder.company_tech_title = (TextView)convertView.findViewById(R.id.company_tech_title);
            holder.company_tech_content = (TextView)convertView.findViewById(R.id.company_tech_content);
            holder.company_tech_tag = (LinearLayout)convertView.findViewById(R.id.company_tech_tag);
            holder.company_tech_detail_title = (LinearLayout)convertView.findViewById(R.id.company_tech_detail_title);
            holder.company_tech_list = (ListView)convertView.findViewById(R.id.company_tech_list);
            convertView.setTag(holder);

        }else {
            holder = (Holder)convertView.getTag();
        }

        holder.company_tech_title.setText(dataBeen.get(position).getStage());
        holder.company_tech_content.setText(dataBeen.get(position).getCraftcount());

        if (dataBeen.get(position) != null) {

            holder.company_tech_title.setOnClickListener(new CompanyTechAdapter.OnBtnClickListener());
            // This call replaces the listener set on the line above, so a title tap runs
            // OnLvItemClickListener for this position.
            holder.company_tech_title.setOnClickListener(new CompanyTechAdapter.OnLvItemClickListener(position));

            // The id field is overwritten on each bind, but initData takes it as an argument, so
            // each request uses the id of the row being bound.
            id = dataBeen.get(position).getId();

            // only the selected row is expanded and loads its detail list
            if (selectItem == position) {

                holder.company_tech_detail_title.setVisibility(View.VISIBLE);
                // Runs on every bind of the selected row, so each redraw of that row starts a new
                // detail request.
                initData(id, holder.company_tech_list);

            }else{
                holder.company_tech_detail_title.setVisibility(View.GONE);
            }

        }
        return convertView;

    }

    private void initData(String id, final ListView lv) {

        subscriberOnnextListener1 = new SubscriberOnnextListener<CompanyTechDetailModel>() {
            @Override
            public void onNext(CompanyTechDetailModel o) {
                // Empties the list kept from the previous response, which the earlier detail
                // adapter was built on, before the reference is replaced by the new data.
                dataBeen1.clear();
                companyTechDetailModel = o;
                dataBeen1 = companyTechDetailModel.getData();
                // On any status other than success the nested list keeps its previous adapter; a
                // null status throws here.
                if (companyTechDetailModel.getStatus().equals("success")){
                    Log.i("CompanyTechAdapter",companyTechDetailModel.toString());
                    adapter = new CompanyTechDetailAdapter(context,dataBeen1);
                    lv.setAdapter(adapter);
                    Util.setListViewHeightBasedOnChildren(lv);

                }

            }
        };
        HttpManager1.getInstance().
                getCompanyTechnologyDetailMessage(
                        new ProgressSubscriber(
                                subscriberOnnextListener1,context),
                        id);
    }

    class OnLvItemClickListener implements View.OnClickListener {
        private int position;

        public OnLvItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the expanded row collapses it, and tapping any other row moves the expansion
            // there. Example: with row 2 open, tapping 2 sets -1 and tapping 4 sets 4.
            if (selectItem == position) {
                selectItem = -1;
            } else {
                selectItem = position;
            }
            notifyDataSetChanged();
        }
    }
    class OnBtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

    private static class Holder{
        public TextView company_tech_title;
        public TextView company_tech_content;
        private LinearLayout company_tech_tag;
        private LinearLayout company_tech_detail_title;
        private ListView company_tech_list;

    }




}
