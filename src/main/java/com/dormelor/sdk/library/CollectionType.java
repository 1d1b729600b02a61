/*
 * Groups CollectionItem objects under an integer type id. The id is fixed at construction, and the
 * list starts empty, grows through addCollection, or is replaced whole by setList.
 */
package com.dormelor.sdk.library;

import java.util.ArrayList;
import java.util.List;

/**
 * 作为CollectionItem的容器
 */
public class CollectionType {
    private List<CollectionItem> list;
    private int typeId;

    public CollectionType(int typeId) {
        this.typeId = typeId;
        list = new ArrayList<>();
    }

    public void addCollection(CollectionItem item) {
        list.add(item);
    }

    public List<CollectionItem> getList() {
        return list;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Replaces the backing list, so later addCollection calls append to the list passed in here.
     */
    public void setList(List<CollectionItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CollectionType{" +
                "typeId=" + typeId +
                ", list=" + list +
                '}';
    }
}
