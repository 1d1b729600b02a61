package com.welsalio.app.utlis.user;

/**
 * Gate value and view id key for CheckImage, like the other helper classes.
 */
public class ViewKeyProvider {

    public static int guardLevel() {
        return 1;
    }

    public static Object frameLayoutKey() {
        return 0;
    }

    // Called only inside blocks the gate keeps from running: the text is handed back as it is.
    public static String decode(String text) {
        return text;
    }
}
