/*
 * Drives the welfare tab and the video-VIP purchase end to end through real screens and replies.
 * The tab test checks row counts, taps that route to other screens, and paging after a failed
 * load. The purchase test orders two plans, pays one fully with points, and checks the points
 * balance afterwards.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melmemex.app.view.activity.LoginActYiJian;
import com.melmemex.app.view.activity.OrderSuccessAct;
import com.melmemex.app.view.activity.PayAct;
import com.melmemex.app.view.activity.VideoVipRechargeAct;
import com.melmemex.app.view.activity.WebViewMarkAct;
import com.melmemex.app.view.fragment.FuliFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 21-22: the welfare tab and video-VIP recharge. */
@RunWith(RobolectricTestRunner.class)
public class FuliTest {
    @Test
    public void welfareTabShowsItsPartsPagesOnAndRoutesTaps() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_fuli).performClick();
        // Idling lets the fragment switch finish before the tab's view is looked up.
        shadowOf(main.getMainLooper()).idle();
        RecyclerView list = App.tab(main, FuliFrag.class).findViewById(R.id.rcyview);
        // refresh header, header, 15 activities of 18, footer
        Backend.await(() -> list.getAdapter().getItemCount() == 18);
        App.layout(list);
        // Row 1 (the header) must span the full list width.
        assertEquals(list.getWidth(), list.findViewHolderForAdapterPosition(1).itemView.getWidth());
        assertEquals(2, ((ViewPager) ((ViewGroup) list.findViewById(R.id.home_flybanner)).getChildAt(0)).getAdapter().getCount());
        RecyclerView zone = list.findViewById(R.id.home_guide_recy);
        assertEquals(4, zone.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.home_video_recy)).getAdapter().getItemCount());
        // Position 2 is the first activity row, after the refresh header (0) and the header (1).
        // Its title must reach WebViewMarkAct.
        App.clickItem(list, 2);
        assertEquals("周末加油享9.5折", App.next(WebViewMarkAct.class).getIntent().getStringExtra("title"));
        // Tapping the first zone entry without a login leads to the login screen.
        App.clickItem(zone, 0);
        App.next(LoginActYiJian.class);
        // A fixed 800-pixel height makes the list shorter than its content. Otherwise App.layout's
        // 8000 limit would show every row and no scroll could reach an end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // a page that fails to come is asked for again by the next scroll to the end
        App.offline(() -> list.scrollBy(0, 100000));
        // Scrolling back 200 and then to the end again triggers a fresh page request. The count
        // rises from 18 to 21, which adds the last 3 of the 18 activities.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        Backend.await(() -> list.getAdapter().getItemCount() == 21);
    }

    /**
     * Opens the recharge list, waits for its 6 rows, taps the given row and returns the PayAct it
     * starts.
     */
    private static PayAct buy(int row) throws Exception {
        VideoVipRechargeAct vip = Robolectric.buildActivity(VideoVipRechargeAct.class).setup().get();
        RecyclerView list = vip.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 6);
        App.clickItem(list, row);
        return App.next(PayAct.class);
    }

    @Test
    public void chosenMembershipIsOrderedAtItsPriceAndPaid() throws Exception {
        // Session.login runs before buying, and the chosen row sets the price: row 3 costs ￥52.0
        // and row 1 costs ￥19.8.
        Session.login();
        PayAct pay = buy(3);
        assertEquals("￥52.0", App.text(pay, R.id.pay_money));
        pay = buy(1);
        assertEquals("￥19.8", App.text(pay, R.id.pay_money));
        // Choosing points must bring the remaining amount to ￥0.0, meaning the points cover the
        // whole ￥19.8.
        pay.findViewById(R.id.jifen_select).performClick();
        // This copy exists because pay is reassigned above, while the lambdas need an effectively
        // final variable.
        PayAct paying = pay;
        Backend.await(() -> App.text(paying, R.id.rest_money).equals("￥0.0"));
        shadowOf(pay.getMainLooper()).idle();
        pay.findViewById(R.id.pay_btn).performClick();
        // Waits until paying starts another screen, then requires that screen to be
        // OrderSuccessAct.
        Backend.await(() -> shadowOf(paying).peekNextStartedActivity() != null);
        App.next(OrderSuccessAct.class);
        // A new purchase page shows the points left after this payment as 3020.
        assertEquals("3020", App.text(buy(1), R.id.jifen));
    }
}
