package com.welsalio.app.utlis.user;

/**
 * Gate value and view id keys for CheckImage, like the other helper classes.
 */
public class LayoutKeyProvider {

    public static int guardLevel() {
        return -1;
    }

    public static Object linearLayoutKey() {
        return 0;
    }

    public static Object textViewKey() {
        return 0;
    }

    public static Object albumButtonMask() {
        return 0;
    }
}
