package com.melmemex.app.utils.timer_util;

import android.content.Context;
import android.widget.TextView;

/**
 * Makes and starts countdown timers.
 */
public class TimerUtils {
    /** A running countdown of millis in view, drawn on the drawable, in the pattern. */
    public static MikyouCountDownTimer getTimer(int style, Context context, long millis, String pattern, int drawableId, TextView view) {
        MikyouCountDownTimer timer = new MikyouCountDownTimer(context, millis, pattern, drawableId, view);
        timer.start(millis);
        return timer;
    }
}
