/*
 * Tests an image stream's first two bytes to tell whether it is a JPEG, and reads its EXIF
 * orientation tag as a rotation in degrees. Both methods close the stream they are given on every
 * path, including read failures. Each call therefore needs a stream of its own, and the stream
 * cannot be reused after the check.
 */
package top.zibin.luban;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片格式检查
 */
enum Checker {
    SINGLE;

    /**
     * A JPEG starts with the bytes FF D8.
     */
    boolean isJPG(InputStream is) {
        try {
            // The && short-circuits, so the second byte is read only when the first is 0xFF.
            return is.read() == 0xFF && is.read() == 0xD8;
        } catch (IOException e) {
            return false;
        } finally {
            close(is);
        }
    }

    /**
     * 旋转角度 from the EXIF orientation tag; 0 when there is none.
     */
    int getOrientation(InputStream is) {
        try {
            // Mirrored and transposed orientations fall to the default, so they give 0 like a
            // missing tag.
            switch (new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        } finally {
            close(is);
        }
    }

    private static void close(InputStream is) {
        try {
            is.close();
        } catch (IOException ignored) {
        }
    }
}
