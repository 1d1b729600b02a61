/*
 * Static registry of network-change callbacks: components register an OnNetWorkListener, and
 * NetWorkReceiver reads the shared list through getListeners() and calls each one on every
 * broadcast. The list lives for the whole process, so a listener stays until removeNetWorkMonitor
 * is called with the same instance.
 */
package com.welsalio.p2p.network;

import java.util.ArrayList;
import java.util.List;

public class NetWorkMonitor {

    public static final List<OnNetWorkListener> listeners = new ArrayList<>();


    protected static List<OnNetWorkListener> getListeners() {
        return listeners;
    }

    public interface OnNetWorkListener {

        /**
         * 网络状态改变
         *
         * @param connected   是否连接
         * @param networkType 网络类型
         *                    {@link NetWorkType}
         */
        void onChange(boolean connected, NetWorkType networkType);

    }

    /**
     * 注册监听
     *
     * @param listener 监听
     */
    public static void registerNetWorkMonitor(OnNetWorkListener listener) {
        // Duplicates are allowed; adding the same listener twice makes it fire twice per
        // broadcast.
        listeners.add(listener);
    }

    /**
     * 取消注册监听
     *
     * @param listener 监听
     */
    public static void removeNetWorkMonitor(OnNetWorkListener listener) {
        // Removes only the first occurrence, matched by equals.
        listeners.remove(listener);
    }


    /**
     * The description passed to each constant is not stored, so only the constant names carry
     * meaning.
     */
    public enum NetWorkType {

        /**
         * 无网络
         */
        NETWORK_NONE("无网络"),

        /**
         * wifi
         */
        NETWORK_WIFI("WIFI"),

        /**
         * 2G
         */
        NETWORK_2G("2G"),

        /**
         * 3G
         */
        NETWORK_3G("3G"),

        /**
         * 4g
         */
        NETWORK_4G("4G"),

        /**
         * 5G
         */
        NETWORK_5G("5G"),

        /**
         * 移动数据
         */
        NETWORK_MOBILE("移动流量"),


        ;


        /**
         * 构造函数
         *
         * @param desc 描述
         */
        NetWorkType(String desc) {
        }

    }
}
