package com.zaltelio.proxy;

import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;

import java.util.List;

/**
 * What one request brought back: its ads, the bidding price, and nativeException 1 when bidding
 * found no ad.
 */
public class AdConfigInfo {
    private final AdRequestInfo baseAdConfig;
    public List<UMNCustomPasterAd> adList;
    public int nativeException;
    private int biddingEcpm;

    public AdConfigInfo(AdRequestInfo baseAdConfig) {
        this.baseAdConfig = baseAdConfig;
    }

    public AdRequestInfo getBaseAdConfig() {
        return baseAdConfig;
    }

    public void setBiddingEcpm(int biddingEcpm) {
        this.biddingEcpm = biddingEcpm;
    }
}
