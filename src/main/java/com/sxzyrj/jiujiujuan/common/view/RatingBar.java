/*
 * Builds all five star outlines into one path, paints them grey, then paints them again in gold,
 * clipped to the width rating times cell. That clip is what lets a fraction fill part of a star.
 * The width follows the height as five square cells. A touch, when the view is clickable, is
 * rounded up to a whole star count and goes through setStar before the listener is told.
 */
package com.sxzyrj.jiujiujuan.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five drawn stars. setStar fills them (a fraction fills part of a star). When the view
 * is clickable, touching the n-th star sets n whole stars and tells the listener.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(int RatingCount);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows rating stars, kept within 0..5. */
    public void setStar(float rating) {
        this.rating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp of content height by default. At density 2 that is 32 px, so the width is 5 x 32 =
        // 160 px plus the side padding.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int w = resolveSize(COUNT * (h - getPaddingTop() - getPaddingBottom()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private float cell() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        // Half the smaller of the cell width and the content height, cut to 90% so that
        // neighbouring stars do not touch.
        float r = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) / 2 * 0.9f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        star.reset();
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            // Ten points every 36 degrees, starting straight up at -90 degrees, alternate between
            // the outer radius and 40% of it, which outlines a five-pointed star.
            for (int k = 0; k < 10; k++) {
                double a = Math.toRadians(-90 + 36 * k);
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
        }
        paint.setColor(0xFFDDDDDD);
        canvas.drawPath(star, paint);
        canvas.save();
        // With rating 2.5, cell 40 and left padding 8, the clip ends at 108, so half of the third
        // star is gold.
        canvas.clipRect(0, 0, getPaddingLeft() + cell * rating, getHeight());
        paint.setColor(0xFFFFAA00);
        canvas.drawPath(star, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        // ceil maps x in (0, cell] to 1: with cell 40, an x of 50 past the padding gives 2. The
        // clamp to 1..5 keeps touches on the padding or past the end valid.
        int n = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell());
        n = Math.max(1, Math.min(COUNT, n));
        // Moves within the same star change nothing, so the listener is told once per new count.
        if (n != rating) {
            setStar(n);
            if (listener != null) {
                listener.onRatingChange(n);
            }
        }
        // Consumes every event so that the moves of a drag keep arriving.
        return true;
    }
}
