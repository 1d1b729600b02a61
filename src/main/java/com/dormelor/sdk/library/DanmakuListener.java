/*
 * Receives the outcome of a danmaku load: either the loaded items or an error message.
 */
package com.dormelor.sdk.library;

import java.util.Collection;

import master.flame.danmaku.danmaku.model.d;

/**
 * 弹幕加载结果回调
 */
public interface DanmakuListener {

    void success(Collection<d> danmakus);

    void error(String message);
}
