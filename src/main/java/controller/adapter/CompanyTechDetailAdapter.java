/*
 * Lists the items of a construction technique as plain text rows, one product name per DataBean,
 * using the text_item layout. The list is held, not copied, so the caller's changes show after a
 * notify call.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import controller.model.CompanyTechDetailModel;

import java.util.List;

/**
 * 施工工艺明细：每行一个项目名称
 */
public class CompanyTechDetailAdapter extends BaseAdapter {
    private Context context;
    private List<CompanyTechDetailModel.DataBean> dataBeen;

    public CompanyTechDetailAdapter(Context context, List<CompanyTechDetailModel.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public int getCount() {
        // The row count follows the held list directly, so a null list would fail here.
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only its text is replaced for the new position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.text_item, null);
        }
        ((TextView) convertView.findViewById(R.id.textview)).setText(dataBeen.get(position).getProductname());
        return convertView;
    }
}
