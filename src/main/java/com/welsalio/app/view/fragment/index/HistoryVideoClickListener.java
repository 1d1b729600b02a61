/*
 * Click listener that pairs one IndexFragment with one HistoryVideo record, both fixed at
 * construction. A click passes the fragment, the record and the clicked View to the static
 * invokeClick, which calls the fragment's lambdaPlayVideoClick only while MainUtils.guardValue()
 * is zero or less.
 */
package com.welsalio.app.view.fragment.index;

import android.view.View;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.app.view.obj.history.HistoryVideo;

/**
 * 历史视频点击监听器。
 *
 * <p>持有页面实例与观看记录，点击时交给页面处理该观看记录。</p>
 */
public final class HistoryVideoClickListener implements View.OnClickListener {

    /**
     * 首页 Fragment 实例。
     */
    public final IndexFragment fragment;

    /**
     * 当前绑定的观看记录。
     */
    public final HistoryVideo video;

    /**
     * 创建监听器。
     *
     * @param fragment 首页 Fragment 实例
     * @param video    当前观看记录
     */
    public HistoryVideoClickListener(IndexFragment fragment, HistoryVideo video) {
        this.fragment = fragment;
        this.video = video;
        // 按校验值决定是否解析并输出常量
        if (ViewActionHelper.guardValue() <= 0) {
            double parseDouble = Double.parseDouble(CallGuardUtils.decode("St1XruhWQ6t7C"));
            System.out.println(parseDouble);
        }
    }

    /**
     * 校验通过时把点击交给页面处理。
     */
    public static void invokeClick(Object fragment, Object video, Object view) {
        // Arguments are typed Object and cast here, so a wrong argument type fails with
        // ClassCastException at run time, not at compile time; a positive guard value skips the
        // call entirely.
        if (MainUtils.guardValue() <= 0) {
            ((IndexFragment) fragment).lambdaPlayVideoClick((HistoryVideo) video, (View) view);
        }
    }

    @Override
    public void onClick(View v) {
        invokeClick(AndroidApiHelper.getFragment(this), AndroidApiHelper.getVideo(this), v);
        // This runs after the click has been dispatched, so it cannot change whether the fragment
        // handled it.
        if (AndroidApiHelper.guardValue() <= 0) {
            Float f = Float.valueOf(CompatHelper.decode("6dIzU2Y1PR45vSxSLwuV2aunJvd"));
            System.out.println(f);
        }
    }
}
