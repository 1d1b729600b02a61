/*
 * Touches rows in the app's lists and checks which screen opens and for which video. It also
 * checks the layout of the play-source list, the comment input, the emoji panel, the keyboard
 * backdrop and the short-video poster. The helpers find a row by its title text, assert that the
 * next started activity is the play screen with a given VideoInfo id, and search a view tree for a
 * shown RecyclerView holding some text. Class setup and teardown reuse IndexFragmentTest's server
 * and its togetherOn() reset, and each test begins with DownloadTest.freshHost() followed by
 * start().
 */
package com.welsalio.app.view;

import static com.welsalio.app.view.fragment.index.IndexFragmentTest.start;
import static com.welsalio.app.view.fragment.index.IndexFragmentTest.texts;
import static com.welsalio.app.view.fragment.index.IndexFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.download.DownloadTest;
import com.welsalio.app.view.activity.index.MoreContentActivity;
import com.welsalio.app.view.activity.video.LocalPlayVideoActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.fragment.classification.Classification;
import com.welsalio.app.view.fragment.classification.schedule.ScheduleFragment;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.index.IndexFragmentTest;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.short_video.ShortVideoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import downloader.entry.TaskState;
import host.AppStart;

/** Rows answer a finger on what they show, and layouts hold their views the way their code treats them. */
@RunWith(RobolectricTestRunner.class)
public class RowsAndLayoutsTest {
    @BeforeClass
    public static void server() throws Exception {
        IndexFragmentTest.server();
    }

    @AfterClass
    public static void togetherOn() {
        IndexFragmentTest.togetherOn();
    }

    /** The row of a list that shows the given title. */
    static View row(View list, int title, String text) {
        // Only the list's direct children are checked, so for a RecyclerView only the rows laid
        // out at the moment are seen. The first child whose title matches exactly wins.
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(title);
            if (name != null && text.equals(name.getText().toString())) return rows.getChildAt(i);
        }
        // The failure message lists every text in the list, so a missing row shows what was there
        // instead.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The play screen was opened for the given video. */
    static void playsVideo(Activity from, int vodId) {
        // The shadow hands out started intents in order and removes each one it returns. This call
        // therefore sees only what was started since the previous call.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the touch opened nothing", next);
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        // The id is read from the static VideoInfo, not from the intent, so it must already be set
        // by the time the play screen is launched.
        assertEquals(vodId, VideoInfo.getId());
    }

    @Test
    public void aTouchOnARowsPictureOpensWhatItsListenerOpens() throws Exception {
        DownloadTest.freshHost();
        start(); // history is kept per server mode, which the first start settles
        HistoryDao.getInstance(RuntimeEnvironment.getApplication()).addHistory(
                new HistoryVideo(2, 0, 4, "City Lights", "第1集", 65000, "", "", System.currentTimeMillis()));
        BaseActivity main = start();
        IndexFragment index = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IndexFragment) index = (IndexFragment) f;
        View home = ((Fragment) IndexFragment.getUiList(index).get(0)).getView();
        // The home page counts as loaded once its texts include Night Train, which the see-more
        // list below also expects.
        assertTrue(until(() -> texts(home).contains("Night Train")));

        // A home section's video, the home history strip.
        View movies = row(home.findViewById(R.id.subcategory_content), R.id.classification_title, AppStart.server().typeName(1));
        // Each touch lands on the picture inside a row. Silent River should open video 2, and the
        // history entry City Lights video 4.
        AppStart.tap(main, row(movies.findViewById(R.id.classification_content), R.id.video_name, "Silent River").findViewById(R.id.video_image));
        playsVideo(main, 2);
        AppStart.tap(main, row(home.findViewById(R.id.display_history_layout), R.id.video_name, "City Lights").findViewById(R.id.video_image));
        playsVideo(main, 4);

        // A "see more" row.
        movies.findViewById(R.id.see_more).performClick();
        // The see-more click only records an intent on the main activity's shadow; the test builds
        // the MoreContentActivity itself from that intent.
        MoreContentActivity more = Robolectric.buildActivity(MoreContentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View moreList = more.findViewById(R.id.more_content);
        assertTrue(until(() -> texts(moreList).contains("Night Train")));
        AppStart.tap(more, row(moreList, R.id.video_name, "Night Train").findViewById(R.id.video_image));
        playsVideo(more, 3);

        // The schedule: a day, then a video of that day.
        main.findViewById(R.id.classification_button).performClick();
        // Each fragment switch is polled for: first the Classification fragment, then a
        // ScheduleFragment whose view is shown.
        assertTrue(until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Classification)));
        main.findViewById(R.id.special).performClick();
        assertTrue(until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ScheduleFragment && f.getView().isShown())));
        View schedule = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ScheduleFragment).findFirst().get().getView();
        RecyclerView days = schedule.findViewById(R.id.video_schedule_list_view);
        assertTrue(until(() -> days.getAdapter() != null && days.getChildCount() > 0));
        AppStart.tap(main, days.getChildAt(0));
        // Selecting the first day is confirmed by its day_text being selected and by City Lights
        // appearing somewhere under page_view.
        assertTrue(until(() -> days.getChildAt(0).findViewById(R.id.day_text).isSelected()
                && texts(schedule.findViewById(R.id.page_view)).contains("City Lights")));
        View page = schedule.findViewById(R.id.page_view);
        // findList picks the shown list under the page that holds City Lights, since the page can
        // contain more than one list.
        AppStart.tap(main, row(findList(page, "City Lights"), R.id.video_name, "City Lights").findViewById(R.id.video_image));
        playsVideo(main, 4);

        // A finished download plays locally; a casting device there takes the file.
        LelinkServiceInfo tv = new LelinkServiceInfo("Study TV");
        // The device is added to the casting SDK before the player opens, so it can appear in the
        // player's device list.
        LelinkSourceSDK.addDevice(tv);
        PlayVideoActivity play = DownloadTest.downloadEpisodes(5, 0);
        // The download screen is opened only after exactly one task reports COMPLETE, so the done
        // list has a first row to tap.
        DownloadTest.waitFor("the download", () -> DownloadTest.allInState(TaskState.COMPLETE, 1));
        DownLoadActivity downloads = DownloadTest.openDownloadScreen(play);
        RecyclerView done = downloads.findViewById(R.id.done_list);
        // A tap on the finished item's icon starts LocalPlayVideoActivity. Its path extra is later
        // compared with what the casting device received.
        AppStart.tap(downloads, done.getChildAt(0).findViewById(R.id.m3u8_item_icon));
        Intent local = shadowOf(downloads).getNextStartedActivity();
        assertEquals(LocalPlayVideoActivity.class.getName(), local.getComponent().getClassName());
        LocalPlayVideoActivity player = Robolectric.buildActivity(LocalPlayVideoActivity.class, local).setup().get();
        // Runs the work the new player posted before its cast button is used.
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(R.id.tv_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView devices = player.findViewById(R.id.device_list);
        for (int i = 0; i < devices.getChildCount(); i++) {
            // Device rows are labelled 设备 plus a 1-based index and the name, so row i is matched
            // against i + 1. Only the Study TV row is tapped.
            if (texts(devices.getChildAt(i)).contains("设备" + (i + 1) + "：Study TV")) AppStart.tap(player, devices.getChildAt(i));
        }
        // The device received the same path the local player was given, and it reports PLAYING.
        assertEquals(local.getStringExtra("path"), tv.url);
        assertEquals("PLAYING", tv.state);
    }

    /**
     * The 360 by 780 dp screen fixes the sizes that the layout checks below depend on; later
     * qualifier changes resize it in place.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void thePlaySourceListTheEmojiPanelTheKeyboardAndTheShortVideoPosterOpen() throws Exception {
        DownloadTest.freshHost();
        start();
        AppStart.server().addVideo(906, "Two Lines Reel", 99, 2);
        // Video 906 gets a source named mirror, which the source list later shows as its only row.
        AppStart.server().addSource(906, "mirror");

        // The play-source list opens on the row of the other source.
        VideoInfo.setId(906);
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        // With a condition that is never true, until simply lets three seconds pass while the
        // screen loads.
        AppStart.until(3000, () -> false);
        View details = play.getSupportFragmentManager().getFragments().get(0).getView();
        AppStart.closeGuides(play);
        AppStart.tap(play, details.findViewById(R.id.route_list));
        RecyclerView routes = details.findViewById(R.id.route_content);
        assertEquals(View.VISIBLE, routes.getVisibility());
        assertEquals(List.of("mirror"), texts(routes));

        // The comments tab: the emoji panel opens under the raised input and a touch beside it closes it.
        play.findViewById(R.id.comment_button).performClick();
        AppStart.until(2000, () -> false);
        View comments = play.getSupportFragmentManager().getFragments().get(1).getView();
        AppStart.closeGuides(play);
        View panel = comments.findViewById(R.id.emojicons_layout);
        View input = comments.findViewById(R.id.edit_layout);
        View background = comments.findViewById(R.id.keyboard_background_layout);
        AppStart.tap(play, comments.findViewById(R.id.emoji_button));
        assertTrue(panel.isShown());
        // The panel's top equals the input's bottom, so the panel sits directly under the input.
        assertEquals(panel.getTop(), input.getBottom());
        int[] above = new int[2]; // the backdrop's top, above the raised input
        background.getLocationInWindow(above);
        // The touch falls 10 px inside the backdrop's top-left corner, outside the panel, and it
        // should close the panel.
        AppStart.touch(play, above[0] + 10, above[1] + 10);
        assertFalse(panel.isShown());

        // The soft keyboard: the window's visible height shrinks by its height and the input rises above it.
        RuntimeEnvironment.setQualifiers("+h510dp");
        // The layout pass and idle let the new window height reach the views before they are
        // checked.
        play.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(background.isShown());
        assertEquals(270, ((ViewGroup.MarginLayoutParams) input.getLayoutParams()).bottomMargin);
        // Restoring the full height stands for the keyboard closing, and the backdrop hides again.
        RuntimeEnvironment.setQualifiers("+h780dp");
        play.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(background.isShown());

        // The short-video share poster.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class).putExtra("id", 9);
        ShortVideoActivity video = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
        // The share button may be added after setup, so it is polled for up to five seconds before
        // being clicked.
        assertTrue(AppStart.until(5000, () -> video.findViewById(R.id.short_share_button) != null));
        video.findViewById(R.id.short_share_button).performClick();
        video.findViewById(R.id.invitation_cancel_preserve).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, video.findViewById(R.id.poster_layout).getVisibility());
        // The poster counts as filled once Lucky Day appears among the texts under poster_parent.
        assertTrue(texts(video.findViewById(R.id.poster_parent)).contains("Lucky Day"));
    }

    /** The list under a view whose rows show the given text. */
    static View findList(View view, String text) {
        // Searches depth-first, and a list matches only if it is shown and its texts contain the
        // given text. The first match in child order wins, and null means no match anywhere under
        // the view.
        if (view instanceof RecyclerView && view.isShown() && texts(view).contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findList(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
