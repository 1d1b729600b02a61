package top.zibin.luban;

import java.io.File;

/**
 * 压缩回调, called on the main thread.
 */
public interface OnCompressListener {

    void onSuccess(File file);

    void onError(Throwable e);
}
