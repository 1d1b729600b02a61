/*
 * Watches the network request made by ImageLoader.requestImageUrl. On failure it either posts the
 * shared holder to ImageLoader's handler, so ImageHandler retries with the default URL, or puts
 * the error bitmap and placeholder on the view when no usable default exists. On success the typed
 * onResourceReady builds a string from the drawable's info plus decoded text, prints it with
 * MiscHelper.printBuilder and runs AppCallHelper.applyDecoded. It returns false, so Glide still
 * displays the image. Each static accessor returns its field only when its guard comparison holds.
 */
package com.welsalio.app.utlis.often;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dormelor.sdk.library.ot;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

/**
 * 图片请求监听器
 */
class ImageRequestListener implements RequestListener {
    /**
     * Read as two slices, at offset 0 by decodeString and at offset 4 by applyDecoded.
     */
    private static final short[] encodedData = {2651, 2624, 2637, 2652, 24112, 31369, 20969, 21697};
    /**
     * The same holder that requestImageUrl created; it arrives empty and is filled only in
     * onLoadFailed.
     */
    final ImageLoader.ImageHolder holder;

    final ImageView imageView;

    final Context context;

    ImageRequestListener(ImageLoader.ImageHolder holder, ImageView imageView, Context context) {
        if (AppUtils2.checkLevel() >= 0) {
            Float f = Float.valueOf(CompatHelper.decodeNumber("O4N88gMjT7z"));
            System.out.println(f);
        }

        this.holder = holder;
        this.imageView = imageView;
        this.context = context;
    }


    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

        // 网络加载图片失败
        // 则同异步加载默认图片
        // 验证url的合法性
        String fallback = defaultUrl();
        // Both branches return true, so Glide's own error handling never runs for this request.
        // The block check uses the first defaultUrl() result and the null check uses a second
        // call.
        if (GuardedApiWrapper.isBlocked(AppUtils2.blockedKey(), fallback) || defaultUrl() == null) {
            ViewActionHelper.setImage(getImageView(this), getErrorBitmap());
            AppCallHelper.applyPlaceholder(getImageView(this), CallGuardUtils.placeholderResource());
            return true;
        }
        // The view and context are filled in before the holder is posted, because ImageHandler
        // reads both from the holder and not from this listener.
        getHolder(this).imageView = getImageView(this);
        getHolder(this).context = getContext(this);
        Message message = new Message();
        message.obj = getHolder(this);


        // The long argument is derived at run time from AppCallHelper.maskValue.
        AndroidApiHelper.postMessage(getHandler(), message, AppCallHelper.maskValue ^ 0x300L);
        return true;
    }

    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Requires the loaded resource to be a BitmapDrawable; any other Drawable type fails this
        // cast.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
        StringBuilder result = new StringBuilder();
        AppCallHelper.appendTo(result, GuardedApiWrapper.describe(CallGuardUtils.extractInfo(AppUtils2.getDrawableInfo(bitmapDrawable))));
        AppCallHelper.appendTo(result, AppStateGate.decodeString(encodedData(), 0, AppUtils2.xorValue ^ 0x1a3, 2617));
        MiscHelper.printBuilder(result);
        AppCallHelper.applyDecoded(encodedData(), 4, AppCallHelper.maskValue ^ 0x304, 2254);
        // Returning false after the side effects lets Glide set the drawable on the view as usual.
        return false;
    }

    /**
     * Glide calls this raw-type method; it forwards only when AppUtils2.checkLevel() is at most
     * zero, and returns false either way.
     */
    @Override
    public boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) obj;
        if (AppUtils2.checkLevel() <= 0) {
            return onResourceReady(resource, model, target, dataSource, isFirstResource);
        }
        return false;
    }


    public static ImageLoader.ImageHolder getHolder(Object obj) {
        if (MainUtils.checkLevel() <= 0) {
            ImageRequestListener _cast = (ImageRequestListener) obj;
            return _cast.holder;
        }
        return null;
    }

    public static ImageView getImageView(Object obj) {
        if (CallGuardUtils.guardValue() > 0) {
            ImageRequestListener _cast = (ImageRequestListener) obj;
            return _cast.imageView;
        }
        return null;
    }

    public static Context getContext(Object obj) {
        if (CompatHelper.checkLevel() < 0) {
            ImageRequestListener _cast = (ImageRequestListener) obj;
            return _cast.context;
        }
        return null;
    }

    public static Bitmap getErrorBitmap() {
        if (MiscHelper.checkLevel() < 0) {
            return ImageLoader.getErrorBitmap();
        }
        return null;
    }

    /**
     * Returns ImageLoader's shared ImageHandler, so fallback loads run on the same handler as the
     * invalid-URL path.
     */
    public static Handler getHandler() {
        if (MainUtils.checkLevel() < 0) {
            return ImageLoader.getHandler();
        }
        return null;
    }

    public static String defaultUrl() {
        if (AppStateGate.levelCheck() <= 0) {
            return ot.q;
        }
        return null;
    }

    public static short[] encodedData() {
        if (GuardedApiWrapper.checkLevel() < 0) {
            return encodedData;
        }
        return null;
    }
}
