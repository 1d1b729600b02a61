/*
 * Records, for views under one root, which theme attribute drives their text color, background or
 * image, and re-applies them all when setTheme switches theme. Single views are found by id once,
 * at registration, and kept as holder objects; list views instead keep {type, child id, attribute}
 * triples that setTheme applies to each child present at that moment. Registration order matters:
 * child attributes attach to the list added most recently. The theme last set by a constructor or
 * by setTheme is kept statically so that getThemeStyle can resolve attributes from anywhere.
 */
package com.welsalio.global.colorful;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelor.sdk.library.BackgroundColorThemeAttr;
import com.dormelor.sdk.library.BackgroundDrawableThemeAttr;
import com.dormelor.sdk.library.ImageThemeAttr;
import com.dormelor.sdk.library.TextColorThemeAttr;
import com.dormelor.sdk.library.ThemeAttributeHolder;
import com.hjmore.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题构建器：登记视图与其主题属性，切换主题时按新主题重新设置颜色/图片。
 * 列表（addListView）之后登记的子视图属性作用于该列表的每个子项。
 */
public class ThemeBuilder {
    /**
     * Type codes stored in the first slot of each list-child triple.
     */
    private static final int TEXT_COLOR = 0, BACKGROUND_COLOR = 1, IMAGE = 2;

    /**
     * 最近使用的主题，getThemeStyle 从它解析属性
     */
    private static Resources.Theme currentTheme;

    private final Context context;
    private final View root;
    /**
     * Holders for single views, added only when the id is found at registration time; views added
     * to the root later are not covered.
     */
    private final List<ThemeAttributeHolder> holders = new ArrayList<>();
    private final List<ViewGroup> listViews = new ArrayList<>();
    // 与 listViews 一一对应：{类型, 子视图 id, 属性 id}
    private final List<List<int[]>> listChildAttrs = new ArrayList<>();

    public ThemeBuilder(Context context, View root) {
        this.context = context;
        this.root = root;
        // Shared by all instances: constructing a builder makes its context's theme the one
        // getThemeStyle resolves from.
        currentTheme = context.getTheme();
    }

    /**
     * 模式序号（0 浅色，1 深色）对应的主题 id
     */
    public static int getThemeId(int mode) {
        // Any mode other than 1 gives the light theme.
        return mode == 1 ? R.style.DarkTheme : R.style.LightTheme;
    }

    /**
     * 在当前主题中解析属性，data 为颜色值，resourceId 为引用的资源
     */
    public static TypedValue getThemeStyle(int attrId) {
        TypedValue value = new TypedValue();
        // Before any builder has been created the returned TypedValue stays empty, with data and
        // resourceId 0.
        if (currentTheme != null) {
            currentTheme.resolveAttribute(attrId, value, true);
        }
        return value;
    }

    public ThemeBuilder addTextViewColor(int viewId, int attrId) {
        View view = root.findViewById(viewId);
        // A missing id or a view that is not a TextView is skipped without error.
        if (view instanceof TextView) {
            holders.add(new TextColorThemeAttr((TextView) view, attrId));
        }
        return this;
    }

    public ThemeBuilder addBackgroundColor(int viewId, int attrId) {
        View view = root.findViewById(viewId);
        if (view != null) {
            holders.add(new BackgroundColorThemeAttr(view, attrId));
        }
        return this;
    }

    public ThemeBuilder addBackgroundDrawable(int viewId, int attrId) {
        View view = root.findViewById(viewId);
        if (view != null) {
            holders.add(new BackgroundDrawableThemeAttr(view, attrId));
        }
        return this;
    }

    public ThemeBuilder addImageDrawable(int viewId, int attrId) {
        View view = root.findViewById(viewId);
        if (view != null) {
            holders.add(new ImageThemeAttr(view, attrId));
        }
        return this;
    }

    public ThemeBuilder addListView(ViewGroup listView) {
        listViews.add(listView);
        // Starts an empty attribute group for this list at the same index, keeping the two lists
        // paired.
        listChildAttrs.add(new ArrayList<>());
        return this;
    }

    public ThemeBuilder addListViewChildViewTextColor(int viewId, int attrId) {
        return addListChild(TEXT_COLOR, viewId, attrId);
    }

    public ThemeBuilder addListViewChildViewBackgroundColor(int viewId, int attrId) {
        return addListChild(BACKGROUND_COLOR, viewId, attrId);
    }

    public ThemeBuilder addListViewChildImageDrawable(int viewId, int attrId) {
        return addListChild(IMAGE, viewId, attrId);
    }

    private ThemeBuilder addListChild(int type, int viewId, int attrId) {
        // Child attributes belong to the latest addListView: for addListView(a), a text color,
        // addListView(b), an image, list a gets the text color and list b the image. Any added
        // before the first list are dropped.
        if (!listChildAttrs.isEmpty()) {
            listChildAttrs.get(listChildAttrs.size() - 1).add(new int[]{type, viewId, attrId});
        }
        return this;
    }

    /**
     * 切换到 themeId 主题并刷新所有登记的视图
     */
    public void setTheme(int themeId) {
        context.setTheme(themeId);
        Resources.Theme theme = context.getTheme();
        // Updated before the views are refreshed, so getThemeStyle calls made from here on resolve
        // from the new theme.
        currentTheme = theme;
        for (ThemeAttributeHolder holder : holders) {
            holder.setValue(theme, themeId);
        }
        for (int i = 0; i < listViews.size(); i++) {
            ViewGroup listView = listViews.get(i);
            if (listView == null) {
                continue;
            }
            // Only children attached at this moment are reached; rows not attached now are not
            // touched here.
            for (int c = 0; c < listView.getChildCount(); c++) {
                View child = listView.getChildAt(c);
                for (int[] attr : listChildAttrs.get(i)) {
                    View view = child.findViewById(attr[1]);
                    if (view == null) {
                        continue;
                    }
                    if (attr[0] == TEXT_COLOR) {
                        if (view instanceof TextView) {
                            new TextColorThemeAttr((TextView) view, attr[2]).setValue(theme, themeId);
                        }
                    } else if (attr[0] == BACKGROUND_COLOR) {
                        new BackgroundColorThemeAttr(view, attr[2]).setValue(theme, themeId);
                    } else {
                        new ImageThemeAttr(view, attr[2]).setValue(theme, themeId);
                    }
                }
            }
        }
    }
}
