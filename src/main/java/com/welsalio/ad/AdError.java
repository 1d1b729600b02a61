/*
 * Holds a supplier's error code and message unchanged, and shows both in toString for logging.
 */
package com.welsalio.ad;

/**
 * 广告错误: the supplier's error code and message.
 */
public class AdError {
    private final String code;
    private final String msg;

    public AdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // For code "0" and message "x" this gives AdError{code='0', msg='x'}.
        return "AdError{code='" + code + "', msg='" + msg + "'}";
    }
}
