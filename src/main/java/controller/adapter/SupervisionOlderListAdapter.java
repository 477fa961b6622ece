/*
 * Binds each supervision-order record in the caller's list to a recycled row showing the owner's
 * avatar, address, name and a progress status. getView inflates the row layout only when no
 * recycled view is passed in, caches its child views in a Holder stored as the view's tag, and
 * then rebinds the data on every call. The constructor keeps the caller's list itself, so the
 * caller must call notifyDataSetChanged after changing it. The status and action texts are chosen
 * by which of the MONEY, FILENAME and CHECKNUM strings are non-empty.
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
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.model.MySupervisionOlderModel;
import controller.url.AppUrl;

import java.util.List;

public class SupervisionOlderListAdapter extends BaseAdapter{
    private Context context;
    private ImageLoader loader;
    /**
     * Rows are read from this list by position, so it must be non-null; nothing in this class adds
     * to it or removes from it.
     */
    List<MySupervisionOlderModel.DataBean> dataBeen;
    public SupervisionOlderListAdapter(Context context, List<MySupervisionOlderModel.DataBean> dataBeen){
        this.context = context;
        this.dataBeen = dataBeen;
        // Shared ImageLoader singleton; the library requires it to be initialised before
        // displayImage is first called.
        loader = ImageLoader.getInstance();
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
        // The id is just the position, so it does not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null){
            holder = new Holder();
            convertView = View.inflate(context, R.layout.decoration_older_item,null);
            holder.decoration_older_head = (CircleImageView)convertView.findViewById(R.id.decoration_older_head);
            holder.decoration_older_place = (TextView) convertView.findViewById(R.id.decoration_older_place);
            holder.decoration_older_pic = (ImageView) convertView.findViewById(R.id.decoration_older_pic);
            holder.decoration_older_type = (TextView) convertView.findViewById(R.id.decoration_older_type);
            holder.decoration_older_name = (TextView) convertView.findViewById(R.id.decoration_older_name);
            holder.decoration_older_status = (TextView) convertView.findViewById(R.id.decoration_older_status);
            holder.decoration_older_content = (TextView) convertView.findViewById(R.id.decoration_older_content);
            holder.decoration_older_coder = (TextView) convertView.findViewById(R.id.decoration_older_coder);
            holder.decoration_older_price = (TextView) convertView.findViewById(R.id.decoration_older_price);
            holder.decoration_older_money = (TextView) convertView.findViewById(R.id.decoration_older_money);
            holder.decoration_older_layout = (LinearLayout) convertView.findViewById(R.id.decoration_older_layout);
            // Storing the holder as the tag lets a recycled view skip every findViewById lookup on
            // later calls.
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }
        /**
         * 设置头像
         */
        String image = dataBeen.get(position).getYHTX();
        // YHTX must be non-null because length() is called on it; a non-empty value is a relative
        // path that is prefixed with the AppUrl base URL before it is loaded.
        if(image.length()>0){
            image = new AppUrl().getBaseUrl()+image;
            loader.displayImage(image,holder.decoration_older_head);
        }else{
            // Cancelling the pending load matters for recycled rows: without it, an earlier row's
            // image request could finish later and paint the wrong avatar into this view.
            loader.cancelDisplayTask(holder.decoration_older_head);
            holder.decoration_older_head.setImageDrawable(null);
        }
        holder.decoration_older_place.setText(dataBeen.get(position).getADDRESS());

        // The layout is made visible and the price hidden on every bind, so a recycled row starts
        // from the same visibility state.
        holder.decoration_older_layout.setVisibility(View.VISIBLE);

        /**
         * 设置姓名，隐藏价格
         */
        holder.decoration_older_name.setText(dataBeen.get(position).getYHXM());
        holder.decoration_older_price.setVisibility(View.GONE);
        /**
         * 状态
         */
        //判断当前装修状态
        if(dataBeen.get(position).getMONEY().length() > 0){
            holder.decoration_older_status.setText("已支付定金");
            holder.decoration_older_content.setText("效果图设计中……");
           // With a deposit recorded, a non-empty FILENAME leads to the acceptance texts; an empty
           // one leaves the upload-contract action.
           if(dataBeen.get(position).getFILENAME().length()>0){
               if(dataBeen.get(position).getCHECKNUM().length()>0){
                   // CHECKNUM is compared as a string: exactly "5" marks acceptance as finished,
                   // while any other non-empty value, such as "2", shows the go-to-acceptance
                   // action with "accepted: 2 times".
                   if(dataBeen.get(position).getCHECKNUM().equals("5")){
                       holder.decoration_older_coder.setText("验收完成");
                       holder.decoration_older_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                       holder.decoration_older_content.setText("已验收："+dataBeen.get(position).getCHECKNUM()+"次");
                   }else{
                       holder.decoration_older_coder.setText("去验收");
                       holder.decoration_older_content.setText("已验收："+dataBeen.get(position).getCHECKNUM()+"次");
                       holder.decoration_older_content.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.orage2));
                   }
               }else{
                   // An empty CHECKNUM is shown as zero acceptances.
                   holder.decoration_older_coder.setText("去验收");
                   holder.decoration_older_content.setText("已验收：0次");
               }

           }else{
                holder.decoration_older_coder.setText("上传合同");
           }
        }else{
            // Without a deposit, the content line is cleared so that a recycled row does not keep
            // an earlier row's design text.
            holder.decoration_older_status.setText("未支付定金");
            holder.decoration_older_content.setText("");
            holder.decoration_older_coder.setText("上传合同");
        }

        return convertView;
    }

    /**
     * Static, so each holder keeps no reference to the adapter.
     */
    private static class Holder {
        TextView decoration_older_status;
        CircleImageView decoration_older_head;
        TextView decoration_older_place;
        ImageView decoration_older_pic;
        TextView decoration_older_type;
        TextView decoration_older_name;
        TextView decoration_older_content;
        TextView decoration_older_coder;
        TextView decoration_older_price;
        LinearLayout decoration_older_layout;
        TextView decoration_older_money;
    }
}
