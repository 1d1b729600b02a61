// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar): a View that keeps a 0..5 rating and draws it as stars.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SimpleRatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(255, 180, 0));
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(5, rating));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rating is rounded to whole stars here, while the library can draw partly filled
        // stars.
        int full = Math.round(rating);
        String stars = "★★★★★".substring(0, full) + "☆☆☆☆☆".substring(full);
        paint.setTextSize(getHeight() > 0 ? getHeight() * 0.8f : 24);
        canvas.drawText(stars, 0, paint.getTextSize(), paint);
    }
}
