/*
 * ViewFlipper that replaces its children with one single-line TextView per string each time
 * setViews is called.
 */
package com.melmemex.app.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line ticker: shows the texts one after another, changing every 3 s.
 */
public class AutoVerticalView extends ViewFlipper {
    public AutoVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setViews(List<String> texts) {
        // Flipping stops before the children are cleared and starts again only when there are two
        // or more lines. A single line therefore stays still, and an empty list shows nothing.
        stopFlipping();
        removeAllViews();
        for (String text : texts) {
            TextView line = new TextView(getContext());
            line.setSingleLine(true);
            line.setText(text);
            addView(line);
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }
}
