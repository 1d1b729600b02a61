package com.welsalio.short_video.utils;

import java.util.Locale;

/**
 * 数量显示工具
 */
public class CountUtils {

    /**
     * Count in units of 10000 with one decimal, e.g. 12345 gives "1.2"; callers append "万".
     */
    public static String getCommentCountTips(int size) {
        return String.format(Locale.CHINA, "%.1f", size / 10000f);
    }
}
