/*
 * Shows only an avatar and a check mark in each shopping_cart_item row, built from a list of image
 * paths. It copies the list it is given, so later changes to the caller's list are not seen.
 * Selection lives in the hosting ShoppingCartActivity: getView reads it per position, and a tap
 * toggles it with no limit flag. Avatars load from the AppUrl base URL plus each path.
 */
package controller.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.activity.ShoppingCartActivity;
import controller.url.AppUrl;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter1 extends BaseAdapter {
    private ShoppingCartActivity cart;
    private Activity activity;
    private List<String> urls;
    private ImageLoader loader;

    public ShoppingCartAdapter1(Activity activity, List<String> url) {
        this.activity = activity;
        this.cart = (ShoppingCartActivity) activity;
        loader = ImageLoader.getInstance();
        // Copying into a new ArrayList detaches this adapter from the caller's list; a null
        // argument throws from addAll.
        urls = new ArrayList<>();
        urls.addAll(url);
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(activity, R.layout.shopping_cart_item, null);
            // Only the check area, the check mark and the avatar are bound here; the row's other
            // views are left as inflated.
            holder.check = (ImageView) convertView.findViewById(R.id.check);
            holder.ll_check = (LinearLayout) convertView.findViewById(R.id.ll_check);
            holder.iv = (CircleImageView) convertView.findViewById(R.id.iv);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        //设置默认选中状态（复用问题）
        if (cart.getCheck(position)) {
            holder.check.setImageResource(R.mipmap.gou_02);
        } else {
            holder.check.setImageResource(R.mipmap.gou_01);
        }

        //设置选中事件
        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            // Every tap toggles the selection through the activity, redraws all rows, and then
            // refreshes the activity; unlike ShoppingCartAdapter, nothing here blocks the toggle.
            public void onClick(View v) {
                cart.setCheck(position);
                notifyDataSetChanged();
                //更新数据
                cart.reFreshHoriz();

            }
        });


        // The tag holds the bare path while the load uses base URL plus path, so the comparison is
        // on the path: binding "a.jpg" twice in a row skips the second load.
        if (!urls.get(position).equals(holder.iv.getTag())) {
            loader.displayImage(new AppUrl().getBaseUrl() + urls.get(position), holder.iv);
            holder.iv.setTag(urls.get(position));
        }
        return convertView;
    }

    public static class Holder {
        public LinearLayout ll_check;      //选择区域
        public CircleImageView iv;     //头像图片
        public ImageView check;     //选中标记


    }
}
