/*
 * Binds a list of process stages into rows, each showing a name, a pending-operation text, a stage
 * time and an icon, plus an action label whose text depends on the stage's numeric id. Each bind
 * of a row with a non-empty id first calls initDatePicker, which creates a fresh date picker tied
 * to that row's action label. Only id 2 makes the label open that picker, and a chosen date is
 * written back into the label. initData1 sends a cancel request through HttpManager1 and, in the
 * branch it treats as success, removes the row at the given position and refreshes the list. The
 * constructor keeps the caller's list object itself, so that removal also changes the caller's
 * list.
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

import controller.http.HttpManager1;
import controller.model.ComplainModel;
import controller.newmodel.PForemanOlderDetail;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;
import controller.view.CustomDatePicker1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * item适配器
 */

public class ForemanOlderAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, building each CustomDatePicker1 and wrapping requests in
     * ProgressSubscriber.
     */
    private Context context;
    /**
     * The caller's own list, not a copy; getCount, getItem, getView and initData1 all read or
     * change this same object.
     */
    private List<PForemanOlderDetail.OrderDetailsBean.ProcessListBean> foremanOlderModels;
    /**
     * A single shared instance from ImageLoader.getInstance(), set once in the constructor.
     */
    private ImageLoader loader;//图片加载器
    /**
     * Replaced on every bind of a row with a non-empty id. A click in case 2 shows the picker
     * created when that row was bound.
     */
    private CustomDatePicker1 customDatePicker1;
    /**
     * Reassigned on every initData1 call, so it holds the reply handler of the latest cancel
     * request only.
     */
    private SubscriberOnnextListener subscriberOnnextListener1;
boolean flag=false;
    public ForemanOlderAdapter(Context context, List<PForemanOlderDetail.OrderDetailsBean.ProcessListBean> foremanOlderModels) {
        this.context = context;
        this.foremanOlderModels = foremanOlderModels;
        loader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // One row per stage; changes made to the list elsewhere show only after
        // notifyDataSetChanged.
        return foremanOlderModels.size();
    }

    @Override
    public Object getItem(int position) {
        return foremanOlderModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when a row before it is removed.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declared final so the case-2 click listener can read this holder's action label later.
        final Holder holder;
        // A recycled row already carries its Holder as its tag, so the findViewById lookups run
        // only when a row is first inflated.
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
        // Every shown value goes through ChangeString.changedata first, including the icon URL
        // below.
        holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
        holder.foreman_older_liangfangcontent.setText(ChangeString.changedata(foremanOlderModels.get(position).getWait_operation()));
        holder.foreman_older_liangfangtime.setText(ChangeString.changedata(foremanOlderModels.get(position).getStage_time()));
        loader.displayImage(ChangeString.changedata(foremanOlderModels.get(position).getIcon()), holder.foreman_older_liangfangpic);
        // A recycled view may still hold the case-2 listener from an earlier row, so it is cleared
        // on each bind; a null listener does not make the view unclickable by itself, hence the
        // separate setClickable(false).
        holder.foreman_older_liangfangquxiao.setOnClickListener(null);
        holder.foreman_older_liangfangquxiao.setClickable(false);
        // When the id is empty nothing below writes the action label, so it keeps whatever text
        // the recycled view last showed.
        if (!TextUtils.isEmpty(ChangeString.changedata(foremanOlderModels.get(position).getId()))) {
            // Writes today's date into the label and replaces customDatePicker1 with a picker
            // bound to that label; the switch then overwrites the date for ids 1 to 23, so only
            // other ids leave the date showing.
            initDatePicker(holder.foreman_older_liangfangquxiao);
            // Copied into a local because customDatePicker1 is replaced on the next bind; the
            // listener must keep the picker made for this row.
            final CustomDatePicker1 rowPicker = customDatePicker1;
            // Every case sets the same title again and chooses the label text: ids 1, 22 and 23
            // blank it, and the rest show a confirm-time, end-time or acceptance wording.
            switch (foremanOlderModels.get(position).getId()) {
                case 1:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("");
                    break;
                case 2:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    // Only id 2 gets a listener, so only those rows react to taps.
                    holder.foreman_older_liangfangquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the label's current text, which is 确认时间 until a date has been
                            // picked and that date afterwards.
                            rowPicker.show(holder.foreman_older_liangfangquxiao.getText().toString());
                        }
                    });
                    break;
                case 3:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("结束时间");
                    break;
                case 4:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待验收");
                    break;
                case 5:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    break;
                case 6:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("结束时间");
                    break;
                case 7:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    break;
                case 8:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("结束时间");
                    break;
                case 9:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("带验收");
                    break;
                case 10:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    break;
                case 11:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("结束时间");
                    break;
                case 12:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待验收");
                    break;
                case 13:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    break;
                case 14:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("结束时间");
                    break;
                case 15:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待验收");
                    break;
                case 16:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    break;
                case 17:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("结束时间");
                    break;
                case 18:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待验收");
                    break;
                case 19:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("确认时间");
                    break;
                case 20:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("结束时间");
                    break;
                case 21:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("待验收");
                    break;
                case 22:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("");
                    break;
                case 23:
                    holder.foreman_older_liangfangtitle.setText(ChangeString.changedata(foremanOlderModels.get(position).getName()));
                    holder.foreman_older_liangfangquxiao.setText("");
                    break;


            }
        }
        // The same view is returned whether it was inflated or recycled; its tag still holds the
        // Holder.
        return convertView;
    }


    /**
     * ViewHolder复用view的哥们
     */
    private static class Holder {
        /**
         * Filled once per inflated row and stored as that row's tag.
         */
        public ImageView foreman_older_liangfangpic;
        private TextView foreman_older_liangfangtitle;
        private TextView foreman_older_liangfangquxiao;
        private TextView foreman_older_liangfangcontent;
        private TextView foreman_older_liangfangtime;
    }

    /**
     * Sets tv to today's date and builds the picker that later writes a chosen date into the same
     * tv.
     */
    private void initDatePicker(final TextView tv) {
        // The pattern puts a single space between date and time, which the splits below rely on.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // Index 0 of the split is the yyyy-MM-dd part, so hours and minutes never reach the label.
        tv.setText(now.split(" ")[0]);
        // The full now string is handed to the picker together with a fixed end string, and the
        // handler below receives the chosen time.
        customDatePicker1 = new CustomDatePicker1(context, new CustomDatePicker1.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps only the date part of the chosen time, in the same form as the text
                // written above.
                tv.setText(time.split(" ")[0]);
            }
        }, now, "2200-01-01 00:00");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

    }

    /**
     * Cancels a stage for orderid and type, then removes the row at position once the reply counts
     * as a success.
     */
    private void initData1(String orderid, String type, final int position) {
        subscriberOnnextListener1 = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // The listener receives a plain Object, which is cast here; a reply of another
                // type would throw ClassCastException.
                ComplainModel complainModel = (ComplainModel) o;
                // Both branches show getDesc through Util.t; only this branch also removes the
                // row.
                if (complainModel.equals("success")) {
                    Util.t(complainModel.getDesc());
                    // position is the index captured when the request was sent, so the row at that
                    // index when the reply arrives is the one removed.
                    foremanOlderModels.remove(position);
                    // Needed so that getCount and the visible rows follow the shorter list.
                    notifyDataSetChanged();
                } else {
                    Util.t(complainModel.getDesc());
                }
            }
        };
        // ProgressSubscriber wraps the listener with the context; onNext above runs with the
        // server's reply.
        HttpManager1.getInstance().getcancelStageMessage(new ProgressSubscriber<>(subscriberOnnextListener1, context), orderid, type);
    }


}
