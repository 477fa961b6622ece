/*
 * Binds a list of GoodDiaryListBean entries to rows inflated from dairy_layout for a
 * BaseAdapter-backed list view. The list is held by reference, so getCount and getItem read the
 * caller's list directly and see its changes on the next redraw. getView reuses recycled rows
 * through a Holder kept in the view tag, shows the title only on the first row, and loads the
 * before and after images through the shared ImageLoader singleton, clearing an image when its
 * converted URL string is empty.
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

import controller.newmodel.GoodDiaryListModel;
import controller.util.ChangeString;

import java.util.List;

/**
 * 我的日记适配器
 */

public class OwnerDairyAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader loader;
    List<GoodDiaryListModel.GoodDiaryListBean> dataBeen;

    public OwnerDairyAdapter(Context context, List<GoodDiaryListModel.GoodDiaryListBean> data) {
        this.context = context;
        this.dataBeen = data;
        // ImageLoader.getInstance returns the process-wide singleton, which has to be initialised
        // elsewhere before displayImage is called.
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
        // The row position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Only a freshly inflated row pays for the findViewById lookups; a recycled row gets the
        // same Holder back from its tag.
        if (convertView == null) {
            //没有可复用的View
            holder = new Holder();
            convertView = View.inflate(context, R.layout.dairy_layout, null);
            holder.dairy_item_pic2 = (ImageView) convertView.findViewById(R.id.dairy_item_pic2);
            holder.dairy_item_pic1 = (ImageView) convertView.findViewById(R.id.dairy_item_pic1);
            holder.dairy_item_content = (TextView) convertView.findViewById(R.id.dairy_item_content);
            holder.dairy_item_love = (TextView) convertView.findViewById(R.id.dairy_item_love);
            holder.dairy_item_opinoin = (TextView) convertView.findViewById(R.id.dairy_item_opinoin);
            holder.dairy_item_title = (TextView) convertView.findViewById(R.id.dairy_item_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled row that was once row 0 would
        // otherwise keep its title visible.
        if (position==0){
            holder.dairy_item_title.setVisibility(View.VISIBLE);
        }else {
            holder.dairy_item_title.setVisibility(View.GONE);
        }
        String url1=new ChangeString().changedata(dataBeen.get(position).getBefore_img());
        String url2=new ChangeString().changedata(dataBeen.get(position).getAfter_img());
        // An empty URL cancels any pending load for this ImageView and clears it, so a recycled
        // row neither keeps nor later receives the previous item's picture.
        if (url1.length() > 0) {
            loader.displayImage(url1, holder.dairy_item_pic1);
        } else {
            loader.cancelDisplayTask(holder.dairy_item_pic1);
            holder.dairy_item_pic1.setImageDrawable(null);
        }
        if (url2.length()>0){
            loader.displayImage(url2, holder.dairy_item_pic2);
        } else {
            loader.cancelDisplayTask(holder.dairy_item_pic2);
            holder.dairy_item_pic2.setImageDrawable(null);
        }
        holder.dairy_item_content.setText(new ChangeString().changedata(dataBeen.get(position).getShow_title()));
        holder.dairy_item_love.setText(new ChangeString().changedata(dataBeen.get(position).getTotal_number()));
        holder.dairy_item_opinoin.setText(new ChangeString().changedata(dataBeen.get(position).getTotal_number()));
        return convertView;
    }

    /**
     * Holder是用做Item的缓存
     */
    private static class Holder {
        //上面的照片
        public ImageView dairy_item_pic1;
        //照片下面的照片
        public ImageView dairy_item_pic2;
        //日记内容
        public TextView dairy_item_content;
        //点赞次数
        public TextView dairy_item_love;
        //意见数目
        public TextView dairy_item_opinoin;
        //标题，只在第一项显示
        public TextView dairy_item_title;

    }


}
