package com.welsalio.socket.http.entry;

import java.io.Serializable;

/**
 * A watch-together room of the room server, with the video it plays.
 */
public class Room implements Serializable {
    public String room_number;
    public String room_name;
    public int userSize;
    public VideoData videoData;

    public static class VideoData implements Serializable {
        public int vod_id;
        public String name;
        public String pic;
        public int currentIndex;    // 当前集数, 从0开始
    }
}
