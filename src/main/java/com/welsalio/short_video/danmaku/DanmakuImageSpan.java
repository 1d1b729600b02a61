/*
 * Span that draws a drawable in place of its text. getSize takes the width from the drawable's
 * bounds and reshapes the line's font metrics around it. draw paints the drawable with its bottom
 * on the line's bottom. The drawable needs its bounds set first, since both methods read them.
 */
package com.welsalio.short_video.danmaku;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class DanmakuImageSpan extends DynamicDrawableSpan {
    private Drawable drawable;

    public DanmakuImageSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Shifts the canvas so the drawable's bottom edge lands on the line bottom.
        int transY = bottom - drawable.getBounds().bottom;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            // Centers the drawable on the text's vertical middle. Example: an ascent of -40 and a
            // descent of 10 give a height of 50 and a center of -15, so a 30 px drawable spans -30
            // to 0.
            int centY = fontHeight / 2 + fontMetricsInt.ascent;
            int dh = rect.bottom - rect.top;
            int top = centY - dh/2;
            int bottom = top + dh;
            fm.ascent = top;
            fm.top = top;
            fm.bottom = bottom;
            fm.descent = bottom;
        }

        // The width is the right edge of the bounds, which equals the drawable's width when its
        // left edge is 0.
        return rect.right;
    }
}
