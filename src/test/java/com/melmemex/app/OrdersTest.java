/*
 * Walks the order lists and the screens they lead to: phone and fuel-card orders, monthly recharge
 * plans, saved cars and their violations. Orders are made through the real purchase screens
 * (phoneOrder, unpaidOilOrder via OilTest's helpers) and then found in the lists. pay is shared
 * with OilTest and finishes an order either by points or by leaving it unpaid. Each test logs in
 * first, and every list has two non-data rows around its data, which loaded() and the row
 * positions starting at 1 take into account.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmemex.app.view.activity.AddCarAct;
import com.melmemex.app.view.activity.CarInquiryDetailAct;
import com.melmemex.app.view.activity.MyOilCardOrderListAct;
import com.melmemex.app.view.activity.MyPhoneOrderListAct;
import com.melmemex.app.view.activity.MyTrafficVQOrderDetailAct;
import com.melmemex.app.view.activity.MyTrafficVQueryOrdeListrAct;
import com.melmemex.app.view.activity.OrderSuccessAct;
import com.melmemex.app.view.activity.PayAct;
import com.melmemex.app.view.activity.PhoneChargeAct;
import com.melmemex.app.view.activity.RechargeOrderListActivity;
import com.melmemex.app.view.activity.RechargePlanActivity;
import com.melmemex.app.view.activity.ViolationsInquiryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 28 and 33-36: order lists, recharge plans, my cars and violations. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /** Pays (by points) or leaves unpaid (Alipay cancelled) a 30 yuan phone top-up. */
    private static void phoneOrder(boolean byPoints) throws Exception {
        // Tab 1 of the charge screen lists the amounts; position 1 is the 30 yuan item.
        PhoneChargeAct charge = Robolectric.buildActivity(PhoneChargeAct.class, new Intent().putExtra("tabPosition", 1)).setup().get();
        RecyclerView list = charge.findViewById(R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() > 2);
        App.clickItem(list, 1);
        charge.findViewById(R.id.recharge).performClick();
        pay(App.next(PayAct.class), byPoints);
    }

    /** An oil-package order on a new card, left unpaid by Alipay. */
    static void unpaidOilOrder(String cardno) throws Exception {
        OilTest.addCard("张三", cardno);
        OilTest.packageScreen().findViewById(R.id.recharge).performClick();
        pay(App.next(PayAct.class), false);
    }

    /**
     * Points payment first selects points and waits until nothing is left to pay, then idles so
     * the selection has been applied before paying. After the pay click, the screen either
     * finishes or starts another activity. Only the points path is expected to reach the success
     * screen; the other path leaves the order unpaid.
     */
    static void pay(PayAct pay, boolean byPoints) throws Exception {
        if (byPoints) {
            pay.findViewById(R.id.jifen_select).performClick();
            Backend.await(() -> App.text(pay, R.id.rest_money).equals("￥0.0"));
            shadowOf(pay.getMainLooper()).idle();
        }
        pay.findViewById(R.id.pay_btn).performClick();
        // Either outcome counts as done, since the two paths end differently.
        Backend.await(() -> pay.isFinishing() || shadowOf(pay).peekNextStartedActivity() != null);
        if (byPoints) {
            App.next(OrderSuccessAct.class);
        }
    }

    /**
     * Waits for the given number of data rows plus the two extra rows, then lays the list out so
     * view holders exist for the position lookups that follow.
     */
    private static RecyclerView loaded(android.app.Activity screen, int rows) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == rows + 2);
        App.layout(list);
        return list;
    }

    /**
     * Lays out again on every call, because list contents may have changed since the last read,
     * for example after a cancel or delete.
     */
    private static View button(RecyclerView list, int position, int id) {
        App.layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The paid order shows only a customer-service button; the unpaid one shows cancel and pay.
     * Paying asks 29.7 for the 30 yuan item. After cancel, the first button turns into delete, and
     * deleting leaves one order (three items).
     */
    @Test
    public void phoneOrdersShowButtonsByStatusAndCancelThenDelete() throws Exception {
        Session.login();
        phoneOrder(true);
        // Made second, so it is listed first.
        phoneOrder(false);
        RechargeOrderListActivity menu = Robolectric.buildActivity(RechargeOrderListActivity.class).setup().get();
        menu.findViewById(R.id.phone_recharge_view).performClick();
        MyPhoneOrderListAct orders = App.next(MyPhoneOrderListAct.class);
        RecyclerView list = loaded(orders, 2);
        // newest first: the unpaid order, then the paid one
        assertEquals("待支付", ((TextView) button(list, 1, R.id.state_txt)).getText().toString());
        assertEquals("取消订单", ((TextView) button(list, 1, R.id.order_btn1)).getText().toString());
        assertEquals(View.VISIBLE, button(list, 1, R.id.order_btn2).getVisibility());
        assertEquals("客服", ((TextView) button(list, 2, R.id.order_btn1)).getText().toString());
        assertEquals(View.GONE, button(list, 2, R.id.order_btn2).getVisibility());
        button(list, 1, R.id.order_btn2).performClick();
        assertEquals("￥29.7", App.text(App.next(PayAct.class), R.id.pay_money));
        // Back on the list after opening pay, which is left untouched, the same row now gets
        // cancelled.
        button(list, 1, R.id.order_btn1).performClick();
        Backend.await(() -> ((TextView) button(list, 1, R.id.state_txt)).getText().toString().equals("已取消"));
        assertEquals("删除订单", ((TextView) button(list, 1, R.id.order_btn1)).getText().toString());
        button(list, 1, R.id.order_btn1).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
    }

    /**
     * The package order from OilTest.packageScreen is 3 months at 100 a month, so the plan lists
     * three months: position 3 is 第3个月 and each month costs 100.0.
     */
    @Test
    public void oilOrderOpensItsMonthlyRechargePlan() throws Exception {
        Session.login();
        unpaidOilOrder("1000113200001112223");
        MyOilCardOrderListAct orders = Robolectric.buildActivity(MyOilCardOrderListAct.class,
                new Intent().putExtra("orderType", 1).putExtra("title", "油卡充值订单")).setup().get();
        App.clickItem(loaded(orders, 1), 1);
        RechargePlanActivity plan = App.next(RechargePlanActivity.class);
        RecyclerView months = loaded(plan, 3);
        // As with the other lists, a failed pull must still end the refresh.
        App.offline(() -> App.pullDown(months));
        assertFalse(App.refreshing(months));
        assertEquals("第3个月", ((TextView) months.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.num)).getText().toString());
        assertEquals("￥100.0", ((TextView) months.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.price)).getText().toString());
    }

    /**
     * The region is typed apart from the number; lists show them joined, as 粤 plus the number.
     * Waits for the form to finish so the car exists before any list loads.
     */
    private static void addCar(String number) throws Exception {
        AddCarAct add = Robolectric.buildActivity(AddCarAct.class).setup().get();
        ((EditText) add.findViewById(R.id.region)).setText("粤");
        ((EditText) add.findViewById(R.id.car_number)).setText(number);
        ((EditText) add.findViewById(R.id.engineno)).setText("E1234567");
        ((EditText) add.findViewById(R.id.classno)).setText("LSV0000000000001");
        add.findViewById(R.id.confirm_btn).performClick();
        Backend.await(() -> add.isFinishing());
    }

    /**
     * One car gives one row showing 3 points and 350 yuan in fines. Editing goes through a confirm
     * dialog into a prefilled add-car form, and a fresh list shows the new number. Deleting from
     * the first list leaves only the two extra rows.
     */
    @Test
    public void myCarsShowPointsAndFinesAndAreEditedAndDeleted() throws Exception {
        Session.login();
        addCar("A12342");
        ViolationsInquiryActivity cars = Robolectric.buildActivity(ViolationsInquiryActivity.class).setup().get();
        RecyclerView list = loaded(cars, 1);
        App.offline(() -> App.pullDown(list));
        assertFalse(App.refreshing(list));
        assertEquals("粤A12342", ((TextView) button(list, 1, R.id.car_name)).getText().toString());
        assertEquals("3分", ((TextView) button(list, 1, R.id.koufen)).getText().toString());
        assertEquals("350元", ((TextView) button(list, 1, R.id.fakuan)).getText().toString());
        button(list, 1, R.id.edit_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ensure).performClick();
        AddCarAct edit = App.next(AddCarAct.class);
        assertEquals("A12342", ((EditText) edit.findViewById(R.id.car_number)).getText().toString());
        ((EditText) edit.findViewById(R.id.car_number)).setText("B54320");
        edit.findViewById(R.id.confirm_btn).performClick();
        Backend.await(() -> edit.isFinishing());
        RecyclerView again = loaded(Robolectric.buildActivity(ViolationsInquiryActivity.class).setup().get(), 1);
        assertEquals("粤B54320", ((TextView) button(again, 1, R.id.car_name)).getText().toString());
        // Uses the first list, not the fresh one, so the deleted row must disappear from the
        // screen that was open before the edit.
        button(list, 1, R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ensure).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * The car's detail lists three violations, and paying the first one asks 220.0. The violation
     * order list has three orders. The one at position 2 totals 175 and is left unpaid through
     * pay, and its first button then cancels it.
     */
    @Test
    public void carViolationsAreListedOpenedAndPaidThroughPay() throws Exception {
        Session.login();
        addCar("C88883");
        ViolationsInquiryActivity cars = Robolectric.buildActivity(ViolationsInquiryActivity.class).setup().get();
        App.clickItem(loaded(cars, 1), 1);
        CarInquiryDetailAct car = App.next(CarInquiryDetailAct.class);
        assertEquals("违章详情", App.text(car, R.id.title_name));
        RecyclerView violations = loaded(car, 3);
        button(violations, 1, R.id.order_btn2).performClick();
        assertEquals("￥220.0", App.text(App.next(PayAct.class), R.id.pay_money));
        MyTrafficVQueryOrdeListrAct all = Robolectric.buildActivity(MyTrafficVQueryOrdeListrAct.class).setup().get();
        RecyclerView list = loaded(all, 3);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        MyTrafficVQOrderDetailAct detail = App.next(MyTrafficVQOrderDetailAct.class);
        // Waits for the total, because the detail loads after the screen opens.
        Backend.await(() -> App.text(detail, R.id.wz_total_price).equals("合计：￥175"));
        detail.findViewById(R.id.pay_btn).performClick();
        PayAct pay = App.next(PayAct.class);
        assertEquals("￥175.0", App.text(pay, R.id.pay_money));
        pay(pay, false);
        // After pay returns without paying, the same order row on the still-open list can be
        // cancelled.
        button(list, 2, R.id.order_btn1).performClick();
        Backend.await(() -> ((TextView) button(list, 2, R.id.product_state)).getText().toString().equals("已取消"));
    }
}
