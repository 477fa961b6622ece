// Stand-in for LRecyclerView (com.github.jdsjlzx): a RecyclerView with pull-to-refresh, load-more when the end of
// the list comes into view, a no-more state and a network-error state with retry. The states are shown in the
// header and footer rows that LRecyclerViewAdapter adds around the app's adapter.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    /** How far (dp) a finger must pull down at the top of the list to start a refresh. */
    private static final int PULL_DP = 80;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /** Non-null while the list is in the network-error state. */
    private OnNetWorkErrorListener netWorkErrorListener;
    private LRecyclerViewAdapter wrapper;
    boolean refreshing;
    boolean loadingMore;
    boolean noMore;
    private float downY;

    private final Runnable loadMore = () -> {
        if (loadMoreListener == null || refreshing || loadingMore || noMore || netWorkErrorListener != null
                || wrapper == null || wrapper.innerCount() == 0) {
            return;
        }
        loadingMore = true;
        statesChanged();
        loadMoreListener.onLoadMore();
    };

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        wrapper = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (wrapper != null) {
            wrapper.list = this;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        statesChanged();
    }

    /** Starts a refresh unless one is running: clears the no-more and error states and calls onRefresh. */
    public void refresh() {
        if (refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        loadingMore = false;
        noMore = false;
        netWorkErrorListener = null;
        scrollToPosition(0);
        statesChanged();
        refreshListener.onRefresh();
    }

    /** Ends the running refresh or load-more. pageSize (rows in a full page) is not needed here. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        statesChanged();
    }

    /** true: the end of the list has been reached, load-more is no longer called until setNoMore(false) or a refresh. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        if (noMore) {
            loadingMore = false;
        }
        statesChanged();
    }

    /** Reports a network error: load-more stops and a tap on the footer calls listener.reload(). */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        netWorkErrorListener = listener;
        loadingMore = false;
        statesChanged();
    }

    boolean hasLoadMoreListener() {
        return loadMoreListener != null;
    }

    boolean isNetWorkError() {
        return netWorkErrorListener != null;
    }

    /** Footer tapped: in the error state, leaves it, shows loading and asks the app to reload. */
    void footerClicked() {
        OnNetWorkErrorListener listener = netWorkErrorListener;
        if (listener == null) {
            return;
        }
        netWorkErrorListener = null;
        loadingMore = true;
        statesChanged();
        listener.reload();
    }

    /** The footer row was bound, i.e. the end of the list came into view: load more once the layout is done. */
    void footerShown() {
        removeCallbacks(loadMore);
        post(loadMore);
    }

    private void statesChanged() {
        if (wrapper != null) {
            wrapper.statesChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                && e.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density
                && !canScrollVertically(-1)) {
            refresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loadMore);
        super.onDetachedFromWindow();
    }
}
