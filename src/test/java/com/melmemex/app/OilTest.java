/*
 * Drives the fuel-card screens end to end under Robolectric, against the test backend that
 * Backend.await polls until each screen's data arrives. The static helpers addCard,
 * pickSecondCard, pickCoupon and packageScreen are shared with OrdersTest. They must run after
 * Session.login, because the screens load nothing for a logged-out user. Card and coupon pickers
 * are opened for a result from a parent screen. The test then clicks a row and hands the result
 * back through App.returnResult, so the parent updates just as it would on a device.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melmemex.app.bean.OrderInfoBean;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.library.PullToRefreshListView;
import com.melmemex.app.view.activity.AddOilCardAct;
import com.melmemex.app.view.activity.GetOilCardAct;
import com.melmemex.app.view.activity.MyOilCardListAct;
import com.melmemex.app.view.activity.MyOilCardOrderListAct;
import com.melmemex.app.view.activity.NearbyGasStationAct;
import com.melmemex.app.view.activity.OilCardDetailAct;
import com.melmemex.app.view.activity.OilCardPackageAct;
import com.melmemex.app.view.activity.OilCardStraightAct;
import com.melmemex.app.view.activity.PayAct;
import com.melmemex.app.view.activity.SelectCouponAct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 23-29: fuel cards, packages, top-up, coupons, plans and stations. */
@RunWith(RobolectricTestRunner.class)
public class OilTest {
    /**
     * Fills in and submits the add-card form, then blocks until the activity finishes itself,
     * which is taken as the server having stored the card. Cards added later appear first in the
     * card lists, so the order of calls decides which card is at which position.
     */
    static void addCard(String name, String cardno) throws Exception {
        AddOilCardAct add = Robolectric.buildActivity(AddOilCardAct.class).setup().get();
        ((EditText) add.findViewById(R.id.card_name)).setText(name);
        ((EditText) add.findViewById(R.id.card_num)).setText(cardno);
        add.findViewById(R.id.confirm_btn).performClick();
        // Without this wait, the next screen could load its card list before the new card exists.
        Backend.await(() -> add.isFinishing());
    }

    /** Picks the second card (the older one) on the card list the activity opened; its id. */
    static String pickSecondCard(Activity from) throws Exception {
        // Clicking the current-card row starts the card list for a result, and App.forResult
        // builds that started activity.
        from.findViewById(R.id.have_oidcard_view).performClick();
        MyOilCardListAct cards = App.forResult(from, MyOilCardListAct.class);
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // Four items means the two added cards plus two non-card rows, the same two extra rows
        // that loaded() in OrdersTest allows for; position 1 is the newest card and position 2 the
        // older one.
        Backend.await(() -> list.getAdapter().getItemCount() == 4);
        App.clickItem(list, 2);
        App.returnResult(from, cards);
        // The returned id is what the order sent to the pay screen must carry, so callers compare
        // it against OrderInfoBean.getOil_id.
        return shadowOf(cards).getResultIntent().getStringExtra("oilId");
    }

    /** Picks the first coupon on the screen the activity opened for it. */
    static void pickCoupon(Activity from) throws Exception {
        // The caller must already have clicked the coupon row; this builds the activity that click
        // started.
        SelectCouponAct select = App.forResult(from, SelectCouponAct.class);
        ListView list = ((PullToRefreshListView) select.findViewById(R.id.pl_listview)).getRefreshableView();
        // More than one row means at least one coupon has loaded after the loading row.
        Backend.await(() -> list.getAdapter().getCount() > 1);
        // Laying out the list creates its child views, so getChildAt(1) is not null.
        App.layout(list);
        // row 0 is the loading row
        list.performItemClick(list.getChildAt(1), 1, 1);
        App.returnResult(from, select);
    }

    /** The package screen with its amounts loaded. */
    static OilCardPackageAct packageScreen() throws Exception {
        // The extras open the screen as a plain package purchase with nothing preselected;
        // OrdersTest reuses this to make an unpaid package order.
        OilCardPackageAct pack = Robolectric.buildActivity(OilCardPackageAct.class,
                new Intent().putExtra("month", 0).putExtra("gt_money", 0.0).putExtra("noSelect", 1)).setup().get();
        RecyclerView prices = pack.findViewById(R.id.price_recycler);
        // Six price rows must be loaded before any test clicks an amount by position.
        Backend.await(() -> prices.getAdapter().getItemCount() == 6);
        return pack;
    }

    /**
     * The default card is the newest, 李四, until the picker switches it to the older 张三. Worked
     * totals: 200 a month for 3 months at 9.8折 is 600 × 0.98 = 588. A coupon takes it to 568, so
     * 20 comes off. After jia_btn the amount is 900 × 0.98 = 882, with no coupon taken off.
     */
    @Test
    public void packageTakesAmountCardCouponAndPays() throws Exception {
        Session.login();
        addCard("张三", "1000113200001234567");
        addCard("李四", "1000113200001234568");
        OilCardPackageAct pack = packageScreen();
        RecyclerView prices = pack.findViewById(R.id.price_recycler);
        // Before any pick, the screen shows the newest card, added second.
        assertEquals("李四", App.text(pack, R.id.oidcard_name));
        String card = pickSecondCard(pack);
        // 3 months at 9.8折 of the picked monthly amount, 200, on the picked card
        App.clickItem(prices, 2);
        assertEquals("200", App.text(pack, R.id.yuechong_account));
        assertEquals("总计：￥588.0", App.text(pack, R.id.money_all));
        // The coupon count reloads after the amount changes; waiting for it ensures the coupon row
        // has something to open.
        Backend.await(() -> App.text(pack, R.id.coupon_count).equals("1张"));
        assertEquals("张三", App.text(pack, R.id.oidcard_name));
        // Runs the queued main-looper tasks so the screen settles before the next click reaches
        // it.
        shadowOf(pack.getMainLooper()).idle();
        pack.findViewById(R.id.my_coupon_view).performClick();
        pickCoupon(pack);
        assertEquals("总计： ￥568.0", App.text(pack, R.id.money_all));
        // a second pick replaces the first coupon instead of adding to it
        shadowOf(pack.getMainLooper()).idle();
        pack.findViewById(R.id.my_coupon_view).performClick();
        pickCoupon(pack);
        assertEquals("总计： ￥568.0", App.text(pack, R.id.money_all));
        shadowOf(pack.getMainLooper()).idle();
        pack.findViewById(R.id.recharge).performClick();
        // The pay screen opened here is left unpaid; the test only reads the amount and goes back
        // to the package screen.
        assertEquals("￥568.0", App.text(App.next(PayAct.class), R.id.pay_money));
        // a later amount change drops the coupon, from the total and from the order alike
        pack.findViewById(R.id.jia_btn).performClick();
        Backend.await(() -> App.text(pack, R.id.coupon_count).equals("1张"));
        pack.findViewById(R.id.recharge).performClick();
        PayAct pay = App.next(PayAct.class);
        assertEquals("￥882.0", App.text(pay, R.id.pay_money));
        // The order must still name the card picked earlier, even after the amount change.
        assertEquals(card, ((OrderInfoBean) pay.getIntent().getSerializableExtra("cardOrderInfo")).getOil_id());
        // Leaves the 882 order unpaid, through the non-points path of OrdersTest.pay.
        OrdersTest.pay(pay, false);
        RecyclerView orders = Robolectric.buildActivity(MyOilCardOrderListAct.class, new Intent().putExtra("orderType", 1)).setup().get().findViewById(R.id.recycler_view);
        // Three items means this single order plus the two non-order rows, so the order sits at
        // position 1.
        Backend.await(() -> orders.getAdapter().getItemCount() == 3);
        App.layout(orders);
        assertEquals("￥882.00", ((TextView) orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.total_money)).getText().toString());
    }

    /**
     * Logged in, the direct top-up shows six amounts. Position 1 totals 98.00, and after the
     * coupon the pay screen asks 93.0, which is 5 less.
     */
    @Test
    public void directTopUpPicksAmountAndCoupon() throws Exception {
        // logged out nothing loads, and the coupon row opens nothing
        SharedInfo.getInstance().setUserInfoBean(null);
        // With no user set, this screen must not start the coupon picker, which the null
        // next-activity check confirms.
        OilCardStraightAct empty = Robolectric.buildActivity(OilCardStraightAct.class).setup().get();
        empty.findViewById(R.id.my_coupon_view).performClick();
        assertNull(shadowOf(empty).getNextStartedActivity());
        Session.login();
        addCard("张三", "9030000000000000001");
        addCard("李四", "9030000000000000002");
        OilCardStraightAct straight = Robolectric.buildActivity(OilCardStraightAct.class).setup().get();
        RecyclerView list = straight.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 6);
        // Picks the older card, 张三, so the later name assertion shows the pick took effect.
        String card = pickSecondCard(straight);
        App.clickItem(list, 1);
        // Direct top-up formats the total with two decimals, while the package screen uses one.
        assertEquals("总计： ￥98.00", App.text(straight, R.id.money_all));
        Backend.await(() -> App.text(straight, R.id.coupon_count).equals("1张"));
        assertEquals("张三", App.text(straight, R.id.oidcard_name));
        shadowOf(straight.getMainLooper()).idle();
        straight.findViewById(R.id.my_coupon_view).performClick();
        pickCoupon(straight);
        // a second pick replaces the first coupon instead of adding to it
        shadowOf(straight.getMainLooper()).idle();
        straight.findViewById(R.id.my_coupon_view).performClick();
        pickCoupon(straight);
        shadowOf(straight.getMainLooper()).idle();
        straight.findViewById(R.id.recharge).performClick();
        PayAct pay = App.next(PayAct.class);
        assertEquals("￥93.0", App.text(pay, R.id.pay_money));
        // As on the package screen, the order carries the card picked from the list.
        assertEquals(card, ((OrderInfoBean) pay.getIntent().getSerializableExtra("cardOrderInfo")).getOil_id());
    }

    /**
     * One card gives three list items, with the card at position 1. The same activity opened with
     * the oid extra acts as a picker and returns oilType 1 instead of opening the detail. Deleting
     * after the dialog's confirm leaves only the two non-card rows.
     */
    @Test
    public void myCardsListAddsOpensPicksAndDeletes() throws Exception {
        String mobile = Session.login();
        addCard("张三", "1000113200007654321");
        MyOilCardListAct cards = Robolectric.buildActivity(MyOilCardListAct.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        // a pull that fails, or that the server refuses once the session has ended, still ends
        App.offline(() -> App.pullDown(list));
        assertFalse(App.refreshing(list));
        // Ends this session from another sign-in, so the next pull is refused with the login
        // toast; the toast is reset first so an older message can't satisfy the wait.
        Session.signInElsewhere(mobile);
        ShadowToast.reset();
        App.pullDown(list);
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.refreshing(list));
        // Restores the session before the remaining steps, which need the server to answer.
        Session.loginAs(mobile, "");
        App.clickItem(list, 1);
        assertEquals("1000113200007654321", App.text(App.next(OilCardDetailAct.class), R.id.card_num));
        MyOilCardListAct pick = Robolectric.buildActivity(MyOilCardListAct.class, new Intent().putExtra("oid", 1)).setup().get();
        RecyclerView pickList = pick.findViewById(R.id.recycler_view);
        Backend.await(() -> pickList.getAdapter().getItemCount() == 3);
        App.clickItem(pickList, 1);
        assertEquals(1, shadowOf(pick).getResultIntent().getIntExtra("oilType", 0));
        // The first list must be laid out again before its row's delete button can be found.
        App.layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ensure).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * The default package is 3 months at 100 a month: 300 × 0.98 = 294. The pay screen asks 304,
     * which is 10 more than the package once an address is set.
     */
    @Test
    public void applyingForACardTakesPackageAndAddressThenPays() throws Exception {
        Session.login();
        GetOilCardAct apply = Robolectric.buildActivity(GetOilCardAct.class).setup().get();
        apply.findViewById(R.id.taocan_view).performClick();
        OilCardPackageAct pack = App.forResult(apply, OilCardPackageAct.class);
        RecyclerView prices = pack.findViewById(R.id.price_recycler);
        Backend.await(() -> prices.getAdapter().getItemCount() == 6);
        // Confirming with nothing picked keeps the default first amount, which the summary text
        // then shows.
        pack.findViewById(R.id.recharge).performClick();
        App.returnResult(apply, pack);
        assertEquals("3个月 每月100元 共294.0元", App.text(apply, R.id.taocan_txt));
        apply.findViewById(R.id.address_view).performClick();
        // Picks a new delivery address through ShopTest's helper, which follows the same
        // open-for-result flow.
        ShopTest.pickNewAddress(apply);
        apply.findViewById(R.id.confirm_btn).performClick();
        assertEquals("￥304.0", App.text(App.next(PayAct.class), R.id.pay_money));
    }

    /**
     * Reads one text view from each station row. It skips positions 0 and 1 and the last item,
     * which are not stations: with 8 items that leaves positions 2 to 6, five stations.
     */
    private static List<String> column(RecyclerView list, int id) {
        App.layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 2; i < list.getAdapter().getItemCount() - 1; i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Grants location permission, enables GPS and injects a fixed fix; the first station is at
     * that point, so it shows 0m. The price filter sorts ascending, and fuel entry 2 switches to
     * 97#汽油 with its own prices. Installing the map package lets the navigation popup offer it,
     * and the route intent targets that package with the station latitude.
     */
    @Test
    public void nearbyStationsSortFilterNavigateAndLeadToTopUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        NearbyGasStationAct near = Robolectric.buildActivity(NearbyGasStationAct.class).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.1367);
        here.setLongitude(113.3278);
        shadowOf(lm).simulateLocation(here);
        RecyclerView list = near.findViewById(R.id.recycler_view);
        // The adapter may still be null before the location arrives, hence the null check.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        assertEquals("中国石化天河加油站", column(list, R.id.gas_name).get(0));
        assertEquals("0m", column(list, R.id.distance_txt).get(0));
        list.findViewById(R.id.price_filter_btn).performClick();
        Backend.await(() -> column(list, R.id.oid_price).equals(Arrays.asList("7.28", "7.31", "7.35", "7.38", "7.42")));
        list.findViewById(R.id.oil_filter_btn).performClick();
        // The fuel choices come up in a popup window, not a dialog, so they are found through the
        // application's latest popup.
        ListView fuels = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        App.layout(fuels);
        fuels.performItemClick(fuels.getChildAt(2), 2, 2);
        Backend.await(() -> column(list, R.id.oid_price).equals(Arrays.asList("7.86", "7.90", "7.96", "7.99", "8.05")));
        assertEquals("97#汽油", ((TextView) list.findViewById(R.id.oil_filter_btn)).getText().toString());
        App.offline(() -> App.pullDown(list));
        assertFalse(App.refreshing(list));
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.navigation_btn).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.map_gaode).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // Checks only the latitude prefix, so small differences in how the coordinate is formatted
        // still pass.
        assertTrue(route.getDataString().contains("dlat=23.1"));
        list.findViewById(R.id.recharge_oilfees_btn).performClick();
        // The top-up button in the station list leads to the direct top-up screen.
        App.next(OilCardStraightAct.class);
    }
}
