/*
 * Cuts a square piece out of the view's own rendered image at a random spot, shades the hole, and
 * draws the piece on the same row at the horizontal offset set by setCurrentSwipeValue.
 * matchCaptcha reports success when that offset is within tolerance of the hole's x. createCaptcha
 * needs a drawable and a laid-out size. When called before layout, it sets pending, and
 * onSizeChanged runs it again.
 */
package com.welsalio.app.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * 滑动拼图验证码：createCaptcha 在图片上随机挖出一块，滑块随 setCurrentSwipeValue 横向移动，
 * matchCaptcha 判断滑块是否对准缺口。
 */
public class SwipeCaptchaView extends ImageView {
    private final Random random = new Random();
    private final Paint gapPaint = new Paint();
    // 允许的对准误差
    private final int tolerance;
    private Bitmap piece;
    private int pieceSize;
    private int captchaX, captchaY;
    private int swipeValue;
    // 布局前请求的验证码，在得到尺寸后生成
    private boolean pending;
    private OnCaptchaMatchCallback callback;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gapPaint.setColor(0x99000000);
        // 5dp in pixels, for example 10px at density 2.
        tolerance = (int) (5 * getResources().getDisplayMetrics().density);
    }

    /**
     * 按当前图片生成缺口和滑块
     */
    public void createCaptcha() {
        int width = getWidth(), height = getHeight();
        // Clearing the piece first keeps the old hole and piece out of the snapshot taken by draw
        // below.
        piece = null;
        pending = width == 0 || height == 0;
        if (getDrawable() == null || pending) {
            return;
        }
        // For 800x400, pieceSize is 100, captchaX falls in 100..699 and captchaY in 0..299, so the
        // piece stays inside the view. Math.max keeps nextInt's bound at least 1 on tiny views.
        pieceSize = Math.min(width, height) / 4;
        // 缺口不与滑块起始位置重叠
        captchaX = pieceSize + random.nextInt(Math.max(1, width - 2 * pieceSize));
        captchaY = random.nextInt(Math.max(1, height - pieceSize));
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(full));
        piece = Bitmap.createBitmap(full, captchaX, captchaY, pieceSize, pieceSize);
        swipeValue = 0;
        invalidate();
    }

    public void setCurrentSwipeValue(int value) {
        // Clamped to 0..width-pieceSize so the piece never slides past either edge.
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceSize);
    }

    /**
     * 滑块回到起点
     */
    public void resetCaptcha() {
        swipeValue = 0;
        invalidate();
    }

    public void matchCaptcha() {
        if (callback == null) {
            return;
        }
        // With no piece there is nothing to match, so the check fails.
        if (piece != null && Math.abs(swipeValue - captchaX) <= tolerance) {
            callback.matchSuccess(this);
        } else {
            callback.matchFailed(this);
        }
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pending) {
            createCaptcha();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (piece != null) {
            canvas.drawRect(captchaX, captchaY, captchaX + pieceSize, captchaY + pieceSize, gapPaint);
            canvas.drawBitmap(piece, swipeValue, captchaY, null);
        }
    }

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView view);

        void matchFailed(SwipeCaptchaView view);
    }
}
