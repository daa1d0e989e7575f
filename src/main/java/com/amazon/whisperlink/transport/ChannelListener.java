/*
 * Single-method callback that hands a TTransport to its listener.
 */
package com.amazon.whisperlink.transport;

import org.apache.thrift.transport.TTransport;

public interface ChannelListener {
    public void onChannel(TTransport transport);
}
