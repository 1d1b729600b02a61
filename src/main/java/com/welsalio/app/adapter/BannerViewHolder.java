/*
 * Holds one carousel item view and lets the adapter fill its child views by id, loading network
 * images through the default PicLoader2 loader.
 */
package com.welsalio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.global.loader.pic.PicLoader2;

/**
 * 轮播图页面的 ViewHolder
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Searches the item view on every call and returns null when no child has the id.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public void setNetImage(int id, String url) {
        PicLoader2.getDefaultLoader().load(url, (ImageView) getView(id));
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }
}
