/*
 * Drives ShortVideoActivity against the shared ApiServer through three cases: an episode that
 * fails to load and is then retried, a video opened from the index in a phone-size window whose
 * panels are worked by touch, and an id the server does not have. Activities are built directly
 * with Robolectric. The helpers from ShortVideoFragmentTest find the pager's player pages, make an
 * episode loadable and wait while the main looper runs.
 */
package com.welsalio.short_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;
import com.welsalio.short_video.componets.ShortVideoErrorView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import host.AppStart;

import static com.welsalio.app.view.fragment.short_video.ShortVideoFragmentTest.decodable;
import static com.welsalio.app.view.fragment.short_video.ShortVideoFragmentTest.player;
import static com.welsalio.app.view.fragment.short_video.ShortVideoFragmentTest.row;
import static com.welsalio.app.view.fragment.short_video.ShortVideoFragmentTest.tab;
import static com.welsalio.app.view.fragment.short_video.ShortVideoFragmentTest.until;

/** The short-video player page: its controls in a phone-size window, an episode that fails to load, a video the server no longer has. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {
    /**
     * Starts the ApiServer once and sets the properties that point the app at it.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns.
     */
    private static ShortVideoActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseRetryPlays() throws Exception {
        ShortVideoActivity video = open(10); // episode 1 can't be opened yet
        // Page 0 may not exist yet, so it is checked for null before its retry button is looked
        // up.
        until(() -> player(video, 0) != null && player(video, 0).findViewById(R.id.reuse_button).isShown());
        View retry = player(video, 0).findViewById(R.id.reuse_button);
        // The retry button sits two levels under the error view.
        assertTrue(retry.getParent().getParent() instanceof ShortVideoErrorView);
        assertFalse(player(video, 0).isPlaying());

        // Makes the same episode loadable before retrying, so the same page must now play without
        // the activity being reopened.
        decodable(10, 1);
        AppStart.tap(video, retry);
        until(() -> player(video, 0).isPlaying());
        assertFalse(retry.isShown());
    }

    /** In a phone-size window: the video fills the screen, and each panel opens by touch over it. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved poster is read back as the JPEG it is
    public void theVideoFillsThePhoneAndItsControlsAnswerTouches() throws Exception {
        BaseActivity main = IndexFragmentTest.start();
        AppStart.tap(main, main.findViewById(R.id.video_button));
        // Waits for the short-video tab's list to hold its two rows before tapping one of them.
        until(() -> tab(main) != null && tab(main).getView() != null
                && ((RecyclerView) tab(main).getView().findViewById(R.id.short_video_list)).getChildCount() == 2);
        // Makes episode 1 of the video on the tapped row loadable, so the page opened next can
        // reach the playing state.
        decodable(9, 1);
        AppStart.tap(main, row(tab(main).getView().findViewById(R.id.short_video_list), "Lucky Day"));
        // Robolectric does not launch started activities itself, so the captured intent is used to
        // build the page.
        ShortVideoActivity video = Robolectric.buildActivity(ShortVideoActivity.class, AppStart.nextStartedActivity(3000)).setup().get();
        until(() -> player(video, 0) != null && player(video, 0).isPlaying());
        View pages = video.findViewById(R.id.video_view), screen = video.findViewById(android.R.id.content);
        // Both sizes are compared as one list, so a mismatch in either width or height fails the
        // check.
        assertEquals(List.of(screen.getWidth(), screen.getHeight()), List.of(pages.getWidth(), pages.getHeight()));
        for (int panel : new int[]{R.id.short_video_collect_parent_layout, R.id.invitation_parent_layout, R.id.poster_layout,
                R.id.feedback_layout, R.id.short_video_option_parent_layout}) {
            assertFalse(video.findViewById(panel).isShown());
        }

        View page = player(video, 0);
        AppStart.tap(video, page.findViewById(R.id.short_up_button));
        assertTrue(page.findViewById(R.id.short_up_icon).isSelected());
        // Each pass opens the share panel, cancels the invitation to reach the poster, and closes
        // the poster by one of the two buttons.
        for (int close : new int[]{R.id.storage_poster, R.id.clear_poster}) {
            AppStart.tap(video, page.findViewById(R.id.short_share_button));
            AppStart.tap(video, video.findViewById(R.id.invitation_cancel_preserve));
            assertTrue(video.findViewById(R.id.poster_parent).isShown());
            AppStart.tap(video, video.findViewById(close));
            assertFalse(video.findViewById(R.id.poster_layout).isShown());
        }
        // The latest toast is read after both passes, and the clear_poster pass runs last, so this
        // holds only if clearing shows no toast of its own.
        assertEquals("海报已经保存到系统相册中", ShadowToast.getTextOfLatestToast());

        AppStart.tap(video, video.findViewById(R.id.select_button));
        RecyclerView episodes = video.findViewById(R.id.short_collect_v_list);
        AppStart.tap(video, episodes.getChildAt(2)); // episode 3 can't be opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list closes when its exit animation ends
        until(() -> player(video, 2) != null && player(video, 2).findViewById(R.id.feedback).isShown());
        // Item 2 is the third episode, because the pager counts from zero.
        assertEquals(2, ((ViewPager2) pages).getCurrentItem());
        AppStart.tap(video, player(video, 2).findViewById(R.id.feedback));
        assertTrue(video.findViewById(R.id.feedback_layout).isShown());
    }

    @Test
    public void aVideoTheServerLacksOffersOnlyClosingThePage() throws Exception {
        // The server has no video with id 999.
        ShortVideoActivity video = open(999);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该视频损坏或者已被删除，请重新搜索", shadowOf(dialog).getMessage().toString());
        // Clicks the dialog's positive button, and the page must then finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(video::isFinishing);
    }
}
