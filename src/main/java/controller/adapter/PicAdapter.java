/*
 * Drives a RecyclerView of pic_item rows through LoadAdapter, backed by a list of PicModel. The
 * constructor passes the list to LoadAdapter and also keeps it cast to List<PicModel>, and
 * getItemCount reports its size, or 0 when it is null. Each ViewHolder captures the click listener
 * present when it is created and reports the clicked position to it.
 */
package controller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import controller.model.PicModel;
import controller.refresh.LoadAdapter;

import java.util.List;

public class PicAdapter extends LoadAdapter {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private List<PicModel> actors;

    public PicAdapter(List<?> data) {
        super(data);
        this.actors = (List<PicModel>) data;
    }

    @Override
    protected RecyclerView.ViewHolder loadOnCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pic_item, parent, false);
        // The listener is passed in at creation, so setOnItemClickListener only reaches holders
        // created after it is called; earlier holders keep the listener they captured, possibly
        // null.
        return new ViewHolder(v,onItemClickListener);
    }

    @Override
    protected void loadOnBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public int getItemCount() {
        return actors == null ? 0 : actors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView pic_tilte;

        public ImageView pic_iv;

        public TextView pic_content;
        public ViewHolder(View v, final OnItemClickListener onItemClickListener) {
            super(v);
            pic_iv = (ImageView) v.findViewById(R.id.pic_iv);
            pic_tilte = (TextView)v.findViewById(R.id.pic_tilte);
            pic_content = (TextView)v.findViewById(R.id.pic_content);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicks are ignored when no listener was set at the time this holder was
                    // created.
                    if(null != onItemClickListener){
                        onItemClickListener.onItemClick(v,getPosition());
                    }
                }
            });
        }
    }
    /**
     * Call this before the list creates its rows, since existing holders do not pick up a new
     * listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(View v, int postion);
    }
}
