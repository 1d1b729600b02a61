/*
 * Hosts a ViewPager2 of three child pages under three text tabs, keeping exactly one tab coloured
 * SELECT_COLOR. The field record points at the highlighted tab. Both tab clicks and the pager's
 * page-selected callback move it and give the old tab the theme's unselected colour, so swipes and
 * taps stay in step. init builds the tabs, pages and callback, while the adapter is attached only
 * on the first onResume, which then jumps to the middle page. A theme change clears the page list
 * and runs init again.
 */
package com.welsalio.app.view.fragment.classification;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;
import com.welsalio.app.view.fragment.ranking.RanKingFragment;
import com.welsalio.app.view.fragment.classification.schedule.ScheduleFragment;
import com.welsalio.app.view.fragment.classification.video.ClassificationFragment;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

public class Classification extends GlobalBaseFragment implements View.OnClickListener {
    /**
     * Parsed once when the class loads and used for whichever tab is selected, whatever the
     * current theme.
     */
    private static final int SELECT_COLOR = Color.parseColor("#60d3ff");
    private ViewPager2 classificationContent;
    private TextView special;
    private TextView video;
    private TextView ranking;

    private List<Fragment> uiList = new ArrayList<>();
    private TextView record;// 上一次访问的额textview
    /**
     * Set on the first onResume so the adapter is created once; onThemeChange also checks it
     * before driving the callback.
     */
    private boolean isLoad = false;
    /**
     * Kept so that a repeated init can unregister the previous callback before adding a new one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    private void init() {
        classificationContent = root.findViewById(R.id.classification_content);
        // Child 0 is the RecyclerView that ViewPager2 uses internally; turning off its overscroll
        // removes the edge glow at the first and last page.
        View view = classificationContent.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        classificationContent.setUserInputEnabled(true);
        // With only three pages, a limit of 3 keeps every page alive, so none is recreated when
        // switching between them.
        classificationContent.setOffscreenPageLimit(3);
        // 搜索按钮
        root.findViewById(R.id.search_icon).setOnClickListener((l) -> {
            startActivity(new Intent(getActivity(), SearchUiActivity.class));
        });
        special = root.findViewById(R.id.special);
        video = root.findViewById(R.id.video);
        ranking = root.findViewById(R.id.ranking);
        special.setOnClickListener(this::onClick);
        video.setOnClickListener(this::onClick);
        ranking.setOnClickListener(this::onClick);
        // Starts on video because onResume moves the pager to page 1; onThemeChange relies on this
        // reset as well.
        record = video;
        record.setTextColor(SELECT_COLOR);

        // The order here defines the page indexes: 0 is ScheduleFragment, 1 ClassificationFragment
        // and 2 RanKingFragment. These match the special, video and ranking tabs.
        uiList.add(new ScheduleFragment());
        uiList.add(new ClassificationFragment());
        uiList.add(new RanKingFragment());
        classificationContent.setHorizontalScrollBarEnabled(true);
        // Without this, each theme change would add another callback, and every page change would
        // run the recolouring once per stacked callback.
        if (pageChangeCallback != null) {
            classificationContent.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The unselected colour is resolved from the current theme on every call rather
                // than cached, so it follows theme switches.
                TypedValue value = new TypedValue();
                getContext().getTheme().resolveAttribute(R.attr.index_navigator_item_text_color,
                        value, true);
                record.setTextColor(value.data);
                switch (position) {
                    case 0:
                        record = special;
                        break;
                    case 1:
                        record = video;
                        break;
                    case 2:
                        record = ranking;
                    default:
                }
                // A position outside 0 to 2 leaves record on the previous tab, which is simply
                // coloured as selected again.
                record.setTextColor(SELECT_COLOR);
            }
        };
        classificationContent.registerOnPageChangeCallback(pageChangeCallback);

    }

    @Override
    public int getLayoutId() {
        return R.layout.classification_layout;
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected does nothing.
        if (record == v) {
            return;
        }
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.index_navigator_item_text_color, value,
                true);
        record.setTextColor(value.data);// 恢复未选中颜色
        record = (TextView) v;
        record.setTextColor(SELECT_COLOR);
        // The pager jumps without animation. It then fires onPageSelected, which resolves the same
        // tab, so record ends up unchanged.
        if (record == special) {
            classificationContent.setCurrentItem(0, false);
        } else if (record == video) {
            classificationContent.setCurrentItem(1, false);
        } else if (record == ranking) {
            classificationContent.setCurrentItem(2, false);
        }
    }

    @Override
    public void onInitView() {
        init();
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder themeBuilder) {
        super.onRegisterThemeView(themeBuilder);
        // Pairs view ids with theme attributes for the ThemeBuilder; all three tabs take their
        // background from the same attribute.
        themeBuilder.addBackgroundColor(R.id.index_background, R.attr.index_background);
        themeBuilder.addBackgroundColor(R.id.special,
                R.attr.index_classification_top_item_text_color);
        themeBuilder.addBackgroundColor(R.id.video,
                R.attr.index_classification_top_item_text_color);
        themeBuilder.addBackgroundColor(R.id.ranking,
                R.attr.index_classification_top_item_text_color);
        themeBuilder.addImageDrawable(R.id.search_icon, R.attr.search_icon);// 设置搜索的按钮
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded so that returning to the fragment does not rebuild the adapter and reset the
        // page.
        if (!isLoad) {
            isLoad = true;
            // The adapter is given the activity's fragment manager and lifecycle, not the
            // fragment's own.
            classificationContent.setAdapter(new ViewPgaer2ContentAdapter(
                    getActivity().getSupportFragmentManager(), getActivity().getLifecycle(),
                    uiList));
            // Posted so that the page change runs after the pager has taken the new adapter; page
            // 1 is the video tab that init highlights.
            classificationContent.post(() -> {
                classificationContent.setCurrentItem(1, false);
            });
        }
    }

    @Override
    public void onThemeChange() {
        // Cleared first because init appends three fresh fragments; without this, the list would
        // grow by three on each theme change.
        uiList.clear();
        init();
        if (isLoad) {
            // init reset record to video, so the callback is run by hand for the current page to
            // put the highlight back on the tab of the page actually shown. Before the first
            // onResume there is no adapter yet, so this step is skipped.
            pageChangeCallback.onPageSelected(classificationContent.getCurrentItem());
        }
    }
}
