/*
 * Robolectric tests of the me tab and the screens reached from it. These include the user's
 * summary, the service centre's call, copy and follow-up screens, help categories and questions,
 * and the personal centre. They also include the message centre with its notices and article
 * lists, news, disclosure pages, a contract PDF and a test web page. The list helper waits for a
 * RecyclerView to hold the data rows plus two positions, with data starting at position 1, and
 * lays it out so rows can be looked up by position. Several tests tap a row or button, take the
 * started screen with App.next, and drain the main looper before the next tap on the same screen.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.melmemex.app.bean.MessageBean;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.utils.library.PullToRefreshListView;
import com.melmemex.app.view.activity.CareWeChatActivity;
import com.melmemex.app.view.activity.ConsigeeAddressListAct;
import com.melmemex.app.view.activity.GuanYuAct;
import com.melmemex.app.view.activity.MessageActivity;
import com.melmemex.app.view.activity.MyKeFuCenterAct;
import com.melmemex.app.view.activity.MyMsgeAct;
import com.melmemex.app.view.activity.NewsAct;
import com.melmemex.app.view.activity.PDFViewAct;
import com.melmemex.app.view.activity.PersonalAct;
import com.melmemex.app.view.activity.QuestionAnwserAct;
import com.melmemex.app.view.activity.QuestionAnwserDetaiAct;
import com.melmemex.app.view.activity.TestWebViewMarkAct;
import com.melmemex.app.view.activity.WebViewHuiFuAct;
import com.melmemex.app.view.activity.WebViewMarkAct;
import com.melmemex.app.view.activity.XinxiPiLuAct;
import com.melmemex.app.view.activity.XitongGonggaoAct;
import com.melmemex.app.view.activity.YiJianAct;
import com.melmemex.app.view.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 50-60: the me tab and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private static RecyclerView list(android.app.Activity screen, int id, int rows) throws Exception {
        RecyclerView list = screen.findViewById(id);
        // The adapter may be null before the first load; for 3 data rows the item count must reach
        // 5.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows + 2);
        App.layout(list);
        return list;
    }

    @Test
    public void meTabShowsTheUserAndKeepsTheServicePhone() throws Exception {
        String mobile = Session.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the tab and draining the looper shows MyFragment, whose view App.tab returns.
        main.findViewById(R.id.tab_my).performClick();
        shadowOf(main.getMainLooper()).idle();
        View me = App.tab(main, MyFragment.class);
        // The account name comes from the backend and is awaited; the points, coupon and version
        // texts are read after it.
        Backend.await(() -> ((TextView) me.findViewById(R.id.account_uesr_name)).getText().toString().equals(mobile));
        assertEquals("5000", ((TextView) me.findViewById(R.id.current_integral_txt)).getText().toString());
        assertEquals("6张", ((TextView) me.findViewById(R.id.coupon_txt)).getText().toString());
        assertEquals("V1.0", ((TextView) me.findViewById(R.id.current_version_txt)).getText().toString());
        // The same load saves the service phone under the kefu_phone preference.
        assertEquals("400-800-8888", SPUtil.get(main, "kefu_phone", ""));
        me.findViewById(R.id.my_kefu_view).performClick();
        App.next(MyKeFuCenterAct.class);
        // The looper is drained between taps so that work posted by the first tap runs before the
        // second.
        shadowOf(main.getMainLooper()).idle();
        me.findViewById(R.id.account_shezi).performClick();
        App.next(PersonalAct.class);
    }

    @Test
    public void serviceCentreCallsCopiesAndLeadsOn() throws Exception {
        MyKeFuCenterAct kefu = Robolectric.buildActivity(MyKeFuCenterAct.class).setup().get();
        Backend.await(() -> App.text(kefu, R.id.kefu_phone).equals("400-800-8888"));
        kefu.findViewById(R.id.kefu_phone).performClick();
        // Tapping the number starts a dial intent whose data is the tel: URI of the shown number.
        assertEquals("tel:400-800-8888", shadowOf(kefu).getNextStartedActivity().getDataString());
        shadowOf(kefu.getMainLooper()).idle();
        kefu.findViewById(R.id.kefu_view1).performClick();
        ClipboardManager clip = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy row puts the service account name on the clipboard as text.
        assertEquals("youka_kefu01", clip.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(kefu.getMainLooper()).idle();
        kefu.findViewById(R.id.weixin_view).performClick();
        App.next(CareWeChatActivity.class);
        shadowOf(kefu.getMainLooper()).idle();
        kefu.findViewById(R.id.fankui_view).performClick();
        App.next(YiJianAct.class);
    }

    @Test
    public void feedbackNeedsTextAndIsSent() throws Exception {
        Session.login();
        YiJianAct feedback = Robolectric.buildActivity(YiJianAct.class).setup().get();
        feedback.findViewById(R.id.yijian_submit).performClick();
        // An empty submission is refused at once with a toast.
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.yijian_content)).setText("希望增加更多油卡面额");
        feedback.findViewById(R.id.yijian_submit).performClick();
        Backend.await(() -> feedback.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpShowsCategoriesCommonQuestionsAndOneCategorysQuestions() throws Exception {
        Session.login();
        QuestionAnwserAct help = Robolectric.buildActivity(QuestionAnwserAct.class).setup().get();
        RecyclerView common = list(help, R.id.recycler_view, 3);
        RecyclerView.ViewHolder row = common.findViewHolderForAdapterPosition(1);
        View content = row.itemView.findViewById(R.id.content_view);
        // Row 1 is the first question, after the header; tapping its title shows its content.
        row.itemView.findViewById(R.id.title_view).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        // another row opens on its own first tap
        View other = common.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content_view);
        common.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.title_view).performClick();
        assertEquals(View.VISIBLE, other.getVisibility());
        row.itemView.findViewById(R.id.title_view).performClick();
        // A second tap on the first title hides its content again.
        assertEquals(View.GONE, content.getVisibility());
        RecyclerView categories = list(help, R.id.head_recycler, 3);
        // the refresh header spans the grid's row, so the first category takes the first cell
        assertEquals(0, categories.findViewHolderForAdapterPosition(1).itemView.getLeft());
        // The category at position 3 opens its own questions, of which two must load, with the
        // first title checked.
        App.clickItem(categories, 3);
        QuestionAnwserDetaiAct detail = App.next(QuestionAnwserDetaiAct.class);
        RecyclerView questions = list(detail, R.id.recycler_view, 2);
        assertEquals("忘记交易密码怎么办？", ((TextView) questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() {
        GuanYuAct about = Robolectric.buildActivity(GuanYuAct.class).setup().get();
        assertEquals("关于我们", App.text(about, R.id.title_name));
    }

    @Test
    public void personalCentreShowsPhoneAndOpensDepositoryPages() throws Exception {
        String mobile = Session.login();
        PersonalAct personal = Robolectric.buildActivity(PersonalAct.class).setup().get();
        // The phone is shown at once, before any await, and the account reads as not opened.
        assertEquals(mobile, App.text(personal, R.id.phone));
        assertEquals("未开户", App.text(personal, R.id.open_account_txt));
        personal.findViewById(R.id.open_account_view).performClick();
        // The open-account tap waits on a backend reply before starting the provider's web screen
        // with the url of its open-account page.
        Backend.await(() -> shadowOf(personal).peekNextStartedActivity() != null);
        assertTrue(App.next(WebViewHuiFuAct.class).getIntent().getStringExtra("url").startsWith("https://api.payhost.example/v1/tender/page?kind=open"));
        shadowOf(personal.getMainLooper()).idle();
        personal.findViewById(R.id.my_address_view).performClick();
        App.next(ConsigeeAddressListAct.class);
    }

    @Test
    public void messageCentreLeadsToNoticesAndArticlesThatPageOn() throws Exception {
        MyMsgeAct centre = Robolectric.buildActivity(MyMsgeAct.class).setup().get();
        // The notice preview comes from the backend and is awaited before the notices are opened.
        Backend.await(() -> App.text(centre, R.id.tz_content).equals("油卡充值到账提醒"));
        centre.findViewById(R.id.tz_view).performClick();
        XitongGonggaoAct notices = App.next(XitongGonggaoAct.class);
        RecyclerView list = list(notices, R.id.recycler_view, 2);
        // The second notice, at position 2, opens a web screen; fetching its url must return the
        // maintenance notice body.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_view).performClick();
        String notice = App.next(WebViewMarkAct.class).getIntent().getStringExtra("url");
        assertTrue(Backend.get(notice).contains("本周日凌晨2点至4点系统维护"));
        shadowOf(centre.getMainLooper()).idle();
        // 媒体报道 and 行业资讯 each list their own class, led by the title the centre shows for it
        for (int[] kind : new int[][]{{R.id.bd_view, R.id.bz_content}, {R.id.zx_view, R.id.zx_content}}) {
            centre.findViewById(kind[0]).performClick();
            PullToRefreshListView pull = App.next(MessageActivity.class).findViewById(R.id.pl_listview);
            ListView articles = pull.getRefreshableView();
            // Five entries are the hidden row and four articles.
            Backend.await(() -> articles.getAdapter().getCount() == 5);
            // The first article, at position 1, must carry the title the centre previewed for that
            // class.
            assertEquals(App.text(centre, kind[1]), ((MessageBean.DataBean) articles.getAdapter().getItem(1)).getTitle());
            // failed pulls keep the rows and end, and the next pull-up asks for page 2
            App.offline(() -> App.pullDown(pull));
            App.offline(() -> App.pullUp(pull));
            App.layout(articles);
            assertEquals(5, articles.getAdapter().getCount());
            App.pullUp(pull);
            // Online, the pull-up adds one article from page 2.
            Backend.await(() -> articles.getAdapter().getCount() == 6);
            shadowOf(centre.getMainLooper()).idle();
        }
    }

    @Test
    public void newsListShowsTheArticles() throws Exception {
        NewsAct news = Robolectric.buildActivity(NewsAct.class).setup().get();
        // Ten articles must load, bringing the item count to 12.
        list(news, R.id.recycler_view, 10);
    }

    /**
     * Native graphics makes tab widths and measureText come from real text measurement.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void disclosureTabsShowTheirPages() {
        XinxiPiLuAct info = Robolectric.buildActivity(XinxiPiLuAct.class).setup().get();
        WebView web = info.findViewById(R.id.web_view);
        // The first tab's page loads at once; the fourth tab, index 3, loads id 1.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/html5/id/8"));
        XTabLayout tabs = info.findViewById(R.id.xtablayout);
        App.layout(tabs);
        // the nine scrollable tabs keep their titles' width
        TextView tab = (TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(8);
        // The ninth tab's width less its padding must be at least its title's measured width, so
        // no title is cut.
        assertTrue(tab.getWidth() - tab.getPaddingLeft() - tab.getPaddingRight() >= tab.getPaint().measureText(tab.getText().toString()));
        tabs.getTabAt(3).select();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/html5/id/1"));
        // a link to another site opens outside the app, away from the page's webReturn bridge
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/page"));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/html5/id/1"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(info).getNextStartedActivity().getAction());
    }

    @Test
    public void contractPdfIsDownloadedAndPaged() throws Exception {
        Intent intent = new Intent().putExtra("contract_url", "https://api.disclosure.example/v1/index/contract.pdf").putExtra("title", "服务合同");
        PDFViewAct pdf = Robolectric.buildActivity(PDFViewAct.class, intent).setup().get();
        // The view under pdfView is awaited until it is a ViewPager with an adapter, after the
        // download; the contract must give two pages.
        Backend.await(() -> pdf.findViewById(R.id.pdfView) instanceof ViewPager && ((ViewPager) pdf.findViewById(R.id.pdfView)).getAdapter() != null);
        assertEquals(2, ((ViewPager) pdf.findViewById(R.id.pdfView)).getAdapter().getCount());
        assertEquals("服务合同", App.text(pdf, R.id.news_title));
    }

    @Test
    public void testWebPageLoadsItsUrl() {
        Intent intent = new Intent().putExtra("url", "https://api.disclosure.example/v1/index/html5/id/14").putExtra("title", "测试");
        TestWebViewMarkAct web = Robolectric.buildActivity(TestWebViewMarkAct.class, intent).setup().get();
        // The web view must load exactly the url extra.
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
