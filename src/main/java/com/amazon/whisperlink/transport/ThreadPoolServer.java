/*
 * Runs a Thrift server that accepts client connections and hands each one to a pooled worker,
 * which builds protocols from the configured factories and calls the processor repeatedly. Because
 * the pool's queue holds no tasks, a connection either gets an idle or new thread at once or is
 * rejected and then served on the accepting thread. An optional shared Hashtable maps each worker
 * thread to its client transport, so code running inside the processor can reach it through
 * currentTransport. stop raises a volatile flag and closes the listening transport to end the
 * accept loop, after which serve shuts the pool down and waits up to the configured timeout.
 */
package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.util.Log2;
import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

/**
 * A server based on java concurrency primitives.
 */
public class ThreadPoolServer extends TServer {

	/**
	 * A list of transports indexed by thread, made available for querying by
	 * classes inside the worker threads.
	 */
	private Hashtable<Thread, TTransport> transportsByThread;

	private static final String logTag = "TThreadPoolServer2";

	private ExecutorService executorService;
	private final TimeUnit stopTimeoutUnit;
	private final long stopTimeout;
	private volatile boolean stopped;

	public static class Args extends TServer.AbstractServerArgs<Args> {
		/**
		 * Core pool size; threads beyond it that stay idle for 60 seconds are reclaimed. The
		 * maximum caps the pool, and once that many threads are busy a new connection is rejected
		 * by the pool.
		 */
		public int minWorkerThreads = 5;
		public int maxWorkerThreads = Integer.MAX_VALUE;
		/**
		 * Together with stopTimeoutUnit, this bounds how long serve waits for workers after the
		 * accept loop ends.
		 */
		public int stopTimeoutVal = 60;
		public TimeUnit stopTimeoutUnit = TimeUnit.SECONDS;

		public Args setMinWorkerThreads(int n) {
			this.minWorkerThreads = n;
			return this;
		}

		public Args setMaxWorkerThreads(int n) {
			this.maxWorkerThreads = n;
			return this;
		}

		public Args(TServerTransport transport) {
			super(transport);
		}
	}

	public ThreadPoolServer(Args args) {
		this(null, args);
	}

	public ThreadPoolServer(Hashtable<Thread, TTransport> transportMap, Args args) {
		super(args);

		// A SynchronousQueue stores nothing, so execute needs a free or newly created thread, or
		// it throws.
		SynchronousQueue<Runnable> executorQueue = new SynchronousQueue<Runnable>();
		stopTimeoutUnit = args.stopTimeoutUnit;
		stopTimeout = args.stopTimeoutVal;
		executorService = new ThreadPoolExecutor(args.minWorkerThreads, args.maxWorkerThreads, 60,
				TimeUnit.SECONDS, executorQueue);

		// With no map, the field stays null, workers skip registration, and currentTransport
		// returns null.
		if (transportMap != null) {
			transportsByThread = transportMap;
		}
	}

	/**
	 * Returns the transport in the context of a currently executing method.
	 * Restrictions: - The result is valid only in the execution context of the
	 * calling thread - Requires that the transportsByThread table be non-null
	 * in the constructor
	 */
	public TTransport currentTransport() {
		if (transportsByThread == null) {
			return null;
		}
		return transportsByThread.get(Thread.currentThread());
	}

	/**
	 * Listens and hands each accepted client to a worker until stopped, then
	 * waits for the workers to finish.
	 */
	@Override
	public void serve() {
		try {
			serverTransport_.listen();
		} catch (TTransportException e) {
			Log2.error(logTag, "Error occurred during listening.", e);
			return;
		}

		stopped = false;
		setServing(true);

		while (!stopped) {
			try {
				Log2.debug(logTag, "before accept, server transport=" + serverTransport_);
				TTransport client = serverTransport_.accept();
				if (client != null) {
					Log2.debug(logTag, "creating worker process");
					Worker wt = new Worker(client);
					try {
						executorService.execute(wt);
					} catch (RejectedExecutionException re) {
						// The worker then runs on the accept thread, so no further connections are
						// accepted until this client's session ends.
						wt.run();
					}
				}
				Log2.debug(logTag, "after accept, server transport=" + serverTransport_);
			} catch (TTransportException ttx) {
				// After stop() has run, accept errors are expected and are not reported.
				if (!stopped) {
					Log2.warning(logTag,
							"Transport error occurred during acceptance of message.",
							ttx);
				}
			}
		}
		executorService.shutdown();
		// For example, a 60-second timeout gives 60000 ms; if an interrupt arrives after 1500 ms,
		// the next wait uses 58500 ms. The loop ends once a wait returns normally or the budget
		// falls below zero.
		long msLimit = stopTimeoutUnit.toMillis(stopTimeout);
		long now = System.currentTimeMillis();
		while (msLimit >= 0) {
			try {
				executorService.awaitTermination(msLimit,
						TimeUnit.MILLISECONDS);
				break;
			} catch (InterruptedException ix) {
				long newNow = System.currentTimeMillis();
				msLimit -= (newNow - now);
				now = newNow;
			}
		}
		setServing(false);
	}

	/**
	 * @see org.apache.thrift.server.TServer#stop()
	 */
	@Override
	public void stop() {
		// The flag is set before closing, so the accept failure that the close causes is not
		// logged as a warning, and workers stop between messages.
		stopped = true;
		serverTransport_.close();
	}

	/**
	 * Helper to process client requests.
	 */
	private class Worker implements Runnable {

		private TTransport transport;

		private Worker(TTransport transport) {
			this.transport = transport;
		}

		@Override
		public void run() {

			TProcessor processor = null;
			TTransport inputTransport = null;
			TTransport outputTransport = null;
			TProtocol inputProtocol = null;
			TProtocol outputProtocol = null;

			Thread transportKey = null;
			try {
				// The processor is chosen per client transport; without one, the connection is
				// closed and no protocols are built.
				processor = processorFactory_.getProcessor(transport);
				if (processor == null){
					Log2.error(logTag, "NULL Processor!! " + transport);
					transport.close();
					return;
				}
				
				inputTransport = inputTransportFactory_.getTransport(transport);
				outputTransport = outputTransportFactory_.getTransport(transport);
				inputProtocol = inputProtocolFactory_.getProtocol(inputTransport);
				outputProtocol = outputProtocolFactory_.getProtocol(outputTransport);
				// The key is kept so the finally block removes exactly the entry added here.
				transportKey = Thread.currentThread();
				if (transportsByThread != null) {
					transportsByThread.put(transportKey, transport);
				}
				// Each process call handles one message; the session ends when it returns false,
				// throws, or the server is stopped.
				while (!stopped && processor.process(inputProtocol, outputProtocol)) {}
			} catch (TTransportException ttx) {
				// type 4: end of file, the client closed the connection
				if (ttx.getType() == 4) {
					Log2.debug(logTag, "Client closed connection, stopping processor:" + processor.toString());
				} else {
					Log2.debug(logTag, "Processor died, processor:" + processor.toString(), ttx);
				}
			} catch (TException tx) {
				Log2.error(logTag, "Thrift error occurred during processing of message.", tx);
			} catch (Exception x) {
				Log2.error(logTag, "Error occurred during processing of message.", x);
			} finally {
				// Pool threads are reused, so leaving the entry would make currentTransport return
				// a closed transport to the thread's next task.
				if (transportKey != null && transportsByThread != null) {
					transportsByThread.remove(transportKey);
				}
			}

			// Closing the wrapped transports here also runs after logged errors, since every
			// exception is caught above.
			if (inputTransport != null) {
				inputTransport.close();
			}

			if (outputTransport != null) {
				outputTransport.close();
			}
		}
	}
}
