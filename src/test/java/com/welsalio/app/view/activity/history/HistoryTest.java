/*
 * Robolectric tests of the watch-history screen, with a stub server started once and the history
 * store emptied before and after each test. `watch` opens a video's play screen, answers the
 * mobile-data prompt if it is shown, and picks an episode. It then advances the main looper's
 * clock five seconds and drives the activity through pause, stop and destroy. The tests then open
 * the history screen (directly, or through the main screen's button) and read rows through `rows`.
 * They check the order, the episode and position text, deletion, reopening, repeats and search.
 */
package com.welsalio.app.view.activity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppStart;

/** Watch history: what was played shows newest first with episode and position; records can be deleted; one reopens. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    @Before
    public void media() {
        HistoryDao.getInstance(RuntimeEnvironment.getApplication()).deleteHistoryAll();
        // Every source reports 60000 ms, so five seconds of playback never reach the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** The history store outlives a test (HistoryDao keeps one helper), so each leaves it empty. */
    @After
    public void forget() {
        HistoryDao.getInstance(RuntimeEnvironment.getApplication()).deleteHistoryAll();
    }

    /**
     * The condition is never true, so this only lets the app run for `millis` on the wait's clock.
     * The result is dropped.
     */
    static void run(long millis) throws InterruptedException {
        AppStart.until(millis, () -> false);
    }

    /** Opens a video's play screen as the app does, lets it play for a while, and leaves it. */
    static void watch(int vodId, int episode) throws InterruptedException {
        VideoInfo.setId(vodId);
        ActivityController<PlayVideoActivity> play = Robolectric.buildActivity(PlayVideoActivity.class).setup();
        // The wait needs the detail page and more than `episode` rows in its episode list, or the
        // later `getChildAt(episode)` would be null.
        until(() -> !play.get().getSupportFragmentManager().getFragments().isEmpty() && episodes(play.get()).getChildCount() > episode);
        // On mobile data (the host's network) the first play waits for the user's go-ahead.
        if (play.get().findViewById(R.id.style_collection_view).getVisibility() == View.VISIBLE) {
            play.get().findViewById(R.id.mobile_play).performClick();
        }
        AppStart.closeGuides(play.get());
        AppStart.tap(play.get(), episodes(play.get()).getChildAt(episode));
        until(() -> play.get().getVideoView().isPlaying());
        // Five seconds of clock is the position the history rows later show as 00:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The activity is taken through its whole teardown, as when the user leaves, before the
        // next video is watched.
        play.pause().stop().destroy();
    }

    /**
     * `get(0)` throws on an empty fragment list, so callers check for fragments first. The method
     * returns null while the detail page has no view.
     */
    static RecyclerView episodes(PlayVideoActivity play) {
        Fragment details = play.getSupportFragmentManager().getFragments().get(0);
        return details.getView() == null ? null : details.getView().findViewById(R.id.video_collection_list);
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        AppStart.until(6000, done);
    }

    /**
     * Measured and laid out in a 1000x4000 box so the RecyclerView creates its rows. Only laid-out
     * rows are read.
     */
    static List<String> rows(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    @Test
    public void watchedVideosShowNewestFirstAndOneIsDeletedAnotherReopened() throws Exception {
        watch(2, 0);
        watch(7, 1);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The view is looked up by a string resource id, as the main screen's history button
        // carries it.
        main.findViewById(R.string.index_history).performClick();
        Intent next = AppStart.nextStartedActivity(3000);
        TextHistoryRecordActivity history = Robolectric.buildActivity(TextHistoryRecordActivity.class, next).setup().get();
        // Half a second lets the history screen load its records before the list is read.
        run(500);
        RecyclerView list = history.findViewById(R.id.collection_content).findViewById(R.id.video_list);
        // Video 7 was watched last and comes first. Its episode index 1 shows as 第2集.
        assertEquals(List.of("Dragon Tales（第2集）", "Silent River（第1集)"), rows(list, R.id.video_name));
        assertEquals(List.of("上次看到：00:05", "上次看到：00:05"), rows(list, R.id.process));
        assertFalse("a row shows no raw video id", IndexFragmentTest.texts(list).contains("7"));

        history.findViewById(R.id.edit).performClick();
        // Row 1 is the older record, Silent River, which the delete removes.
        list.getChildAt(1).findViewById(R.id.item).performClick();
        history.findViewById(R.id.delete_button).performClick();
        // The second `edit` click leaves edit mode, so the next tap on a row opens the video
        // instead of selecting it.
        history.findViewById(R.id.edit).performClick();
        assertEquals(List.of("Dragon Tales（第2集）"), rows(list, R.id.video_name));

        list.getChildAt(0).findViewById(R.id.item).performClick();
        assertEquals(PlayVideoActivity.class.getName(), AppStart.nextStartedActivity(1000).getComponent().getClassName());
        // Reopening from history sets the id through VideoInfo to the remaining video, 7.
        assertEquals(7, VideoInfo.getId());
    }

    @Test
    public void watchingAVideoAgainMovesItToTheFrontWithTheNewEpisode() throws Exception {
        watch(2, 0);
        watch(7, 0);
        watch(2, 2);
        TextHistoryRecordActivity history = Robolectric.buildActivity(TextHistoryRecordActivity.class).setup().get();
        run(300);
        RecyclerView list = history.findViewById(R.id.collection_content).findViewById(R.id.video_list);
        // Watching video 2 again at episode index 2 moves its one row to the front as 第3集. It does
        // not add a second row.
        assertEquals(List.of("Silent River（第3集)", "Dragon Tales（第1集）"), rows(list, R.id.video_name));
    }

    @Test
    public void searchingTheHistoryListsOnlyTheVideosWhoseNameHoldsTheWord() throws Exception {
        watch(2, 0);
        watch(7, 0);
        TextHistoryRecordActivity history = Robolectric.buildActivity(TextHistoryRecordActivity.class).setup().get();
        history.findViewById(R.id.search).performClick();
        Intent next = AppStart.nextStartedActivity(1000);
        SearchHistoryRecordActivity search = Robolectric.buildActivity(SearchHistoryRecordActivity.class, next).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.search_video)).setText("river");
        // Lower-case "river" matches "Silent River", so the match ignores case.
        assertEquals(List.of("Silent River（第1集)"), rows(search.findViewById(R.id.video_list), R.id.video_name));
        // a quote is a letter of the word, not a part of the query
        ((android.widget.EditText) search.findViewById(R.id.search_video)).setText("river's");
        assertEquals(List.of(), rows(search.findViewById(R.id.video_list), R.id.video_name));
    }
}
