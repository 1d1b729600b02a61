package com.welsalio.app.view.activity.user.settings.function.feedback.video;

import com.welsalio.app.view.activity.user.settings.function.feedback.OpinionFeedbackActivity;

/**
 * Feedback on a video, opened from the short video feedback window: the same feedback form.
 */
public class RecordVideoFeedbackActivity extends OpinionFeedbackActivity {
}
