package com.welsalio.app.api.interfaces;

/**
 * The buttons of a MessageDialog. middle has an empty default.
 */
public interface ButtonClickListener {
    void confirm();

    void cancel();

    default void middle() {
    }
}
