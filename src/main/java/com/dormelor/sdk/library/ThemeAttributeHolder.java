/*
 * Abstract holder that pairs a theme attribute id with either a style resource or a View;
 * subclasses implement setValue and can read the attribute's resolved value from a Theme.
 */
package com.dormelor.sdk.library;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeAttributeHolder {

    /**
     * Only one of styleResId and view is set, depending on the constructor used; the other keeps
     * its default of 0 or null.
     */
    protected int styleResId;
    protected int attrId;
    protected View view;

    public ThemeAttributeHolder(int styleResId, int attrId) {
        this.styleResId = styleResId;
        this.attrId = attrId;
    }

    public ThemeAttributeHolder(View view, int attrId) {
        this.view = view;
        this.attrId = attrId;
    }

    public abstract void setValue(Resources.Theme theme, int value);

    protected int getViewId() {
        if (this.view != null) {
            return this.view.getId();
        } else {
            // -1 stands for "no view" to callers.
            return -1;
        }
    }

    protected boolean isViewNull() {
        return this.view == null;
    }

    protected int resolveThemeValue(Resources.Theme theme) {
        TypedValue typedValue = new TypedValue();
        // Passing true makes the theme follow attribute references to the final value, and its raw
        // int data is returned.
        theme.resolveAttribute(this.attrId, typedValue, true);
        return typedValue.data;
    }
}
