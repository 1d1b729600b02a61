package com.zaltelio.core.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of a native ad that react to clicks, given when the ad is bound to its container.
 */
public class UMNNativeExtraInfo {
    private final List<View> clickViewList = new ArrayList<>();
    private final List<View> creativeClickViewList = new ArrayList<>();

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public List<View> getCreativeClickViewList() {
        return creativeClickViewList;
    }
}
