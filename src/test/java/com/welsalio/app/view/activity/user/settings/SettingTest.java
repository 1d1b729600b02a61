/*
 * Drives the settings screen and the user tab under Robolectric against a stub API server that is
 * started once for the class through AppStart. The helpers open settings the way a user does: the
 * user tab, then its settings button, then the activity built by hand from the intent that click
 * started. Rows are tapped by position after a forced layout. The tests cover the version check's
 * dialog and toasts, a search choice kept across screen instances, dark mode recolouring the open
 * main screen, the notice list and its pages, the agreement and privacy pages fetched over HTTP,
 * and the configured contact. The server's reported version is changed inside one test and put
 * back after every test.
 */
package com.welsalio.app.view.activity.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.activity.user.settings.function.NoticeActivity;
import com.welsalio.app.view.activity.user.settings.function.NoticeItemActivity;
import com.welsalio.app.view.dialog.VersionDialog;
import com.welsalio.app.web.SkipWebActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.AppStart;
import stubserver.ApiServer;

/** Settings: the version check, a stored choice read where the app reads it, the dark mode, and the user tab's agreement and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Shared by every test in the class; it is set once in the class setup and changed by tests
     * through setVersion.
     */
    static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        // The server has to be running before AppStart.server() hands back the handle the tests
        // use to change its responses.
        AppStart.startServer();
        server = AppStart.server();
    }

    /** The stand-in's version is shared by every test: it goes back to the app's own. */
    @After
    public void sameVersion() {
        // Without this reset, a version set by one test would leak into the next. The first test
        // relies on 9.9.9 producing an update offer and 1.0.0 not producing one.
        server.setVersion("1.0.6", "", 0);
    }

    /**
     * The condition is never true, so AppStart.until spends the whole timeout; this serves as a
     * plain wait.
     */
    static void run(long millis) throws InterruptedException {
        AppStart.until(millis, () -> false);
    }

    /** The user tab's settings button, as the app opens the settings screen. */
    static SettingActivity openSettings(BaseActivity main) throws InterruptedException {
        // The settings button sits on the user tab, so the tab is opened first and the main looper
        // idled before the second click can find its view.
        main.findViewById(R.id.user_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.user_setting).performClick();
        // The click only records an intent. The activity is then built from it with setup(), which
        // takes it through create, start and resume. AppStart.nextStartedActivity waits up to 3000
        // ms for the intent.
        Intent next = AppStart.nextStartedActivity(3000);
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /** Taps the settings row at the position and returns the screen it opens, if any. */
    static Intent tapRow(SettingActivity settings, int position) throws InterruptedException {
        RecyclerView rows = settings.findViewById(R.string.setting_content);
        // Measuring and laying out in a 1000 by 4000 box makes the RecyclerView create child views
        // for its rows; without this step getChildAt has nothing to return. Positions count from
        // 0, which is the version row in the tests below.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        rows.getChildAt(position).performClick();
        // Waits up to 1500 ms for an intent from the row. Callers that only check toasts or
        // dialogs ignore the result.
        return AppStart.nextStartedActivity(1500);
    }

    static boolean offersUpdate(SettingActivity settings) {
        // An update counts as offered only while a VersionDialog fragment is attached, so a dialog
        // that was created and then removed fails the isAdded check.
        return settings.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VersionDialog && f.isAdded());
    }

    @Test
    public void versionCheckOffersANewerVersionAndAStoredChoiceIsKeptAndRead() throws Exception {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SettingActivity settings = openSettings(main);
        // The version is changed after the screen opens but before the tap, so the check takes
        // place when the row is tapped.
        server.setVersion("9.9.9", "", 0);
        tapRow(settings, 0);
        assertTrue(offersUpdate(settings));

        server.setVersion("1.0.0", "", 0);
        // A fresh settings screen is opened so the earlier dialog and check do not affect this
        // round with the older version.
        settings = openSettings(main);
        // Counting toasts before the tap makes the assertion measure only the toasts this row
        // produced. The expected result here is one toast and no dialog.
        int toasts = ShadowToast.shownToastCount();
        tapRow(settings, 0);
        assertFalse(offersUpdate(settings));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // A check that found no newer version is not sent again: the row stays silent.
        tapRow(settings, 0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // Row 4 opens a screen whose class is read from the intent and built by reflection, so the
        // test does not name that class.
        Intent search = tapRow(settings, 4);
        Activity searchSettings = Robolectric.buildActivity(Class.forName(search.getComponent().getClassName()).asSubclass(Activity.class), search).setup().get();
        ((CompoundButton) searchSettings.findViewById(R.id.search)).performClick();
        // Finishing and building a fresh instance shows that the toggled choice was stored, not
        // just held by the old view.
        searchSettings.finish();
        searchSettings = Robolectric.buildActivity(Class.forName(search.getComponent().getClassName()).asSubclass(Activity.class), search).setup().get();
        assertTrue(((CompoundButton) searchSettings.findViewById(R.id.search)).isChecked());
        // The search screen is where the stored choice takes effect: after a history entry is
        // added, the history layout must be visible.
        SearchUiActivity searchUi = Robolectric.buildActivity(SearchUiActivity.class).setup().get();
        searchUi.addSearchHistory("dragon");
        assertEquals(View.VISIBLE, searchUi.findViewById(R.id.search_history_layout).getVisibility());
    }

    /** The user tab's agreement and privacy entries open their page, which the server serves with its text (the host's WebView loads nothing). */
    @Test
    public void theAgreementAndPrivacyPagesShowTheirText() throws Exception {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        main.findViewById(R.id.user_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both entries are clicked on the same open user tab, and each click's own intent is taken
        // before the next entry is tried.
        for (int entry : new int[]{R.id.user_agreement, R.id.privacy_policy}) {
            main.findViewById(entry).performClick();
            Intent next = AppStart.nextStartedActivity(3000);
            SkipWebActivity page = Robolectric.buildActivity(SkipWebActivity.class, next).setup().get();
            // The host's WebView only records the URL it was asked to load, so the page is fetched
            // with a real HTTP request to the stub server instead.
            String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, http.getResponseCode());
            String html = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The body must hold the intent's "title" extra as an h3 heading followed by a
            // paragraph, and no empty paragraph, so a page with a heading but no text fails. The
            // HTML itself serves as the failure message.
            assertTrue(html, html.contains("<h3>" + next.getStringExtra("title") + "</h3><p>") && !html.contains("<p></p>"));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void darkModeRecoloursTheOpenMainScreenAndLightModeRestoresIt() throws Exception {
        // IndexFragmentTest.start opens the main screen with its index page; that page's top
        // background is the view watched after the mode changes.
        BaseActivity main = IndexFragmentTest.start();
        View page = main.findViewById(R.id.index_top_background);
        // Row 6 opens the display-mode screen, whose class is taken from the intent.
        Intent dark = tapRow(openSettings(main), 6);
        Activity mode = Robolectric.buildActivity(Class.forName(dark.getComponent().getClassName()).asSubclass(Activity.class), dark).setup().get();
        RecyclerView modes = mode.findViewById(R.id.mode_list_view);
        // The second mode turns the still-open main screen's background into a solid ColorDrawable
        // of the expected colour.
        AppStart.tap(mode, modes.getChildAt(1));
        assertEquals(0xFF181A29, ((ColorDrawable) page.getBackground()).getColor());
        // The first mode restores the background to something other than a plain ColorDrawable.
        AppStart.tap(mode, modes.getChildAt(0));
        assertFalse(page.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void noticesFromTheServerListPinnedFirstAndOneOpensOnItsOwnPage() throws Exception {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        main.findViewById(R.id.user_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The advert entry on the user tab is what opens the notice list.
        main.findViewById(R.id.advert).performClick();
        Activity notices = Robolectric.buildActivity(NoticeActivity.class, AppStart.nextStartedActivity(3000)).setup().get();
        RecyclerView list = notices.findViewById(R.id.notice_content);
        // Polls in 20 ms steps, up to 200 times (about four seconds), until the list has an
        // adapter, which marks the server's notices as loaded.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) run(20);
        // A forced layout creates the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("\u6b22\u8fce\u4f7f\u7528", ((TextView) list.getChildAt(0).findViewById(R.id.notice_title)).getText().toString());
        // The title label is visible only on the first row, the pinned notice, and hidden with
        // GONE on the second.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.title_label).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.title_label).getVisibility());

        // Tapping the second row's item view opens NoticeItemActivity, whose title and content
        // must match that notice's text.
        list.getChildAt(1).findViewById(R.id.item).performClick();
        Activity notice = Robolectric.buildActivity(NoticeItemActivity.class, AppStart.nextStartedActivity(1000)).setup().get();
        assertEquals("\u66f4\u65b0\u65f6\u95f4", ((TextView) notice.findViewById(R.id.notice_title)).getText().toString());
        assertEquals("\u5267\u96c6\u5728\u5404\u81ea\u7684\u66f4\u65b0\u65e5\u66f4\u65b0\u3002", ((TextView) notice.findViewById(R.id.notice_content)).getText().toString());
    }

    @Test
    public void aNoticeWithTipsButNoLinkOpensWithoutItsLinkRow() {
        // The notice is built in the test with a title and tips but no link, then passed as the
        // "notice" extra. The tips view must be GONE even though tips text is set.
        Notice notice = new Notice();
        notice.title = "\u516c\u544a";
        notice.tips = "\u77e5\u9053\u4e86";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeItemActivity.class).putExtra("notice", notice);
        Activity page = Robolectric.buildActivity(NoticeItemActivity.class, intent).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.tips).getVisibility());
    }

    /** The contact page a settings row or the user tab opens, as it shows. */
    static String contactPage(Intent intent) throws Exception {
        // Builds whichever activity the intent names and returns the full text of its content
        // TextView.
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        return ((TextView) page.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void theConfiguredContactShowsInSettingsAndOnTheUserTabWhichOffersTheInvitationEntry() throws Exception {
        BaseActivity main = IndexFragmentTest.start();
        SettingActivity settings = openSettings(main);
        RecyclerView rows = settings.findViewById(R.string.setting_content);
        // Layout is forced so row 5, the contact row, exists before its texts are read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // IndexFragmentTest.texts gathers the row's texts; the configured contact address must be
        // among them.
        assertTrue(IndexFragmentTest.texts(rows.getChildAt(5)).contains("service@example.com"));
        assertTrue(contactPage(tapRow(settings, 5)).endsWith("service@example.com"));

        main.findViewById(R.id.contact_us).performClick();
        // From the user tab, the same address must stand on its own line at the end of the page's
        // text.
        assertTrue(contactPage(AppStart.nextStartedActivity(1000)).endsWith("\nservice@example.com"));
        // The user tab must also show its invitation entry.
        assertEquals(View.VISIBLE, main.findViewById(R.id.invitation).getVisibility());
    }
}
