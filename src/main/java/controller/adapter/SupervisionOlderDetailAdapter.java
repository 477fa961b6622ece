/*
 * Draws a vertical timeline of progress entries for one supervision stage. The first row is marked
 * as the top and has darker text, and later rows show a connecting line above their dot. Each row
 * shows its images in a grid built from a comma-separated string, along with its time, remark and
 * user remark. The type passed to the constructor picks the behaviour. Type "2" shows the
 * owner-acceptance status and lets the last unfinished row open ProgessEndActivity. Any other type
 * shows an accept status and a comment area. That area opens ProgessCommentActivity to write or
 * edit a comment, or deletes the first comment through DeleteOrderCommentInfoMessage, which drops
 * the comment locally on success and redraws the list.
 */
package controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import controller.activity.ProgessCommentActivity;
import controller.activity.ProgessEndActivity;
import controller.http.HttpManager1;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.OrderCommentModel;
import controller.newmodel.SupervisionProgessDEtailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

public class SupervisionOlderDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * This empty list is only a placeholder, because the constructor always replaces it with the
     * caller's list by reference.
     */
    private List<SupervisionProgessDEtailModel.ProgessListBean> traceList = new ArrayList<>(1);
    OrderCommentModel orderCommentModel;
    private SubscriberOnnextListener subscriberOnnextListener1;
    /**
     * The delete click sets this field just before it sends the request, so it names the row whose
     * comment is being deleted.
     */
    private SupervisionProgessDEtailModel.ProgessListBean deleteTrace;
    /**
     * type and isEnd are compared with equals on every bind, so the caller must pass non-null
     * values; orderid, name and executorID are only forwarded into intents and requests.
     */
    String progessid, orderid, executorID, type, isEnd, name;

    public SupervisionOlderDetailAdapter(Context context, List<SupervisionProgessDEtailModel.ProgessListBean> traceList, String progessid, String orderid, String name, String type, String executorID, String isEnd) {
        super();
        this.context = context;
        this.traceList = traceList;
        this.progessid = progessid;
        this.orderid = orderid;
        this.name = name;
        this.type = type;
        this.isEnd = isEnd;
        this.executorID = executorID;
    }

    @Override
    public int getCount() {
        return traceList.size();
    }

    @Override
    public SupervisionProgessDEtailModel.ProgessListBean getItem(int position) {
        return traceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The entry is final so the click listeners created below capture the row they were bound
        // with.
        final SupervisionProgessDEtailModel.ProgessListBean trace = getItem(position);
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // Inflating with the parent and attachToRoot false gives the row the parent's layout
            // parameters, and the ListView attaches it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_view, parent,
                    false);
            holder.tvAcceptTime = (TextView) convertView
                    .findViewById(R.id.show_time);
            holder.tvAcceptStation = (TextView) convertView
                    .findViewById(R.id.tvAcceptStation);
            holder.tvTopLine = (TextView) convertView.findViewById(R.id.tvTopLine);
            holder.tvDot = (TextView) convertView.findViewById(R.id.tvDot);
            holder.show_title = (TextView) convertView.findViewById(R.id.show_title);
            holder.show_status = (TextView) convertView.findViewById(R.id.show_status);
            holder.content1 = (LinearLayout) convertView.findViewById(R.id.content1);
            holder.supervision_content_layout = (LinearLayout) convertView.findViewById(R.id.supervision_content_layout);
            holder.end_pic = (ImageView) convertView.findViewById(R.id.end_pic);
            //评价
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
            holder.tvTopLine.setVisibility(View.INVISIBLE);
            holder.tvAcceptTime.setTextColor(0xff555555);
            holder.tvAcceptStation.setTextColor(0xff555555);
            holder.tvDot.setBackgroundResource(R.drawable.circle);
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            holder.tvTopLine.setVisibility(View.VISIBLE);
            holder.tvAcceptTime.setTextColor(0xff999999);
            holder.tvAcceptStation.setTextColor(0xff999999);
            holder.tvDot.setBackgroundResource(R.drawable.circle);
        }
//图片
        String image = ChangeString.changedata(trace.getEffect_img());
        List<String> allimages = new ArrayList<>();
        allimages.clear();
        if (!TextUtils.isEmpty(image)) {
            String images[] = image.split(",");
            if (images.length > 0) {

                for (int i = 0; i < images.length; i++) {

                    allimages.add(images[i]);
                }

            }
        }
        // A fresh picture adapter is set on every bind, so a recycled row never keeps the images
        // of the row it showed before, and the grid height is set after the new adapter is in
        // place.
        holder.gv_home.setAdapter(new DecorationOlderDetailPicAdapter(context, allimages));
        holder.gv_home.setSelector(new ColorDrawable(Color.TRANSPARENT));
        Util.setGridViewHeightBasedOnChildrens(holder.gv_home);
        // Type "2" is read-only: an existing comment is shown, but its edit and delete controls
        // are hidden and no comment button is wired.
        if (type.equals("2")) {
            holder.tvAcceptTime.setText(trace.getStage_time());
            holder.show_title.setText(trace.getRemark());
            // Only the first comment in the entry's list is displayed.
            if (trace.getComment_list().size() > 0) {
                holder.comment.setVisibility(View.GONE);
                holder.comment_layout.setVisibility(View.VISIBLE);
                holder.comment_message.setText(trace.getComment_list().get(0).getReview_content());
                holder.comment_start.setStar(Float.valueOf(trace.getComment_list().get(0).getReview_grade()));
                holder.comment_time.setText(trace.getComment_list().get(0).getCreate_time());
                holder.comment_update.setVisibility(View.GONE);
                holder.comment_delete.setVisibility(View.GONE);
            } else {
                holder.comment_layout.setVisibility(View.GONE);
            }
            // For the last entry, isEnd "true" means the owner has accepted it. Otherwise the
            // content1 area is shown, and tapping end_pic opens ProgessEndActivity with the stage
            // id, progress id, order id, name and type "2".
            if (position == (traceList.size() - 1)) {
                if (isEnd.equals("true")) {
                    holder.show_status.setText("业主已验收");
                    holder.content1.setVisibility(View.GONE);
                    holder.supervision_content_layout.setVisibility(View.VISIBLE);
                    holder.tvAcceptStation.setText(trace.getUser_remark());
                } else {
                    holder.tvAcceptStation.setText(trace.getUser_remark());
                    holder.content1.setVisibility(View.VISIBLE);
                    holder.supervision_content_layout.setVisibility(View.VISIBLE);
                    holder.end_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ProgessEndActivity.class);
                            intent.putExtra("stageID", "" + trace.getStage_id());
                            intent.putExtra("progessID", "" + trace.getProgess_id());
                            intent.putExtra("orderid", orderid);
                            intent.putExtra("name", name);
                            intent.putExtra("type","2");
                            context.startActivity(intent);
                        }
                    });
                    holder.show_status.setText("等待业主验收");
                }
            } else {
                holder.show_status.setText("业主已验收");
                holder.content1.setVisibility(View.GONE);
                holder.supervision_content_layout.setVisibility(View.VISIBLE);
                holder.tvAcceptStation.setText(trace.getUser_remark());
            }
        } else {
            // For any type other than "2", the last entry shows "去验收" and earlier entries show
            // "已验收", and the comment controls are editable.
            holder.content1.setVisibility(View.GONE);
            holder.supervision_content_layout.setVisibility(View.VISIBLE);
            if (position == (traceList.size() - 1)) {
                holder.show_status.setText("去验收");
            } else {
                holder.show_status.setText("已验收");
            }
            holder.tvAcceptStation.setText(trace.getUser_remark());
            holder.tvAcceptTime.setText(trace.getStage_time());
            holder.show_title.setText(trace.getRemark());
            if (trace.getComment_list().size() > 0) {
                holder.comment.setVisibility(View.GONE);
                holder.comment_layout.setVisibility(View.VISIBLE);
                holder.comment_message.setText(trace.getComment_list().get(0).getReview_content());
                holder.comment_start.setStar(Float.valueOf(trace.getComment_list().get(0).getReview_grade()));
                holder.comment_time.setText(trace.getComment_list().get(0).getCreate_time());
                // Editing opens ProgessCommentActivity with writetype "1", filled in with the
                // first comment's text, grade and id, and with executortype "2".
                holder.comment_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProgessCommentActivity.class);
                        intent.putExtra("progesstype", "1");
                        intent.putExtra("stageID", String.valueOf(trace.getStage_id()));
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("writetype", "1");
                        intent.putExtra("progess_id", "" + trace.getProgess_id());
                        intent.putExtra("message", trace.getComment_list().get(0).getReview_content());
                        intent.putExtra("star", "" + trace.getComment_list().get(0).getReview_grade());
                        intent.putExtra("executorID", executorID);
                        intent.putExtra("executortype", "2");
                        intent.putExtra("CommentID", trace.getComment_list().get(0).getId());
                        context.startActivity(intent);
                    }
                });
                holder.comment_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete request is built from the first comment and the entry's
                        // progress and stage ids, with an empty review image.
                        orderCommentModel = new OrderCommentModel();
                        orderCommentModel.setIs_Modify("");
                        orderCommentModel.setProgessID("" + trace.getProgess_id());
                        orderCommentModel.setReviewGrade("" + trace.getComment_list().get(0).getReview_grade());
                        orderCommentModel.setStageNo(String.valueOf(trace.getStage_id()));
                        orderCommentModel.setOrderNo(orderid);
                        orderCommentModel.setReviewContent(trace.getComment_list().get(0).getReview_content());
                        orderCommentModel.setReviewImg("");
                        orderCommentModel.setIs_Modify("");
                        orderCommentModel.setCommentID(trace.getComment_list().get(0).getId());
                        // The row is stored in deleteTrace before the request, because the
                        // response handler needs it to remove the comment locally.
                        deleteTrace = trace;
                        DeleteOrderCommentInfoMessage(orderCommentModel);
                    }
                });
            } else {
                // With no comment, only the comment button shows, and it opens
                // ProgessCommentActivity with writetype "0" and an empty message, star and
                // CommentID.
                holder.comment.setVisibility(View.VISIBLE);
                holder.comment_layout.setVisibility(View.GONE);
                holder.comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProgessCommentActivity.class);
                        intent.putExtra("progesstype", "1");
                        intent.putExtra("stageID", String.valueOf(trace.getStage_id()));
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("writetype", "0");
                        intent.putExtra("message", "");
                        intent.putExtra("star", "");
                        intent.putExtra("progess_id", "" + trace.getProgess_id());
                        intent.putExtra("executorID", executorID);
                        intent.putExtra("executortype", "2");
                        intent.putExtra("CommentID", "");
                        context.startActivity(intent);
                    }
                });
            }
        }


        return convertView;
    }

    /**
     * These constants are the two values getItemViewType returns, and getView uses them to choose
     * the row styling.
     */
    private final static int TYPE_TOP = 0;
    private final static int TYPE_NORMAL = 1;

    @Override
    public int getItemViewType(int id) {
        // The parameter is the row position: 0 maps to TYPE_TOP and every other position maps to
        // TYPE_NORMAL.
        return id == 0 ? TYPE_TOP : TYPE_NORMAL;
    }

    static class ViewHolder {
        public TextView tvAcceptTime;
        public TextView tvAcceptStation, show_status, show_title, comment_message, comment_time, comment_update, comment_delete;
        public TextView tvTopLine;
        public TextView tvDot;
        public LinearLayout content1, supervision_content_layout, comment_layout, comment_evaluate_layout, comment;
        public RatingBar comment_start;
        public ImageView end_pic;
        public GridView gv_home;
    }

    /**
     * Sends the delete request through HttpManager1 with a ProgressSubscriber bound to the
     * adapter's context, and applies the result to the row stored in deleteTrace.
     */
    private void DeleteOrderCommentInfoMessage(OrderCommentModel orderCommentModel) {
        // The row is copied into a final local now, so a later delete click that changes
        // deleteTrace cannot change which row this response edits.
        final SupervisionProgessDEtailModel.ProgessListBean deletedTrace = deleteTrace;
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // An empty string reply is ignored; any other reply is cast to CheckDetermineTime.
                if (o.toString().length() != 0) {
                    CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;
                    if (checkDetermineTime.getCode() == 0) {
                        Util.t(checkDetermineTime.getMsg());
                        // Removing index 0 matches the comment the row displayed and the delete
                        // sent. If the list becomes empty, the next bind shows the write-comment
                        // button instead of the comment.
                        deletedTrace.getComment_list().remove(0);
                        notifyDataSetChanged();
                    } else {
                        Util.t(checkDetermineTime.getMsg());
                    }

                }
            }
        };
        HttpManager1.getInstance().DeleteOrderCommentInfoMessage(new ProgressSubscriber(subscriberOnnextListener1, context), orderCommentModel);
    }
}
