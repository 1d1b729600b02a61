/*
 * Applies a theme attribute as a view's background drawable when a view is bound. setValue reads
 * the attribute's resource id from style themeId in the given theme, loads that drawable through
 * the view's resources and sets it as the background.
 */
package com.dormelor.sdk.library;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 背景drawable
 */
public final class BackgroundDrawableThemeAttr extends ThemeAttributeHolder{
    public BackgroundDrawableThemeAttr(int styleId, int attrId) {
        super(styleId, attrId);
    }

    public BackgroundDrawableThemeAttr(View view, int attrId) {
        super(view, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int themeId) {
        if(this.view == null){
            return;
        }
        TypedArray resTypedArray = theme.obtainStyledAttributes(themeId, new int[]{attrId});
        // If the attribute is unset, the id falls back to 0, which is not a valid resource id, so
        // the getDrawable lookup that follows throws.
        int drawableId = resTypedArray.getResourceId(0, 0);
        Drawable drawable = this.view.getResources().getDrawable(drawableId);
        //关闭释放
        resTypedArray.recycle();
        this.view.setBackgroundDrawable(drawable);
    }
}
