package com.welsalio.short_video.http.entry;

/**
 * A short drama in the short video list (the vod_* keys of VideoData).
 */
public class ShortVideo {
    private int vod_id;
    private String vod_name;
    private String vod_pic;
    private String vod_remarks;

    public int getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }
}
