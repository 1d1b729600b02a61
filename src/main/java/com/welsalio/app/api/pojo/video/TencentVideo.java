package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * Tencent Video's play info reply: fl.fi lists the qualities (name is the defn value, cname the
 * label, url its address).
 */
public class TencentVideo {
    public Fl fl;

    public static class Fl {
        public List<Fi> fi;
    }

    public static class Fi {
        public String name;
        public String cname;
        public String url;
    }
}
