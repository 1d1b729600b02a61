// Stand-in for Glide's RequestBuilder: decodes a file path or an http(s) URL on a background thread and sets it on an ImageView on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    /**
     * Holds up to 32 bitmaps keyed by the model string alone, unlike Glide, whose memory cache is
     * sized in bytes and whose keys also include size and options.
     */
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<>(32);
    private static final Map<ImageView, RequestBuilder<?>> CURRENT = new WeakHashMap<>();
    private final Context context;
    private final boolean asBitmap;
    private final List<RequestListener<TranscodeType>> listeners = new ArrayList<>();
    private String model;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<TranscodeType> load(String model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        copyFrom(options);
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        listeners.clear();
        return addListener(listener);
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        if (listener != null) listeners.add(listener);
        return this;
    }

    /**
     * Glide throws when into is called off the main thread, but nothing here checks the thread.
     */
    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        ViewTarget<ImageView, TranscodeType> target = new ViewTarget<>(view);
        synchronized (CURRENT) {
            CURRENT.put(view, this);
        }
        Bitmap cached = model == null || skipMemoryCache ? null : MEMORY.get(model);
        if (cached != null) {
            deliver(target, cached, null, DataSource.MEMORY_CACHE);
            return target;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = decode();
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = bitmap;
            String why = error != null ? error.toString() : "Failed to load resource " + model;
            main.post(() -> deliver(target, result, why, isRemote() ? DataSource.REMOTE : DataSource.LOCAL));
        }, "glide-load").start();
        return target;
    }

    private boolean isRemote() {
        return model != null && (model.startsWith("http://") || model.startsWith("https://"));
    }

    /**
     * Decodes at full size, unlike Glide, which downsamples to the target view by default.
     */
    private Bitmap decode() throws Exception {
        if (model == null) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if (format == DecodeFormat.PREFER_RGB_565) opts.inPreferredConfig = Bitmap.Config.RGB_565;
        if (!isRemote()) {
            File file = new File(model.replaceFirst("^file://", ""));
            return file.isFile() ? BitmapFactory.decodeFile(file.getPath(), opts) : null;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(model).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        // DiskCacheStrategy only toggles the connection's HTTP caching here, while Glide keeps its
        // own disk cache.
        if (diskCacheStrategy == DiskCacheStrategy.NONE) conn.setUseCaches(false);
        try (InputStream in = conn.getInputStream()) {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            conn.disconnect();
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(ViewTarget<ImageView, TranscodeType> target, Bitmap bitmap, String why, DataSource source) {
        ImageView view = target.getView();
        synchronized (CURRENT) {
            if (CURRENT.get(view) != this) return;
            CURRENT.remove(view);
        }
        if (bitmap == null) {
            GlideException e = new GlideException(why);
            for (RequestListener<TranscodeType> l : listeners) {
                if (l.onLoadFailed(e, model, target, true)) return;
            }
            view.setImageDrawable(null);
            return;
        }
        if (!skipMemoryCache) MEMORY.put(model, bitmap);
        Object resource = asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
        for (RequestListener<TranscodeType> l : listeners) {
            if (l.onResourceReady((TranscodeType) resource, model, target, source, true)) return;
        }
        view.setImageBitmap(bitmap);
    }
}
