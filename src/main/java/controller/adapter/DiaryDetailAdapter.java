/*
 * Shows comment rows built from evaluate_list_item, each with the commenter's nickname, an avatar
 * and the comment text, with child views cached in a Holder kept as the row's tag. The list is the
 * caller's own instance, held by reference. Avatars load through the shared ImageLoader from a
 * path joined to the app base URL.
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

import controller.model.DiaryDetailModel;
import controller.url.AppUrl;

import java.util.List;

/**
 * 用户评论的adapter
 */

public class DiaryDetailAdapter extends BaseAdapter {
    private Context context;
    private List<DiaryDetailModel.DataBean.CommentsBean> commentsBeen;
    private ImageLoader loader;
    public DiaryDetailAdapter(Context context, List<DiaryDetailModel.DataBean.CommentsBean> commentsBeen) {
        this.context = context;
        this.commentsBeen = commentsBeen;
        loader = ImageLoader.getInstance();

    }

    @Override
    public int getCount() {
        return commentsBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return commentsBeen.get(position);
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
            convertView = View.inflate(context, R.layout.evaluate_list_item, null);
            //头像
            holder.photo = (CircleImageView) convertView.findViewById(R.id.photo);
            //电话号码
            holder.phone = (TextView) convertView.findViewById(R.id.phone);
            //评论内容
            holder.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The view held in the field phone receives the nickname.
        holder.phone.setText(commentsBeen.get(position).getNickname());
        // getImgurl must not be null. An empty path clears the avatar; otherwise the path
        // is joined to the base URL.
        if (commentsBeen.get(position).getImgurl().length()>0) {
            // The base URL and the image path are joined with no separator added, so the path must
            // fit directly onto the base.
            String url = new AppUrl().getBaseUrl() + commentsBeen.get(position).getImgurl();
            loader.displayImage(url, holder.photo);
        } else {
            // Cancelling before clearing stops a load for the row's previous comment from
            // finishing later and overwriting the cleared avatar.
            loader.cancelDisplayTask(holder.photo);
            holder.photo.setImageDrawable(null);
        }
        // Content is set on every bind, so a recycled row never keeps another comment's text.
        holder.content.setText(commentsBeen.get(position).getContent());
        return convertView;
    }

    /**
     * Static per-row cache, so it keeps no reference to the adapter.
     */
    private static class Holder {
        //头像
        public CircleImageView photo;
        //电话号码
        public TextView phone;
        public TextView content;

    }
}
