/*
 * Fills a fixed list of ten rows from foreman_list_item with no backing data: getItem returns
 * null, and each row gets the same image, built from AppUrl's base image URL plus a fixed file
 * path, and the same rating value. The divider view is hidden on the last row and shown on all the
 * others. Child views are looked up once per inflated row and cached in a Holder stored as its
 * tag; the text and image views not written in getView keep what the layout defines.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;
import com.sxzyrj.jiujiujuan.common.view.RatingBar;

public class ForemanAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader loader;

    /**
     * Only a context is taken; no data source is passed in, so every row is built from constants.
     */
    public ForemanAdapter(Context context) {
        this.context = context;
        loader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // The count is the constant 10, and the last-row check in getView relies on this, using
        // index 9.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        // No item object stands behind a row, so getItem yields null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.foreman_list_item, null);
            //头像
            holder.iv = (CircleImageView) convertView.findViewById(R.id.iv);
            //定义一条横线
            holder.line = (LinearLayout) convertView.findViewById(R.id.line);
            //五角星

            holder.ratingbar = (RatingBar) convertView.findViewById(R.id.ratingbar);
            //姓名
            holder.forman_item_name = (TextView) convertView.findViewById(R.id.forman_item_name);
            //是否升星
            holder.forman_item_isstar = (TextView) convertView.findViewById(R.id.forman_item_isstar);
            //年度最佳
            holder.forman_item_isbest = (TextView) convertView.findViewById(R.id.forman_item_isbest);
            //是否长期在驻会所
            holder.forman_item_long = (TextView) convertView.findViewById(R.id.forman_item_long);
            //是否意见统一应答
            holder.forman_item_opinoin = (TextView) convertView.findViewById(R.id.forman_item_opinoin);
            //点赞数
            holder.forman_item_starcount = (TextView) convertView.findViewById(R.id.forman_item_starcount);
            //是否参与申请结算
            holder.forman_item_isapply = (TextView) convertView.findViewById(R.id.forman_item_isapply);
            //全天
            holder.forman_item_isall = (TextView) convertView.findViewById(R.id.forman_item_isall);
            //接过人
            holder.forman_item_person = (TextView) convertView.findViewById(R.id.forman_item_person);
            //承接过多
            holder.forman_item_many = (TextView) convertView.findViewById(R.id.forman_item_many);
            //最老工长
            holder.forman_item_older = (TextView) convertView.findViewById(R.id.forman_item_older);
            //添加功能
            holder.forman_item_add = (ImageView) convertView.findViewById(R.id.forman_item_add);
            //房屋管家
            holder.forman_item_houseman = (TextView) convertView.findViewById(R.id.forman_item_houseman);
            //32条待办事项
            holder.forman_item_content = (TextView) convertView.findViewById(R.id.forman_item_content);
            //今天完成客户
            holder.forman_item_today = (TextView) convertView.findViewById(R.id.forman_item_today);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // getBaseImageUrl is called statically on AppUrl, and the fixed path is appended to it as
        // it stands, so every row requests the same image.
        String url1 = controller.url.AppUrl.getBaseImageUrl() + "images/near_02.png";
        loader.displayImage(url1, holder.iv);
        // Position 9 is the last of the ten rows, 0 to 9, so the divider is hidden only there. The
        // else branch shows it again because a recycled last row can come back at another
        // position.
        if (position == 9) {
            holder.line.setVisibility(View.GONE);

        } else {
            holder.line.setVisibility(View.VISIBLE);

        }
        // setStar is called on every bind with the same 3.5, so the rating does not depend on
        // position, and a recycled row is reset to that value.
        holder.ratingbar.setStar(3.5f);

        return convertView;
    }

    /**
     * Static per-row cache, so it keeps no reference to the adapter; only iv, line and ratingbar
     * are written during binding.
     */
    private static class Holder {
        //头像
        public CircleImageView iv;
        //五角星
        public RatingBar ratingbar;
        //姓名
        public TextView forman_item_name;
        //是否升星
        public TextView forman_item_isstar;
        //年度最佳
        public TextView forman_item_isbest;
        //是否长期在驻会所
        public TextView forman_item_long;
        //是否意见统一应答
        public TextView forman_item_opinoin;
        //点赞数
        public TextView forman_item_starcount;
        //是否参与申请结算
        public TextView forman_item_isapply;
        //全天
        public TextView forman_item_isall;
        //接过人
        public TextView forman_item_person;
        //承接过多
        public TextView forman_item_many;
        //最老工长
        public TextView forman_item_older;
        //添加功能
        public ImageView forman_item_add;
        //房屋管家
        public TextView forman_item_houseman;
        //32条待办事项
        public TextView forman_item_content;
        //今天完成客户
        public TextView forman_item_today;

        /**
         * The divider whose visibility getView switches by position.
         */
        public LinearLayout line;
    }
}
