/*
 * Backs a grid of text cells drawn from a list of strings, with at most one cell marked as chosen
 * by its index. getView sets the colours of every cell on each bind, so a recycled view never
 * keeps an old highlight.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import java.util.List;

/**
 * 记账类别网格：每格一个名称，点中的一格高亮。
 * The list is held, not copied, so changes the caller makes show after notifyDataSetChanged.
 */
public class AccountWriteAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * -1 means no cell is chosen.
     */
    private int selectedPosition = -1;

    public AccountWriteAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Chooses the cell at position; the grid shows it after notifyDataSetChanged.
     */
    public void clearSelection(int position) {
        // There is no range check, so a position outside the list simply leaves no cell
        // highlighted.
        selectedPosition = position;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The view is inflated without a parent and reused for later positions.
            convertView = View.inflate(context, R.layout.text_item, null);
        }
        TextView textview = (TextView) convertView.findViewById(R.id.textview);
        textview.setText(list.get(position));
        // The chosen cell gets white text on orange, and every other cell gets dark grey text on
        // light grey.
        boolean selected = position == selectedPosition;
        textview.setTextColor(selected ? 0xffffffff : 0xff333333);
        textview.setBackgroundColor(selected ? 0xffff8000 : 0xfff2f2f2);
        return convertView;
    }
}
