package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * iQIYI's play info reply: data.program.video lists the qualities (bid, screen size label scrsz,
 * address m3u8).
 */
public class IQIYIVideo {
    public Data data;

    public static class Data {
        public Program program;
    }

    public static class Program {
        public List<Video> video;
    }

    public static class Video {
        public String bid;
        public String scrsz;
        public String m3u8;
    }
}
