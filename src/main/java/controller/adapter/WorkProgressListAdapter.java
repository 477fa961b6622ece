/*
 * Shows the stages of one progress group. For each stage it binds the stage time and remark, a
 * grid of images merged from the effect and rectification image lists, and the first comment if
 * there is one. WorkListAdapter creates one of these per outer row, and each image grid is sized
 * from its children so it shows in full. Each bind resets the visibility of the optional sections,
 * because row views are recycled through the Holder.
 */
package controller.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.newmodel.ProgessListDetailModel;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修项目进度---小的列表
 */
public class WorkProgressListAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader loader;
    private List<ProgessListDetailModel.ProgessListBean.StageListBean> stageListBeen;
    public WorkProgressListAdapter(Context context, List<ProgessListDetailModel.ProgessListBean.StageListBean> stageListBeen) {
        this.context = context;
        this.stageListBeen = stageListBeen;

        loader = ImageLoader.getInstance();
    }
    @Override
    public int getCount() {
        return stageListBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return stageListBeen.get(i);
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
            convertView = View.inflate(context, R.layout.work_progress_list_item, null);
            holder.gridView = (GridView) convertView.findViewById(R.id.gv_home);
            holder.time = (TextView) convertView.findViewById(com.github.jdsjlzx.R.id.time);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.content1 = (LinearLayout) convertView.findViewById(R.id.content1);
            holder.more = (LinearLayout) convertView.findViewById(R.id.more);
            holder.comment = (LinearLayout) convertView.findViewById(R.id.comment);
            holder.end_time = (TextView) convertView.findViewById(R.id.end_time);
            holder.end_pic = (ImageView) convertView.findViewById(R.id.end_pic);
            holder.comment_layout = (LinearLayout) convertView.findViewById(R.id.comment_layout);
            holder.comment_start = (RatingBar) convertView.findViewById(R.id.comment_start);
            holder.comment_message = (TextView) convertView.findViewById(R.id.comment_message);
            holder.comment_time = (TextView) convertView.findViewById(R.id.comment_time);
            holder.comment_update = (TextView) convertView.findViewById(R.id.comment_update);
            holder.comment_delete = (TextView) convertView.findViewById(R.id.comment_delete);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        /**
         * 阶段状态 是否显示
         */
        holder.more.setVisibility(View.VISIBLE);
        holder.content1.setVisibility(View.GONE);

        holder.time.setText(stageListBeen.get(position).getStage_time());
        // Both image fields hold comma-separated URLs; effect images come first, then
        // rectification images. Example: effect "a.jpg,b.jpg" and remark "c.jpg" give [a.jpg,
        // b.jpg, c.jpg]. split drops trailing empty pieces, so "a.jpg," yields one entry, but a
        // leading or doubled comma adds an empty string.
        String image = new ChangeString().changedata(stageListBeen.get(position).getEffect_img());
        // A fresh list per bind, so each grid adapter gets only this stage's images.
        List<String> allimages = new ArrayList<>();
        allimages.clear();
        if (!TextUtils.isEmpty(image)) {
            String[] images = image.split(",");
            if (images.length > 0) {
                for (int i = 0; i < images.length; i++) {
                    allimages.add(images[i]);
                }

            }
        }
        /**
         * 整改图片
         */
        String rectify = new ChangeString().changedata(stageListBeen.get(position).getRemark_img());
        if (!TextUtils.isEmpty(rectify)) {
            String[] rectifys = rectify.split(",");
            if (rectifys.length > 0) {
                for (int i = 0; i < rectifys.length; i++) {
                    allimages.add(rectifys[i]);
                }
            }
        }
        // The grid adapter and height are set only when there is at least one image; otherwise an empty adapter
        // shrinks the grid.
        if (allimages.size() > 0) {
            DecorationOlderDetailPicAdapter decorationOlderDetailPicAdapter = new DecorationOlderDetailPicAdapter(context, allimages);
            holder.gridView.setAdapter(decorationOlderDetailPicAdapter);
            // ColorDrawable(0) is fully transparent, so tapping a thumbnail shows no selector
            // highlight.
            holder.gridView.setSelector(new ColorDrawable(0));
            Util.setGridViewHeightBasedOnChildrens(holder.gridView);
        } else {
            holder.gridView.setAdapter(new DecorationOlderDetailPicAdapter(context, allimages));
            Util.setGridViewHeightBasedOnChildrens(holder.gridView);
        }
        holder.content.setText(stageListBeen.get(position).getWork_remark());

        // Both comment sections start hidden, and only comment_layout is shown again below, so
        // comment stays hidden in every case.
        holder.comment_layout.setVisibility(View.GONE);
        holder.comment.setVisibility(View.GONE);
        List<ProgessListDetailModel.ProgessListBean.StageListBean.CommentListBean> commentListBeen = new ArrayList<>();
        commentListBeen.clear();
        // Requires a non-null comment list. Only the first comment is shown, with its grade passed
        // through Float.valueOf for the star rating. Edit and delete actions are hidden, so the
        // comment is read-only here.
        if (stageListBeen.get(position).getComment_list().size() > 0) {
            holder.comment_layout.setVisibility(View.VISIBLE);
            holder.comment_message.setText(stageListBeen.get(position).getComment_list().get(0).getReview_content());
            holder.comment_start.setStar(Float.valueOf(stageListBeen.get(position).getComment_list().get(0).getReview_grade()));
            holder.comment_time.setText(stageListBeen.get(position).getComment_list().get(0).getCreate_time());
            holder.comment_delete.setVisibility(View.GONE);
            holder.comment_update.setVisibility(View.GONE);
        } else {
            holder.comment_layout.setVisibility(View.GONE);
            holder.comment.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static class Holder {
        private ImageView end_pic;
        public GridView gridView;
        private TextView time, content, comment_message, comment_time, comment_update, comment_delete, end_time;
        private LinearLayout more, content1, comment, comment_layout;
        private RatingBar comment_start;

    }
}
