/*
 * Runs P2P signaling over one WebSocket: the constructor builds the server URL and credential
 * headers, creates a P2PWebSocketClient, installs a SocketListener and connects at once. Outgoing
 * offer, answer, ICE and reconnect requests become P2PWebSocketMessage JSON tagged with this
 * device's ID. Incoming text is posted to the Handler and parsed there; user lists and new offers
 * go to the single OnP2PWebSocketListener, and offer, answer, ICE and reconnect messages also go
 * to the per-peer OnServerCenterListener registered under the sender's ID. Close and error events
 * reach the app listener directly on the socket thread.
 */
package com.welsalio.p2p.core.socket;

import android.os.Handler;

import com.welsalio.app.utlis.DeviceDataUtils;
import com.dormelor.sdk.library.GsonProvider;
import com.dormelor.sdk.library.P2PConfigBuilder;
import com.dormelor.sdk.library.P2PConfiguration;
import com.google.common.reflect.TypeToken;
import com.welsalio.app.listener.SocketListener;
import com.welsalio.p2p.core.P2PConnectionManager;
import com.welsalio.p2p.core.P2PPeerConnection;
import com.welsalio.p2p.core.P2PServiceCentre;
import com.welsalio.p2p.listener.OnServerCenterListener;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.handshake.ServerHandshake;

public class SocketServiceCentre implements P2PServiceCentre {

    private P2PWebSocketClient webSocketClient;

    private Handler handler;

    private String userId;

    /**
     * peerDeviceId : listener
     */
    private Map<String, OnServerCenterListener> serverCenterListeners;

    private OnP2PWebSocketListener webSocketListener;


    public SocketServiceCentre() {
        serverCenterListeners = new HashMap<>();
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // Looper thread; every incoming text message is handled there.
        handler = new Handler();
        //初始化 WEBSOCKET 服务器
        P2PConfiguration.ServerConfig serverConfig = P2PConfigBuilder.getInstance().getP2PConfiguration().getServiceCentreServer();
        String url = serverConfig.getUrl();
        if (url.startsWith("http")) {
            url = url.replace("http", "ws");
        } else if (url.startsWith("https")) {
            url = url.replace("https", "ws");
        }

        //进行连接！！！
        Map<String, String> header = new HashMap<>();

        // The device ID becomes userId: sent as a header to identify this client and used as
        // sendId on every outgoing message.
        userId = DeviceDataUtils.getDeviceId(P2PConfigBuilder.getInstance().getP2PConfiguration().getApplicationContext());

        // Credentials travel as handshake headers fixed at construction.
        header.put("userId", userId);
        header.put("username", serverConfig.getName());
        header.put("password", serverConfig.getPassword());

        webSocketClient = new P2PWebSocketClient(url, header);
        webSocketClient.setListener(new SocketListener() {

            /**
             * 处理消息
             *
             * @param message
             */
            private void handleMessage(String message) {
                // The checks below are independent, so a RECEIVE_OFFER from a registered sender
                // reaches both the app listener and that sender's peer listener.
                P2PWebSocketMessage p2PWebSocketMessage = GsonProvider.get().fromJson(message, P2PWebSocketMessage.class);
                //---------------------------用户列表
                if (webSocketListener != null && p2PWebSocketMessage.getMessageType() == MessageType.USER_LIST) {
                    // The body of a USER_LIST message is itself a JSON array of strings; the
                    // TypeToken supplies the List<String> element type that erasure would
                    // otherwise lose.
                    List<String> userList = GsonProvider.get().fromJson(p2PWebSocketMessage.getBody(), new TypeToken<List<String>>() {
                    }.getType());
                    webSocketListener.onUpdateUserList(userList);
                }
                //---------------------------收到offer
                if (p2PWebSocketMessage.getMessageType() == MessageType.RECEIVE_OFFER) {
                    if (webSocketListener != null) {
                        // The app gets a new connection for the sender, not the SDP; the SDP
                        // reaches only a peer listener registered for this sender.
                        P2PPeerConnection p2PPeerConnection = P2PConnectionManager.createP2PConnection(p2PWebSocketMessage.getSendId());
                        webSocketListener.onOffer(p2PPeerConnection);
                    }
                }
                //---------------------------所有监听者消息的发送
                if (serverCenterListeners.containsKey(p2PWebSocketMessage.getSendId())) {
                    OnServerCenterListener serverCenterListener = serverCenterListeners.get(p2PWebSocketMessage.getSendId());
                    if (p2PWebSocketMessage.getMessageType() == MessageType.RECEIVE_OFFER) {
                        serverCenterListener.onOffer(p2PWebSocketMessage.getSendId(), p2PWebSocketMessage.getBody());
                    } else if (p2PWebSocketMessage.getMessageType() == MessageType.RECEIVE_ANSWER) {
                        serverCenterListener.onAnswer(p2PWebSocketMessage.getSendId(), p2PWebSocketMessage.getBody());
                    } else if (p2PWebSocketMessage.getMessageType() == MessageType.RECEIVE_ICE) {
                        serverCenterListener.onIce(p2PWebSocketMessage.getSendId(), p2PWebSocketMessage.getBody());
                    } else if (p2PWebSocketMessage.getMessageType() == MessageType.RECONNECT) {
                        // The numeric state field is mapped to a ReConnectState; the role field is
                        // not read here.
                        serverCenterListener.onReConnect(P2PPeerConnection.ReConnectState.getType(p2PWebSocketMessage.getState()));
                    }
                }
            }

            @Override
            public void onClose(int i, String s, boolean b) {
                //请求错误码 WEBSOCKET
                if (i == 1002) {
                    if (webSocketListener != null) {
                        webSocketListener.onError("WebSocket服务器拒绝连接");
                    }
                } else {
                    if (webSocketListener != null) {
                        webSocketListener.onClose();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (webSocketListener != null) {
                    // Only the exception's message is passed on, and it may be null.
                    webSocketListener.onError(e.getMessage());
                }
            }

            @Override
            public void onMessage(String s) {
                // Parsing and all listener calls move from the socket thread to the Handler
                // thread, where posted messages run in arrival order.
                handler.post(() -> {
                    handleMessage(s);
                });
            }

            // Binary frames are discarded.
            @Override
            public void onMessage(ByteBuffer bytes) {

            }

            @Override
            public void onSuccess(ServerHandshake serverHandshake) {
                //连接成功!!!，无需其他操作
                if (webSocketListener != null) {
                    webSocketListener.onSuccess(serverHandshake);
                }
            }
        });
        // connect() returns at once and the handshake finishes on the client's own thread, so
        // anything sent before onSuccess is dropped by P2PWebSocketClient.send.
        webSocketClient.connect();
    }


    @Override
    public void enquireReconnect(String enquireId, P2PPeerConnection.PeerRole peerRole) {
        // The peer role goes in as its integer code; body and state are left unset.
        P2PWebSocketMessage p2PWebSocketMessage = new P2PWebSocketMessage(userId, enquireId, MessageType.RECONNECT, P2PPeerConnection.PeerRole.getType(peerRole));
        webSocketClient.send(GsonProvider.get().toJson(p2PWebSocketMessage));
    }


    /**
     * sendAnswer, sendIce and sendOffer differ only in type code; each returns nothing and gives
     * no signal if the socket is closed.
     */
    @Override
    public void sendAnswer(String p2pDeviceId, String sdp) {
        P2PWebSocketMessage p2PWebSocketMessage = new P2PWebSocketMessage(userId, p2pDeviceId, MessageType.SEND_ANSWER, sdp);
        webSocketClient.send(GsonProvider.get().toJson(p2PWebSocketMessage));
    }

    @Override
    public void sendIce(String p2pDeviceId, String ice) {
        P2PWebSocketMessage p2PWebSocketMessage = new P2PWebSocketMessage(userId, p2pDeviceId, MessageType.SEND_ICE, ice);
        webSocketClient.send(GsonProvider.get().toJson(p2PWebSocketMessage));
    }

    @Override
    public void sendOffer(String p2pDeviceId, String sdp) {
        P2PWebSocketMessage p2PWebSocketMessage = new P2PWebSocketMessage(userId, p2pDeviceId, MessageType.SEND_OFFER, sdp);
        webSocketClient.send(GsonProvider.get().toJson(p2PWebSocketMessage));
    }

    /**
     * 设置LISTENER
     *
     * @param listener
     */
    public void setOnP2PWebSocketListener(OnP2PWebSocketListener listener) {
        // Only one app listener is held; a later call replaces the earlier one.
        this.webSocketListener = listener;
    }

    @Override
    public void setOnServerCenterListener(String peerDeviceId, OnServerCenterListener peerListener) {
        // One listener per peer ID; registering the same ID again replaces the previous listener.
        serverCenterListeners.put(peerDeviceId, peerListener);
    }
}
