/*
 * Fills a horizontal strip with package images and offers from a private copy of the list, plus
 * one trailing find-more cell. getCount reports one more than the list size, and getView treats
 * the position equal to that size as the extra cell, hiding the image and showing the find-more
 * layout. Package images are loaded through Glide with disk caching turned off.
 */
package controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sxzyrj.jiujiujuan.R;

import controller.newmodel.CompanyPackageModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyHorizAdapter extends BaseAdapter {

    private Context mContext;
    private List<CompanyPackageModel.CompanyListBean.PackageListBean> images;

    public CompanyHorizAdapter(Context context, List<CompanyPackageModel.CompanyListBean.PackageListBean> image) {
        mContext = context;
        this.images = new ArrayList<>();
        this.images.addAll(image);
    }

    // one extra trailing item for the "find more" entry
    @Override
    public int getCount() {
        // With three packages this returns 4, and position 3 becomes the find-more cell.
        return images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        View view = convertView;
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(mContext).inflate(R.layout.company_horizon_item, parent, false);
            holderView.imageView = (ImageView) view.findViewById(R.id.imageView);
            holderView.rl_findmore = (RelativeLayout) view.findViewById(R.id.rl_findmore);
            holderView.rl_content = (TextView) view.findViewById(R.id.rl_content);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        // Both branches set the visibility of the image and of the find-more view, so a recycled
        // cell switches cleanly between the two roles; rl_content text is only set for package
        // cells.
        if (position == images.size()) {
            holderView.rl_findmore.setVisibility(View.VISIBLE);
            holderView.imageView.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(images.get(position).getPackage_img()).diskCacheStrategy(DiskCacheStrategy.NONE).into(holderView.imageView);
            holderView.rl_findmore.setVisibility(View.GONE);
            // Concatenating with an empty string turns the offer value into text whatever its
            // type.
            holderView.rl_content.setText(""+images.get(position).getCompany_offer());
            holderView.imageView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    class HolderView {
        ImageView imageView;
        TextView rl_content;
        RelativeLayout rl_findmore;
    }
}
