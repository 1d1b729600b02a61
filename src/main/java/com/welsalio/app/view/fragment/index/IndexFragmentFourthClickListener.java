/*
 * Click listener bound to one IndexFragment whose clicks go, with the clicked View, to
 * CallGuardUtils.handleClick, using the fragment that CallGuardUtils.getFragment returns for this
 * listener.
 */
package com.welsalio.app.view.fragment.index;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.user.MainUtils;

/**
 * IndexFragment 第四类点击监听器。
 */
public final class IndexFragmentFourthClickListener implements View.OnClickListener {

    /**
     * 首页 Fragment 实例。
     */
    public final IndexFragment fragment;

    /**
     * 创建监听器。
     *
     * @param fragment 首页 Fragment 实例
     */
    public IndexFragmentFourthClickListener(IndexFragment fragment) {
        this.fragment = fragment;
        // 按校验值决定是否解析并输出常量
        if (AppStateGate.guardValue() >= 0) {
            // Long.parseLong throws NumberFormatException if the decoded text is not a plain
            // decimal long, and that aborts construction.
            long parseLong = Long.parseLong(MainUtils.decode("fxAhbPHJrF"));
            System.out.println(parseLong);
        }
    }

    @Override
    public void onClick(View v) {
        CallGuardUtils.handleClick(CallGuardUtils.getFragment(this), v);
    }
}
