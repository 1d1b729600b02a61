/*
 * A RecyclerView subclass whose two constructors only pass their arguments on. XML layout
 * inflation calls the one that takes an AttributeSet.
 */
package com.welsalio.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 聊天消息列表
 */
public class EnhanceRecyclerView extends RecyclerView {

    public EnhanceRecyclerView(Context context) {
        super(context);
    }

    public EnhanceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
