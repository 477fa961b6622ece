/*
 * Feeds spinner_item rows, each a single TextView showing an entry's content text, from a private
 * copy of a list of StyleBean entries.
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

public class StyleAdapter extends BaseAdapter {
    /**
     * This is a field rather than a local: each getView call overwrites it with the holder of the
     * row being bound, so it only refers to that row during the call.
     */
    private HolderView holderView;
    private List<PullDownModel.DataBean.StyleBean> list_class;
    private Activity activity;

    public StyleAdapter(Activity activity,List<PullDownModel.DataBean.StyleBean> list ){
        this.activity=activity;
        list_class= new ArrayList<>();
        // Because of this copy, later changes to the caller's list are not shown, and a null list
        // throws.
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
        if (convertView==null){
            holderView=new HolderView();
            // Passing parent with attachToRoot false lets the parent's layout params apply without
            // adding the row to it; the spinner adds the returned view itself.
            convertView= LayoutInflater.from(activity).inflate(R.layout.spinner_item,parent,false);
            holderView.textview= (TextView) convertView.findViewById(R.id.textview);
            convertView.setTag(holderView);
        }else {
            holderView = (HolderView) convertView.getTag();
        }
        holderView.textview.setText(list_class.get(position).getContent());
        return convertView;
    }
    class HolderView{
        TextView textview;
    }

}
