/*
 * Lists cart entries with name, area code, place, years of seniority and monthly order count, and
 * marks the row at the selected index. Selection stores the chosen index; on the next bind of that
 * row, getView swaps its check icon and loads its image into the shopping_head view passed to the
 * constructor. Rows reuse the Holder type nested in ShoppingCartAdapter, so both adapters rely on
 * the same views of shopping_cart_item.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.newmodel.CartListModel;

import java.util.List;

public class WaitListAdapter extends BaseAdapter {
    private List<CartListModel.CartListBean> urls;
    /**
     * -1 means no row is selected, since no position equals it.
     */
    private int selectedPosition = -1;
    private ImageLoader loader;
    private Context context;
    ImageView shopping_head;


    public WaitListAdapter(Context context, List<CartListModel.CartListBean> urls, ImageView shopping_head) {
        this.context = context;
        this.urls = urls;
        this.shopping_head = shopping_head;
        loader = ImageLoader.getInstance();

    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only records the index; rows show the new state when the list binds them again.
     */
    public void Selection(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShoppingCartAdapter.Holder holder = null;
        if (convertView == null) {
            holder = new ShoppingCartAdapter.Holder();
            convertView = View.inflate(context, R.layout.shopping_cart_item, null);
            holder.check = (ImageView) convertView.findViewById(R.id.check);
            holder.ll_check = (LinearLayout) convertView.findViewById(R.id.ll_check);
            holder.iv = (CircleImageView) convertView.findViewById(R.id.iv);
            holder.cart_name = (TextView) convertView.findViewById(R.id.cart_name);
            holder.cart_address = (TextView) convertView.findViewById(R.id.cart_address);
            holder.cart_provines = (TextView) convertView.findViewById(R.id.cart_provines);
            holder.cart_jobtime = (TextView) convertView.findViewById(R.id.cart_jobtime);
            holder.cart_count = (TextView) convertView.findViewById(R.id.cart_count);
            convertView.setTag(holder);
        } else {
            holder = (ShoppingCartAdapter.Holder) convertView.getTag();
        }


        /**
         * 赋值
         */
        holder.cart_name.setText(urls.get(position).getName());
        holder.cart_address.setText(String.valueOf(urls.get(position).getArea_code()));
        holder.cart_provines.setText(urls.get(position).getPlace());
        // Numbers get a unit suffix: seniority 3 shows as 3年 and a monthly count of 12 as 12单.
        holder.cart_jobtime.setText(urls.get(position).getSeniority() + "年");
        holder.cart_count.setText(urls.get(position).getMonthOrder_Number() + "单");
        loader.displayImage(urls.get(position).getImg_url(), holder.iv);
        // The selected row also loads its image into shopping_head with Glide, skipping disk and
        // memory cache so the image is fetched again each time that row binds. Other rows reset
        // their check icon, which matters because views are recycled.
        if (selectedPosition == position) {
            holder.check.setImageResource(R.mipmap.gou_02);
            Glide.with(context).load(urls.get(position).getImg_url()).diskCacheStrategy(DiskCacheStrategy.NONE)// 相当于都不缓存
                    .skipMemoryCache(true).into(shopping_head);
        } else {
            holder.check.setImageResource(R.mipmap.gou_01);
        }
        return convertView;

    }

    private static class Holder {
        public TextView cart_name;
        public TextView cart_address;
        public TextView cart_provines;
        public TextView cart_jobtime;
        public TextView cart_count;
        public LinearLayout ll_check;
        public ImageView check;
        public CircleImageView iv;

    }
}
