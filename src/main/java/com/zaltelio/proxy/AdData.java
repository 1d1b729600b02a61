package com.zaltelio.proxy;

/**
 * The ad a video player shows: its video url and cover image.
 */
public class AdData {
    public String videoUrl;
    public String coverUrl;
}
