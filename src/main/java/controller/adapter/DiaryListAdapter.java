/*
 * Binds UserDiaryModel.DataBean entries to diary_list_item rows: text fields for details, view
 * count, comment count and title, plus the first picture from the entry's image list. The list is
 * held by reference, and child views are cached in a Holder set as each row's tag. Pictures come
 * through the shared ImageLoader from paths joined to the app base URL.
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
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.model.UserDiaryModel;
import controller.url.AppUrl;

import java.util.List;

/**
 * 日记的适配器
 */

public class DiaryListAdapter extends BaseAdapter {
    private Context context;
    private List<UserDiaryModel.DataBean> dataBeen;
    private ImageLoader loader;

    public DiaryListAdapter(Context context, List<UserDiaryModel.DataBean> dataBeen) {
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
            convertView = View.inflate(context, R.layout.diary_list_item, null);
            //获取数据
            holder.diary_item_pic = (ImageView) convertView.findViewById(R.id.diary_item_pic);
            holder.diary_item_content = (TextView) convertView.findViewById(R.id.diary_item_content);
            holder.diary_item_head = (CircleImageView) convertView.findViewById(R.id.diary_item_head);
            holder.diary_item_title = (TextView) convertView.findViewById(R.id.diary_item_title);
            holder.diary_item_look = (TextView) convertView.findViewById(R.id.diary_item_look);
            holder.diary_item_message = (TextView) convertView.findViewById(R.id.diary_item_message);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Every text field is written on each bind, so a recycled row shows only the current
        // entry's values.
        holder.diary_item_content.setText(dataBeen.get(position).getDetails());
        holder.diary_item_look.setText(dataBeen.get(position).getLookCounts());
        holder.diary_item_message.setText(dataBeen.get(position).getCommentCounts());
        holder.diary_item_title.setText(dataBeen.get(position).getTitle());
        // The picture is reset before the checks below: any load still running for the previous
        // entry is cancelled and the drawable cleared, so an entry with no usable image shows
        // blank rather than a recycled picture.
        loader.cancelDisplayTask(holder.diary_item_pic);
        holder.diary_item_pic.setImageDrawable(null);
        // getImgurl must return a non-null list. Only its first element is used, and only when
        // that element's content is non-empty: a list of three images shows the first, while an
        // empty list or an empty first path leaves the picture blank.
        if (dataBeen.get(position).getImgurl().size()>0) {
            String url = dataBeen.get(position).getImgurl().get(0).getContent();
            if (url.length()>0) {
                // Base URL and path are joined as they stand, with no separator added.
                url = new AppUrl().getBaseUrl() + url;
                loader.displayImage(url, holder.diary_item_pic);
            }
        }
        return convertView;
    }

    //缓存类
    private static class Holder {
        //图片
        public ImageView diary_item_pic;
        //日记正文
        public TextView diary_item_content;
        //头像
        public CircleImageView diary_item_head;
        //标题
        public TextView diary_item_title;
        //浏览量
        public TextView diary_item_look;
        //消息
        public TextView diary_item_message;
    }
}
