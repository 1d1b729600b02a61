package com.dormelor.sdk.library;

import android.content.Context;

import com.welsalio.p2p.core.P2PServiceCentre;

/**
 * Configuration for P2P usage.
 */
public class P2PConfiguration {
    /**
     * Only the STUN server, service centre server and transmission size get defaults. The TURN
     * server, service centre and context stay null, and reconnection and logging stay false, until
     * they are set.
     */
    private ServerConfig stunServer;
    private ServerConfig turnServer;
    private ServerConfig serviceCentreServer;
    private P2PServiceCentre serviceCentre;
    private int transmissionSize;
    private Context applicationContext;
    private boolean enableReconnection;
    private boolean enableLog;

    /**
     * Constructs a new P2PConfiguration with default values.
     */
    public P2PConfiguration() {
        // The default STUN entry has an empty name and password.
        this.stunServer = new ServerConfig("", "", "stun:stun.l.google.com:19302");
        // The signalling server's address is a setting: the System property "welsalio.p2p.server"
        // overrides the built-in one (as AppConfig.apiBaseUrl reads "welsalio.api.base").
        this.serviceCentreServer = new ServerConfig("", "", System.getProperty("welsalio.p2p.server", "http://203.0.113.10:6307/p2p"));
        // The default is also the ceiling that setTransmissionSize enforces.
        this.transmissionSize = DEFAULT_TRANSMISSION_SIZE;
    }

    /**
     * Gets the application context.
     *
     * @return the application context
     */
    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Gets the P2P service centre instance.
     *
     * @return the P2P service centre instance
     */
    public P2PServiceCentre getServiceCentre() {
        return serviceCentre;
    }

    /**
     * Gets the configuration for the service centre server.
     *
     * @return the service centre server configuration
     */
    public ServerConfig getServiceCentreServer() {
        return serviceCentreServer;
    }

    /**
     * Gets the configuration for the STUN server.
     *
     * @return the STUN server configuration
     */
    public ServerConfig getStunServer() {
        return stunServer;
    }

    /**
     * Gets the transmission packet size.
     *
     * @return the transmission packet size
     */
    public int getTransmissionSize() {
        return transmissionSize;
    }

    /**
     * Gets the configuration for the TURN server.
     *
     * @return the TURN server configuration
     */
    public ServerConfig getTurnServer() {
        // Returns null unless a TURN server has been set.
        return turnServer;
    }

    /**
     * Checks if logging is enabled.
     *
     * @return true if logging is enabled, false otherwise
     */
    public boolean isEnableLog() {
        return enableLog;
    }

    /**
     * Checks if reconnection is enabled.
     *
     * @return true if reconnection is enabled, false otherwise
     */
    public boolean isEnableReconnection() {
        return enableReconnection;
    }

    /**
     * Sets the application context.
     *
     * @param applicationContext the application context
     */
    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Enables or disables logging.
     *
     * @param enableLog true to enable logging, false to disable
     */
    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    /**
     * Enables or disables reconnection.
     *
     * @param enableReconnection true to enable reconnection, false to disable
     */
    public void setEnableReconnection(boolean enableReconnection) {
        this.enableReconnection = enableReconnection;
    }

    /**
     * Sets the P2P service centre instance.
     *
     * @param serviceCentre the P2P service centre instance
     */
    public void setServiceCentre(P2PServiceCentre serviceCentre) {
        this.serviceCentre = serviceCentre;
    }

    /**
     * Sets the configuration for the service centre server.
     *
     * @param serviceCentreServer the service centre server configuration
     */
    public void setServiceCentreServer(ServerConfig serviceCentreServer) {
        this.serviceCentreServer = serviceCentreServer;
    }

    /**
     * Sets the configuration for the STUN server.
     *
     * @param stunServer the STUN server configuration
     */
    public void setStunServer(ServerConfig stunServer) {
        this.stunServer = stunServer;
    }

    /**
     * Sets the transmission packet size.
     *
     * @param transmissionSize the transmission packet size
     */
    public void setTransmissionSize(int transmissionSize) {
        // Values above the ceiling are clamped: 300000 becomes 256000, while 1000 stays 1000. Zero
        // and negative values pass through unchanged.
        this.transmissionSize = transmissionSize > DEFAULT_TRANSMISSION_SIZE ? DEFAULT_TRANSMISSION_SIZE : transmissionSize;
    }

    /**
     * Sets the configuration for the TURN server.
     *
     * @param turnServer the TURN server configuration
     */
    public void setTurnServer(ServerConfig turnServer) {
        this.turnServer = turnServer;
    }

    /**
     * As a compile-time constant, this is usable in the constructor even though it is declared
     * further down.
     */
    private static final int DEFAULT_TRANSMISSION_SIZE = 256000;

    /**
     * Configuration for a server.
     */
    public static class ServerConfig {
        private String name;
        private String password;
        private String url;

        /**
         * Constructs a server configuration with the given name, password, and URL.
         *
         * @param name     the server name
         * @param password the server password
         * @param url      the server URL
         */
        public ServerConfig(String name, String password, String url) {
            // Values are stored as given, with no null or format checks.
            this.name = name;
            this.password = password;
            this.url = url;
        }

        /**
         * Gets the server name.
         *
         * @return the server name
         */
        public String getName() {
            return name;
        }

        /**
         * Gets the server password.
         *
         * @return the server password
         */
        public String getPassword() {
            return password;
        }

        /**
         * Gets the server URL.
         *
         * @return the server URL
         */
        public String getUrl() {
            return url;
        }
    }
}
