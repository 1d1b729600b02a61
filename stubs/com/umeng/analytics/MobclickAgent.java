// Stand-in for Umeng analytics (com.umeng.analytics): keeps its setting in memory and sends nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public static PageMode pageMode;

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
