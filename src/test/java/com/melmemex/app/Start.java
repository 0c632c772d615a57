/*
 * Runs one Robolectric test as a program: main puts the activity argument into the start.activity
 * system property, runs the nested Screen test through JUnitCore, prints each failure's trace and
 * exits 0 on success or 1 otherwise. The system properties are the only channel from main to the
 * test, so they must be set before runClasses. Screen.show builds an intent from start.activity
 * and start.extra and opens it. It then keeps opening whatever activity the current one starts,
 * until 7 seconds pass with no new start. Finally it reports the last activity: its class, the
 * visible texts that printTexts finds, and a PNG drawn from its decor view.
 */
package com.melmemex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric (README): opens the launcher, or the activity named by the
 * argument (with the extra start.extra names), follows the screens it opens until one stays (with start.later set, as a returning
 * user who has seen the intro), prints that screen's visible texts and
 * writes it to target/screen.png. Not a test: surefire does not run it.
 */
public class Start {
    public static void main(String[] args) {
        // An empty first argument counts as none, so the launcher intent is used.
        if (args.length > 0 && !args[0].isEmpty()) {
            System.setProperty("start.activity", args[0]);
        }
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode lets root.draw paint real pixels into the bitmap written below.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // isFirst=true must be in the Login preferences before the first activity is built, so
            // that start runs as for a user who has seen the intro; commit writes it
            // synchronously.
            if (Boolean.getBoolean("start.later")) {
                app.getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putBoolean("isFirst", true).commit();
            }
            String name = System.getProperty("start.activity");
            // A name that starts with a dot is taken relative to the package, so ".MainActivity"
            // becomes the package name followed by ".MainActivity".
            Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
            // The default "" has no '=', so then no extra is added.
            putExtra(intent, System.getProperty("start.extra", ""));
            Activity activity = open(intent);
            // Each newly started activity resets this clock, so the loop ends only after 7000 ms
            // with no new start; starts at 1 s and 3 s end it at about 10 s.
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - quietSince < 7000) {
                // Idling runs the main-thread work already posted, such as handlers; the 50 ms
                // sleep gives worker threads real time to post their replies.
                ShadowLooper.idleMainLooper();
                // Robolectric only records a started activity, so each recorded intent is built
                // here with open; at most one is taken on each pass, and the earlier activity is
                // left as it is.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    activity = open(next);
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(root);
            // The decor view's size comes from setup's layout; a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and a missing target folder makes
            // FileOutputStream throw.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/screen.png");
        }

        /** key=text, or key=Class:{json} for a Serializable extra. */
        private static void putExtra(Intent intent, String extra) throws ClassNotFoundException {
            if (!extra.contains("=")) {
                return;
            }
            // The split is at the first '=', so "a=b=c" gives key "a" and value "b=c".
            String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
            // With "order=pkg.Order:{...}", json points at the ':'; the class name is the text
            // before it, and Gson reads the text from the '{'. Because json > 0 is required, a
            // value that starts with ":{" stays plain text, and a class that is not Serializable
            // fails at the cast.
            int json = value.indexOf(":{");
            if (json > 0) {
                intent.putExtra(key, (Serializable) new Gson().fromJson(value.substring(json + 1), Class.forName(value.substring(0, json))));
            } else {
                intent.putExtra(key, value);
            }
        }

        @SuppressWarnings("unchecked")
        private static Activity open(Intent intent) throws ClassNotFoundException {
            // The intent must name a component; the launcher intent and setClassName both do.
            // setup runs the activity through create, start, resume and visible.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        }

        private static void printTexts(View view) {
            // isShown is false when the view or any ancestor is hidden, so a hidden group skips
            // its whole subtree.
            if (!view.isShown()) {
                return;
            }
            // Buttons extend TextView, so their labels print too; empty texts are skipped.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
