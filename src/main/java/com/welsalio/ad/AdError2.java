package com.welsalio.ad;

/**
 * AdError that also tells whether the ad was simply not switched on (no request was made), so
 * it is not counted as a failed request.
 */
public class AdError2 extends AdError {
    private final boolean notEnable;

    public AdError2(String code, String msg) {
        this(code, msg, false);
    }

    public AdError2(String code, String msg, boolean notEnable) {
        super(code, msg);
        this.notEnable = notEnable;
    }

    public boolean isNotEnable() {
        return notEnable;
    }
}
