/*
 * Connects a client and a server in the same process through a pair of piped streams. Opening a
 * client builds a peer, wires the peer's input to this transport's output and the peer's output to
 * this transport's input. It then routes that peer through the registry to the server with the
 * same service id, where acceptImpl() opens it. Each read and write runs as a task on a small
 * thread pool so that it can be bounded by the timeout. close() flushes, closes the streams and
 * shuts the pool down.
 */
package com.amazon.whisperlink.transport.memory;

import com.amazon.whisperlink.util.Log2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * In-memory transport.
 */
public class MemoryTransport extends TIOStreamTransport {

  /**
   * Two threads let one pending read and one pending write run at the same time.
   */
  private final int threadCount = 2;

  private static final String TAG = "TWpMemoryTransport";

  private final ExecutorService executor;

  private final MemoryServerRegistry registry;
  private int timeout;
  /**
   * False for peers made by createPeer and for the poison pill, so opening them does not route
   * another connection.
   */
  private boolean registerOnOpen = true;
  private volatile boolean open = false;
  private final String serviceId;

  MemoryTransport(final MemoryServerRegistry registry, final String serviceId, int timeoutMs,
      boolean registerOnOpen) {
    super();
    this.registry = registry;
    this.outputStream_ = new PipedOutputStream();
    this.timeout = timeoutMs;
    this.serviceId = serviceId;
    this.registerOnOpen = registerOnOpen;
    this.executor = Executors.newFixedThreadPool(threadCount);
  }

  @Override
  public void open() throws TTransportException  {
    if (!open) {
      super.open();
      if (registerOnOpen) {
        try {
          registerWithServer();
        } catch (TTransportException e) {
          // A PipedOutputStream connects to only one input, and createPeer has already connected
          // this one. A fresh stream is put in its place so that a later open() can build a new
          // peer.
          this.outputStream_ = new PipedOutputStream();
          throw e;
        }
      }
      open = true;
    }
  }

  public String getServiceId() {
    return serviceId;
  }

  @Override
  public void close() {
    if (!open) {
      return;
    }
    try {
      // flush() does not declare TTransportException; this lets the catch below compile.
      if (false) {
        throw (TTransportException) null;
      }
      super.flush();
    } catch (TTransportException e) {
      Log2.debug(TAG, "Error when flushing");
    }
    super.close();
    open = false;
    executor.shutdown();
  }

  @Override
  public boolean isOpen() {
    return open;
  }

  private MemoryTransport createPeer() throws TTransportException {
    MemoryTransport pair = new MemoryTransport(registry, serviceId, timeout, false);
    try {
      // The pipes are crossed: the peer reads what this transport writes, and this transport reads
      // what the peer writes.
      pair.connectPipe(this.outputStream_);
      connectPipe(pair.outputStream_);
    } catch (IOException e) {
      throw new TTransportException(0, "Error paring transport streams", e);
    }
    return pair;
  }

  private void connectPipe(OutputStream oStream) throws IOException {
    // outputStream_ is set to a PipedOutputStream in the constructor, which this cast relies on.
    PipedOutputStream pipedOStream = (PipedOutputStream) oStream;
    this.inputStream_ = new PipedInputStream(pipedOStream);
  }

  private void registerWithServer()  throws TTransportException {
    MemoryTransport peer = createPeer();
    // Fails with type 1 when no server with this service id is listening, and with a busy error
    // when that server's queue stays full.
    registry.routeConnection(serviceId, peer);
  }

  public void setTimeout(int timeoutMs) {
    timeout = timeoutMs;
  }

  @Override
  public int read(final byte[] bytes, final int off, final int len) throws TTransportException {
    if (!open) {
      throw new TTransportException(1, "Transport is " + "not open");
    }
    Future<Integer> readFuture = null;
    try {
      // The blocking pipe read runs on the pool so it can be bounded by timeout. A timed-out task
      // is cancelled so it does not keep waiting in the pool.
      Callable<Integer> readTask = new Callable<Integer>() {
        public Integer call() throws IOException {
          return inputStream_.read(bytes, off, len);
        }
      };
      readFuture = executor.submit(readTask);
      // Example: with the 10800000 ms default, a read waits up to three hours for the peer to
      // write. A -1 from the pipe, once the peer's end is closed and drained, is passed through as
      // the result.
      int result = readFuture.get(timeout, TimeUnit.MILLISECONDS);
      return result;
    } catch (InterruptedException e) {
      throw new TTransportException(0, "Interrupted when " + "reading", e);
    } catch (ExecutionException e) {
      // An IOException from the pipe read arrives wrapped in ExecutionException and becomes this
      // exception's cause.
      throw new TTransportException(0, "Execution exception when reading", e);
    } catch (final TimeoutException e) {
      readFuture.cancel(true);
      throw new TTransportException(3, "Timed out when reading", e);
    } catch (Exception e) {
      throw new TTransportException(4, "Exception when reading", e);
    }
  }

  @Override
  public void write(final byte[] bytes, final int off, final int len) {
    try {
      if (!open) {
        throw new TTransportException(1, "Transport is " + "not open");
      }
      try {
        Callable<Integer> writeTask = new Callable<Integer>() {
          public Integer call() throws IOException {
            outputStream_.write(bytes, off, len);
            return 0;
          }
        };
        Future<Integer> writeFuture = executor.submit(writeTask);
        // A PipedOutputStream write blocks while the peer's pipe buffer is full, so a peer that
        // stops reading ends in the timeout branch below.
        writeFuture.get(timeout, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
        throw new TTransportException(0, "Interrupted when writing", e);
      } catch (ExecutionException e) {
        throw new TTransportException(0, "Execution exception when writing", e);
      } catch (final TimeoutException e) {
        throw new TTransportException(3, "Timed out when writing", e);
      } catch (Exception e) {
        throw new TTransportException(4, "Exception when writing", e);
      }
    } catch (Throwable t) {
      // The TTransportException built above reaches the caller as it is, even though this override
      // declares no checked exception.
      throw rethrow(t);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
