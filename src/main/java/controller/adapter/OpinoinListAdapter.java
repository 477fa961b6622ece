/*
 * Binds user reviews into rows showing phone, star rating, review text, time, work stage and an
 * avatar. Each row inflates opinoin_layout once and keeps its views in a Holder stored as the
 * row's tag. Every bind rewrites all six fields, so recycled rows show no data from an earlier
 * review. Avatars are loaded by ImageLoader from the base URL joined with each review's image
 * path.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

import controller.model.ForemanDetailModel;
import controller.url.AppUrl;

import java.util.List;

/**
 * 意见列表适配器
 */
public class OpinoinListAdapter extends BaseAdapter {

    private Context context;
    /**
     * A single shared instance from ImageLoader.getInstance(), set in the constructor.
     */
    private ImageLoader loader;//图片加载器
    /**
     * The caller's list, held as is; after it changes, notifyDataSetChanged is needed before the
     * rows reflect it.
     */
    List<ForemanDetailModel.DataBean.GaikuangBean.PjBean.UserpingjiacontentBean> dataBeen;

    public OpinoinListAdapter(Context context, List<ForemanDetailModel.DataBean.GaikuangBean.PjBean.UserpingjiacontentBean> dataBeen) {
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
        // The position serves as the id, so ids are not tied to particular reviews.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Views are looked up only when a row is first inflated; later binds reuse the Holder from
        // the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.opinoin_layout, null);
            holder.opinoin_phone = (TextView) convertView.findViewById(R.id.opinoin_phone);
            holder.opinoin_content = (TextView) convertView.findViewById(R.id.opinoin_content);
            holder.opinoin_ratingbar = (RatingBar) convertView.findViewById(R.id.opinoin_ratingbar);
            holder.opinoin_photo = (CircleImageView) convertView.findViewById(R.id.opinoin_photo);
            holder.opinoin_time = (TextView) convertView.findViewById(R.id.opinoin_time);
            holder.opinoin_type = (TextView) convertView.findViewById(R.id.opinoin_type);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.opinoin_phone.setText(dataBeen.get(position).getUserphone());
        // The star level passes through Float.valueOf before it reaches the custom RatingBar's
        // setStar.
        holder.opinoin_ratingbar.setStar(Float.valueOf(dataBeen.get(position).getStar_level()));
        holder.opinoin_content.setText(dataBeen.get(position).getPingjiacontent());
        holder.opinoin_time.setText(dataBeen.get(position).getPingjiatime());
        holder.opinoin_type.setText(dataBeen.get(position).getStart_working_stage());
        // A new AppUrl is made on each bind just to read the base URL, which is placed in front of
        // the review's image path to form the full avatar address.
        loader.displayImage(new AppUrl().getBaseUrl()+dataBeen.get(position).getImgurl(), holder.opinoin_photo);
        return convertView;
    }
    /**
     * ViewHolder复用view的哥们
     */
    private static class Holder {
        /**
         * Filled once per inflated row and stored as that row's tag.
         */
        public TextView opinoin_phone;
        public TextView opinoin_content;
        public RatingBar opinoin_ratingbar;
        public CircleImageView opinoin_photo;
        public TextView opinoin_time;
        public TextView opinoin_type;
    }
}
