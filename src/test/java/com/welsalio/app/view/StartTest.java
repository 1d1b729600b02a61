package com.welsalio.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.dialog.VersionDialog;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppStart;
import stubserver.ApiServer;

/** The start: consent, the configuration from the server, the splash ad slot, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    @Test
    public void consentLeadsToTheMainScreenWhoseButtonsSwitchPages() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppStart.agreeToPrivacyPolicy(RuntimeEnvironment.getApplication());
        Intent next = AppStart.nextStartedActivity(15000);
        assertNotNull("the splash never opened the main screen", next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        ViewPager2 pages = main.findViewById(R.id.activity_content);
        assertEquals(0, pages.getCurrentItem());
        main.findViewById(R.id.ranking_button).performClick();
        assertEquals(2, pages.getCurrentItem());
        assertTrue(main.findViewById(R.id.ranking_button).isSelected());
        assertFalse(main.findViewById(R.id.index_button).isSelected());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.privacy_refuse).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backTwiceWithinTheIntervalExits() {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    static VersionDialog offeredUpdate(BaseActivity main) {
        return (VersionDialog) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VersionDialog && f.isAdded()).findFirst().orElse(null);
    }

    @Test
    public void theStartShowsThePopUpNoticeAndOffersOnlyANewerVersion() throws Exception {
        BaseActivity main = IndexFragmentTest.start();
        AppStart.until(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.notice_title) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("Welcome", ((TextView) notice.findViewById(R.id.notice_title)).getText().toString());
        assertEquals("New episodes every week.", ((TextView) notice.findViewById(R.id.notice_text)).getText().toString());
        assertEquals(null, offeredUpdate(main));

        ApiServer server = AppStart.server();
        server.setVersion("9.9.9", "", 1);
        try {
            BaseActivity newer = IndexFragmentTest.start();
            AppStart.until(5000, () -> offeredUpdate(newer) != null);
            assertNotNull(offeredUpdate(newer));
            Dialog update = offeredUpdate(newer).getDialog();
            assertEquals("新版本：9.9.9", ((TextView) update.findViewById(R.id.app_version)).getText().toString());
            assertFalse("a forced update can't be cancelled", shadowOf(update).isCancelable());
        } finally {
            server.setVersion("1.0.6", "", 0);
        }
    }
}
