package com.welsalio.app.api.pojo.video;

/**
 * One bullet comment (弹幕).
 */
public class VideoBulletScreen {
    public String content;
    public String color;
    public int position;            // 显示位置
    public int type;                // 弹幕类型
}
