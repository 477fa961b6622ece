/*
 * Caches each row's child views by id, so findViewById runs once per id per holder instead of on
 * every bind.
 */
package controller.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 通用ViewHolder，按id缓存子View
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A missing id is stored as null, which reads back as null, so the lookup is tried again
        // on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The generic type is not checked, so a wrong T fails with ClassCastException where the
        // caller uses the result.
        return (T) view;
    }
}
