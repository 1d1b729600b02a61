// Stand-in for the GDT ad SDK (com.qq.e): an ad error with a code and a message.
package com.qq.e.comm.util;

public class AdError {
    /** The code this stand-in answers every load with: no ad to fill the slot. */
    public static final int NO_FILL = 5004;
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static AdError noFill() {
        return new AdError(NO_FILL, "no ad (no fill)");
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }
}
