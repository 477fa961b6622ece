/*
 * Binds account category entries to list rows, each row showing the category, the entry count and
 * the amount after a currency sign. All three values pass through ChangeString.changedata before
 * display. Each row looks up its child views once, when it is inflated, and keeps them in a Holder
 * stored as the view's tag so recycled rows skip the lookups.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import controller.newmodel.AccountLargeListModel;
import controller.util.ChangeString;

import java.util.List;

public class AccountDetailAdapter extends BaseAdapter{

    private Context context;
    /**
     * Stored by reference, not copied, so edits the caller makes to this list show after
     * notifyDataSetChanged; a null list fails in getCount.
     */
    List<AccountLargeListModel.AccountingListBean> dataBeen;

    public AccountDetailAdapter(Context context, List<AccountLargeListModel.AccountingListBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;

    }

    @Override
    public int getCount() {
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {

        return dataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id follows the slot rather than the entry
        // when the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView ==null){
            holder = new Holder();
            convertView = View.inflate(context, R.layout.account_detail_item,null);
            holder.account_detail_name = (TextView)convertView.findViewById(R.id.account_detail_name);
            holder.account_detail_count = (TextView)convertView.findViewById(R.id.account_detail_count);
            holder.account_detail_money = (TextView)convertView.findViewById(R.id.account_detail_money);
            convertView.setTag(holder);
        }else {
            holder = (Holder)convertView.getTag();
        }

        holder.account_detail_name.setText(new ChangeString().changedata(dataBeen.get(position).getLargeClass()));
        holder.account_detail_money.setText("￥"+new ChangeString().changedata(dataBeen.get(position).getNumber()));
        holder.account_detail_count.setText(new ChangeString().changedata(dataBeen.get(position).getAmount()));
        return convertView;
    }

    private static class Holder{
        public TextView account_detail_name;
        public TextView account_detail_count;
        public TextView account_detail_money;
    }




}
