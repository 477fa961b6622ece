/*
 * Builds the outer list of a decoration progress detail, where each progress entry becomes a
 * work_list_item row showing its name, a nested ListView of its stages and a status label. getView
 * fills a recycled Holder and hands the entry's stage list, plus the type, progessid, name and
 * orderid strings, to a DecorationOlderDetailStageAdapter. It picks the status text from the last
 * stage's is_inspect value. It then calls getViewLineNum, which waits for layout before sizing the
 * row's vertical line.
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

public class DecorationOlderDetailAdapter extends BaseAdapter {
    private Context context;
    private List<ProgessListDetailModel.ProgessListBean> progessListBeen;
    /**
     * type only picks the status text here; progessid, name and orderid are just passed unchanged
     * into every stage adapter.
     */
    private String type;
    private String progessid;
    private String name;
    String orderid;
    public DecorationOlderDetailAdapter(Context context, List<ProgessListDetailModel.ProgessListBean> progessListBeen,String type,String progessid,String name,String orderid) {
        super();
        this.context = context;
        this.progessListBeen = progessListBeen;
        this.type=type;
        this.progessid=progessid;
        this.name=name;
        this.orderid=orderid;
    }

    public int getCount() {
        return progessListBeen.size();
    }

    public Object getItem(int position) {
        return progessListBeen.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.work_list_item, null);
            holder.listview = (ListView) convertView
                    .findViewById(R.id.listview);
            holder.view_line=convertView.findViewById(R.id.view_line);
            holder.hava_line= (RelativeLayout) convertView.findViewById(R.id.have_line);
            holder.ll_name= (LinearLayout) convertView.findViewById(R.id.ll_name);
            holder.view= convertView.findViewById(R.id.view);
            holder.work_list_operation= (TextView) convertView.findViewById(R.id.work_list_operation);
            holder.work_list_name= (TextView) convertView.findViewById(R.id.work_list_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Only the row at position 9 hides this view. Every other position sets it visible again,
        // which a recycled row needs after having been position 9.
        if (position==9){
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        holder.view_line.setBackgroundResource(R.color.black1);
        holder.work_list_name.setText(progessListBeen.get(position).getName());
        // DecorationOlderDetailStageAdapter reads the last stage in getCount, and the status below
        // reads it too, so both run only for a non-empty stage list.
        if (progessListBeen.get(position).getStage_list().size()>0){
                holder.listview.setAdapter(new DecorationOlderDetailStageAdapter(context,progessListBeen.get(position).getStage_list(),type,progessid,name,orderid));
                    Util.setListViewHeightBasedOnChildren(holder.listview);
            // Status comes from the last stage. A null is_inspect gives 等待业主验收 for types 1 to 3
            // and 验收 for type 4; anything else gives 已验收. Any other type value leaves whatever
            // text the recycled row had.
            if (type.equals("1")){
                if (progessListBeen.get(position).getStage_list().get(progessListBeen.get(position).getStage_list().size()-1).getIs_inspect()==null){
                    holder.work_list_operation.setText("等待业主验收");
                }else{
                    holder.work_list_operation.setText("已验收");
                }
            }else if(type.equals("2")){
                if (progessListBeen.get(position).getStage_list().get(progessListBeen.get(position).getStage_list().size()-1).getIs_inspect()==null){
                    holder.work_list_operation.setText("等待业主验收");
                }else{
                    holder.work_list_operation.setText("已验收");
                }
            }else if(type.equals("3")){
                if (progessListBeen.get(position).getStage_list().get(progessListBeen.get(position).getStage_list().size()-1).getIs_inspect()==null){
                    holder.work_list_operation.setText("等待业主验收");
                }else{
                    holder.work_list_operation.setText("已验收");
                }
            }else if(type.equals("4")){
                if (progessListBeen.get(position).getStage_list().get(progessListBeen.get(position).getStage_list().size()-1).getIs_inspect()==null){
                    holder.work_list_operation.setText("验收");
                }else{
                    holder.work_list_operation.setText("已验收");
                }
            }
        } else {
            // Empty stage list: the adapter and status text are cleared so a recycled row does not
            // keep the previous entry's stages or label.
            holder.listview.setAdapter(null);
            holder.work_list_operation.setText("");
        }
                getViewLineNum(holder,position);
        return convertView;
    }
    /**
     * Adds a global-layout listener to the row's line view. After the next layout pass it sets the
     * line's height and top margin from the measured heights of have_line and ll_name. Position 0
     * starts the line halfway down the name block: with have_line 200px and ll_name 40px it gets
     * topMargin 20 and height 180. Position 9 gets have_line's height plus 10dp; other rows get
     * exactly have_line's height with no margin.
     */
    private void getViewLineNum(final Holder holder, final int position){
        ViewTreeObserver observer = holder.view_line.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                    // Removed first so it runs once per bind; each getView call adds a fresh
                    // listener carrying that call's position.
                    holder.view_line.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) holder.view_line.getLayoutParams();
                    holder.view_line.measure(0,0);
                    if (position == 0) {
                        params.height = holder.hava_line.getMeasuredHeight() - holder.ll_name.getMeasuredHeight()/2;
                        params.topMargin = holder.ll_name.getMeasuredHeight() / 2;
                    } else if (position == 9) {
                        params.height = holder.hava_line.getMeasuredHeight()+ Util.dp2px(context,10);
                        params.topMargin = 0;
                    } else {
                        params.height = holder.hava_line.getMeasuredHeight();
                        params.topMargin = 0;
            }
                    holder.view_line.setLayoutParams(params);
        }



    });

    }

    /**
     * Caches the row's views, found once at inflation and stored as the convertView tag.
     */
    private static class Holder {
        public RelativeLayout hava_line;
        public LinearLayout ll_name;
        public View view,view_line;
        public ListView  listview;
        private TextView work_list_operation,work_list_name;

}
}
