/*
 * Contract for reading or writing a local file: the implementation hands a stream and the file to
 * the listener's callbacks.
 */
package com.welsalio.global.files;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 本地文件读写接口
 */
public interface FileApi {

    void readFile(Context context, OnFileStateListener<InputStream> fileStateListener);

    void saveFile(Context context, OnFileStateListener<OutputStream> fileStateListener);
}
