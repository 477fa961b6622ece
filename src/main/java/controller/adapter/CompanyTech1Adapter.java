/*
 * Binds technology stage entries to company_tech_item rows, showing each stage name and its craft
 * count. Tapping the count toggles that row's detail header between visible and gone. The nested
 * list and tag views are looked up into the holder but never filled here.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.model.CompanyTechModel;

import java.util.List;

public class CompanyTech1Adapter extends BaseAdapter{

    private Context context;
    /**
     * Kept by reference; the caller's list is read directly on each call.
     */
    List<CompanyTechModel.DataBean> dataBeen;
    /**
     * Shadowed inside getView by the local holder, which is the one the click listener captures.
     */
    Holder holder;


    public CompanyTech1Adapter(Context context, List<CompanyTechModel.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;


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


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Final so the click listener below can capture it; each listener toggles the header of
        // the row it was attached to.
        final Holder holder;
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

        // Every bind attaches a new listener that replaces the previous one, so a recycled row
        // toggles its own header. getView does not reset the header's visibility, so a recycled
        // row keeps whatever state a tap left on its earlier use.
        holder.company_tech_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.t("111111111111111");
                if (holder.company_tech_detail_title.getVisibility()==View.VISIBLE){
                    holder.company_tech_detail_title.setVisibility(View.GONE);
                    Util.t("000000000000");
                }else {
                    holder.company_tech_detail_title.setVisibility(View.VISIBLE);
                    Util.t("2222222222");
                }
            }
        });
        return convertView;


    }


    private static class Holder{
        public TextView company_tech_title;
        public TextView company_tech_content;
        private LinearLayout company_tech_tag;
        private LinearLayout company_tech_detail_title;
        private ListView company_tech_list;

    }




}
