/*
 * Lists CartListBean entries for the hosting ShoppingCartActivity, each row showing name, area
 * code, place, years, monthly order count, an avatar and a check mark. Selection state is not
 * stored here: getView asks the activity for it by position, and a tap calls back into the
 * activity to toggle it, redraws this list, and asks the activity to refresh. Once setFlag(true)
 * is called, taps stop toggling and show a limit message instead.
 */
package controller.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.activity.ShoppingCartActivity;
import controller.newmodel.CartListModel;

import java.util.List;

/**
 * 购物车适配器
 */

public class ShoppingCartAdapter extends BaseAdapter {
    private ShoppingCartActivity cart;
    private Activity activity;
    private List<CartListModel.CartListBean> urls;
    private ImageLoader loader;
    /**
     * While false, taps toggle selection; when true, taps only show the limit toast.
     */
    boolean flag=false;

    public ShoppingCartAdapter(Activity activity, List<CartListModel.CartListBean> url) {
        this.activity = activity;
        // The cast throws ClassCastException unless the Activity passed in is a
        // ShoppingCartActivity.
        this.cart = (ShoppingCartActivity) activity;
        loader = ImageLoader.getInstance();
        urls = url;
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

    /**
     * 为true时不能再改变选择
     */
    public void  setFlag( boolean flag){
        this.flag=flag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(activity, R.layout.shopping_cart_item, null);
            holder.check = (ImageView) convertView.findViewById(R.id.check);
            holder.ll_check = (LinearLayout) convertView.findViewById(R.id.ll_check);
            holder.iv = (CircleImageView) convertView.findViewById(R.id.iv);
            holder.cart_name = (TextView) convertView.findViewById(R.id.cart_name);
            holder.cart_address = (TextView) convertView.findViewById(R.id.cart_address);
            holder.cart_provines = (TextView) convertView.findViewById(R.id.cart_provines);
            holder.cart_jobtime = (TextView) convertView.findViewById(R.id.cart_jobtime);
            holder.cart_count = (TextView) convertView.findViewById(R.id.cart_count);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.cart_name.setText(urls.get(position).getName());
        // Concatenating with "" converts the area code to text before it reaches setText.
        holder.cart_address.setText((urls.get(position).getArea_code())+"");
        holder.cart_provines.setText(urls.get(position).getPlace());
        holder.cart_jobtime.setText(urls.get(position).getSeniority()+"年");
        holder.cart_count.setText(urls.get(position).getMonthOrder_Number()+"单");

        //设置默认选中状态（复用问题）
        if (cart.getCheck(position)) {
            holder.check.setImageResource(R.mipmap.gou_02);
        } else {
            holder.check.setImageResource(R.mipmap.gou_01);
        }

        //设置选中事件
        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!flag){
                    // Order matters: the activity updates its state first, then
                    // notifyDataSetChanged redraws every row from getCheck, then reFreshHoriz
                    // runs.
                    cart.setCheck(position);
                    notifyDataSetChanged();
                    //更新数据
                    cart.reFreshHoriz();
                }else {
                    Util.t("您一次最多能选择两名工长!!!");
                }


            }
        });


        // The avatar URL is cached in the ImageView's tag, so rebinding a row to the same URL
        // skips the reload, while a different URL starts a new load and replaces the tag.
        if (!urls.get(position).getImg_url().equals(holder.iv.getTag())) {
            loader.displayImage(urls.get(position).getImg_url(), holder.iv);
            holder.iv.setTag(urls.get(position).getImg_url());
        }
        return convertView;
    }

    public static class Holder {
        public LinearLayout ll_check;      //选择区域
        public CircleImageView iv;     //头像图片
        public ImageView check;     //选中标记
        public TextView cart_name;
        public TextView cart_address;
        public TextView cart_provines;
        public TextView cart_jobtime;
        public TextView cart_count;

    }
}
