/*
 * Feeds a horizontal list of foreman cases as thumbnails with captions, plus one trailing item
 * that shows only the find-more layout. getCount adds one to the list size, and getView recognizes
 * that last position by comparing it with the size. Images go through a Glide RequestManager made
 * from the constructor's context, and an empty cover URL shows a placeholder instead.
 */
package controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sxzyrj.jiujiujuan.R;

import controller.model.ForemanCaseListModel;
import controller.util.ChangeString;
import controller.util.GlideRoundTransform;

import java.util.List;

public class HorizAdapterTwo extends BaseAdapter {
    /**
     * The caller's list, held as is; each position below its size is one foreman case.
     */
    private List<ForemanCaseListModel.ForemancaseListBean> images1;
    private Context mContext;
    /**
     * Created with Glide.with(context), so requests follow that context's lifecycle.
     */
    private RequestManager glideRequest;//图片加载器
    public HorizAdapterTwo(Context context, List<ForemanCaseListModel.ForemancaseListBean> image1) {
        this.mContext = context;
        this.images1 = image1;
        glideRequest = Glide.with(context);
    }

    @Override
    public int getCount() {
        // One extra position for find-more: 5 cases give a count of 6, and position 5 shows the
        // find-more layout.
        return images1.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Has an item only for positions below images1.size(); the find-more position maps to no
        // entry.
        return images1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView==null){
            holderView = new HolderView();
            convertView=LayoutInflater.from(mContext).inflate(R.layout.home_horizon_item, parent,false);
            holderView.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holderView.rl_findmore= (RelativeLayout) convertView.findViewById(R.id.rl_findmore);
            holderView.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holderView);
        }else {
            holderView = (HolderView) convertView.getTag();
        }
        // 最后一项显示"查看更多"
        if (position==images1.size()){
            // All three visibilities are set in both branches so that a recycled view cannot carry
            // over the previous row's layout.
            holderView.rl_findmore.setVisibility(View.VISIBLE);
            holderView.imageView.setVisibility(View.GONE);
            holderView.tv.setVisibility(View.GONE);
        }else {
            holderView.rl_findmore.setVisibility(View.GONE);
            holderView.imageView.setVisibility(View.VISIBLE);
            holderView.tv.setVisibility(View.VISIBLE);
            // Unlike the company-case adapter, the name is shown without a prefix.
            holderView.tv.setText(images1.get(position).getName());
            if (TextUtils.isEmpty(ChangeString.changedata(images1.get(position).getCover_smallimg()))){
                // Shows the no_pic resource when changedata gives an empty URL, so no load is
                // started.
                holderView.imageView.setImageResource(R.mipmap.no_pic);
            }else {
                // Loads the raw cover URL through GlideRoundTransform into this row's image view.
                glideRequest.load(images1.get(position).getCover_smallimg()).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 2)}).into(holderView.imageView);
            }
        }

        return convertView;
    }
    class HolderView{
       ImageView imageView;
       public RelativeLayout rl_findmore;
       TextView tv;
    }
}
