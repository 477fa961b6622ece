/*
 * Shows a private copy of a string list as rows of the shopping_class_item layout, setting each
 * row's text to the string at its position. Child views are looked up once per inflated row and
 * cached in a HolderView tag.
 */
package controller.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import java.util.ArrayList;
import java.util.List;

public class ClassAdapter extends BaseAdapter {
	private Activity activity;
	private List<String> list_class;
	/**
	 * Overwritten by every getView call with the holder of the row being bound.
	 */
	private HolderView holderView;

	public ClassAdapter(Activity context,List<String> list_class) {
		activity = context;
		this.list_class = new ArrayList<>();
		// Copied, so the caller's list can change without affecting the rows; a null argument
		// throws from addAll.
		this.list_class.addAll(list_class);
	}

	@Override
	public int getCount() {
		return list_class.size();
	}

	@Override
	public Object getItem(int position) {
		return list_class.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			holderView = new HolderView();
			view = LayoutInflater.from(activity).inflate(R.layout.shopping_class_item, parent, false);
			holderView.tv_class = (TextView) view.findViewById(R.id.tv_class);
			// Cached in the holder, but getView never sets it, so it shows whatever the layout
			// defines.
			holderView.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
			view.setTag(holderView);
		}else {
			holderView = (HolderView) view.getTag();
		}
		holderView.tv_class.setText(list_class.get(position));
		return view;
	}
	class HolderView{
		TextView tv_class;
		ImageView iv_pic;
	}
}
