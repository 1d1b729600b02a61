package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * Mango TV's play info reply: the stream domains and, per quality, the path to ask a domain for
 * the play address (see MangoDatas).
 */
public class MangoData {
    public Data data;

    public static class Data {
        public List<String> stream_domain;
        public List<Stream> stream;
    }

    public static class Stream {
        public String name;
        public String def;
        public String url;
    }
}
