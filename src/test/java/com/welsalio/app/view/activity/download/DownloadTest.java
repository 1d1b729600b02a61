/*
 * Robolectric tests that download episodes through the play screen's download panel and check the
 * download screen and the files on disk. Each test starts from `freshHost`: an empty download
 * table, one-second media and a Wi-Fi network. The test's typical path is `openDownloadPanel`
 * (wait for the detail page, its episode list and playback, then open the panel), then
 * `chooseInMultiSelect`, then `openDownloadScreen` from the intent the play screen started. Tests
 * that need a download caught part-way call `holdMedia` on the stub server. They call
 * `releaseMedia` in a `finally` block so a failed step never leaves the server holding the file
 * for later tests. Task state is read from `DownloadTaskDao` through `allInState`.
 */
package com.welsalio.app.view.activity.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.DownloadDatabaseHelper;
import com.dormelor.sdk.library.DownloadFileUtils;
import com.dormelor.sdk.library.DownloadTaskDao;
import com.hjmore.wallpaper.R;
import com.welsalio.app.view.activity.video.LocalPlayVideoActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.utlis.often.VideoInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import downloader.entry.TaskState;
import downloader.entry.VideoDownEntity;
import host.AppStart;
import stubserver.ApiServer;

/** Episodes chosen in the play screen's download panel download and show on the download screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Runs once for the class, so every test shares the stub server that serves the episode files.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @Before
    public void before() {
        // Runs `freshHost` before each test, so no task from an earlier test is still in the
        // download table.
        freshHost();
    }

    /** A fresh install on a host that plays media and is on Wi-Fi. */
    public static void freshHost() {
        // A fresh install: the download table is kept by a singleton across tests, so it is emptied.
        DownloadDatabaseHelper.getInstance().getWritableDatabase().delete("down", null, null);
        // The host's media player knows every file: one second long, prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Robolectric's default network is mobile data, where the play screen waits for consent.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The arguments are detailed state, network type, subtype, availability and state. This
        // gives a connected Wi-Fi network, so playback starts without the mobile-data prompt.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Unlike the other test classes, a timeout fails the test here, and the message names what was
     * awaited.
     */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out waiting for " + what, AppStart.until(15000, done));
    }

    /** Opens the play screen of a video and downloads the given episodes through its panel. */
    public static PlayVideoActivity downloadEpisodes(int vodId, int... episodes) throws Exception {
        PlayVideoActivity play = openDownloadPanel(vodId);
        chooseInMultiSelect(play, episodes);
        return play;
    }

    static PlayVideoActivity openDownloadPanel(int vodId) throws Exception {
        VideoInfo.setId(vodId);
        // The explicit intent names the play screen's component.
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)).setup().get();
        // The array lets the lambda store the list it finds, since a lambda can only capture an
        // effectively final local.
        RecyclerView[] list = new RecyclerView[1];
        // The three waits must run in this order: the list view, then its adapter, then
        // `isDownLoad`. Only after all three is the download button tapped.
        waitFor("the detail page", () -> (list[0] = play.findViewById(R.id.download_anthology_layout_list)) != null);
        waitFor("the episode list", () -> list[0].getAdapter() != null);
        waitFor("the video to play", () -> play.isDownLoad);
        AppStart.closeGuides(play);
        AppStart.tap(play, play.findViewById(R.id.download));
        return play;
    }

    /**
     * Episodes are tapped in the order given, between switching on multi-select and confirming.
     */
    static void chooseInMultiSelect(PlayVideoActivity play, int... episodes) {
        AppStart.tap(play, play.findViewById(R.id.multi_select));
        for (int episode : episodes) {
            AppStart.tap(play, episodeButton(play, episode));
        }
        AppStart.tap(play, play.findViewById(R.id.confirm_download));
    }

    /**
     * `episode` is a child position and counts only rows that are laid out. `getChildAt` returns
     * null for an index past them, and the call then fails.
     */
    static View episodeButton(PlayVideoActivity play, int episode) {
        return ((RecyclerView) play.findViewById(R.id.download_anthology_layout_list)).getChildAt(episode).findViewById(R.id.anthology_button);
    }

    /**
     * Robolectric's `getNextStartedActivity` takes the intent off the queue of started activities.
     * The assertion makes sure the download screen, not some other screen, is built from it.
     */
    public static DownLoadActivity openDownloadScreen(PlayVideoActivity play) throws Exception {
        AppStart.tap(play, play.findViewById(R.id.see_download));
        Intent next = shadowOf(play).getNextStartedActivity();
        assertEquals(DownLoadActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DownLoadActivity.class, next).setup().get();
    }

    /**
     * True only when the table holds exactly `count` tasks and each is in `state`. For example,
     * two tasks with one COMPLETE and one DOWNLOADING give false for `(COMPLETE, 2)`, and so does
     * a single COMPLETE task.
     */
    public static boolean allInState(TaskState state, int count) {
        return DownloadTaskDao.getDataList().size() == count
                && DownloadTaskDao.getDataList().stream().allMatch(e -> e.getStatus() == state);
    }

    /** The file the play screen plays for a downloaded episode. */
    public static File fileOf(VideoDownEntity entity) {
        return DownloadFileUtils.getDownloadPath(entity.getVideoId());
    }

    @Test
    public void twoEpisodesChosenInThePanelEndAsFilesAndShowAsFinished() throws Exception {
        PlayVideoActivity play = downloadEpisodes(2, 0, 2);
        waitFor("both downloads", () -> allInState(TaskState.COMPLETE, 2));
        for (VideoDownEntity entity : DownloadTaskDao.getDataList()) {
            // vod_id-index "2-0" is the server's file 2-1.mp4
            String episode = "2-" + (Integer.parseInt(entity.getVideoId().substring(2)) + 1);
            assertEquals("stub video " + episode + "\n", new String(Files.readAllBytes(fileOf(entity).toPath()), StandardCharsets.UTF_8));
        }
        DownLoadActivity screen = openDownloadScreen(play);
        RecyclerView done = screen.findViewById(R.id.done_list);
        assertEquals(2, done.getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.downloading_list)).getAdapter().getItemCount());
        // A set is compared because the order of the two finished rows is not fixed. Chosen
        // indices 0 and 2 appear as 第1集 and 第3集.
        assertEquals(Set.of("Silent River 第1集.mp4", "Silent River 第3集.mp4"), Set.of(titleOf(done, 0), titleOf(done, 1)));
    }

    static String titleOf(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.m3u8_title)).getText().toString();
    }

    static ApiServer apiServer() throws Exception {
        return AppStart.server();
    }

    /** Downloads an episode and pauses it with a tap in the download list while the server holds its file. */
    static void downloadAndPauseFromTheList(int vodId, int episode) throws Exception {
        // The server holds the file, so the task stays DOWNLOADING long enough for the list row to
        // be tapped.
        apiServer().holdMedia();
        try {
            PlayVideoActivity play = downloadEpisodes(vodId, episode);
            waitFor("the download to start", () -> allInState(TaskState.DOWNLOADING, 1));
            RecyclerView downloading = openDownloadScreen(play).findViewById(R.id.downloading_list);
            assertEquals(1, downloading.getAdapter().getItemCount());
            downloading.getChildAt(0).performClick();
        } finally {
            apiServer().releaseMedia();
        }
        // The pause is awaited only after release, because the held transfer has to end before the
        // task settles in PAUSE.
        waitFor("the pause", () -> allInState(TaskState.PAUSE, 1));
    }

    @Test
    public void aTappedDownloadPausesAndATapResumesIt() throws Exception {
        downloadAndPauseFromTheList(3, 1);
        // A new download screen, built with no intent, reads the paused task back from the table.
        DownLoadActivity screen = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        RecyclerView downloading = screen.findViewById(R.id.downloading_list);
        assertEquals("任务已暂停", ((TextView) downloading.getChildAt(0).findViewById(R.id.state_tv)).getText().toString());

        downloading.getChildAt(0).performClick();
        waitFor("the resumed download", () -> allInState(TaskState.COMPLETE, 1));
        // Advancing the clock one second lets the screen's periodic refresh move the finished task
        // from the downloading list to the done list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen refreshes every second
        assertEquals(0, downloading.getAdapter().getItemCount());
        // Episode index 1 shows as 第2集.
        assertEquals("Night Train 第2集.mp4", titleOf(screen.findViewById(R.id.done_list), 0));
    }

    @Test
    public void aFinishedEpisodeStaysFinishedWhenAnotherIsChosen() throws Exception {
        // an hour long, so the playing episode does not end and move on while the downloads run
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        PlayVideoActivity play;
        apiServer().holdMedia();
        try {
            play = openDownloadPanel(6);
            // A single tap on episode 0, without multi-select, starts its download.
            AppStart.tap(play, episodeButton(play, 0));
            waitFor("the first episode to run", () -> allInState(TaskState.DOWNLOADING, 1));
        } finally {
            apiServer().releaseMedia();
        }
        waitFor("the first episode", () -> allInState(TaskState.COMPLETE, 1));
        File first = fileOf(DownloadTaskDao.getDataList().get(0));
        // The first file's modification time is kept so the second download can be checked not to
        // rewrite it.
        long written = first.lastModified();
        apiServer().holdMedia();
        try {
            chooseInMultiSelect(play, 2);
            // Seven bytes on disk means the held server has sent the first part of episode index
            // 2, so that download is caught mid-way.
            waitFor("half the third episode", () -> DownloadFileUtils.getDownloadPath("6-2").length() == 7);
            assertEquals(written, first.lastModified());
            DownLoadActivity screen = openDownloadScreen(play);
            RecyclerView done = screen.findViewById(R.id.done_list);
            RecyclerView downloading = screen.findViewById(R.id.downloading_list);
            assertEquals(List.of(1, "Winter Court 第1集.mp4"), List.of(done.getAdapter().getItemCount(), titleOf(done, 0)));
            assertEquals(List.of(1, "Winter Court 第3集.mp4"), List.of(downloading.getAdapter().getItemCount(), titleOf(downloading, 0)));
            // Tapping the one downloading row pauses it. The final wait expects only "6-2" paused
            // while every other task stays COMPLETE.
            AppStart.tap(screen, downloading.getChildAt(0));
        } finally {
            apiServer().releaseMedia();
        }
        waitFor("the third episode to pause", () -> DownloadTaskDao.getDataList().stream()
                .allMatch(e -> e.getStatus() == (e.getVideoId().equals("6-2") ? TaskState.PAUSE : TaskState.COMPLETE)));
    }

    @Test
    public void aDownloadUncheckedAfterSelectAllIsKeptWhenTheOthersAreDeleted() throws Exception {
        apiServer().holdMedia();
        try {
            PlayVideoActivity play = downloadEpisodes(5, 0, 1);
            // The wait counts tasks only, because the server is holding the files and neither task
            // can finish.
            waitFor("both downloads", () -> DownloadTaskDao.getDataList().size() == 2);
            DownLoadActivity screen = openDownloadScreen(play);
            RecyclerView downloading = screen.findViewById(R.id.downloading_list);
            screen.findViewById(R.id.edit).performClick();
            screen.findViewById(R.id.select_all).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Binding the rows again checks that the select-all state survives a rebind. The
            // uncheck on row 0 must then still count after it.
            downloading.getAdapter().notifyDataSetChanged(); // the rows bind again, as when they scroll back into view
            shadowOf(Looper.getMainLooper()).idle();
            String kept = titleOf(downloading, 0);
            // After select-all, this tap unchecks row 0, so the delete removes every task except
            // the one whose title is in `kept`.
            downloading.getChildAt(0).performClick();
            screen.findViewById(R.id.delete).performClick();
            assertEquals(List.of(kept), DownloadTaskDao.getDataList().stream().map(VideoDownEntity::getName).collect(Collectors.toList()));
        } finally {
            apiServer().releaseMedia();
        }
    }

    @Test
    public void aDownloadHalfwayShowsItsShareAndSizeAndAFinishedOneItsSize() throws Exception {
        PlayVideoActivity play;
        apiServer().holdMedia();
        try {
            play = downloadEpisodes(3, 0);
            // the server sends 7 of the 15 bytes of "stub video 3-1\n" and holds the rest
            waitFor("half the file", () -> allInState(TaskState.DOWNLOADING, 1) && fileOf(DownloadTaskDao.getDataList().get(0)).length() == 7);
            View row = ((RecyclerView) openDownloadScreen(play).findViewById(R.id.downloading_list)).getChildAt(0);
            // 7 of 15 bytes is 7 / 15 = 0.4667, which is shown as 46.7 %.
            assertEquals("任务下载中：46.7 %", ((TextView) row.findViewById(R.id.state_tv)).getText().toString());
            // `state_speed` shows the bytes received so far, 7, as "7.0B".
            assertEquals("7.0B", ((TextView) row.findViewById(R.id.state_speed)).getText().toString());
        } finally {
            apiServer().releaseMedia();
        }
        waitFor("the download", () -> allInState(TaskState.COMPLETE, 1));
        RecyclerView done = openDownloadScreen(play).findViewById(R.id.done_list);
        // Once finished, the row shows the full size of the 15-byte file.
        assertEquals("15.0B", ((TextView) done.getChildAt(0).findViewById(R.id.m3u8_state)).getText().toString());
    }

    @Test
    public void aResumedDownloadThatCannotBeWrittenShowsAsFailed() throws Exception {
        downloadAndPauseFromTheList(9, 0);
        File file = fileOf(DownloadTaskDao.getDataList().get(0));
        // The partial file is replaced by a directory of the same name, so writing to that path
        // fails when the download resumes.
        assertTrue("a folder stands where the file goes", file.delete() && file.mkdir());
        RecyclerView downloading = Robolectric.buildActivity(DownLoadActivity.class).setup().get().findViewById(R.id.downloading_list);
        downloading.getChildAt(0).performClick();
        waitFor("the failure", () -> allInState(TaskState.ERROR, 1));
        // As in the resume test, one second of clock lets the screen refresh before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen refreshes every second
        assertEquals("任务下载出错", ((TextView) downloading.getChildAt(0).findViewById(R.id.state_tv)).getText().toString());
    }

    @Test
    public void aDownloadedEpisodePickedOnThePlayScreenPlaysItsFile() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer the app creates is recorded, so the newest one can be checked for the
        // file it was given.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        PlayVideoActivity play = downloadEpisodes(4, 1);
        waitFor("the download", () -> allInState(TaskState.COMPLETE, 1));
        File file = fileOf(DownloadTaskDao.getDataList().get(0));
        AppStart.tap(play, play.findViewById(R.id.download_clear_anthology));
        RecyclerView episodes = play.findViewById(R.id.video_collection_list);
        AppStart.tap(play, episodes.getChildAt(1));
        // The newest player must use the downloaded file's path as its data source. This shows the
        // episode plays from disk and not from the server.
        waitFor("the second episode", () -> shadowOf(players.get(players.size() - 1)).getDataSource().equals(DataSource.toDataSource(file.getPath())));
        // Episode index 1 of video 4 is the server's file 4-2.
        assertEquals("stub video 4-2\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertTrue(play.getVideoView().isPlaying());
    }

    @Test
    public void aDeletedDownloadLeavesTheListAndTheDisk() throws Exception {
        PlayVideoActivity play = downloadEpisodes(1, 0, 1);
        waitFor("both downloads", () -> allInState(TaskState.COMPLETE, 2));
        // The files are taken in table order. The test expects row 0 of the done list to be the
        // table's first entry, whose file must be gone after the delete.
        File first = fileOf(DownloadTaskDao.getDataList().get(0));
        File second = fileOf(DownloadTaskDao.getDataList().get(1));
        DownLoadActivity screen = openDownloadScreen(play);
        RecyclerView done = screen.findViewById(R.id.done_list);
        String kept = titleOf(done, 1);
        screen.findViewById(R.id.edit).performClick();
        // Idling lets edit mode take effect before row 0 is tapped, so the tap selects the row and
        // does not open it.
        shadowOf(Looper.getMainLooper()).idle();
        done.getChildAt(0).performClick();
        screen.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, done.getAdapter().getItemCount());
        assertEquals(kept, titleOf(done, 0));
        assertEquals(1, DownloadTaskDao.getDataList().size());
        assertFalse(first.exists());
        assertTrue(second.exists());
        // After the delete, the edit bar is hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.edit_layout).getVisibility());
    }
}
