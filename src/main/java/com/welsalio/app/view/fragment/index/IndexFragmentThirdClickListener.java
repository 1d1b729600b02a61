/*
 * Click listener bound to one IndexFragment; each click goes, with the clicked View, to
 * ViewActionHelper.handleIndexAction using the fragment that AppUtils2.getFragment returns for
 * this listener.
 */
package com.welsalio.app.view.fragment.index;

import android.view.View;

import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.view.ViewActionHelper;

/**
 * IndexFragment 第三类点击监听器。
 */
public final class IndexFragmentThirdClickListener implements View.OnClickListener {

    /**
     * 首页 Fragment 实例。
     */
    public final IndexFragment fragment;

    /**
     * 创建监听器。
     *
     * @param fragment 首页 Fragment 实例
     */
    public IndexFragmentThirdClickListener(IndexFragment fragment) {
        this.fragment = fragment;
        // 按校验值决定是否解析并输出常量
        if (CompatHelper.guardValue() >= 0) {
            // Integer.decode throws NumberFormatException for text that is not a signed decimal,
            // hex or octal integer, and that aborts construction.
            Integer integer = Integer.decode(MiscHelper.decode("K8"));
            System.out.println(integer);
        }
    }

    @Override
    public void onClick(View v) {
        ViewActionHelper.handleIndexAction(AppUtils2.getFragment(this), v);
    }
}
