// Stand-in for LRecyclerView (com.github.jdsjlzx): called when the list starts a refresh (pull-down or LRecyclerView.refresh()).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
