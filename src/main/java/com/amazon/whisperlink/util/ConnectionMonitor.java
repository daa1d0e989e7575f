/*
 * Runs connection work on a thread pool that is created lazily. execute builds a ten-thread daemon
 * pool on first use unless configure or initialize built one before. shutdown drops the pool, so
 * the next execute builds a fresh one. Task wraps a unit of work so that the pool thread carries
 * the task's name while it runs. configure, initialize, execute and shutdown are synchronized on
 * the monitor, so the pool field is swapped only under that lock.
 */
package com.amazon.whisperlink.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named pool of connection threads, sized by configure.
 */
public class ConnectionMonitor {
    private static final String TAG = "ConnectionMonitor";
    private final String name;
    private ExecutorService pool;
    /**
     * The default thread factory reads this field each time it creates a thread. initialize sets
     * it before calling configure, so the new pool's threads get the clamped priority.
     */
    private int priority = Thread.NORM_PRIORITY;

    /** Work run on the monitor's threads under its own name, until stopped. */
    public abstract static class Task implements Runnable {
        private final String taskName;

        protected Task(String taskName) {
            this.taskName = taskName;
        }

        protected abstract void doRun();

        public abstract void stop();

        @Override
        public void run() {
            // The thread's own name is saved and restored in the finally block. A pool thread
            // therefore gets its name back for later tasks even when doRun throws.
            String old = Thread.currentThread().getName();
            Thread.currentThread().setName(taskName);
            try {
                doRun();
            } finally {
                Thread.currentThread().setName(old);
            }
        }
    }

    public ConnectionMonitor(String name) {
        this.name = name;
    }

    /** Sizes the pool; extra tasks wait in the queue. */
    public synchronized void configure(int maxThreads, ThreadFactory factory, boolean daemon) {
        // The counter is new on each configure call, so thread numbering restarts at name-1 for
        // each new pool.
        final AtomicInteger count = new AtomicInteger();
        final boolean asDaemon = daemon;
        // Core and maximum size are equal and the queue is unbounded, so the pool never runs more
        // than maxThreads tasks at once. Extra tasks wait in the queue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(maxThreads, maxThreads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), factory != null ? factory : new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, name + "-" + count.incrementAndGet());
                        t.setDaemon(asDaemon);
                        t.setPriority(priority);
                        return t;
                    }
                });
        // With core threads allowed to time out, an idle pool lets all its threads end after 30
        // seconds.
        executor.allowCoreThreadTimeOut(true);
        pool = executor;
    }

    /** A single-thread pool of the given thread priority, for one long-running task. */
    public synchronized void initialize(int priority) {
        // The priority is clamped to Thread.MIN_PRIORITY..Thread.MAX_PRIORITY. For example, 15
        // becomes 10 and 0 becomes 1.
        this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
        configure(1, null, true);
    }

    public void execute(Task task) {
        execute(task.taskName, task);
    }

    public synchronized void execute(String taskName, Runnable task) {
        // This is the lazy default: ten daemon threads at the current priority.
        if (pool == null) {
            configure(10, null, true);
        }
        Log2.debug(TAG, name + " runs " + taskName);
        pool.execute(task);
    }

    public void submit(String taskName, Runnable task) {
        execute(taskName, task);
    }

    /** Stops taking tasks and waits up to maxWait ms for the running ones. */
    public synchronized void shutdown(long minWait, long maxWait) {
        if (pool != null) {
            pool.shutdown();
            try {
                // Tasks still running when maxWait runs out are not cancelled. shutdown() only
                // stops new tasks from being accepted.
                pool.awaitTermination(maxWait, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so that callers up the stack can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
            // Clearing the field lets a later execute build a new pool instead of submitting to
            // the shut-down one.
            pool = null;
        }
    }
}
