/*
 * Builds the outer list of project progress groups: each row shows a group name and a nested
 * ListView backed by WorkProgressListAdapter over that group's stages. Each nested list's height
 * is set from its children, so the whole inner list shows inside the outer row. A one-shot layout
 * listener then sizes the row's vertical line, trimming it on the first row and extending it on
 * the tenth.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.newmodel.ProgessListDetailModel;

import java.util.List;

/**
 * 装修项目进度---大的列表
 */
public class WorkListAdapter extends BaseAdapter {
    private Context context;
    private List<ProgessListDetailModel.ProgessListBean> progessListBeen;

    public WorkListAdapter(Context context, List<ProgessListDetailModel.ProgessListBean> progessListBeen) {
        this.context = context;
        this.progessListBeen = progessListBeen;
    }

    @Override
    public int getCount() {
        return progessListBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return progessListBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.work_list_item, null);
            holder.listview = (ListView) convertView.findViewById(R.id.listview);
            holder.view_line = convertView.findViewById(R.id.view_line);
            holder.hava_line = (RelativeLayout) convertView.findViewById(R.id.have_line);

            holder.ll_name = (LinearLayout) convertView.findViewById(R.id.ll_name);
            holder.view = convertView.findViewById(R.id.view);
            holder.work_list_name = (TextView) convertView.findViewById(R.id.work_list_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        // Index 9 is treated as the end of the timeline: its view becomes invisible but keeps its
        // space, while every other index shows it.
        if (position == 9) {
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        // A new inner adapter is created on every bind, so a recycled row view always shows the
        // current row's stages.
        WorkProgressListAdapter workProgressListAdapter = new WorkProgressListAdapter(context, progessListBeen.get(position).getStage_list());
        holder.listview.setAdapter(workProgressListAdapter);
        holder.work_list_name.setText(progessListBeen.get(position).getName());
        // Must run after setAdapter, because the height is computed from the items the adapter
        // supplies.
        Util.setListViewHeightBasedOnChildren(holder.listview);
        final Holder finalHolder = holder;
        // Line sizing is deferred to a layout listener because it reads measured heights of
        // hava_line and ll_name.
        getViewLineNum(finalHolder, position);
        return convertView;
    }

    private static class Holder {
        public ListView listview;
        public View view;
        public RelativeLayout hava_line;
        public View view_line;
        public LinearLayout ll_name;
        private TextView work_list_name;//列表名字的

    }

    /**
     * 顶部圆点距离
     *
     * @param position
     */
    private void getViewLineNum(final Holder holder, final int position) {
        holder.view_line.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the layout triggered by
                        // setLayoutParams below does not run it again.
                        holder.view_line.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        /**
                         * 顶部圆点虚线距离
                         */
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.view_line.getLayoutParams();

                        holder.view_line.measure(0, 0);

                        // Example with hava_line 300px and ll_name 40px: position 0 gets height
                        // 280 and top margin 20, so the line starts at the middle of the name;
                        // position 9 gets 300 plus 10dp with no margin; every other position gets
                        // 300 with no margin.
                        if (position == 0) {
                            params.height = holder.hava_line.getMeasuredHeight() - (holder.ll_name.getMeasuredHeight() / 2);
                            params.topMargin = holder.ll_name.getMeasuredHeight() / 2;
                        } else if (position == 9) {
                            params.height = holder.hava_line.getMeasuredHeight() + Util.dp2px(context, 10);
                            params.topMargin = 0;
                        } else {
                            params.height = holder.hava_line.getMeasuredHeight();
                            params.topMargin = 0;
                        }
                        holder.view_line.setLayoutParams(params);
                    }
                });
    }

}
