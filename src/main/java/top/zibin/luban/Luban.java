/*
 * Gathers the options of one compression through a fluent builder, and launch() runs it. launch()
 * starts a new thread that calls compress() and posts either the result or the exception back
 * through a Handler on the main looper. compress() decides whether to skip the file and picks the
 * output directory. It chooses the output format from the file extension and creates a uniquely
 * named temp file. Engine then compresses into that file, using a provider that opens the source
 * file again for each read.
 */
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩: writes a compressed copy of an image into the target directory (compressed by Engine) on a
 * background thread, and reports to the listener on the main thread. Images no larger than
 * ignoreBy KB, or rejected by the filter, are handed back as they are.
 */
public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        /**
         * The threshold is in KB, so the default of 100 passes back files of up to 102400 bytes
         * unchanged.
         */
        private int ignoreBy = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler handler = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    File result = compress();
                    handler.post(() -> {
                        if (listener != null) listener.onSuccess(result);
                    });
                } catch (IOException | RuntimeException e) {
                    handler.post(() -> {
                        if (listener != null) listener.onError(e);
                    });
                }
            }).start();
        }

        private File compress() throws IOException {
            String path = file.getAbsolutePath();
            // A file rejected by the filter, or one at or under the threshold, is returned as the
            // same File object. The multiply is done in long, so a large ignoreBy does not
            // overflow int.
            if ((predicate != null && !predicate.apply(path)) || file.length() <= ignoreBy * 1024L) {
                return file;
            }
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
            dir.mkdirs();
            // Only the extension decides PNG output, and ".PNG" counts too because the path is
            // lowercased first. Every other extension gets JPEG output and a .jpg temp file.
            boolean png = path.toLowerCase().endsWith(".png");
            File target = File.createTempFile(String.valueOf(System.currentTimeMillis()), png ? ".png" : ".jpg", dir);
            return new Engine(new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(file);
                }
            }, target, png).compress();
        }
    }
}
