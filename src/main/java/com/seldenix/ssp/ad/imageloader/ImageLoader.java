/*
 * Loads images by URL through a lazily created singleton. It looks in a combined memory and disk
 * cache first; on a miss it fetches from the network on a fixed thread pool sized to the CPU
 * count. Fetched bitmaps go to the listener through the handler from HandlerUtil and are then
 * stored in the cache. The cache exists only if the application context was available when the
 * singleton was built; without it every request goes to the network.
 */
package com.seldenix.ssp.ad.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.seldenix.ssp.ad.imageloader.cache.ImageCache;
import com.seldenix.ssp.ad.imageloader.cache.MemoryAndDiskCache;
import com.seldenix.ssp.ad.manager.ApplicationContextHolder;
import com.seldenix.ssp.ad.manager.DownloadCountDownTimer;
import com.seldenix.ssp.ad.utils.HandlerUtil;
import com.seldenix.ssp.ad.utils.SADefaultThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 目标: 封装图片加载
 */
public class ImageLoader {
    ////////////////////////////////////////////////////////////////////
    ////////////////////// 单例
    ////////////////////////////////////////////////////////////////////
    private static volatile ImageLoader instance;
    private volatile DownloadCountDownTimer timer = null;
    private ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    private static final int TIMEOUT_MS = 3000;
    private static final int DELAY_MS = 1000;

    // 图片缓存Bitmap加载成功后，缓存
    private ImageCache imageCache;

    /**
     * If the held application context is still null, imageCache stays null and caching is skipped
     * for the whole life of this instance, since the singleton is never rebuilt.
     */
    private ImageLoader() {
        Context context = ApplicationContextHolder.getInstance().getApplicationContext();
        if (context != null) {
            imageCache = new MemoryAndDiskCache(context);
        }
    }

    /**
     * Double-checked locking: the volatile instance field ensures other threads see a fully built
     * object, and the lock is taken only while it is still null.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    ////////////////////////////////////////////////////////////////////
    ////////////////////// 显示图片任务
    ////////////////////////////////////////////////////////////////////
    public void displayImage(String imageUrl) {
        displayImage(imageUrl, null);
    }

    /**
     * An empty or null URL fails at once. A cache hit is delivered synchronously on the caller's
     * thread, while a miss is delivered later from loadImage. Exceptions from the cache lookup go
     * to onFailed instead of being thrown.
     */
    public void displayImage(String imageUrl, final ImageLoadListener listener) {
        try {
            if (TextUtils.isEmpty(imageUrl)) {
                if (listener != null)
                    listener.onFailed(imageUrl, new Exception("image url is empty"));
                return;
            }
            // 先从缓存中获取Bitmap
            Bitmap bitmap = null;
            bitmap = imageCache == null ? null : imageCache.getBitmap(imageUrl);
            if (bitmap != null && listener != null) {
                listener.onSuccess(imageUrl, bitmap);
            } else {
                loadImage(imageUrl, listener);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(imageUrl, e);
            }
        }
    }

    /**
     * Same as the two-argument form, except that useCache false skips the cache read. The fetched
     * bitmap is still written to the cache in loadImage.
     */
    public void displayImage(String imageUrl, final ImageLoadListener listener, boolean useCache) {
        try {
            if (TextUtils.isEmpty(imageUrl)) {
                if (listener != null)
                    listener.onFailed(imageUrl, new Exception("image url is empty"));
                return;
            }
            // 先从缓存中获取Bitmap
            if (useCache) {
                Bitmap bitmap = null;
                bitmap = imageCache == null ? null : imageCache.getBitmap(imageUrl);
                if (bitmap != null && listener != null) {
                    listener.onSuccess(imageUrl, bitmap);
                } else {
                    loadImage(imageUrl, listener);
                }
            } else {
                loadImage(imageUrl, listener);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(imageUrl, e);
            }
        }
    }

    /**
     * Runs DownLoadTask.download on the pool. Since that returns null instead of throwing, most
     * failures reach the listener as the generic download image exception and not as the original
     * cause.
     */
    private void loadImage(final String imageUrl, final ImageLoadListener listener) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setUncaughtExceptionHandler(SADefaultThreadFactory.handler);
                // 从网络加载图片
                Bitmap bitmap = null;
                Exception exception = null;
                try {
                    bitmap = DownLoadTask.download(imageUrl);
                } catch (Exception e) {
                    exception = e;
                    e.printStackTrace();
                }
                // Copied into final locals so the posted Runnable can capture them.
                final Bitmap result = bitmap;
                final Exception failure = exception;
                // 回调到主线程
                HandlerUtil.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setUncaughtExceptionHandler(SADefaultThreadFactory.handler);
                        if (result != null) {
                            if (listener != null) {
                                listener.onSuccess(imageUrl, result);
                            }
                        } else {
                            if (listener != null) {
                                if (failure != null)
                                    listener.onFailed(imageUrl, failure);
                                else
                                    listener.onFailed(imageUrl, new Exception("download image exception"));
                            }
                        }
                    }
                });
                // 缓存图片
                if (bitmap != null) {
                    // The cache write runs on the pool thread after the post, so it may happen
                    // before or after the listener is called.
                    if (imageCache != null)
                        imageCache.putBitmap(imageUrl, bitmap);
                }
            }
        });
    }

    ////////////////////////////////////////////////////////////////////
    ////////////////////// 监听器
    ////////////////////////////////////////////////////////////////////
    public interface ImageLoadListener {
        public void onSuccess(String imageUrl, Bitmap bitmap);

        public void onFailed(String imageUrl, Exception e);
    }

    /**
     * Callback that pairs a URL with the local path of a saved file, or with the failure.
     */
    public interface DownloadLocalListener {
        public void onSuccess(String imageUrl, String filePath);

        public void onFailed(String imageUrl, Exception e);
    }

}
