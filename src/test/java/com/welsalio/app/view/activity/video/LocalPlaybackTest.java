/*
 * Checks that a completed download plays from its local file. Before each test,
 * DownloadTest.freshHost resets the host. playFinishedDownload uses DownloadTest to download one
 * episode, wait for a single COMPLETE task, open the download screen and tap the first finished
 * row, then builds LocalPlayVideoActivity from the intent that tap started. The media info
 * provider records every data source the shadow player is given, so the last one can be compared
 * with the downloaded file's path.
 */
package com.welsalio.app.view.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.DownloadTaskDao;
import com.hjmore.wallpaper.R;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.download.DownloadTest;
import com.welsalio.videoplayer.player.VideoView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import downloader.entry.TaskState;
import host.AppStart;

/** A finished download, tapped on the download screen, plays from its file. */
@RunWith(RobolectricTestRunner.class)
public class LocalPlaybackTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @Before
    public void before() {
        DownloadTest.freshHost();
    }

    /** Downloads the first episode of a video and opens it from the download screen's finished list. */
    public static LocalPlayVideoActivity playFinishedDownload(int vodId) throws Exception {
        PlayVideoActivity play = DownloadTest.downloadEpisodes(vodId, 0);
        // Waits until exactly one task is in the COMPLETE state; the finished list is only read
        // after that.
        DownloadTest.waitFor("the download", () -> DownloadTest.allInState(TaskState.COMPLETE, 1));
        DownLoadActivity screen = DownloadTest.openDownloadScreen(play);
        ((RecyclerView) screen.findViewById(R.id.done_list)).getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The intent must name the local player, not the streaming play screen.
        assertEquals(LocalPlayVideoActivity.class.getName(), next.getComponent().getClassName());
        LocalPlayVideoActivity local = Robolectric.buildActivity(LocalPlayVideoActivity.class, next).setup().get();
        // Idling the main looper lets the new screen start its player before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return local;
    }

    @Test
    public void aFinishedDownloadPlaysFromItsFile() throws Exception {
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Every source reports a 1000 ms duration with no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        LocalPlayVideoActivity local = playFinishedDownload(5);
        File file = DownloadTest.fileOf(DownloadTaskDao.getDataList().get(0));
        // A non-empty file shows that the download wrote bytes to disk.
        assertTrue(file.length() > 0);
        assertEquals("Harbor Days 第1集.mp4", ((TextView) local.findViewById(R.id.video_name)).getText().toString());
        // The newest source handed to a player must be the downloaded file's path.
        assertEquals(DataSource.toDataSource(file.getPath()), played.get(played.size() - 1));
        assertTrue(((VideoView) local.findViewById(R.id.video_view)).isPlaying());
    }
}
