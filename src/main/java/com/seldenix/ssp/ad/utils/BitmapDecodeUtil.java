/*
 * Decodes an image stream into a full-size bitmap with the platform decoder, without scaling or
 * sampling options.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapDecodeUtil {

    /**
     * Null when the stream holds no image.
     */
    public static Bitmap decodeBitmap(Context context, InputStream inputStream) {
        return BitmapFactory.decodeStream(inputStream);
    }
}
