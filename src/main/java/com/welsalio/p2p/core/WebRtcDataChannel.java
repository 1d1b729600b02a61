/*
 * Wraps a WebRTC DataChannel behind P2PDataChannel. attachChannel stores the channel and registers
 * an observer that turns state changes and incoming buffers into listener calls: binary buffers go
 * to onBinaryData and text buffers to onData. Every send method first checks that a channel exists
 * and is OPEN; if not, it reports an error to the listener and sends nothing. sendFile streams a
 * file in chunks on a background thread and pauses while too much data is queued.
 */
package com.welsalio.p2p.core;

import com.dormelor.sdk.library.P2PConfigBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.webrtc.DataChannel;

public class WebRtcDataChannel implements P2PDataChannel {
    /**
     * This is the current channel that the send methods and isOpen use. attachChannel and
     * setDataChannel both replace it.
     */
    private DataChannel dataChannel;
    /**
     * This may be null. Every callback and error report checks it first, so events that arrive
     * before a listener is set are dropped.
     */
    private OnP2PDataChannelListener listener;

    /**
     * 异常回调
     *
     * @param error error message
     */
    private void reportError(String error){
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * 检测管道是否已经开启，传输时需要保证管道已开
     */
    private boolean isOpen() {
        // A null channel counts as closed, so a send before any channel is attached reports an
        // error instead of throwing.
        return dataChannel != null && dataChannel.state() == DataChannel.State.OPEN;
    }

    protected void attachChannel(DataChannel channel) {
        dataChannel = channel;
        // The observer reads dataChannel from the field when a callback runs. After setDataChannel
        // swaps the field, onStateChange reports the state of the newer channel.
        dataChannel.registerObserver(new DataChannel.Observer() {

            @Override
            public void onBufferedAmountChange(long bufSize) {
            }

            @Override
            public void onStateChange() {
                //管道状态发生变化
                if (listener != null) {
                    listener.onStateChange(dataChannel.state());
                }
            }

            @Override
            public void onMessage(DataChannel.Buffer buffer) {
                if (listener != null) {
                    ByteBuffer data = buffer.data;
                    // The remaining bytes are copied into a fresh array sized to the payload; for
                    // example, a 5-byte message gives a 5-element array.
                    byte[] bytes = new byte[data.remaining()];
                    data.get(bytes);
                    // The sender's binary flag picks the callback. sendBinaryByte and sendFile
                    // send binary buffers, while sendByte and sendText send text buffers.
                    if (buffer.binary){
                        listener.onBinaryData(bytes);
                    }else {
                        listener.onData(bytes);
                    }

                }
            }
        });
    }

    /**
     * This swaps only the reference used by the send methods and isOpen. Unlike attachChannel, it
     * registers no observer on the new channel.
     */
    protected void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public void sendBinaryByte(byte[] data) {
        if (isOpen()) {
            dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(data),true));
        } else {
            reportError("管道未开启。无法传输数据");
        }
    }

    @Override
    public void sendByte(byte[] data) {
        if (isOpen()) {
            dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(data),false));
        } else {
            reportError("管道未开启。无法传输数据");
        }
    }

    @Override
    public void sendFile(final File file) {
        if (isOpen()) {
            try {
                // A null or missing file is reported to the listener, and no thread is started.
                if (file == null || !file.exists()) {
                    reportError("文件不存在");
                    return;
                }
                // The transfer runs on its own thread, so sendFile returns before any data is
                // sent. Read or send failures are printed and reported to the listener.
                new Thread() {
                    @Override
                    public void run() {
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(file);
                            // The chunk size comes from the configured transmission size, so each
                            // read fills at most that many bytes.
                            byte[] buffer = new byte[P2PConfigBuilder.getInstance().getP2PConfiguration().getTransmissionSize()];
                            int bytesRead;
                            while ((bytesRead = fis.read(buffer)) != -1) {
                                // Only bytesRead bytes are wrapped. A final short read, for
                                // example 1000 bytes into a 16384-byte buffer, therefore sends no
                                // leftover bytes from the previous chunk.
                                ByteBuffer data = ByteBuffer.wrap(buffer, 0, bytesRead);
                                // 等待发送队列空出空间
                                while (dataChannel.bufferedAmount() > 65536) {
                                    // The loop polls every 100 ms until no more than 65536 bytes
                                    // remain queued. Each chunk goes out only after the queue
                                    // drains below that limit.
                                    Thread.sleep(100);
                                }
                                dataChannel.send(new DataChannel.Buffer(data, true));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            reportError("文件传输失败：" + e.getMessage());
                        } finally {
                            try {
                                if (fis != null){
                                    fis.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }.start();
            } catch (Exception e) {
                // This catches failures in the file checks or in starting the thread. They are
                // printed but not passed to the listener.
                e.printStackTrace();
            }
        } else {
            reportError("管道未开启。无法传输数据");
        }
    }

    @Override
    public void sendText(String text) {
        if (isOpen()) {
            // getBytes() uses the platform default charset. The buffer goes out with the text
            // flag, so the receiver gets it through onData.
            dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(text.getBytes()), false));
        } else {
            reportError("管道未开启。无法传输数据");
        }
    }

    @Override
    public void setOnP2PDataChannelListener(OnP2PDataChannelListener l) {
        this.listener = l;
    }
}
