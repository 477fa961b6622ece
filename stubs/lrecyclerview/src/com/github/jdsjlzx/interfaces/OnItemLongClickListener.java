// Stand-in for LRecyclerView (com.github.jdsjlzx): a long press on a row; position is the wrapped adapter's position.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
