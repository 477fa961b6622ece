/*
 * Shows the stages of a supervision order as list rows, each with an icon, a name and a work
 * remark, and gives only the last row an action label. When getView binds that last row and its id
 * is present, it fills the shared cancelOrderModel and modifyStageModel fields with the adapter's
 * orderid and that row's stage id. The "去验收" click passes modifyStageModel to AddInspectOKMessage,
 * which posts it through HttpManager1 with a ProgressSubscriber bound to the activity and sets the
 * label to "已验收" when the reply code is 0. UpdateOrderMessage follows the same request pattern
 * with cancelOrderModel.
 */
package controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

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

public class SupervisionOlderAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter keeps this list by reference and never copies it, and getCount reads its size on
     * every call, so changes to the caller's list appear after notifyDataSetChanged.
     */
    private List<SupervisionOrderDetailModel.OrderDetailsBean.ProcessListBean> foremanOlderModels;
    private ImageLoader loader;
    /**
     * This order number goes into both request models as OrderNo.
     */
    String orderid = "";
    boolean flag = false;
    /**
     * This field and cancelOrderModel are rebuilt each time the last row is bound, and the request
     * methods read them when they run, so a request uses the values from the most recent bind.
     */
    ModifyStageModel modifyStageModel;
    CancelOrderModel cancelOrderModel;
    /**
     * This activity is passed to ProgressSubscriber as its context for every request.
     */
    SupervisionOlderActivity supervisionOlderActivity;
    /**
     * Each request method assigns a new listener here before it sends, so the field always holds
     * the listener of the latest request.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;

    public SupervisionOlderAdapter(Context context, List<SupervisionOrderDetailModel.OrderDetailsBean.ProcessListBean> foremanOlderModels, String orderid, SupervisionOlderActivity supervisionOlderActivity) {
        super();
        this.context = context;
        this.supervisionOlderActivity = supervisionOlderActivity;
        this.foremanOlderModels = foremanOlderModels;
        this.orderid = orderid;
        loader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return foremanOlderModels.size();
    }

    @Override
    public Object getItem(int position) {
        return foremanOlderModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable key, so the position itself serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // A new row inflates the layout once and caches its views in a Holder stored as the tag,
        // and a recycled row reads that Holder back instead of calling findViewById again.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.foreman_older_item, null);
            holder.foreman_older_liangfangpic = (ImageView) convertView.findViewById(R.id.foreman_older_liangfangpic);
            holder.foreman_older_liangfangtitle = (TextView) convertView.findViewById(R.id.foreman_older_liangfangtitle);
            holder.foreman_older_liangfangquxiao = (TextView) convertView.findViewById(R.id.foreman_older_liangfangquxiao);
            holder.foreman_older_liangfangcontent = (TextView) convertView.findViewById(R.id.foreman_older_liangfangcontent);
            holder.foreman_older_liangfangtime = (TextView) convertView.findViewById(R.id.foreman_older_liangfangtime);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
        holder.foreman_older_liangfangcontent.setText(ChangeString.changedata(foremanOlderModels.get(position).getWork_remark()));

        // The time view is hidden on every row in this adapter.
        holder.foreman_older_liangfangtime.setVisibility(View.GONE);
        loader.displayImage(ChangeString.changedata(foremanOlderModels.get(position).getIcon()), holder.foreman_older_liangfangpic);
        // Only the final stage, at index size minus one, can show an action; for example, with 4
        // stages only position 3 enters this branch.
        if (position == (foremanOlderModels.size() - 1)) {
            // The action label is made visible and the request models are built only when the
            // converted id is not empty.
            if (!TextUtils.isEmpty(ChangeString.changedata(foremanOlderModels.get(position).getId()))) {
                holder.foreman_older_liangfangquxiao.setVisibility(View.VISIBLE);
                cancelOrderModel = new CancelOrderModel();
                cancelOrderModel.setOrderNo(orderid);
                // The numeric stage id is boxed, passed through ChangeString.changedata, and
                // turned into text for the request.
                cancelOrderModel.setStageID(String.valueOf(ChangeString.changedata(Integer.valueOf(foremanOlderModels.get(position).getId()))));
                modifyStageModel = new ModifyStageModel();
                modifyStageModel.setOrderNo(orderid);
                modifyStageModel.setStageID(String.valueOf(ChangeString.changedata(Integer.valueOf(foremanOlderModels.get(position).getId()))));
                // The acceptance request is sent with an empty remark and image, and with executor
                // type "1".
                modifyStageModel.setRemark("");
                modifyStageModel.setRemarkImg("");
                modifyStageModel.setExecutorType("1");

                // Stage ids 1 and 2 show "上传合同" and get no click listener here, while every other
                // id shows "去验收" and gets the acceptance listener.
                if (foremanOlderModels.get(position).getId() == 1) {
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("上传合同");
                } else if (foremanOlderModels.get(position).getId() == 2) {
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("上传合同");
                } else {
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("去验收");
                    // The listener reads the modifyStageModel field when the click happens, not
                    // the value it held when this row was bound.
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AddInspectOKMessage(modifyStageModel, holder.foreman_older_liangfangquxiao);
                        }
                    });
                }
            }
        } else {
            // Rows before the last one hide the action label entirely.
            holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
            holder.foreman_older_liangfangquxiao.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * The Holder caches the row's views so getView can reuse them without looking them up again.
     */
    private static class Holder {
        public ImageView foreman_older_liangfangpic;
        private TextView foreman_older_liangfangquxiao, foreman_older_liangfangtime, foreman_older_liangfangcontent;
        private TextView foreman_older_liangfangtitle;
    }

    /**
     * Sends cancelOrderModel through GetUpdateOrderListMessage. A reply code of 0 shows the server
     * message and sets the given label to "已取消"; any other code only shows the message.
     */
    private void UpdateOrderMessage(final TextView tv) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // An empty string reply is skipped; any other reply is cast to UpDateOrder.
                if (o.toString().length() != 0) {
                    UpDateOrder upDateOrder = (UpDateOrder) o;
                    if (upDateOrder.getCode() == 0) {
                        Util.t(upDateOrder.getMsg());
                        tv.setText("已取消");
                    } else {
                        Util.t(upDateOrder.getMsg());
                    }

                }
            }
        };
        HttpManager1.getInstance().GetUpdateOrderListMessage(new ProgressSubscriber(subscriberOnnextListener1, supervisionOlderActivity), cancelOrderModel);
    }

    /**
     * The modifyStageModel parameter shadows the field, so the request sends whatever model the
     * caller passed in.
     */
    private void AddInspectOKMessage(ModifyStageModel modifyStageModel, final TextView tv) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                if (o.toString().length() != 0) {
                    CheckDetermineTime checkDetermineTime = (CheckDetermineTime) o;
                    if (checkDetermineTime.getCode() == 0) {
                        // On success only the label changes and no message is shown; on failure
                        // the server message is shown and the label keeps its text.
                        tv.setText("已验收");
                    } else {
                        Util.t(checkDetermineTime.getMsg());
                    }

                }
            }
        };
        HttpManager1.getInstance().AddInspectOKMessage(new ProgressSubscriber(subscriberOnnextListener1, supervisionOlderActivity), modifyStageModel);
    }
}
