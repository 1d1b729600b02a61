/*
 * Robolectric tests that collect a video on its play screen and check it in the user's collection
 * screen, against a stub server started once for the class. Before each test the collection store
 * is emptied and every media source reports a 60-second length. Each test runs the same path:
 * `play` opens a video and takes it through the mobile-data prompt to playback, a tap on the
 * detail page's collection button toggles the collection, and `openCollections` reaches the
 * collection screen from the main screen's user page. `names` then reads which rows the list
 * shows.
 */
package com.welsalio.app.view.activity.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.CollectionDao;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppStart;
import xiaowei.encrypt.EncryptHelper;

/** Collections: a video collected on its play screen is listed in the user's collections and leaves when removed. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    /**
     * Runs once for the class, so every test here talks to the same stub server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    @Before
    public void media() {
        // Robolectric's MediaInfo takes a duration and a preparation delay: 60000 ms long and
        // prepared at once, so no video ends while a test runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A fresh install: the collection store is a singleton kept across tests, so it is emptied.
        CollectionDao.getInstance(RuntimeEnvironment.getApplication()).delete();
    }

    /**
     * The result of AppStart.until is dropped, so a timeout does not fail here. The assertion that
     * follows is what catches it.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        AppStart.until(6000, done);
    }

    /**
     * Null until the play screen has added a fragment. The first fragment is taken as the detail
     * page that holds the collection and episode views.
     */
    static View details(PlayVideoActivity play) {
        List<Fragment> pages = play.getSupportFragmentManager().getFragments();
        return pages.isEmpty() ? null : pages.get(0).getView();
    }

    /** Opens the play screen as the app does and lets the video start (the host is on mobile data). */
    static PlayVideoActivity play(int vodId) throws InterruptedException {
        // The video id is set through VideoInfo before the activity is built, because the activity
        // gets no intent extras of its own here.
        VideoInfo.setId(vodId);
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        // Both the detail page and the mobile-data prompt must be showing before `mobile_play` is
        // clicked. Clicking earlier would find no prompt to answer.
        until(() -> details(play) != null && play.findViewById(R.id.style_collection_view).getVisibility() == View.VISIBLE);
        play.findViewById(R.id.mobile_play).performClick();
        until(() -> play.getVideoView().isPlaying());
        AppStart.closeGuides(play);
        return play;
    }

    /**
     * Idling the main looper after the user tab lets its page attach, so `user_collection` can be
     * found. The collection screen is built from the intent the main screen started, so it gets
     * the same extras the app would pass.
     */
    static UserCollectionActivity openCollections() throws InterruptedException {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        main.findViewById(R.id.user_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.user_collection).performClick();
        Intent next = AppStart.nextStartedActivity(3000);
        UserCollectionActivity collections = Robolectric.buildActivity(UserCollectionActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return collections;
    }

    /**
     * A RecyclerView has no child rows in Robolectric until it is measured and laid out. A
     * 1000x4000 box gives room for the rows, and only rows that get laid out are read.
     */
    static List<String> names(UserCollectionActivity collections) {
        RecyclerView list = collections.findViewById(R.id.collection_content).findViewById(R.id.video_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(R.id.video_name)).getText().toString());
        return texts;
    }

    @Test
    public void aVideoCollectedOnItsPlayScreenIsListedAndLeavesWhenRemoved() throws Exception {
        PlayVideoActivity play = play(8);
        AppStart.tap(play, details(play).findViewById(R.id.collection));
        assertTrue(details(play).findViewById(R.id.collection_icon).isSelected());

        // The row text joins the video name and its first episode.
        UserCollectionActivity collections = openCollections();
        assertEquals(List.of("Star Garden（第1集）"), names(collections));
        // In edit mode, a tap on a row marks it for deletion instead of opening it.
        collections.findViewById(R.id.edit).performClick();
        RecyclerView list = collections.findViewById(R.id.collection_content).findViewById(R.id.video_list);
        list.getChildAt(0).findViewById(R.id.item).performClick();
        collections.findViewById(R.id.delete_button).performClick();
        assertEquals(List.of(), names(collections));
        // A second, freshly built collection screen is also empty, so the removal reached the
        // store and not only the adapter.
        assertEquals(List.of(), names(openCollections()));
    }

    @Test
    public void aSecondTapOnThePlayScreenUncollectsAndReopeningShowsTheState() throws Exception {
        PlayVideoActivity play = play(5);
        AppStart.tap(play, details(play).findViewById(R.id.collection));
        // `play(5)` builds a second play screen, whose icon shows the collected state read back
        // when the video is reopened.
        assertTrue(details(play(5)).findViewById(R.id.collection_icon).isSelected());

        play = play(5);
        AppStart.tap(play, details(play).findViewById(R.id.collection));
        assertFalse(details(play).findViewById(R.id.collection_icon).isSelected());
        assertEquals(List.of(), names(openCollections()));
    }

    @Test
    public void importingABackupThatHoldsNoCollectionsKeepsTheCollectedVideos() throws Exception {
        PlayVideoActivity play = play(8);
        AppStart.tap(play, details(play).findViewById(R.id.collection));
        File backup = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "videoCollection.txt");
        backup.getParentFile().mkdirs();
        // The backup is the encrypted form of an empty JSON array, so it holds no collections.
        Files.write(backup.toPath(), EncryptHelper.encrypt("[]").getBytes(StandardCharsets.UTF_8));

        // the user has let the app manage all files, on a host whose shared storage volume the check reads
        ShadowEnvironment.addExternalDir("sdcard");
        // Without this permission the import path would not reach the file on shared storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        UserCollectionActivity collections = openCollections();
        // The action button's dialog takes its second item and is confirmed, and the dialog that
        // follows takes its second item too. That sequence is the import the test is named for.
        collections.findViewById(R.id.action_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The import of the empty backup ends with this toast. The wait makes sure the import has
        // finished before the list is checked.
        until(() -> "资源加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("Star Garden（第1集）"), names(openCollections()));
    }
}
