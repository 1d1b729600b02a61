/*
 * The label list with a default text size of 14 sp instead of 16, adjustable through setTextSize.
 */
package com.welsalio.global.adapter;

import android.content.Context;

import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;

import java.util.List;

/**
 * 小号分类标签列表，文字大小可设置
 */
public class SmallVideoLabelAdapter extends VideoLabelAdapter {

    public SmallVideoLabelAdapter(Context context, List<IndexClassificationObj> data) {
        super(context, data);
        textSize = 14;
    }

    /**
     * The size is read when a row binds, so rows already shown keep the old size until they are
     * bound again.
     */
    public void setTextSize(int sp) {
        textSize = sp;
    }
}
