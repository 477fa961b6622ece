/*
 * Supplies spinner or list rows from a private copy of DowntownBean items, showing each item's
 * content text in the spinner_item layout, with the text view cached in a HolderView tag.
 */
package controller.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import controller.model.PullDownModel;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter {
	private Activity activity;
	private List<PullDownModel.DataBean.DowntownBean> list_class;
	/**
	 * Shared across calls; each getView replaces it with the holder of the row currently being
	 * bound.
	 */
	private HolderView holderView;

	public CityAdapter(Activity context,List<PullDownModel.DataBean.DowntownBean> list_class) {
		activity = context;
		// A snapshot of the given list: later edits to the caller's list are not reflected, and a
		// null argument fails in addAll.
		this.list_class = new ArrayList<>();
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
			view = LayoutInflater.from(activity).inflate(R.layout.spinner_item, parent, false);
			holderView.textview = (TextView) view.findViewById(R.id.textview);
			view.setTag(holderView);
		}else {
			holderView = (HolderView) view.getTag();
		}
		holderView.textview.setText(list_class.get(position).getContent());
		return view;
	}
	class HolderView{
		TextView textview;
	}
}
