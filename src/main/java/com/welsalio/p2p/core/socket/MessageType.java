/*
 * Integer codes for a signaling message's type field; SocketServiceCentre sends SEND_* and
 * RECONNECT codes and dispatches incoming messages on RECEIVE_*, RECONNECT and USER_LIST.
 */
package com.welsalio.p2p.core.socket;

public class MessageType {

    public final static int SEND_OFFER = 1001;
    public final static int SEND_ANSWER = 1002;
    public final static int SEND_ICE = 1003;

    public final static int SIGNAL_RELAY = 1101;

    public final static int RECEIVE_OFFER = 2001;
    public final static int RECEIVE_ANSWER = 2002;
    public final static int RECEIVE_ICE = 2003;

    public final static int RECONNECT = 3001;

    public final static int USER_LIST = 9991;

}
