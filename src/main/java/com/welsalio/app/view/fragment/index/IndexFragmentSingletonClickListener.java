/*
 * Stateless click listener shared through INSTANCE, so one object can serve any number of views. A
 * click hands the View to invokeClick, which calls IndexFragment's static showLastWatchLayout
 * handler only while AppCallHelper.guardValue() is negative, and then may print a parsed float.
 */
package com.welsalio.app.view.fragment.index;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

/**
 * IndexFragment 共享点击监听器，不持有页面实例。
 */
public final class IndexFragmentSingletonClickListener implements View.OnClickListener {

    /**
     * 共享监听器实例。
     */
    public static final IndexFragmentSingletonClickListener INSTANCE = new IndexFragmentSingletonClickListener();

    /**
     * 禁止外部创建。
     */
    private IndexFragmentSingletonClickListener() {
        // 按校验值决定是否解析并输出常量
        if (GuardedApiWrapper.guardValue() >= 0) {
            long parseLong = Long.parseLong(AppUtils2.decode("Wb4TQOk4arPUWXSXb1"));
            System.out.println(parseLong);
        }
    }

    /**
     * 校验值为负时把点击交给页面处理。
     */
    public static void invokeClick(Object view) {
        if (AppCallHelper.guardValue() < 0) {
            IndexFragment._lambda$showLastWatchLayout$0((View) view);
        }
        if (MainUtils.guardValue() >= 0) {
            Float f = Float.valueOf(ViewActionHelper.decode("NAPmw1Ba0y8pYdj"));
            System.out.println(f);
        }
    }

    @Override
    public void onClick(View v) {
        invokeClick(v);
    }
}
