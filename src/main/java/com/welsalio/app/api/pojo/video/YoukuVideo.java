package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * Youku's play info reply: data.stream lists one m3u8 address per stream type (quality).
 */
public class YoukuVideo {
    public Data data;

    public static class Data {
        public List<Stream> stream;
    }

    public static class Stream {
        public String stream_type;
        public String m3u8_url;
    }
}
