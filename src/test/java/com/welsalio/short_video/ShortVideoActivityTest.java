package com.welsalio.short_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.hjmore.wallpaper.R;
import com.welsalio.short_video.componets.ShortVideoErrorView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import host.AppStart;

import static com.welsalio.app.view.fragment.short_video.ShortVideoFragmentTest.decodable;
import static com.welsalio.app.view.fragment.short_video.ShortVideoFragmentTest.player;
import static com.welsalio.app.view.fragment.short_video.ShortVideoFragmentTest.until;

/** The short-video player page: an episode that fails to load, a video the server no longer has. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    private static ShortVideoActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseRetryPlays() throws Exception {
        ShortVideoActivity video = open(10); // episode 1 can't be opened yet
        until(() -> player(video, 0) != null && player(video, 0).findViewById(R.id.reuse_button).isShown());
        View retry = player(video, 0).findViewById(R.id.reuse_button);
        assertTrue(retry.getParent().getParent() instanceof ShortVideoErrorView);
        assertFalse(player(video, 0).isPlaying());

        decodable(10, 1);
        retry.performClick();
        until(() -> player(video, 0).isPlaying());
        assertFalse(retry.isShown());
    }

    @Test
    public void aVideoTheServerLacksOffersOnlyClosingThePage() throws Exception {
        ShortVideoActivity video = open(999);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该视频损坏或者已被删除，请重新搜索", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(video::isFinishing);
    }
}
