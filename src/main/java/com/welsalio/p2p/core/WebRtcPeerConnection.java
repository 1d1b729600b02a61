/*
 * Builds a WebRTC peer connection for one uid: it creates the factory, the ICE server list and a
 * local data channel, then sends signaling through the configured service centre, or through a
 * SocketServiceCentre if none is configured. The inviting side calls connect, which creates an
 * offer, keeps it in localDescription and sends it. The invited side replies in onOffer, and the
 * inviter applies both descriptions in onAnswer. ICE candidates travel as JSON in both directions.
 * ICE connection changes update state and the listener. With reconnection enabled, a disconnect
 * asks the service centre about reconnecting, and onReConnect then rebuilds the connection and
 * either re-offers after three seconds or waits as the answerer.
 */
package com.welsalio.p2p.core;

import android.os.Handler;
import android.util.Log;

import com.dormelor.sdk.library.EmptySdpObserver;
import com.dormelor.sdk.library.P2PConfiguration;
import com.dormelor.sdk.library.P2PConfigBuilder;
import com.dormelor.sdk.library.GsonSingleton;
import com.google.common.reflect.TypeToken;
import com.welsalio.p2p.core.socket.SocketServiceCentre;
import com.welsalio.p2p.listener.OnServerCenterListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SessionDescription;

/**
 * 基于 WebRTC 的 P2P 连接，信令通过服务中心交换（Offer、Answer、ICE、重连）
 */
public class WebRtcPeerConnection implements P2PPeerConnection {
    private P2PPeerConnection.OnP2PPeerConnectionListener listener;
    private org.webrtc.PeerConnection connection;
    private String uid;
    /**
     * The role starts as STABLE. It becomes ANSWER when an offer or a WAIT reconnect arrives, and
     * OFFER when an answer arrives; connect itself leaves it unchanged.
     */
    private PeerRole role = PeerRole.STABLE;
    /**
     * WebRTC observer callbacks write this on library threads, while getState and isConnected may
     * read it from other threads. volatile makes each write visible to those readers.
     */
    private volatile P2PPeerConnectionState state = P2PPeerConnectionState.STABLE;
    private WebRtcDataChannel dataChannel;
    private P2PServiceCentre serviceCentre;
    /**
     * The factory is rebuilt together with connection in initPeerConnection, and resetConnection
     * disposes both before rebuilding them.
     */
    private PeerConnectionFactory factory;
    //本地创建的 offer 描述
    private SessionDescription localDescription;
    //连接是否处于重连状态
    private volatile boolean reconnecting;

    /**
     * Order matters here. dataChannel must exist before initPeerConnection attaches the new
     * channel to it, and connection must exist before any signaling callback uses it.
     */
    protected WebRtcPeerConnection(String uid) {
        this.uid = uid;
        dataChannel = new WebRtcDataChannel();
        initPeerConnection();
        initSignaling();
    }

    private void initSignaling() {
        //获取 物理连接 - 信令信息通道
        serviceCentre = P2PConfigBuilder.getInstance().getP2PConfiguration().getServiceCentre();
        // With no service centre in the configuration, signaling falls back to a socket-based
        // service centre.
        if (serviceCentre == null) {
            serviceCentre = new SocketServiceCentre();
        }
        // The callbacks are registered under this uid. They read the connection field each time
        // they run, so after a reset they act on the rebuilt connection.
        serviceCentre.setOnServerCenterListener(uid, new OnServerCenterListener() {
            @Override
            public void onOffer(String id, String offer) {
                //远端发送的offer 本地收到后对请求进行回执
                //邀请人会主动发送offer 被邀请人会收到offer后返回对应的answer 后期ice会根据双方的描述数据进行选择连接链路选择
                role = PeerRole.ANSWER;
                // The remote offer must be applied before an answer can be created, which is why
                // createAnswer runs inside onSetSuccess. The answer is then set locally and sent
                // back under the same id.
                connection.setRemoteDescription(new EmptySdpObserver() {
                    @Override
                    public void onSetSuccess() {
                        //成功设置邀请端的offer
                        connection.createAnswer(new EmptySdpObserver() {
                            @Override
                            public void onCreateSuccess(SessionDescription sessionDescription) {
                                //创建本地应答数据成功 ，开始设置应答数据，设置完成后 发送回执
                                connection.setLocalDescription(this, sessionDescription);
                                //发送应答回执
                                serviceCentre.sendAnswer(id, sessionDescription.description);
                            }

                            @Override
                            public void onCreateFailure(String error) {
                                if (listener != null) {
                                    listener.onError("创建本地answer失败：" + error);
                                }
                            }
                        }, new MediaConstraints());
                    }
                }, new SessionDescription(SessionDescription.Type.OFFER, offer));
            }

            @Override
            public void onAnswer(String id, String answer) {
                //远端发回收到邀请后的answer，可以开始建立连接了
                role = PeerRole.OFFER;
                // The offer that connect stored is set as the local description only now, once the
                // answer has arrived; the remote answer is applied right after it. Each failure
                // goes to the listener's onError.
                connection.setLocalDescription(new EmptySdpObserver() {
                    @Override
                    public void onSetFailure(String error) {
                        if (listener != null) {
                            listener.onError("设置本地offer失败：" + error);
                        }
                    }
                }, localDescription);
                connection.setRemoteDescription(new EmptySdpObserver() {
                    @Override
                    public void onSetFailure(String error) {
                        if (listener != null) {
                            listener.onError("设置远程answer失败：" + error);
                        }
                    }
                }, new SessionDescription(SessionDescription.Type.ANSWER, answer));
            }

            @Override
            public void onIce(String id, String candidate) {
                //添加远端的ice信息
                Map<String, String> dataMap = GsonSingleton.getInstance()
                        .fromJson(candidate, new TypeToken<Map<String, String>>() {
                        }.getType());
                // The candidate fields are read by the keys sdpMid, sdpMLineIndex and sdp. The
                // line index arrives as a string and Integer.valueOf turns it into an int, for
                // example "0" into 0. A missing index makes Integer.valueOf throw
                // NumberFormatException.
                IceCandidate ice = new IceCandidate(dataMap.get("sdpMid"),
                        Integer.valueOf(dataMap.get("sdpMLineIndex")), dataMap.get("sdp"));
                connection.addIceCandidate(ice);
            }

            @Override
            public void onReConnect(ReConnectState state) {
                Log.i("测试内容", "重新回调：" + state);
                // Every reconnect state, including DISCONNECT and STABLE, first closes and
                // rebuilds the connection; the state then decides what happens next.
                resetConnection();
                // The Handler binds to the calling thread's Looper, so this callback needs a
                // thread that has one. connect then runs 3000 ms later on that thread.
                if (state == ReConnectState.RECONNECT) {
                    //延迟后重新发起连接
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            connect();
                        }
                    }, 3000);
                } else if (state == ReConnectState.WAIT) {
                    //被邀请人等待重连
                    role = PeerRole.ANSWER;
                }
            }

        });
    }

    /**
     * Setting the flag makes onIceConnectionChange skip its disconnect-and-reconnect branch until
     * ICE reaches CONNECTED or COMPLETED again. The service centre is asked with the current role.
     */
    private void reconnect() {
        reconnecting = true;
        serviceCentre.enquireReconnect(uid, role);
    }

    /**
     * The connection is closed and disposed before the factory that created it. initPeerConnection
     * then builds a new factory, connection and local data channel. The stored offer is cleared
     * because it belonged to the old connection.
     */
    private void resetConnection() {
        connection.close();
        connection.dispose();
        factory.dispose();
        initPeerConnection();
        localDescription = null;
    }

    protected void initPeerConnection() {
        Log.i("测试内容", "_initPeerConnection");
        P2PConfiguration config = P2PConfigBuilder.getInstance().getP2PConfiguration();
        // Initialization runs on every build, including each reset, and uses the application
        // context from the configuration.
        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(config.getApplicationContext())
                        .setEnableInternalTracer(true)
                        .createInitializationOptions()
        );
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        factory = PeerConnectionFactory.builder()
                .setOptions(options)
                .createPeerConnectionFactory();

        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        // STUN and TURN entries are added only when configured. With neither, the server list is
        // empty and no server-reflexive or relay candidates can be gathered.
        if (config.getStunServer() != null) {
            iceServers.add(PeerConnection.IceServer.builder(config.getStunServer().getUrl())
                    .setUsername(config.getStunServer().getName())
                    .setPassword(config.getStunServer().getPassword())
                    .createIceServer());
        }
        if (config.getTurnServer() != null) {
            iceServers.add(PeerConnection.IceServer.builder(config.getTurnServer().getUrl())
                    .setUsername(config.getTurnServer().getName())
                    .setPassword(config.getTurnServer().getPassword())
                    .createIceServer());
        }
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        //允许所有类型的 ICE 候选
        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.ALL;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        connection = factory.createPeerConnection(rtcConfig, new PeerConnection.Observer() {

            @Override
            public void onRenegotiationNeeded() {

            }

            @Override
            public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
                //连接状态发生改变
                Log.i("测试内容","pc=" + (connection != null ? connection:"null") + "，onIceConnectionChange：" + newState.name());
                // Outside a reconnect, ICE states map to P2P states as follows: CONNECTED gives
                // SUCCESS for the answerer and CONNECTED for any other role, COMPLETED gives
                // SUCCESS, and DISCONNECTED, FAILED and CLOSED give DISCONNECTED, ERROR and
                // CLOSED. Other ICE states, such as CHECKING, leave state unchanged.
                if (!reconnecting) {
                    if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                        // For example, an answerer reaching ICE CONNECTED goes straight to
                        // SUCCESS, so isConnected is true. An offerer first gets onConnection and
                        // becomes SUCCESS only on COMPLETED.
                        if (role == PeerRole.ANSWER) {
                            state = P2PPeerConnection.P2PPeerConnectionState.SUCCESS;
                        } else {
                            state = P2PPeerConnectionState.CONNECTED;
                        }

                    } else if (newState == PeerConnection.IceConnectionState.COMPLETED) {
                        state = P2PPeerConnectionState.SUCCESS;
                    } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                        state = P2PPeerConnectionState.DISCONNECTED;
                    } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                        state = P2PPeerConnectionState.ERROR;
                    } else if (newState == PeerConnection.IceConnectionState.CLOSED) {
                        state = P2PPeerConnectionState.CLOSED;
                    }
                    // If reconnection is enabled, a disconnect notifies onDisconnected and starts
                    // reconnect. Otherwise the listener gets the callback that matches the current
                    // state.
                    if (state == P2PPeerConnectionState.DISCONNECTED && P2PConfigBuilder.getInstance().getP2PConfiguration().isEnableReconnection()) {
                        if (listener != null) {
                            listener.onDisconnected();
                        }
                        reconnect();
                    } else {
                        if (listener != null) {
                            if (state == P2PPeerConnectionState.CONNECTED) {
                                listener.onConnection();
                            } else if (state == P2PPeerConnectionState.SUCCESS) {
                                listener.onSuccess();
                            } else if (state == P2PPeerConnectionState.ERROR) {
                                listener.onError("连接失败");
                            } else if (state == P2PPeerConnectionState.DISCONNECTED) {
                                listener.onDisconnected();
                            } else if (state == P2PPeerConnectionState.CLOSED) {
                                listener.onClosed();
                            }
                        }
                    }
                }else {
                    // During a reconnect, only CONNECTED or COMPLETED change anything: they clear
                    // reconnecting and set state as in the branch above. Any other ICE state keeps
                    // the last state, so a FAILED after a disconnect calls onDisconnected again
                    // without starting a new reconnect.
                    if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                        reconnecting = false;
                        if (role == PeerRole.ANSWER) {
                            state = P2PPeerConnection.P2PPeerConnectionState.SUCCESS;
                        } else {
                            state = P2PPeerConnectionState.CONNECTED;
                        }
                    } else if (newState == PeerConnection.IceConnectionState.COMPLETED) {
                        reconnecting = false;
                        state = P2PPeerConnectionState.SUCCESS;
                    }
                    if (listener != null) {
                        if (state == P2PPeerConnectionState.CONNECTED) {
                            listener.onConnection();
                        } else if (state == P2PPeerConnectionState.SUCCESS) {
                            listener.onSuccess();
                        } else if (state == P2PPeerConnectionState.ERROR) {
                            listener.onError("连接失败");
                        } else if (state == P2PPeerConnectionState.DISCONNECTED) {
                            listener.onDisconnected();
                        } else if (state == P2PPeerConnectionState.CLOSED) {
                            listener.onClosed();
                        }
                    }
                }
            }

            @Override
            public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

            }

            @Override
            public void onRemoveStream(MediaStream mediaStream) {

            }

            @Override
            public void onSignalingChange(PeerConnection.SignalingState signalingState) {
                Log.i("测试内容","onSignalingChange：" + signalingState.name());
                if (listener != null) {
                    listener.onSignalingChange(signalingState);
                }
            }

            @Override
            public void onAddStream(MediaStream mediaStream) {

            }

            @Override
            public void onIceConnectionReceivingChange(boolean b) {

            }

            @Override
            public void onIceCandidate(IceCandidate candidate) {
                //通过服务中心向对端发送ice信息
                if (serviceCentre != null && candidate != null) {
                    // Candidates go out as JSON through the service centre used for signaling.
                    serviceCentre.sendIce(uid, GsonSingleton.getInstance().toJson(candidate));
                }
            }

            @Override
            public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

            }

            // The channel opened by the remote side replaces the reference used for sending, but
            // no observer is registered on it here. onDataChannelOpen fires as soon as the channel
            // is announced.
            @Override
            public void onDataChannel(DataChannel channel) {
                //收到远端打开的数据管道
                dataChannel.setDataChannel(channel);
                if (listener != null) {
                    listener.onDataChannelOpen();
                }

            }
        });


        // Each build creates a local data channel with a random label and attaches it, so an offer
        // created afterwards carries a data channel.
        dataChannel.attachChannel(connection.createDataChannel(UUID.randomUUID().toString(), new DataChannel.Init()));

    }

    @Override
    public void connect() {
        // Without a service centre this does nothing. On success the offer is kept for onAnswer
        // but is not yet set as the local description.
        if (serviceCentre != null) {
            connection.createOffer(new EmptySdpObserver() {

                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    localDescription = sessionDescription;
                    //发送给远程对象
                    serviceCentre.sendOffer(uid, sessionDescription.description);
                }

                @Override
                public void onCreateFailure(String error) {
                    if (listener != null) {
                        listener.onError("设置本地offer失败：" + error);
                    }
                }
            }, new MediaConstraints());
        }
    }

    @Override
    public P2PDataChannel getDataChannel() {
        return dataChannel;
    }

    @Override
    public PeerRole getRole() {
        return role;
    }

    @Override
    public P2PPeerConnectionState getState() {
        return state;
    }

    @Override
    public String getUID() {
        return uid;
    }


    @Override
    public boolean isConnected() {
        // An offerer in the CONNECTED state still returns false here until ICE reports COMPLETED.
        return state == P2PPeerConnectionState.SUCCESS;
    }


    @Override
    public void setOnP2PPeerConnectionListener(P2PPeerConnection.OnP2PPeerConnectionListener l) {
        this.listener = l;
    }
}
