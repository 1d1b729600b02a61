/*
 * Drives casting from start to finish against the in-process server that AppStart starts once per
 * class. Devices are registered with LelinkSourceSDK or DlnaManager before a screen's cast button
 * is tapped, and the device_list then shows them. A tap on a row sends the media address to that
 * device, and the screen_layout panel's buttons move the device's state between PLAYING, PAUSED
 * and STOPPED. Each test reads the device object's url and state fields directly to see what the
 * app sent it.
 */
package com.welsalio.app.view.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dongao.dlna.DlnaManager;
import com.hjmore.wallpaper.R;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.welsalio.app.view.activity.download.DownloadTest;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;
import com.welsalio.videoplayer.player.VideoView;

import org.fourthline.cling.model.meta.b;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import host.AppStart;

/**
 * Casting from local playback and from the play screen: the search lists the registered devices,
 * a tap hands one the file or the episode's address, the panel controls it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenCastTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @Before
    public void before() {
        // Called before each test so both tests start from the same host state.
        DownloadTest.freshHost();
    }

    @Test
    public void aCastHandsTheRegisteredDeviceTheFileAndThePanelPausesResumesAndStopsIt() throws Exception {
        LelinkServiceInfo tv = new LelinkServiceInfo("Living room TV");
        // The device is registered before the cast button is tapped, so it is present when the
        // list is built.
        LelinkSourceSDK.addDevice(tv);
        LocalPlayVideoActivity local = LocalPlaybackTest.playFinishedDownload(6);
        local.findViewById(R.id.tv_button).performClick();
        // Runs the main-looper work the tap queued, so the device list is filled and laid out
        // before its first child is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView devices = local.findViewById(R.id.device_list);
        assertEquals(View.VISIBLE, local.findViewById(R.id.vertical_screen_layout).getVisibility());
        // The row text is a fixed prefix carrying position 1 followed by the device name, so the
        // single registered device is the first row.
        assertEquals("设备1：Living room TV", ((TextView) devices.getChildAt(0).findViewById(R.id.device_name)).getText().toString());

        devices.getChildAt(0).findViewById(R.id.item).performClick();
        // Casting from local playback hands the device the same path the activity was started
        // with, read from its "path" extra.
        assertEquals(local.getIntent().getStringExtra("path"), tv.url);
        assertEquals("PLAYING", tv.state);
        assertEquals(View.VISIBLE, local.findViewById(R.id.screen_layout).getVisibility());
        // The device panel is still visible right after the tap and is gone once the looper
        // advances by 500 ms, which the next assertion checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, local.findViewById(R.id.vertical_screen_layout).getVisibility());
        // While the file is cast, the local player must not be playing.
        assertFalse(((VideoView) local.findViewById(R.id.video_view)).isPlaying());
        assertTrue(IndexFragmentTest.texts(local.findViewById(R.id.screen_layout)).contains("播放/暂停"));

        // One button toggles: the first click pauses the device and the second resumes it.
        local.findViewById(R.id.play_stop_button).performClick();
        assertEquals("PAUSED", tv.state);
        local.findViewById(R.id.play_stop_button).performClick();
        assertEquals("PLAYING", tv.state);
        // Exiting stops the device and hides the control panel.
        local.findViewById(R.id.exit_screen_button).performClick();
        assertEquals("STOPPED", tv.state);
        assertEquals(View.GONE, local.findViewById(R.id.screen_layout).getVisibility());
    }

    /** The rows of the play screen's device list by the name they show. */
    static Map<String, View> deviceRows(PlayVideoActivity play) {
        // Only laid-out children are read, so a row off screen is absent, and two rows showing the
        // same name collapse to the later one in the map.
        RecyclerView devices = play.findViewById(R.id.device_list);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < devices.getChildCount(); i++) {
            rows.put(((TextView) devices.getChildAt(i).findViewById(R.id.device_name)).getText().toString(), devices.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void thePlayScreenListsDlnaAndLelinkDevicesAndCastsTheEpisodeToTheTappedOne() throws Exception {
        b study = new b("Study TV", "MediaRenderer");
        DlnaManager.addDevice(study);
        LelinkServiceInfo hall = new LelinkServiceInfo("Hall box");
        LelinkSourceSDK.addDevice(hall);
        // Every media source reports a 60000 ms duration and a zero preparation delay, so the
        // episode is ready at once and its playing state can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayVideoActivity play = PlayVideoTest.open(1).get();
        AppStart.closeGuides(play);
        // The expected cast address is the server base from the welsalio.api.base system property
        // plus the episode's media path, matching the screen opened with 1.
        String episode = System.getProperty("welsalio.api.base") + "media/1-1.mp4";

        AppStart.tap(play, play.findViewById(R.id.tv_button));
        // Both kinds of device appear in the one list; rows are looked up by name because their
        // order is not asserted.
        assertTrue(deviceRows(play).keySet().containsAll(Arrays.asList("Study TV", "Hall box")));
        AppStart.tap(play, deviceRows(play).get("Study TV"));
        assertEquals(episode, study.url);
        assertEquals("PLAYING", study.state);
        assertFalse(play.getVideoView().isPlaying());
        assertTrue(IndexFragmentTest.texts(play.findViewById(R.id.screen_layout)).contains("播放/暂停"));
        AppStart.tap(play, play.findViewById(R.id.play_stop_button));
        assertEquals("PAUSED", study.state);
        AppStart.tap(play, play.findViewById(R.id.exit_screen_button));
        assertEquals("STOPPED", study.state);
        // Leaving the cast resumes playback on the phone's own player.
        assertTrue(play.getVideoView().isPlaying());

        // A second cast goes to the other device; Study TV still reads STOPPED at the end, so
        // ending and starting casts leaves the earlier device alone.
        AppStart.tap(play, play.findViewById(R.id.tv_button));
        AppStart.tap(play, deviceRows(play).get("Hall box"));
        assertEquals(episode, hall.url);
        AppStart.tap(play, play.findViewById(R.id.play_stop_button));
        assertEquals("PAUSED", hall.state);
        AppStart.tap(play, play.findViewById(R.id.exit_screen_button));
        assertEquals("STOPPED", hall.state);
        assertEquals("STOPPED", study.state);
    }
}
