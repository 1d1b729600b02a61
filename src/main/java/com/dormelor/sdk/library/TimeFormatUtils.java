package com.dormelor.sdk.library;

/**
 * 时间文本转换
 */
public final class TimeFormatUtils {

    /**
     * Seconds in a "HH:mm:ss" or "mm:ss" text, e.g. "00:01:30" gives 90.
     */
    public static int fromTimeString(String time) {
        int seconds = 0;
        for (String part : time.trim().split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return seconds;
    }
}
