package com.zaltelio.proxy;

import java.io.File;
import java.util.Arrays;

/**
 * A cached source: it is written to file + ".download" and renamed to file when complete; then the
 * oldest files of the directory are deleted until it holds at most maxSize bytes.
 */
public class FileCache {
    public final File file;
    public final File partFile;
    private final long maxSize;

    public FileCache(File file, long maxSize) {
        this.file = file;
        this.partFile = new File(file.getPath() + ".download");
        this.maxSize = maxSize;
        file.getParentFile().mkdirs();
    }

    public boolean isCompleted() {
        return file.isFile();
    }

    public void complete() {
        partFile.renameTo(file);
        file.setLastModified(System.currentTimeMillis());
        File[] files = file.getParentFile().listFiles();
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; i < files.length && total > maxSize; i++) {
            if (files[i].equals(file)) continue;
            total -= files[i].length();
            files[i].delete();
        }
    }
}
