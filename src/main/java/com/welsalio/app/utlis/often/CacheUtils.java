/*
 * Finds and deletes files under the app's storage folders. The clean methods each resolve one
 * folder from the Context and pass it to deleteFilesByDirectory, which removes only the entries
 * directly inside it. getCacheSize adds up the internal cache and, when external storage is
 * mounted, the external cache through the recursive getFolderSize, then turns the byte count into
 * text with getFormatSize. deleteFolderFile is a separate recursive delete that works on a path
 * string.
 */
package com.welsalio.app.utlis.often;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cache, database, preference and file folders.
 */
public class CacheUtils {

    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    public static void cleanDatabases(Context context) {
        // The files dir's parent is the app's data folder, so "databases" here is a sibling of the
        // files folder, not a child of it.
        deleteFilesByDirectory(new File(context.getFilesDir().getParentFile(), "databases"));
    }

    public static void cleanSharedPreference(Context context) {
        deleteFilesByDirectory(new File(context.getFilesDir().getParentFile(), "shared_prefs"));
    }

    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    public static void cleanExternalCache(Context context) {
        // Without mounted external storage the external cache is skipped, and the same check keeps
        // getCacheSize from counting it.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }

    // Deletes the plain files directly inside the directory.
    private static void deleteFilesByDirectory(File directory) {
        // A null, missing or non-directory argument does nothing. Only direct children are
        // removed, and File.delete fails on a subfolder that still has content, so such folders
        // stay.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                item.delete();
            }
        }
    }

    // Total size of the app's internal and external cache folders, formatted.
    public static String getCacheSize(Context context) throws Exception {
        // The size is in bytes. The external cache is added only under the same mounted check that
        // cleanExternalCache uses.
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        // A null file, a plain file, or an unreadable folder gives null here, and the method
        // returns 0 for it.
        File[] fileList = file == null ? null : file.listFiles();
        if (fileList == null) return 0;
        for (File item : fileList) {
            // Subfolders are walked recursively and file lengths are added. For example, a folder
            // with a 100-byte file and a subfolder holding a 50-byte file gives 150.
            size += item.isDirectory() ? getFolderSize(item) : item.length();
        }
        return size;
    }

    // Deletes everything under filePath; the folder itself goes too when deleteThisPath is set.
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // A null or empty path returns at once, with nothing deleted.
        if (filePath == null || filePath.isEmpty()) return;
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                // Children are always deleted with deleteThisPath set to true, so everything below
                // the top folder goes, and the top folder stays when the caller passes false.
                for (File item : files) deleteFolderFile(item.getAbsolutePath(), true);
            }
        }
        // A directory is deleted only when it is empty after the recursion, because File.delete
        // cannot remove a folder that still has content.
        if (deleteThisPath && (!file.isDirectory() || file.listFiles() == null || file.listFiles().length == 0)) {
            file.delete();
        }
    }

    // Bytes as B, KB, MB, GB or TB with two decimals.
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Under 1024 bytes the raw double is joined to the text, so 500 bytes gives "500.0B" with
        // no rounding.
        if (kiloByte < 1) return size + "B";
        double megaByte = kiloByte / 1024;
        // Each step divides by 1024 and rounds half-up to two places. For example, 1536 bytes
        // gives 1.5 kilobytes and the text "1.50KB".
        if (megaByte < 1) return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        // At one terabyte and above, the BigDecimal is built from the double itself rather than
        // from its string form, before it is rounded.
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
