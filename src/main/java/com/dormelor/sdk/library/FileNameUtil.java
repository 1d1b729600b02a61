package com.dormelor.sdk.library;

/**
 * 由下载地址得到文件名
 */
public final class FileNameUtil {

    /**
     * The last path segment of the URL without its query, e.g. "https://a.b/x/app.apk?t=1" gives
     * "app.apk".
     */
    public static String fromUrl(String url) {
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
