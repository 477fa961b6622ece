// Stand-in for LRecyclerView (com.github.jdsjlzx): wraps the app's adapter between a header row (shown while
// refreshing) and a footer row (loading / no more / network error with retry), and reports row clicks and long
// clicks with the wrapped adapter's positions. Changes announced by the wrapped adapter are passed on.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    LRecyclerView list;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + 1, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + 1, count);
                notifyItemChanged(getItemCount() - 1);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + 1, count);
                notifyItemChanged(getItemCount() - 1);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    int innerCount() {
        return inner.getItemCount();
    }

    void statesChanged() {
        notifyItemChanged(0);
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(text) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            show(holder.itemView, list != null && list.refreshing ? "正在刷新..." : null);
        } else if (type == TYPE_FOOTER) {
            bindFooter(holder.itemView);
        } else {
            inner.onBindViewHolder(holder, position - 1);
            if (clickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int p = holder.getAdapterPosition();
                    if (p > 0 && p < getItemCount() - 1) {
                        clickListener.onItemClick(v, p - 1);
                    }
                });
            }
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int p = holder.getAdapterPosition();
                    if (p > 0 && p < getItemCount() - 1) {
                        longClickListener.onItemLongClick(v, p - 1);
                    }
                    return true;
                });
            }
        }
    }

    private void bindFooter(View footer) {
        if (list == null) {
            show(footer, null);
        } else if (list.isNetWorkError()) {
            show(footer, "网络不给力啊，点击重试");
            footer.setOnClickListener(v -> list.footerClicked());
        } else if (list.refreshing || inner.getItemCount() == 0 || !list.hasLoadMoreListener()) {
            show(footer, null);
        } else if (list.noMore) {
            show(footer, "已经全部为你加载完毕");
        } else {
            show(footer, "正在加载中...");
            if (!list.loadingMore) {
                list.footerShown();
            }
        }
    }

    /** Shows text in a header/footer row, or collapses the row when text is null. */
    private static void show(View row, String text) {
        ((TextView) row).setText(text);
        row.getLayoutParams().height = text == null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        row.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        row.setOnClickListener(null);
        row.setClickable(false);
    }
}
