package com.welsalio.short_video.sql.entry;

import java.io.Serializable;

/**
 * A watched short drama: the episode index reached (position, from 0) and when (time).
 */
public class ShortVideoHistory implements Serializable {
    public int video_id;
    public String video_name;
    public String video_pic;
    public String vod_remarks;
    public int position;
    public long time;
}
