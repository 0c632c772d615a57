/*
 * Covers the points hub, points records, sign-in, rewards, gold and trial-money screens. Each test
 * logs in a new user, who starts with 5000 points and 100 gold, and builds the activity directly.
 * Checks wait for server replies to show up as view text or toasts. Several then open a second
 * instance of the same screen to show the change was kept. The rows helper switches the points
 * detail pager to a tab and counts that tab's list, which is how records are checked by type.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmemex.app.utils.library.PullToRefreshListView;
import com.melmemex.app.view.activity.IntegeraDetailAct;
import com.melmemex.app.view.activity.IntegeralRecordAct;
import com.melmemex.app.view.activity.JiFenExchangeActivity;
import com.melmemex.app.view.activity.MyGoldAct;
import com.melmemex.app.view.activity.MyRewardAct;
import com.melmemex.app.view.activity.SignAct;
import com.melmemex.app.view.activity.TiYanJInPageAct;
import com.melmemex.app.view.fragment.JinfenDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 37-42: points hub, records, sign-in, rewards, gold and trial money. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * The balance shows with its worth of 5000 / 100 = 50.0 yuan. Idling between the two taps lets
     * the sign button's click through after the detail link's.
     */
    @Test
    public void pointsHubShowsBalanceTasksAndLinks() throws Exception {
        Session.login();
        IntegeralRecordAct hub = Robolectric.buildActivity(IntegeralRecordAct.class).setup().get();
        Backend.await(() -> App.text(hub, R.id.current_integral_txt).startsWith("5000"));
        assertEquals("5000  (折扣50.0元)", App.text(hub, R.id.current_integral_txt));
        assertEquals("签到", App.text(hub, R.id.sign_btn));
        assertEquals("前往绑定", App.text(hub, R.id.bind_car_btn));
        hub.findViewById(R.id.jifen_detail_view).performClick();
        App.next(IntegeraDetailAct.class);
        shadowOf(hub.getMainLooper()).idle();
        hub.findViewById(R.id.sign_btn).performClick();
        App.next(SignAct.class);
    }

    /**
     * Returns a tab's item count once it is above one (tab 0) or above two (other tabs). The
     * fragment is taken by its index in the fragment manager, so this relies on fragments being
     * listed in tab order. Tab 0 holds a plain ListView, while the other tabs wrap theirs in a
     * PullToRefreshListView.
     */
    private static int rows(IntegeraDetailAct detail, int tab) throws Exception {
        ViewPager pager = detail.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        // Idling lets the pager attach the selected tab's fragment before its view is read.
        shadowOf(detail.getMainLooper()).idle();
        View page = detail.getSupportFragmentManager().getFragments().get(tab).getView();
        ListView list = tab == 0 ? (ListView) page.findViewById(R.id.listview) : ((PullToRefreshListView) page.findViewById(R.id.pl_listview)).getRefreshableView();
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > (tab == 0 ? 1 : 2));
        return list.getAdapter().getCount();
    }

    /**
     * A first sign-in adds 10 points, 5000 to 5010, and disables the button.
     */
    @Test
    public void signInOnceADayAddsPointsAndRecordsFilterByType() throws Exception {
        Session.login();
        SignAct sign = Robolectric.buildActivity(SignAct.class).setup().get();
        Backend.await(() -> App.text(sign, R.id.sign_btn).equals("签到领积分"));
        sign.findViewById(R.id.sign_btn).performClick();
        Backend.await(() -> App.text(sign, R.id.current_integral_txt).equals("5010"));
        assertEquals("已连续签到1天", App.text(sign, R.id.sign_days));
        assertFalse(sign.findViewById(R.id.sign_btn).isEnabled());
        SignAct again = Robolectric.buildActivity(SignAct.class).setup().get();
        Backend.await(() -> App.text(again, R.id.sign_btn).equals("今日已签到"));
        // The button is enabled again by hand so the tap reaches the server, which must refuse a
        // second sign-in that day and leave the balance at 5010.
        again.findViewById(R.id.sign_btn).setEnabled(true);
        again.findViewById(R.id.sign_btn).performClick();
        Backend.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5010", App.text(again, R.id.current_integral_txt));
        // all: 2 records; income: 2 (+ the loading row); spending: none
        IntegeraDetailAct detail = Robolectric.buildActivity(IntegeraDetailAct.class).setup().get();
        assertEquals(2, rows(detail, 0));
        assertEquals(3, rows(detail, 1));
    }

    @Test
    public void pointsRecordPullsThatFailEndAndKeepTheRecords() throws Exception {
        Session.login();
        JiFenExchangeActivity exchange = Robolectric.buildActivity(JiFenExchangeActivity.class).setup().get();
        // Picks the records fragment by type from the exchange screen's fragments; get() fails the
        // test if there is none.
        Fragment records = exchange.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof JinfenDetailFragment).findFirst().get();
        PullToRefreshListView pull = records.getView().findViewById(R.id.pl_listview);
        ListView list = pull.getRefreshableView();
        Backend.await(() -> list.getAdapter().getCount() > 1);
        int count = list.getAdapter().getCount();
        // Both pulls run while offline, so both requests fail; the list must keep the count it had
        // before.
        App.offline(() -> App.pullDown(pull));
        App.offline(() -> App.pullUp(pull));
        App.layout(list);
        assertEquals(count, list.getAdapter().getCount());
    }

    @Test
    public void myRewardsListTheWelcomeCoupons() throws Exception {
        Session.login();
        MyRewardAct rewards = Robolectric.buildActivity(MyRewardAct.class).setup().get();
        ListView list = ((PullToRefreshListView) rewards.findViewById(R.id.pl_listview)).getRefreshableView();
        // Waits for exactly seven rows for the new user.
        Backend.await(() -> list.getAdapter().getCount() == 7);
        assertEquals("我的奖品", App.text(rewards, R.id.title_name));
    }

    @Test
    public void goldBuysARateCouponOnlyWhileItLasts() throws Exception {
        Session.login();
        MyGoldAct gold = Robolectric.buildActivity(MyGoldAct.class).setup().get();
        // Exchanging the coupon at grid position 1 uses all 100 gold.
        Backend.await(() -> App.text(gold, R.id.my_gold).equals("100"));
        GridView grid = gold.findViewById(R.id.jifen_gridview);
        App.layout(grid);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        gold.findViewById(R.id.exchange_btn).performClick();
        Backend.await(() -> App.text(gold, R.id.my_gold).equals("0"));
        TextView won = null;
        // Keeps the last dialog still showing that has a gold text view. If none matches, won
        // stays null and the assert below throws a NullPointerException.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_gold_text) != null) {
                won = d.findViewById(R.id.dialog_gold_text);
            }
        }
        assertEquals("+1.0%加息券", won.getText().toString());
        // the reloaded list asks for a new pick before another exchange
        gold.findViewById(R.id.exchange_btn).performClick();
        assertEquals("请选择要兑换的加息券", ShadowToast.getTextOfLatestToast());
        App.layout(grid);
        // With 0 gold left, the coupon at position 0 is refused with an insufficient-gold toast
        // and the balance stays 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        gold.findViewById(R.id.exchange_btn).performClick();
        Backend.await(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", App.text(gold, R.id.my_gold));
    }

    @Test
    public void trialMoneyIsClaimedOnce() throws Exception {
        Session.login();
        TiYanJInPageAct trial = Robolectric.buildActivity(TiYanJInPageAct.class).setup().get();
        Backend.await(() -> App.text(trial, R.id.tobuy).equals("去领取"));
        trial.findViewById(R.id.tobuy).performClick();
        // String.valueOf turns a missing toast into the text "null", so the check keeps waiting
        // instead of throwing.
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功"));
        TiYanJInPageAct again = Robolectric.buildActivity(TiYanJInPageAct.class).setup().get();
        // A new instance of the screen must show the claimed state with its button disabled.
        Backend.await(() -> App.text(again, R.id.tobuy).equals("您已领取"));
        assertTrue(!again.findViewById(R.id.tobuy).isEnabled());
    }
}
