package com.zaltelio.proxy;

/**
 * The source of a cached video: its url, its length in bytes (-1 when not known) and mime type.
 */
public class SourceInfo {
    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
