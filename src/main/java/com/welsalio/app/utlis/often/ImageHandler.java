/*
 * Receives messages whose payload is an ImageLoader.ImageHolder and starts a Glide load of the
 * default image URL into that holder's ImageView. handleMessage builds the request through small
 * static helpers, from context to RequestManager to a request to listener to target. Each helper
 * casts its Object arguments and calls Glide only when its own guard comparison holds, and returns
 * null otherwise. The single instance is created statically by ImageLoader, which posts to it, as
 * ImageRequestListener does.
 */
package com.welsalio.app.utlis.often;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;
import com.dormelor.sdk.library.ot;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

/**
 * Runs on the Looper of the thread that loads ImageLoader, because the no-argument Handler
 * constructor binds to the current thread's Looper.
 */
class ImageHandler extends Handler {
    ImageHandler() {
        if (CompatHelper.checkLevel() >= 0) {
            int i = Integer.parseInt(ViewActionHelper.decodeText("AyYFekKSA2"));
            System.out.println(i);
        }
    }



    /**
     * The chain is evaluated inside out: holder to context to RequestManager to a load of
     * defaultUrl, then the listener is attached and the request goes into the holder's view. The
     * listener gets this handler and the same holder, so a failed fallback can still reach the
     * view.
     */
    @Override
    public void handleMessage(Message msg) {
        // 获取消息中的ImageHolder对象
        ImageLoader.ImageHolder holder = (ImageLoader.ImageHolder) AppCallHelper.messageObject(msg);
        // 使用Glide异步加载默认图片，并设置加载完成后的回调事件，显示到ImageView对象
        intoView(
                applyListener(
                        loadUrl(
                                glideWith(getContext(holder)),
                                defaultUrl()
                        ),
                        new ImageHandlerListener(this, holder)
                ),
                getImageView(holder)
        );
        if (CallGuardUtils.guardValue() <= 0) {
            Float f = Float.valueOf(CallGuardUtils.decodeText("bSSv2uUwM6yV20i"));
            System.out.println(f);
        }

    }

    /**
     * Returns ot.q only when AppUtils2.checkLevel() is negative, and null otherwise; that value
     * becomes the fallback request's model.
     */
    public static String defaultUrl() {
        if (AppUtils2.checkLevel() < 0) {
            return ot.q;
        }
        return null;
    }

    /**
     * Reads the holder's context only when CallGuardUtils.guardValue() is positive.
     */
    public static Context getContext(Object obj) {
        if (CallGuardUtils.guardValue() > 0) {
            ImageLoader.ImageHolder p1 = (ImageLoader.ImageHolder) obj;
            return p1.context;
        }
        return null;
    }

    public static RequestManager glideWith(Object obj) {
        if (GuardedApiWrapper.checkLevel() < 0) {
            Context p1 = (Context) obj;
            return Glide.with(p1);
        }
        return null;
    }

    public static RequestBuilder applyListener(Object obj, Object obj1) {
        if (MainUtils.checkLevel() <= 0) {
            RequestListener p1 = (RequestListener) obj1;
            return ((RequestBuilder) obj).listener(p1);
        }
        return null;
    }

    public static RequestBuilder loadUrl(Object obj, Object obj1) {
        if (GuardedApiWrapper.checkLevel() < 0) {
            return ((RequestManager) obj).load((String) obj1);
        }
        return null;
    }

    public static ImageView getImageView(Object obj) {
        if (MiscHelper.checkLevel() <= 0) {
            ImageLoader.ImageHolder p1 = (ImageLoader.ImageHolder) obj;
            return p1.imageView;
        }
        return null;
    }

    /**
     * into() starts the request, so every option and the listener must be applied before this
     * call.
     */
    public static ViewTarget intoView(Object obj, Object obj1) {
        if (GuardedApiWrapper.checkLevel() <= 0) {
            ImageView p1 = (ImageView) obj1;
            return ((RequestBuilder) obj).into(p1);
        }
        return null;
    }
}
