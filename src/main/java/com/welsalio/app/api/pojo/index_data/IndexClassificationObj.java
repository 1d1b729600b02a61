/*
 * Plain serializable holder for a category's fields, settable through the all-arguments
 * constructor.
 */
package com.welsalio.app.api.pojo.index_data;

import java.io.Serializable;

/**
 * One video category (tab): id, name, parent id.
 */
public class IndexClassificationObj implements Serializable {
    /**
     * The boxed Integer fields can be null when a value is omitted, and unboxing a null one throws
     * NullPointerException.
     */
    public Integer type_id;         // 分类id
    public Integer type_status;     // 分类状态
    public String type_name;        // 分类名称
    public String type_en;          // 分类别名
    public Integer type_pid;        // 父分类id

    public IndexClassificationObj(Integer type_id, Integer type_status, String type_name, String type_en, Integer type_pid) {
        this.type_id = type_id;
        this.type_status = type_status;
        this.type_name = type_name;
        this.type_en = type_en;
        this.type_pid = type_pid;
    }
}
