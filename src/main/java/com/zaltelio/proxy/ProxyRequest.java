package com.zaltelio.proxy;

/**
 * A player's request to the local proxy: the url it asks for and, for a range request, the byte
 * to start from.
 */
public class ProxyRequest {
    public final String uri;
    public final long rangeOffset;
    public final boolean partial;

    public ProxyRequest(String uri, long rangeOffset, boolean partial) {
        this.uri = uri;
        this.rangeOffset = rangeOffset;
        this.partial = partial;
    }
}
