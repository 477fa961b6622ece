/*
 * Base class that keeps the data list and sends RecyclerView's create and bind callbacks to the
 * loadOn* hooks. RecyclerView.Adapter declares getItemCount abstract and this class does not
 * supply it, so each subclass must.
 */
package controller.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter base: subclasses create and bind rows through the loadOn* hooks.
 */
public abstract class LoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept as given, not copied. Changing it outside the adapter changes what
     * the adapter shows.
     */
    protected List<?> mData;

    public LoadAdapter(List<?> data) {
        mData = data;
    }

    protected abstract RecyclerView.ViewHolder loadOnCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void loadOnBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the arguments through unchanged, so the hooks see the same view types and
        // positions that RecyclerView uses.
        return loadOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        loadOnBindViewHolder(holder, position);
    }
}
