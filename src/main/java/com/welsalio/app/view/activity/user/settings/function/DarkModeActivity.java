/*
 * Shows two theme modes, light and dark, in a two-column grid and lets the user pick one. The
 * choice is the item's list position, stored as "user_theme_mode" with default 0, the first item.
 * Picking a different item saves it, redraws the list and applies the theme through updateTheme
 * and notifyThemeChanged. onRegisterThemeView binds screen views and list item text to theme
 * attributes so they take new colors on a theme change. updateDarkMode shows one select icon and
 * hides the other, and shows or hides the list along with them.
 */
package com.welsalio.app.view.activity.user.settings.function;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.decoration.recyclerView_decoration.SpaceItem2Decoration;
import com.welsalio.app.utlis.PreferenceUtils;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 暗夜模式设置
 */
public class DarkModeActivity extends GlobalBaseActivity {
    private ImageView selectIcon1;
    private ImageView selectIcon2;
    private RecyclerView modeListView;

    @Override
    public int getLayoutId() {
        return R.layout.dark_mode_activity;
    }

    @Override
    public void onInitData() {
        // Ids 1 and 2 are kept on the items, but selection uses the position: 0 is light and 1 is
        // dark.
        List<ModeItem> data = new ArrayList<>();
        data.add(new ModeItem(1, "浅色", Color.parseColor("#f7f8fa")));
        data.add(new ModeItem(2, "深色", Color.parseColor("#181a29")));
        // Uses modeListView, so onInitView must have assigned it first. The stored mode preselects
        // its item.
        ModeAdapter modeAdapter = new ModeAdapter(this, data, PreferenceUtils.getInt("user_theme_mode", 0, this));
        modeListView.setAdapter(modeAdapter);
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder themeBuilder) {
        super.onRegisterThemeView(themeBuilder);
        themeBuilder.addTextViewColor(R.id.text_view1, R.attr.default_text_color);
        themeBuilder.addTextViewColor(R.id.text_view2, R.attr.default_text_color);
        themeBuilder.addBackgroundColor(R.id.item_layout1, R.attr.item_background1);
        themeBuilder.addBackgroundColor(R.id.item_layout2, R.attr.item_background1);
        // The list is registered so that its children's list_item_text views get
        // default_list_item_text_color.
        themeBuilder.addListView(modeListView);
        themeBuilder.addListViewChildViewTextColor(R.id.list_item_text, R.attr.default_list_item_text_color);
    }

    /**
     * true shows select_icon1 and the mode list and hides select_icon2; false hides select_icon1
     * and the list and shows select_icon2.
     */
    private void updateDarkMode(boolean isDarkMode) {
        if (isDarkMode) {
            selectIcon1.setVisibility(View.VISIBLE);
            selectIcon2.setVisibility(View.GONE);
            modeListView.setVisibility(View.VISIBLE);
        } else {
            selectIcon1.setVisibility(View.GONE);
            selectIcon2.setVisibility(View.VISIBLE);
            modeListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInitView() {
        selectIcon1 = findViewById(R.id.select_icon1);
        selectIcon2 = findViewById(R.id.select_icon2);
        modeListView = findViewById(R.id.mode_list_view);

        modeListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Sets a 10dp gap between grid items, converted to pixels for the screen density.
        modeListView.addItemDecoration(new SpaceItem2Decoration((int) AutoSizeUtils.dp2px(this, 10)));
        // The screen opens with its mode list shown, the first option selected.
        updateDarkMode(true);
    }

    private class ModeItem {
        public int modeId;
        public String modeName;
        public int modeColor;

        public ModeItem() {
        }

        public ModeItem(int modeId, String modeName, int modeColor) {
            this.modeId = modeId;
            this.modeName = modeName;
            this.modeColor = modeColor;
        }
    }

    private class ModeAdapter extends BaseAdapter<ModeItem> {
        /**
         * Holds the list position of the chosen item, not ModeItem.modeId.
         */
        private int selectedMode = 0;

        public ModeAdapter(Context context, List<ModeItem> data, int mode) {
            super(context, data);
            selectedMode = mode;
        }

        /**
         * Clicking the item that is already selected does nothing. Otherwise the position is
         * stored, notifyDataSetChanged rebinds so the marker moves, the position is saved, and the
         * theme id from ThemeBuilder.getThemeId is applied. Example: tapping the second item
         * stores 1 and applies getThemeId(1).
         */
        private void selectMode(int position, View view) {
            if (selectedMode != position) {
                selectedMode = position;
                notifyDataSetChanged();
                PreferenceUtils.putInt("user_theme_mode", selectedMode, DarkModeActivity.this);
                updateTheme(ThemeBuilder.getThemeId(selectedMode));
                notifyThemeChanged(ThemeBuilder.getThemeId(selectedMode));
            }
        }

        @Override
        public void bindView(Holder holder, ModeItem modeItem, int position) {
            holder.setText(R.id.list_item_text, modeItem.modeName);
            holder.getView(R.id.mode_color).setBackgroundColor(modeItem.modeColor);
            holder.getView(R.id.mode_item).setOnClickListener(v -> selectMode(position, v));
            // The item_select marker is shown only on the selected position.
            if (selectedMode == position) {
                holder.setVisibility(R.id.item_select, true);
            } else {
                holder.setVisibility(R.id.item_select, false);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.dark_mode_item_layout;
        }
    }
}
