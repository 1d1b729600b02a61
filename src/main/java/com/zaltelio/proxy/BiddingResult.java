package com.zaltelio.proxy;

/**
 * Outcome of a bidding round, told back to the platforms: the winning and the losing price.
 */
public class BiddingResult {
    public final Info winInfo = new Info();
    public final Info lossInfo = new Info();

    public static class Info {
        public int price;
    }
}
