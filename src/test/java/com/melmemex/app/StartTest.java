/*
 * Robolectric tests of the app's start chain and the main screen's tabs, each driving real
 * activities and calling App.next with the activity class each step is expected to open. The intro
 * test pages to the last of three pages, where the start button appears. The splash tests first
 * mark the intro as seen, then wait with Backend.await on the countdown text or on the splash
 * finishing. The tab test clicks each tab and checks the visible fragment through shown.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.view.activity.LoginingAct;
import com.melmemex.app.view.activity.StartAct1;
import com.melmemex.app.view.activity.StartAdvAct;
import com.melmemex.app.view.fragment.FuliFrag;
import com.melmemex.app.view.fragment.HomeFrag2;
import com.melmemex.app.view.fragment.MyFragment;
import com.melmemex.app.view.fragment.ShopFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1-3: the start chain and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Must run before LoginingAct is built; commit writes synchronously, so the value is there
     * when the activity starts.
     */
    private static void laterStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putBoolean("isFirst", true).commit();
    }

    @Test
    public void firstStartShowsThreePageIntroWhoseButtonLeadsToSplash() {
        Robolectric.buildActivity(LoginingAct.class).setup();
        StartAct1 intro = App.next(StartAct1.class);
        ViewPager pager = intro.findViewById(R.id.start_pagerr);
        View start = intro.findViewById(R.id.startBtn);
        // Page index 2 is the last of the three pages, the only one on which the start button
        // becomes visible.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // The button leads back to LoginingAct, which then opens the splash, StartAdvAct.
        App.next(LoginingAct.class);
        App.next(StartAdvAct.class);
    }

    @Test
    public void laterStartCountsDownFromServerSecondsAndSkipOpensMain() throws Exception {
        laterStart();
        Robolectric.buildActivity(LoginingAct.class).setup();
        StartAdvAct splash = App.next(StartAdvAct.class);
        final TextView time = splash.findViewById(R.id.time_txt);
        // The server sends 5 seconds; the first tick shows 4 (the fallback without a server is 3).
        Backend.await(() -> time.getText().toString().startsWith("4s"));
        splash.findViewById(R.id.next_btn).performClick();
        App.next(MainActivity.class);
        assertTrue(splash.isFinishing());
        // skipped before the server answers: the reply comes to a closed screen and is dropped
        ActivityController<StartAdvAct> early = Robolectric.buildActivity(StartAdvAct.class).create();
        early.get().findViewById(R.id.next_btn).performClick();
        early.destroy();
        App.next(MainActivity.class);
        // Fifty passes of idle plus 20 ms sleeps give a late reply about one second to reach the
        // destroyed screen; the test passes as long as nothing throws.
        for (int i = 0; i < 50; i++) {
            shadowOf(early.get().getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void splashCountdownEndsOnMainScreen() throws Exception {
        laterStart();
        Robolectric.buildActivity(LoginingAct.class).setup();
        final StartAdvAct splash = App.next(StartAdvAct.class);
        // The splash finishes itself when its countdown ends, and only then is MainActivity
        // expected.
        Backend.await(() -> splash.isFinishing());
        App.next(MainActivity.class);
    }

    @Test
    public void mainScreenSwitchesTabsAndHomeSettingBringsHomeBack() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The Home tab is shown first, before any tab is clicked.
        assertTrue(shown(main) instanceof HomeFrag2);
        main.findViewById(R.id.tab_shop).performClick();
        assertTrue(shown(main) instanceof ShopFrag);
        main.findViewById(R.id.tab_fuli).performClick();
        assertTrue(shown(main) instanceof FuliFrag);
        main.findViewById(R.id.tab_my).performClick();
        assertTrue(shown(main) instanceof MyFragment);
        // The test expects the value 4 stored under "home" to make MainActivity show HomeFrag2
        // again after a pause and resume.
        SPUtil.putAndApply(main, "home", 4);
        controller.pause().resume();
        assertTrue(shown(main) instanceof HomeFrag2);
    }

    private static Fragment shown(MainActivity main) {
        // Idling first lets fragment transactions posted by the tab clicks finish before
        // visibility is read; the first visible fragment is returned, or null if none is visible.
        shadowOf(main.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
