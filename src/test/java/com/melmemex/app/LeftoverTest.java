/*
 * Robolectric tests of the investment and funding screens: buying into a project and finding the
 * holding both in assets and in the project's lending record, repaying a plan order, recharging
 * once a bank card is bound, listing bank limits and confirming the order filter. Most tests log
 * in first, and list screens are read through rows, which waits for the records plus the hidden
 * row at position 0. bindCard posts the bind-card form straight to the depository host, as its web
 * page would, so a card exists without driving a web view.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.melmemex.app.bean.AssetDetailsBean;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.library.PullToRefreshListView;
import com.melmemex.app.view.activity.ChongZhiAct;
import com.melmemex.app.view.activity.ChoosePriceAct;
import com.melmemex.app.view.activity.LimiteXplainAct;
import com.melmemex.app.view.activity.OrderFilterAct;
import com.melmemex.app.view.activity.PayAct;
import com.melmemex.app.view.activity.ProductDetailActivity;
import com.melmemex.app.view.activity.PropertyAct;
import com.melmemex.app.view.activity.PurchaseAct;
import com.melmemex.app.view.activity.RechargeSucceedAct;
import com.melmemex.app.view.activity.RepaymentAct;
import com.melmemex.app.view.activity.SelectAct;
import com.melmemex.app.view.fragment.InvestmentFrag;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 61-63: investments, assets, repayment, bank cards, recharge, bank limits, order filter. */
@RunWith(RobolectricTestRunner.class)
public class LeftoverTest {
    /** Binds a bank card as the depository provider's web form does. */
    private static void bindCard(String card) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("https://api.payhost.example/v1/tender/submit").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // Only the token is URL-encoded; the kind and card go into the form body as they are,
            // and the body is sent as UTF-8.
            out.write(("kind=bindcard&card=" + card + "&token=" + URLEncoder.encode(SharedInfo.getInstance().gettToken(), "UTF-8")).getBytes("UTF-8"));
        }
        // The bind must be answered with HTTP 200.
        assertEquals(200, http.getResponseCode());
    }

    private static ListView rows(android.app.Activity screen, int count) throws Exception {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pl_listview)).getRefreshableView();
        // The adapter stays null until the first load, so it is checked before its count is read.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count + 1);
        App.layout(list);
        return list;
    }

    @Test
    public void purchaseShowsInAssetsAndTheProjectsLendingRecord() throws Exception {
        String mobile = Session.login();
        PurchaseAct buy = Robolectric.buildActivity(PurchaseAct.class, new Intent().putExtra("project_id", "1")).setup().get();
        Backend.await(() -> App.text(buy, R.id.purchase_title).startsWith("车贷宝第1期"));
        ((EditText) buy.findViewById(R.id.purchase_amount)).setText("50");
        buy.findViewById(R.id.purchase_btn).performClick();
        // An amount of 50 is refused with the toast naming the 100 minimum.
        Backend.await(() -> "最低投资100元".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) buy.findViewById(R.id.purchase_amount)).setText("1000");
        buy.findViewById(R.id.purchase_btn).performClick();
        Backend.await(() -> buy.isFinishing());

        ListView assets = rows(Robolectric.buildActivity(PropertyAct.class).setup().get(), 1);
        // The one holding is at position 1, after the hidden row; its amount shows with two
        // decimals and a 元 suffix, and its rate as a percentage.
        View row = assets.getAdapter().getView(1, null, assets);
        assertEquals("1000.00元", ((TextView) row.findViewById(R.id.dh_item_money)).getText().toString());
        assertEquals("8.5%", ((TextView) row.findViewById(R.id.dh_item_rate)).getText().toString());

        // A bean carrying only the id 1 is enough for the detail screen to load that project.
        AssetDetailsBean.DataBean project = new Gson().fromJson("{\"id\":\"1\"}", AssetDetailsBean.DataBean.class);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("assetDetailsBean", project)).setup().get();
        RecyclerView pictures = detail.findViewById(R.id.recycler_view);
        Backend.await(() -> pictures.getAdapter().getItemCount() == 2);
        XTabLayout tabs = detail.findViewById(R.id.xtablayout);
        assertEquals("出借记录", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        // Selecting the third tab and draining the looper attaches the lending-record fragment,
        // which is then found by its type.
        shadowOf(detail.getMainLooper()).idle();
        Fragment record = detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InvestmentFrag).findFirst().get();
        ListView lenders = (ListView) record.getView();
        Backend.await(() -> lenders.getAdapter().getCount() > 0);
        boolean listed = false;
        for (int i = 0; i < lenders.getAdapter().getCount(); i++) {
            View lender = lenders.getAdapter().getView(i, null, lenders);
            // The buyer's number shows masked, keeping its first three characters and everything
            // from index 7; one matching row among the lenders is enough.
            listed |= ((TextView) lender.findViewById(R.id.mobile)).getText().toString().equals(mobile.substring(0, 3) + "****" + mobile.substring(7));
        }
        assertTrue(listed);
        // without a project there is nothing to show, and the screen closes
        assertTrue(Robolectric.buildActivity(ProductDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void unpaidPlanOrderIsRepaidOnPayAct() throws Exception {
        Session.login();
        OrdersTest.unpaidOilOrder("1000113200001112224");

        ListView plans = rows(Robolectric.buildActivity(RepaymentAct.class).setup().get(), 1);
        View row = plans.getAdapter().getView(1, null, plans);
        assertEquals("立即还款", ((TextView) row.findViewById(R.id.repay_item_huan)).getText().toString());
        row.findViewById(R.id.repay_item_huan).performClick();
        Intent repay = App.next(PayAct.class).getIntent();
        // The pay screen gets an order number longer than 14 characters and the price the row
        // shows, without its 元 suffix.
        assertTrue(repay.getStringExtra("orderno").length() > 14);
        assertEquals(((TextView) row.findViewById(R.id.repay_item_money)).getText().toString(), repay.getStringExtra("price") + "元");
    }

    @Test
    public void rechargeNeedsACardThenTakesTheChosenAmount() throws Exception {
        Session.login();
        ChongZhiAct recharge = Robolectric.buildActivity(ChongZhiAct.class).setup().get();
        ((EditText) recharge.findViewById(R.id.chongzhi_amount)).setText("500");
        recharge.findViewById(R.id.chongzhi_btn).performClick();
        Backend.await(() -> "请先绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));

        bindCard("6222020200112233445");
        SelectAct select = Robolectric.buildActivity(SelectAct.class).setup().get();
        ListView cards = rows(select, 1);
        // The one card, at position 1, is chosen and returned as the bankCardNo extra of the
        // result.
        cards.performItemClick(cards.getChildAt(1), 1, 1);
        assertEquals("6222020200112233445", shadowOf(select).getResultIntent().getStringExtra("bankCardNo"));

        recharge.findViewById(R.id.chongzhi_choose).performClick();
        // The price picker is started for a result; the amount at position 3 comes back to the
        // recharge screen and fills in 500.
        ChoosePriceAct choose = App.forResult(recharge, ChoosePriceAct.class);
        RecyclerView amounts = choose.findViewById(R.id.recycler_view);
        App.clickItem(amounts, 3);
        App.returnResult(recharge, choose);
        assertEquals("500", ((EditText) recharge.findViewById(R.id.chongzhi_amount)).getText().toString());
        recharge.findViewById(R.id.chongzhi_btn).performClick();
        // With a card now bound, the same tap succeeds and the screen closes.
        Backend.await(() -> recharge.isFinishing());
        assertEquals("成功充值500元", App.text(App.next(RechargeSucceedAct.class), R.id.succeed_txt));
    }

    @Test
    public void bankLimitsAreListed() throws Exception {
        Session.login();
        ListView banks = Robolectric.buildActivity(LimiteXplainAct.class).setup().get().findViewById(R.id.limite_list);
        // This adapter is also null until loaded; three banks are expected, the first named by its
        // full title.
        Backend.await(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 3);
        View bank = banks.getAdapter().getView(0, null, banks);
        assertEquals("中国工商银行", ((TextView) bank.findViewById(R.id.limite_xplain_name)).getText().toString());
    }

    @Test
    public void orderFilterReturnsItsPicks() {
        OrderFilterAct filter = Robolectric.buildActivity(OrderFilterAct.class).setup().get();
        filter.findViewById(R.id.confirm_btn).performClick();
        // Confirming with nothing picked returns result code 100.
        assertEquals(100, shadowOf(filter).getResultCode());
        assertEquals("", shadowOf(filter).getResultIntent().getStringExtra("label"));
    }
}
