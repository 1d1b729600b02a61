/*
 * Maps a platform key to its authorization handler: "baidupan" gives a BaiduAuthorizeHandler bound
 * to the given context, and any other key gives null.
 */
package com.welsalio.app.video.authorize;

import android.content.Context;

import com.welsalio.app.video.authorize.child.BaiduAuthorizeHandler;

/**
 * 授权处理器
 */
public final class AuthorizeHandlerFactory {

    /**
     * 获取对应的授权器
     */
    public static AuthorizeHandler getHandler(String key, Context context) {
        // A switch on a null String throws NullPointerException, so callers must pass a non-null
        // key.
        switch (key) {
            case "baidupan":
                return new BaiduAuthorizeHandler(context);
            default:
                return null;

        }
    }

}
