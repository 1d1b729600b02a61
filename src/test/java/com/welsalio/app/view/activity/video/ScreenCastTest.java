package com.welsalio.app.view.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.welsalio.app.view.activity.download.DownloadTest;
import com.welsalio.videoplayer.player.VideoView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

/** Casting from local playback: the search lists a registered device, a tap hands it the file, the panel controls it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCastTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @Before
    public void before() {
        DownloadTest.freshHost();
    }

    @Test
    public void aCastHandsTheRegisteredDeviceTheFileAndThePanelPausesResumesAndStopsIt() throws Exception {
        LelinkServiceInfo tv = new LelinkServiceInfo("Living room TV");
        LelinkSourceSDK.addDevice(tv);
        LocalPlayVideoActivity local = LocalPlaybackTest.playFinishedDownload(6);
        local.findViewById(R.id.tv_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView devices = local.findViewById(R.id.device_list);
        assertEquals(View.VISIBLE, local.findViewById(R.id.vertical_screen_layout).getVisibility());
        assertEquals("设备1：Living room TV", ((TextView) devices.getChildAt(0).findViewById(R.id.device_name)).getText().toString());

        devices.getChildAt(0).findViewById(R.id.item).performClick();
        assertEquals(local.getIntent().getStringExtra("path"), tv.url);
        assertEquals("PLAYING", tv.state);
        assertEquals(View.VISIBLE, local.findViewById(R.id.screen_layout).getVisibility());
        assertEquals(View.GONE, local.findViewById(R.id.vertical_screen_layout).getVisibility());
        assertFalse(((VideoView) local.findViewById(R.id.video_view)).isPlaying());

        local.findViewById(R.id.play_stop_button).performClick();
        assertEquals("PAUSED", tv.state);
        local.findViewById(R.id.play_stop_button).performClick();
        assertEquals("PLAYING", tv.state);
        local.findViewById(R.id.exit_screen_button).performClick();
        assertEquals("STOPPED", tv.state);
        assertEquals(View.GONE, local.findViewById(R.id.screen_layout).getVisibility());
    }
}
