/*
 * Draws nine dots in a square fitted to the shorter side of the view and tracks a finger across
 * them. A touch down clears the gesture, each down or move adds any dot not yet taken that lies
 * within a third of a cell of the finger, and lifting hands a copy of the list to the listener and
 * clears it. onDraw paints dots already in the gesture in a second colour.
 */
package com.melmemex.app.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of dots to draw a gesture on. Dots are numbered 0-8 row by row; when the finger
 * lifts, the listener gets the dots passed through, in order.
 */
public class LockPatternView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> pattern = new ArrayList<>();
    private OnPatternListener listener;

    public interface OnPatternListener {
        void onPatternDetected(List<Integer> pattern);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** The centre of dot i, as x then y. */
    public float[] center(int i) {
        // Cells are a third of the shorter side, anchored at the top left; on a 300 x 450 view
        // cell is 100, so dot 5 (row 1, column 2) sits at x 250, y 150.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        return new float[]{cell * (i % 3) + cell / 2, cell * (i / 3) + cell / 2};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break here: DOWN falls through into the MOVE case, so the first touch point
                // can already pick a dot.
                pattern.clear();
            case MotionEvent.ACTION_MOVE:
                float cell = Math.min(getWidth(), getHeight()) / 3f;
                for (int i = 0; i < 9; i++) {
                    float[] c = center(i);
                    // A dot counts once, since contains skips it on later moves; the hit radius is
                    // cell / 3, twice the drawn radius of cell / 6.
                    if (!pattern.contains(i) && Math.hypot(event.getX() - c[0], event.getY() - c[1]) < cell / 3) {
                        pattern.add(i);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null && !pattern.isEmpty()) {
                    // Hands over a copy because pattern is cleared right after; a lift with no
                    // dots reports nothing.
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                pattern.clear();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            float[] c = center(i);
            paint.setColor(pattern.contains(i) ? Color.parseColor("#E8382F") : Color.parseColor("#999999"));
            canvas.drawCircle(c[0], c[1], cell / 6, paint);
        }
    }
}
