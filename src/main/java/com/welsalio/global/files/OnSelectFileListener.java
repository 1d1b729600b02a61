/*
 * Receives the stream of a file the user picked, or an error message when the pick fails.
 */
package com.welsalio.global.files;

import java.io.InputStream;

/**
 * 选择文件后的回调
 */
public interface OnSelectFileListener {

    // 读取选中的文件，返回后流即关闭
    void onOperationFile(InputStream inputStream);

    void error(String message);
}
