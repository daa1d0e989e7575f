package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.util.Log2;
import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.apache.b.b.j;
import org.apache.b.c.b_2;
import org.apache.b.d.e;
import org.apache.b.d.g;
import org.apache.b.d.h;
import org.apache.b.k;
import org.apache.b.m;

/**
 * A server based on java concurrency primitives.
 */
public class ThreadPoolServer extends b_2 {

	/**
	 * A list of transports indexed by thread, made available for querying by
	 * classes inside the worker threads.
	 */
	private Hashtable<Thread, g> transportsByThread;

	private static final String logTag = "TThreadPoolServer2";

	private ExecutorService executorService;
	private final TimeUnit stopTimeoutUnit;
	private final long stopTimeout;
	private volatile boolean stopped;

	public static class Args extends b_2.a_2<Args> {
		public int minWorkerThreads = 5;
		public int maxWorkerThreads = Integer.MAX_VALUE;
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

		public Args(e transport) {
			super(transport);
		}
	}

	public ThreadPoolServer(Args args) {
		this(null, args);
	}

	public ThreadPoolServer(Hashtable<Thread, g> transportMap, Args args) {
		super(args);

		// A SynchronousQueue holds no tasks, so execute hands each worker straight to a thread.
		// Once maxWorkerThreads threads are busy, it throws RejectedExecutionException.
		SynchronousQueue<Runnable> executorQueue = new SynchronousQueue<Runnable>();
		stopTimeoutUnit = args.stopTimeoutUnit;
		stopTimeout = args.stopTimeoutVal;
		// Threads above minWorkerThreads are released after 60 seconds idle.
		executorService = new ThreadPoolExecutor(args.minWorkerThreads, args.maxWorkerThreads, 60,
				TimeUnit.SECONDS, executorQueue);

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
	public g currentTransport() {
		// The table exists only when a non-null map was given to the constructor.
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
	public void i() {
		try {
			b.a();
		} catch (h e) {
			Log2.error(logTag, "Error occurred during listening.", e);
			return;
		}

		stopped = false;
		a(true);

		while (!stopped) {
			try {
				Log2.debug(logTag, "before accept, server transport=" + b);
				g client = b.g();
				if (client != null) {
					Log2.debug(logTag, "creating worker process");
					Worker wt = new Worker(client);
					try {
						executorService.execute(wt);
					} catch (RejectedExecutionException re) {
						// When the pool is saturated, the client is served on the accepting
						// thread. No further client is accepted until this one finishes.
						wt.run();
					}
				}
				Log2.debug(logTag, "after accept, server transport=" + b);
			} catch (h ttx) {
				// After j() has run, accept errors are expected and are not reported.
				if (!stopped) {
					Log2.warning(logTag,
							"Transport error occurred during acceptance of message.",
							ttx);
				}
			}
		}
		executorService.shutdown();
		long msLimit = stopTimeoutUnit.toMillis(stopTimeout);
		long now = System.currentTimeMillis();
		// Each interruption subtracts the elapsed time and waits again. For example, 60 seconds
		// gives 60000 ms, and an interrupt after 15000 ms leaves 45000 ms. The loop ends once the
		// budget goes negative or a wait returns.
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
		a(false);
	}

	/**
	 * @see org.apache.b.c.b_2#j()
	 */
	@Override
	public void j() {
		// The flag is set first, so an exception raised in the accept loop afterwards is treated
		// as shutdown and not logged.
		stopped = true;
		b.d();
	}

	/**
	 * Helper to process client requests.
	 */
	private class Worker implements Runnable {

		private g transport;

		private Worker(g transport) {
			this.transport = transport;
		}

		@Override
		public void run() {

			m processor = null;
			g inputTransport = null;
			g outputTransport = null;
			j inputProtocol = null;
			j outputProtocol = null;

			Thread transportKey = null;
			try {
				processor = a.a(transport);
				if (processor == null){
					Log2.error(logTag, "NULL Processor!! " + transport);
					return;
				}
				
				inputTransport = c.a(transport);
				outputTransport = d.a(transport);
				inputProtocol = e_3.a(inputTransport);
				outputProtocol = f_3.a(outputTransport);
				transportKey = Thread.currentThread();
				if (transportsByThread != null) {
					transportsByThread.put(transportKey, transport);
				}
				// Stopping is checked only between calls, so a call already in progress completes.
				while (!stopped && processor.a(inputProtocol, outputProtocol)) {}
			} catch (h ttx) {
				// type 4: end of file, the client closed the connection
				if (ttx.b() == 4) {
					Log2.debug(logTag, "Client closed connection, stopping processor:" + processor.toString());
				} else {
					Log2.debug(logTag, "Processor died, processor:" + processor.toString(), ttx);
				}
			} catch (k tx) {
				Log2.error(logTag, "Thrift error occurred during processing of message.", tx);
			} catch (Exception x) {
				Log2.error(logTag, "Error occurred during processing of message.", x);
			} finally {
				if (transportKey != null && transportsByThread != null) {
					// Pool threads are reused. A leftover entry would make currentTransport return
					// a finished transport on this thread.
					transportsByThread.remove(transportKey);
				}
			}

			if (inputTransport != null) {
				inputTransport.d();
			}

			if (outputTransport != null) {
				outputTransport.d();
			}
		}
	}
}
