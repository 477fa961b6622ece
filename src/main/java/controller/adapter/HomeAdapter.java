/*
 * Builds the home grid from two parallel lists, with one cell per name showing the drawable at the
 * same index.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import java.util.List;

/**
 * 首页入口网格：name 与 pic 一一对应，每格一个图标和名称。
 */
public class HomeAdapter extends BaseAdapter {
    private Context context;
    private List<String> name;
    private List<Integer> pic;

    public HomeAdapter(Context context, List<String> name, List<Integer> pic) {
        this.context = context;
        this.name = name;
        this.pic = pic;
    }

    @Override
    public int getCount() {
        // The count comes from name alone, so pic must be at least as long as name. For example,
        // three names with two icons fail with an index error when the third cell is bound.
        return name.size();
    }

    @Override
    public Object getItem(int position) {
        return name.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused, and both its icon and its name are set again below.
            convertView = View.inflate(context, R.layout.home_grid_item, null);
        }
        ((ImageView) convertView.findViewById(R.id.home_item_pic)).setImageResource(pic.get(position));
        ((TextView) convertView.findViewById(R.id.home_item_name)).setText(name.get(position));
        return convertView;
    }
}
