package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;

import controller.url.AppUrl;

/**
 * 确认订单/确认支付的订单列表。The screens pass no order data, so, like ForemanAdapter, it shows
 * one fixed sample row with the same placeholder avatar as the cart screen.
 */
public class ComfirmOrderAdapter extends BaseAdapter {
    private Context context;

    public ComfirmOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.comfirm_order_item, null);
            ImageLoader.getInstance().displayImage(AppUrl.getBaseImageUrl() + "images/near_02.png",
                    (ImageView) convertView.findViewById(R.id.iv));
        }
        return convertView;
    }
}
