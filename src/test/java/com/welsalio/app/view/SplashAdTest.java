/*
 * Exercises the splash ad slot against a local server that records each ad statistic per supplier.
 * The class setup starts that server and enables two suppliers, and the teardown clears them and
 * turns the main ad switch off so later tests run without ads. The server keeps its records across
 * tests, so each test first counts what a supplier already holds and then compares only the
 * records added afterwards, through stats(supplier, from). The first test drives the real splash
 * screen through consent and the fallback. The second builds suppliers by hand and runs the
 * switcher on them directly.
 */
package com.welsalio.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dormelor.sdk.library.AdSupplierInfo;
import com.dormelor.sdk.library.AdSupplierSwitcher;
import com.dormelor.sdk.library.GdtSupplier;
import com.dormelor.sdk.library.HdlSupplier;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.ad.advertisements.AdvertisementType;
import com.welsalio.ad.supplier.AdvertisingSuppliers;
import com.welsalio.ad.supplier.BaseSupplier;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.obj.BackstageConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.AppStart;

/** The splash slot with two configured suppliers, 优量汇 first (higher weight), then 穿山甲. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
        // The assertions below expect 优量汇 to be asked first and 穿山甲 only after it fails.
        AppStart.server().setAdSuppliers("优量汇", "穿山甲");
    }

    @AfterClass
    public static void noAds() {
        AppStart.server().setAdSuppliers();
        // The config may never have been loaded in this process, hence the null check; otherwise
        // the switch is reset because the static config outlives this class.
        if (AppConfig.backstageConfig != null) AppConfig.backstageConfig.ad.main_switch = 0;
    }

    static List<String> stats(String supplier) {
        List<String> names = new ArrayList<>();
        // Collects the name of each adStat record the server holds for this supplier, in the order
        // the server returns them.
        AppStart.server().records("adStat", supplier).forEach(r -> names.add(r.getAsJsonObject().get("name").getAsString()));
        return names;
    }

    /** The stats of a supplier recorded after the first `from` ones (the server outlives a test), sorted
     *  (each is its own request, so they may arrive in any order). */
    static List<String> stats(String supplier, int from) {
        List<String> names = stats(supplier);
        // Keeps only the entries past the snapshot count: with 3 earlier records and 5 now, it
        // returns the last 2, sorted. A `from` larger than the current size makes subList throw.
        return sorted(names.subList(from, names.size()).toArray(new String[0]));
    }

    static List<String> sorted(String... names) {
        List<String> list = new ArrayList<>(List.of(names));
        // A null comparator sorts by natural String order, so expected and actual lists are
        // ordered the same way before assertEquals compares them.
        list.sort(null);
        return list;
    }

    @Test
    public void splashTriesTheFirstSupplierFallsBackToTheSecondThenOpensTheMainScreen() throws Exception {
        // Snapshots are taken before the splash starts so that the assertions below see only this
        // test's records.
        int gdt = stats("优量汇").size(), csj = stats("穿山甲").size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppStart.agreeToPrivacyPolicy(RuntimeEnvironment.getApplication());
        // 优量汇 has no ad: its failure moves the slot on to 穿山甲, which waits for its container's size.
        assertNull(AppStart.nextStartedActivity(3000));
        assertEquals(sorted("开屏-请求量", "开屏-请求失败量"), stats("优量汇", gdt));
        assertEquals(sorted("开屏-请求量"), stats("穿山甲", csj));

        // The splash's time-out (5 s) then opens the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = AppStart.nextStartedActivity(3000);
        assertNotNull("the splash never opened the main screen", next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A supplier set up from one config entry (splash switch kp, its ids), as SupplierManager does. */
    static AdvertisingSuppliers supplier(BaseSupplier supplier, AdConfig.AdKeyType type, int kp) {
        // Builds a one-entry config whose ids come from the supplier's name, initialises the SDK
        // with those ids, attaches supplier info built from the same config, and enables the
        // supplier; kp 0 is how the second test switches the splash off for 优量汇.
        BackstageConfig.AdInfo.AdConfig config = new BackstageConfig.AdInfo.AdConfig();
        config.kp = kp;
        config._id = supplier.getName() + "_id";
        config._kp_id = supplier.getName() + "_kp_id";
        supplier.initSDK(RuntimeEnvironment.getApplication(), new AdConfig.AdKey(type, config._id, config._kp_id, null, null, null, null));
        supplier.setSuppliersInfo(new AdSupplierInfo(new BackstageConfig.AdInfo(supplier.getName(), 1, 1, config)));
        supplier.setEnable(true);
        return supplier;
    }

    @Test
    public void aSplashSwitchedOffIsNotAskedAndHdlAnswersFromItsKey() throws Exception {
        // Only created, not resumed; it serves as the context for the ad containers built below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        List<AdvertisingSuppliers> suppliers = List.of(supplier(new GdtSupplier(), AdConfig.AdKeyType.TencentMoreKey, 0),
                supplier(new HdlSupplier(), AdConfig.AdKeyType.HDLKey, 1));
        int gdt = stats("优量汇").size(), hdl = stats("HDL").size();
        List<String> errors = new ArrayList<>();
        OnAdvertisementListener listener = new OnAdvertisementListener() {
            public void onClick() {
            }

            public void onCompleted(boolean b) {
            }

            public void onError(AdError2 e) {
                errors.add(e.getCode() + " " + e.getMsg() + " " + e.isNotEnable());
            }

            public void onShow() {
            }

            public void onSuccess() {
            }
        };
        // Both passes use the same supplier list with index 0 and then 1; the expected errors
        // below, one per pass in that order, match index 0 to the switched-off supplier and index
        // 1 to HDL.
        for (int index = 0; index < 2; index++) {
            AdInfo info = new AdInfo.Buildr(splash).setContainer(new FrameLayout(splash)).setListener(listener).build();
            info.setType(AdvertisementType.SPLASH);
            new AdSupplierSwitcher(index, suppliers).startAd(info);
        }
        // Waits up to 10 s for HDL's two new stats, its request and its failure, which arrive
        // asynchronously.
        AppStart.until(10000, () -> stats("HDL", hdl).size() >= 2);
        // The first error carries the not-enabled flag, and 优量汇 records no stat at all because it
        // is never asked.
        assertEquals(List.of("0 开屏未开启 true", "40004 no ad (no fill) false"), errors);
        assertEquals(List.of(), stats("优量汇", gdt));
        assertEquals(sorted("开屏-请求量", "开屏-请求失败量"), stats("HDL", hdl));
    }
}
