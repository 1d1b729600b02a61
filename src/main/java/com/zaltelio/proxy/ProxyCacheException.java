/*
 * Checked error of the proxy cache, carrying a message and the underlying cause.
 */
package com.zaltelio.proxy;

public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
