package com.welsalio.app.api.pojo.obj;

import java.io.Serializable;

/**
 * A notice (公告). update_time is in seconds.
 */
public class Notice implements Serializable {
    public int id;
    public String title;
    public String content;
    public String tips;             // 跳转按钮文字
    public String url;              // 跳转地址
    public int top;                 // 置顶 1是
    public int eject;               // 是否弹出 1是
    public long update_time;
}
