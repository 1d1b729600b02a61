package com.seldenix.ssp.ad.imageloader.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.seldenix.ssp.ad.utils.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 内存 + 磁盘缓存: images are kept in memory (an eighth of the heap) and as PNG files under the
 * app's cache dir, named by the MD5 of their url; one found only on disk is put back in memory.
 */
public class MemoryAndDiskCache implements ImageCache {
    private final LruCache<String, Bitmap> memory;
    private final File dir;

    public MemoryAndDiskCache(Context context) {
        memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        dir = new File(context.getCacheDir(), "ssp_image");
    }

    @Override
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = memory.get(url);
        if (bitmap == null) {
            File file = new File(dir, MD5Util.getMD5(url));
            if (file.isFile()) {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) memory.put(url, bitmap);
            }
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        memory.put(url, bitmap);
        dir.mkdirs();
        try (OutputStream os = new FileOutputStream(new File(dir, MD5Util.getMD5(url)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
