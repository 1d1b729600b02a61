package com.welsalio.player.components.app_videoview;

import com.welsalio.app.api.pojo.video.PlaySources;

import java.util.List;
import java.util.Map;

/**
 * What the debug panel shows about the video being played. The details screen fills the fields as
 * it picks a source, an episode and a parse line; the getters give the texts copied from the panel.
 */
public class VideoDebugInfo {

    public static List<PlaySources> playSources; // 所有播放源
    public static String sourceName;             // 当前播放源
    public static String collectionName;         // 当前集数
    public static int analysisIndex;             // 第几条解析线路(从1开始)
    public static String parseUrl;               // 解析线路
    public static String routeInfo;              // 线路信息
    public static String requestUrl;             // 集数的原始地址
    public static String playUrl;                // 播放地址
    public static Map<String, String> headers;   // 播放请求头

    public static String getVideoMsg() {
        StringBuilder names = new StringBuilder();
        if (playSources != null) {
            for (PlaySources source : playSources) {
                names.append(source.name).append(' ');
            }
        }
        return "播放源：" + sourceName + "\n集数：" + collectionName + "\n全部播放源：" + names.toString().trim();
    }

    public static String getURLMsg() {
        return "线路：" + routeInfo + "\n解析地址：" + parseUrl + requestUrl;
    }

    public static String getPlayURL() {
        return playUrl;
    }

    public static String getHeaderMsg() {
        StringBuilder builder = new StringBuilder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
            }
        }
        return builder.toString();
    }

    public static String getDebugString() {
        return getVideoMsg() + "\n" + getURLMsg() + "\n播放地址：" + getPlayURL() + "\n请求头：\n" + getHeaderMsg();
    }
}
