/*
 * Handles a request for a device and three strings with a string reply, sends one, and closes.
 */
package com.amazon.whisperlink.session;

import com.amazon.whisperlink.device.DeviceInfo;

public interface RequestHandler {
    void close();

    String handleRequest(Request request, DeviceInfo deviceInfo, String first, String second, String third);

    void sendRequest(Request request, DeviceInfo deviceInfo, String first, String second, String third);
}
