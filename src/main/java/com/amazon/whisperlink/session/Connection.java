/*
 * Contract for connecting with a request and two strings, disconnecting and reporting state.
 */
package com.amazon.whisperlink.session;

public interface Connection {
    void connect(Request request, String first, String second);

    void disconnect();

    String getState();
}
