package com.welsalio.ad;

/**
 * 广告回调
 */
public interface OnAdvertisementListener {

    void onClick();

    /**
     * isReward is true when a reward video was watched to the end.
     */
    void onCompleted(boolean isReward);

    /**
     * Errors are sent as AdError2. A listener written against the older AdError gets them through
     * onError(AdError).
     */
    default void onError(AdError2 error) {
        onError((AdError) error);
    }

    default void onError(AdError error) {
    }

    void onShow();

    void onSuccess();
}
