/*
 * Wraps the raw body bytes of one answer; ConnectionFactory.getConnection always fills it, with an
 * empty array when there is no body.
 */
package com.belravel.common.android.network;

/**
 * The answer to one request: its body.
 */
public class Connection {

    public final byte[] data;

    public Connection(byte[] data) {
        this.data = data;
    }
}
