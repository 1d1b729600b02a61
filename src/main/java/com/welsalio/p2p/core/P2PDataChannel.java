package com.welsalio.p2p.core;

import java.io.File;

import org.webrtc.DataChannel;

/**
 * P2P数据连接
 */
public interface P2PDataChannel {
    /**
     * 设置管状数据的监听器
     * @param l 监听器
     */
    void setOnP2PDataChannelListener(OnP2PDataChannelListener l);

    /**
     * 通过管道，传递byte类型数据，数据会被按照文本传递
     * @param data 数据
     */
    void sendByte(byte[] data);

    /**
     * 通过管道，传递二进制byte类型数据
     * @param data 数据
     */
    void sendBinaryByte(byte[] data);

    /**
     * 通过管道，传递二进制 - 文件数据
     * @param file 文件
     */
    void sendFile(File file);

    /**
     * 通过管道，传递文本
     * @param data 数据
     */
    void sendText(String data);

    /**
     * P2P管道数据监听
     */
    interface OnP2PDataChannelListener {
        /**
         * 数据传输状态改变
         *
         * @param state 状态
         */
        void onStateChange(DataChannel.State state);

        /**
         * 接受字节类型数据
         *
         * @param bytes 数据
         */
        void onData(byte[] bytes);

        /**
         * 二进制数据接受
         * @param bytes 数据包
         */
        void onBinaryData(byte[] bytes);

        /**
         * 数据传递发生错误
         * @param error 错误信息
         */
        void onError(String error);
    }
}
