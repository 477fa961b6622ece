/*
 * Keeps the chosen index and the pixel offset of a drag in progress; onDraw places each row at the
 * middle plus i item heights plus that offset. Each move adds to the offset. Each time the offset
 * passes half an item, the index steps by one through setCurrentItem and the offset shifts back by
 * a whole item. On lift the offset returns to 0, and a fast lift moves on by a velocity-based
 * count.
 */
package com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker. It shows visibleItems rows of the adapter's texts with the chosen item in the
 * middle. Dragging moves the items; each time another item reaches the middle it becomes the
 * current one and the changing listeners are told. A fling moves on by a number of items after
 * the finger lifts. setCurrentItem ignores an index outside the items and, like a drag, tells the
 * listeners only when the item really changes. A new adapter keeps the current index.
 */
public class WheelView extends View {
    private WheelViewAdapter adapter;
    /**
     * Not reset by setViewAdapter. With an empty adapter it stays as it is, and drawing skips
     * every row.
     */
    private int currentItem;
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Pixel shift of the drawn rows. Outside the end items it stays within half an item height
     * during a drag; it is 0 otherwise.
     */
    private float offset;
    private float lastY;
    /**
     * Obtained on the first event and recycled on up or cancel.
     */
    private VelocityTracker velocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // An empty adapter (count 0) rejects every index. Setting the same index is a no-op, so
        // listeners hear only real changes.
        if (index < 0 || index >= count() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        // Iterates over a copy so that a listener may add listeners during the callback.
        for (OnWheelChangedListener l : new ArrayList<>(listeners)) {
            l.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // A height of 180 with 5 visible items gives 36 px per row.
        return (float) getHeight() / visibleItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 80dp wide and 36dp for each visible row.
        setMeasuredDimension(resolveSize((int) (80 * density), widthMeasureSpec),
                resolveSize((int) (visibleItems * 36 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), mid = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, mid - h / 2, getWidth(), mid - h / 2, paint);
        canvas.drawLine(0, mid + h / 2, getWidth(), mid + h / 2, paint);
        // The text is at most 16dp and never more than half a row.
        paint.setTextSize(Math.min(16 * density, h * 0.5f));
        // Draws one extra row beyond each edge so that rows sliding in during a drag are already
        // painted; 5 visible rows give i from -3 to 3.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count()) {
                continue;
            }
            paint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            // Subtracting half of descent plus ascent centres the text vertically on the row's
            // centre line.
            float y = mid + i * h + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // A downward drag brings earlier items to the middle, an upward one later items.
                while (offset > h / 2 && currentItem > 0) {
                    offset -= h;
                    setCurrentItem(currentItem - 1);
                }
                while (offset < -h / 2 && currentItem < count() - 1) {
                    offset += h;
                    setCurrentItem(currentItem + 1);
                }
                // At the first or last item the offset cannot pull past it, so the wheel stops at
                // its ends.
                if (currentItem == 0) offset = Math.min(offset, 0);
                if (currentItem == count() - 1) offset = Math.max(offset, 0);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                float vy = velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                // Snaps the current item back to the middle.
                offset = 0;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(vy) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    // The distance is vy times 0.2 pixels. An upward vy of -1000 with h 36 gives
                    // round(-5.56) = -6, so the target is 6 items later; the clamp keeps it within
                    // the items.
                    int target = currentItem - Math.round(vy * 0.2f / h);
                    setCurrentItem(Math.max(0, Math.min(count() - 1, target)));
                }
                invalidate();
                break;
        }
        return true;
    }
}
