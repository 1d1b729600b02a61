/*
 * Extends the feedback form with a two-column grid of feedback types from FeedbackAdapter. The
 * chosen record's type_id and the caller's info extra take the place of the parent's empty hooks.
 */
package com.welsalio.app.view.activity.user.settings.function.feedback.video;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.activity.user.settings.function.feedback.OpinionFeedbackActivity;
import com.welsalio.app.view.ad.adapter.video.FeedbackAdapter;
import com.welsalio.app.view.custom.FeedbackItemSpaceItemDecoration;

/**
 * Feedback on a video: the same feedback form with the feedback types to choose from; the
 * extra "info" names the video (and episode) the feedback is about.
 */
public class RecordVideoFeedbackActivity extends OpinionFeedbackActivity {
    private FeedbackAdapter feedbackAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.record_video_feedback_activity;
    }

    @Override
    public void onInitView() {
        RecyclerView feedbackList = findViewById(R.id.feedback_list);
        feedbackList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        feedbackList.addItemDecoration(new FeedbackItemSpaceItemDecoration(30));
        feedbackAdapter = new FeedbackAdapter(this);
        feedbackList.setAdapter(feedbackAdapter);
        // The grid is built before super.onInitView wires the submit button, whose handler calls
        // typeId() and so reads feedbackAdapter.
        super.onInitView();
    }

    @Override
    protected String info() {
        return getIntent().getStringExtra("info");
    }

    @Override
    protected int typeId() {
        // With nothing chosen, 0 is sent, the same type value as plain opinion feedback.
        return feedbackAdapter.getRecord() == null ? 0 : feedbackAdapter.getRecord().type_id;
    }
}
