package com.talnero.net.rmframework.client;

/**
 * The HTTP methods a remote method is called with.
 */
public final class MobileClientManager {

    public enum Method {
        GET, POST
    }

    private MobileClientManager() {
    }
}
