package com.zaltelio.core.utils.error;

import com.zaltelio.proxy.AdConfigInfo;

/**
 * A failed ad request: our code and message, the ad platform's own code and message, and the
 * request it belongs to.
 */
public class ErrorInfo {
    public final String code;
    public final String msg;
    public final String platformCode;
    public final String platformMsg;
    public AdConfigInfo info;

    public ErrorInfo(String code, String msg) {
        this(code, msg, "", "");
    }

    public ErrorInfo(String code, String msg, String platformCode, String platformMsg) {
        this.code = code;
        this.msg = msg;
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    public ErrorInfo setInfo(AdConfigInfo info) {
        this.info = info;
        return this;
    }
}
