/*
 * Renders DesinerListModel.DataBean entries as rows of decoration_older_item: an avatar from a
 * relative path joined to the app base URL, the address, the name, an estimated price, and a
 * payment status chosen from which money fields are filled. The caller's list is held by
 * reference, and child views are cached in a Holder stored as each row's tag. Images load through
 * the shared ImageLoader, and the status colour is read from the application context's resources.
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
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.model.DesinerListModel;
import controller.url.AppUrl;

import java.util.List;

/**
 * 装饰我的订单的adapter
 */


public class DesignerOlderListAdapter extends BaseAdapter {
    private Context context;
    List<DesinerListModel.DataBean> dataBeen;
    private ImageLoader loader;

    public DesignerOlderListAdapter(Context context, List<DesinerListModel.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
        loader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeen.get(position);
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
            convertView = View.inflate(context, R.layout.decoration_older_item, null);
            holder.decoration_older_head = (CircleImageView) convertView.findViewById(R.id.decoration_older_head);
            holder.decoration_older_place = (TextView) convertView.findViewById(R.id.decoration_older_place);

            holder.decoration_older_pic = (ImageView) convertView.findViewById(R.id.decoration_older_pic);
            holder.decoration_older_type = (TextView) convertView.findViewById(R.id.decoration_older_type);
            holder.decoration_older_name = (TextView) convertView.findViewById(R.id.decoration_older_name);
            holder.decoration_older_status = (TextView) convertView.findViewById(R.id.decoration_older_status);
            holder.decoration_older_content = (TextView) convertView.findViewById(R.id.decoration_older_content);
            holder.decoration_older_coder = (TextView) convertView.findViewById(R.id.decoration_older_coder);
            holder.decoration_older_price = (TextView) convertView.findViewById(R.id.decoration_older_price);
            holder.decoration_older_money = (TextView) convertView.findViewById(R.id.decoration_older_money);
            convertView.setTag(holder);
        } else {

            holder = (Holder) convertView.getTag();
        }
        //头像
        String url = dataBeen.get(position).getYHTX();
        if (url.length() > 0) {
            // The base URL and the path are joined as they stand, with no separator added; for a
            // path like a.jpg the result is the base URL with a.jpg appended.
            url = new AppUrl().getBaseUrl() + url;
            loader.displayImage(url, holder.decoration_older_head);
        } else {
            // Cancelling first keeps a load still running for the row's previous item from landing
            // in this recycled view; then the old picture is cleared.
            loader.cancelDisplayTask(holder.decoration_older_head);
            holder.decoration_older_head.setImageDrawable(null);
        }
        holder.decoration_older_place
                .setText(dataBeen.get(position).getADDRESS());
        holder.decoration_older_name.setText(dataBeen.get(position).getYHXM());

        // The price is appended after the fixed label exactly as returned; by Java string
        // concatenation a null price prints as the text null.
        holder.decoration_older_price.setText("预估价（基础包）：¥" + dataBeen.get(position).getFUTURE_PRICE());
        // Status is picked in order: a null or empty MONEY gives the unpaid-deposit text;
        // otherwise a null or empty effect gives the deposit-paid text; otherwise the
        // final-payment text. For example, MONEY "500" with effect "" yields the deposit-paid
        // label.
        if (TextUtils.isEmpty(dataBeen.get(position).getMONEY())) {
            //未付定金
            holder.decoration_older_status.setText("未支付定金");
            // All three branches set the same blue1 colour, so only the text tells the states
            // apart.
            holder.decoration_older_status.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.blue1));
        } else if (TextUtils.isEmpty(dataBeen.get(position).getEffect())) {
            //只交定金
            holder.decoration_older_status.setText("已付定金");
            holder.decoration_older_status.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.blue1));

        } else {
            holder.decoration_older_status.setText("已付尾期");
            holder.decoration_older_status.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.blue1));
        }

        return convertView;
    }


    /**
     * Static per-row cache, so it keeps no reference to the adapter.
     */
    private static class Holder {
        //头像
        public com.sxzyrj.jiujiujuan.common.view.CircleImageView decoration_older_head;
        //地址
        public TextView decoration_older_place;
        //图片
        public ImageView decoration_older_pic;
        //订单类型
        private TextView decoration_older_type;
        //姓名
        public TextView decoration_older_name;
        //定金是否支付
        public TextView decoration_older_status;
        //装修类型
        public TextView decoration_older_content;
        //设计费是否支付
        public TextView decoration_older_coder;
        //预估金额
        public TextView decoration_older_price;
        //定金尾款
        private TextView decoration_older_money;
    }
}
