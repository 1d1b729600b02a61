/*
 * Groups HistoryVideo entries under an integer type id. The first two constructors leave list
 * null, and toString then prints it as "null" through Arrays.toString.
 */
package com.welsalio.app.view.obj.history;

import java.util.Arrays;

public class HistoryType {

    private int typeId;

    private HistoryVideo[] list;

    public HistoryType() {
    }

    public HistoryType(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Keeps the array reference passed in, so later changes to that array show up here.
     */
    public HistoryType(int typeId, HistoryVideo[] list) {
        this.typeId = typeId;
        this.list = list;
    }

    public HistoryVideo[] getList() {
        return list;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setList(HistoryVideo[] list) {
        this.list = list;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return "HistoryType{" +
                "typeId=" + typeId +
                ", list=" + Arrays.toString(list) +
                '}';
    }
}
