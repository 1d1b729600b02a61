/*
 * Applies a theme attribute as a TextView's text color when a view is bound. The color comes from
 * the inherited resolveThemeValue(theme), and themeId is not used.
 */
package com.dormelor.sdk.library;

import android.content.res.Resources;
import android.widget.TextView;

public class TextColorThemeAttr extends ThemeAttributeHolder {
    public TextColorThemeAttr(int styleId, int attrId) {
        super(styleId, attrId);
    }

    public TextColorThemeAttr(TextView view, int attrId) {
        super(view, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int themeId) {
        if (this.view == null) {
            return;
        }
        // The view constructor accepts only a TextView, so this cast holds for views bound that
        // way.
        TextView textView = (TextView) this.view;
        int color = this.resolveThemeValue(theme);
        textView.setTextColor(color);
    }
}
