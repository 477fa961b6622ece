/*
 * Renders a vertical progress timeline in which each row shows a stage's remark next to a
 * connector line whose height is set after layout, so the lines of neighbouring rows join. getView
 * reuses rows through a Holder tag and then calls getViewLineNum. That method registers a one-shot
 * global-layout listener that reads the measured heights of the row's containers and rewrites the
 * line's layout params. The first row's line starts halfway down the name block, position 9 gets a
 * longer line and a hidden spacer, and every other row's line spans the full row height.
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

import controller.newmodel.SupervisionProgessDEtailModel;

import java.util.List;

public class SupervisionOlderProgessDetailAdapter extends BaseAdapter{
    private Context context;
    private List<SupervisionProgessDEtailModel.ProgessListBean> progessListBeen;
    private String type,progessid,name;
    String orderid;


    public SupervisionOlderProgessDetailAdapter(Context context, List<SupervisionProgessDEtailModel.ProgessListBean> progessListBeen
    ,String type,String progessid,String name,String orderid) {
        this.context = context;
        this.progessListBeen = progessListBeen;
        this.type = type;
        this.progessid = progessid;
        this.name = name;
        this.orderid = orderid;

    }

    @Override
    public int getCount() {
        return progessListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return progessListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.work_list_item, null);
            holder.listview = (ListView) convertView.findViewById(R.id.listview);
            holder.view_line = convertView.findViewById(R.id.view_line);
            holder.hava_line = (RelativeLayout) convertView.findViewById(R.id.have_line);
            holder.ll_name = (LinearLayout) convertView.findViewById(R.id.ll_name);
            holder.view = convertView.findViewById(R.id.view);
            holder.work_list_operation = (TextView) convertView.findViewById(R.id.work_list_operation);
            holder.work_list_name = (TextView) convertView.findViewById(R.id.work_list_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Row 9 hides the spacer view, and every other row sets it visible again so that recycled
        // views do not keep the hidden state.
        if (position == 9){
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        holder.view_line.setBackgroundResource(R.color.black1);
        holder.work_list_name.setText(progessListBeen.get(position).getRemark());
        getViewLineNum(holder,position);
        return convertView;
    }

    private static class Holder {
        public ListView listview;
        public View view_line;
        private TextView work_list_name;
        private TextView work_list_operation;
        public RelativeLayout hava_line;
        public LinearLayout ll_name;
        public View view;
        /**
         * Holds the listener still pending for this row, so a later bind can cancel it before the
         * view is reused at another position.
         */
        public ViewTreeObserver.OnGlobalLayoutListener lineListener;
    }

    private void getViewLineNum(final Holder holder,final int position){

        // A recycled holder may still carry a listener for its old position; removing it first
        // stops that callback from sizing the line for the wrong row.
        if (holder.lineListener != null) {
            holder.view_line.getViewTreeObserver().removeGlobalOnLayoutListener(holder.lineListener);
        }
        holder.lineListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the line is sized once per
                // bind and the setLayoutParams call below does not make it run again on the next
                // layout pass.
                holder.view_line.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Clear the holder's field only if it still points at this listener, since a newer
                // bind may already have replaced it.
                if (holder.lineListener == this) {
                    holder.lineListener = null;
                }
                RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) holder.view_line.getLayoutParams(); //获取控件布局参数
                holder.view_line.measure(0,0);//计算画布子view的大小
                //第一项的线从名称中部开始
                if (position == 0){
                    // Example: with have_line measured at 120 px and ll_name at 40 px, the first
                    // line is 100 px tall with a 20 px top margin, so it starts at the middle of
                    // the name block and ends at the bottom of the row.
                    int height = holder.hava_line.getMeasuredHeight();
                    linearParams.height = height - holder.ll_name.getMeasuredHeight() / 2;
                    linearParams.topMargin = holder.ll_name.getMeasuredHeight() / 2;
                }else if(position == 9){
                    // Position 9 adds 10 dp, converted to pixels by Util.dp2px, to the row height.
                    linearParams.height = holder.hava_line.getMeasuredHeight() + Util.dp2px(context,10);
                    linearParams.topMargin = 0;
                }else{
                    linearParams.height = holder.hava_line.getMeasuredHeight();
                    linearParams.topMargin = 0;
                }
                holder.view_line.setLayoutParams(linearParams);
            }
        };
        holder.view_line.getViewTreeObserver().addOnGlobalLayoutListener(holder.lineListener);
    }
}
