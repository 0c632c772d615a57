package com.melmemex.app.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Starts at once: the view shows the seconds left with the unit and cannot be tapped until the time
 * is up; then it offers to resend. With repeat the countdown starts over instead.
 */
public class Countdown {
    public Countdown(Context context, final TextView view, final long seconds, final String unit, final boolean repeat) {
        new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setEnabled(false);
                view.setText(millisUntilFinished / 1000 + unit);
            }

            @Override
            public void onFinish() {
                if (repeat) {
                    start();
                    return;
                }
                view.setEnabled(true);
                view.setText("重新获取");
            }
        }.start();
    }
}
