/*
 * Tests the news screens: the channel pager with its web pages, the detail WebActivity, back
 * handling and the banner ads' retry loop. Each test reaches the news MainActivity as a user does,
 * by tapping the recorder's main screen and building the activity from the intent that tap
 * started. Page loads, link handling and history are checked through ShadowWebView. Banner
 * failures are read from the screen's private noAdCount field. Two classes are named MainActivity,
 * so the news one is written with its full package name.
 */
package com.brirodor.recorder;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brirodor.recorder.cpu.activity.WebActivity;
import com.brirodor.recorder.cpu.fragment.MainFragment;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * The address the first channel's page is expected to load; HOT is the one for the second
     * channel.
     */
    private static final String RECOMMENDED = "https://cpu.baidu.com/1022/YOUR_CPU_APP_ID?scid=79667";
    private static final String HOT = "https://cpu.baidu.com/1021/YOUR_CPU_APP_ID?scid=79670";

    private ActivityController<com.brirodor.recorder.cpu.activity.MainActivity> openNewsScreen() throws Exception {
        Fixtures.grantAll();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Fixtures.waitOutDoubleClick();
        Fixtures.tap(main, R.id.linear_kandian);
        // Building from the started intent gives the news activity exactly the extras the app
        // sends.
        Intent intent = Fixtures.nextStarted();
        return Robolectric.buildActivity(com.brirodor.recorder.cpu.activity.MainActivity.class, intent).setup();
    }

    private com.brirodor.recorder.cpu.activity.MainActivity openNews() throws Exception {
        return openNewsScreen().get();
    }

    private static UnifiedBannerView banner(android.app.Activity screen) {
        // The banner must be the first child of banner_container, or this cast fails.
        return (UnifiedBannerView) ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildAt(0);
    }

    private static int noAds(Object screen) throws ReflectiveOperationException {
        return (int) Fixtures.field(screen, "noAdCount");
    }

    /** A banner whose first load failed is closed with its screen: the retries stop there. */
    private static void assertRetriesEndWithTheScreen(ActivityController<?> screen) throws Exception {
        banner(screen.get()).loadAD();
        // A single main-looper task is enough for the first load to fail and the count to reach 1.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, noAds(screen.get()));
        // After destroy, idling runs anything still queued; a count still at 1 shows that no retry
        // ran.
        screen.destroy();
        Fixtures.idle(0);
        assertEquals(1, noAds(screen.get()));
    }

    private static MainFragment fragment(com.brirodor.recorder.cpu.activity.MainActivity news) {
        return (MainFragment) news.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    private static WebView shownPage(com.brirodor.recorder.cpu.activity.MainActivity news) {
        // The root view of the pager's current fragment is the WebView the channel shows.
        return (WebView) fragment(news).getCurrentFragment().getView();
    }

    private static ShadowWebView shown(com.brirodor.recorder.cpu.activity.MainActivity news) {
        return shadowOf(shownPage(news));
    }

    private static boolean follow(WebView page, String url) {
        // Calls the page's own WebViewClient as a tapped link would; true means the app handled
        // the link instead of the WebView.
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
    }

    @Test
    public void channelsLinkDetailAndBack() throws Exception {
        com.brirodor.recorder.cpu.activity.MainActivity news = openNews();
        ViewPager pager = fragment(news).getView().findViewById(R.id.pager);
        // Fourteen channels, from 推荐 at index 0 to 猎奇 at index 13.
        assertEquals(14, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("热点", pager.getAdapter().getPageTitle(1));
        assertEquals("猎奇", pager.getAdapter().getPageTitle(13));
        assertEquals(RECOMMENDED, shown(news).getLastLoadedUrl());

        // Switching pages makes the second channel's page load HOT.
        pager.setCurrentItem(1);
        Fixtures.idle(0);
        assertEquals(HOT, shown(news).getLastLoadedUrl());

        String link = "https://news.example/a.html";
        // An http link opens in WebActivity with its address in the url extra rather than in the
        // channel page.
        assertTrue(follow(shownPage(news), link));
        Intent detail = Fixtures.nextStarted();
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(link, detail.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, detail).setup().get();
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // With no history in its page, back finishes WebActivity.
        web.onBackPressed();
        assertTrue(web.isFinishing());

        // When the page cannot go back, the back key is reported as handled and finishes the news
        // screen.
        assertTrue(news.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(news.isFinishing());
    }

    @Test
    public void onlyHttpLinksOpenAndBackWalksThePageHistoryFirst() throws Exception {
        com.brirodor.recorder.cpu.activity.MainActivity news = openNews();
        // A tel: link is reported as handled yet starts nothing, so it is dropped.
        assertTrue(follow(shownPage(news), "tel:10086"));
        assertNull(Fixtures.nextStarted());

        // With history, back goes back in the page once instead of finishing; the back view still
        // finishes the screen.
        shown(news).setCanGoBack(true);
        news.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shown(news).getGoBackInvocations());
        assertFalse(news.isFinishing());
        news.findViewById(R.id.back).performClick();
        assertTrue(news.isFinishing());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, WebActivity.makeIntent(news, "http://a.example/")).setup().get();
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(view);
        // An intent: link is swallowed as well, so the page keeps its last address.
        assertTrue(follow(view, "intent://x"));
        assertEquals("http://a.example/", page.getLastLoadedUrl());
        // The scheme check ignores case, so an upper-case HTTPS link loads in the same page.
        follow(view, "HTTPS://b.example/");
        assertEquals("HTTPS://b.example/", page.getLastLoadedUrl());
        page.setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.findViewById(R.id.backButton).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void bannersRetryThirtyTimesWithoutAnAdThenStopAndCloseWithTheirScreen() throws Exception {
        ActivityController<com.brirodor.recorder.cpu.activity.MainActivity> screen = openNewsScreen();
        com.brirodor.recorder.cpu.activity.MainActivity news = screen.get();
        // the first streak ran out while the screen opened; a new load starts another one
        assertEquals(0, noAds(news));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        banner(news).loadAD();
        int most = 0;
        // Runs tasks one at a time because each failed load queues the next try; the highest count
        // seen is the length of the streak.
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            most = Math.max(most, noAds(news));
        }
        // After 30 loads in a row with no ad the retries stop, and the count is reset to 0.
        assertEquals(30, most);
        assertEquals(0, noAds(news));
        assertRetriesEndWithTheScreen(screen);
        // The detail screen's banner follows the same rule.
        assertRetriesEndWithTheScreen(Robolectric.buildActivity(WebActivity.class, WebActivity.makeIntent(news, "http://a.example/")).setup());
        // The recorder's main screen holds a banner of the same kind.
        View mainBanner = ((ViewGroup) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.banner_container)).getChildAt(0);
        assertTrue(mainBanner instanceof UnifiedBannerView);
    }
}
