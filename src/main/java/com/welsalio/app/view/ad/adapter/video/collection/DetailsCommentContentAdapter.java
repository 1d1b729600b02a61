package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;

import com.welsalio.app.view.ad.adapter.video.CommentContentAdapter;

/**
 * The replies of one comment, shown in the details list with the same rows and listeners as the
 * comment list.
 */
public class DetailsCommentContentAdapter extends CommentContentAdapter {

    public DetailsCommentContentAdapter(Context context) {
        super(context);
    }
}
