/*
 * Shows a flat list in which a parent row can have its child row inserted directly below it. The
 * two lists, beans and childRows, always change together at the same index, which keeps the row
 * kinds lined up. Several parents can be open at once. Tapping a parent opens or closes its child
 * row, and tapping a child row does nothing.
 */
package controller.recyadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import controller.model.DataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list of parent rows (left and right text). Tapping a parent opens its child row
 * (getChildBean's three child texts) under it and asks the listener to scroll there; tapping it
 * again closes the child row.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DataBean> beans;
    /**
     * Parallel to beans: true where the row is an opened child row.
     */
    private List<Boolean> childRows = new ArrayList<>();
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void scrollTo(int pos);
    }

    public RecyclerAdapter(Context context, List<DataBean> dataBeanList) {
        this.context = context;
        // Copies the list, so opening and closing rows changes only the adapter's own list. A null
        // list throws here.
        beans = new ArrayList<>(dataBeanList);
        for (int i = 0; i < beans.size(); i++) {
            childRows.add(false);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.three_text_item, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the view.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at creation, because recycled views move
                // between rows.
                int pos = holder.getAdapterPosition();
                // NO_POSITION shows up while a change is pending. Child rows ignore taps.
                if (pos == RecyclerView.NO_POSITION || childRows.get(pos)) {
                    return;
                }
                // Example with rows [A, B]: a tap on A inserts A's child at 1, giving [A, A', B]
                // with childRows [f, t, f]. A second tap on A sees that row 1 is a child row and
                // removes it. A tap on the last row has pos + 1 equal to size, so it inserts at
                // the end.
                if (pos + 1 < beans.size() && childRows.get(pos + 1)) {
                    beans.remove(pos + 1);
                    childRows.remove(pos + 1);
                    notifyItemRemoved(pos + 1);
                } else {
                    // The child row's texts come from the getChild* values of the bean that
                    // getChildBean returns.
                    beans.add(pos + 1, beans.get(pos).getChildBean());
                    childRows.add(pos + 1, true);
                    notifyItemInserted(pos + 1);
                    if (onScrollListener != null) {
                        onScrollListener.scrollTo(pos + 1);
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The center text is reset for parent rows because a recycled view may still show a child
        // row's center text.
        DataBean bean = beans.get(position);
        boolean child = childRows.get(position);
        ((TextView) holder.itemView.findViewById(R.id.text_left)).setText(child ? bean.getChildLeftTxt() : bean.getParentLeftTxt());
        ((TextView) holder.itemView.findViewById(R.id.text_center)).setText(child ? bean.getChildCenterTxt() : "");
        ((TextView) holder.itemView.findViewById(R.id.text_right)).setText(child ? bean.getChildRightTxt() : bean.getParentRightTxt());
    }
}
