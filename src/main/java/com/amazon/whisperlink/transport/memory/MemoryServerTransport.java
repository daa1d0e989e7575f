/*
 * Accepts in-memory connections in three steps. listen() marks the server running and registers it
 * by name. The registry then pushes client peer transports into a bounded queue through
 * addIncomingConnection. acceptImpl() takes them one at a time, applies the server timeout and
 * opens them. interrupt() or close() unregisters the server, clears running and queues the poison
 * pill, so a blocked acceptImpl() wakes and returns null. running is volatile because the closing
 * thread writes it while the accepting and connecting threads read it.
 */
package com.amazon.whisperlink.transport.memory;

import com.amazon.whisperlink.util.Log2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * In-memory transport server.
 */
public class MemoryServerTransport extends TServerTransport {

  private static final String TAG = "TWpMemoryServerTransport";

  private final static int QUEUE_CAPACITY = 200;

  private static final long OFFER_TIMEOUT_MS = 1000L;

  /**
   * Sentinel that interrupt() queues to wake a thread blocked in take(). It is compared by identity, and
   * acceptImpl() returns null on it instead of opening it.
   */
  private final static MemoryTransport POISON_PILL =
      new MemoryTransport(null, "poison", 0, false);

  private BlockingQueue<MemoryTransport> queue = new LinkedBlockingQueue<MemoryTransport>(
      QUEUE_CAPACITY);

  private volatile boolean running = false;
  private final MemoryServerRegistry registry;
  private final String name;
  private int timeout;

  MemoryServerTransport(final MemoryServerRegistry registry, final String  sid,
                        final int timeoutMs) {
    this.registry = registry;
    this.name = sid;
    this.timeout = timeoutMs;
  }

  @Override
  public void listen() {
    running = true;
    registry.register(this);
  }

  @Override
  public void interrupt() {
    // interrupt() does nothing unless running, so closing more than once has no further effect.
    if (running) {
      Log2.debug(TAG, "Closing server transport " + name);
      registry.unregister(this);
      running = false;
      queue.offer(POISON_PILL);
    }
  }

  public void addIncomingConnection(MemoryTransport transport) throws TTransportException {
    if (!running) {
      throw new TTransportException(1, "Server socket is not running");
    }
    try {
      // When 200 connections are already waiting, the offer blocks up to 1000 ms for a free slot
      // before the connection is refused as busy.
      boolean success = queue.offer(transport, OFFER_TIMEOUT_MS, TimeUnit.MILLISECONDS);
      if (!success) {
        throw new TTransportException("Connection failed. Server transport is busy.");
      }
    } catch (InterruptedException e) {
      throw new TTransportException("Interrupted when making connection");
    } catch (NullPointerException e) {
      throw new TTransportException("Transport is null");
    }
  }

  @Override
  public void close() {
    interrupt();
  }

  @Override
  protected org.apache.thrift.transport.TTransport acceptImpl() throws TTransportException {
    if (!running) {
      throw new TTransportException(6, "Can't accept while TWpMemoryServerTransport closed! ");
    }
    try {
      MemoryTransport transport = queue.take();
      // running is checked again because interrupt() clears it before queuing the pill. Clearing
      // the queue drops any connections still waiting, and those are never opened.
      if (!running || transport == POISON_PILL) {
        queue.clear();
        return null;
      }
      // Peers are built with registerOnOpen false, so open() here only marks the peer open and
      // does not route it again.
      transport.setTimeout(timeout);
      transport.open();
      return transport;
    } catch (InterruptedException e) {
      Log2.warning(TAG, "Server socket interrupted");
    }

    return null;
  }

  public String getName() {
    return name;
  }
}
