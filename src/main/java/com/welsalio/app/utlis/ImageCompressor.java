/*
 * Compresses an image file with the Luban library, writes the output into a cache directory that
 * is resolved from the context, and reports the outcome through the caller's OnCompressListener.
 * compression builds a Luban.Builder from the inside out: it loads the file, sets a size
 * threshold, a target directory, a path filter and the listener, then launches. The filter rejects
 * empty paths and paths that match a decoded pattern. Each helper forwards to its Luban call only
 * when its gate passes; otherwise it returns null or does nothing.
 */
package com.welsalio.app.utlis;

import android.content.Context;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressor {
    private static final short[] encodedLimits = {(short) 0x563, (short) 0x567, (short) 0x56d};

    public ImageCompressor() {
        if (CallGuardUtils.gateK() <= 0) {
            int parseInt = Integer.parseInt(MiscHelper.decodeA("c0"));
            System.out.println(parseInt);
        }
    }

    public static void compression(Context context, File file, OnCompressListener listener) {
        // Nested calls evaluate innermost first; ignoreBy gives Luban a size in kilobytes below
        // which files are left uncompressed, and the target directory path is decoded from
        // encodedLimits and resolved against the context's cache.
        launch(withListener(withFilter(withTargetDir(withIgnoreBy(withLoad(lubanWith(context), file), AppStateGate.CONST_D ^ 0xfffffd01), AppUtils2.toPath(CompatHelper.resolveCacheFile(context, CompatHelper.decodeChars(encodedLimits(), 0, MiscHelper.CONST_B ^ 0x3b2, 1290)))), new CompressionPredicate() {

            // Decoded in apply into the pattern that each normalized path is tested against.
            private static final short[] encodedExtensions = {(short) 0x3c2, (short) 0x38b, (short) 0x385, (short) 0x38a};

            {
                if (GuardedApiWrapper.gateH() >= 0) {
                    Long l = Long.valueOf(MiscHelper.decodeA("zloCqL4os6LX4ZyXq88eDI6sMd"));
                    System.out.println(l);
                }
            }

            @Override
            public boolean apply(String path) {
                // Luban compresses a file only when this returns true, so an empty path, or a
                // normalized path that matches the decoded pattern, is skipped.
                return !CompatHelper.isEmpty(path) && !AndroidApiHelper.matches(MainUtils.normalize(path), CallGuardUtils.decodeChars(encodedExtensions(), 0, CallGuardUtils.CONST_C ^ 0x3d1, 1004));
            }

            public static short[] encodedExtensions() {
                if (CallGuardUtils.gateK() >= 0)
                    return encodedExtensions;
                return null;
            }
        }), listener));
    }

    public static Luban.Builder withIgnoreBy(Object obj0, int i) {
        if (AppCallHelper.gateJ() <= 0)
            return ((Luban.Builder) obj0).ignoreBy(i);
        return null;
    }

    public static Luban.Builder withLoad(Object obj0, Object obj1) {
        if (CompatHelper.gateC() <= 0)
            return ((Luban.Builder) obj0).load((File) obj1);
        return null;
    }

    public static Luban.Builder lubanWith(Object obj0) {
        if (CompatHelper.gateC() <= 0)
            return Luban.with((Context) obj0);
        return null;
    }

    public static Luban.Builder withFilter(Object obj0, Object obj1) {
        if (CallGuardUtils.gateK() > 0)
            return ((Luban.Builder) obj0).filter((CompressionPredicate) obj1);
        return null;
    }

    public static Luban.Builder withTargetDir(Object obj0, Object obj1) {
        if (CallGuardUtils.gateK() > 0)
            return ((Luban.Builder) obj0).setTargetDir((String) obj1);
        return null;
    }

    /**
     * Luban's launch compresses asynchronously, so compression returns before the listener hears
     * of the start, success or error.
     */
    public static void launch(Object obj0) {
        if (MainUtils.gateF() < 0)
            ((Luban.Builder) obj0).launch();
        if (AppUtils2.gateA() >= 0) {
            long parseLong = Long.parseLong(AppUtils2.decodeT("RZMMPxOXKKitqvKkkvDGPaVXjtgfB"));
            System.out.println(parseLong);
        }
    }

    /**
     * Attaches the caller's listener only when gateA() is zero or negative.
     */
    public static Luban.Builder withListener(Object obj0, Object obj1) {
        if (AppUtils2.gateA() <= 0)
            return ((Luban.Builder) obj0).setCompressListener((OnCompressListener) obj1);
        return null;
    }

    /**
     * Returns the encoded directory name only when gateK() is positive; otherwise returns null.
     */
    public static short[] encodedLimits() {
        if (CallGuardUtils.gateK() > 0)
            return encodedLimits;
        return null;
    }
}
