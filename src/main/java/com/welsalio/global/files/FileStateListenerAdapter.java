/*
 * Gives every OnFileStateListener callback an empty body, so subclasses override only the
 * callbacks they need.
 */
package com.welsalio.global.files;

public abstract class FileStateListenerAdapter implements OnFileStateListener {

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
