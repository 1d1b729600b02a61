/*
 * Opens PlayVideoActivity for a video id set through VideoInfo. It checks episode choice, resume,
 * moving to the next episode, the error view, waiting on mobile data, the sleep timer, speed, the
 * opening skip, switching sources, the details controls and bullet comments. Before each test, a
 * media info provider makes every file 60 s long and a create listener appends each new
 * MediaPlayer to players, so the newest player's data source and position show what plays and
 * where. Playback time is moved with the main looper's idleFor and background work with run.
 * Videos numbered 901 and up are added to the shared server by the tests that use them.
 */
package com.welsalio.app.view.activity.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.user.settings.function.DanmakuSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.feedback.video.RecordVideoFeedbackActivity;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;
import com.welsalio.app.view.fragment.video.DetailsFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import host.AppStart;
import master.flame.danmaku.danmaku.model.d;
import master.flame.danmaku.ui.widget.DanmakuView;
import stubserver.ApiServer;

/** The play screen: details, episodes, playback, resume, next episode, error state. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    /** The players the app made, newest last (the host plays no real media: each file lasts a minute). */
    final List<MediaPlayer> players = new ArrayList<>();

    /**
     * Shared by the whole class; tests add videos, sources and bullet comments to it.
     */
    static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
        server = AppStart.server();
    }

    @Before
    public void media() {
        // 60000 ms of duration with no preparation delay, so an episode ends once 60 s of looper
        // time have passed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // players is an instance field and JUnit makes a new instance for each test, so an empty
        // list means this test created no player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        network(ConnectivityManager.TYPE_WIFI); // on mobile data the first play waits for the user
    }

    static void network(int type) {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Reports an active, connected and available network of the given type, for example
        // TYPE_MOBILE to trigger the wait-for-user path.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    static void run(long millis) throws InterruptedException {
        AppStart.until(millis, () -> false);
    }

    static ActivityController<PlayVideoActivity> open(int vodId) throws InterruptedException {
        // The id is set before the activity is built. A 3 s wait follows so the details and the
        // first play are in place before the caller checks them.
        VideoInfo.setId(vodId);
        ActivityController<PlayVideoActivity> screen = Robolectric.buildActivity(PlayVideoActivity.class).setup();
        run(3000);
        return screen;
    }

    static DetailsFragment details(PlayVideoActivity activity) {
        // Relies on the details fragment being the first fragment the activity holds.
        return (DetailsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static DataSource episode(int vodId, int ep) {
        // Builds the expected URL as the API base property plus "media/<vodId>-<ep>.mp4", with
        // episodes counted from 1; for example, video 1 episode 2 gives base + "media/1-2.mp4".
        return DataSource.toDataSource(System.getProperty("welsalio.api.base") + "media/" + vodId + "-" + ep + ".mp4");
    }

    DataSource playing() {
        // The newest player's source; players must not be empty when this is called.
        return shadowOf(players.get(players.size() - 1)).getDataSource();
    }

    @Test
    public void openingAVideoShowsItsTitleAndEpisodesAndPlaysTheChosenOne() throws Exception {
        PlayVideoActivity activity = open(1).get();
        View root = details(activity).getView();
        assertEquals("Dragon Quest", ((TextView) root.findViewById(R.id.introduce_video_name)).getText().toString());
        RecyclerView episodes = root.findViewById(R.id.video_collection_list);
        assertEquals(2, episodes.getAdapter().getItemCount());
        assertEquals("第2集", ((TextView) episodes.getChildAt(1)).getText().toString());
        assertEquals(episode(1, 1), playing());

        AppStart.closeGuides(activity);
        AppStart.tap(activity, episodes.getChildAt(1));
        run(2000);
        assertEquals(episode(1, 2), playing());
        assertTrue(activity.getVideoView().isPlaying());
    }

    @Test
    public void leavingAndReopeningResumesAtTheStoredPosition() throws Exception {
        ActivityController<PlayVideoActivity> first = open(2);
        assertEquals(episode(2, 1), playing());
        // Twenty seconds of looper time advance the player's position before the screen is
        // destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        first.pause().stop().destroy();

        open(2);
        assertEquals(episode(2, 1), playing());
        long position = players.get(players.size() - 1).getCurrentPosition();
        // Reopening creates a new player, which must start within one second of the 20 s reached
        // before.
        assertTrue("resumed at " + position, position >= 19000 && position <= 21000);
    }

    @Test
    public void theEndOfAnEpisodeMovesToTheNextOne() throws Exception {
        open(3);
        assertEquals(episode(3, 1), playing());
        // Sixty-one seconds pass the 60 s end of episode 1, and the following wait lets episode 2
        // load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        run(2000);
        assertEquals(episode(3, 2), playing());
    }

    @Test
    public void aVideoWithNoPlaySourceShowsTheErrorViewAndARetryShowsItAgain() throws Exception {
        server.addVideo(901, "Empty Reel", 99, 0);
        PlayVideoActivity activity = open(901).get();
        // With no play source, the error view shows and no player is ever created; tapping retry
        // changes neither.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        assertTrue(players.isEmpty());

        AppStart.tap(activity, activity.findViewById(R.id.error_view));
        run(2000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        assertTrue(players.isEmpty());
    }

    @Test
    public void onMobileDataTheFirstPlayWaitsUntilTheUserAgrees() throws Exception {
        // On mobile data the screen creates no player until the mobile_play button is clicked.
        network(ConnectivityManager.TYPE_MOBILE);
        PlayVideoActivity activity = open(1).get();
        assertTrue(players.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mobile_play).getVisibility());

        activity.findViewById(R.id.mobile_play).performClick();
        run(2000);
        assertEquals(episode(1, 1), playing());
    }

    @Test
    public void theSleepTimerPausesThePlayerWhenItsTimeIsUpAndATapPlaysOn() throws Exception {
        // Two-hour files keep the episode from ending before the 30-minute timer fires.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7200000, 0));
        PlayVideoActivity activity = open(1).get();
        activity.findViewById(R.id.sleep_button).performClick();
        activity.operateView.findViewById(R.id.minutes_30).performClick();
        // After 29 minutes the video is still playing, and after 31 it is paused, so the timer
        // fired between the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertTrue(activity.getVideoView().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(activity.getVideoView().isPlaying());

        // Tapping the overlay layout from the downloader module's resources resumes playback.
        activity.operateView.findViewById(downloader.R.id.layout).performClick();
        assertTrue(activity.getVideoView().isPlaying());
    }

    @Test
    public void sleepingAfterTheCurrentEpisodeStopsInsteadOfPlayingTheNext() throws Exception {
        PlayVideoActivity activity = open(3).get();
        activity.findViewById(R.id.sleep_button).performClick();
        // With play_current chosen, reaching the 60 s end leaves episode 1 as the source and shows
        // the overlay instead of loading episode 2.
        activity.operateView.findViewById(R.id.play_current).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        run(1000);
        assertEquals(episode(3, 1), playing());
        assertEquals(View.VISIBLE, activity.operateView.findViewById(downloader.R.id.layout).getVisibility());
    }

    /** The host's player drops playback params; this one keeps the last speed it was given. */
    @Implements(MediaPlayer.class)
    public static class SpeedKeepingMediaPlayer extends ShadowMediaPlayer {
        /**
         * Starts at 1 so an unchanged player reads as normal speed.
         */
        float speed = 1f;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
        }
    }

    @Test
    @Config(shadows = SpeedKeepingMediaPlayer.class)
    public void aChosenSpeedReachesThePlayer() throws Exception {
        PlayVideoActivity activity = open(1).get();
        activity.findViewById(R.id.speed_button).performClick();
        RecyclerView speeds = activity.findViewById(R.id.speed_list);
        // The fifth row must set 1.5 on the player, and the speed list hides once a speed is
        // chosen.
        speeds.getChildAt(4).findViewById(R.id.item).performClick();
        SpeedKeepingMediaPlayer player = Shadow.extract(players.get(players.size() - 1));
        assertEquals(1.5f, player.speed, 0f);
        assertEquals(View.GONE, speeds.getVisibility());
    }

    @Test
    public void aVideoWithoutHistoryStartsAtItsStoredOpeningSkip() throws Exception {
        server.addVideo(902, "Skip Reel", 99, 2);
        ActivityController<PlayVideoActivity> first = open(902);
        // At about 15 s, add_skip stores the opening skip. The history is deleted afterwards, so
        // reopening has only the skip to start from, expected within 14 to 17 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        AppStart.closeGuides(first.get());
        AppStart.tap(first.get(), details(first.get()).getView().findViewById(R.id.add_skip));
        first.pause().stop().destroy();
        HistoryDao.getInstance(RuntimeEnvironment.getApplication()).deleteHistory(902);

        open(902);
        long position = players.get(players.size() - 1).getCurrentPosition();
        assertTrue("started at " + position, position >= 14000 && position <= 17000);
    }

    @Test
    public void aRefreshThatMovesToTheNextSourceGoesOnWhereTheUserWas() throws Exception {
        server.addVideo(905, "Two Roads", 99, 2);
        server.addSource(905, "mirror");
        ActivityController<PlayVideoActivity> screen = open(905);
        // After 20 s, the switch button must move playback to the "mirror" source on a new player
        // that goes on within 19 to 22 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        MediaPlayer first = players.get(players.size() - 1);
        AppStart.closeGuides(screen.get());
        AppStart.tap(screen.get(), details(screen.get()).getView().findViewById(R.id.switch_analysis_button));
        run(2000);
        assertEquals("mirror", details(screen.get()).getCurrentSources().id);
        assertNotSame(first, players.get(players.size() - 1));
        long position = players.get(players.size() - 1).getCurrentPosition();
        assertTrue("went on at " + position, position >= 19000 && position <= 22000);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void onAPhoneEveryControlOfTheDetailsTabAnswersATouch() throws Exception {
        // Adds a three-episode video with a second source so the episode, route and switch
        // controls all have something to act on.
        server.addVideo(907, "Phone Reel", 99, 3);
        server.addSource(907, "mirror");
        IndexFragmentTest.start();
        PlayVideoActivity play = open(907).get();
        AppStart.closeGuides(play);
        View root = details(play).getView();
        RecyclerView episodes = root.findViewById(R.id.video_collection_list);
        // The third episode's tile must play episode 3.
        AppStart.tap(play, episodes.getChildAt(2));
        run(2000);
        assertEquals(episode(907, 3), playing());

        AppStart.tap(play, root.findViewById(R.id.route_list));
        RecyclerView routes = root.findViewById(R.id.route_content);
        assertTrue(routes.isShown());
        // The route row is picked by its text, since its position is not assumed; choosing it
        // selects "mirror" and hides the route list.
        for (int i = 0; i < routes.getChildCount(); i++) {
            if (IndexFragmentTest.texts(routes.getChildAt(i)).contains("mirror")) AppStart.tap(play, routes.getChildAt(i));
        }
        run(2000);
        assertEquals("mirror", details(play).getCurrentSources().id);
        assertFalse(routes.isShown());

        MediaPlayer before = players.get(players.size() - 1);
        AppStart.tap(play, root.findViewById(R.id.switch_analysis_button));
        run(2000);
        assertNotSame(before, players.get(players.size() - 1));

        AppStart.tap(play, root.findViewById(R.id.collection));
        assertTrue(root.findViewById(R.id.collection_icon).isSelected());
        AppStart.tap(play, root.findViewById(R.id.share));
        // Share starts a chooser intent, and feedback starts RecordVideoFeedbackActivity; each is
        // read from the activity's next started intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(play).getNextStartedActivity().getAction());
        AppStart.tap(play, root.findViewById(R.id.feedback));
        assertEquals(RecordVideoFeedbackActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());

        // The download control opens the episode picker, see_download starts DownLoadActivity, and
        // download_clear_anthology hides the picker.
        AppStart.tap(play, root.findViewById(R.id.download));
        assertTrue(root.findViewById(R.id.download_anthology_layout_list).isShown());
        AppStart.tap(play, root.findViewById(R.id.see_download));
        assertEquals(DownLoadActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        AppStart.tap(play, root.findViewById(R.id.download_clear_anthology));
        assertFalse(root.findViewById(R.id.download_anthology_layout).isShown());

        // The introduce button shows the blurb, and clear_introduce hides the introduction panel.
        AppStart.tap(play, root.findViewById(R.id.introduce_button));
        assertTrue(root.findViewById(R.id.video_blurb).isShown());
        AppStart.tap(play, root.findViewById(R.id.clear_introduce));
        assertFalse(root.findViewById(R.id.introduce).isShown());
    }

    /** The texts a view draws. */
    static List<String> drawn(View view) {
        // A 400 by 300 bitmap gives the view a canvas to draw on. Under LEGACY graphics mode,
        // ShadowLegacyCanvas records each text draw, and the texts are returned in draw order with
        // repeats kept.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }

    /** The text sizes (px) of the bullet comments a danmaku view holds. */
    @SuppressWarnings("unchecked")
    static List<Float> bulletTextSizes(DanmakuView view) throws Exception {
        // Reads DanmakuView's private items field by reflection; if the field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field items = DanmakuView.class.getDeclaredField("items");
        items.setAccessible(true);
        List<Float> sizes = new ArrayList<>();
        for (d item : (List<d>) items.get(view)) sizes.add(item.v);
        return sizes;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void anEpisodesBulletCommentsAreShownAtTheirTimeAndAVisibleSize() throws Exception {
        server.addVideo(903, "Bullet Reel", 99, 2);
        // Two comments are added, and only "First!" may appear while episode 1 plays.
        server.addDanmaku(903, "stub", 0, 5, "First!");
        server.addDanmaku(903, "stub", 1, 5, "Episode two");
        PlayVideoActivity activity = open(903).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds in, nothing has been drawn yet; three seconds later "First!" is drawn. The
        // HashSet allows the same text to be drawn more than once.
        assertEquals(new ArrayList<>(), drawn(activity.myDanmakuView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Collections.singleton("First!"), new HashSet<>(drawn(activity.myDanmakuView)));
        // The host's canvas keeps no text size, so the size is read from the item the view holds.
        assertTrue(bulletTextSizes(activity.myDanmakuView).get(0) > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void withSourcePriorityOnTheBulletCommentsComeFromTheHighestSource() throws Exception {
        server.addVideo(904, "Two Lines", 99, 2);
        server.addSource(904, "mirror");
        server.addDanmaku(904, "stub", 0, 5, "From stub");
        server.addDanmaku(904, "mirror", 0, 5, "From mirror");
        Application app = RuntimeEnvironment.getApplication();
        // The splash, with the privacy policy agreed, stores the danmaku source list in
        // preferences. The priority button is clicked only after that list is non-empty, within up
        // to 5 s.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppStart.agreeToPrivacyPolicy(app);
        assertTrue(AppStart.until(5000, () -> !PreferenceHelper.getString("danmaku_source_list", "", app).isEmpty()));
        DanmakuSettingActivity settings = Robolectric.buildActivity(DanmakuSettingActivity.class).setup().get();
        settings.findViewById(R.id.source_priority_button).performClick();

        PlayVideoActivity activity = open(904).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // With source priority on, only the comment from the "mirror" source is drawn after 6 s,
        // not the one from "stub".
        assertEquals(Collections.singleton("From mirror"), new HashSet<>(drawn(activity.myDanmakuView)));
    }
}
