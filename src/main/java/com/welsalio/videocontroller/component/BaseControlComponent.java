/*
 * Base for control overlays: the constructor inflates the subclass's getLayout() into this view
 * and then calls init(). attach stores the wrapper in a protected field for subclasses.
 */
package com.welsalio.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

public abstract class BaseControlComponent extends FrameLayout implements IControlComponent {

    protected ControlWrapper controlWrapper;


    public BaseControlComponent(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        // init() runs before the subclass's field initializers and constructor body, so an
        // initializer on a subclass field overwrites any value init() assigned to that field.
        init();
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    public abstract int getLayout();

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    public abstract void init();

}
