/*
 * Callbacks for one file read or write: the listener names the file and its optional subdirectory,
 * does the actual reading or writing in onExecute, and is told of start, error, success and
 * completion.
 */
package com.welsalio.global.files;

import java.io.File;

/**
 * 文件读写过程回调，T 为 InputStream 或 OutputStream
 */
public interface OnFileStateListener<T> {

    // 下载目录下的子目录名，可为空
    String getDirName();

    String getFileName();

    // 对打开的流进行读写
    void onExecute(T stream, File file) throws Exception;

    void onError(String message);

    void onStart();

    void onSuccess();

    void onComplete();

    void onSuccessComplete();
}
