package com.welsalio.app.api.pojo.video;

import java.io.Serializable;
import java.util.List;

/**
 * Video details as the server returns them (the vod_* keys, as in VideoData), with its play
 * sources.
 */
public class VideoInformation implements Serializable {
    public int vod_id;                      // 视频的id
    public String vod_name;                 // 视频的名称
    public int type_id;                     // 视频的类型
    public int type_id_1;                   // 视频的父类型
    public String type_name;                // 类型名称
    public String vod_pic;                  // 视频的图片
    public String vod_remarks;              // 视频的更新
    public String vod_area;                 // 视频的地区
    public String vod_year;                 // 视频的年代
    public String vod_actor;                // 视频的主演
    public String vod_director;             // 视频的导演
    public String vod_blurb;                // 简介
    public String vod_class;                // 分类标签
    public String vod_score;                // 评分
    public String player_core;              // 播放内核, 空时用播放源的
    public List<PlaySources> vod_play_url;  // 播放源
}
