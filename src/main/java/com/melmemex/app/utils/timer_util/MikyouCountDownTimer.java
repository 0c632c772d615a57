/*
 * Turns a remaining time in milliseconds into text for one view. Whole days replace the dd token
 * as a quoted literal, and the rest of the day is formatted with the pattern in GMT so no
 * time-zone offset is added. The package-private constructor draws the starting value. start then
 * runs a one-second CountDownTimer that redraws on each tick and shows zero at the end, and cancel
 * stops it.
 */
package com.melmemex.app.utils.timer_util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Shows the time left in a text view, in the given pattern (dd = days, HH, mm, ss), every second
 * until it runs out. Setters chain.
 */
public class MikyouCountDownTimer {
    private final TextView mDateTv;
    private final String pattern;
    private CountDownTimer timer;

    MikyouCountDownTimer(Context context, long millis, String pattern, int drawableId, TextView view) {
        this.mDateTv = view;
        this.pattern = pattern;
        view.setBackgroundResource(drawableId);
        // Negative times are clamped so the view shows zero rather than a negative value.
        show(Math.max(millis, 0));
    }

    void start(long millis) {
        timer = new CountDownTimer(Math.max(millis, 0), 1000) {
            @Override
            public void onTick(long left) {
                show(left);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    private void show(long left) {
        long days = left / 86400000L;
        // Example: left 90061000 gives days 1 and a remainder of 3661000, so the pattern "dd
        // HH:mm:ss" shows 1 01:01:01.
        SimpleDateFormat format = new SimpleDateFormat(pattern.replace("dd", "'" + days + "'"));
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        mDateTv.setText(format.format(new Date(left % 86400000L)));
    }

    public MikyouCountDownTimer setTimerPadding(int left, int top, int right, int bottom) {
        mDateTv.setPadding(left, top, right, bottom);
        return this;
    }

    public MikyouCountDownTimer setTimerTextColor(int color) {
        mDateTv.setTextColor(color);
        return this;
    }

    public MikyouCountDownTimer setTimerTextSize(int px) {
        mDateTv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px);
        return this;
    }

    /** The stand-in draws no gaps between the numbers. */
    public MikyouCountDownTimer setTimerGapColor(int color) {
        return this;
    }

    public TextView getmDateTv() {
        return mDateTv;
    }

    public void cancel() {
        // Calling cancel before start does nothing, because no timer exists yet.
        if (timer != null) timer.cancel();
    }
}
