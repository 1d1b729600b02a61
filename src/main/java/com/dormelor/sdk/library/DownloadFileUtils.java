/*
 * Provides static helpers for the downloader: checking URLs, formatting byte sizes, mapping a
 * video id to its own folder, reading and writing files, and deleting downloads. The folder is
 * named by the MD5 hex of the id, inside the app's external "downloader" files directory. Lookups
 * read the whole record list from DownloadTaskDao and match by video id or task key. Deletions
 * remove the database row and then recursively clear the folder. The static paths are read from
 * AriaFileDownload.context when the class loads, so that context must be set before any member
 * here is used.
 */
package com.dormelor.sdk.library;

import android.text.TextUtils;

import com.arialyy.aria.core.Aria;

import downloader.core.AriaFileDownload;
import downloader.entry.TaskState;
import downloader.entry.VideoDownEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

/**
 * 文件名：DownloadFileUtils
 * <p>
 * 类描述：文件工具类。包括格式化文件单位、截取url成md5后的文件名、获取文件缓存路径、获取文件完整路径
 */

public class DownloadFileUtils {

    /**
     * Root for every per-video folder; getDownloadPath and getBaseFilePath resolve names against
     * it.
     */
    public static String downloadDir = AriaFileDownload.context.getExternalFilesDir("downloader").getPath();
    public static String cacheDir = AriaFileDownload.context.getExternalCacheDir().getPath();
    private static String jsonPath = cacheDir + File.separator + "downloader.json";

    /**
     * 是否是url地址
     */
    public static boolean isUrl(String url) {
        // Null and empty input both give false; surrounding spaces are trimmed before matching.
        if (TextUtils.isEmpty(url)) return false;
        String urlRegex = "^(http|https)://";
        url = url.trim();
        return url.matches(urlRegex + ".+");
    }

    /**
     * 格式化文件的字节单位
     *
     * @param size 文件的字节大小
     * @return 带单位的文件大小
     */
    public static String formatFileSize(double size) {
        // Negative sizes report "0KB". Sizes under 1024 keep the raw double, so 512 gives
        // "512.0B".
        if (size < 0) return "0KB";
        double kb = size / 1024;
        if (kb < 1) return size + "B";
        double mb = kb / 1024;
        // Each step divides by 1024 and stops at the first unit below 1, rounding half up to two
        // places. For example, 1536 bytes gives kb 1.5 and the result "1.50KB".
        if (mb < 1) return new BigDecimal(kb + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gb = mb / 1024;
        if (gb < 1) return new BigDecimal(mb + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        double tb = gb / 1024;
        if (tb < 1) return new BigDecimal(gb + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        // Anything of 1024 GB or more ends here, since there is no larger unit.
        return new BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }


    /**
     * 判断文件是否下载过，且已下载完成（以最后一条匹配的记录为准）
     *
     * @param id 视频Id
     * @return true:文件已存在
     * false:文件不存在
     */
    public static boolean checkFIleIsExist(String id) {
        File dirFile = getDownloadPath(id);

        boolean isExist = false;
        if (dirFile.exists()) {
            isExist = true;
        }

        List<VideoDownEntity> videoDownEntities = DownloadTaskDao.getDataList();

        boolean isComplete = false;
        // Every record with this video id is visited, and each one overwrites isComplete, so the
        // last match decides. An earlier COMPLETE record followed by an unfinished one gives
        // false, and a missing folder always gives false.
        for (int i = 0; i < videoDownEntities.size(); i++) {
            VideoDownEntity videoDownEntity = videoDownEntities.get(i);
            if (id.equals(videoDownEntity.getVideoId())) {
                isComplete = isExist && videoDownEntity.getStatus() == TaskState.COMPLETE;
            }
        }

        return isComplete;
    }


    /**
     * 根据视频Id获取本地存储的下载记录
     *
     * @param id 视频Id
     * @return 本地存储的下载记录，没有时为null
     */
    public static VideoDownEntity getDownLoadEntity(String id) {
        getDownloadPath(id).exists();

        List<VideoDownEntity> videoDownEntities = DownloadTaskDao.getDataList();

        // Returns the first record whose video id matches, unlike checkFIleIsExist, which goes by
        // the last; returns null when none match.
        for (int i = 0; i < videoDownEntities.size(); i++) {
            VideoDownEntity videoDownEntity = videoDownEntities.get(i);
            if (id.equals(videoDownEntity.getVideoId())) {
                return videoDownEntity;
            }
        }
        return null;
    }

    /**
     * 获取下载目录下指定文件的路径
     *
     * @param fileName 文件名
     */
    public static File getBaseFilePath(String fileName) {
        return new File(downloadDir, fileName);
    }

    /**
     * 获取文件实际地址的路径（取id的md5作为目录名）
     */
    public static File getDownloadPath(String id) {
        // The same id always maps to the same folder, named by the lowercase hex MD5 of its UTF-8
        // bytes.
        String name = md5(id);
        return new File(downloadDir, name);
    }

    public static String md5(String string) {
        byte[] hash;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes(StandardCharsets.UTF_8));
            hash = md5.digest();
            // Signum 1 makes BigInteger read the 16 digest bytes as a positive number. Its hex
            // form drops leading zero digits, and the loop below puts "0" characters back at the
            // front.
            StringBuilder hex = new StringBuilder(new BigInteger(1, hash).toString(16));

            int size = 32;
            for (int i = 0; i < size - hex.length() - 1; i++) {
                hex.insert(0, "0");
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 清空并删除目录
     */
    public static boolean clearDir(File dir) {
        // Works depth first, deleting children before their directory, because File.delete removes
        // only empty directories. A path that does not exist counts as success, and so does a
        // directory whose listFiles returns null, which is left in place.
        if (dir.exists()) {// 判断文件是否存在
            if (dir.isFile()) {// 判断是否是文件
                return dir.delete();// 删除文件
            } else if (dir.isDirectory()) {// 否则如果它是一个目录
                File[] files = dir.listFiles();// 声明目录下所有的文件 files[];
                if (files != null) {
                    for (File file : files) {// 遍历目录下所有的文件
                        clearDir(file);// 把每个文件用这个方法进行迭代
                    }
                    return dir.delete();// 删除文件夹
                }
            }
        }
        return true;
    }

    /**
     * 清空目录，保留名为notFindDir的文件
     */
    public static boolean clearDir(File dir, String notFindDir) {
        // Clears everything inside dir except the top-level entry named notFindDir, and leaves dir
        // itself in place. The name is checked only at this first level, since the recursion uses
        // the one-argument clearDir. An empty notFindDir keeps nothing, and the result is true for
        // any input.
        if (dir.exists()) {// 判断文件是否存在
            if (dir.isFile()) {// 判断是否是文件
                return dir.delete();// 删除文件
            } else if (dir.isDirectory()) {// 否则如果它是一个目录
                File[] files = dir.listFiles();// 声明目录下所有的文件 files[];
                if (files != null)
                    for (File file : files) {// 遍历目录下所有的文件

                        if (notFindDir.isEmpty() || !notFindDir.equals(file.getName()))
                            clearDir(file);// 把每个文件用这个方法进行迭代
                    }


            }
        }
        return true;
    }

    /**
     * 从指定的文件读取内容。
     *
     * @param fileName 要读取的文件名称。
     */
    public static byte[] readFile(String fileName) throws IOException {
        File file = new File(fileName);
        FileInputStream input = new FileInputStream(file);
        // The buffer is sized from available() on the freshly opened stream and filled by one read
        // call.
        byte[] buffer = new byte[input.available()];
        input.read(buffer);
        input.close();
        return buffer;
    }

    /**
     * 对文件进行保存。
     *
     * @param content  要存储的内容。
     * @param fileName 要存储的文件名称。
     */
    public static void saveFile(byte[] content, String fileName) throws IOException {
        File file = new File(fileName);
        // Opening the stream creates the file or empties an existing one, so earlier content is
        // replaced, not appended to.
        FileOutputStream output = new FileOutputStream(file);//可写方式打开一个文件
        output.write(content);//写数据
        output.flush();
        output.close();
    }

    /**
     * 合并url
     */
    public static String mergeUrl(String baseUrl, String otherUrl) {
        if (otherUrl.startsWith("/")) {
            otherUrl = otherUrl.replaceFirst("/", "");
        }
        String[] srStrs = otherUrl.split("/");
        for (String s : srStrs) {
            if (baseUrl.contains(s)) {
                baseUrl = baseUrl.replace(s + "/", "");
            }
        }
        return baseUrl + otherUrl;
    }

    /**
     * 删除单个文件
     */
    public static void deleteVideo(VideoDownEntity videoDownEntity) {
        List<VideoDownEntity> videoDownEntities = DownloadTaskDao.getDataList();
        for (int i = 0; i < videoDownEntities.size(); i++) {
            // Matched by task key. Each stored row that matches deletes that key's row and clears
            // the folder derived from the entity's video id.
            if (videoDownEntity.getKey().equals(videoDownEntities.get(i).getKey())) {
                DownloadTaskDao.deleteTask(videoDownEntity.getKey());
                clearDir(getDownloadPath(videoDownEntity.getVideoId()));
            }
        }
    }


    /**
     * 删除选中集合文件
     */
    public static void deleteVideos(List<VideoDownEntity> entities) {
        // First every Aria task is removed, with false passed to removeAllTask. Then each selected
        // entity is matched by key against one snapshot of stored records, and each match is
        // stopped, deleted from the database and has its folder cleared.
        Aria.download(AriaFileDownload.getInstance()).removeAllTask(false);
        // Read once before the loops, so rows deleted for one entity still appear when later
        // entities are matched.
        List<VideoDownEntity> videoDownEntities = DownloadTaskDao.getDataList();
        for (VideoDownEntity videoDownEntity : entities) {
            for (int i = 0; i < videoDownEntities.size(); i++) {
                VideoDownEntity saveEntity = videoDownEntities.get(i);
                if (saveEntity.getKey().equals(videoDownEntity.getKey())) {
                    AriaFileDownload.getInstance().stopTask(saveEntity);
                    DownloadTaskDao.deleteTask(videoDownEntity.getKey());
                    clearDir(getDownloadPath(saveEntity.getVideoId()));
                }
            }
        }
    }
}
