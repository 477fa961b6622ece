/*
 * Builds a flat row list from an ordered map of sections to item lists. Each section header is
 * always added, and its items follow it only when that section is open. One inflated layout serves
 * both kinds of row. Binding tells them apart by type, and a span lookup lets each header fill a
 * whole grid line while each item takes one cell. Tapping a header flips its open flag, tells the
 * listener and rebuilds the rows. Tapping an item only tells the listener. After addSection,
 * callers must call notifyDataSetChanged, because adding a section alone does not change the shown
 * rows.
 */
package controller.adapter1;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import controller.model.Item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows sections (a header row each) and their items in a grid RecyclerView. Tapping a header
 * opens or closes its items; sections start closed. Headers span the whole grid width.
 */
public class SectionedExpandableLayoutHelper {
    /**
     * Insertion order keeps the sections in the order addSection was called. Section does not
     * override equals, so adding the same id twice gives two separate sections.
     */
    private final Map<Section, List<Item>> sections = new LinkedHashMap<>();
    /**
     * The shown rows, each a Section or an Item.
     */
    private final List<Object> rows = new ArrayList<>();
    private final Context context;
    private final ItemClickListener itemClickListener;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RowAdapter();

    public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView,
                                           ItemClickListener itemClickListener, final int gridSpanCount) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        GridLayoutManager manager = new GridLayoutManager(context, gridSpanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This lookup reads rows, so rows must always match what the adapter has been
                // told. rows changes only in notifyDataSetChanged, which notifies the adapter
                // right away. Example: with 3 spans, a header takes all 3 cells and each item
                // takes 1, so items sit three to a line.
                return rows.get(position) instanceof Section ? gridSpanCount : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void addSection(String id, String craftcount, String stage, List<Item> items) {
        // The item list is stored, not copied, so later changes to it appear after the next
        // notifyDataSetChanged.
        sections.put(new Section(id, craftcount, stage), items);
    }

    /**
     * Rebuilds the shown rows from the sections and their open state, and redraws the list.
     */
    public void notifyDataSetChanged() {
        rows.clear();
        for (Map.Entry<Section, List<Item>> entry : sections.entrySet()) {
            rows.add(entry.getKey());
            // A closed section contributes only its header. Example: section A, open with items a1
            // and a2, and section B, closed, give the rows A, a1, a2, B.
            if (entry.getKey().isExpanded) {
                rows.addAll(entry.getValue());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.three_text_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not when the holder is created, because
                    // the holder is later reused for other positions. A tap that arrives while the
                    // list is being updated gets NO_POSITION and is ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Object row = rows.get(position);
                    if (row instanceof Section) {
                        Section section = (Section) row;
                        // The flag flips before the listener runs, so the listener already sees
                        // the new open state.
                        section.isExpanded = !section.isExpanded;
                        itemClickListener.itemClicked(section);
                        // Rebuilding the rows adds or removes this section's items below its
                        // header.
                        SectionedExpandableLayoutHelper.this.notifyDataSetChanged();
                    } else {
                        itemClickListener.itemClicked((Item) row);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            TextView left = (TextView) holder.itemView.findViewById(R.id.text_left);
            TextView right = (TextView) holder.itemView.findViewById(R.id.text_right);
            if (row instanceof Section) {
                Section section = (Section) row;
                left.setText(section.getName());
                // The arrow after the craft count shows whether the section is open or closed.
                right.setText(section.getCraftcount() + (section.isExpanded ? " ▲" : " ▼"));
            } else {
                // The leading spaces indent items under their header. Items have no right-hand
                // text, and clearing it removes text left by a recycled header row.
                left.setText("    " + ((Item) row).getName());
                right.setText("");
            }
        }
    }
}
