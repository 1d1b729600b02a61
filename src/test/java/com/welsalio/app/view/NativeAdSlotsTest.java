/*
 * Drives the app from the splash screen into the main activity while the test server is set up
 * with two ad suppliers, neither of which fills. It then checks the home carousel's ad item and
 * the user page's ad slot against the per-supplier statistics the server recorded. Class setup
 * reuses IndexFragmentTest's server and sets the supplier order. Class teardown clears the
 * suppliers, calls IndexFragmentTest.togetherOn() and turns the backstage ad main switch off, so
 * later test classes run without ads.
 */
package com.welsalio.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hjmore.wallpaper.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import host.AppStart;

/** The home carousel's ad item and the user page's ad slot, with 优量汇 then 穿山甲 configured and neither filling. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdSlotsTest {
    @BeforeClass
    public static void server() throws Exception {
        IndexFragmentTest.server();
        AppStart.server().setAdSuppliers("优量汇", "穿山甲");
    }

    @AfterClass
    public static void noAds() {
        AppStart.server().setAdSuppliers();
        IndexFragmentTest.togetherOn();
        // backstageConfig is null when no configuration was loaded, hence the check.
        if (AppConfig.backstageConfig != null) AppConfig.backstageConfig.ad.main_switch = 0;
    }

    /**
     * idleFor moves the main looper's clock forward by millis and runs every task that falls due
     * in that span, including delayed posts.
     */
    static void pass(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppStart.nextStartedActivity(500);
    }

    @Test
    public void carouselAdItemAndUserPageAdEndInTheNoAdPathAndTheListsGoOn() throws Exception {
        // The number of entries each supplier had before this run, so the later checks compare
        // only entries added after these counts.
        int gdt = SplashAdTest.stats("优量汇").size(), csj = SplashAdTest.stats("穿山甲").size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppStart.agreeToPrivacyPolicy(RuntimeEnvironment.getApplication());
        // The first started activity is taken and dropped. The intent started after five simulated
        // seconds of splash is the one used to build BaseActivity.
        AppStart.nextStartedActivity(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = AppStart.nextStartedActivity(3000);
        assertNotNull(next);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        IndexFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IndexFragment) home = (IndexFragment) f;
        List<Fragment> pages = IndexFragment.getUiList(home);
        View page = null;
        // Polls for up to ten seconds of wall time until the first home page has its carousel
        // title, re-reading the view on each try.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && (page == null || page.findViewById(R.id.rotation_title) == null); ) {
            page = pages.get(0).getView();
            AppStart.nextStartedActivity(100);
        }
        ViewGroup banner = page.findViewById(R.id.banner);

        // The carousel's second item is the ad slot: both suppliers are asked, neither fills it.
        pass(3000);
        assertEquals(View.GONE, banner.findViewById(R.id.content_container).getVisibility());
        ViewGroup ad = banner.findViewById(R.id.ad_container);
        assertEquals(0, ad.getChildCount());
        // Besides its splash request, each supplier shows one request and one failure for the ad
        // item: a feed ad for 优量汇 and a Banner for 穿山甲.
        assertEquals(SplashAdTest.sorted("开屏-请求量", "开屏-请求失败量", "信息流-请求量", "信息流-请求失败量"), SplashAdTest.stats("优量汇", gdt));
        assertEquals(SplashAdTest.sorted("开屏-请求量", "Banner-请求量", "Banner-请求失败量"), SplashAdTest.stats("穿山甲", csj));
        // The carousel goes on with the next video.
        pass(3000);
        assertEquals(View.VISIBLE, banner.findViewById(R.id.content_container).getVisibility());

        // The user page's ad slot is hidden when no supplier fills it; the page's entries stay.
        main.findViewById(R.id.user_button).performClick();
        pass(100);
        // The offsets 4 and 3 skip exactly the entries checked above, so only the user page's own
        // request and failure with each supplier are compared.
        assertEquals(SplashAdTest.sorted("信息流-请求量", "信息流-请求失败量"), SplashAdTest.stats("优量汇", gdt + 4));
        assertEquals(SplashAdTest.sorted("Banner-请求量", "Banner-请求失败量"), SplashAdTest.stats("穿山甲", csj + 3));
        assertEquals(View.GONE, main.findViewById(R.id.ad_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_history).getVisibility());
    }
}
