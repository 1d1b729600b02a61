package com.welsalio.app.view.activity.user.settings.function.feedback;

import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.open;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.type;
import static com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.hjmore.wallpaper.R;
import com.welsalio.app.view.activity.user.module.other_function.RegisterAndLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the user tab reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class OpinionFeedbackTest {
    @BeforeClass
    public static void server() throws Exception {
        RegisterAndLoginTest.server();
    }

    @Test
    public void feedbackSentFromTheUserTabReachesTheServer() throws Exception {
        RegisterAndLoginTest.userTab().get().findViewById(R.id.user_feedback).performClick();
        OpinionFeedbackActivity feedback = open(OpinionFeedbackActivity.class);
        type(feedback, R.id.content, "Episode 3 has no sound");
        type(feedback, R.id.contact, "fan@example.com");
        feedback.findViewById(R.id.submit).performClick();
        until(feedback::isFinishing);
        assertEquals("\u53cd\u9988\u6210\u529f", ShadowToast.getTextOfLatestToast());
        JsonObject sent = RegisterAndLoginTest.server.records("feedback", "").get(RegisterAndLoginTest.server.records("feedback", "").size() - 1).getAsJsonObject();
        assertEquals("Episode 3 has no sound", sent.get("content").getAsString());
        assertEquals("fan@example.com", sent.get("contact").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        OpinionFeedbackActivity feedback = Robolectric.buildActivity(OpinionFeedbackActivity.class).setup().get();
        int before = RegisterAndLoginTest.server.records("feedback", "").size();
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("\u8bf7\u8f93\u5165\u53cd\u9988\u5185\u5bb9", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(before, RegisterAndLoginTest.server.records("feedback", "").size());
    }
}
