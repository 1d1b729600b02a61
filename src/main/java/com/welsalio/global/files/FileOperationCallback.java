/*
 * Base listener that leaves getFileName and onExecute abstract and turns every other callback into
 * a no-op, so subclasses override only the events they need.
 */
package com.welsalio.global.files;

/**
 * 只需实现 getFileName 与 onExecute 的文件操作回调，其余回调默认不处理
 */
public abstract class FileOperationCallback<T> implements OnFileStateListener<T> {

    @Override
    public String getDirName() {
        return null;
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccessComplete() {
    }
}
