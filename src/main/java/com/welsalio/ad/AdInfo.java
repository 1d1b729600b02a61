/*
 * Holds the data of one ad request. Callers fill it through Buildr and pass it to AdManager, which
 * sets the slot type and changes the listener and ad on each attempt with a supplier. getListener
 * can therefore return AdManager's wrapper instead of the caller's own listener.
 */
package com.welsalio.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.welsalio.ad.advertisements.AdvertisementType;

/**
 * One ad request: where to show it, its size, the listener and the slot type AdManager sets.
 */
public class AdInfo {

    public enum AdLoadType {
        LOAD, PRELOAD
    }

    private Context context;
    private ViewGroup container;
    private OnAdvertisementListener listener;
    private int width;
    private int height;
    private AdvertisementType type;
    /**
     * Nothing in this class changes this value, so every request reads LOAD.
     */
    private AdLoadType adLoadType = AdLoadType.LOAD;
    private Advertisement ad;

    public Context getContext() {
        return context;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public OnAdvertisementListener getListener() {
        return listener;
    }

    /**
     * AdManager puts its own listener here; on error, that listener moves on to the next supplier
     * before the caller hears of it.
     */
    public void setListener(OnAdvertisementListener listener) {
        this.listener = listener;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public AdvertisementType getType() {
        return type;
    }

    /**
     * AdManager sets this before any supplier is tried; it stays null until then.
     */
    public void setType(AdvertisementType type) {
        this.type = type;
    }

    public AdLoadType getAdLoadType() {
        return adLoadType;
    }

    /**
     * The ad that is playing this request; null until a supplier's ad starts.
     */
    public Advertisement getAd() {
        return ad;
    }

    /**
     * AdManager resets this to null before each attempt with a supplier.
     */
    public void setAd(Advertisement ad) {
        this.ad = ad;
    }

    /**
     * Buildr fills a single AdInfo in place and build returns that same object, so a setter called
     * after build still changes the request.
     */
    public static class Buildr {
        private final AdInfo info = new AdInfo();

        /**
         * The context is the only value required; unset sizes stay 0, and the container and
         * listener stay null.
         */
        public Buildr(Context context) {
            info.context = context;
        }

        public Buildr setContainer(ViewGroup container) {
            info.container = container;
            return this;
        }

        public Buildr setListener(OnAdvertisementListener listener) {
            info.listener = listener;
            return this;
        }

        public Buildr setWidth(int width) {
            info.width = width;
            return this;
        }

        public Buildr setHeight(int height) {
            info.height = height;
            return this;
        }

        public AdInfo build() {
            return info;
        }
    }
}
