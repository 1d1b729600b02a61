/*
 * Inflates the layout a subclass names, then calls initView so the subclass can look up its child
 * views. The root is left unattached, and the host adds getRoot() to its own container.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseOperateView {

    private Context context;
    private View root;

    public BaseOperateView(Context context) {
        this.context = context;
        this.root = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        // Runs inside this constructor, before any subclass field initializers, so a subclass
        // field set in initView must have no initializer of its own or it would be reset.
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public <T extends View> T findViewById(int id){
        return root.findViewById(id);
    }

    public View getRoot() {
        return root;
    }

    public Context getContext() {
        return context;
    }

    public String getName(){
        return this.getClass().getName();
    }
}
