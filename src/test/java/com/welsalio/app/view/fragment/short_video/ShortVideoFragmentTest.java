/*
 * Drives the short-video tab and the ShortVideoActivity it opens, against the local server. It
 * checks the list, paging through episodes, the history kept by ShortHistoryTool and resuming from
 * the history strip. The public static helpers serve the tests here and can be reused elsewhere.
 * until polls for up to 5 s, and decodable registers an episode's address with ShadowMediaPlayer
 * so it can be prepared. player finds an episode page's VideoView, while tab and row locate the
 * tab fragment and a list row by title. Both tests register episodes before the activity that
 * plays them is built, and then build that activity themselves from the recorded intent.
 */
package com.welsalio.app.view.fragment.short_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;
import com.welsalio.short_video.ShortVideoActivity;
import com.welsalio.short_video.fragments.VideoFragment;
import com.welsalio.short_video.sql.entry.ShortVideoHistory;
import com.welsalio.short_video.sql.tool.ShortHistoryTool;
import com.welsalio.videoplayer.player.VideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppStart;

/** The short-video tab: the server's short dramas, paging through one of them, the watch history and resuming from it. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoFragmentTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    /** Runs the main looper until the condition holds (the server answers on its own threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // AppStart.until gives false once 5000 ms pass; the assertion stops the test there instead
        // of letting it read stale views.
        assertTrue("timed out", AppStart.until(5000, condition));
    }

    /** The device can decode the episode at this address (the stand-in serves a few bytes). */
    public static void decodable(int vodId, int episode) {
        // For vodId 9 and episode 2 this gives base + "media/9-2.mp4"; it must equal the address
        // the player asks for exactly, or the shadow has no info for it.
        String url = System.getProperty("welsalio.api.base") + "media/" + vodId + "-" + episode + ".mp4";
        // MediaInfo takes a duration of 60000 ms and a preparation delay of 0, so an episode
        // prepares at once and lasts one minute.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    public static VideoView player(ShortVideoActivity activity, int page) {
        // FragmentStateAdapter tags its page fragments "f" plus the item id, which by default is
        // the position, so page 0 is "f0". Null until that page and its view exist.
        VideoFragment fragment = (VideoFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + page);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.short_video_player);
    }

    public static ShortVideoFragment tab(BaseActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first ShortVideoFragment in the activity's list; null before the tab has been
            // added.
            if (f instanceof ShortVideoFragment) return (ShortVideoFragment) f;
        }
        return null;
    }

    public static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Throwing rather than returning null makes a missing title fail the test at the lookup
        // itself.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void tabListsShortVideosAndPagingPlaysTheNextEpisodeWhichIsRemembered() throws Exception {
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity main = controller.get();
        main.findViewById(R.id.video_button).performClick();
        until(() -> tab(main) != null && tab(main).getView() != null
                && ((RecyclerView) tab(main).getView().findViewById(R.id.short_video_list)).getChildCount() == 2);
        View root = tab(main).getView();
        RecyclerView list = root.findViewById(R.id.short_video_list);
        assertNotNull(row(list, "Second Chance"));
        // With nothing watched yet, the history strip is GONE.
        assertEquals(View.GONE, root.findViewById(R.id.history_layout).getVisibility());

        row(list, "Lucky Day").findViewById(R.id.item).performClick();
        // The click only records the intent; Robolectric does not launch it, so the test builds
        // ShortVideoActivity from it below.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), open.getComponent().getClassName());
        decodable(9, 1);
        decodable(9, 2);
        ShortVideoActivity video = Robolectric.buildActivity(ShortVideoActivity.class, open).setup().get();
        until(() -> player(video, 0) != null && player(video, 0).isPlaying());

        ViewPager2 pages = video.findViewById(R.id.video_view);
        // Paging to 1 must start episode 2 and stop episode 1.
        pages.setCurrentItem(1);
        until(() -> player(video, 1) != null && player(video, 1).isPlaying());
        assertFalse(player(video, 0).isPlaying());

        List<ShortVideoHistory> watched = ShortHistoryTool.getInstance(video).queryAll();
        // Moving through two episodes of video 9 leaves one history row, whose position is the
        // page index 1.
        assertEquals(1, watched.size());
        assertEquals(9, watched.get(0).video_id);
        assertEquals(1, watched.get(0).position);

        // Pausing and resuming the main activity makes the tab show its history; root still refers
        // to the same tab view.
        controller.pause().resume();
        until(() -> root.findViewById(R.id.history_layout).getVisibility() == View.VISIBLE);
        RecyclerView history = root.findViewById(R.id.history_list);
        until(() -> history.getChildCount() == 1);
        // The strip names position + 1, so position 1 reads as episode 2.
        assertEquals("观看到第 2 集", ((TextView) history.getChildAt(0).findViewById(R.id.context)).getText().toString());
    }

    /** The short-video tab of a freshly started app, once its list shows; returns the list. */
    static RecyclerView shortTab(BaseActivity main) throws InterruptedException {
        // The tap goes through AppStart.tap instead of performClick.
        AppStart.tap(main, main.findViewById(R.id.video_button));
        until(() -> tab(main) != null && tab(main).getView() != null
                && ((RecyclerView) tab(main).getView().findViewById(R.id.short_video_list)).getChildCount() == 2);
        return tab(main).getView().findViewById(R.id.short_video_list);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aShortVideoLeftAtEpisode3ReopensFromTheHistoryStripThereAtItsPosition() throws Exception {
        // All three episodes are registered before any activity is built.
        for (int episode = 1; episode <= 3; episode++) decodable(9, episode);
        BaseActivity main = IndexFragmentTest.start();
        AppStart.tap(main, row(shortTab(main), "Lucky Day"));
        // nextStartedActivity waits up to 3000 ms for the intent the tap recorded.
        ActivityController<ShortVideoActivity> first = Robolectric.buildActivity(ShortVideoActivity.class, AppStart.nextStartedActivity(3000)).setup();
        ShortVideoActivity video = first.get();
        AppStart.tap(video, video.findViewById(R.id.select_button));
        // The third entry of the episode picker (index 2) moves the pager to page 2.
        AppStart.tap(video, ((RecyclerView) video.findViewById(R.id.short_collect_v_list)).getChildAt(2));
        until(() -> player(video, 2) != null && player(video, 2).isPlaying());
        // Advancing the main looper's clock by 20 s moves playback forward; this stays inside the
        // 60000 ms duration registered in decodable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        long left = player(video, 2).getCurrentPosition();
        // The activity is taken through pause, stop and destroy before the app is started again.
        first.pause().stop().destroy();

        BaseActivity again = IndexFragmentTest.start();
        shortTab(again);
        RecyclerView history = tab(again).getView().findViewById(R.id.history_list);
        until(() -> history.getChildCount() == 1);
        assertEquals("观看到第 3 集", ((TextView) history.getChildAt(0).findViewById(R.id.context)).getText().toString());
        AppStart.tap(again, history.getChildAt(0));
        ShortVideoActivity resumed = Robolectric.buildActivity(ShortVideoActivity.class, AppStart.nextStartedActivity(3000)).setup().get();
        until(() -> player(resumed, 2) != null && player(resumed, 2).isPlaying());
        assertEquals(2, ((ViewPager2) resumed.findViewById(R.id.video_view)).getCurrentItem());
        // left > 0 keeps the position check from passing when nothing had played.
        assertTrue(left > 0 && player(resumed, 2).getCurrentPosition() >= left);
    }
}
