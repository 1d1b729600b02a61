/*
 * Checks that two peers, each logged in under its own device id, find each other through the
 * signalling socket and exchange text over a data channel. Each peer's SocketServiceCentre reports
 * user lists and incoming offers into plain lists, and the test polls those lists with
 * RoomsTest.until. The shared P2PConfigBuilder singleton is pointed at one centre or the other
 * before each step that should run on that peer's side. A's connection to B is made and connected
 * first, B's centre then delivers the offer as a connection back to A, and once both sides are up
 * each sends one message.
 */
package com.welsalio.p2p.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dormelor.sdk.library.P2PConfigBuilder;
import com.welsalio.p2p.core.socket.OnP2PWebSocketListener;
import com.welsalio.p2p.core.socket.SocketServiceCentre;
import com.welsalio.socket.together.fragment.RoomsTest;

import java.util.ArrayList;
import java.util.List;

import org.java_websocket.handshake.ServerHandshake;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.DataChannel;

/** P2P: two peers find each other through the signalling server and talk over a data channel. */
@RunWith(RobolectricTestRunner.class)
public class P2PTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts the shared ApiServer once and sets the system properties for the signalling URL
        // that the config reads.
        RoomsTest.server();
    }

    /** Opens a signalling connection under a device id; returns the user lists it is sent. */
    static SocketServiceCentre centre(String deviceId, List<List<String>> users, List<P2PPeerConnection> offers) {
        // The device id is written before the centre is built, so the centre connects under that
        // id.
        RoomsTest.device(deviceId);
        SocketServiceCentre centre = new SocketServiceCentre();
        // Each callback only records what it receives; the test polls these lists after idling the
        // main looper.
        centre.setOnP2PWebSocketListener(new OnP2PWebSocketListener() {
            public void onError(String error) { }
            public void onSuccess(ServerHandshake handshake) { }
            public void onOffer(P2PPeerConnection connection) { offers.add(connection); }
            public void onClose() { }
            public void onUpdateUserList(List<String> list) { users.add(list); }
        });
        return centre;
    }

    /**
     * Collects what one side's data channel reports; state changes and binary frames are ignored.
     */
    static class Received implements P2PDataChannel.OnP2PDataChannelListener {
        final List<String> texts = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        public void onStateChange(DataChannel.State state) { }
        /**
         * The bytes are decoded with the platform's default charset, so sent and received text
         * compare equal only for text that survives that round trip.
         */
        public void onData(byte[] bytes) { texts.add(new String(bytes)); }
        public void onBinaryData(byte[] bytes) { }
        public void onError(String error) { errors.add(error); }
    }

    @Test
    public void twoPeersExchangeADataChannelMessageThroughTheSignalling() throws Exception {
        P2PConfigBuilder config = P2PConfigBuilder.getInstance().setContext(RuntimeEnvironment.getApplication());
        // The config URL comes from the welsalio.p2p.server property, which AppStart sets to
        // loopback HTTP.
        assertTrue(config.getP2PConfiguration().getServiceCentreServer().getUrl().startsWith("http://127.0.0.1:"));
        List<List<String>> usersA = new ArrayList<>();
        List<P2PPeerConnection> offersAtB = new ArrayList<>();
        SocketServiceCentre a = centre("peer-a", usersA, new ArrayList<>());
        SocketServiceCentre b = centre("peer-b", new ArrayList<>(), offersAtB);
        // Waits for A's latest user list to hold both peers; an earlier list may list only A.
        RoomsTest.until(() -> !usersA.isEmpty() && usersA.get(usersA.size() - 1).size() == 2);
        assertTrue(usersA.get(usersA.size() - 1).contains("peer-b"));

        config.customServiceCentre(a);
        P2PPeerConnection toB = P2PConnectionManager.createP2PConnection("peer-b");
        Received atA = new Received();
        Received atB = new Received();
        toB.getDataChannel().setOnP2PDataChannelListener(atA);

        // before the link is up the channel refuses to send
        toB.getDataChannel().sendText("too early");
        // get(0) throws unless sendText has already reported the error to the listener, so this
        // also checks that the refusal is reported synchronously.
        assertEquals("管道未开启。无法传输数据", atA.errors.get(0));

        // B's centre hands the incoming offer over as a connection to A, which answers it
        config.customServiceCentre(b);
        toB.connect();
        RoomsTest.until(() -> !offersAtB.isEmpty());
        P2PPeerConnection toA = offersAtB.get(0);
        assertEquals("peer-a", toA.getUID());
        toA.getDataChannel().setOnP2PDataChannelListener(atB);
        // The offering side is checked by its state and the answering side by isConnected.
        RoomsTest.until(() -> toB.getState() == P2PPeerConnection.P2PPeerConnectionState.SUCCESS && toA.isConnected());
        assertEquals(P2PPeerConnection.PeerRole.OFFER, toB.getRole());
        assertEquals(P2PPeerConnection.PeerRole.ANSWER, toA.getRole());

        toB.getDataChannel().sendText("hello b");
        toA.getDataChannel().sendText("hello a");
        RoomsTest.until(() -> !atB.texts.isEmpty() && !atA.texts.isEmpty());
        assertEquals(List.of("hello b"), atB.texts);
        assertEquals(List.of("hello a"), atA.texts);
        // Only B's errors are checked, because A's list still holds the early-send error from
        // above.
        assertTrue(atB.errors.isEmpty());
    }
}
