// Stand-in for Banner's CircleIndicator (com.youth.banner.indicator): a row of dots with the current page's dot filled.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Sized to count dots of diameter 2·radius with a gap between each pair: 3 dots at density 1
 * measure 18 + 10 = 28 by 6 px.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, gap;
    private int count, current;

    public CircleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 5 * density;
    }

    public void onPageChanged(int count, int current) {
        this.count = count;
        this.current = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (count * 2 * radius + Math.max(0, count - 1) * gap), (int) (2 * radius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x88ffffff);
            canvas.drawCircle(radius + i * (2 * radius + gap), radius, radius, paint);
        }
    }
}
