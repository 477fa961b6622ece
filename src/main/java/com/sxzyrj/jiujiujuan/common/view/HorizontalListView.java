/*
 * Shows every adapter item as a child laid out left to right, and moves them all with the view's
 * own scroll offset. fill rebuilds the children whenever the adapter is set or reports a change,
 * and puts the scroll back to 0. onLayout sets maxScroll from the total child width; that value
 * clamps drags and bounds flings, and the Scroller drives flings through computeScroll. Every
 * touch is intercepted and fed to one GestureDetector, whose tap handler maps the tap's content x
 * to a child and its position.
 */
package com.sxzyrj.jiujiujuan.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A horizontal strip of all the adapter's item views, side by side. It scrolls and flings
 * sideways, and a tap on an item goes to the OnItemClickListener with its position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Largest allowed scrollX, at which the last child's right edge plus the right padding meets
     * the view's right edge. It is 0 when the content fits, and stays 0 until the first layout.
     */
    private int maxScroll;
    /**
     * Animates flings only; drags call scrollTo directly.
     */
    private final Scroller scroller;
    private final GestureDetector detector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping a running fling lets the finger catch the strip. Returning true is
                // needed for the detector to report the scroll, fling and tap that follow.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the previous x minus the current x, so a finger moving left gives a
                // positive dx, and scrollX grows as the content follows the finger.
                scrollTo(clamp(getScrollX() + (int) dx), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // The velocity is negated because a larger scrollX shows content further right.
                // The bounds 0..maxScroll stop the fling at either end of the strip.
                scroller.fling(getScrollX(), 0, (int) -vx, 0, 0, maxScroll, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adding scrollX puts the tap in the children's coordinates. A tap at x 50 with
                // scrollX 200 hits a child spanning 180..300.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index doubles as the adapter position, because fill adds
                        // exactly one child per item, in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private int clamp(int x) {
        // With maxScroll 300, -20 becomes 0 and 350 becomes 300.
        return Math.max(0, Math.min(maxScroll, x));
    }

    /** Builds one view per adapter item; the strips hold a handful of items, so none are recycled. */
    private void fill() {
        removeAllViewsInLayout();
        // The old offset could lie beyond the new content, so the scroll starts again from the
        // left.
        scrollTo(0, 0);
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                // addViewInLayout avoids a layout pass per child; the single requestLayout below
                // does that work. Wrap-content params stand in when the item has none, so
                // onMeasure can always read lp.
                addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Detaches from the old adapter so its changes no longer rebuild this strip.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pad = getPaddingTop() + getPaddingBottom();
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed width is used exactly; otherwise the child is measured at its natural width
            // with no limit, since the strip scrolls. The height follows the parent's spec less
            // the vertical padding.
            int ws = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(ws, getChildMeasureSpec(heightMeasureSpec, pad, lp.height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + pad, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Children ending at 510 from a left padding of 10, plus a right padding of 10, in a
        // 300-wide view give maxScroll 220.
        maxScroll = Math.max(0, left + getPaddingRight() - (r - l));
        // The content may have shrunk, so the current scroll is clamped again.
        scrollTo(clamp(getScrollX()), 0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Keeps frames coming until the Scroller reports that it has finished.
            postInvalidateOnAnimation();
        }
    }

    /** Every touch goes to this strip's gestures; taps become item clicks. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
