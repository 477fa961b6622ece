/*
 * Shows the stages of one supervised order as list rows and puts an action button only on the last
 * row. That button's label and click behaviour depend on the stage id and on the ispayment and
 * Isend flags passed in. Binding the last row in getView fills the shared cancelOrderModel and
 * modifyStageModel fields. The cancel and acceptance click handlers later send those models
 * through HttpManager1, via UpdateOrderMessage and AddInspectOKMessage. Each request wraps the
 * shared subscriberOnnextListener1 in a ProgressSubscriber tied to supervisionOlderActivity, and
 * on a success code rewrites the tapped button's text.
 */
package controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.activity.ProgessCommentActivity;
import controller.activity.SupervisionOlderActivity;
import controller.http.HttpManager1;
import controller.model.CancelOrderModel;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.ModifyStageModel;
import controller.newmodel.SupervisionOrderDetailModel;
import controller.newmodel.UpDateOrder;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.List;

/**
 * 项目订单详情 阶段进度列表
 */
public class UserSupervisionOlderAdapter extends BaseAdapter {

    private Context context;
    private ImageLoader loader;
    /**
     * Stage rows in display order, held by reference as passed in; the last element is the only
     * one that can receive the action button.
     */
    private List<SupervisionOrderDetailModel.OrderDetailsBean.ProcessListBean> foremanOlderModels;
    SupervisionOlderActivity supervisionOlderActivity;
    /**
     * Order number written into both request models and passed to the comment screen.
     */
    String orderid = "";
    boolean flag = false;
    /**
     * Compared with the string "true"; when equal, the last row offers a comment action instead of
     * acceptance.
     */
    String Isend = "";
    String ischeck = "";
    /**
     * Holds the listener built by the most recent request; each request method replaces it before
     * sending.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    /**
     * ispayment, Isend and supervisionid are kept for the last-row decision in getView and for the
     * comment screen; ispayment and Isend are compared with equals, so they must be non-null
     * whenever the last row binds a stage whose id is not 1.
     */
    public UserSupervisionOlderAdapter(Context context, List<SupervisionOrderDetailModel.OrderDetailsBean.ProcessListBean> foremanOlderModels, String orderid, SupervisionOlderActivity supervisionOlderActivity, String ispayment, String Isend, String supervisionid) {
        this.context = context;
        this.supervisionOlderActivity = supervisionOlderActivity;
        this.foremanOlderModels = foremanOlderModels;
        this.orderid = orderid;
        this.ispayment = ispayment;
        this.Isend = Isend;
        this.supervisionid = supervisionid;
        loader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // Row count equals stage count; an empty list gives no rows and so no action button.
        return foremanOlderModels.size();
    }

    @Override
    public Object getItem(int position) {
        return foremanOlderModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled through a Holder kept in the view tag, so every view state set below
        // must be reset on each bind or it carries over from the row the view showed before.
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.foreman_older_item, null);
            holder.foreman_older_liangfangpic = (ImageView) convertView.findViewById(R.id.foreman_older_liangfangpic);
            holder.foreman_older_liangfangtitle = (TextView) convertView.findViewById(R.id.foreman_older_liangfangtitle);
            holder.foreman_older_liangfangquxiao = (TextView) convertView.findViewById(R.id.foreman_older_liangfangquxiao);
            holder.foreman_older_liangfangcontent = (TextView) convertView.findViewById(R.id.foreman_older_liangfangcontent);
            holder.foreman_older_liangfangtime = (TextView) convertView.findViewById(R.id.foreman_older_liangfangtime);
            holder.foremen_older_progess = (LinearLayout) convertView.findViewById(R.id.foremen_older_progess);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        /**
         * 赋值
         */
        holder.foreman_older_liangfangtitle.setText(new ChangeString().changedata(foremanOlderModels.get(position).getProgess_name()));
        holder.foreman_older_liangfangcontent.setText(new ChangeString().changedata(foremanOlderModels.get(position).getWork_remark()));
        holder.foreman_older_liangfangtime.setVisibility(View.GONE);
        loader.displayImage(new ChangeString().changedata(foremanOlderModels.get(position).getIcon()), holder.foreman_older_liangfangpic);
        holder.foremen_older_progess.setVisibility(View.VISIBLE);
        holder.foreman_older_liangfangquxiao.setVisibility(View.VISIBLE);
        // setOnClickListener also makes a view clickable, so clearing both undoes what a recycled
        // last row left behind; a branch below that sets no new listener, such as the payment
        // case, leaves the button inert.
        holder.foreman_older_liangfangquxiao.setOnClickListener(null);
        holder.foreman_older_liangfangquxiao.setClickable(false);
        // Only the last position gets actions: with four stages only position 3 is considered, and
        // positions 0 to 2 hide the button in the final else.
        if (position == foremanOlderModels.size() - 1) {
            if (!TextUtils.isEmpty(new ChangeString().changedata(foremanOlderModels.get(position).getId())))
            {/**
             * 01 添加 订单阶段ID
             * 02 修改 验收列表
             * 03 取消 未开工上单
             */
                cancelOrderModel = new CancelOrderModel();
                // Both request models are rebuilt on each bind of the last row and stored in
                // fields, because UpdateOrderMessage and the acceptance handler read them at click
                // time rather than capturing them here.
                cancelOrderModel.setOrderNo(orderid);
                cancelOrderModel.setStageID(String.valueOf(new ChangeString().changedata(Integer.valueOf(foremanOlderModels.get(position).getId()))) );
                //修改
                modifyStageModel = new ModifyStageModel();
                modifyStageModel.setOrderNo(orderid);
                modifyStageModel.setStageID(String.valueOf(new ChangeString().changedata(Integer.valueOf(foremanOlderModels.get(position).getId()))));
                modifyStageModel.setRemark("");
                modifyStageModel.setRemarkImg("");
                modifyStageModel.setExecutorType("2");
                modifyStageModel.setProgessID(foremanOlderModels.get(position).getProgess_id()+"");//进度id

                /**
                 * 监理
                 */
                if (foremanOlderModels.get(position).getId() < 3) {
                    holder.foremen_older_progess.setVisibility(View.GONE);
                }
                // Stage id 1 shows the stage name instead of the progress name and offers
                // cancellation of the order through UpdateOrderMessage.
                if (foremanOlderModels.get(position).getId() == 1) {
                    holder.foreman_older_liangfangtitle.setText( new ChangeString().changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("取消");
                    // finalHolder gives the anonymous listener a final reference; the captured
                    // TextView is what the success callback relabels.
                    final Holder finalHolder = holder;
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 取消订单
                            UpdateOrderMessage(finalHolder.foreman_older_liangfangquxiao);

                        }
                    });

                } else {
                    // With ispayment "0" the button reads 付款 but gets no listener, so after the
                    // reset above it is not clickable.
                    if (ispayment.equals("0")) //0 待付款
                    {
                        holder.foreman_older_liangfangtitle.setText( new ChangeString().changedata(foremanOlderModels.get(position).getProgess_name()));
                        holder.foreman_older_liangfangquxiao.setText("付款");
                        // 付款
                    } else
                    {
                        ischeck = new ChangeString().changedata(foremanOlderModels.get(position).getNeed_check());

                            holder.foreman_older_liangfangtitle.setText(new ChangeString().changedata(foremanOlderModels.get(position).getProgess_name()));
                            // Isend "true" sends the user to the comment screen; any other value
                            // offers acceptance of the stage.
                            if (Isend.equals("true")) {
                                holder.foreman_older_liangfangquxiao.setText("待评价");
                                holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The extras describe a new comment: writetype "0", empty
                                        // message, star and CommentID, executor type "2" with
                                        // supervisionid as executorID, plus this row's stage id,
                                        // progress id and the order id.
                                        Intent intent = new Intent(context, ProgessCommentActivity.class);
                                        intent.putExtra("progesstype","2");
                                        intent.putExtra("stageID",String.valueOf(foremanOlderModels.get(position).getId()));
                                        intent.putExtra("orderid",orderid);
                                        intent.putExtra("writetype","0");
                                        intent.putExtra("message","");
                                        intent.putExtra("star","");
                                        intent.putExtra("progess_id",foremanOlderModels.get(position).getProgess_id()+"");
                                        intent.putExtra("executorID",supervisionid);
                                        intent.putExtra("executortype","2");
                                        intent.putExtra("CommentID", "");
                                        context.startActivity(intent);
                                    }
                                });
                            } else
                            {
                                holder.foreman_older_liangfangquxiao.setText("验收");
                                final Holder finalHolder = holder;
                                // The handler passes the modifyStageModel field as it stands at
                                // click time, which is the one built by the latest bind of the
                                // last row.
                                holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 进入验收
                                        AddInspectOKMessage(modifyStageModel,finalHolder.foreman_older_liangfangquxiao);
                                    }
                                });
                            }





                        }
                }  }else {
                // When the id converts to an empty string, the last row keeps its progress name
                // and hides the button.
                holder.foreman_older_liangfangtitle.setText( new ChangeString().changedata(foremanOlderModels.get(position).getProgess_name()));
                holder.foreman_older_liangfangquxiao.setVisibility(View.GONE);
            }
        } else {
            // Every row except the last hides the button.
            holder.foreman_older_liangfangquxiao.setVisibility(View.GONE);
        }


        return convertView;
    }

    private static class Holder {
        public ImageView foreman_older_liangfangpic;
        private TextView foreman_older_liangfangtitle;//阶段名字 ，阶段状态
        private TextView foreman_older_liangfangcontent;
        private TextView foreman_older_liangfangquxiao;// 点击事件
        private TextView foreman_older_liangfangtime;
        private LinearLayout foremen_older_progess;

    }

    /**
     * 修改订单 取消操作
     */
    CancelOrderModel cancelOrderModel;

    /**
     * Sends the cancellation built in getView; cancelOrderModel is set whenever the last row
     * binds, which happens before its cancel button can be shown or tapped.
     */
    private void UpdateOrderMessage(TextView tv) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A response whose string form is empty is skipped; anything else is cast to
                // UpDateOrder, so the HTTP call must deliver that type.
                if (o.toString().length() == 0) {
                    return;
                }
                UpDateOrder upDateOrder = (UpDateOrder) o;

                // Code 0 counts as success: the server message is shown with Util.t and the button
                // text becomes 已取消; any other code only shows the message and leaves the label as
                // it was.
                if (upDateOrder.getCode() == 0) {//请求成功

                    Util.t(upDateOrder.getMsg());
                    tv.setText("已取消");
                } else {
                    Util.t(upDateOrder.getMsg());
                }

            }
        };
        HttpManager1.getInstance().GetUpdateOrderListMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, supervisionOlderActivity), cancelOrderModel);

    }
    /**
     * 阶段 修改
     */
    ModifyStageModel modifyStageModel;
    /**
     * Set only in the constructor and read when the last row binds; "0" selects the payment label.
     */
    String ispayment;
    /**
     * Passed to the comment screen as executorID.
     */
    String supervisionid = "";
    /**
     * 接口验收
     */
    private void AddInspectOKMessage(ModifyStageModel modifyStageModel, TextView tv) {
        // Same flow as UpdateOrderMessage, but it sends the model given by the caller and casts
        // the response to CheckDetermineTime.
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() == 0) {
                    return;
                }
                CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;

                // Success relabels the button 已验收 without a toast; failure shows the server
                // message and keeps the label.
                if (checkDetermineTime.getCode() == 0) {//请求成功
                    tv.setText("已验收");

                } else {
                    Util.t(checkDetermineTime.getMsg());
                }

            }
        };
        HttpManager1.getInstance().AddInspectOKMessage(new ProgressSubscriber<Object>(subscriberOnnextListener1, supervisionOlderActivity), modifyStageModel);

    }
}
