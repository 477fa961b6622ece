/*
 * Fills a spinner with house-style options, one text row per entry, each showing that entry's
 * getContent. The constructor copies the given list into its own ArrayList, so later changes to
 * the caller's list do not reach this adapter.
 */
package controller.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import controller.model.PullDownModel;

import java.util.ArrayList;
import java.util.List;

public class HouseStyleAdapter extends BaseAdapter{
    private Activity activity;
    private List<PullDownModel.DataBean.HouseStyleBean> list_class;
    /**
     * One holder field shared across calls; getView reassigns it on every bind, so it only ever
     * refers to the last row bound.
     */
    private HolderView holderView;
    public HouseStyleAdapter(Activity activity, List<PullDownModel.DataBean.HouseStyleBean> list){
        this.activity=activity;
        // A new list is built and filled with addAll, so the adapter keeps its own copy of the
        // entries.
        this.list_class=new ArrayList<>();
        list_class.addAll(list);
    }
    @Override
    public int getCount() {
        return list_class.size();
    }

    @Override
    public Object getItem(int position) {
        return list_class.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets a new holder; a recycled row has its holder read back
        // from the tag.
        if (convertView==null){
            holderView=new HolderView();
            convertView= LayoutInflater.from(activity).inflate(R.layout.spinner_item,parent,false);
            holderView.textview=(TextView) convertView.findViewById(R.id.textview);
            convertView.setTag(holderView);
        }else{
            holderView=(HolderView) convertView.getTag();
        }
        // Rewritten on every bind, so a recycled row never shows an earlier option.
        holderView.textview.setText(list_class.get(position).getContent());
        return convertView;
    }

    class HolderView{
        TextView textview;
    }
}
