package com.welsalio.app.utlis;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
