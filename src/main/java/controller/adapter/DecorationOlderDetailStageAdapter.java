/*
 * Lists the stages of one progress entry, each row showing the stage time, a grid of its effect
 * and remark images, a text and, when present, the first comment on it. When the last stage's id
 * equals progessid, getCount adds one extra row after the stages. That row shows the current time
 * and, unless type is "4", opens ProgessEndActivity for the last stage. Type "1" shows comments
 * read-only, while type "4" lets the user add, edit or delete a comment. Deleting sends an
 * OrderCommentModel through HttpManager1, and the callback in DeleteOrderCommentInfoMessage
 * removes the comment from the stage lists and refreshes the rows.
 */
package controller.adapter;

import android.content.Context;
import android.content.Intent;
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

import controller.activity.ProgessCommentActivity;
import controller.activity.ProgessEndActivity;
import controller.http.HttpManager1;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.OrderCommentModel;
import controller.newmodel.ProgessListDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DecorationOlderDetailStageAdapter extends BaseAdapter {
    private Context context;
    private List<ProgessListDetailModel.ProgessListBean.StageListBean> stageListBeen;
    /**
     * type picks the row branch, progessid is compared with the last stage id in getCount, and
     * name and orderid are copied into the intents and the delete request.
     */
    String type,progessid,name,orderid;
    private ImageLoader loader;
    /**
     * Rebuilt on every delete click, so it holds the request for the most recent delete.
     */
    OrderCommentModel orderCommentModel;

    public DecorationOlderDetailStageAdapter(Context context, List<ProgessListDetailModel.ProgessListBean.StageListBean> stageListBeen, String type, String progessid,String name,String orderid) {
        super();
        this.context = context;
        this.stageListBeen = stageListBeen;
        this.type=type;
        this.progessid=progessid;
        this.name=name;
        this.orderid=orderid;
        loader= ImageLoader.getInstance();
    }

    /**
     * Needs a non-empty stage list, since it reads the last element. Example: three stages whose
     * last stage id is 7 with progessid "7" give 4 rows, positions 0 to 2 for stages and 3 for the
     * end row; progessid "8" gives 3 rows.
     */
    public int getCount() {
        int can=0;
        // The id is turned into a string by appending "" so it can be compared with progessid
        // through equals.
        String id=stageListBeen.get(stageListBeen.size()-1).getStage_id()+"";
        if (progessid.equals(id)){
            can=stageListBeen.size()+1;
        }else {
            can=stageListBeen.size();
        }
        return can;
    }

    public Object getItem(int position) {
        return stageListBeen.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.work_progress_list_item, null);
            holder.gridView = (GridView) convertView
                    .findViewById(R.id.gv_home);
            holder.time= (TextView) convertView.findViewById(R.id.time);
            holder.content= (TextView) convertView.findViewById(R.id.content);
            holder.content1= (LinearLayout) convertView.findViewById(R.id.content1);
            holder.more= (LinearLayout) convertView.findViewById(R.id.more);
            holder.comment= (LinearLayout) convertView.findViewById(R.id.comment);
            holder.end_time= (TextView) convertView.findViewById(R.id.end_time);
            holder.end_pic= (ImageView) convertView.findViewById(R.id.end_pic);
            holder.comment_layout= (LinearLayout) convertView.findViewById(R.id.comment_layout);
            holder.comment_start= (RatingBar) convertView.findViewById(R.id.comment_start);
            holder.comment_message= (TextView) convertView.findViewById(R.id.comment_message);
            holder.comment_time= (TextView) convertView.findViewById(R.id.comment_time);
            holder.comment_update= (TextView) convertView.findViewById(R.id.comment_update);
            holder.comment_delete= (TextView) convertView.findViewById(R.id.comment_delete);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // True only for the extra end row, which exists only when getCount added one.
        if (position==stageListBeen.size()){
            // Type 4 shows neither the end block nor the stage block, so its end row is blank.
            if (type.equals("4")){
                holder.content1.setVisibility(View.GONE);
                holder.more.setVisibility(View.GONE);
            }else{
                holder.content1.setVisibility(View.VISIBLE);
                holder.more.setVisibility(View.GONE);
                // Recomputed on each bind, so the time shown moves forward whenever the row is
                // rebound.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String nowDate = sdf.format(new Date());
                holder.end_time.setText(nowDate);
                holder.end_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the extra end row belongs to the last stage
                        Intent intent=new Intent(context, ProgessEndActivity.class);
                        intent.putExtra("stageID",stageListBeen.get(position - 1).getStage_id()+"");
                        intent.putExtra("orderid",orderid);
                        intent.putExtra("name",name);
                        intent.putExtra("type","1");
                        intent.putExtra("progessID",stageListBeen.get(position - 1).getProgess_id()+"");
                        context.startActivity(intent);
                    }
                });
            }

        }else{
            // Stage row: the stage block is shown and the end block hidden, which a recycled end
            // row needs.
            holder.more.setVisibility(View.VISIBLE);
            holder.content1.setVisibility(View.GONE);
            holder.time.setText(stageListBeen.get(position).getStage_time());
            ChangeString changeString=new ChangeString();
            // Images come from two fields, the effect images first and then the remark images,
            // each run through ChangeString.changedata and split on commas. If changedata yields
            // "a,b" for the effect images and "c" for the remark images, the grid gets a, b, c in
            // that order.
            String s = changeString.changedata(stageListBeen.get(position).getEffect_img());
            List<String> list_image=new ArrayList<>();
            list_image.clear();
            // TextUtils.isEmpty covers both null and empty, so a stage with no images of a kind
            // adds nothing.
            if (!TextUtils.isEmpty(s)){
                String[] split = s.split(",");
                if (split.length>0){
                    for (int i=0;i<split.length;i++){
                        if (split.length>0){
                            list_image.add(split[i]);
                        }
                    }
                }
            }
            ChangeString changeString1=new ChangeString();
            String remark_img = changeString1.changedata(stageListBeen.get(position).getRemark_img());
            if (!TextUtils.isEmpty(remark_img)){
                String[] split = remark_img.split(",");
                if (split.length>0){
                    for (int i=0;i<split.length;i++){
                        if (split.length>0){
                            list_image.add(split[i]);
                        }
                    }
                }
            }
            // When there are no images the grid is hidden and its adapter dropped, so a recycled
            // row does not show the previous stage's pictures.
            if (list_image.size()>0){
                holder.gridView.setVisibility(View.VISIBLE);
                holder.gridView.setAdapter(new DecorationOlderDetailPicAdapter(context, list_image));
                // A transparent selector, so touched grid cells are not highlighted.
                holder.gridView.setSelector(new ColorDrawable(0));
                Util.setGridViewHeightBasedOnChildrens(holder.gridView);
            }else{
                holder.gridView.setAdapter(null);
                holder.gridView.setVisibility(View.GONE);
            }
            // Only types "1" and "4" fill the text and comment views; for any other type those
            // views keep whatever the recycled row last had.
            if (type.equals("1")){
                holder.content.setText(stageListBeen.get(position).getWork_remark());
                // Type 1 is read-only: the add-comment button stays hidden. When a comment exists,
                // only its content, stars and time are shown, with edit and delete hidden.
                holder.comment_layout.setVisibility(View.GONE);
                holder.comment.setVisibility(View.GONE);
                List<ProgessListDetailModel.ProgessListBean.StageListBean.CommentListBean> commentListBeen=new ArrayList<>();
                commentListBeen.clear();
                if (stageListBeen.get(position).getComment_list().size()>0){
                    holder.comment_layout.setVisibility(View.VISIBLE);
                    holder.comment_message.setText(stageListBeen.get(position).getComment_list().get(0).getReview_content());
                    holder.comment_start.setStar(Float.valueOf(stageListBeen.get(position).getComment_list().get(0).getReview_grade()));
                    holder.comment_time.setText(stageListBeen.get(position).getComment_list().get(0).getCreate_time());
                    holder.comment_delete.setVisibility(View.GONE);
                    holder.comment_update.setVisibility(View.GONE);
                }else {
                    holder.comment_layout.setVisibility(View.GONE);
                    holder.comment.setVisibility(View.GONE);
                }
            }else if(type.equals("4")){
                // Type 4 shows the user's own remark when it has one, and the stage's remark
                // otherwise.
                if (TextUtils.isEmpty(stageListBeen.get(position).getUser_remark())){
                    holder.content.setText(stageListBeen.get(position).getRemark());
                }else{
                    holder.content.setText(stageListBeen.get(position).getUser_remark());
                }
                holder.comment.setVisibility(View.VISIBLE);
                List<ProgessListDetailModel.ProgessListBean.StageListBean.CommentListBean> commentListBeen=new ArrayList<>();
                commentListBeen.clear();
                // With a comment, the first one is shown and the add button hidden; edit and
                // delete both act on that same first comment.
                if (stageListBeen.get(position).getComment_list().size()>0){
                    holder.comment_layout.setVisibility(View.VISIBLE);
                    holder.comment_message.setText(stageListBeen.get(position).getComment_list().get(0).getReview_content());
                    holder.comment_start.setStar(Float.valueOf(stageListBeen.get(position).getComment_list().get(0).getReview_grade()));
                    holder.comment_time.setText(stageListBeen.get(position).getComment_list().get(0).getCreate_time());
                    holder.comment.setVisibility(View.GONE);
                    // Edit opens ProgessCommentActivity with writetype "1", pre-filled with the
                    // comment's text, grade and CommentID.
                    holder.comment_update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, ProgessCommentActivity.class);
                            intent.putExtra("progesstype","1");
                            intent.putExtra("stageID",stageListBeen.get(position).getStage_id()+"");
                            intent.putExtra("orderid",orderid);
                            intent.putExtra("writetype","1");
                            intent.putExtra("progess_id",stageListBeen.get(position).getProgess_id()+"");
                            intent.putExtra("message",stageListBeen.get(position).getComment_list().get(0).getReview_content());
                            intent.putExtra("star",stageListBeen.get(position).getComment_list().get(0).getReview_grade()+"");
                            intent.putExtra("executorID","");
                            intent.putExtra("executortype","1");
                            intent.putExtra("CommentID",stageListBeen.get(position).getComment_list().get(0).getId());
                            context.startActivity(intent);
                        }
                    });
                    holder.comment_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request carries the stage, progress, order and comment ids plus
                            // the comment's grade and content; the image and Is_Modify fields are
                            // empty.
                            orderCommentModel =new OrderCommentModel();
                            orderCommentModel.setIs_Modify("");
                            orderCommentModel.setProgessID(stageListBeen.get(position).getProgess_id()+"");
                            orderCommentModel.setReviewGrade(stageListBeen.get(position).getComment_list().get(0).getReview_grade()+"");
                            orderCommentModel.setStageNo(stageListBeen.get(position).getStage_id()+"");
                            orderCommentModel.setOrderNo(orderid);
                            orderCommentModel.setReviewContent(stageListBeen.get(position).getComment_list().get(0).getReview_content());
                            orderCommentModel.setReviewImg("");
                            orderCommentModel.setIs_Modify("");
                            orderCommentModel.setCommentID(stageListBeen.get(position).getComment_list().get(0).getId());
                            // The comment object is stored before the request so the response
                            // callback can remove exactly this object.
                            pendingDeleteComment=stageListBeen.get(position).getComment_list().get(0);
                            DeleteOrderCommentInfoMessage(orderCommentModel);
                        }
                    });
                }else {
                    // No comment yet: the add button opens ProgessCommentActivity with writetype
                    // "0" and empty message, star and CommentID.
                    holder.comment_layout.setVisibility(View.GONE);
                    holder.comment.setVisibility(View.VISIBLE);
                    holder.comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, ProgessCommentActivity.class);
                            intent.putExtra("progesstype","1");
                            intent.putExtra("stageID",stageListBeen.get(position).getStage_id()+"");
                            intent.putExtra("orderid",orderid);
                            intent.putExtra("writetype","0");
                            // progess_id is put again below as a string, and the later put
                            // replaces this one, so the activity receives the string form.
                            intent.putExtra("progess_id",stageListBeen.get(position).getProgess_id());
                            intent.putExtra("message","");
                            intent.putExtra("star","");
                            intent.putExtra("progess_id",stageListBeen.get(position).getProgess_id()+"");
                            intent.putExtra("executorID","");
                            intent.putExtra("executortype","1");
                            intent.putExtra("CommentID","");
                            context.startActivity(intent);
                        }
                    });
                }

            }
        }
        return convertView;
    }
    /**
     * Copies pendingDeleteComment into a final local when the request is sent. A later delete
     * click that overwrites the field therefore does not change which comment this response
     * removes.
     */
    private void DeleteOrderCommentInfoMessage(OrderCommentModel orderCommentModel){
        final ProgessListDetailModel.ProgessListBean.StageListBean.CommentListBean deletedComment=pendingDeleteComment;
        subscriberOnnextListener1=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A response whose string form is empty is ignored. Otherwise it is cast to
                // CheckDetermineTime, and its message is shown whatever the code.
                if (o.toString().length()!=0){
                    CheckDetermineTime checkDetermineTime= (CheckDetermineTime) o;
                    // On code 0 the comment is removed locally; any other code only shows the
                    // message.
                    if (checkDetermineTime.getCode()==0){
                        Util.t(checkDetermineTime.getMsg());
                        // Removal runs over every stage with a comment list, not only the clicked
                        // one; List.remove drops the first element equal to the stored comment.
                        for (ProgessListDetailModel.ProgessListBean.StageListBean stage : stageListBeen){
                            if (stage.getComment_list()!=null){
                                stage.getComment_list().remove(deletedComment);
                            }
                        }
                        // Rebinding makes the affected stage show the add-comment button in place
                        // of the removed comment.
                        notifyDataSetChanged();
                    }else{
                        Util.t(checkDetermineTime.getMsg());
                    }
                }
            }
        };
        // The request goes through HttpManager1, with the listener wrapped in a ProgressSubscriber
        // built on this adapter's context.
        HttpManager1.getInstance().DeleteOrderCommentInfoMessage(new ProgressSubscriber(subscriberOnnextListener1,context),orderCommentModel);
    }
    /**
     * Reassigned on every delete, so only the latest listener is kept in the field.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    private ProgessListDetailModel.ProgessListBean.StageListBean.CommentListBean pendingDeleteComment;

    /**
     * Caches the row's views, found once at inflation and stored as the convertView tag.
     */
    private static class Holder {
        public GridView gridView;
        private LinearLayout more,comment_layout,comment,content1;
        private TextView time,
                 content,end_time,comment_message,comment_time,comment_update,comment_delete;
         ImageView end_pic;
         RatingBar comment_start;
}

}
