/*
 * Supplies spinner or list rows from a private copy of SynthesizeBean items, each row showing the
 * item's content text in the spinner_item layout. The row's text view is looked up once and kept
 * in a HolderView tag.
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

public class AllAdapter extends BaseAdapter {
	private Activity activity;
	private List<PullDownModel.DataBean.SynthesizeBean> list_class;
	/**
	 * A field rather than a local: each getView call overwrites it with the holder of the row
	 * being bound, so between calls it holds only the latest row.
	 */
	private HolderView holderView;

	public AllAdapter(Activity context,List<PullDownModel.DataBean.SynthesizeBean> list_class) {
		activity = context;
		// Copies the given list, so later edits to the caller's list are not seen; a null argument
		// throws from addAll.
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
