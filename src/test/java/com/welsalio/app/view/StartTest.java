/*
 * Drives the app from launch against a local API server: consent on the splash screen, the main
 * screen's tabs and back key, the start-up notice and version check, and then a walk across many
 * screens to check what they display. Two view checks share the recursive walk shown():
 * placeholders() flags visible Latin words that the server's data lacks, and reachable() flags
 * clickable views that have no size, fall outside the window with no scrolling ancestor, or draw
 * nothing, plus empty fields with no hint. Screens are opened by tapping a control and then
 * building the activity from the next started intent, so each step depends on the screen before
 * it. The server starts once per class and keeps its data between tests, so each test adds its own
 * distinct user.
 */
package com.welsalio.app.view;

import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.hjmore.wallpaper.R;
import com.welsalio.app.view.activity.history.TextHistoryRecordActivity;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.activity.user.module.UpdateUserActivity;
import com.welsalio.app.view.activity.user.module.UserHomePageActivity;
import com.welsalio.app.view.activity.user.module.UserUpdatePasswordActivity;
import com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest;
import com.welsalio.app.view.activity.user.module.other_function.UserLoginActivity;
import com.welsalio.app.view.activity.user.module.other_function.UserRegisterActivity;
import com.welsalio.app.view.activity.user.module.other_function.UserRetrieveActivity;
import com.welsalio.app.view.activity.user.module.share.InvitationRecordActivity;
import com.welsalio.app.view.activity.user.module.share.ReceiveRewardActivity;
import com.welsalio.app.view.activity.user.module.share.ShareAppActivity;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.activity.user.settings.function.VideoSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.feedback.OpinionFeedbackActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.activity.video.RequestVideoActivity;
import com.welsalio.app.view.dialog.VersionDialog;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;
import com.welsalio.app.view.fragment.short_video.ShortVideoFragmentTest;
import com.welsalio.app.web.SkipWebActivity;
import com.welsalio.short_video.ShortVideoActivity;
import com.welsalio.socket.together.fragment.RoomsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        // Allows up to 15 s for the splash to fetch its configuration and run its ad slot before
        // it starts the main screen.
        Intent next = AppStart.nextStartedActivity(15000);
        assertNotNull("the splash never opened the main screen", next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        ViewPager2 pages = main.findViewById(R.id.activity_content);
        assertEquals(0, pages.getCurrentItem());
        main.findViewById(R.id.ranking_button).performClick();
        // The ranking button selects page 2, and the selected state moves from the index button to
        // it.
        assertEquals(2, pages.getCurrentItem());
        assertTrue(main.findViewById(R.id.ranking_button).isSelected());
        assertFalse(main.findViewById(R.id.index_button).isSelected());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper lets the consent dialog that the splash posted appear, so
        // getLatestDialog can find it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.privacy_refuse).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backTwiceWithinTheIntervalExits() {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The first back press only shows the exit prompt; the second comes at once, well within
        // the interval, so it finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** Latin words in the data the server stand-in holds (video names, comments...): real data, not placeholders. */
    static Set<String> serverWords() throws Exception {
        Set<String> words = new HashSet<>();
        // Reads every declared field of the server, private ones included, converting each value
        // with String.valueOf and collecting each run of ASCII letters; the resulting set is the
        // list of Latin words allowed on screen.
        for (Field field : ApiServer.class.getDeclaredFields()) {
            field.setAccessible(true);
            Matcher m = LATIN.matcher(String.valueOf(field.get(AppStart.server())));
            while (m.find()) words.add(m.group());
        }
        return words;
    }

    /**
     * LATIN matches runs of ASCII letters; CHINESE matches a single Han character and marks a text
     * as Chinese.
     */
    static final Pattern LATIN = Pattern.compile("[A-Za-z]+"), CHINESE = Pattern.compile("\\p{IsHan}");

    /** The view and the views under it that are visible, each under visible parents. */
    static List<View> shown(View view, List<View> out) {
        // An invisible or gone view prunes its whole subtree, so a visible child under a hidden
        // parent is never listed; the output is in depth-first pre-order.
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Adds the visible texts under a view that are English words, not Chinese texts and not the server's data. */
    static void placeholders(View root, Set<String> data, String screen, List<String> found) {
        for (View view : shown(root, new ArrayList<>())) {
            if (!(view instanceof TextView)) continue;
            for (CharSequence text : new CharSequence[]{((TextView) view).getText(), ((TextView) view).getHint()}) {
                // A text containing any Han character is skipped whole, so mixed texts pass.
                // Otherwise the first Latin word missing from the data adds the text once and
                // stops: "Loading dragon", with only "dragon" allowed, adds one entry because of
                // "Loading".
                if (text == null || CHINESE.matcher(text).find()) continue;
                Matcher m = LATIN.matcher(text);
                while (m.find()) if (!data.contains(m.group())) { found.add(screen + ": " + text); break; }
            }
        }
    }

    static void check(Activity screen, String name, List<String> found) throws Exception {
        // A condition that never holds makes until run its full 1.5 s, acting as a pause so
        // pending loads can land before the screen is read.
        AppStart.until(1500, () -> false);
        placeholders(screen.getWindow().getDecorView(), serverWords(), name, found);
    }

    @Test
    public void noScreenShowsAnEnglishPlaceholderWord() throws Exception {
        // Gives every media source a 60 s duration and no preparation delay, so the play screen's
        // player can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<String> found = new ArrayList<>();
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The consent dialog is checked before agreeing.
        placeholders(ShadowDialog.getLatestDialog().getWindow().getDecorView(), serverWords(), "consent", found);
        AppStart.agreeToPrivacyPolicy(RuntimeEnvironment.getApplication());
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, AppStart.nextStartedActivity(15000)).setup().get();
        // The index pager is found by a string resource value used as an id, which matches only a
        // view given that id at run time; the wait lasts until its adapter is set.
        AppStart.until(10000, () -> main.findViewById(R.string.index_content) != null
                && ((ViewPager2) main.findViewById(R.string.index_content)).getAdapter() != null);
        int[] tabs = {R.id.index_button, R.id.classification_button, R.id.ranking_button, R.id.video_button, R.id.record_button, R.id.user_button};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            check(main, "tab " + main.getResources().getResourceEntryName(tab), found);
        }
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back press shows the exit toast, which is flagged when it has no Han character.
        if (!CHINESE.matcher(ShadowToast.getTextOfLatestToast()).find()) found.add("toast: " + ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.index_button).performClick();
        main.findViewById(R.string.index_search).performClick();
        // Each later screen is built, like this one, from the intent that the preceding click
        // started.
        SearchUiActivity search = Robolectric.buildActivity(SearchUiActivity.class, AppStart.nextStartedActivity(3000)).setup().get();
        check(search, "search", found);
        ((EditText) search.findViewById(R.id.search_video)).setText("dragon");
        search.findViewById(R.id.button).performClick();
        // A one-slot array lets the lambda keep the list it found; the list sits inside the
        // results layout and appears only once results arrive.
        RecyclerView[] results = new RecyclerView[1];
        AppStart.until(5000, () -> (results[0] = search.findViewById(R.id.search_content_layout).findViewById(R.id.video_list)) != null
                && results[0].getChildCount() > 0);
        check(search, "search results", found);

        results[0].getChildAt(0).findViewById(R.id.item).performClick();
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, AppStart.nextStartedActivity(3000)).setup().get();
        check(play, "play details", found);
        play.findViewById(R.id.comment_button).performClick();
        check(play, "play comments", found);

        main.findViewById(R.string.index_history).performClick();
        check(Robolectric.buildActivity(TextHistoryRecordActivity.class, AppStart.nextStartedActivity(3000)).setup().get(), "history", found);
        main.findViewById(R.id.user_button).performClick();
        main.findViewById(R.id.user_setting).performClick();
        check(Robolectric.buildActivity(SettingActivity.class, AppStart.nextStartedActivity(3000)).setup().get(), "settings", found);
        // The findings are compared as a list, so a failure prints every offending text.
        assertEquals(List.of(), found);
    }

    /** Adds "screen: text" for each visible text and hint on a screen. */
    static void words(View root, String screen, List<String> shown) {
        // Unlike placeholders, records every visible TextView's text, even an empty one, plus its
        // hint when set, so callers can look for expected strings.
        for (View view : shown(root, new ArrayList<>())) {
            if (!(view instanceof TextView)) continue;
            shown.add(screen + ": " + ((TextView) view).getText());
            if (((TextView) view).getHint() != null) shown.add(screen + ": " + ((TextView) view).getHint());
        }
    }

    static <T extends Activity> T opened(Class<T> type, List<String> shown) throws Exception {
        // The texts are keyed by the class's simple name, which is the prefix that the expected
        // list in the user-tab test uses.
        T screen = open(type);
        words(screen.getWindow().getDecorView(), type.getSimpleName(), shown);
        return screen;
    }

    /** From the user tab, logged out and then in: each screen's fields, titles and counts carry their words; a count on the home page opens the share screen. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theUserTabsScreensNameTheirFieldsCountsAndTitles() throws Exception {
        // This number differs from the one the reachability test adds, since both users live on
        // the same shared server.
        AppStart.server().addUser("13100131100", "words1234");
        List<String> shown = new ArrayList<>();
        ActivityController<BaseActivity> tab = RegisterAndLoginTest.userTab();
        BaseActivity main = tab.get();
        TextView name = main.findViewById(R.id.user_name);
        // The tab must first show the logged-out label, so the screens opened next are the
        // logged-out ones.
        RegisterAndLoginTest.until(() -> "未登录".equals(name.getText().toString()));
        main.findViewById(R.id.user_layout).performClick();
        UserLoginActivity login = opened(UserLoginActivity.class, shown);
        AppStart.tap(login, login.findViewById(R.id.register));
        opened(UserRegisterActivity.class, shown);
        main.findViewById(R.id.request_video).performClick();
        opened(RequestVideoActivity.class, shown);
        main.findViewById(R.id.user_feedback).performClick();
        opened(OpinionFeedbackActivity.class, shown);
        main.findViewById(R.id.user_agreement).performClick();
        opened(SkipWebActivity.class, shown);
        main.findViewById(R.id.user_setting).performClick();
        ((RecyclerView) opened(SettingActivity.class, shown).findViewById(R.string.setting_content)).getChildAt(1).performClick();
        opened(VideoSettingActivity.class, shown);

        RegisterAndLoginTest.logInAs("13100131100", "words1234");
        // Pausing and resuming the tab after login lets it pick up the new user, and the name then
        // switches to the phone number.
        tab.pause().resume();
        RegisterAndLoginTest.until(() -> "13100131100".equals(name.getText().toString()));
        main.findViewById(R.id.user_layout).performClick();
        UserHomePageActivity home = opened(UserHomePageActivity.class, shown);
        AppStart.tap(home, home.findViewById(R.id.invitation));
        ShareAppActivity share = opened(ShareAppActivity.class, shown);
        AppStart.tap(share, share.findViewById(R.id.invitation_button));
        opened(InvitationRecordActivity.class, shown);
        AppStart.tap(share, share.findViewById(R.id.receive_reward_button));
        opened(ReceiveRewardActivity.class, shown);
        AppStart.tap(home, home.findViewById(R.id.update_user));
        opened(UpdateUserActivity.class, shown).findViewById(R.id.update_password_button).performClick();
        UserUpdatePasswordActivity password = opened(UserUpdatePasswordActivity.class, shown);
        AppStart.tap(password, password.findViewById(R.id.retrieve_button));
        opened(UserRetrieveActivity.class, shown);
        AppStart.tap(home, home.findViewById(R.id.logout));
        // Logging out finishes the home page; the wait keeps the next test from starting while it
        // is still open.
        RegisterAndLoginTest.until(home::isFinishing);

        List<String> missing = new ArrayList<>(List.of("UserLoginActivity: 请输入手机号", "UserLoginActivity: 请输入密码",
                "UserRegisterActivity: 请输入手机号", "UserRegisterActivity: 请输入密码", "UserRegisterActivity: 请输入验证码",
                "RequestVideoActivity: 求片", "RequestVideoActivity: 请输入想看的影片名称",
                "OpinionFeedbackActivity: 意见反馈", "OpinionFeedbackActivity: 请输入反馈内容",
                "SkipWebActivity: 用户协议", "VideoSettingActivity: 自动播放视频", "VideoSettingActivity: 移动网络下自动播放下一集",
                "UserHomePageActivity: 邀请人数", "UserHomePageActivity: 积分", "UserHomePageActivity: 累计金额",
                "InvitationRecordActivity: 邀请记录", "ReceiveRewardActivity: 领取记录",
                "UserUpdatePasswordActivity: 请输入原密码", "UserUpdatePasswordActivity: 请输入新密码", "UserUpdatePasswordActivity: 请再次输入新密码",
                "UserRetrieveActivity: 请输入手机号", "UserRetrieveActivity: 请输入验证码", "UserRetrieveActivity: 请输入新密码"));
        // removeAll leaves only the expected texts that were never seen, so extra texts on screen
        // are ignored and the test checks presence only.
        missing.removeAll(shown);
        assertEquals(List.of(), missing);
    }

    static VersionDialog offeredUpdate(BaseActivity main) {
        // The first VersionDialog fragment currently added to the main screen, or null when no
        // update is offered.
        return (VersionDialog) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VersionDialog && f.isAdded()).findFirst().orElse(null);
    }

    @Test
    public void theStartShowsThePopUpNoticeAndOffersOnlyANewerVersion() throws Exception {
        BaseActivity main = IndexFragmentTest.start();
        // The wait looks for a dialog holding the notice title, because another dialog may be the
        // latest one before it.
        AppStart.until(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.notice_title) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("\u6b22\u8fce\u4f7f\u7528", ((TextView) notice.findViewById(R.id.notice_title)).getText().toString());
        assertEquals("\u6bcf\u5468\u90fd\u6709\u65b0\u5267\u96c6\u4e0a\u7ebf\u3002", ((TextView) notice.findViewById(R.id.notice_text)).getText().toString());
        // With the server's current version, no update is offered.
        assertEquals(null, offeredUpdate(main));

        ApiServer server = AppStart.server();
        // Raising the server's version with a last argument of 1 yields the non-cancellable dialog
        // asserted below; the finally block sets 1.0.6 with 0 again so later tests on this server
        // are offered no update.
        server.setVersion("9.9.9", "", 1);
        try {
            // A fresh main screen is started to pick up the changed version.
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

    /** Adds "screen: id rect why" for each shown view with a click listener that is 0 px, lies outside the window with no scrolling container above it,
     *  or draws nothing and has no word or picture inside it or laid over it; and for each shown empty field with no hint. */
    static void reachable(View root, Rect window, String screen, List<String> found) {
        // Walks the visible views once and checks each against the list. The causes are tested in
        // order: an empty EditText with no hint is reported whether or not it is clickable; any
        // other view without a click listener is skipped; then size and position; then whether
        // anything shows. For example, a clickable 48×48 view at y 800 in a 360×780 window, with
        // no list or scroll view above it, is reported out of reach.
        List<View> all = shown(root, new ArrayList<>());
        for (View view : all) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()), seen = new Rect();
            String why = view instanceof EditText && ((EditText) view).length() == 0 && TextUtils.isEmpty(((EditText) view).getHint()) ? "no hint"
                    : !view.hasOnClickListeners() ? null
                    : rect.isEmpty() || !window.contains(rect) && !scrolls(view.getParent()) ? "out of reach"
                    : all.stream().noneMatch(other -> draws(other) && (other == view || under(other, view) || !under(view, other)
                            && other.getGlobalVisibleRect(seen) && rect.contains(seen.centerX(), seen.centerY()))) ? "draws nothing" : null;
            // Names the view by its id's entry name when it has a positive id, else by its class,
            // followed by its window rect and the cause.
            if (why != null) found.add(screen + ": " + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName()) + " " + rect + " " + why);
        }
    }

    /** The view shows a picture, a background or a word. */
    static boolean draws(View view) {
        // A background, an ImageView's drawable, or a TextView's text, hint or any compound
        // drawable counts as showing something.
        return view.getBackground() != null || view instanceof ImageView && ((ImageView) view).getDrawable() != null || view instanceof TextView
                && (((TextView) view).length() > 0 || !TextUtils.isEmpty(((TextView) view).getHint()) || Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(Objects::nonNull));
    }

    /** The view stands inside the container. */
    static boolean under(View view, View container) {
        // The walk stops at the first parent that is not a View, which ends it at the top of the
        // window's hierarchy.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) if (parent == container) return true;
        return false;
    }

    /** A list, scroll view or pager (ViewPager2 holds its pages in a RecyclerView) stands above the view. */
    static boolean scrolls(ViewParent parent) {
        // RecyclerView also covers ViewPager2 pages and AbsListView covers list and grid views;
        // any of them anywhere above the view counts.
        for (; parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView || parent instanceof RecyclerView || parent instanceof AbsListView) return true;
        }
        return false;
    }

    /** Checks a screen and the dialog it shows, once its guides are closed. */
    static void reach(Activity screen, String name, List<String> found) throws Exception {
        // Pauses 1.5 s and closes the app's guides first, so neither late layout nor a guide
        // overlay skews the check.
        AppStart.until(1500, () -> false);
        AppStart.closeGuides(screen);
        List<View> roots = new ArrayList<>(List.of(screen.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is checked only while showing; each root is measured against a window the size
        // of that root.
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        for (View root : roots) reachable(root, new Rect(0, 0, root.getWidth(), root.getHeight()), name, found);
    }

    /** The screen the last touch started, as the app opens it. */
    static Activity opened() throws Exception {
        Intent next = AppStart.nextStartedActivity(5000);
        assertNotNull("the touch opened no screen", next);
        // Fails at once if no activity started within 5 s; otherwise loads the class named in the
        // intent and fully sets it up with that intent, so it receives its extras.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** The main screen's tabs, the short-video screens and panels, the index's first type page and its 更多, the search, play (details, feedback, together,
     *  comments), history and settings screens, the user tab's screens logged out and in and a room, in a phone-size window. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void everyControlHasASizeAndLiesInTheWindowOrInAContainerThatScrollsToIt() throws Exception {
        RoomsTest.device("device-a");
        // A share record and a user are added first so the screens reached later have data to
        // show.
        AppStart.server().addRecord("share", "device-a", new JsonObject());
        AppStart.server().addUser("13100131101", "reach1234");
        List<String> found = new ArrayList<>();
        BaseActivity main = IndexFragmentTest.start();
        // Each tab is tapped and checked in turn, ending on the user tab.
        for (int tab : new int[]{R.id.index_button, R.id.classification_button, R.id.ranking_button, R.id.video_button, R.id.record_button, R.id.user_button}) {
            AppStart.tap(main, main.findViewById(tab));
            reach(main, "tab " + main.getResources().getResourceEntryName(tab), found);
        }
        AppStart.tap(main, main.findViewById(R.id.video_button));
        RecyclerView shorts = ShortVideoFragmentTest.tab(main).getView().findViewById(R.id.short_video_list);
        // Waits for the short-video list to fill before tapping its search and its first item.
        AppStart.until(5000, () -> shorts.getChildCount() > 0);
        AppStart.tap(main, ShortVideoFragmentTest.tab(main).getView().findViewById(R.id.search_button));
        reach(opened(), "short search", found);
        AppStart.tap(main, shorts.getChildAt(0));
        ShortVideoActivity video = (ShortVideoActivity) opened();
        reach(video, "short video", found);
        // The first page's player and its feedback button appear only after the list loads, so the
        // tap waits for them.
        AppStart.until(5000, () -> ShortVideoFragmentTest.player(video, 0) != null && ShortVideoFragmentTest.player(video, 0).findViewById(R.id.feedback).isShown());
        AppStart.tap(video, ShortVideoFragmentTest.player(video, 0).findViewById(R.id.feedback));
        reach(video, "short video feedback", found);
        // Each panel is closed with its clear button before the next one opens, so every check
        // sees one panel at a time.
        AppStart.tap(video, video.findViewById(R.id.clear_feedback));
        AppStart.tap(video, video.findViewById(R.id.select_button));
        reach(video, "short video episodes", found);
        AppStart.tap(video, video.findViewById(R.id.short_collect_clear_button));
        AppStart.tap(video, ShortVideoFragmentTest.player(video, 0).findViewById(R.id.short_comment_button));
        reach(video, "short video comments", found);

        AppStart.tap(main, main.findViewById(R.id.index_button));
        // The second row of the index navigation opens type page 1, whose fragment is then taken
        // from the home's UI list at the same index.
        AppStart.tap(main, ((RecyclerView) main.findViewById(R.string.index_navigation_list)).getChildAt(1));
        reach(main, "index page 1", found);
        AppStart.tap(main, ((Fragment) IndexFragment.getUiList(IndexFragmentTest.home(main)).get(1)).getView().findViewById(R.id.recommend_more));
        reach(opened(), "more", found);

        AppStart.tap(main, main.findViewById(R.string.index_search));
        Activity search = opened();
        reach(search, "search", found);
        ((EditText) search.findViewById(R.id.search_video)).setText("dragon");
        // Typing alone brings suggestions, which are checked before the search button is pressed.
        AppStart.until(5000, () -> ((RecyclerView) search.findViewById(R.id.search_content)).getChildCount() > 0);
        reach(search, "search suggestions", found);
        AppStart.tap(search, search.findViewById(R.id.button));
        RecyclerView[] results = new RecyclerView[1];
        AppStart.until(5000, () -> (results[0] = search.findViewById(R.id.search_content_layout).findViewById(R.id.video_list)) != null
                && results[0].getChildCount() > 0);
        reach(search, "search results", found);
        AppStart.tap(search, results[0].getChildAt(0).findViewById(R.id.item));
        Activity play = opened();
        reach(play, "play details", found);
        // Feedback opens a screen of its own, while the together and comment buttons open panels
        // on the play screen.
        AppStart.tap(play, play.findViewById(R.id.feedback));
        reach(opened(), "video feedback", found);
        AppStart.tap(play, play.findViewById(R.id.together_button));
        reach(play, "play together", found);
        AppStart.tap(play, play.findViewById(R.id.comment_button));
        reach(play, "play comments", found);
        AppStart.tap(main, main.findViewById(R.string.index_history));
        Activity history = opened();
        reach(history, "history", found);
        AppStart.tap(history, history.findViewById(R.id.search));
        reach(opened(), "history search", found);

        AppStart.tap(main, main.findViewById(R.id.user_button));
        Activity screen = null;
        // Each user-tab entry opens a screen that is checked; the login entry goes on to its
        // register screen, and settings to its seventh row, checked as dark mode. Room list comes
        // last, so its screen stays in `screen` for the room step below.
        for (int entry : new int[]{R.id.user_layout, R.id.user_history, R.id.user_collection, R.id.user_download, R.id.user_feedback, R.id.user_setting,
                R.id.advert, R.id.share, R.id.request_video, R.id.about_us, R.id.contact_us, R.id.user_agreement, R.id.privacy_policy, R.id.room_list}) {
            AppStart.tap(main, main.findViewById(entry));
            screen = opened();
            reach(screen, main.getResources().getResourceEntryName(entry) + " " + screen.getClass().getSimpleName(), found);
            if (entry == R.id.user_layout) AppStart.tap(screen, screen.findViewById(R.id.register));
            if (entry == R.id.user_setting) AppStart.tap(screen, ((RecyclerView) screen.findViewById(R.string.setting_content)).getChildAt(6));
            if (entry == R.id.user_layout || entry == R.id.user_setting) reach(opened(), entry == R.id.user_layout ? "register" : "dark mode", found);
        }
        // Waits for the room list to fill, then opens its first room.
        RecyclerView rooms = screen.findViewById(R.id.table_content);
        AppStart.until(5000, () -> rooms.getChildCount() > 0);
        AppStart.tap(screen, rooms.getChildAt(0).findViewById(R.id.item));
        Activity room = opened();
        reach(room, "room", found);
        room.finish();
        RegisterAndLoginTest.logInAs("13100131101", "reach1234");
        // A new main screen is started after login so that its user tab shows the logged-in user.
        BaseActivity again = IndexFragmentTest.start();
        AppStart.tap(again, again.findViewById(R.id.user_button));
        TextView name = again.findViewById(R.id.user_name);
        AppStart.until(5000, () -> "13100131101".equals(name.getText().toString()));
        AppStart.tap(again, again.findViewById(R.id.invitation));
        reach(again, "tab user invitation", found);
        // The invitation panel on the tab is closed before the name is tapped to open the home
        // page.
        AppStart.tap(again, again.findViewById(R.id.clear_invitation));
        AppStart.tap(again, name);
        Activity home = opened();
        reach(home, "user home page", found);
        AppStart.tap(home, home.findViewById(R.id.invitation));
        Activity share = opened();
        reach(share, "share app", found);
        // The reward panel is checked on the share screen itself.
        AppStart.tap(share, share.findViewById(R.id.receive_button));
        reach(share, "share app reward", found);
        AppStart.tap(home, home.findViewById(R.id.update_user));
        Activity update = opened();
        reach(update, "update user", found);
        AppStart.tap(update, update.findViewById(R.id.update_password_button));
        reach(opened(), "update password", found);
        AppStart.tap(home, home.findViewById(R.id.logout));
        RegisterAndLoginTest.until(home::isFinishing);
        // All causes are joined into the failure message, one per line.
        assertTrue(String.join("\n", found), found.isEmpty());
    }
}
