package com.welsalio.danmaku.loader;

import com.dormelor.sdk.library.DanmakuListener;

import java.io.InputStream;

/**
 * 弹幕加载器: loads danmaku from an address or a stream and reports to the listener.
 */
public interface DanmakuLoader {

    void load(String uri, DanmakuListener listener);

    void load(InputStream stream, DanmakuListener listener);
}
