/*
 * Fills a timeline list of supervision stages, where each row shows the stage time and remark, a
 * grid of the stage's effect images and, when one exists, the first comment with its star grade.
 * getView inflates item_view only when no recycled view is passed in, keeps the child views in a
 * ViewHolder tag, and styles the row by getItemViewType, where position 0 takes the top style and
 * every other position the normal style. It then rebuilds the image grid with a fresh
 * DecorationOlderDetailPicAdapter and resizes the grid to its children. The trace list passed to
 * the constructor is kept as the data source.
 */
package controller.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.newmodel.SupervisionProgessDEtailModel;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

public class SupervisionsiteAdapter extends BaseAdapter {

    /**
     * This one-slot list is replaced in the constructor, so rows always come from the caller's
     * list.
     */
    private List<SupervisionProgessDEtailModel.ProgessListBean> traceList = new ArrayList<SupervisionProgessDEtailModel.ProgessListBean>(1);
    private Context context;
    private static final int TYPE_TOP = 0;// 顶部样式
    private static final int TYPE_NORMAL = 1;// 正常样式

    public SupervisionsiteAdapter(Context ctx, List<SupervisionProgessDEtailModel.ProgessListBean> traceList) {
        context = ctx;
        this.traceList = traceList;
    }

    /**
     * 返回节点数量
     */
    @Override
    public int getCount() {
        return traceList.size();
    }

    /**
     * 获取一个轨迹节点
     */
    @Override
    public SupervisionProgessDEtailModel.ProgessListBean getItem(int position) {
        return traceList.get(position);
    }

    /**
     * 获取轨迹节点ID
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取节点内容，并设置到item中
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取一个节点信息
        SupervisionProgessDEtailModel.ProgessListBean trace = this.getItem(position);
        ViewHolder holder = null;
        // 为每个item项创建视图
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // Inflating against the parent with attachToRoot false keeps the layout params of
            // item_view's root while leaving attachment to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_view, parent, false);
            // 控件实例化
            holder.tvAcceptTime = (TextView) convertView.findViewById(R.id.show_time);
            holder.tvAcceptStation = (TextView) convertView.findViewById(R.id.tvAcceptStation);
            holder.tvTopLine = (TextView) convertView.findViewById(R.id.tvTopLine);
            holder.tvDot = (TextView) convertView.findViewById(R.id.tvDot);
            holder.show_title = (TextView) convertView.findViewById(R.id.show_title);
            holder.show_status = (TextView) convertView.findViewById(R.id.show_status);

            holder.content1 = (LinearLayout) convertView.findViewById(R.id.content1);
            holder.supervision_content_layout = (LinearLayout) convertView.findViewById(R.id.supervision_content_layout);
            holder.end_pic = (ImageView) convertView.findViewById(R.id.end_pic);

            holder.comment_layout = (LinearLayout) convertView.findViewById(R.id.comment_layout);
            holder.comment_evaluate_layout = (LinearLayout) convertView.findViewById(R.id.comment_evaluate_layout);
            holder.comment = (LinearLayout) convertView.findViewById(R.id.comment);
            holder.comment_start = (RatingBar) convertView.findViewById(R.id.comment_start);
            holder.comment_message = (TextView) convertView.findViewById(R.id.comment_message);
            holder.comment_time = (TextView) convertView.findViewById(R.id.comment_time);
            holder.comment_update = (TextView) convertView.findViewById(R.id.comment_update);
            holder.comment_delete = (TextView) convertView.findViewById(R.id.comment_delete);

            holder.gv_home = (GridView) convertView.findViewById(R.id.gv_home);

            convertView.setTag(holder);
        }
        // 设置字体颜色
        if (getItemViewType(position) == TYPE_TOP) {
            // The top row hides the upper connector so the timeline begins at its first dot, and
            // it uses darker text (0xFF555555) than normal rows (0xFF999999).
            holder.tvTopLine.setVisibility(View.INVISIBLE);
            holder.tvAcceptTime.setTextColor(0xFF555555);
            holder.tvAcceptStation.setTextColor(0xFF555555);
            holder.tvDot.setBackgroundResource(R.drawable.circle);
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            // Normal rows show the connector again, because a recycled view may come from the top
            // row.
            holder.tvTopLine.setVisibility(View.VISIBLE);
            holder.tvAcceptTime.setTextColor(0xFF999999);
            holder.tvAcceptStation.setTextColor(0xFF999999);
            holder.tvDot.setBackgroundResource(R.drawable.circle);

        }

        ChangeString changeData = new ChangeString();
        // The effect-image string passes through ChangeString.changedata, and only a non-empty
        // result is split into the image list.
        String data_ = changeData.changedata(trace.getEffect_img());
        String[] pic_data ;
        List<String> allimages = new ArrayList<>();
        allimages.clear();
        if(!TextUtils.isEmpty(data_)){
            //多张图片以逗号分隔
            pic_data = data_.split(",");
            // Example: "a.jpg,b.jpg" gives two entries, while "a.jpg," gives one, because
            // String.split drops trailing empty strings.
            if(pic_data.length>0){
                for(int i=0;i<pic_data.length;i++){
                    allimages.add(pic_data[i]);
                }
            }
        }

        // A new adapter is set on every bind, so the grid never shows pictures left from a
        // recycled row; an empty list gives an empty grid.
        holder.gv_home.setAdapter(new DecorationOlderDetailPicAdapter(context,allimages));
        // A transparent ColorDrawable(0) selector removes the press highlight from the grid cells.
        holder.gv_home.setSelector(new ColorDrawable(0));
        // The height is recomputed from the grid's children, so this call must come after the new
        // adapter is set.
        Util.setGridViewHeightBasedOnChildrens(holder.gv_home);
        // 填充数据
        holder.tvAcceptTime.setText(trace.getStage_time());
        holder.show_title.setText(trace.getRemark());
        // getComment_list() must be non-null; only its first comment is shown, with the edit and
        // delete actions hidden.
        if(trace.getComment_list().size()>0){
            holder.comment.setVisibility(View.GONE);
            holder.comment_layout.setVisibility(View.VISIBLE);
            holder.comment_message.setText(trace.getComment_list().get(0).getReview_content());
            // review_grade is a string parsed with Float.valueOf, so "4.5" gives 4.5 stars, and a
            // non-numeric grade throws NumberFormatException.
            holder.comment_start.setStar(Float.valueOf(trace.getComment_list().get(0).getReview_grade()));
            holder.comment_time.setText(trace.getComment_list().get(0).getCreate_time());
            holder.comment_update.setVisibility(View.GONE);
            holder.comment_delete.setVisibility(View.GONE);
        } else {
            // With no comments, the whole comment block is hidden.
            holder.comment_layout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 第一个节点为顶部样式，其余为正常样式
     * @param id
     * @return
     */
    @Override
    public int getItemViewType(int id) {
        // Every position except 0 is normal. BaseAdapter reports a single view type, so rows of
        // both styles share one recycling pool, which is why getView resets the top-only styling.
        return id == 0 ? TYPE_TOP : TYPE_NORMAL;
    }

    static class ViewHolder {
        public TextView tvAcceptTime;
        public TextView tvAcceptStation;
        public TextView tvTopLine;
        public TextView tvDot;
        public TextView show_title;
        public TextView show_status;

        public LinearLayout supervision_content_layout;
        public ImageView end_pic;

        public LinearLayout content1;

        public LinearLayout comment_layout;
        public LinearLayout comment_evaluate_layout;
        public LinearLayout comment;
        public RatingBar comment_start;
        public TextView comment_message;
        public TextView comment_time;
        public TextView comment_update;
        public TextView comment_delete;

        public GridView gv_home;
    }
}
