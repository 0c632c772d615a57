/*
 * Drives the phone top-up and payment screens from start to finish under Robolectric. Each test
 * logs a fresh user in and opens PhoneChargeAct on a tab, then picks a face value so the recharge
 * button starts PayAct. It then checks amounts, points and where paying leads. The helpers chain
 * together, so pointsNow opens a whole new direct top-up just to read the current balance. The
 * expected amounts all keep one rate: 100 points are worth one yuan.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.melmemex.app.bean.OrderInfoBean;
import com.melmemex.app.view.activity.MyPhoneOrderListAct;
import com.melmemex.app.view.activity.OrderSuccessAct;
import com.melmemex.app.view.activity.PayAct;
import com.melmemex.app.view.activity.PhoneChargeAct;
import com.melmemex.app.view.activity.RechargeOrderListActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 30-32: phone top-up and payment. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Opens the top-up screen on the given tab and waits until its list has more than two items,
     * so callers can click position 1 without racing the face-value load.
     */
    private static PhoneChargeAct charge(int tab) throws Exception {
        PhoneChargeAct charge = Robolectric.buildActivity(PhoneChargeAct.class, new Intent().putExtra("tabPosition", tab)).setup().get();
        RecyclerView list = charge.findViewById(R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() > 2);
        return charge;
    }

    /**
     * The expected numbers: the plan costs 3 × 100 × 0.98 = 294.0. Ticking points takes 5000 / 100
     * = 50 off, leaving 244.0. The charge screen's total of 289.0 is 294 less a single 5.0, not
     * two.
     */
    @Test
    public void phonePackageTopUpOpensPayWithPackagePriceAndPartPaidByPoints() throws Exception {
        Session.login();
        PhoneChargeAct charge = charge(0);
        // 3 months of 100 at 9.8折
        App.clickItem(charge.findViewById(R.id.recyclerview), 1);
        assertEquals("3个月", App.text(charge, R.id.recharge_plan));
        charge.findViewById(R.id.recharge).performClick();
        PayAct pay = App.next(PayAct.class);
        assertEquals("￥294.0", App.text(pay, R.id.pay_money));
        assertEquals("5000", App.text(pay, R.id.jifen));
        // 5000 points are worth 50, less than the price: they pay 50 of it.
        pay.findViewById(R.id.jifen_select).performClick();
        Backend.await(() -> App.text(pay, R.id.rest_money).equals("￥244.0"));
        // a coupon picked twice is taken off once
        for (int i = 0; i < 2; i++) {
            // Idles the main looper before each tap so the second coupon tap is not ignored while
            // the first pick is still being handled.
            shadowOf(charge.getMainLooper()).idle();
            charge.findViewById(R.id.coupon_view).performClick();
            OilTest.pickCoupon(charge);
        }
        assertEquals("总计： ￥289.0", App.text(charge, R.id.money_all));
    }

    @Test
    public void directTopUpLooksUpCarrierAndPointsPayItAll() throws Exception {
        Session.login();
        // a number typed while the face values load is kept over the account's own
        ActivityController<PhoneChargeAct> opening = Robolectric.buildActivity(PhoneChargeAct.class, new Intent().putExtra("tabPosition", 1)).create();
        EditText phone = opening.get().findViewById(R.id.recharge_et_phone);
        phone.setText("18612345678");
        PhoneChargeAct charge = opening.start().postCreate(null).resume().visible().get();
        RecyclerView list = charge.findViewById(R.id.recyclerview);
        // Waits for both the face values and the carrier lookup of the typed number.
        Backend.await(() -> list.getAdapter().getItemCount() > 2 && App.text(charge, R.id.location).equals("中国联通"));
        App.clickItem(list, 1);
        // the face value reloads the list; the typed number stays and is the one topped up
        int[] replies = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        Backend.await(() -> replies[0] > 0);
        assertEquals("18612345678", phone.getText().toString());
        charge.findViewById(R.id.recharge).performClick();
        PayAct pay = App.next(PayAct.class);
        // 29.7 yuan is 2970 points, well under the 5000 balance, so ticking points leaves 0.0 to
        // pay.
        assertEquals("￥29.7", App.text(pay, R.id.pay_money));
        assertEquals("18612345678", ((OrderInfoBean) pay.getIntent().getSerializableExtra("phoneOrderInfo")).getPhone());
        pay.findViewById(R.id.jifen_select).performClick();
        Backend.await(() -> App.text(pay, R.id.rest_money).equals("￥0.0"));
        pay.findViewById(R.id.pay_btn).performClick();
        Backend.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        OrderSuccessAct done = App.next(OrderSuccessAct.class);
        done.findViewById(R.id.finish_btn2).performClick();
        // The success screen's finish button must lead back to MainActivity.
        App.next(MainActivity.class);
        // The points were spent: 5000 - 2970.
        assertEquals(5000 - 2970, pointsNow());
    }

    /**
     * Reads the balance as PayAct shows it. Each call opens a new top-up, and parseInt throws if
     * the field is not a plain integer.
     */
    private static int pointsNow() throws Exception {
        return Integer.parseInt(App.text(directTopUp(), R.id.jifen));
    }

    /** PayAct for the first face value of a direct top-up. */
    private static PayAct directTopUp() throws Exception {
        PhoneChargeAct charge = charge(1);
        App.clickItem(charge.findViewById(R.id.recyclerview), 1);
        charge.findViewById(R.id.recharge).performClick();
        return App.next(PayAct.class);
    }

    /**
     * Ticking and then unticking points leaves none applied. Paying then ends with the pay screen
     * finishing, a cancel toast, no activity started and the balance still 5000.
     */
    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        Session.login();
        PayAct pay = directTopUp();
        pay.findViewById(R.id.jifen_select).performClick();
        Backend.await(() -> App.text(pay, R.id.rest_money).equals("￥0.0"));
        pay.findViewById(R.id.jifen_select).performClick();
        // ButterKnife ignores a second tap until the main thread has run (a person is slower).
        shadowOf(pay.getMainLooper()).idle();
        pay.findViewById(R.id.pay_btn).performClick();
        Backend.await(() -> pay.isFinishing());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertEquals(5000, pointsNow());
    }

    /**
     * After one paid order, the next order on the same pay screen, with points unticked, must show
     * 支付宝 as the pay style of the row at adapter position 1 in the phone order list.
     */
    @Test
    public void afterAPointsPaymentUntickedPointsLeaveTheNextOrderToAlipay() throws Exception {
        Session.login();
        PayAct pay = directTopUp();
        OrdersTest.pay(pay, true);
        // back on the pay screen, with points unticked
        pay.findViewById(R.id.jifen_select).performClick();
        shadowOf(pay.getMainLooper()).idle();
        pay.findViewById(R.id.pay_btn).performClick();
        Backend.await(() -> pay.isFinishing());
        RechargeOrderListActivity menu = Robolectric.buildActivity(RechargeOrderListActivity.class).setup().get();
        menu.findViewById(R.id.phone_recharge_view).performClick();
        RecyclerView orders = App.next(MyPhoneOrderListAct.class).findViewById(R.id.recycler_view);
        Backend.await(() -> orders.getAdapter().getItemCount() == 4);
        // Layout is needed so findViewHolderForAdapterPosition returns a holder instead of null.
        App.layout(orders);
        assertEquals("支付宝", ((TextView) orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pay_style)).getText().toString());
    }

    @Test
    public void weChatPaymentWaitsForWeChatsResult() throws Exception {
        Session.login();
        PayAct pay = directTopUp();
        pay.findViewById(R.id.weixin_select).performClick();
        shadowOf(pay.getMainLooper()).idle();
        pay.findViewById(R.id.pay_btn).performClick();
        // The server's pay request went to the WeChat SDK, which has no WeChat app to open here.
        Backend.await(() -> ReflectionHelpers.getField(pay, "wxapi") != null);
        assertFalse(pay.isFinishing());
        // errCode 0 is the WeChat SDK's success code. Posting the response on the default EventBus
        // plays WeChat's reply, after which the order success screen must open.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.openId = "oWx0000000000000000000000000";
        EventBus.getDefault().post(resp);
        App.next(OrderSuccessAct.class);
    }
}
