// Stand-in for Banner (com.youth.banner): shows one page of its RecyclerView adapter at a time and moves to the next every 3 s while its lifecycle is started.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Pages change instantly and only on the timer, unlike Banner, whose ViewPager2 slides and can be
 * swiped. One holder per view type is rebound on each change.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout implements DefaultLifecycleObserver {
    private static final long LOOP_TIME = 3000;
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder holder;
    private CircleIndicator indicator;
    private int current, holderType;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            showPage(current + 1);
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showPage(current);
            }
        });
        showPage(0);
        return this;
    }

    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
        return this;
    }

    public Banner setIndicator(CircleIndicator indicator) {
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        showPage(current);
        return this;
    }

    private void showPage(int position) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            if (holder != null) removeView(holder.itemView);
            holder = null;
            current = 0;
        } else {
            // Wraps the timer's step: with 3 pages, 2 + 1 gives 0.
            current = position % count;
            int type = adapter.getItemViewType(current);
            if (holder == null || holderType != type) {
                if (holder != null) removeView(holder.itemView);
                holder = adapter.createViewHolder(this, type);
                holderType = type;
                // Index 0 keeps the page under the indicator.
                addView(holder.itemView, 0);
            }
            adapter.bindViewHolder(holder, current);
        }
        if (indicator != null) indicator.onPageChanged(count, current);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        removeCallbacks(loop);
        postDelayed(loop, LOOP_TIME);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        removeCallbacks(loop);
    }
}
