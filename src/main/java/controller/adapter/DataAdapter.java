/*
 * Binds user diary entries into rows of the diary_list_item layout for a ListBaseAdapter-based
 * list. onBindItemHolder looks up the row's views through the SuperViewHolder. It copies the
 * entry's details, title, look count and comment count into text views, and loads at most one
 * picture through the shared ImageLoader.
 */
package controller.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.model.UserDiaryModel;
import controller.url.AppUrl;

/**
 * 基于ListBaseAdapter实现
 */
public class DataAdapter extends ListBaseAdapter<UserDiaryModel.DataBean> {
    /**
     * Shared ImageLoader instance, fetched once in the constructor and used by every bind of every
     * row.
     */
    private ImageLoader loader;
    public DataAdapter(Context context) {
        super(context);
        loader= ImageLoader.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.diary_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        UserDiaryModel.DataBean item = mDataList.get(position);
        ImageView diary_item_pic= (ImageView) holder.getView(R.id.diary_item_pic);
        TextView diary_item_content= (TextView) holder.getView(R.id.diary_item_content);
        CircleImageView view= (CircleImageView) holder.getView(R.id.diary_item_head);
        TextView diary_item_title= (TextView) holder.getView(R.id.diary_item_title);
        TextView diary_item_look= (TextView) holder.getView(R.id.diary_item_look);
        TextView diary_item_message= (TextView) holder.getView(R.id.diary_item_message);
        diary_item_content.setText(mDataList.get(position).getDetails());
        diary_item_look.setText(mDataList.get(position).getLookCounts());
        diary_item_message.setText(mDataList.get(position).getCommentCounts());
        diary_item_title.setText(mDataList.get(position).getTitle());
        // Only the first entry of the image list is shown, and only when its path is non-empty. An
        // empty list or an empty path clears the picture.
        if(mDataList.get(position).getImgurl().size()>0){
            String address=mDataList.get(position).getImgurl().get(0).getContent();
            if(address.length()>0){
                // The stored path is appended to AppUrl's base URL before loading, so a path
                // "x.jpg" becomes the base URL followed by "x.jpg".
                address=new AppUrl().getBaseUrl()+address;
                loader.displayImage(address,diary_item_pic);
            } else {
                // Rows are recycled, so a load started for an earlier item could still land in
                // this ImageView. Cancelling it and clearing the drawable keeps the previous
                // item's picture from showing here.
                loader.cancelDisplayTask(diary_item_pic);
                diary_item_pic.setImageDrawable(null);
            }
        } else {
            loader.cancelDisplayTask(diary_item_pic);
            diary_item_pic.setImageDrawable(null);
        }
        // 根据position绑定数据
    }

}
