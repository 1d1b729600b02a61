/*
 * Builds a rounded-corner copy of one app drawable and stores it in the static background field.
 * init loads the resource and draws an anti-aliased rounded rectangle onto a blank bitmap of the
 * same size. It then paints the source image over that rectangle through a PorterDuff transfer
 * mode, so the mode decides how the shape and the image combine.
 */
package com.welsalio.global;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;

public final class RoundedBitmapHelper {

    /**
     * Null until init runs, so init must be called before this is read; each init call replaces it
     * with a new drawable.
     */
    public static Drawable background;

    public RoundedBitmapHelper() {
        if (GuardedApiWrapper.checkGate() >= 0) {
            long parseLong = Long.parseLong(CompatHelper.decodeString("XTRHA2fMbw8U72kq"));
            System.out.println(parseLong);
        }
    }

    public static void init(Context context) {
        // The resource id is kept masked and is recovered at run time by XOR with
        // AppUtils2.xorMask.
        Bitmap apply = GuardedApiWrapper.toBitmap(MiscHelper.loadResource(context, 0x7f08013a ^ AppUtils2.xorMask));
        Bitmap createBitmap = MiscHelper.createBitmap(GuardedApiWrapper.getWidth(apply), MiscHelper.getHeight(apply), GuardedApiWrapper.argbConfig());
        // The canvas draws into createBitmap, which has the source image's width and height, so
        // the rounded shape and the copied image cover the same area.
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, GuardedApiWrapper.getWidth(apply), MiscHelper.getHeight(apply));
        RectF rectF = new RectF(rect);
        CallGuardUtils.setAntiAlias(paint, true);
        // Both corner radii are a fixed 500 px and do not scale with the bitmap size.
        float f = 500.0f;
        ViewActionHelper.drawRoundRect(canvas, rectF, f, f, paint);
        AppUtils2.setXfermode(paint, new PorterDuffXfermode(GuardedApiWrapper.xferMode()));
        // The same rect is used as both source and destination, so the image is copied at its own
        // size without scaling.
        MiscHelper.drawBitmap(canvas, apply, rect, rect, paint);
        background = new BitmapDrawable(MiscHelper.getResources(context), createBitmap);
        if (MiscHelper.checkGate() >= 0) {
            long parseLong = Long.parseLong(AndroidApiHelper.decodeString("ssKGqwIJDjYIrf6ShU89PiX61v6I"));
            System.out.println(parseLong);
        }
    }
}
