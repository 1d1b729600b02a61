package com.welsalio.app.api.pojo;

/**
 * A bullet-comment source with the user's priority for it (stored as JSON in the preferences).
 */
public class DanmakuSourceItem {
    public String id;
    public int priority;
    public String icon_url;
    public String name;

    public DanmakuSourceItem(String id, int priority, String icon_url, String name) {
        this.id = id;
        this.priority = priority;
        this.icon_url = icon_url;
        this.name = name;
    }
}
