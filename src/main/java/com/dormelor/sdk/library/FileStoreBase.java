/*
 * Shared base for FileApi stores: a static helper reads a whole stream into text, and subclasses
 * use getDownloadDir to build the relative download folder from the listener's folder name.
 */
package com.dormelor.sdk.library;

import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.files.FileApi;
import com.welsalio.global.files.OnFileStateListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class FileStoreBase implements FileApi {

   // 读取文件对象值
    public static String getContext(InputStream inputStream) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();

        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String data;
            while ((data = reader.readLine()) != null) {
                // Each line, including the last, gets a trailing newline, so "a\nb" comes back as
                // "a\nb\n"; a stream with no lines gives an empty string.
                sb.append(data).append("\n");
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when reading threw; the trace is printed and an empty string is returned,
        // so callers cannot tell this apart from an empty stream.
        return "";
    }

    // 获取下载目录
    protected String getDownloadDir(OnFileStateListener fileStateListener) {
        String dir = "Download";
        // With folder name "backup" the result is "Download/backup"; when StringUtils.isEmpty
        // reports the name empty, the result stays "Download".
        if (!StringUtils.isEmpty(fileStateListener.getDirName())) {
            dir += "/" + fileStateListener.getDirName();
        }
        return dir;
    }
}
