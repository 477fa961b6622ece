/*
 * Binds a list of order stage records to rows of a list view, showing each stage's name, remark,
 * time and icon, and turns the last row's text view into an action button whose label and click
 * handler depend on that stage's numeric id. A cancel click posts the order number and stage id
 * through HttpManager1.GetUpdateOrderListMessage, an acceptance click posts them through
 * HttpManager1.AddInspectOKMessage, the evaluate click opens ProgessCommentActivity, and the
 * payment labels get no handler. The request models are fields rebuilt whenever the last row is
 * bound, so a click sends whatever the most recent bind stored. Each request runs through a
 * ProgressSubscriber tied to the hosting ForemanOlderActivity, and its listener rewrites the
 * button label when the server answers with code 0.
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

import controller.activity.ForemanOlderActivity;
import controller.activity.ProgessCommentActivity;
import controller.http.HttpManager1;
import controller.model.CancelOrderModel;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.ModifyStageModel;
import controller.newmodel.PForemanOlderDetail;
import controller.newmodel.UpDateOrder;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.List;

/**
 * Holds the caller's list by reference, not a copy, so changes the caller makes to it show up the
 * next time the list view asks for rows.
 */
public class UserForemanOlderAdapter extends BaseAdapter {
    /**
     * The process-wide ImageLoader singleton, which must already have been initialised with a
     * configuration before any row is bound, because displayImage relies on it.
     */
    private ImageLoader loader;
    private Context context;
    /**
     * One entry per stage; the entry at index size()-1 is treated as the current stage and is the
     * only one that gets an action button.
     */
    private List<PForemanOlderDetail.OrderDetailsBean.ProcessListBean> foremanOlderModels;
    /**
     * Sent as the order number in both request models and passed as the "orderid" extra to the
     * comment screen.
     */
    String orderid="";
    /**
     * Built only while the last row is bound with a non-empty id, and read when an acceptance
     * button is clicked, so the request carries the values of the most recent bind rather than
     * those of the bind that attached the handler.
     */
    ModifyStageModel modifyStageModel;
    /**
     * Built in the same step as modifyStageModel and read by UpdateOrderMessage when a cancel
     * button is clicked; it holds the same order number and stage id.
     */
    CancelOrderModel cancelOrderModel;
    ForemanOlderActivity foremanOlderActivity;
    /**
     * Overwritten by each request method just before use; it only has to live until the
     * ProgressSubscriber wrapping it has been handed to HttpManager1.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
    boolean flag=false;
    /**
     * Passed unchanged as the "executorID" extra when the evaluate button opens the comment
     * screen.
     */
    String foremanid="";

    /**
     * Stores the arguments without null checks; a null list would make getCount throw a
     * NullPointerException the first time the list view asks for rows.
     */
    public UserForemanOlderAdapter(Context context, List<PForemanOlderDetail.OrderDetailsBean.ProcessListBean> foremanOlderModels, String orderid, ForemanOlderActivity foremanOlderActivity, String foremanid) {
        this.context = context;
        this.foremanOlderActivity=foremanOlderActivity;
        this.foremanOlderModels = foremanOlderModels;
        this.orderid=orderid;
        this.foremanid=foremanid;
        loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // Reads the live list size; an empty list gives zero rows, so getView and its last-row
        // logic never run.
        return this.foremanOlderModels.size();
    }

    @Override
    public Object getItem(int position) {
        return this.foremanOlderModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable once entries are inserted or
        // removed.
        return position;
    }

    /**
     * Reuses or inflates a row, fills the four display fields for every row, then configures the
     * action button only for the last position, choosing its label and handler by a switch on the
     * stage id. Earlier rows have the button hidden.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // View-holder pattern: the six child views are looked up once per inflated row and kept in
        // its tag. A recycled view still carries the text, visibility and listeners of the row it
        // last showed, which is why both branches below set the button's visibility explicitly.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.foreman_older_item, null);
            holder.foreman_older_liangfangpic = (ImageView) convertView.findViewById(R.id.foreman_older_liangfangpic);
            holder.foreman_older_liangfangtitle = (TextView) convertView.findViewById(R.id.foreman_older_liangfangtitle);
            holder.foreman_older_liangfangquxiao = (TextView) convertView.findViewById(R.id.foreman_older_liangfangquxiao);
            holder.foreman_older_liangfangcontent = (TextView) convertView.findViewById(R.id.foreman_older_liangfangcontent);
            holder.foreman_older_liangfangtime = (TextView) convertView.findViewById(R.id.foreman_older_liangfangtime);
            holder.foremen_older_progess= (LinearLayout) convertView.findViewById(R.id.foremen_older_progess);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        /**
         * 判断出最后一个，因为只有最后一个才需要去隐藏或者显示按钮
         */

        ChangeString changeString=new ChangeString();
        // Every displayed field is rewritten on each bind, so a recycled view never keeps the
        // previous row's name, remark, time or icon.
        holder.foreman_older_liangfangtitle.setText(changeString.changedata(this.foremanOlderModels.get(position).getName()));
        ChangeString changeString1=new ChangeString();
        holder.foreman_older_liangfangcontent.setText(changeString1.changedata(this.foremanOlderModels.get(position).getUser_remark()));
        ChangeString changeString2=new ChangeString();
        holder.foreman_older_liangfangtime.setText(changeString2.changedata(this.foremanOlderModels.get(position).getStage_time()));
        ChangeString changeString3=new ChangeString();
        // The loader fills the row's ImageView asynchronously from the icon value, so the picture
        // may appear after getView has returned.
        loader.displayImage(changeString3.changedata(this.foremanOlderModels.get(position).getIcon()), holder.foreman_older_liangfangpic);
        //如果最后一条流程ID为空的情况，则按钮显示为空

        if (position==this.foremanOlderModels.size()-1) {
            // Only the last position shows the button; with five stages, only position 4 does.
            // Visibility is set before the id check, so if the last id comes back empty from
            // changedata the button stays visible with whatever label and listener the reused view
            // already had.
            holder.foreman_older_liangfangquxiao.setVisibility(View.VISIBLE);
            ChangeString changeString4=new ChangeString();
            // Both request models are rebuilt only inside this check, and every click handler
            // below is attached only after they exist, so the models are non-null whenever a
            // handler can fire.
            if(!TextUtils.isEmpty(changeString4.changedata(this.foremanOlderModels.get(position).getId()))){
                cancelOrderModel=new CancelOrderModel();
                cancelOrderModel.setOrderNo(orderid);
                ChangeString changeString5=new ChangeString();
                // The cancel model and the modify model derive their stage id the same way, so a
                // cancel and an acceptance for the same row refer to the same stage.
                cancelOrderModel.setStageID(String.valueOf(changeString5.changedata(Integer.valueOf(foremanOlderModels.get(position).getId()))));
                modifyStageModel = new ModifyStageModel();
                modifyStageModel.setOrderNo(orderid);
                ChangeString changeString6=new ChangeString();
                modifyStageModel.setStageID(String.valueOf(changeString6.changedata(Integer.valueOf(foremanOlderModels.get(position).getId()))));
                modifyStageModel.setRemark("");
                modifyStageModel.setRemarkImg("");
                // The executor type "1" matches the "executortype" extra sent to the comment
                // screen by the evaluate button.
                modifyStageModel.setExecutorType("1");

                // Ids 1, 2, 3, 5, 6, 8, 10, 11, 13, 14, 17, 19 and 20 get a cancel label ("取消");
                // 4, 7, 15 and 22 get payment labels with no handler; 9, 12, 16, 18 and 21 get an
                // acceptance label ("验收"); 23 gets evaluate ("评价"). Each case also rewrites the
                // title with the same name set above.
                switch (foremanOlderModels.get(position).getId()) {
                    case 1:
                        ChangeString changeString8=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString8.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        // The handler keeps a final reference to this row's button so that the
                        // request's result can rewrite exactly this label.
                        final  Holder finalHolder = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder.foreman_older_liangfangquxiao);
                            }
                        });
                        // Only cases 1 and 2 set the progress layout's visibility; no other branch
                        // touches it, so a reused view keeps whatever visibility it was last
                        // given.
                        holder.foremen_older_progess.setVisibility(View.GONE);
                        break;
                    case 2:
                        ChangeString changeString9=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString9.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final   Holder finalHolder2 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder2.foreman_older_liangfangquxiao);
                            }
                        });
                        holder.foremen_older_progess.setVisibility(View.GONE);
                        break;
                    case 3:
                        ChangeString changeString10=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString10.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final  Holder finalHolder15 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder15.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 4:
                        ChangeString changeString11=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString11.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("支付定金");
                        // The listener is cleared and clicking is switched off so that a handler
                        // left on a reused view by a cancel or acceptance row cannot fire for a
                        // payment stage. A later setOnClickListener with a listener makes the view
                        // clickable again.
                        holder.foreman_older_liangfangquxiao.setOnClickListener(null);
                        holder.foreman_older_liangfangquxiao.setClickable(false);
                        break;
                    case 5:
                        ChangeString changeString12=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString12.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final  Holder finalHolder16 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder16.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 6:
                        ChangeString changeString13=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString13.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final  Holder finalHolder17 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder17.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 7:
                        ChangeString changeString15=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString15.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("支付首期");
                        holder.foreman_older_liangfangquxiao.setOnClickListener(null);
                        holder.foreman_older_liangfangquxiao.setClickable(false);
                        break;
                    case 8:
                        ChangeString changeString16=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString16.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final  Holder finalHolder18 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder18.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 9:
                        ChangeString changeString17=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString17.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("验收");
                        final    Holder finalHolder3 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The modifyStageModel named here is the field, read at click
                                // time, so the request uses the values stored by the latest bind
                                // of the last row.
                                AddInspectOKMessage(modifyStageModel,finalHolder3.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 10:
                        ChangeString changeString18=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString18.changedata(this.foremanOlderModels.get(position).getName()));

                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final   Holder finalHolder4 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder4.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 11:
                        ChangeString changeString19=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString19.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final  Holder finalHolder5 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder5.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 12:
                        ChangeString changeString20=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString20.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("验收");
                        final  Holder finalHolder6 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddInspectOKMessage(modifyStageModel,finalHolder6.foreman_older_liangfangquxiao);
                            }
                        });

                        break;
                    case 13:
                        ChangeString changeString21=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString21.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final  Holder finalHolder7 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder7.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 14:
                        ChangeString changeString22=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString22.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final   Holder finalHolder8 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder8.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 15:
                        ChangeString changeString23=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString23.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("支付中期");
                        holder.foreman_older_liangfangquxiao.setOnClickListener(null);
                        holder.foreman_older_liangfangquxiao.setClickable(false);
                        break;
                    case 16:
                        ChangeString changeString24=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString24.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("验收");
                        final   Holder finalHolder9 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddInspectOKMessage(modifyStageModel,finalHolder9.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 17:
                        ChangeString changeString25=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString25.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final     Holder finalHolder10 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder10.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 18:
                        ChangeString changeString27=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString27.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("验收");
                        final      Holder finalHolder11 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddInspectOKMessage(modifyStageModel,finalHolder11.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 19:
                        ChangeString changeString28=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString28.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final               Holder finalHolder12 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder12.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 20:
                        ChangeString changeString29=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString29.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("取消");
                        final    Holder finalHolder13 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateOrderMessage(finalHolder13.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 21:
                        ChangeString changeString30=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString30.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("验收");
                        final    Holder finalHolder14 = holder;
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddInspectOKMessage(modifyStageModel,finalHolder14.foreman_older_liangfangquxiao);
                            }
                        });
                        break;
                    case 22:
                        ChangeString changeString31=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString31.changedata(this.foremanOlderModels.get(position).getName()));

                        holder.foreman_older_liangfangquxiao.setText("支付尾期");
                        holder.foreman_older_liangfangquxiao.setOnClickListener(null);
                        holder.foreman_older_liangfangquxiao.setClickable(false);

                        break;
                    case 23:
                        ChangeString changeString32=new ChangeString();
                        holder.foreman_older_liangfangtitle.setText(changeString32.changedata(this.foremanOlderModels.get(position).getName()));
                        holder.foreman_older_liangfangquxiao.setText("评价");
                        // This case sets a listener but does not call setClickable; setting a
                        // listener makes the view clickable again after a payment case turned
                        // clicking off.
                        holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the comment screen with fixed markers: "progesstype" "2",
                                // "writetype" "1" and "executortype" "1", plus empty message, star
                                // and CommentID, which the screen receives as a new comment with
                                // no preset text or rating.
                                Intent intent = new Intent(context, ProgessCommentActivity.class);
                                intent.putExtra("progesstype", "2");
                                // The position is read from the list when the button is clicked,
                                // not when the row is bound, so if the list changes in between,
                                // the stage id and progess_id come from whatever entry then sits
                                // at that index.
                                intent.putExtra("stageID", String.valueOf(foremanOlderModels.get(position).getId()));
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("writetype", "1");
                                intent.putExtra("progess_id", foremanOlderModels.get(position).getProgess_id() + "");
                                intent.putExtra("message", "");
                                intent.putExtra("star", "");
                                intent.putExtra("executorID", foremanid);
                                intent.putExtra("executortype", "1");
                                intent.putExtra("CommentID", "");
                                context.startActivity(intent);
                            }
                        });
                        break;

                    // Ids outside 1 to 23 leave the label and listener exactly as the reused view
                    // had them.
                    default:
                        break;
                }

            }

        } else {
            ChangeString changeString36=new ChangeString();
            holder.foreman_older_liangfangtitle.setText(changeString36.changedata(this.foremanOlderModels.get(position).getName()));
            // Needed because a reused view may have served as a last row and still show its
            // button.
            holder.foreman_older_liangfangquxiao.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter; one instance lives in each inflated row's
     * tag for the life of that view.
     */
    private static class Holder {
        public ImageView foreman_older_liangfangpic;
        private TextView foreman_older_liangfangtime;
        private TextView foreman_older_liangfangtitle;
        private TextView foreman_older_liangfangcontent;
        private TextView foreman_older_liangfangquxiao;
        private LinearLayout foremen_older_progess;

    }

    /**
     * Sends the cancel request built for the last row, and on success changes the given label to
     * "已取消" (cancelled). The label is only changed after the server answers, so a failed request
     * leaves it as "取消" and the user can press it again.
     */
    private void UpdateOrderMessage(final TextView tv) {
        //订单取消方法
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object obj) {

                // obj.toString() is called without a null check; a result whose string form is
                // empty is ignored.
                if (obj.toString().length() != 0) {
                    // The cast expects an UpDateOrder; a result of any other type throws
                    // ClassCastException here.
                    UpDateOrder upDateOrder = (UpDateOrder) obj;
                    // Code 0 means success. Either way the server's message is passed to Util.t,
                    // but only success changes the label.
                    if (upDateOrder.getCode()==0) {
                        Util.t(upDateOrder.getMsg());
                        tv.setText("已取消");
                    } else {
                        Util.t(upDateOrder.getMsg());
                    }
                }
            }
        };
        // Sends the cancelOrderModel field rather than a parameter, so the request reflects the
        // most recent bind of the last row.
        HttpManager1.getInstance().GetUpdateOrderListMessage(new ProgressSubscriber(subscriberOnnextListener1, foremanOlderActivity), cancelOrderModel);
    }

    private void InspectMessage(String orderid,final TextView tv) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object obj) {

                if (obj.toString().length() != 0) {
                    UpDateOrder upDateOrder = (UpDateOrder) obj;
                    if (upDateOrder.getCode()==0) {
                        Util.t(upDateOrder.getMsg());
                        tv.setText("已验收");
                    } else {
                        Util.t(upDateOrder.getMsg());
                    }
                }
            }
        };
        HttpManager1.getInstance().GetInspectMessage(new ProgressSubscriber(subscriberOnnextListener1, foremanOlderActivity), orderid);
    }


    /**
     * The modifyStageModel parameter hides the field of the same name; callers pass the field, so
     * the request still carries the latest bind's values.
     */
    private  void  AddInspectOKMessage(ModifyStageModel modifyStageModel,final TextView tv){
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object obj) {
                if (obj.toString().length() != 0) {
                    // The cast expects a CheckDetermineTime; a result of any other type throws
                    // ClassCastException.
                    CheckDetermineTime checkDetermineTime= (CheckDetermineTime) obj;
                    if (checkDetermineTime.getCode()==0) {
                        // On success the label becomes "已验收" (accepted) and, unlike
                        // UpdateOrderMessage, no message is passed to Util.t; on failure the
                        // server's message is passed on and the label keeps its "验收" text.
                        tv.setText("已验收");
                    } else {
                        Util.t(checkDetermineTime.getMsg());
                    }
                }
            }
        };
                // The ProgressSubscriber gets the hosting activity as well as the listener, so the
                // request is tied to that screen.
                HttpManager1.getInstance().AddInspectOKMessage(new ProgressSubscriber(subscriberOnnextListener1, foremanOlderActivity), modifyStageModel);
    }
}
