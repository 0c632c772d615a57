package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melmemex.app.utils.library.PullToRefreshListView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: follows the app from one screen to the next it opens.
 */
public final class App {
    private App() {
    }

    /** Opens the screen the app started last, which must be of the given type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays a list out tall enough to hold its rows. */
    public static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** Pulls a list up from its bottom as a finger does: down, moves past the touch slop, up. */
    public static void pullUp(PullToRefreshListView pull) {
        ListView list = pull.getRefreshableView();
        layout(list);
        pull(pull, list.getHeight() - 5, -1);
    }

    /** Pulls a list (a PullToRefreshListView or a SuperRecyclerView) down from its top as a finger does. */
    public static void pullDown(View pull) {
        layout(pull instanceof PullToRefreshListView ? ((PullToRefreshListView) pull).getRefreshableView() : pull);
        pull(pull, 5, 1);
    }

    /** Whether a SuperRecyclerView shows its refresh spinner, the bar in its row 0. */
    public static boolean refreshing(RecyclerView list) {
        layout(list);
        return ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    private static void pull(View pull, int from, int direction) {
        long t = SystemClock.uptimeMillis();
        for (int dy = 0; dy <= 150; dy += 30) {
            int action = dy == 0 ? MotionEvent.ACTION_DOWN : dy == 150 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, action, 100, from + direction * dy, 0));
        }
    }

    /** A test step, which may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step with the network down (every connection goes to a local port that nobody
     * answers) and waits for the message the screen shows. The network is back afterwards.
     */
    public static void offline(Step step) throws Exception {
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            ShadowToast.reset();
            step.run();
            Backend.await(() -> ShadowToast.shownToastCount() > 0);
        } finally {
            ProxySelector.setDefault(before);
        }
    }

    /** Taps the row at the adapter position of a list, laying it out first. */
    public static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        holder.itemView.performClick();
    }

    /** The text of a TextView. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the main screen's tab fragment of the given type. */
    public static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The screen the activity opened for a result, opened. */
    public static <T extends Activity> T forResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no screen was opened for a result", asked);
        shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, asked.intent).setup().get();
    }

    /** Hands the finished screen's result back to the one that opened it. */
    public static void returnResult(Activity from, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }
}
