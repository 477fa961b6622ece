/*
 * Binds account category entries to list rows that show the entry count, the amount after a
 * currency sign, the category name and a colored stripe. The category string picks one of five
 * color resources, which tints both the stripe and the amount text. Any other category gets a
 * transparent stripe and the amount color the layout started with. Each row inflates its views
 * once and keeps them in a Holder tag, together with that starting color, so a recycled row can be
 * put back to it.
 */
package controller.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.newmodel.AccountLargeListModel;
import controller.util.ChangeString;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference, not copied; every call reads the caller's list directly.
     */
    List<AccountLargeListModel.AccountingListBean> dataBeen;

    public AccountListAdapter(Context context, List<AccountLargeListModel.AccountingListBean> dataBeen) {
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
        // The position doubles as the item id.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView ==null){
            holder = new Holder();
            convertView = View.inflate(context, R.layout.account_list_item1,null);
            holder.account_cailiao_color = (TextView)convertView.findViewById(R.id.account_cailiao_color);
            holder.account_cailiao_count = (TextView)convertView.findViewById(R.id.account_cailiao_count);
            holder.account_cailiao_name = (TextView)convertView.findViewById(R.id.account_cailiao_name);
            holder.account_cailiao_money = (TextView)convertView.findViewById(R.id.account_cailiao_money);
            // Captured once, right after inflation and before any branch below recolors the
            // amount, so it holds the layout's own color list. The fallback branch needs it
            // because a recycled row may still carry a category color from its earlier use.
            holder.defaultMoneyColors = holder.account_cailiao_money.getTextColors();
            convertView.setTag(holder);
        }else {
            holder = (Holder)convertView.getTag();
        }

        // The count sits between two literal strings; both the count and the amount pass through
        // ChangeString.changedata first.
        holder.account_cailiao_count.setText("共"+new ChangeString().changedata(dataBeen.get(position).getAmount())+"笔");
        holder.account_cailiao_money.setText("￥"+new ChangeString().changedata(dataBeen.get(position).getNumber()));
        // getLargeClass() must not be null. It is matched by exact string against the five names
        // below, and the name shown is the matched literal. A category other than these five shows
        // its own name with no stripe color and the layout's amount color.
        if (dataBeen.get(position).getLargeClass().equals("材料费")){
            // Colors are resolved through the application context from MyApplication, not through
            // the adapter's own context.
            holder.account_cailiao_color.setBackgroundColor(
                    MyApplication
                            .getAppContext()
                            .getResources()
                            .getColor(R.color.cailiao));
            holder.account_cailiao_name.setText("材料费");
            holder.account_cailiao_money.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.cailiao));
        }else if (dataBeen.get(position).getLargeClass().equals("家具费")){
            holder.account_cailiao_color.setBackgroundColor(
                    MyApplication
                            .getAppContext()
                            .getResources()
                            .getColor(R.color.jiaju));
            holder.account_cailiao_name.setText("家具费");
            holder.account_cailiao_money.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.jiaju));
        }else if (dataBeen.get(position).getLargeClass().equals("家电费")){
            holder.account_cailiao_color.setBackgroundColor(
                    MyApplication
                            .getAppContext()
                            .getResources()
                            .getColor(R.color.jiadian));
            holder.account_cailiao_name.setText("家电费");
            holder.account_cailiao_money.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.jiadian));
        }else if(dataBeen.get(position).getLargeClass().equals("施工费")){
            holder.account_cailiao_color.setBackgroundColor(
                    MyApplication
                            .getAppContext()
                            .getResources()
                            .getColor(R.color.shigong));
            holder.account_cailiao_name.setText("施工费");
            holder.account_cailiao_money.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.shigong));
        }else if (dataBeen.get(position).getLargeClass().equals("其他费")){
            holder.account_cailiao_color.setBackgroundColor(
                    MyApplication
                            .getAppContext()
                            .getResources()
                            .getColor(R.color.qita));
            holder.account_cailiao_name.setText("其他费");
            holder.account_cailiao_money.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.qita));
        }else {
            // Every branch sets the stripe, the name and the amount color, so a recycled row never
            // keeps values from its earlier category. Example: a row first bound to a matched
            // category and then reused for an unknown one ends up with a transparent stripe and
            // the layout's amount color.
            holder.account_cailiao_color.setBackgroundColor(Color.TRANSPARENT);
            holder.account_cailiao_name.setText(dataBeen.get(position).getLargeClass());
            holder.account_cailiao_money.setTextColor(holder.defaultMoneyColors);
        }


        return convertView;
    }








    private static class Holder{
        public TextView account_cailiao_color;
        public TextView account_cailiao_count;
        public TextView account_cailiao_name;
        public TextView account_cailiao_money;
        /**
         * Color list the amount view had in the freshly inflated layout, restored for categories
         * outside the five known names.
         */
        public ColorStateList defaultMoneyColors;

    }




}
