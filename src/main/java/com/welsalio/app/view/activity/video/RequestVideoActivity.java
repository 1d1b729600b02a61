package com.welsalio.app.view.activity.video;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.activity.user.settings.function.feedback.OpinionFeedbackActivity;

/**
 * 求片: the wanted video is written in the feedback form and sent the same way.
 */
public class RequestVideoActivity extends OpinionFeedbackActivity {

    @Override
    public int getLayoutId() {
        return R.layout.request_video_activity;
    }
}
