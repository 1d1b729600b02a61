package com.dormelor.sdk.library;

public final class ResponseTimer {

    /**
     * Appends the current time in milliseconds and returns the builder's text.
     */
    public static String appendTimeMillis(StringBuilder builder) {
        return builder.append(System.currentTimeMillis()).toString();
    }
}
