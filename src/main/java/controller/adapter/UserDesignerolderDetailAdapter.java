/*
 * Lists the stages of a designer order, where each row shows a stage icon, name, remark, time,
 * pending-operation text and a grid of the stage's effect images. getView reuses rows through a
 * Holder tag, passes several text fields through ChangeString.changedata, and loads the icon
 * through the shared ImageLoader. Each stage's numeric id decides whether its remark, pictures and
 * operation area are shown.
 */
package controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.newmodel.DesignerOrderDetailModel;
import controller.util.ChangeString;

import java.util.List;

public class UserDesignerolderDetailAdapter extends BaseAdapter{
    private Context context;
    private ImageLoader loader;
    private List<DesignerOrderDetailModel.OrderDetailsBean.ProcessListBean> foremanOlderModels;
    String foremanname = "";
    String orlderid = "";
    String is_evaluate;
    boolean flag = false;

    public UserDesignerolderDetailAdapter(Context context, List<DesignerOrderDetailModel.OrderDetailsBean.ProcessListBean> foremanOlderModels,String foremanname,String orlderid , String is_evaluate) {
        this.context = context;
        this.foremanOlderModels = foremanOlderModels;
        this.foremanname = foremanname;
        this.orlderid = orlderid;
        this.is_evaluate = is_evaluate;
        // Shared ImageLoader singleton; the library requires it to be initialised before getView
        // loads any icons.
        loader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return foremanOlderModels.size();
    }

    @Override
    public Object getItem(int position) {
        return foremanOlderModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null){
            holder = new Holder();
            convertView = View.inflate(context, R.layout.designer_order_detail_item,null);
            holder.designer_logo = (ImageView)convertView.findViewById(R.id.designer_logo);
            holder.designer_title = (TextView) convertView.findViewById(R.id.designer_title);
            holder.designer_delete = (TextView) convertView.findViewById(R.id.designer_delete);
            holder.designer_content = (TextView) convertView.findViewById(R.id.designer_content);
            holder.designer_time = (TextView) convertView.findViewById(R.id.designer_time);
            holder.designer_update = (TextView) convertView.findViewById(R.id.designer_update);
            holder.designer_pic = (GridView) convertView.findViewById(R.id.designer_pic);
            holder.designer_operation = (LinearLayout) convertView.findViewById(R.id.designer_operation);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }
        ChangeString cs = new ChangeString();
        holder.designer_title.setText(cs.changedata(foremanOlderModels.get(position).getProgess_name()));
        holder.designer_content.setText(foremanOlderModels.get(position).getWork_remark());
        holder.designer_time.setText(foremanOlderModels.get(position).getStage_time());

        String imageurl = foremanOlderModels.get(position).getEffect_img();
        cs = new ChangeString();
        // Emptiness is tested on the changedata result, while the raw effect_img string is what
        // gets split on commas; for example, "x.jpg,y.jpg" yields two entries for
        // DesignerPicAdapter.
        if(!TextUtils.isEmpty(cs.changedata(imageurl))){
            String[] image= imageurl.split(",");
            holder.designer_pic.setAdapter(new DesignerPicAdapter(context,image));
            Util.setGridViewHeightBasedOnChildrens(holder.designer_pic);
        }else{
            // An empty array still replaces the adapter, so a recycled row drops the pictures of
            // its previous stage and the grid height is recomputed for zero items.
            holder.designer_pic.setAdapter(new DesignerPicAdapter(context,new String[0]));
            Util.setGridViewHeightBasedOnChildrens(holder.designer_pic);
        }

        cs = new ChangeString();
        // The icon is passed to displayImage exactly as changedata returns it, with no base URL
        // added.
        loader.displayImage(cs.changedata(foremanOlderModels.get(position).getIcon()),
                holder.designer_logo);

        cs = new ChangeString();
        holder.designer_delete.setText(cs.changedata(foremanOlderModels.get(position).getWait_operation()));

        cs = new ChangeString();
        String data = cs.changedata(foremanOlderModels.get(position).getWait_operation());
        // Stages with an id below 3, such as 1 or 2, show only the header, while id 3 and above
        // show the content, pictures and operation area. Both branches set all three views so that
        // a recycled row never keeps the other state.
        if(foremanOlderModels.get(position).getId() < 3){
            holder.designer_content.setVisibility(View.GONE);
            holder.designer_pic.setVisibility(View.GONE);
            holder.designer_operation.setVisibility(View.GONE);
        }else{
            holder.designer_content.setVisibility(View.VISIBLE);
            holder.designer_pic.setVisibility(View.VISIBLE);
            holder.designer_operation.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    private  class Holder {
        private ImageView designer_logo;
        private TextView designer_title;
        private TextView designer_delete;
        private TextView designer_content;
        private TextView designer_time;
        private TextView designer_update;
        private GridView designer_pic;
        private LinearLayout designer_operation;
    }

}
