/*
 * Extends the java_websocket client with a 5-second ping heartbeat, reconnection after an abnormal
 * close, and forwarding of every socket event to one SocketListener. onOpen samples the Wi-Fi
 * state, subscribes to NetWorkMonitor to keep it current and starts the heartbeat; onClose stops
 * the heartbeat and, for abnormal closes, queues a task that waits for Wi-Fi and then calls
 * reconnect(). Both tasks run on one pool and share only the two volatile flags.
 */
package com.welsalio.p2p.core.socket;

import org.java_websocket.drafts.Draft_6455;
import com.welsalio.app.listener.SocketListener;
import com.welsalio.p2p.network.NetWorkMonitor;
import com.welsalio.p2p.network.NetworkUtils;
import com.dormelor.sdk.library.P2PConfigBuilder;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.framing.PingFrame;
import org.java_websocket.handshake.ServerHandshake;

public class P2PWebSocketClient extends WebSocketClient {

    private final static PingFrame PING_FRAME = new PingFrame();


    private SocketListener listener;

    /**
     * Two threads let the heartbeat loop and a reconnect wait run at the same time.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);

    /**
     * Set when onOpen starts the heartbeat and cleared first thing in onClose, so the running loop
     * exits after its current sleep, up to 5 s later.
     */
    private volatile boolean heartbeatEnabled = false;

    /**
     * The reconnect task polls this and only reconnects once it is true.
     */
    private volatile boolean wifiConnected = false;

    private final static int HEARTBEAT_INTERVAL = 5000; //5 seconds

    public P2PWebSocketClient(String url, Map<String, String> header) {
        super(URI.create(url), new Draft_6455(), header);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        heartbeatEnabled = false;
        // Only an abnormal close, one with no close frame such as a dropped network, triggers a
        // reconnect; any other code shuts the executor down.
        if (code == CloseFrame.ABNORMAL_CLOSE) {
            //连接异常断开，触发重连
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    //在子线程中
                    try {
                        //如果是断网，需要等待网络连接重试
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs even if the first sleep is interrupted, then polls every 1.5 s
                        // until the monitor reports Wi-Fi, so on mobile data alone the task keeps
                        // waiting.
                        while (!wifiConnected) {
                            try {
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // A successful handshake calls onOpen again, which restarts the heartbeat.
                        reconnect();
                    }
                }
            };
            executor.execute(runnable);
        } else {
            executor.shutdown();
        }
        if (listener != null) {
            listener.onClose(code, reason, remote);
        }
    }

    @Override
    public void onError(Exception e) {
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public void onMessage(String message) {
        if (listener != null) {
            listener.onMessage(message);
        }
    }


    @Override
    public void onMessage(ByteBuffer bytes) {
        if (listener != null) {
            listener.onMessage(bytes);
        }
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        // Wi-Fi state is sampled at open time and then kept current by the callback below.
        wifiConnected = NetworkUtils.getNetworkState(P2PConfigBuilder.getInstance().getP2PConfiguration().getApplicationContext()) == NetWorkMonitor.NetWorkType.NETWORK_WIFI;
        // The flag becomes true only when connected on Wi-Fi; any other change, mobile data
        // included, sets it false.
        NetWorkMonitor.registerNetWorkMonitor(new NetWorkMonitor.OnNetWorkListener() {
            @Override
            public void onChange(boolean isConnected, NetWorkMonitor.NetWorkType networkType) {
                if (isConnected && networkType == NetWorkMonitor.NetWorkType.NETWORK_WIFI) {
                    wifiConnected = true;
                } else {
                    wifiConnected = false;
                }
            }
        });

        if (executor != null && !heartbeatEnabled) {
            heartbeatEnabled = true;
            //非空以及当前不允许时，则允许发送心跳包
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    //在子线程中
                    while (true && heartbeatEnabled) {
                        try {
                            // While the socket is not open the ping is skipped, not queued, and
                            // the loop keeps sleeping; an interrupt only cuts one sleep short.
                            if (isOpen()) {
                                sendFrame(PING_FRAME);
                            }
                            Thread.sleep(HEARTBEAT_INTERVAL); //5 seconds
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            executor.execute(runnable);
        }
        if (listener != null) {
            listener.onSuccess(serverHandshake);
        }
    }

    @Override
    public void send(String text) {
        try {
            // Text is dropped silently when the socket is not open, and send errors are printed,
            // not thrown, so callers get no failure signal.
            if (isOpen()) {
                super.send(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(SocketListener listener) {
        this.listener = listener;
    }
}
