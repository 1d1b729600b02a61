package com.dormelor.sdk.library;

import com.welsalio.app.api.pojo.index_data.FeedbackObj;

import java.util.List;

/**
 * Process-wide values read by several screens. K records the server source chosen by the grayscale
 * step (1 when the grayscale config supplied servers, 0 for the default base URL).
 */
public class ot {
    public static int K;
    public static int G;
    public static int F;
    public static int a;
    public static String q;
    public static String x;
    public static List<FeedbackObj> s;
}
