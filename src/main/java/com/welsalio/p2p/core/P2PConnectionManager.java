/*
 * Keeps at most one peer connection per uid in a static concurrent map. createP2PConnection
 * returns the stored connection or builds and stores a new WebRtcPeerConnection, and
 * removeP2PConnection drops the map entry.
 */
package com.welsalio.p2p.core;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class P2PConnectionManager {

    private static final Map<String, P2PPeerConnection> connections = new ConcurrentHashMap<>();

    private static final Handler handler = new Handler();

    private static final int TIMEOUT_MS = 10000;

    /**
     * The method is synchronized so that two callers with the same new uid cannot both pass the
     * containsKey check and build two connections.
     */
    public synchronized static P2PPeerConnection createP2PConnection(String uid) {
        if (connections.containsKey(uid)){
            return connections.get(uid);
        }
        P2PPeerConnection peerConnection = new WebRtcPeerConnection(uid);
        connections.put(uid, peerConnection);
        return peerConnection;
    }

    public static void removeP2PConnection(String uid) {
        if (connections.containsKey(uid)) {
            connections.remove(uid);
        }
    }
}
