/*
 * Controls the download view's anthology list panel on the play screen. The constructor binds its
 * views, wires the close button to clearAnthology and the "see download" layout to open
 * DownLoadActivity, and leaves that layout unclickable. showAnthology opens the panel with an
 * animation, enables the close and see-download controls, and blocks the activity's slide and the
 * sibling buttons. clearAnthology reverses each of these steps and restores normal sort order on
 * downloadAdapter, which callers must assign before clearing.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.video.collection.BaseDownLoadDetailsAdapter;

public class DownloadDetailPanel {
    public BaseDownLoadDetailsAdapter downloadAdapter;
    public TextView sortButton;
    public LinearLayout introduceButton;
    public RecyclerView anthologyList;
    public LinearLayout anthologyLayout;
    public boolean anthologyShown = false;
    private ImageView clearAnthologyButton;
    public TextView catAllButton;
    private LinearLayout seeDownloadLayout;
    private View rootView;
    private PlayVideoActivity activity;

    public DownloadDetailPanel(View rootView, Context context, PlayVideoActivity activity) {
        this.rootView = rootView;
        this.activity = activity;
        sortButton = rootView.findViewById(R.id.download_sort_button);
        introduceButton = rootView.findViewById(R.id.introduce_button);
        anthologyList = rootView.findViewById(R.id.download_anthology_layout_list);
        // Nested scrolling stays off while the panel is closed; only showAnthology turns it on.
        anthologyList.setNestedScrollingEnabled(false);
        anthologyLayout = rootView.findViewById(R.id.download_anthology_layout);
        clearAnthologyButton = rootView.findViewById(R.id.download_clear_anthology);
        clearAnthologyButton.setOnClickListener((view-> onClearAnthologyClick(view)));
        catAllButton = rootView.findViewById(R.id.cat_all);
        seeDownloadLayout = rootView.findViewById(R.id.see_download);
        // Stays unclickable until showAnthology runs, and clearAnthology disables it again.
        seeDownloadLayout.setClickable(false);
        seeDownloadLayout.setOnClickListener((view-> DownloadDetailPanel.openDownloadActivity(context,view)));
    }

    private void onClearAnthologyClick(View v) {
        clearAnthology();
    }

    private static void openDownloadActivity(Context context, View v) {
        // The activity is started from the context passed to the constructor, not from the view's
        // own context.
        Intent intent = new Intent(context, DownLoadActivity.class);
        context.startActivity(intent);
    }

    public void clearAnthology() {
        anthologyShown = false;
        activity.setSlide(true);
        Animation scaleAnimation = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anthology_end);
        anthologyLayout.startAnimation(scaleAnimation);
        anthologyLayout.setVisibility(View.GONE);
        anthologyList.setVisibility(View.GONE);
        clearAnthologyButton.setClickable(false);
        anthologyList.setNestedScrollingEnabled(false);
        anthologyLayout.setOnClickListener(null);
        catAllButton.setClickable(true);
        introduceButton.setClickable(true);
        seeDownloadLayout.setClickable(false);
        // Sort state is read from the adapter itself. A reset changes only the label and the
        // adapter and leaves any button icon unchanged.
        if (downloadAdapter.isSort()) {
            sortButton.setText("倒序");
            downloadAdapter.setSort(false);
        }
    }

    public void showAnthology(final int index, int newType, int newType1) {
        anthologyShown = true;
        activity.setSlide(false);
        anthologyLayout.setVisibility(View.VISIBLE);
        Animation scaleAnimation = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anthology_appearance);
        anthologyLayout.startAnimation(scaleAnimation);
        anthologyList.setVisibility(View.VISIBLE);
        clearAnthologyButton.setClickable(true);
        anthologyList.setNestedScrollingEnabled(true);
        // Setting this empty listener makes the open layout clickable, so taps on it are consumed
        // and do not reach views beneath. clearAnthology removes it again.
        anthologyLayout.setOnClickListener((view-> DownloadDetailPanel.onIntroduceClick(view)));
        catAllButton.setClickable(false);
        introduceButton.setClickable(false);
        seeDownloadLayout.setClickable(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If either type is 1 or 3, the list jumps to index; otherwise it scrolls
                // smoothly. For example, newType 0 with newType1 1 jumps.
                if ((newType == 3)
                        || (newType1 == 3)
                        || newType == 1 || newType1 == 1) {
                    anthologyList.scrollToPosition(index);
                } else {
                    anthologyList.smoothScrollToPosition(index);
                }
            }
        }, 300);
    }

    /**
     * Does nothing; it exists only so that showAnthology has a listener to set on the layout.
     */
    private static void onIntroduceClick(View v){}
}
