package com.seldenix.ssp.ad.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.seldenix.ssp.ad.imageloader.cache.MemoryAndDiskCache;
import com.seldenix.ssp.ad.utils.MD5Util;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import host.AppStart;

/** The SSP image loader: a fetched image goes into its view, kept in memory and on disk. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    static void show(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, new ImageLoader.ImageLoadListener() {
            @Override
            public void onSuccess(String imageUrl, Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onFailed(String imageUrl, Exception e) {
                view.setContentDescription(e.getMessage());
            }
        });
    }

    @Test
    public void fetchedImageGoesIntoItsViewIsKeptOnDiskAndServedFromTheCacheTheSecondTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = System.getProperty("welsalio.api.base") + "media/1.png";
        ImageView first = new ImageView(app);
        show(url, first);
        AppStart.until(10000, () -> first.getDrawable() != null);
        Bitmap fetched = ((BitmapDrawable) first.getDrawable()).getBitmap();
        assertEquals(1, fetched.getWidth());

        File file = new File(new File(app.getCacheDir(), "ssp_image"), MD5Util.getMD5(url));
        // A cache with an empty memory (as after a restart) reads the image from its file, once written.
        assertTrue(AppStart.until(5000, () -> {
            Bitmap fromDisk = file.isFile() ? new MemoryAndDiskCache(app).getBitmap(url) : null;
            return fromDisk != null && fromDisk.getWidth() == 1;
        }));

        // The second time the view gets it at once, without a download.
        ImageView second = new ImageView(app);
        show(url, second);
        assertSame(fetched, ((BitmapDrawable) second.getDrawable()).getBitmap());

        // An image the server doesn't have ends in the failure path.
        ImageView missing = new ImageView(app);
        show(System.getProperty("welsalio.api.base") + "media/999.png", missing);
        AppStart.until(10000, () -> missing.getContentDescription() != null);
        assertNull(missing.getDrawable());
        assertEquals("download image exception", missing.getContentDescription());
    }
}
