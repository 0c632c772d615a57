/*
 * Exercises the shop tab, the car list, the goods and car detail pages and order confirmation,
 * mostly through popups and RecyclerViews filled from the backend. The helpers share one reading
 * of these lists: loaded waits until an adapter holds two items beyond the expected data rows, and
 * titles reads product names from position 2 up to, but not including, the last item. popup
 * returns the application's newest popup window, so pick and specPopup act on whatever opened most
 * recently. Order paths end on PayAct, with pickNewAddress supplying the address that confirmation
 * needs.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmemex.app.view.activity.CarListAct;
import com.melmemex.app.view.activity.ConfirmExchangeAct;
import com.melmemex.app.view.activity.ConsigeeAddressListAct;
import com.melmemex.app.view.activity.MyMsgeAct;
import com.melmemex.app.view.activity.PayAct;
import com.melmemex.app.view.activity.ProductCarDetailAct;
import com.melmemex.app.view.activity.ProductDetailAct;
import com.melmemex.app.view.activity.ProductMiddleActivity;
import com.melmemex.app.view.activity.ProductMoreAct;
import com.melmemex.app.view.activity.ShopNoOpenAct;
import com.melmemex.app.view.activity.ShopSelectAct;
import com.melmemex.app.view.fragment.ShopFrag;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11-20: the shop, car list, product pages and order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Waits until the adapter exists and holds exactly rows + 2 items, then lays the list out so
     * view holders can be looked up. A count that goes past the target never matches.
     */
    private static RecyclerView loaded(View root, int id, int rows) throws Exception {
        RecyclerView list = root.findViewById(id);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows + 2);
        App.layout(list);
        return list;
    }

    private static PopupWindow popup() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Lays out the newest popup's list and clicks the given row, so it must run while that popup
     * is the one most recently shown.
     */
    private static void pick(int row) {
        ListView list = popup().getContentView().findViewById(R.id.listview);
        App.layout(list);
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /**
     * Skips the first two positions and the last. With 11 items after loaded(…, 9), positions 2 to
     * 9 give the 8 titles the car list test expects.
     */
    private static List<String> titles(RecyclerView list) {
        App.layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 2; i < list.getAdapter().getItemCount() - 1; i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.product_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void shopTabShowsItsPartsAndLeadsOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_shop).performClick();
        shadowOf(main.getMainLooper()).idle();
        View shop = App.tab(main, ShopFrag.class);
        RecyclerView list = loaded(shop, R.id.rcyview, 11);
        // recommended cars show their monthly payment
        for (int id : new int[]{R.id.shop_jing_recyv1, R.id.shop_jing_recyv2}) {
            RecyclerView recommended = list.findViewById(id);
            App.layout(recommended);
            assertTrue(((TextView) recommended.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.car_monthly)).getText().toString().startsWith("月供￥"));
        }
        // Each nested list counts its data rows plus two, the same rule loaded uses: 6, 8, 3 and 4
        // rows here.
        assertEquals(6 + 2, ((RecyclerView) list.findViewById(R.id.shop_car_intro_recyv)).getAdapter().getItemCount());
        assertEquals(8 + 2, ((RecyclerView) list.findViewById(R.id.shop_price_recyv)).getAdapter().getItemCount());
        assertEquals(3 + 2, ((RecyclerView) list.findViewById(R.id.shop_cartype_recyv)).getAdapter().getItemCount());
        assertEquals(4 + 2, ((RecyclerView) list.findViewById(R.id.shop_jing_recyv1)).getAdapter().getItemCount());
        list.findViewById(R.id.shop_fenqi).performClick();
        // getIntExtra defaults to 0, so a missing class_type fails just like a wrong one.
        Intent fenqi = shadowOf(main).getNextStartedActivity();
        assertEquals(1, fenqi.getIntExtra("class_type", 0));
        shop.findViewById(R.id.message_btn).performClick();
        App.next(MyMsgeAct.class);
        list.findViewById(R.id.shop_qicheyp).performClick();
        ShopSelectAct goods = App.next(ShopSelectAct.class);
        loaded(goods.getWindow().getDecorView(), R.id.recycler_view, 6);
        // A fixed 480 × 800 size gives scrollBy a viewport, without which the list could not reach
        // its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // a page that fails to come is asked for again by the next scroll to the end
        App.offline(() -> list.scrollBy(0, 100000));
        // Scrolling back and then to the end again reaches the end anew, which asks for the failed
        // page a second time.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        Backend.await(() -> list.getAdapter().getItemCount() == 14 + 3);
    }

    /**
     * Opens the list with mold_type 1, then checks refresh, sort, shop filter, car type and search
     * in turn, each choice made through a popup pick.
     */
    @Test
    public void carListSearchesFiltersAndSorts() throws Exception {
        CarListAct cars = Robolectric.buildActivity(CarListAct.class,
                new Intent().putExtra("mold_type", 1).putExtra("title", "全部车型")).setup().get();
        RecyclerView list = loaded(cars.getWindow().getDecorView(), R.id.recycler_view, 9);
        assertEquals(8, titles(list).size());
        // A pull-down that fails offline must still end the refresh.
        App.offline(() -> App.pullDown(list));
        assertFalse(App.refreshing(list));
        cars.findViewById(R.id.rb_sort).performClick();
        // Sort option 2 puts a lowest-priced car first and 特斯拉 last of the eight.
        pick(2);
        // 日产轩逸 and 比亚迪秦 share the lowest price; the default order starts with 大众朗逸
        Backend.await(() -> titles(list).get(0).startsWith("日产轩逸") || titles(list).get(0).startsWith("比亚迪秦"));
        assertTrue(titles(list).get(7).startsWith("特斯拉"));
        // Idling before each popup button lets the previous tap settle; otherwise the next click
        // is ignored.
        shadowOf(cars.getMainLooper()).idle();
        cars.findViewById(R.id.rb_shop_select).performClick();
        pick(1);
        // Shop filter choice 1 leaves two cars, choice 0 leaves four.
        Backend.await(() -> titles(list).size() == 2);
        shadowOf(cars.getMainLooper()).idle();
        cars.findViewById(R.id.rb_shop_select).performClick();
        pick(0);
        Backend.await(() -> titles(list).size() == 4);
        shadowOf(cars.getMainLooper()).idle();
        cars.findViewById(R.id.rb_cartype).performClick();
        assertTrue(popup().isShowing());
        // the car type keeps the same four rows, so wait for the reply itself before searching
        int[] replies = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        pick(0);
        Backend.await(() -> replies[0] > 0 && titles(list).size() == 4);
        EditText search = cars.findViewById(R.id.search_edit);
        search.setText("卡罗拉");
        // Calls onEditorAction with the search action, as the keyboard's search key would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> titles(list).size() == 1);
        shadowOf(cars.getMainLooper()).idle();
        cars.findViewById(R.id.message_btn).performClick();
        // Only the tel: scheme of the started intent is checked.
        assertTrue(shadowOf(cars).getNextStartedActivity().getDataString().startsWith("tel:"));
    }

    /**
     * Goods 10 starts at 269.00. Tag 1 in the first spec group gives 279.00, and tag 1 in the
     * second then gives 309.00 with a stock of 0. Even so, the add button raises the count to 2,
     * and confirming passes spec_key 12_22 and num 2.
     */
    @Test
    public void goodsDetailPricesEachSpecCombinationAndConfirms() throws Exception {
        Session.login();
        ProductDetailAct goods = Robolectric.buildActivity(ProductDetailAct.class, new Intent().putExtra("id", 10)).setup().get();
        Backend.await(() -> App.text(goods, R.id.product_price).equals("￥269.00"));
        View pop = specPopup(goods);
        // Two spec groups, the first at adapter position 1.
        RecyclerView groups = loaded(pop, R.id.spec_rcyv, 2);
        Backend.await(() -> ((TextView) pop.findViewById(R.id.product_price)).getText().toString().equals("￥269.00"));
        ((TagFlowLayout) groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.taglayout)).getChildAt(1).performClick();
        Backend.await(() -> ((TextView) pop.findViewById(R.id.product_price)).getText().toString().equals("￥279.00"));
        ((TagFlowLayout) groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.taglayout)).getChildAt(1).performClick();
        // 米色 with 丝圈: the second group's choice keeps the first group's
        Backend.await(() -> ((TextView) pop.findViewById(R.id.product_price)).getText().toString().equals("￥309.00"));
        assertEquals("库存0件", ((TextView) pop.findViewById(R.id.product_kucun)).getText().toString());
        pop.findViewById(R.id.add_btn).performClick();
        assertEquals("2", ((EditText) pop.findViewById(R.id.input_num_edit)).getText().toString());
        pop.findViewById(R.id.confirm_btn).performClick();
        ConfirmExchangeAct confirm = App.next(ConfirmExchangeAct.class);
        assertEquals("12_22", confirm.getIntent().getStringExtra("spec_key"));
        assertEquals(2, confirm.getIntent().getIntExtra("num", 0));
        // a car from the shop tab's recommended rows is ordered here by one of its instalment plans
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_shop).performClick();
        shadowOf(main.getMainLooper()).idle();
        // Clicks the first car in the shop tab's first recommended row, which opens
        // ProductDetailAct with its instalment plans as specs.
        App.clickItem(loaded(App.tab(main, ShopFrag.class), R.id.rcyview, 11).findViewById(R.id.shop_jing_recyv1), 1);
        View plans = specPopup(App.next(ProductDetailAct.class));
        RecyclerView plan = loaded(plans, R.id.spec_rcyv, 1);
        ((TagFlowLayout) plan.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.taglayout)).getChildAt(1).performClick();
        // Plan tag 1 prices the car at 19900.
        Backend.await(() -> ((TextView) plans.findViewById(R.id.product_price)).getText().toString().equals("￥19900"));
        plans.findViewById(R.id.confirm_btn).performClick();
        ConfirmExchangeAct car = App.next(ConfirmExchangeAct.class);
        car.findViewById(R.id.address_view).performClick();
        pickNewAddress(car);
        // The total is read once the address has come back; PayAct then shows the same amount with
        // one decimal.
        Backend.await(() -> App.text(car, R.id.money_all).equals("合计：￥19900.00"));
        car.findViewById(R.id.confirm_btn).performClick();
        assertEquals("￥19900.0", App.text(App.next(PayAct.class), R.id.pay_money));
    }

    /** The goods screen's spec popup (not the home tab's ad), opened once the spec reply has come. */
    private static View specPopup(ProductDetailAct goods) throws Exception {
        // The click is repeated on every check of the condition, because a tap before the spec
        // reply may open no spec popup. Only a showing popup that contains spec_rcyv ends the
        // wait.
        Backend.await(() -> {
            goods.findViewById(R.id.select_spec_view).performClick();
            return popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.spec_rcyv) != null;
        });
        return popup().getContentView();
    }

    /**
     * Car 1 is 大众朗逸. Submitting the lowest-price form empty is refused at once with a name prompt,
     * checked without waiting; with a name and phone filled in, the server accepts it.
     */
    @Test
    public void carDetailAsksLowestPriceShowsServiceAndPlans() throws Exception {
        Session.login();
        ProductCarDetailAct car = Robolectric.buildActivity(ProductCarDetailAct.class, new Intent().putExtra("id", 1)).setup().get();
        Backend.await(() -> App.text(car, R.id.product_name).startsWith("大众朗逸"));
        car.findViewById(R.id.low_price_btn).performClick();
        View ask = popup().getContentView();
        ask.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.edit_name)).setText("王五");
        ((EditText) ask.findViewById(R.id.edit_phone)).setText("13700137000");
        ask.findViewById(R.id.confirm_btn).performClick();
        Backend.await(() -> "提交成功，稍后会有专人联系您".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(car.getMainLooper()).idle();
        car.findViewById(R.id.kefu_btn).performClick();
        // The service popup must list two rows; idling before the next button lets its tap settle.
        loaded(popup().getContentView(), R.id.pop_recyview, 2);
        shadowOf(car.getMainLooper()).idle();
        car.findViewById(R.id.exchange_btn).performClick();
        RecyclerView plans = loaded(popup().getContentView(), R.id.pop_fenqi_recyview, 2);
        // Choosing plan row 1 opens confirmation with spec_key 12.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("12", App.next(ConfirmExchangeAct.class).getIntent().getStringExtra("spec_key"));
    }

    /** On the address screen the activity opened for a result: adds an address and picks it. */
    static void pickNewAddress(android.app.Activity from) throws Exception {
        // Expects from to have just started the address screen for a result. The new address must
        // be the only row, so this needs a user with no saved addresses; returnResult then hands
        // the pick back to from.
        ConsigeeAddressListAct address = App.forResult(from, ConsigeeAddressListAct.class);
        ((EditText) address.findViewById(R.id.addr_name)).setText("张三");
        ((EditText) address.findViewById(R.id.addr_phone)).setText("13800138000");
        ((EditText) address.findViewById(R.id.addr_detail)).setText("广州市天河区天河路1号");
        address.findViewById(R.id.confirm_btn).performClick();
        ListView list = address.findViewById(R.id.listview);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        App.layout(list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        App.returnResult(from, address);
    }

    /**
     * Spec 11_21 at quantity 1 totals 279.00, and one more makes 548.00, which PayAct shows as
     * 548.0. Paying without choosing a method ends with the pay screen finishing and a cancel
     * toast.
     */
    @Test
    public void confirmingAnOrderTakesAddressQuantityAndRemarkThenPays() throws Exception {
        Session.login();
        ConfirmExchangeAct confirm = Robolectric.buildActivity(ConfirmExchangeAct.class,
                new Intent().putExtra("product_id", 10).putExtra("spec_key", "11_21").putExtra("num", 1)).setup().get();
        Backend.await(() -> App.text(confirm, R.id.money_all).equals("合计：￥279.00"));
        confirm.findViewById(R.id.add_btn).performClick();
        assertEquals("合计：￥548.00", App.text(confirm, R.id.money_all));
        confirm.findViewById(R.id.address_view).performClick();
        pickNewAddress(confirm);
        ((EditText) confirm.findViewById(R.id.remark_edit)).setText("工作日送货");
        confirm.findViewById(R.id.confirm_btn).performClick();
        PayAct pay = App.next(PayAct.class);
        assertEquals("￥548.0", App.text(pay, R.id.pay_money));
        pay.findViewById(R.id.pay_btn).performClick();
        Backend.await(() -> pay.isFinishing());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreProductsPageOn() throws Exception {
        ProductMoreAct more = Robolectric.buildActivity(ProductMoreAct.class).setup().get();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        // Waits for the first 10 products plus two items; scrolling to the end must then bring the
        // count to 14 + 2.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10 + 2);
        // laid out by the window itself, at its own size
        shadowOf(more.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        Backend.await(() -> list.getAdapter().getItemCount() == 14 + 2);
    }

    /**
     * ShopNoOpenAct only needs its title to show. ProductMiddleActivity finishes itself and
     * forwards: id 1 to the car detail page and id 9 to the goods page.
     */
    @Test
    public void closedPointsMallAndProductRouter() throws Exception {
        assertEquals("积分商城", App.text(Robolectric.buildActivity(ShopNoOpenAct.class).setup().get(), R.id.title_name));
        ProductMiddleActivity car = Robolectric.buildActivity(ProductMiddleActivity.class, new Intent().putExtra("id", 1)).setup().get();
        Backend.await(() -> car.isFinishing());
        App.next(ProductCarDetailAct.class);
        ProductMiddleActivity goods = Robolectric.buildActivity(ProductMiddleActivity.class, new Intent().putExtra("id", 9)).setup().get();
        Backend.await(() -> goods.isFinishing());
        App.next(ProductDetailAct.class);
    }
}
