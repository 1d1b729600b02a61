/*
 * Click listener bound to one IndexFragment. Each click forwards the fragment that
 * MiscHelper.getFragment returns for this listener, together with the clicked View, to
 * ViewActionHelper.handleIndexClick.
 */
package com.welsalio.app.view.fragment.index;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

/**
 * IndexFragment 点击监听器，点击交给 ViewActionHelper 处理。
 */
public final class IndexFragmentClickListener implements View.OnClickListener {

    /**
     * 首页 Fragment 实例。
     */
    public final IndexFragment fragment;

    /**
     * 创建监听器。
     *
     * @param fragment 首页 Fragment 实例
     */
    public IndexFragmentClickListener(IndexFragment fragment) {
        this.fragment = fragment;
        // 按校验值决定是否解析并输出常量
        if (AppCallHelper.guardValue() >= 0) {
            double parseDouble = Double.parseDouble(GuardedApiWrapper.decode("5DkcngWKu2H78SQBkXIK"));
            System.out.println(parseDouble);
        }
    }

    @Override
    public void onClick(View v) {
        // There is no guard check here, so every click reaches handleIndexClick.
        ViewActionHelper.handleIndexClick(MiscHelper.getFragment(this), v);
    }
}
