/*
 * Fills a horizontal strip with one row per cart entry, showing the entry's image through the
 * shared ImageLoader and its name as text. The adapter keeps its own list. The constructor copies
 * the caller's entries into it, and reFreshList replaces all of them, so changes to the caller's
 * list appear only after reFreshList is called. Every row is drawn from the entry at the same
 * position in that private list.
 */
package controller.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;

import controller.newmodel.CartListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 待约工长列表上方的横条：显示已勾选工长的头像和姓名。
 */
public class ShoppingHorizAdapter1 extends BaseAdapter {
    private Activity activity;
    /**
     * This is the adapter's own copy of the entries, and the caller's list is never stored.
     * Replacing the entries through reFreshList is the only way to change what the strip shows.
     */
    private List<CartListModel.CartListBean> list = new ArrayList<>();
    private ImageLoader loader;

    public ShoppingHorizAdapter1(Activity activity, List<CartListModel.CartListBean> list) {
        this.activity = activity;
        // ArrayList.addAll throws NullPointerException when given null, so the constructor needs a
        // list, even an empty one.
        this.list.addAll(list);
        loader = ImageLoader.getInstance();
    }

    /**
     * Replaces the shown entries with a copy of list and redraws the strip.
     */
    public void reFreshList(List<CartListModel.CartListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across reFreshList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. Both the image and the name are set on every bind,
        // so content left from an earlier row is always overwritten.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.shopping_horizon_item, null);
        }
        // The entry's image url goes to the loader exactly as given, with no base url added in
        // front.
        loader.displayImage(list.get(position).getImg_url(), (ImageView) convertView.findViewById(R.id.iv));
        ((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getName());
        return convertView;
    }
}
