package com.welsalio.global.page.entry;

import com.welsalio.global.page.DataPagerResultEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a list into pages of a fixed size; the last page may be shorter.
 */
public class DefaultDataPager<T> {

    /** The pages of list, or null when list is null or empty. With 45 items and size 20: 1-20, 21-40, 41-45. */
    public List<DataPagerResultEntry<T>> page(List<T> list, int size) {
        if (list == null || list.isEmpty()) return null;
        List<DataPagerResultEntry<T>> pages = new ArrayList<>();
        for (int start = 0; start < list.size(); start += size) {
            int end = Math.min(start + size, list.size());
            pages.add(new DataPagerResultEntry<>(start + 1, end));
        }
        return pages;
    }
}
