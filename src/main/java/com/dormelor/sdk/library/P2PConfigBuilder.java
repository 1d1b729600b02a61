package com.dormelor.sdk.library;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.welsalio.p2p.core.P2PServiceCentre;
import com.welsalio.p2p.network.NetWorkReceiver;

/**
 * Builder class for constructing P2P configurations.
 */
public class P2PConfigBuilder {
    /**
     * The one builder for the process; every caller configures the same P2PConfiguration.
     */
    private static P2PConfigBuilder instance;
    private P2PConfiguration p2pConfiguration;

    /**
     * Returns the singleton instance of P2PConfigBuilder.
     *
     * @return the singleton instance
     */
    public static P2PConfigBuilder getInstance() {
        // The lock ensures that concurrent first calls create only one builder and one
        // configuration.
        synchronized (P2PConfigBuilder.class) {
            if (instance == null) {
                instance = new P2PConfigBuilder();
                // The configuration is created once and mutated by every later builder call.
                instance.p2pConfiguration = new P2PConfiguration();
            }
        }
        return instance;
    }

    /**
     * Sets a custom P2P service centre.
     *
     * @param serviceCentre the custom P2P service centre
     * @return the current instance of P2PConfigBuilder
     */
    public P2PConfigBuilder customServiceCentre(P2PServiceCentre serviceCentre) {
        this.p2pConfiguration.setServiceCentre(serviceCentre);
        return this;
    }

    /**
     * Returns the constructed P2P configuration.
     *
     * @return the P2P configuration
     */
    public P2PConfiguration getP2PConfiguration() {
        // This is the live object, not a snapshot. Builder calls made after this still change what
        // the caller holds.
        return this.p2pConfiguration;
    }

    /**
     * Sets the application context.
     *
     * @param applicationContext the application context
     * @return the current instance of P2PConfigBuilder
     */
    public P2PConfigBuilder setContext(Context applicationContext) {
        // The context is stored before the receiver is registered, so a null context is kept and
        // then throws NullPointerException on the next line.
        this.p2pConfiguration.setApplicationContext(applicationContext);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call registers a further NetWorkReceiver for connectivity broadcasts. It stays
        // registered for the lifetime of the given context.
        applicationContext.registerReceiver(new NetWorkReceiver(), intentFilter);
        return this;
    }

    /**
     * Enables or disables logging.
     *
     * @param enableLog true to enable logging, false to disable
     * @return the current instance of P2PConfigBuilder
     */
    public P2PConfigBuilder setEnableLog(boolean enableLog) {
        this.p2pConfiguration.setEnableLog(enableLog);
        return this;
    }

    /**
     * Enables or disables reconnection.
     *
     * @param enableReconnection true to enable reconnection, false to disable
     * @return the current instance of P2PConfigBuilder
     */
    public P2PConfigBuilder setEnableReconnection(boolean enableReconnection) {
        this.p2pConfiguration.setEnableReconnection(enableReconnection);
        return this;
    }

    /**
     * Sets the service centre server configuration.
     *
     * @param name     the server name
     * @param password the server password
     * @param url      the server URL
     * @return the current instance of P2PConfigBuilder
     */
    public P2PConfigBuilder setServiceCentreServer(String name, String password, String url) {
        this.p2pConfiguration.setServiceCentreServer(new P2PConfiguration.ServerConfig(name, password, url));
        return this;
    }

    /**
     * Sets the STUN server configuration.
     *
     * @param name     the server name
     * @param password the server password
     * @param url      the server URL
     * @return the current instance of P2PConfigBuilder
     */
    public P2PConfigBuilder setStunServer(String name, String password, String url) {
        this.p2pConfiguration.setStunServer(new P2PConfiguration.ServerConfig(name, password, url));
        return this;
    }

    /**
     * Sets the transmission size for P2P communications.
     *
     * @param transmissionSize the transmission size in bytes
     * @return the current instance of P2PConfigBuilder
     */
    public P2PConfigBuilder setTransmissionSize(int transmissionSize) {
        // Sizes above 256000 are clamped by P2PConfiguration.
        this.p2pConfiguration.setTransmissionSize(transmissionSize);
        return this;
    }

    /**
     * Sets the TURN server configuration.
     *
     * @param name     the server name
     * @param password the server password
     * @param url      the server URL
     * @return the current instance of P2PConfigBuilder
     */
    public P2PConfigBuilder setTurnServer(String name, String password, String url) {
        this.p2pConfiguration.setTurnServer(new P2PConfiguration.ServerConfig(name, password, url));
        return this;
    }
}
