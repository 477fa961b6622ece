/*
 * Shows a list of FitmentDataTypeModel.DataBean entries in raiders_list_item rows with title,
 * creation time, look count and an image. The list is held by reference and read directly by
 * getCount and getItem. Views are recycled through a Holder kept in the view tag. Images load
 * through the ImageLoader singleton from the AppUrl base URL joined with each item's image path.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;

import controller.model.FitmentDataTypeModel;
import controller.url.AppUrl;

import java.util.List;

/**
 * 攻略列表适配器
 */

public class RaidersListAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader loader;
    List<FitmentDataTypeModel.DataBean> dataBeen;

    public RaidersListAdapter(Context context, List<FitmentDataTypeModel.DataBean> data) {
        this.context = context;
        this.dataBeen = data;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            //没有可复用的View
            holder = new Holder();
            convertView = View.inflate(context, R.layout.raiders_list_item, null);
            holder.raider_image = (ImageView) convertView.findViewById(R.id.raider_image);
            holder.raider_content = (TextView) convertView.findViewById(R.id.raider_content);
            holder.raider_look = (TextView) convertView.findViewById(R.id.raider_look);
            holder.raider_time = (TextView) convertView.findViewById(R.id.raider_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Unlike the diary and topic adapters, values go to setText as returned, with no
        // ChangeString conversion.
        holder.raider_content.setText(dataBeen.get(position).getTitle());
        holder.raider_time.setText(dataBeen.get(position).getCreatetime());
        holder.raider_look.setText(dataBeen.get(position).getLookcount());
        // The full URL is built by joining the base URL and getImgurl. displayImage runs on every
        // bind, so a recycled row's ImageView is always pointed at the current item's URL.
        loader.displayImage(new AppUrl().getBaseUrl()+dataBeen.get(position).getImgurl(),holder.raider_image);
                return convertView;
    }


    /**
     * Holder是用做Item的缓存
     */
    private static class Holder {
        public TextView raider_content;
        public TextView raider_look;
        private TextView raider_time;
        public ImageView raider_image;


    }


}
