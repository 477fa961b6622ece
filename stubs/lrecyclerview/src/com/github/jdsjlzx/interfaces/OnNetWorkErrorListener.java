// Stand-in for LRecyclerView (com.github.jdsjlzx): setting it puts the list in the network-error state; a tap on the footer calls reload().
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
