/*
 * Shows a video schedule: a horizontal strip of days sits above a ViewPager2 that holds one page
 * per day, and a slide-in list of categories reloads the schedule for the chosen type.
 * request(typeId) fetches the scheduling table and builds a ScheduleTableAdapter for the strip and
 * one VideoScheduleTableFragment per day. It then links strip and pager so that a swipe and a
 * strip tap both end in updateDay. The first request uses type 0 and runs on the first onResume,
 * after onInitView has created the views. The strip adapter is replaced on each successful load,
 * and updateDay needs it to be set.
 */
package com.welsalio.app.view.fragment.classification.schedule;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.ServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.video.Scheduling;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.utlis.IndexClassifications;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends GlobalBaseFragment {
    /**
     * Makes the initial load happen once per fragment instance rather than on every resume.
     */
    private boolean firstLoadRequest = true;
    private RecyclerView scheduleTableListView;
    private RecyclerView optionListView;
    private FunctionBar notData;
    private ViewPager2 pageView;
    private LoadingDialog loading;
    private ScheduleOptionAdapter optionAdapter;
    private ScheduleTableAdapter adapter;
    /**
     * Kept so the previous listener can be unregistered before a new one is added; without this,
     * each category switch would stack another callback calling updateDay.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Shows the loading overlay until success or error clears it, and hides the no-data bar first
     * so an earlier empty result doesn't stay on screen during the new request.
     */
    private void request(int typeId) {
        loading.showLoad();
        notData.dismiss();
        ServiceFactory.create(NetWorkService.class).getSchedulingTable(typeId).enqueue(new ResultCallback<List<Scheduling>>() {
            @Override
            public void success(List<Scheduling> data) {
                loading.dismiss();
                if (data != null && data.size() > 0) {
                    // 加载列表
                    adapter = new ScheduleTableAdapter(getContext(), data);
                    List<Fragment> fragments = new ArrayList<>();
                    // Stays 0 when no day is flagged today; if several are flagged, the last one
                    // wins.
                    int current_select = 0;
                    for (int i = 0; i < data.size(); i++) {
                        Scheduling scheduling = data.get(i);
                        if (scheduling.today) current_select = i;
                        fragments.add(new VideoScheduleTableFragment(scheduling));
                    }
                    // Today's index only drives the marker icon; the highlighted day is a separate
                    // index that updateDay sets when a page is selected.
                    adapter.setCurrentDayIndex(current_select);
                    scheduleTableListView.setAdapter(adapter);
                    // 加载页面
                    pageView.setOffscreenPageLimit(fragments.size());
                    pageView.setAdapter(new BasePageViewAdapter(getChildFragmentManager(), getLifecycle(), fragments));
                    // 监听页面变化
                    if (pageChangeCallback != null) pageView.unregisterOnPageChangeCallback(pageChangeCallback);
                    pageView.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            updateDay(position);
                        }
                    });
                    // Opens on today without animation, e.g. with today at index 3 the pager
                    // starts on page 3.
                    pageView.setCurrentItem(current_select, false);
                } else {
                    // Only the bar is shown; the pager and strip keep whatever adapters they last
                    // had.
                    notData.show();
                }
            }

            @Override
            public void error(String errMessage) {
                loading.dismiss();
                notData.show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_schedule_table_fragment;
    }

    @Override
    public void onInitView() {
        // Both helpers are built on the inflated root, so getView must already be non-null here.
        loading = new LoadingDialog(getView());
        notData = new FunctionBar(getView());
        notData.setText("没有查询到该类型的视频更新信息！");
        scheduleTableListView = (RecyclerView) findViewById(R.id.video_schedule_list_view);
        optionListView = (RecyclerView) findViewById(R.id.schedule_option_list_view);

        optionListView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.HORIZONTAL);
        scheduleTableListView.setLayoutManager(layout);

        pageView = (ViewPager2) findViewById(R.id.page_view);

        // Options come from IndexClassifications.getList with this label, and the option adapter
        // starts with row 0 highlighted.
        optionAdapter = new ScheduleOptionAdapter(getContext(), IndexClassifications.getList("综合"));
        optionListView.setAdapter(optionAdapter);

        findViewById(R.id.option_button).setOnClickListener(v -> openOptionList());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoadRequest) {
            firstLoadRequest = false;
            request(0);
        }
    }

    /**
     * Hides the panel and its backdrop only when the closing animation ends, so the slide-out
     * stays visible while it plays.
     */
    public void clearOptionList() {
        LinearLayout optionLayout = (LinearLayout) findViewById(R.id.option_layout);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_short_video_list_end);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                optionLayout.setVisibility(View.GONE);
                findViewById(R.id.option_layout_background).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        optionLayout.startAnimation(animation);
    }

    /**
     * Click listeners for the backdrop and the cancel button are set again on every open; both
     * close the panel through clearOptionList.
     */
    public void openOptionList() {
        findViewById(R.id.option_layout_background).setVisibility(View.VISIBLE);
        findViewById(R.id.option_layout_background).setOnClickListener(v -> clearOptionList());
        LinearLayout optionLayout = (LinearLayout) findViewById(R.id.option_layout);
        optionLayout.setVisibility(View.VISIBLE);
        optionLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_short_video_list_start));
        findViewById(R.id.option_layout_cancel).setOnClickListener(v -> clearOptionList());
    }

    /**
     * Shared path for a day change from the pager or the strip: it moves the highlight, rebinds
     * every row, and posts the scroll so that it runs after the rebind has been laid out.
     */
    public void updateDay(int index) {
        adapter.setCurrentSelectIndex(index);
        adapter.notifyDataSetChanged();
        scheduleTableListView.post(() -> scheduleTableListView.smoothScrollToPosition(index));
    }

    /**
     * Binds each Scheduling to a strip cell and tracks two independent indices: today (icon) and
     * the selected day (highlighted text).
     */
    public class ScheduleTableAdapter extends BaseAdapter<Scheduling> {
        private int currentDayIndex = 0;
        private int currentSelectIndex = 0;

        public ScheduleTableAdapter(Context context, List<Scheduling> list) {
            super(context, list);
        }

        @Override
        public void bindView(Holder holder, Scheduling data, int position) {
            holder.setText(R.id.datetime, data.date);
            holder.setText(R.id.day_text, data.scheduling_name);
            if (currentDayIndex == position) {
                holder.setVisibility(R.id.select_icon, true);
            } else {
                holder.setVisibility(R.id.select_icon, false);
            }
            if (currentSelectIndex == position) {
                holder.getView(R.id.day_text).setSelected(true);
                ((TextView) holder.getView(R.id.day_text)).setTextColor(Color.WHITE);
            } else {
                holder.getView(R.id.day_text).setSelected(false);
                ((TextView) holder.getView(R.id.day_text)).setTextColor(ThemeBuilder.getThemeStyle(R.attr.default_text_color).data);
            }

            // Tapping the already selected day does nothing. For another day, setCurrentItem also
            // makes the page callback call updateDay with the same index, so the strip just
            // refreshes twice.
            holder.getView(R.id.item).setOnClickListener(v -> {
                if (currentSelectIndex != position) {
                    pageView.setCurrentItem(position);
                    updateDay(position);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.schedule_table_item_layout;
        }

        public void setCurrentDayIndex(int currentDayIndex) {
            this.currentDayIndex = currentDayIndex;
        }

        public void setCurrentSelectIndex(int currentSelectIndex) {
            this.currentSelectIndex = currentSelectIndex;
        }
    }


    /**
     * Lists the categories; index remembers the tapped row so that only it is drawn in the
     * highlight colour.
     */
    public class ScheduleOptionAdapter extends BaseAdapter<IndexClassificationObj> {
        private int index = 0;

        public ScheduleOptionAdapter(Context context, List<IndexClassificationObj> list) {
            super(context, list);
        }

        @Override
        public void bindView(Holder holder, IndexClassificationObj data, int position) {
            holder.setText(R.id.item, data.type_name);
            // A tap records and repaints the choice, shows its name on the option button label,
            // reloads the schedule for its type_id and closes the panel.
            holder.getView(R.id.item).setOnClickListener(v -> {
                index = position;
                notifyDataSetChanged();
                ((TextView)findViewById(R.id.option_text)).setText(data.type_name);
                request(data.type_id);
                clearOptionList();
            });
            if (index == position) ((TextView) holder.getView(R.id.item)).setTextColor(Color.parseColor("#911f3f"));
            else ((TextView) holder.getView(R.id.item)).setTextColor(Color.BLACK);
        }

        @Override
        public int getLayoutId() {
            return R.layout.schedule_option_item;
        }
    }
}
