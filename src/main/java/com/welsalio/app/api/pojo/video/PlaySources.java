package com.welsalio.app.api.pojo.video;

import com.welsalio.videoplayer.player.PlayerFactory;

import java.io.Serializable;
import java.util.List;

/**
 * One play source of a video: its episodes (data) and its parse lines (parse). The 0/1 switches
 * are 1 when on.
 */
public class PlaySources implements Serializable {
    public String id;                       // 来源标识 (youku, qq, qiyi, mgtv ...)
    public String name;                     // 来源名称
    public String icon;                     // 来源图标
    public int sort;                        // 排序
    public List<SetNumber> data;            // 集数
    public List<String> parse;              // 解析线路, 播放地址接在后面
    public int is_download;                 // 是否可以下载
    public int is_sniffing;                 // 是否嗅探播放
    public String sniffing_rule;            // 嗅探规则
    public int picture_quality;             // 是否选择画质
    public int res_4k;                      // 是否4K资源
    public int url_jump;                    // 是否跳转外部播放
    public int danmuku_status;              // 是否有弹幕
    public String player_core;              // 播放内核

    /** Filled by the app, not by the server. */
    public transient List<SetNumber> maxPlaySourceSetNumber;   // 补齐后的所有集数
    public transient boolean isActivate;                        // 是否已激活
    public transient int local_priority;                        // 本地弹幕源优先级

    /**
     * The play kernel for a player_core value. The system MediaPlayer is the only kernel, so every
     * value gets the same factory.
     */
    public static PlayerFactory getPlayer(String playerCore) {
        return new PlayerFactory();
    }
}
