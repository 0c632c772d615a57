package com.melmemex.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.melmemex.app.service.MyApplication;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers the screens share: toasts, calls, phone check and number and date formats.
 */
public class AppTools {
    public static void toast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Opens the dialer with the number. */
    public static void callTel(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** A mainland mobile number: 11 digits starting with 1 and 3-9. */
    public static boolean checkIphoneNumber(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /** The amount with two decimals, never in scientific notation. */
    public static String scienceTurnNum(double num) {
        return new BigDecimal(String.valueOf(num)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Amounts from ten thousand on in 万 with two decimals; smaller ones as they are. */
    public static String toWanNumber(double num) {
        if (num < 10000) {
            return new BigDecimal(String.valueOf(num)).stripTrailingZeros().toPlainString();
        }
        return scienceTurnNum(num / 10000) + "万";
    }

    /** A server time stamp (seconds) in the pattern. */
    public static String timestampTotime(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
