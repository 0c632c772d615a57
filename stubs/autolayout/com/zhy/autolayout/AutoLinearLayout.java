// Stand-in for zhy's AutoLayout (com.zhy.autolayout), which no registry serves. The stand-in does
// not scale to the design size: it is a plain LinearLayout.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
