/*
 * Drives the home tab against real replies. It covers the banner, the vertical notices, the
 * product grids and paging. It also covers the once-a-day ad and its routing, banner and pick
 * taps, the login guard on a shortcut, and WebViewMarkAct loading its url under its title.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmemex.app.view.activity.LoginActYiJian;
import com.melmemex.app.view.activity.OilCardStraightAct;
import com.melmemex.app.view.activity.PhoneChargeAct;
import com.melmemex.app.view.activity.ProductDetailAct;
import com.melmemex.app.view.activity.WebViewMarkAct;
import com.melmemex.app.view.customview.AutoVerticalView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 8-10: the home tab, its taps, and the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by home() to the main list, which the grid lookups and later assertions read.
     */
    private RecyclerView list;

    private MainActivity home() throws Exception {
        return home(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /**
     * Taking the controller lets a test keep it and pause that screen later. The method waits for
     * the first page and lays the list out so nested views exist.
     */
    private MainActivity home(ActivityController<MainActivity> controller) throws Exception {
        MainActivity main = controller.get();
        list = main.findViewById(R.id.rcyview);
        // the header, 10 products and the footer
        Backend.await(() -> list.getAdapter().getItemCount() == 13);
        App.layout(list);
        return main;
    }

    /**
     * Finds a nested RecyclerView inside the home list and lays it out, so its rows can be counted
     * or tapped.
     */
    private RecyclerView grid(int id) {
        RecyclerView grid = list.findViewById(id);
        App.layout(grid);
        return grid;
    }

    @Test
    public void homePageShowsEveryPartAndPagesOn() throws Exception {
        home();
        // The banner view wraps its ViewPager as child 0, and the pager's adapter holds 3 pages.
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.home_flybanner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, ((AutoVerticalView) list.findViewById(R.id.home_auto_view)).getChildCount());
        assertEquals("油卡优惠套餐", ((TextView) list.findViewById(R.id.oil_youhui_txt)).getText().toString());
        // oil_index holds 7 entries: the head picture, 3 tiles, then 3 packages.
        assertEquals(3 + 2, grid(R.id.oid_recy).getAdapter().getItemCount());
        assertEquals(8 + 2, grid(R.id.oid_recy1).getAdapter().getItemCount());
        assertEquals(3 + 2, grid(R.id.shop_select_recy).getAdapter().getItemCount());
        assertEquals(3, grid(R.id.home_chao_recy).getAdapter().getItemCount());
        // The countdown text must contain "时".
        assertTrue(((TextView) list.findViewById(R.id.tv_time)).getText().toString().contains("时"));
        // Scrolling to the end loads page 2, and the loading row hides again so a later scroll pages on.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // a page that fails to come is asked for again by the next scroll to the end
        App.offline(() -> list.scrollBy(0, 100000));
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        // The footer is captured before paging so the final check inspects that same view. The
        // count goes from 13 to 17, so 4 rows arrive.
        ViewGroup footer = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
        Backend.await(() -> list.getAdapter().getItemCount() == 17);
        // The footer's first child, the loading row, must be gone once the page has arrived.
        assertEquals(View.GONE, footer.getChildAt(0).getVisibility());
    }

    @Test
    public void dailyAdShowsOnceADayAndItsTapRoutesByAppType() throws Exception {
        Session.login();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        home(first);
        // After the first home page loads, the latest popup is the daily ad. Tapping its image
        // closes it and opens OilCardStraightAct.
        PopupWindow ad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ad.isShowing());
        ad.getContentView().findViewById(R.id.act_img).performClick();
        assertTrue(!ad.isShowing());
        App.next(OilCardStraightAct.class);
        // The first home screen is paused before a second one is built for the same day.
        first.pause();
        // The same day, the home page opens without it.
        home();
        // The latest popup is still the same object, so the second home page created no new ad.
        assertSame(ad, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void bannerAndPickTapsOpenDetailPageAndProduct() throws Exception {
        home();
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.home_flybanner)).getChildAt(0);
        // Laying the banner out creates its page views, so child 0 can be clicked.
        App.layout(banner);
        banner.getChildAt(0).performClick();
        // The raw intent is read here because the url extra, not just the target screen, is being
        // checked.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewMarkAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://api.oilapp.example/v1/index/banner_detali?id=1", detail.getStringExtra("url"));
        // The jing_img2 pick opens ProductDetailAct with product id 5.
        list.findViewById(R.id.jing_img2).performClick();
        assertEquals(5, App.next(ProductDetailAct.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void guardedShortcutAsksLoggedOutUserToLogIn() throws Exception {
        // Without a login, grid position 2 opens the login screen. After Session.login and a fresh
        // home, the same tap opens PhoneChargeAct.
        home();
        App.clickItem(grid(R.id.oid_recy1), 2);
        App.next(LoginActYiJian.class);
        Session.login();
        home();
        App.clickItem(grid(R.id.oid_recy1), 2);
        App.next(PhoneChargeAct.class);
    }

    @Test
    public void webPageOpensItsUrlUnderItsTitle() {
        // Both extras must arrive: the title in title_name, and the url as the WebView's last
        // loaded address.
        Intent intent = new Intent().putExtra("url", "https://api.oilapp.example/v1/index/banner_detali?id=1").putExtra("title", "活动详情");
        WebViewMarkAct web = Robolectric.buildActivity(WebViewMarkAct.class, intent).setup().get();
        assertEquals("活动详情", App.text(web, R.id.title_name));
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
