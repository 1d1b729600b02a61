/*
 * Applies a theme attribute as a view's background color when a view is bound. The color comes
 * from the inherited resolveThemeValue(theme), and the themeId argument is not used.
 */
package com.dormelor.sdk.library;

import android.content.res.Resources;
import android.view.View;

public class BackgroundColorThemeAttr extends ThemeAttributeHolder {
    public BackgroundColorThemeAttr(int styleId, int attrId) {
        super(styleId, attrId);
    }

    public BackgroundColorThemeAttr(View view, int attrId) {
        super(view, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int themeId) {
        if(this.view != null) {
            int color = this.resolveThemeValue(theme);
            this.view.setBackgroundColor(color);
        }
    }
}
