/*
 * Supplies ListView rows from a list of ForemanOlderModel, inflating desiger_older_item only when
 * no recycled row is offered and caching its child views in a Holder stored as the row's tag. Each
 * row gets the same remote image, loaded through the shared ImageLoader singleton, and the item's
 * stage text as its title. The adapter keeps a reference to the caller's list, not a copy, so
 * getCount and getView see whatever that list holds at call time.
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

import controller.model.ForemanOlderModel;

import java.util.List;

/**
 * 装饰订单的adapter
 */

public class DesigerOlderAdapter extends BaseAdapter {
    private Context context;
    private List<ForemanOlderModel> foremanOlderModels;
    private ImageLoader loader;
    boolean flag=false;

    public DesigerOlderAdapter(Context context, List<ForemanOlderModel> foremanOlderModels) {
        this.context = context;
        this.foremanOlderModels = foremanOlderModels;
        // getInstance returns the process-wide ImageLoader, which has to be initialised with a
        // configuration before displayImage is called.
        loader=ImageLoader.getInstance();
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
        // The id is just the position, so ids shift whenever items are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means there is no recycled row to reuse, so the layout is inflated
        // and its children looked up once; later binds of that row skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.desiger_older_item, null);
            //头像
            holder.desiger_order_item_pic1= (ImageView) convertView.findViewById(R.id.desiger_order_item_pic1);
            //获取标题
            holder.desiger_order_item_title= (TextView) convertView.findViewById(R.id.desiger_order_item_title);
            holder.desiger_order_item_pic2= (ImageView) convertView.findViewById(R.id.desiger_order_item_pic2);  //点赞
            holder.desiger_order_item_pic3= (ImageView) convertView.findViewById(R.id.desiger_order_item_pic3);  // 评论
            holder.desiger_order_item_time= (TextView) convertView.findViewById(R.id.desiger_order_item_time);  //时间
            convertView.setTag(holder);
        } else {

            // Every row this adapter returns was built in the branch above, so a recycled row
            // always carries a Holder in its tag.
            holder = (Holder) convertView.getTag();
        }
            // The image address does not depend on position, so every row requests the same
            // picture.
            String url="https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=69120861,823432444&fm=23&gp=0.jpg";
            loader.displayImage(url,holder.desiger_order_item_pic1);

            // Only the stage is bound per item; the other views cached in the Holder keep what the
            // layout or an earlier bind left in them.
            holder.desiger_order_item_title.setText(foremanOlderModels.get(position).getStage());

        return convertView;
    }



    /**
     * Static, so a Holder keeps no reference to the adapter; it lives as long as the row view that
     * carries it.
     */
    private static class Holder {
        //图片
        public ImageView desiger_order_item_pic1;
        //标题
        private TextView desiger_order_item_title;
        public ImageView desiger_order_item_pic2;
        public ImageView desiger_order_item_pic3;
        private TextView desiger_order_item_time;
    }
}
