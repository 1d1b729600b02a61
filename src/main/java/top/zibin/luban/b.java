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
class b {
    private InputStreamProvider a;
    private File b;
    private boolean e;
    private int d;
    private int c;

    b(InputStreamProvider inputProvider, File file, boolean preferPng) throws IOException {
        this.b = file;
        this.a = inputProvider;
        this.e = preferPng;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes bounds only, so width and height are read without allocating pixels; this uses
        // up one stream, and a() opens new ones.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        InputStream input = inputProvider.open();
        try {
            BitmapFactory.decodeStream(input, null, options);
        } finally {
            input.close();
        }
        this.c = options.outWidth;
        this.d = options.outHeight;
    }

    private Bitmap a(Bitmap bitmap, int degrees) {
        Bitmap result;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return result;
    }

    /**
     * Picks inSampleSize from the rounded-up dimensions. For 3000x4000 the ratio is 0.75 and the
     * long side is under 4990, giving 2. For 1000x3000 the ratio is 0.33, and ceil(3000 / 3840)
     * gives 1. A long side of exactly 4990 skips the 4 branch and gives 4990 / 1280 = 3.
     */
    private int b() {
        //保证像素都为偶数
        this.c += (this.c % 2 == 1) ? 1 : 0;
        this.d += (this.d % 2 == 1) ? 1 : 0;

        int longSideLength = Math.max(this.c, this.d);

        float anSide = 1f * Math.min(this.c, this.d) / longSideLength;
        if (!(anSide <= 1f && anSide > 0.5625f)) {
            if (anSide <= 0.5625f && anSide > 0.5f) {
                return (longSideLength / 1280 == 0) ? 1 : longSideLength / 1280;
            } else {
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

    /**
     * Opens the provider three times, to decode, to test for JPEG and to read orientation, so
     * every open() must return a fresh stream.
     */
    File a() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = b();
        InputStream input = a.open();
        Bitmap tagBitmap;
        try {
            tagBitmap = BitmapFactory.decodeStream(input, null, options);
        } finally {
            input.close();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (Checker.SINGLE.isJPG(a.open())) {
            tagBitmap = a(tagBitmap, Checker.SINGLE.getOrientation(a.open()));
        }
        // Quality 60 applies to JPEG; PNG ignores it.
        tagBitmap.compress(e ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
        // The encoded bytes are already in the stream, so the bitmap can be freed before the file
        // is written.
        tagBitmap.recycle();
        FileOutputStream fos = new FileOutputStream(b);
        fos.write(stream.toByteArray());
        fos.flush();
        fos.close();
        stream.close();

        return b;
    }

}
