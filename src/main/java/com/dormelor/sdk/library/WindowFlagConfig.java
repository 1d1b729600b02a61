package com.dormelor.sdk.library;

/**
 * Process-wide switches and texts the screens read. A switch is on when it is 1; unset values
 * read 0 or null.
 */
public class WindowFlagConfig {
    // 首页默认标签，1 选第二页
    public static int indexTab;
    public static int togetherSwitch;
    public static int debugSwitch;
    public static int noticeState;
    public static String noticeText;
    public static int sniffingEnabled;
    public static int invitationEnabled;
    public static String invitationContent;
    public static String contactInfo;
    public static String shareRule;
    public static String rankingImageUrl;
}
