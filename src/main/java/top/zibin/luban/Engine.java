/*
 * Shrinks one image into a target file. The constructor reads only the source width and height.
 * compress() decodes the image with the sample size from computeSize(), rotates it when Checker
 * reports a JPEG, encodes it as PNG or JPEG at quality 60, and writes the bytes to tagImg. Every
 * decode and check opens a fresh stream, so the provider must support repeated open() calls.
 */
package top.zibin.luban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图像压缩
 */
class Engine {
    private InputStreamProvider srcImg;
    private File tagImg;
    private boolean focusAlpha;
    /**
     * Filled by the bounds decode, then rounded up to an even value by computeSize().
     */
    private int srcHeight;
    private int srcWidth;

    /**
     * An IOException thrown by the provider's open() propagates out of the constructor.
     */
    Engine(InputStreamProvider inputProvider, File file, boolean preferPng) throws IOException {
        this.tagImg = file;
        this.srcImg = inputProvider;
        this.focusAlpha = preferPng;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes bounds only, so width and height are read without allocating pixels; this uses
        // up one stream, and compress() opens new ones.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        InputStream input = inputProvider.open();
        try {
            BitmapFactory.decodeStream(input, null, options);
        } finally {
            input.close();
        }
        this.srcWidth = options.outWidth;
        this.srcHeight = options.outHeight;
    }

    /**
     * Rotates through a Matrix. Passing true to createBitmap filters the resampled pixels.
     */
    private Bitmap rotatingImage(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Picks the subsample factor from the short/long side ratio and the long side. For example,
     * 3000x4000 gives a ratio of 0.75 and a long side of 4000, which falls in the second band and
     * returns 2.
     */
    private int computeSize() {
        //保证像素都为偶数
        this.srcWidth += (this.srcWidth % 2 == 1) ? 1 : 0;
        this.srcHeight += (this.srcHeight % 2 == 1) ? 1 : 0;

        int longSideLength = Math.max(this.srcWidth, this.srcHeight);

        float anSide = 1f * Math.min(this.srcWidth, this.srcHeight) / longSideLength;
        // Ratios in (0.5625, 1] skip this block and use the fixed bands below.
        if (!(anSide <= 1f && anSide > 0.5625f)) {
            if (anSide <= 0.5625f && anSide > 0.5f) {
                // Ratios in (0.5, 0.5625] divide the long side by 1280 with a floor of 1. For
                // example, 1080x1920 gives 1920/1280 = 1.
                return (longSideLength / 1280 == 0) ? 1 : longSideLength / 1280;
            } else {
                // This equals ceil(short side / 1280). For example, 1000x4000 gives a ratio of
                // 0.25, then 4000/5120 ≈ 0.78, which rounds up to 1.
                return (int) Math.ceil(longSideLength / (1280.0 / anSide));
            }
        }
        if (longSideLength < 1664) {
            return 1;
        } else if (longSideLength < 4990) {
            return 2;
        } else if (longSideLength > 4990 && longSideLength < 10240) {
            return 4;
        } else {
            return (longSideLength / 1280 == 0) ? 1 : longSideLength / 1280;
        }
    }

    File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory uses powers of two for inSampleSize and rounds other values down, so a
        // result of 3 decodes as 2.
        options.inSampleSize = computeSize();
        InputStream input = srcImg.open();
        Bitmap tagBitmap;
        try {
            tagBitmap = BitmapFactory.decodeStream(input, null, options);
        } finally {
            input.close();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The JPEG check and the orientation read each open their own new stream from the
        // provider.
        if (Checker.SINGLE.isJPG(srcImg.open())) {
            tagBitmap = rotatingImage(tagBitmap, Checker.SINGLE.getOrientation(srcImg.open()));
        }
        // focusAlpha chooses PNG, which keeps transparency and is lossless, so Android ignores the
        // quality for it. Quality 60 shapes only JPEG output.
        tagBitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
        // The pixel memory is freed once the encoded bytes are held in the buffer.
        tagBitmap.recycle();
        // The whole encoded image is written in one call, replacing any earlier contents of
        // tagImg.
        FileOutputStream fos = new FileOutputStream(tagImg);
        fos.write(stream.toByteArray());
        fos.flush();
        fos.close();
        stream.close();

        return tagImg;
    }

}
