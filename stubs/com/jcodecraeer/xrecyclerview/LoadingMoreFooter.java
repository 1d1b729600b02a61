// Stand-in for XRecyclerView's LoadingMoreFooter: the list's last row, showing a spinner while loading and a hint when there is no more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0, STATE_COMPLETE = 1, STATE_NOMORE = 2;
    private final ProgressBar progress;
    private final TextView text;
    private String loadingHint = "正在加载...", noMoreHint = "没有了";

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 20, 0, 20);
        progress = new ProgressBar(context);
        text = new TextView(context);
        addView(progress);
        addView(text);
        setState(STATE_COMPLETE);
    }

    /** The spinner style is the platform's default here. */
    public void setProgressStyle(int style) {
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setState(int state) {
        progress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        text.setText(state == STATE_LOADING ? loadingHint : noMoreHint);
        setVisibility(state == STATE_COMPLETE ? GONE : VISIBLE);
    }
}
