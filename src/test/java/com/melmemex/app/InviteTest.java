/*
 * Robolectric tests of inviting friends and earning from them, run with Backend. A user's invite
 * code is shared and then used by new numbers at sign-up. A paid top-up by a friend's friend
 * credits both inviters, and the earnings are withdrawn and then show in records and balances.
 * Session switches the logged-in account, and the helpers act as whoever is logged in at the time,
 * so the order of logins decides who invites, who pays and who earns. Other tests cover the friend
 * lists with paging and offline pulls, and two withdrawal screens on their own.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.library.PullToRefreshListView;
import com.melmemex.app.view.activity.IncomeDetailActivity;
import com.melmemex.app.view.activity.InviteFriendAct;
import com.melmemex.app.view.activity.InviteRecordAct;
import com.melmemex.app.view.activity.InviteRecordChildAct;
import com.melmemex.app.view.activity.LoginActYiJian;
import com.melmemex.app.view.activity.OrderSuccessAct;
import com.melmemex.app.view.activity.PayAct;
import com.melmemex.app.view.activity.PhoneChargeAct;
import com.melmemex.app.view.activity.RechargeRecordAct;
import com.melmemex.app.view.activity.RevenueCenterActivity;
import com.melmemex.app.view.activity.TiXianAct;
import com.melmemex.app.view.activity.WithDrawActivity;
import com.melmemex.app.view.activity.WithDrawSuccessAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 43-49: invitations, earnings and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * The code reaches the screen from the backend after setup, so the text is awaited until it is
     * non-empty and then read again for the return value.
     */
    private static String inviteCode() throws Exception {
        InviteFriendAct invite = Robolectric.buildActivity(InviteFriendAct.class).setup().get();
        Backend.await(() -> App.text(invite, R.id.invite_code).length() > 0);
        return App.text(invite, R.id.invite_code);
    }

    /** The logged-in user tops up a phone by 50 and pays 49.50 with points. */
    private static void payFifty() throws Exception {
        PhoneChargeAct charge = Robolectric.buildActivity(PhoneChargeAct.class, new Intent().putExtra("tabPosition", 1)).setup().get();
        RecyclerView list = charge.findViewById(R.id.recyclerview);
        // The charge options load asynchronously, so position 2 can only be clicked once more than
        // two items exist.
        Backend.await(() -> list.getAdapter().getItemCount() > 2);
        App.clickItem(list, 2);
        charge.findViewById(R.id.recharge).performClick();
        PayAct pay = App.next(PayAct.class);
        pay.findViewById(R.id.jifen_select).performClick();
        // Choosing points must bring the amount left to pay to ￥0.0, so points cover the whole
        // price; the looper is drained before the pay tap so that change is settled.
        Backend.await(() -> App.text(pay, R.id.rest_money).equals("￥0.0"));
        shadowOf(pay.getMainLooper()).idle();
        pay.findViewById(R.id.pay_btn).performClick();
        // Payment answers asynchronously, so the test waits for a started activity, which must be
        // the order-success screen.
        Backend.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        App.next(OrderSuccessAct.class);
    }

    /**
     * Waits until the adapter holds rows plus one entries, the extra being the hidden row at
     * position 0, so 16 friends means a count of 17; the list is then laid out so getChildAt finds
     * the rows.
     */
    private static ListView friends(android.app.Activity screen, int rows) throws Exception {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.invite_record_listview)).getRefreshableView();
        Backend.await(() -> list.getAdapter().getCount() == rows + 1);
        App.layout(list);
        return list;
    }

    @Test
    public void invitedFriendsEarnTheirInvitersAndEarningsAreWithdrawn() throws Exception {
        String a = Session.login();
        String codeA = inviteCode();
        InviteFriendAct invite = Robolectric.buildActivity(InviteFriendAct.class).setup().get();
        Backend.await(() -> App.text(invite, R.id.invite_count).equals("已邀请0人"));
        invite.findViewById(R.id.share_btn).performClick();
        // Sharing starts a chooser; the wrapped intent under EXTRA_INTENT carries the share text,
        // which must include a's code.
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(codeA));
        String b = Session.newPhone();
        Session.loginAs(b, codeA);
        String codeB = inviteCode();
        // A third number signs up with b's code, making it b's level-one friend and a's level-two
        // friend; this account is the one that then pays.
        Session.loginAs(Session.newPhone(), codeB);
        payFifty();
        // b earns 3% of 49.50, a 1%
        Session.loginAs(b, "");
        RevenueCenterActivity revenue = Robolectric.buildActivity(RevenueCenterActivity.class).setup().get();
        // 3% of 49.50 is 1.485, shown rounded as 1.49.
        Backend.await(() -> App.text(revenue, R.id.shouru_money_txt).equals("1.49"));
        assertEquals("一级好友 (1人)", App.text(revenue, R.id.zhitui_num));
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        Backend.await(() -> App.text(withdraw, R.id.balance_txt).equals("1.49"));
        ((EditText) withdraw.findViewById(R.id.et_name)).setText("李四");
        ((EditText) withdraw.findViewById(R.id.et_card_num)).setText("6222020200112233445");
        ((EditText) withdraw.findViewById(R.id.et_bank_name)).setText("工商银行");
        ((EditText) withdraw.findViewById(R.id.et_phone)).setText(b);
        // Each pair is an amount and the toast it must raise: 0.5 is under the minimum of 1, and 2
        // is more than the 1.49 balance.
        for (String[] tried : new String[][]{{"0.5", "提现金额不能低于1元"}, {"2", "可提现余额不足"}}) {
            ((EditText) withdraw.findViewById(R.id.tx_et_money)).setText(tried[0]);
            shadowOf(withdraw.getMainLooper()).idle();
            withdraw.findViewById(R.id.tx_go).performClick();
            Backend.await(() -> tried[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        ((EditText) withdraw.findViewById(R.id.tx_et_money)).setText("1");
        shadowOf(withdraw.getMainLooper()).idle();
        withdraw.findViewById(R.id.tx_go).performClick();
        // An amount of 1 passes both checks, closes the withdrawal screen and opens the record
        // list.
        Backend.await(() -> withdraw.isFinishing());
        RechargeRecordAct records = App.next(RechargeRecordAct.class);
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.pl_listview)).getRefreshableView();
        // The two entries are the hidden row and the one withdrawal record.
        Backend.await(() -> list.getAdapter().getCount() == 2);
        // the hidden loading row takes no height: only the divider lies above the first record
        shadowOf(records.getMainLooper()).idle();
        assertEquals(list.getDividerHeight(), list.getChildAt(1).getTop());
        IncomeDetailActivity income = Robolectric.buildActivity(IncomeDetailActivity.class).setup().get();
        ListView incomeList = income.findViewById(R.id.listview);
        Backend.await(() -> incomeList.getAdapter().getCount() == 2);
        TiXianAct tixian = Robolectric.buildActivity(TiXianAct.class).setup().get();
        // 1.49 less the 1 withdrawn leaves 0.49.
        Backend.await(() -> App.text(tixian, R.id.tixian_balance).equals("0.49"));
        Session.loginAs(a, "");
        RevenueCenterActivity revenueA = Robolectric.buildActivity(RevenueCenterActivity.class).setup().get();
        // Back as a, the 1% share of 49.50 is 0.495, shown rounded as 0.50.
        Backend.await(() -> App.text(revenueA, R.id.shouru_money_txt).equals("0.50"));
        assertEquals("二级好友 (1人)", App.text(revenueA, R.id.jiantui_num));
    }

    @Test
    public void levelTwoFriendsAreTheFriendsOfFriends() throws Exception {
        String a = Session.login();
        String codeA = inviteCode();
        String b = Session.newPhone();
        Session.loginAs(b, codeA);
        String codeB = inviteCode();
        String c = Session.newPhone();
        Session.loginAs(c, codeB);
        // 16 later friends of a fill the first page, so b comes on page 2
        for (int i = 0; i < 16; i++) {
            String friend = Session.newPhone();
            // Each extra friend signs up through the backend's SMS-code and login calls with a's
            // code, without any screen.
            Backend.get("https://api.fuelcard.example/v1/login/phone_code?mobile=" + friend);
            Backend.get("https://api.fuelcard.example/v1/login/login?mobile=" + friend + "&invite=" + codeA + "&mobile_auth_code=" + Session.sms(friend, "login", 0));
        }
        Session.loginAs(a, "");
        InviteRecordAct level1 = Robolectric.buildActivity(InviteRecordAct.class).setup().get();
        ListView first = friends(level1, 16);
        assertEquals(first.getDividerHeight(), first.getChildAt(1).getTop());
        // pulls that fail end with a message and keep the rows; the next pull-up asks for page 2
        PullToRefreshListView pull = level1.findViewById(R.id.invite_record_listview);
        App.offline(() -> App.pullDown(pull));
        App.offline(() -> App.pullUp(pull));
        // After both offline pulls the list still holds the same 16 friends.
        friends(level1, 16);
        App.pullUp(pull);
        ListView list = friends(level1, 17);
        // Page 2's single row, b, sits at position 17; clicking it opens b's own friends.
        list.performItemClick(list.getChildAt(17), 17, 17);
        InviteRecordChildAct ofB = App.next(InviteRecordChildAct.class);
        ListView childList = friends(ofB, 1);
        // c's number is shown masked: its first three characters, four asterisks, then everything
        // from index 7, which for an 11-digit number is the last four digits.
        assertEquals(c.substring(0, 3) + "****" + c.substring(7), ((android.widget.TextView) childList.getChildAt(1).findViewById(R.id.invite_friend_item_phone)).getText().toString());
        shadowOf(level1.getMainLooper()).idle();
        level1.findViewById(R.id.finish_btn).performClick();
        friends(App.next(InviteRecordChildAct.class), 1);
    }

    @Test
    public void loggedOutWithdrawalAsksToLogIn() {
        SharedInfo.getInstance().setUserInfoBean(null);
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        int[] fields = {R.id.et_name, R.id.et_card_num, R.id.et_bank_name, R.id.et_phone, R.id.tx_et_money};
        String[] typed = {"李四", "6222020200112233445", "工商银行", "13900000000", "1"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) withdraw.findViewById(fields[i])).setText(typed[i]);
        }
        // With every field filled, a tap without a logged-in user leads to the one-tap login
        // screen.
        withdraw.findViewById(R.id.tx_go).performClick();
        App.next(LoginActYiJian.class);
    }

    @Test
    public void withdrawalResultShowsItsExtras() {
        Intent intent = new Intent().putExtra("amonut", 1.0).putExtra("bankCardNo", "6222****3445").putExtra("time", "2026-12-18 10:00").putExtra("title", "预计1-3个工作日到账");
        WithDrawSuccessAct done = Robolectric.buildActivity(WithDrawSuccessAct.class, intent).setup().get();
        assertEquals("6222****3445", App.text(done, R.id.accept_account_txt));
        assertEquals("预计1-3个工作日到账", App.text(done, R.id.question_txt));
    }
}
