/*
 * Fills hottopic_layout rows from a list of ShowtalkListBean entries, showing the topic title,
 * like count, comment count, phone text, a cover image and a round avatar. The list is kept by
 * reference and read directly by getCount and getItem. Row views are recycled through a Holder
 * stored in the view tag. Cover images go through the ImageLoader singleton, while avatars go
 * through Glide with both disk and memory caching turned off.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.newmodel.TopTalkListModel;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门讨论适配器
 */

public class OwnerHotAdapter extends BaseAdapter {
    private Context context;
    List<TopTalkListModel.ShowtalkListBean> dataBeen;
    private ImageLoader loader;
    List<String> imageurl = new ArrayList<>();

    public OwnerHotAdapter(Context context, List<TopTalkListModel.ShowtalkListBean> data) {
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
            // The holder fields keep their dairy_ names but point at hottopic views: pic1 is the
            // circular head image and pic2 is the cover.
            convertView = View.inflate(context, R.layout.hottopic_layout, null);
            holder.dairy_item_pic2 = (ImageView) convertView.findViewById(R.id.hottopic_pic);
            holder.dairy_item_pic1 = (CircleImageView) convertView.findViewById(R.id.hottopic_head);
            holder.dairy_item_content = (TextView) convertView.findViewById(R.id.hottopic_content);
            holder.dairy_item_love = (TextView) convertView.findViewById(R.id.hottopic_love);
            holder.dairy_item_opinoin = (TextView) convertView.findViewById(R.id.hottopic_opinoin);
            holder.hottopic_phone = (TextView) convertView.findViewById(R.id.hottopic_phone);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Every text value passes through ChangeString.changedata, the same conversion applied to
        // both image URLs below.
        holder.dairy_item_content.setText(new ChangeString().changedata(dataBeen.get(position).getTalk_title()));
        holder.dairy_item_love.setText(new ChangeString().changedata(dataBeen.get(position).getTotal_number()));
        String url1 = new ChangeString().changedata(dataBeen.get(position).getCover_img());
        holder.hottopic_phone.setText(new ChangeString().changedata(dataBeen.get(position).getLogin_phone()));
        holder.dairy_item_opinoin.setText(new ChangeString().changedata(dataBeen.get(position).getComment_number()));
        // An empty cover URL cancels any pending load and blanks the view, so a recycled row does
        // not show the previous topic's cover.
        if (url1.length() > 0) {
            loader.displayImage(url1, holder.dairy_item_pic2);
        } else {
            loader.cancelDisplayTask(holder.dairy_item_pic2);
            holder.dairy_item_pic2.setImageDrawable(null);
        }
        String url2 = new ChangeString().changedata(dataBeen.get(position).getUser_img());
        if (url2.length() > 0) {
            // With DiskCacheStrategy.NONE and skipMemoryCache(true), Glide keeps no cached copy,
            // so every bind of a row fetches the avatar again.
            Glide.with(context)
                    .load(url2).diskCacheStrategy(DiskCacheStrategy.NONE)
                    //禁用内存缓存功能
                    .skipMemoryCache(true)
                    .into(holder.dairy_item_pic1);
        } else {
            // Glide.clear cancels any request still aimed at this ImageView, so a late avatar for
            // the row's previous item cannot land after it is blanked.
            Glide.clear(holder.dairy_item_pic1);
            holder.dairy_item_pic1.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Holder是用做Item的缓存
     */
    private static class Holder {
        //用户头像
        public CircleImageView dairy_item_pic1;
        //封面图片
        public ImageView dairy_item_pic2;
        //话题标题
        public TextView dairy_item_content;
        //点赞次数
        public TextView dairy_item_love;
        //评论数目
        public TextView dairy_item_opinoin;
        //电话号码
        public TextView hottopic_phone;

    }


}
