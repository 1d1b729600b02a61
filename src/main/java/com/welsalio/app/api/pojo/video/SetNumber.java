package com.welsalio.app.api.pojo.video;

import java.io.Serializable;

/**
 * One episode of a play source.
 */
public class SetNumber implements Serializable {
    public String name;                     // 集数名称
    public String url;                      // 播放地址
    public String author;                   // 上传者
    public int is_star;                     // 是否已点赞 1是
    public int star_count;                  // 点赞数
}
