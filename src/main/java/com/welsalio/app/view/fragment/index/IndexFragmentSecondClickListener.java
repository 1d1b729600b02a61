/*
 * Click listener bound to one IndexFragment; each click is passed, with the View, to
 * AndroidApiHelper.handleClick using the fragment that GuardedApiWrapper.getFragment yields for
 * this listener.
 */
package com.welsalio.app.view.fragment.index;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

/**
 * IndexFragment 第二类点击监听器。
 */
public final class IndexFragmentSecondClickListener implements View.OnClickListener {

    /**
     * 首页 Fragment 实例。
     */
    public final IndexFragment fragment;

    /**
     * 创建监听器。
     *
     * @param fragment 首页 Fragment 实例
     */
    public IndexFragmentSecondClickListener(IndexFragment fragment) {
        this.fragment = fragment;
        // 按校验值决定是否解析并输出常量
        if (AppCallHelper.guardValue() >= 0) {
            // Integer.decode accepts decimal, hex (0x or #) or octal (leading 0) text with an
            // optional sign, and otherwise throws NumberFormatException, which fails the
            // constructor.
            Integer integer = Integer.decode(ViewActionHelper.decode("f7JV"));
            System.out.println(integer);
        }
    }

    @Override
    public void onClick(View v) {
        AndroidApiHelper.handleClick(GuardedApiWrapper.getFragment(this), v);
    }
}
