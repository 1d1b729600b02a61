package com.welsalio.app.view.activity.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.view.fragment.video.DetailsFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.AppStart;
import stubserver.ApiServer;

/** The play screen: details, episodes, playback, resume, next episode, error state. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    /** The players the app made, newest last (the host plays no real media: each file lasts a minute). */
    final List<MediaPlayer> players = new ArrayList<>();

    static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
        server = AppStart.server();
    }

    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        network(ConnectivityManager.TYPE_WIFI); // on mobile data the first play waits for the user
    }

    static void network(int type) {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static ActivityController<PlayVideoActivity> open(int vodId) throws InterruptedException {
        VideoInfo.setId(vodId);
        ActivityController<PlayVideoActivity> screen = Robolectric.buildActivity(PlayVideoActivity.class).setup();
        run(3000);
        return screen;
    }

    static DetailsFragment details(PlayVideoActivity activity) {
        return (DetailsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static DataSource episode(int vodId, int ep) {
        return DataSource.toDataSource(System.getProperty("welsalio.api.base") + "media/" + vodId + "-" + ep + ".mp4");
    }

    DataSource playing() {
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

        episodes.getChildAt(1).performClick();
        run(2000);
        assertEquals(episode(1, 2), playing());
        assertTrue(activity.getVideoView().isPlaying());
    }

    @Test
    public void leavingAndReopeningResumesAtTheStoredPosition() throws Exception {
        ActivityController<PlayVideoActivity> first = open(2);
        assertEquals(episode(2, 1), playing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        first.pause().stop().destroy();

        open(2);
        assertEquals(episode(2, 1), playing());
        long position = players.get(players.size() - 1).getCurrentPosition();
        assertTrue("resumed at " + position, position >= 19000 && position <= 21000);
    }

    @Test
    public void theEndOfAnEpisodeMovesToTheNextOne() throws Exception {
        open(3);
        assertEquals(episode(3, 1), playing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        run(2000);
        assertEquals(episode(3, 2), playing());
    }

    @Test
    public void aVideoWithNoPlaySourceShowsTheErrorView() throws Exception {
        server.addVideo(901, "Empty Reel", 99, 0);
        PlayVideoActivity activity = open(901).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        assertTrue(players.isEmpty());
    }

    @Test
    public void onMobileDataTheFirstPlayWaitsUntilTheUserAgrees() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        PlayVideoActivity activity = open(1).get();
        assertTrue(players.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mobile_play).getVisibility());

        activity.findViewById(R.id.mobile_play).performClick();
        run(2000);
        assertEquals(episode(1, 1), playing());
    }
}
