package com.belravel.common.android.network;

/**
 * The answer to one request: its HTTP status and body.
 */
public class Connection {

    public final int responseCode;
    public final byte[] data;

    public Connection(int responseCode, byte[] data) {
        this.responseCode = responseCode;
        this.data = data;
    }
}
