/*
 * Turns connectivity broadcasts into one state string and passes it to every registered listener.
 * onReceive first looks for a connected VPN. On API 21 and up it walks all networks; below that it
 * asks for the VPN network type directly. Only when no VPN is found does it ask NetworkStateUtil
 * for the state. Listeners sit in a plain list that addListener, removeListener and removeAll
 * change, and they are called in the order they were added.
 */
package com.welsalio.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.welsalio.app.utlis.user.NetworkStateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络监听广播
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    /**
     * Keeps registration order and allows duplicates, so a listener added twice is called twice
     * per broadcast.
     */
    private List<NetStateListener> listeners = new ArrayList<>();


    /**
     * 添加监听
     * @param stateChangeListener
     */
    public void addListener(NetStateListener stateChangeListener){
        listeners.add(stateChangeListener);
    }

    /**
     * 移除监听
     * @param stateChangeListener
     */
    public void removeListener(NetStateListener stateChangeListener){
        // Removes only the first entry that matches by equals, so a listener added twice stays
        // registered once.
        listeners.remove(stateChangeListener);
    }

    /**
     * 移除所有监听
     */
    public void removeAll(){
        listeners.clear();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Default label, but the non-VPN branch below overwrites it, so the final value is either
        // VPN or whatever NetworkStateUtil returns.
        String networkState = "无连接";
        //判断网络状态
        if (Build.VERSION.SDK_INT >= 21) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Checks every known network and stops at the first one that is a connected VPN;
            // networks whose NetworkInfo is null are skipped.
            Network[] networks = cm.getAllNetworks();
            for (int i = 0; i < networks.length; i++) {
                Network net = networks[i];
                NetworkInfo info = cm.getNetworkInfo(net);
                if (info != null && info.getType() == ConnectivityManager.TYPE_VPN && info.isConnected()) {
                    networkState = "VPN";
                    break;
                }
            }
        }else{
            //API 21 以下按网络类型获取 VPN 信息
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获得VPN 状态对象
            NetworkInfo vpnInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            // A null result means the system reports no VPN network, which is treated the same as
            // a disconnected one.
            if (vpnInfo!=null && vpnInfo.isConnected()){
                networkState = "VPN";
            }
        }
        // VPN takes precedence: a VPN running over Wi-Fi reports VPN, not the Wi-Fi state.
        if(!"VPN".equals(networkState)){
            networkState = NetworkStateUtil.getNetworkState(context);
        }
        // Every listener receives the same string, in the order the listeners were added.
        for (int i = 0; i <listeners.size() ; i++) {
            listeners.get(i).onChange(networkState);
        }
    }

    /**
     * 监听接口
     */
    public interface NetStateListener{
        void onChange(String state);
    }
}
