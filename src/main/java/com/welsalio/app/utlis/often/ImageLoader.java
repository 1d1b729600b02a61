/*
 * Loads images into ImageViews with Glide. requestImageUrl checks the URL first. A valid URL gets
 * a network request that skips the memory cache, uses the app's preferred decode format and has an
 * ImageRequestListener. An invalid URL falls back to the default URL by posting an ImageHolder to
 * the static ImageHandler; if the default is null or blocked, the error bitmap and placeholder are
 * set directly. requestUserImage skips the checks and relies on UserImageListener for failures.
 * The static errorBitmap and handler are shared by every call and listener, and the error image
 * shows only after setErrorBitmap.
 */
package com.welsalio.app.utlis.often;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;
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
 * 图片加载工具
 */
public class ImageLoader {
    /**
     * A single static bitmap for all views; it is null until setErrorBitmap is called.
     */
    private static Bitmap errorBitmap;

    /**
     * The decoders read this table starting at offsets 0, 8, 15 and 23. Inserting or removing
     * entries shifts every string derived from it.
     */
    private static final short[] encodedData = {
            1051, 1031, 1031, 1027, 1024, 1097, 1116, 1116,
            2922, 2934, 2934, 2930, 2872, 2861, 2861,
            2936, 2916, 2916, 2912, 2915, 2858, 2879, 2879,
            2326, 2314, 2314, 2318, 2372, 2385, 2385
    };

    private static final String textA = AppStateGate.decodeString(encodedData(), 0, MiscHelper.xorValue ^ 0x3b9, 1139);

    private static final String textB = AppStateGate.decodeString(encodedData(), 8, AppStateGate.xorValue ^ 0xfffffd62, 2818);

    // 异步处理图片加载错误的消息
    private static Handler handler = new ImageHandler();


    public ImageLoader() {
        if (MiscHelper.checkLevel() >= 0) {
            String s = MiscHelper.decodeText("HfXiHf6sB6D9IWCX");
            System.out.println(s);
        }
    }



    /**
     * A null URL short-circuits to false before the block check. Otherwise the URL must not be
     * blocked under AppUtils2.blockedKey(), and it must pass MainUtils.isAllowed against either of
     * the two strings decoded from offsets 15 and 23.
     */
    private static boolean isValidUrl(String url) {
        return url != null && !GuardedApiWrapper.isBlocked(AppUtils2.blockedKey(), url)
                && (MainUtils.isAllowed(url, GuardedApiWrapper.decodeString(encodedData(), 15, ViewActionHelper.maskValue ^ 0xffffff14, 2832))
                || MainUtils.isAllowed(url, MiscHelper.decodeString(encodedData(), 23, ViewActionHelper.maskValue ^ 0xffffff1b, 2430)));
    }

    /**
     * 网络图片请求
     */
    public static void requestImageUrl(final Context context, final ImageView view, String url) {

        // On the valid-URL path the holder is passed to ImageRequestListener empty; that listener
        // fills in the view and context only if the network load fails.
        ImageHolder holder = new ImageHolder();
        // 验证url的合法性
        if (checkUrl(url)) {
            // 以url 为前缀，从网络加载图片

            intoView(
                    applyListener(
                            applyFormat(
                                    skipCache(
                                            loadUrl(glideWith(context), url),
                                            true
                                    ),
                                    AppCallHelper.preferredFormat()
                            ),
                            new ImageRequestListener(holder, view, context)
                    ),
                    view
            );


        } else {
            // url 无效时，异步加载默认图片
            String fallback = defaultUrl();
            // defaultUrl() is called twice: the first result is checked against the block list and
            // the second for null, so both must hold to take the handler path.
            if (!GuardedApiWrapper.isBlocked(AppUtils2.blockedKey(), fallback) && defaultUrl() != null) {
                holder.context = context;
                holder.imageView = view;
                Message message = new Message();
                message.obj = holder;
                // The holder travels as Message.obj to the static ImageHandler, with a long
                // argument computed at run time from ViewActionHelper.maskValue.
                AndroidApiHelper.postMessage(getHandler(), message, ViewActionHelper.maskValue ^ 0xffffffffffffff1cL);
            } else {
                // Shows whatever errorBitmap currently holds, which may be null, and then applies
                // the placeholder resource to the same view.
                ViewActionHelper.setImage(view, getErrorBitmap());
                AppCallHelper.applyPlaceholder(view, CallGuardUtils.placeholderResource());
            }
        }
        if (AppCallHelper.stateLevel() >= 0) {
            Integer i = Integer.valueOf(AppStateGate.decodeText("CnjefGK6mGDPDvy"));
            System.out.println(i);
        }

    }

    /**
     * 加载用户图片，失败时显示本地错误图片
     */
    public static void requestUserImage(Context context, String url, ImageView view) {
        // Unlike requestImageUrl, this performs no URL validation and no cache skip, and a failure
        // shows a local resource instead of the shared error bitmap.
        intoView(
                applyListener(
                        loadUrl(glideWith(context), url),
                        new UserImageListener(view, context)
                ),
                view
        );
        if (CompatHelper.checkLevel() >= 0) {
            Double d = Double.valueOf(MainUtils.decodeNumber("5SGCsgwiWuXQ1Kc"));
            System.out.println(d);
        }

    }

    /**
     * 错误图片 : 用于返回显示错误加载图片
     *
     * @param bitmap
     */
    public static void setErrorBitmap(Bitmap bitmap) {
        // Static and shared by every listener; the most recent call wins for all later failures.
        errorBitmap = bitmap;
    }

    public static RequestBuilder applyListener(Object obj, Object obj1) {
        if (GuardedApiWrapper.checkLevel() < 0) {
            RequestListener p1 = (RequestListener) obj1;
            return ((RequestBuilder) obj).listener(p1);
        }
        return null;
    }

    /**
     * Returns false without validating when MainUtils.checkLevel() is positive, which sends
     * requestImageUrl down the fallback path.
     */
    public static boolean checkUrl(Object obj) {
        if (MainUtils.checkLevel() <= 0) {
            String p1 = (String) obj;
            return isValidUrl(p1);
        }
        return false;
    }

    public static Bitmap getErrorBitmap() {
        if (GuardedApiWrapper.checkLevel() < 0) {
            return errorBitmap;
        }
        return null;
    }

    public static ViewTarget intoView(Object obj, Object obj1) {
        if (AppCallHelper.stateLevel() < 0) {
            ImageView p1 = (ImageView) obj1;
            return ((RequestBuilder) obj).into(p1);
        }
        return null;
    }

    public static String defaultUrl() {
        if (CompatHelper.checkLevel() <= 0) {
            return ot.q;
        }
        return null;
    }

    /**
     * Passing true makes Glide neither read nor write the memory cache for this request, so each
     * call decodes again from the disk cache or the network.
     */
    public static BaseRequestOptions skipCache(Object obj, boolean obj1) {
        if (AppUtils2.checkLevel() < 0) {
            return ((RequestBuilder) obj).skipMemoryCache(obj1);
        }
        return null;
    }

    public static RequestBuilder loadUrl(Object obj, Object obj1) {
        if (GuardedApiWrapper.checkLevel() < 0) {
            return ((RequestManager) obj).load((String) obj1);
        }
        return null;
    }

    public static short[] encodedData() {
        if (AppCallHelper.stateLevel() <= 0) {
            return encodedData;
        }
        return null;
    }

    /**
     * Only hands out the shared handler when AppCallHelper.stateLevel() is negative; otherwise
     * callers post to null.
     */
    public static Handler getHandler() {
        if (AppCallHelper.stateLevel() < 0) {
            return handler;
        }
        return null;
    }

    public static BaseRequestOptions applyFormat(Object obj, Object obj1) {
        if (AppUtils2.checkLevel() <= 0) {
            DecodeFormat p1 = (DecodeFormat) obj1;
            return ((RequestBuilder) obj).format(p1);
        }
        return null;
    }

    public static RequestManager glideWith(Object obj) {
        if (AppStateGate.levelCheck() <= 0) {
            Context p1 = (Context) obj;
            return Glide.with(p1);
        }
        return null;
    }

    /**
     * A mutable carrier sent as Message.obj. ImageLoader and ImageRequestListener fill in its
     * fields before posting, and ImageHandler and ImageHandlerListener read them on the handler's
     * thread.
     */
    static class ImageHolder {
        Context context;
        ImageView imageView;

        private ImageHolder() {
            if (AppStateGate.levelCheck() >= 0) {
                String s = AppUtils2.decodeText("Gs7sgftX7");
                System.out.println(s);
            }
            if (GuardedApiWrapper.checkLevel() >= 0) {
                Long i = Long.valueOf(MainUtils.decodeNumber("4ZwHg2"));
                System.out.println(i);
            }

        }
    }
}
