/*
 * Sends feedback through the app's two feedback screens and checks what the stub server recorded.
 * The class reuses RegisterAndLoginTest's server and its open, type and until helpers, with until
 * used to wait on a condition. The newest "feedback" record is taken as the one just sent, so each
 * test reads the records right after its own submit has finished the screen. The empty-feedback
 * test compares record counts before and after, because earlier tests leave records behind.
 */
package com.welsalio.app.view.activity.user.settings.function.feedback;

import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.open;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.type;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.ot;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest;
import com.welsalio.app.view.activity.user.settings.function.feedback.video.RecordVideoFeedbackActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppStart;

/** Feedback from the user tab and from the play screen reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class OpinionFeedbackTest {
    @BeforeClass
    public static void server() throws Exception {
        // Sharing RegisterAndLoginTest's server setup means feedback lands where
        // RegisterAndLoginTest.server.records reads it.
        RegisterAndLoginTest.server();
    }

    @Test
    public void feedbackSentFromTheUserTabReachesTheServer() throws Exception {
        RegisterAndLoginTest.userTab().get().findViewById(R.id.user_feedback).performClick();
        OpinionFeedbackActivity feedback = open(OpinionFeedbackActivity.class);
        type(feedback, R.id.content, "Episode 3 has no sound");
        type(feedback, R.id.contact, "fan@example.com");
        feedback.findViewById(R.id.submit).performClick();
        // The screen finishing marks a completed send; only after that are the records read.
        until(feedback::isFinishing);
        assertEquals("\u53cd\u9988\u6210\u529f", ShadowToast.getTextOfLatestToast());
        // The newest record is the last element. The record list is fetched twice, once to find
        // its size.
        JsonObject sent = RegisterAndLoginTest.server.records("feedback", "").get(RegisterAndLoginTest.server.records("feedback", "").size() - 1).getAsJsonObject();
        assertEquals("Episode 3 has no sound", sent.get("content").getAsString());
        assertEquals("fan@example.com", sent.get("contact").getAsString());
    }

    @Test
    public void feedbackFromThePlayScreenNamesTheVideoItsEpisodeAndTheTypeChosen() throws Exception {
        // from the app's start: the splash applies the configuration's feedback types (1 播放问题, 2 其他)
        RegisterAndLoginTest.userTab();
        until(() -> ot.s != null);
        // The play screen is built with no intent, so the video is chosen beforehand through
        // VideoInfo.
        VideoInfo.setId(2);
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        RecyclerView[] episodes = new RecyclerView[1];
        // The one-element array lets the lambda keep the view it found. Polling continues until
        // the episode list exists and shows three episodes.
        until(() -> (episodes[0] = play.findViewById(R.id.video_collection_list)) != null && episodes[0].getChildCount() == 3);
        AppStart.closeGuides(play);
        // The second episode is chosen, so the info string sent must name episode 2 along with the
        // video's name and id.
        AppStart.tap(play, episodes[0].getChildAt(1));
        AppStart.tap(play, play.findViewById(R.id.feedback));
        RecordVideoFeedbackActivity feedback = open(RecordVideoFeedbackActivity.class);
        RecyclerView types = feedback.findViewById(R.id.feedback_list);
        // Checking the second type row is what makes the sent type_id "2".
        types.getChildAt(1).findViewById(R.id.check_item).performClick();
        type(feedback, R.id.content, "The sound is late");
        feedback.findViewById(R.id.submit).performClick();
        until(feedback::isFinishing);
        JsonArray records = RegisterAndLoginTest.server.records("feedback", "");
        JsonObject sent = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("视频名称：Silent River (第2集)、视频id：2", sent.get("info").getAsString());
        assertEquals("2", sent.get("type_id").getAsString());
        assertEquals("The sound is late", sent.get("content").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        OpinionFeedbackActivity feedback = Robolectric.buildActivity(OpinionFeedbackActivity.class).setup().get();
        // The count is taken first because records from earlier tests stay on the shared server.
        int before = RegisterAndLoginTest.server.records("feedback", "").size();
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("\u8bf7\u8f93\u5165\u53cd\u9988\u5185\u5bb9", ShadowToast.getTextOfLatestToast());
        // A refused submit shows a toast, keeps the screen open and adds no record.
        assertFalse(feedback.isFinishing());
        assertEquals(before, RegisterAndLoginTest.server.records("feedback", "").size());
    }
}
