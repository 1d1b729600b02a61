package com.welsalio.app.api.pojo.video;

/**
 * The play sources a search hit lists (VideoData.vod_play_from); the app reads none of its keys.
 */
public class SearchSources {
}
