package com.welsalio.app.utlis.user;

/**
 * Gate value and view id keys for CheckImage, like the other helper classes. A key XORed with a
 * 0x7f11 constant gives the view's id.
 */
public class LayoutKeyProvider {

    public static int guardLevel() {
        return -1;
    }

    public static Object linearLayoutKey() {
        return 0x001a0000;
    }

    public static Object textViewKey() {
        return 0x001a0000;
    }

    public static Object albumButtonMask() {
        return 0;
    }
}
