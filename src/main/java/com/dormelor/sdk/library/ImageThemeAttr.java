/*
 * Applies a theme attribute as an ImageView's image when a view is bound. setValue looks up the
 * attribute's drawable resource id in style themeId of the given theme, loads the drawable through
 * the view's resources and sets it on the view.
 */
package com.dormelor.sdk.library;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class ImageThemeAttr extends ThemeAttributeHolder{
    public ImageThemeAttr(int styleId, int attrId) {
        super(styleId, attrId);
    }

    public ImageThemeAttr(View view, int attrId) {
        super(view, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int themeId) {
        if(this.view == null){
            return;
        }
        TypedArray resTypedArray = theme.obtainStyledAttributes(themeId, new int[]{attrId});
        // An unset attribute yields id 0, which is not a valid resource, so the drawable lookup on
        // the next line throws.
        int drawableId = resTypedArray.getResourceId(0, 0);
        Drawable drawable = this.view.getResources().getDrawable(drawableId);
        //关闭释放
        resTypedArray.recycle();
        // The View constructor accepts any view, so a bound view that is not an ImageView throws
        // ClassCastException here.
        ImageView imageView = ((ImageView) this.view);
        imageView.setImageDrawable(drawable);
    }
}
