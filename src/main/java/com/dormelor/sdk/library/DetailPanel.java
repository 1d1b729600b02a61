/*
 * Drives two overlay panels on the video play screen, the anthology list and the introduction,
 * binding their views from rootView once in the constructor. Each show method makes its panel
 * visible with an entry animation, disables the sibling buttons and calls
 * activity.setSlide(false). Each clear method reverses those steps with an exit animation.
 * anthologyShown and introduceShown record which panel is open, and sortReversed tracks the
 * anthology sort order. detailsAdapter is public and never assigned in this class, so a caller
 * must set it before clearAnthology runs while sortReversed is true.
 */
package com.dormelor.sdk.library;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.video.collection.BaseDetailsAdapter;
import com.welsalio.app.view.text.MyNestedScrollView;

public class DetailPanel {
    public LinearLayout introduceLayout;
    public LinearLayout anthologyLayout;
    public TextView catAllButton;
    public BaseDetailsAdapter detailsAdapter;
    public RecyclerView anthologyList;
    public MyNestedScrollView introduceScroll;
    public TextView sortButton;
    /**
     * False means normal order. restart sets it back to false together with the sort button's "倒序"
     * label and down arrow.
     */
    public boolean sortReversed = false;
    public LinearLayout switchAnalysisButton;
    public LinearLayout introduceButton;
    public boolean anthologyShown;
    public boolean introduceShown;
    private View rootView;
    private PlayVideoActivity activity;

    public DetailPanel(View rootView, PlayVideoActivity activity) {
        this.rootView = rootView;
        this.activity = activity;
        introduceButton = rootView.findViewById(R.id.introduce_button);
        sortButton = rootView.findViewById(R.id.sort);
        anthologyList = rootView.findViewById(R.id.anthology_layout_list);
        introduceLayout = rootView.findViewById(R.id.introduce);
        anthologyLayout = rootView.findViewById(R.id.anthology_layout);
        catAllButton = rootView.findViewById(R.id.cat_all);
        introduceScroll = rootView.findViewById(R.id.introduce_scroll);
        switchAnalysisButton = rootView.findViewById(R.id.switch_analysis_button);
    }

    public void clearAnthology() {
        anthologyShown = false;
        // Only showAnthology disables this button, so only the anthology close re-enables it;
        // clearIntroduce leaves it alone.
        switchAnalysisButton.setClickable(true);
        activity.setSlide(true);
        Animation scaleAnimation = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anthology_end);
        // Keeps the exit animation's last frame applied after the animation ends.
        scaleAnimation.setFillAfter(true);
        anthologyLayout.startAnimation(scaleAnimation);
        anthologyList.setVisibility(View.GONE);
        rootView.findViewById(R.id.clear_anthology).setClickable(false);
        anthologyLayout.setVisibility(View.GONE);
        catAllButton.setClickable(true);
        introduceButton.setClickable(true);
        // Closing a reversed list restores normal order. For example, with sortReversed true,
        // restart sets it to false, then the adapter receives false and redraws every item.
        if (sortReversed) {
            restart();
            detailsAdapter.setSort(sortReversed);
            detailsAdapter.notifyDataSetChanged();
        }
    }

    public void clearIntroduce() {
        introduceShown = false;
        activity.setSlide(true);
        Animation scaleAnimation = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.introduce_end);
        // Drops the empty listener that showIntroduce installed, so the hidden layout stops taking
        // taps.
        introduceLayout.setOnClickListener(null);
        introduceLayout.startAnimation(scaleAnimation);
        introduceLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.clear_introduce).setClickable(false);
        // Turns scrolling off while the introduction is hidden; showIntroduce turns it back on.
        introduceScroll.setScrollingEnabled(false);
        introduceButton.setClickable(true);
        catAllButton.setClickable(true);
    }

    public void restart() {
        sortButton.setText("倒序");
        // The bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable without bounds.
        Drawable oldDrawable = rootView.getContext().getDrawable(R.drawable.day_down_arrow);
        oldDrawable.setBounds(0, 0, oldDrawable.getMinimumWidth(), oldDrawable.getMinimumHeight());
        sortButton.setCompoundDrawables(null, null, oldDrawable, null);
        sortReversed = false;
    }

    /**
     * index is the list position to bring into view, and newType and newType1 decide whether the
     * list jumps there or scrolls smoothly.
     */
    public void showAnthology(final int index, int newType, int newType1) {
        anthologyShown = true;
        activity.setSlide(false);
        anthologyLayout.setVisibility(View.VISIBLE);
        Animation scaleAnimation = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anthology_appearance);
        scaleAnimation.setFillAfter(true);
        anthologyLayout.startAnimation(scaleAnimation);
        rootView.findViewById(R.id.clear_anthology).setClickable(true);
        anthologyList.setVisibility(View.VISIBLE);
        catAllButton.setClickable(false);
        introduceButton.setClickable(false);
        switchAnalysisButton.setClickable(false);
        // new Handler() binds to the calling thread's looper, so this method must run on a thread
        // that has one, normally the main thread. The scroll happens 300 ms after the panel is
        // made visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If either type is 1 or 3, the list jumps; otherwise it animates. For example,
                // newType 2 with newType1 3 jumps, while 2 with 0 scrolls smoothly.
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

    public void showIntroduce() {
        introduceShown = true;
        activity.setSlide(false);
        introduceLayout.setVisibility(View.VISIBLE);
        // The listener does nothing, but setting one makes the layout clickable, so taps on the
        // open panel are consumed and do not reach the views behind it.
        introduceLayout.setOnClickListener(view-> DetailPanel.onIntroduceClick(view));
        Animation scaleAnimation = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.introduce_appearance);
        introduceLayout.startAnimation(scaleAnimation);
        rootView.findViewById(R.id.clear_introduce).setClickable(true);
        introduceScroll.setScrollingEnabled(true);
        catAllButton.setClickable(false);
        introduceButton.setClickable(false);
    }

    private static void onIntroduceClick(View v) {

    }
}
