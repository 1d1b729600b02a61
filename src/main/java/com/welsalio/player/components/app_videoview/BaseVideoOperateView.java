/*
 * Hosts the two sleep panels in one container. It builds one instance of each panel up front, keys
 * each by its class name, and swaps the chosen panel's root into the container on request. While
 * the container is shown, a tap on it hides everything again.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.hjmore.wallpaper.R;
import com.welsalio.videoplayer.controller.BaseComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseVideoOperateView extends BaseComponent {
    private FrameLayout container; // 底部容器
    private Map<String, BaseOperateView> operateViews; // 所有操作界面

    public BaseVideoOperateView(Context context) {
        super(context);
        List<BaseOperateView> views = new ArrayList<>();
        views.add(new VideoSleepView(context));
        views.add(new SleepView(context));
        operateViews = new HashMap<>();
        // Keys come from getName(), the full runtime class name, so they match the clazz.getName()
        // lookups below.
        for(int i = 0; i < views.size() ; i++){
            BaseOperateView view = views.get(i);
            operateViews.put(view.getName(),view);
        }
    }

    @Override
    public void initView() {
        container =  findViewById(R.id.base_layout);
    }

    @Override
    public void show() {
        container.setVisibility(VISIBLE);
        // The listener is set only while shown, and hide() drops it again.
        container.setOnClickListener(view -> onContainerClick(view));
    }

    @Override
    public void hide() {
        container.setVisibility(GONE);
        container.setOnClickListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_video_operate_view;
    }

    // 点击最底层
    private void onContainerClick(View view){
        this.hide();
    }

    // 获取操作界面
    public <T extends BaseOperateView> T getOperateView(Class<? extends BaseOperateView> clazz){
        // Returns null for a class not registered in the constructor. The cast is unchecked, so T
        // must match clazz.
        return (T) operateViews.get(clazz.getName());
    }

    // 添加操作界面
    public void setOperateView(Class<? extends BaseOperateView> clazz){
        // clazz must be one of the two classes registered in the constructor.
        BaseOperateView view = operateViews.get(clazz.getName());
        // Clearing first keeps one panel at a time, and it detaches a root already in this
        // container before that root is added again.
        container.removeAllViews();
        container.addView(view.getRoot());
    }
}
