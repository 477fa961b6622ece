/*
 * Feeds a RecyclerView through LoadAdapter, inflating company_list_item rows and displaying each
 * ZhucaiBean's image URL through Universal Image Loader's shared ImageLoader. A tap on a row's
 * item view is passed, with the row position, to an OnItemClickListener if one was set.
 */
package controller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;

import controller.model.CompanyModel;
import controller.refresh.LoadAdapter;

import java.util.List;

public class CompanyListdapter extends LoadAdapter {
    private Context mContext;
    private List<CompanyModel.DataBean.ZhucaiBean> actors;
    private ImageLoader loader;
    public CompanyListdapter(List<?> mData) {
        super(mData);
        // The list handed to LoadAdapter is kept as the same reference and cast to ZhucaiBean
        // items; an element of another type fails with ClassCastException when its row is bound.
        this.actors = (List<CompanyModel.DataBean.ZhucaiBean>) mData;
        this.loader=ImageLoader.getInstance();

    }

    @Override
    protected RecyclerView.ViewHolder loadOnCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_list_item, parent, false);
        // The listener is read here, when the holder is created, so setOnItemClickListener must be
        // called before rows are created for those rows to report clicks.
        return new ViewHolder(v, onItemClickListener);
    }

    @Override
    protected void loadOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompanyModel.DataBean.ZhucaiBean zhucai = actors.get(position);
        loader.displayImage(zhucai.getImgurl(),((ViewHolder) holder).company_pic);
    }

    @Override
    public int getItemCount() {
        return actors == null ? 0 : actors.size();
    }

    private OnItemClickListener onItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView company_pic;

        public ViewHolder(View v, final OnItemClickListener onItemClickListener) {
            super(v);
            company_pic = (ImageView) v.findViewById(R.id.iv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getPosition gives the holder's position at the moment of the tap, not
                        // the one it had when it was bound.
                        onItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
