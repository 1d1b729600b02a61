package com.welsalio.global.page;

/**
 * One page of a paged list: the 1-based positions from..to in the whole list.
 */
public class DataPagerResultEntry<T> {
    private final int from;
    private final int to;

    public DataPagerResultEntry(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int from() {
        return from;
    }

    public int to() {
        return to;
    }
}
