/*
 * Lets the user switch danmaku source ordering on and reorder the sources by long-press drag. The
 * list is stored as JSON under "danmaku_source_list" and shown sorted by descending priority.
 * onInitView loads and sorts it, each drag swaps two items' priorities and positions and then
 * saves the whole list, and defaultSort rebuilds it from AppConfig.backstageConfig. A switch,
 * stored as "open_danmaku_source_list", shows or hides the list's layout. danmakuSourceItems is
 * the same list object the adapter displays, so the drag handler and the adapter work on one
 * order.
 */
package com.welsalio.app.view.activity.user.settings.function;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.GsonProvider;
import com.google.common.reflect.TypeToken;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.DanmakuSourceItem;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.PreferenceUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 弹幕设置
 */
public class DanmakuSettingActivity extends GlobalBaseActivity {
    /**
     * Assigned in onInitView before checkFlag uses it.
     */
    private Switch sourcePriorityButton;
    private SwipeRecyclerView danmakuSourceListView;
    /**
     * Shared with sourceAdapter and changed in place by drags, so it is kept in descending
     * priority order. It stays null when nothing parses from preferences.
     */
    private List<DanmakuSourceItem> danmakuSourceItems;
    private SourceAdapter sourceAdapter;

    // 弹幕源优先级开关
    private void checkFlag() {
        // The listener is registered first so that any later setChecked call, including the
        // restore below, runs it too.
        sourcePriorityButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                if (isOpen) {
                    findViewById(R.id.source_list_layout).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.source_list_layout).setVisibility(View.GONE);
                }

                // The state is saved on each change so that the restore below can read it next
                // time.
                PreferenceUtils.putBoolean("open_danmaku_source_list", isOpen, getThis());
            }
        });

        // Restores a stored true. setChecked(true) also fires the listener above, which shows the
        // layout and stores true again.
        if (PreferenceUtils.getBoolean("open_danmaku_source_list", false, this)) {
            sourcePriorityButton.setChecked(true);
            findViewById(R.id.source_list_layout).setVisibility(View.VISIBLE);
        }
    }

    // 恢复默认排序
    private void defaultSort() {
        // Sources come from the server config held in AppConfig. When that config or its
        // danmuku_ids is missing, only an error toast appears; with an empty list nothing changes.
        if (AppConfig.backstageConfig != null && AppConfig.backstageConfig.danmuku_ids != null) {

            List<BackstageConfig.Danmaku> allDanmaku = AppConfig.backstageConfig.danmuku_ids;
            if (allDanmaku != null && allDanmaku.size() > 0) {
                List<DanmakuSourceItem> sourceItems = new ArrayList<>();
                for (int i = 0; i < allDanmaku.size(); i++) {
                    BackstageConfig.Danmaku danmaku = allDanmaku.get(i);
                    sourceItems.add(new DanmakuSourceItem(danmaku.id, danmaku.sort, danmaku.icon,danmaku.name));
                }

                // Saved in config order before sorting. onInitView sorts again on load, so this
                // save still reads back in priority order.
                PreferenceUtils.putString("danmaku_source_list", GsonProvider.get().toJson(sourceItems), this);

                this.danmakuSourceItems = sourceItems;
                // Sorts by descending priority: priorities 3, 5, 1 come out as 5, 3, 1.
                Collections.sort(this.danmakuSourceItems, new Comparator<DanmakuSourceItem>() {
                    @Override
                    public int compare(DanmakuSourceItem self, DanmakuSourceItem other) {
                        return other.priority - self.priority;
                    }
                });
                // A new adapter is needed because danmakuSourceItems now points to a new list
                // object.
                sourceAdapter = new SourceAdapter(this, danmakuSourceItems);
                danmakuSourceListView.setAdapter(sourceAdapter);
            }
        } else {
            Toasty.error(this, "加载失败，请尝试重新启动APP ").show();
        }
    }

    /**
     * Must run before any setAdapter call, since it assigns danmakuSourceListView.
     */
    private void initSwipeRecyclerView() {
        danmakuSourceListView = findViewById(R.id.danmaku_source_list);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        danmakuSourceListView.setLayoutManager(manager);
        danmakuSourceListView.setLongPressDragEnabled(true);
        danmakuSourceListView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Priorities are swapped along with the positions, so the list stays in descending
                // priority order. Example: A(5) at 0 and B(3) at 1; dragging A down gives A
                // priority 3 and B priority 5, and the swap yields B(5), A(3).
                int priority1 = danmakuSourceItems.get(fromPosition).priority;
                int priority2 = danmakuSourceItems.get(toPosition).priority;
                danmakuSourceItems.get(fromPosition).priority = priority2;
                danmakuSourceItems.get(toPosition).priority = priority1;

                Collections.swap(danmakuSourceItems, fromPosition, toPosition);
                sourceAdapter.notifyItemMoved(fromPosition, toPosition);

                // The whole list is saved after every move, so the new order is kept the next time
                // the screen opens.
                PreferenceUtils.putString("danmaku_source_list", GsonProvider.get().toJson(danmakuSourceItems), DanmakuSettingActivity.this);
                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不会换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.danmaku_setting_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.default_sort_button).setOnClickListener(v -> {
            defaultSort();
        });

        initSwipeRecyclerView();

        sourcePriorityButton = findViewById(R.id.source_priority_button);
        Type t = new TypeToken<List<DanmakuSourceItem>>(){}.getType();

        // The null check below covers a parse that yields no list.
        List<DanmakuSourceItem> si = GsonProvider.get().fromJson(PreferenceUtils.getString("danmaku_source_list", "", this), t);
        danmakuSourceItems = si;
        if (danmakuSourceItems != null) {
            Collections.sort(danmakuSourceItems, new Comparator<DanmakuSourceItem>() {
                @Override
                public int compare(DanmakuSourceItem self, DanmakuSourceItem other) {
                    return other.priority - self.priority;
                }
            });
        }
        sourceAdapter = new SourceAdapter(this, danmakuSourceItems);

        danmakuSourceListView.setAdapter(sourceAdapter);

        // Runs after sourcePriorityButton is assigned above.
        checkFlag();
    }

    private class SourceAdapter extends BaseAdapter<DanmakuSourceItem> {
        public SourceAdapter(Context context, List<DanmakuSourceItem> data) {
            super(context, data);
        }
        /**
         * Shows the item's name as the title and loads icon_url into source_icon.
         */
        @Override
        public void bindView(Holder holder, DanmakuSourceItem danmakuSourceItem, int position) {

            holder.setText(
                    R.id.title,
                    danmakuSourceItem.name
            );

            holder.setNetImage(R.id.source_icon, danmakuSourceItem.icon_url);
        }

        @Override
        public int getLayoutId() {
            return R.layout.danmaku_setting_item;
        }
    }
}
