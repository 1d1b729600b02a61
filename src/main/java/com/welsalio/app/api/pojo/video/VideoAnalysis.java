package com.welsalio.app.api.pojo.video;

import java.util.Map;

/**
 * A parse line's reply: the play address, its request headers, and type "HTTP" when the address
 * still needs a local parse.
 */
public class VideoAnalysis {
    public String url;
    public String type;
    public Map<String, String> header;
}
