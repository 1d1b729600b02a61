/*
 * Converts bitmaps to and from Base64 text, renders drawables into bitmaps, reads one column from
 * a content URI and writes a bitmap into a file under a context-resolved directory. saveFile
 * stores the written file's path in the shared static cachePath, which getCachePath exposes and
 * delete later uses to remove that file, so delete acts on whatever saveFile last wrote. Paths and
 * the query column are decoded at call time from keyData through getKeyDataOrNull.
 */
package com.welsalio.app.utlis;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileUtils {

    /**
     * Starts empty and is replaced on each saveFile call, so only the most recent saved file is
     * tracked.
     */
    private static String cachePath = "";

    /**
     * Shared input table for the segment decoders in getURl and saveFile, reached only through
     * getKeyDataOrNull.
     */
    private static final short[] keyData = {0x3cd,0x3f6,0x3f3,0x3e6,0x3f3,0x5a2,0x5a6,0x5ac,0xc97};

    /**
     * Bitmap转String
     */
    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality is derived by XOR from a mask field, and the format comes from AppUtils2.
        GuardedApiWrapper.compress(bitmap, AppUtils2.getCompressFormat(), AppUtils2.qualityMask ^ 0x1c3, baos);
        byte[] bytes = ViewActionHelper.toByteArray(baos);
        return MainUtils.encodeToString(bytes, Base64.DEFAULT);

    }

    /**
     * String转Bitmap
     */
    public static Bitmap convertStringToIcon(String st) {
        try {
            // Any failure, such as malformed Base64 or an undecodable image, is caught and turned
            // into a null return.
            byte[] bitmapArray = MiscHelper.decodeBase64(st, Base64.DEFAULT);
            return AndroidApiHelper.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static void delete() {
        String path = getCachePath();
        // Skips deletion when the stored path matches the default name, and deletes only when the
        // file exists.
        if (!GuardedApiWrapper.textEquals(AppUtils2.getDefaultName(), path)) {
            File file = new File(getCachePath());
            if (ViewActionHelper.exists(file)) {
                ViewActionHelper.deleteFile(file);
            }
        }
        if (AppUtils2.getMode() >= 0) {
            // When the mode is non-negative, decoded text is parsed as a double and printed to
            // standard output.
            double value = Double.parseDouble(CallGuardUtils.decodeText("myClFEkZsGDAogwQ4dq"));
            System.out.println(value);
        }
    }

    public BitmapFileUtils() {
        if (MainUtils.getStatus() >= 0) {
            // Runs on every instance creation whenever the status is non-negative, printing a
            // decoded long.
            long value = Long.parseLong(ViewActionHelper.decodeText("OlXt4vBSJ1WS65dcnOY"));
            System.out.println(value);
        }
    }

    /**
     * Drawable转化为Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Bitmap drawables return their existing bitmap; any other drawable is drawn onto a new
        // bitmap sized from its own width and height.
        if (drawable instanceof BitmapDrawable) {
            return AppUtils2.getBitmap((BitmapDrawable) drawable);
        } else {
            Bitmap bitmap = MiscHelper.createBitmap(MiscHelper.getDrawableWidth(drawable),
                    AppUtils2.getDrawableHeight(drawable),
                    (GuardedApiWrapper.getBitmapConfig()));
            Canvas canvas = new Canvas(bitmap);
            // Bounds are set to the full canvas so the drawable fills the whole bitmap before
            // drawing.
            CallGuardUtils.setBounds(drawable, 0, 0, AppCallHelper.getCanvasWidth(canvas),
                    AppUtils2.getCanvasHeight(canvas));
            AppCallHelper.draw(drawable, canvas);
            return bitmap;
        }
    }

    public static String getURl(Context context, Uri uri) {
        String column = MainUtils.decodeString(getKeyDataOrNull(), 0,
                MiscHelper.flagA ^ 0x3b4, 0x392);
        String[] proj = new String[1];
        // The index is computed from a mask and selects the single slot of the one-column
        // projection.
        proj[ViewActionHelper.indexMask ^ 0xffffff1c] = column;
        Cursor cursor = ViewActionHelper.query(ViewActionHelper.getResolver(context), uri, proj, null, null, null);
        try {
            // Only the first row is read, and the cursor is closed in finally even when reading
            // throws.
            CallGuardUtils.moveToFirst(cursor);
            return AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor, proj[0]));
        } finally {
            cursor.close();
        }

    }

    public static File saveFile(Context context, Bitmap bitmap, String name) {
        String captureSavePath = AppUtils2.normalizePath(CompatHelper.resolvePath(context,
                AppStateGate.decodeSegment(getKeyDataOrNull(), 5,
                        CompatHelper.pathFlag ^ 0x38d, 0x5cb)));

        File dir = new File(captureSavePath);
        if (!ViewActionHelper.exists(dir)) {
            AndroidApiHelper.ensureFile(dir);
        }

        // The final path is the directory, then a decoded separator segment, then the caller's
        // name.
        cachePath = MiscHelper.builderToString(AppCallHelper.append(AppCallHelper.append(
                        AppCallHelper.append(new StringBuilder(), captureSavePath),
                        AppUtils2.decodeSegment(getKeyDataOrNull(), 8, 1, 0xcb8)),
                name));
        File mediaFile = new File(getCachePath());
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(mediaFile));
            GuardedApiWrapper.compress(bitmap, CompatHelper.getFormat(),
                    AppStateGate.qualityMask ^ 0xfffffd35, out);
        } catch (FileNotFoundException e) {
            // A file that cannot be opened is only logged, and the File object is still returned
            // even though nothing was written.
            MainUtils.logError(e);
        } finally {
            if (out != null) {
                try {
                    ViewActionHelper.closeStream(out);
                } catch (IOException e) {
                    ViewActionHelper.logIoError(e);
                }
            }

            if (out != null) {
                try {
                    MiscHelper.flush(out);
                } catch (IOException e) {
                    ViewActionHelper.logIoError(e);
                }
            }
        }
        return mediaFile;
    }

    public static String getCachePath() {
        // Hands out the stored path only while the state is at most zero; otherwise callers,
        // including delete, receive null.
        return (CompatHelper.getState() <= 0) ? cachePath : null;
    }

    public static short[] getKeyDataOrNull() {
        // The key table is returned only for a negative mode, so decoders receive null in every
        // other mode.
        return (AppUtils2.getMode() < 0) ? keyData : null;
    }

}
