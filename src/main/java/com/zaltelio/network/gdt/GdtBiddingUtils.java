package com.zaltelio.network.gdt;

import com.zaltelio.proxy.BiddingResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The maps told to a GDT ad when it won or lost a bidding round.
 */
class GdtBiddingUtils {

    static Map<String, Object> getSuccMap(BiddingResult result) {
        Map<String, Object> map = new HashMap<>();
        map.put("expectCostPrice", result.winInfo.price);
        return map;
    }

    static Map<String, Object> getFailInfo(BiddingResult result) {
        Map<String, Object> map = new HashMap<>();
        map.put("price", result.lossInfo.price);
        return map;
    }
}
