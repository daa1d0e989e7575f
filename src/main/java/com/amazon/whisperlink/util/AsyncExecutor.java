/*
 * Creates the framework's executors and threads, all named through NamedThreadFactory. Work goes
 * to two shared executors: a cached worker pool and a one-thread main scheduler. The named entry
 * points wrap each task so that, when it runs, a timer metric of its start lag is logged and the
 * thread's name carries a suffix until the task ends. The plain main-thread methods hand the
 * Runnable over unwrapped, so they get neither. An optional periodic thread dump also runs on the
 * main scheduler.
 */
package com.amazon.whisperlink.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class creates the various executors and threads used by the framework,
 * so that all threads are named and task timers are recorded.
 */
public class AsyncExecutor {
    private static final String TAG = "ThreadUtils";
    private static final String MAIN_THREAD_NAME = "WhisperPlayMainThread";
    /**
     * Every NamedThreadFactory puts its threads in this group, and dumpThreads uses it to separate
     * framework threads from the rest.
     */
    private static final ThreadGroup GROUP = new ThreadGroup("WPThreadGroup");
    private static final ExecutorService WORKER_POOL = newCachedThreadPool("WPWorker");
    /**
     * One thread means main tasks run one at a time, so a slow task delays every later main task,
     * including the thread dump.
     */
    private static final ScheduledExecutorService MAIN_SCHEDULER = newScheduledThreadPool(MAIN_THREAD_NAME, 1);
    private static volatile boolean dumpEnabled = false;
    /**
     * Only read and written inside the synchronized setDumpEnabled, which keeps a single dump
     * schedule at a time.
     */
    private static ScheduledFuture<?> dumpFuture;
    private static final Runnable DUMP_TASK = new Runnable() {
        @Override
        public void run() {
            Log.debug(TAG, "***** Thread Dump Start *****");
            dumpThreads();
            Log.debug(TAG, "***** Thread Dump End *****");
        }
    };

    /**
     * Wraps a task so that its scheduling delay is recorded as a timer and the
     * thread carries the given suffix while the task runs.
     */
    private static Runnable wrapTimed(final String threadSuffix, final Runnable task, final String timerName,
                                      final long initialDelay, final long interval) {

        // Start lag is the time since lastStart minus the expected delay. Example for execute
        // (delay 0): wrapper built at 100 µs and run at 350 µs gives a metric of 250, the queue
        // wait.
        final Runnable result = new Runnable() {
            // current delay in running task
            private long delay = initialDelay;

            // last start time of task
            private long lastStart = System.nanoTime() / 1000;

            @Override
            public void run() {
                long thisStart = System.nanoTime() / 1000;
                long l = thisStart - lastStart - delay;
                Log.metric(null, timerName, Log.LogHandler.LogOperation.ADD_TIMER, l);

                // Rename and restore sit in try/finally so a throwing task still gets its pooled
                // thread's name back; otherwise suffixes would pile up on reused threads.
                String oldName = renameThread(threadSuffix);
                try {
                    task.run();
                } finally {
                    restoreThread(threadSuffix, oldName);
                    // After each run the reference point moves to the end time and the expected
                    // delay becomes the interval. This matches fixed-delay repeats, where the next
                    // run is timed from the previous end.
                    lastStart = System.nanoTime() / 1000;
                    delay = interval;
                }
            }
        };
        return result;
    }

    /**
     * Appends the tag in parentheses, so a thread named WP_3_WPWorker_0 with tag scan becomes
     * WP_3_WPWorker_0(scan). A null tag leaves the name as is. The old name is returned for
     * restoreThread.
     */
    static String renameThread(String tag) {
        String oldName = Thread.currentThread().getName();
        if (tag != null) {
            Thread.currentThread().setName(oldName + "(" + tag + ")");
            Log.debug(TAG, "Start " + Thread.currentThread().getName());
        }
        return oldName;
    }

    private static String describeThread(Thread thread) {
        StringBuilder sb = new StringBuilder("Thread:");
        sb.append(thread.getName());
        sb.append(" ");
        if (thread.isDaemon()) {
            sb.append("Daemon");
            sb.append(" ");
        }
        sb.append("Status:");
        sb.append(thread.getState().name());
        // Only threads of the main scheduler carry MAIN_THREAD_NAME in their names, so only they
        // get the pending queue size.
        if (thread.getName().indexOf(MAIN_THREAD_NAME) != -1) {
            if (MAIN_SCHEDULER instanceof ScheduledThreadPoolExecutor) {
                sb.append(" Queue Size:");
                sb.append(((ScheduledThreadPoolExecutor) MAIN_SCHEDULER).getQueue().size());
            }
        }
        return sb.toString();
    }

    private static <T> Callable<T> wrapCallable(final String threadSuffix, final Callable<T> task,
                                                final String timerName, final long initialDelay) {

        // Same timing and renaming as wrapTimed, but for a single call. lastStart stays at wrapper
        // creation and is never reset.
        final Callable<T> result = new Callable<T>() {
            // last start time of task
            private long lastStart = System.nanoTime() / 1000;

            @Override
            public T call() throws Exception {
                long thisStart = System.nanoTime() / 1000;
                long l = thisStart - lastStart - initialDelay;
                Log.metric(null, timerName, Log.LogHandler.LogOperation.ADD_TIMER, l);

                String oldName = renameThread(threadSuffix);
                try {
                    return task.call();
                } finally {
                    restoreThread(threadSuffix, oldName);
                }
            }
        };
        return result;
    }

    /**
     * ThreadFactory that names threads using a prefix and incrementing count.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        private static final String SEPARATOR = "_";
        private static final String PREFIX = "WP";
        public static final AtomicInteger FACTORY_COUNT = new AtomicInteger(0);
        public final AtomicInteger threadCount = new AtomicInteger(0);
        private final String namePrefix;

        public NamedThreadFactory(String baseName) {
            // FACTORY_COUNT is shared by all factories, so names stay distinct even when two
            // factories get the same baseName, e.g. WP_3_WPWorker_ and WP_4_WPWorker_.
            namePrefix = PREFIX + SEPARATOR + FACTORY_COUNT.incrementAndGet() + SEPARATOR + baseName + SEPARATOR;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Per-factory counter starting at 0, giving names such as WP_3_WPWorker_0, then _1.
            return new Thread(GROUP, r, namePrefix + threadCount.getAndIncrement());
        }
    }

    public static ExecutorService newFixedThreadPool(final String name, int nThreads) {
        return Executors.newFixedThreadPool(nThreads, new NamedThreadFactory(name));
    }

    public static <T> Future<T> submit(final String name, Callable<T> callable) {
        return WORKER_POOL.submit(wrapCallable(name, callable, "WHISPERLINK_THREADPOOL_TASK_TIME_TO_RUN_", 0));
    }

    public static void dumpThreads() {
        final int nowGroupThreads = GROUP.activeCount();
        // GROUP's parent is the group that was current when this class was initialized, so the
        // dump covers that group and its subgroups only.
        ThreadGroup rootGroup = GROUP.getParent();
        int rootThreads = rootGroup.activeCount();
        Thread[] threads = new Thread[rootThreads];
        List<String> groupThreads = new ArrayList<String>(nowGroupThreads);
        List<String> otherThreads = new ArrayList<String>(rootThreads - nowGroupThreads);
        int clingThreads = 0;

        // enumerate fills at most the array's length, which comes from an earlier estimate.
        // Threads started in between can be left out, and unused slots stay null, hence the null
        // skip.
        rootGroup.enumerate(threads, true);
        for (Thread t : threads) {
            if (t == null) {
                continue;
            }
            ThreadGroup group = t.getThreadGroup();
            // parentOf is true for GROUP itself and for any of its descendant groups, so threads
            // in nested groups count as framework threads too.
            if (GROUP.equals(group)
                    || GROUP.parentOf(group)
                    || (group != null && "WPThreads".equals(group.getName()))) {
                groupThreads.add(describeThread(t));
            } else {
                otherThreads.add(describeThread(t));
                // A framework-named thread found outside GROUP gets an extra line naming the group
                // it is actually in.
                if (t.getName().startsWith("WP_")) {
                    ThreadGroup tg = t.getThreadGroup();
                    otherThreads.add("  Above thread group:" + (tg != null ? tg.getName() : "noGroup"));
                }
            }
            if (t.getName().contains("cling")) {
                clingThreads++;
            }
        }

        Log.debug(TAG, "Thread dump of " + nowGroupThreads + " threads for " + GROUP.getName()
                + " and " + clingThreads + " cling threads out of total:" + rootThreads);
        // Only framework threads are sorted; the others keep enumeration order.
        Collections.sort(groupThreads);
        for (String s : groupThreads) {
            Log.debug(TAG, s);
        }
        Log.debug(TAG, "=======================");
        for (String s : otherThreads) {
            Log.debug(TAG, s);
        }
    }

    public static void sleep(long millis){
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // an interruption ends the sleep early and stays set for the caller
            Thread.currentThread().interrupt();
        }
    }

    public static void executeOnMain(Runnable r) {
        MAIN_SCHEDULER.execute(r);
    }

    /**
     * Schedules a job on the main thread.
     * @param delay time in ms to delay main thread execution.
     */
    public static void scheduleOnMain(Runnable r, final long delay) {
        // Unwrapped: no timer metric and no thread rename.
        MAIN_SCHEDULER.schedule(r, delay, TimeUnit.MILLISECONDS);
    }

    public static void scheduleOnMainRepeating(Runnable r, final long initialSleep, final long interval) {
        // The next run starts interval ms after the previous run ends, not after it starts.
        MAIN_SCHEDULER.scheduleWithFixedDelay(r, initialSleep, interval, TimeUnit.MILLISECONDS);
    }

    /**
     * execute a job in the general pool.
     * @param name name appended to the thread name while the job runs
     * @param r the Runnable to execute
     */
    public static void execute(String name, Runnable r) {
        // Delay and interval are 0, so the metric is the time the task waited in the pool.
        WORKER_POOL.execute(wrapTimed(name, r, "WHISPERLINK_THREADPOOL_TASK_TIME_TO_RUN_", 0, 0));
    }

    public static void scheduleNamedOnMain(String name, Runnable r, final long initialSleep) {
        // initialSleep is passed as the wrapper's expected delay, so the scheduled wait is taken
        // off the measured lag.
        MAIN_SCHEDULER.schedule(wrapTimed(name, r, "WHISPERLINK_MAIN_THREAD_TASK_TIME_TO_RUN_", initialSleep, 0),
                initialSleep, TimeUnit.MILLISECONDS);
    }

    public static void scheduleNamedOnMainRepeating(String name, Runnable r, final long initialSleep, final long interval) {
        MAIN_SCHEDULER.scheduleWithFixedDelay(wrapTimed(name, r, "WHISPERLINK_MAIN_THREAD_TASK_TIME_TO_RUN_",
                initialSleep, interval), initialSleep, interval, TimeUnit.MILLISECONDS);
    }

    /**
     * Only the end is logged conditionally. The name is always set back, which undoes renameThread
     * whether or not it changed anything.
     */
    static void restoreThread(String tag, String oldName) {
        if (tag != null) {
            Log.debug(TAG, "End " + Thread.currentThread().getName());
        }
        Thread.currentThread().setName(oldName);
    }

    public static synchronized void setDumpEnabled(boolean enable) {
        // Acts only on a change of state, so repeated enable calls do not stack dump tasks.
        if (dumpEnabled != enable) {
            if (enable) {
                // First dump after 5 seconds, then every 2 seconds.
                dumpFuture = MAIN_SCHEDULER.scheduleAtFixedRate(DUMP_TASK, 5, 2, TimeUnit.SECONDS);
            } else if (dumpFuture != null) {
                // false lets a dump that is already running finish.
                dumpFuture.cancel(false);
                dumpFuture = null;
            }
            dumpEnabled = enable;
        }
    }

    public static ThreadGroup getGroup() {
        return GROUP;
    }

    /**
     * Each call creates a new factory and so takes the next factory number.
     */
    public static ExecutorService newCachedThreadPool(String name) {
        return Executors.newCachedThreadPool(new NamedThreadFactory(name));
    }

    public static ScheduledExecutorService newScheduledThreadPool(String name, int nThreads) {
        return Executors.newScheduledThreadPool(nThreads, new NamedThreadFactory(name));
    }

    public static void executeUnnamed(Runnable r) {
        // A fixed tag is used, so the thread is still renamed and the task still timed.
        execute("TagUnset", r);
    }

    public static void executeOnMainNamed(String name, Runnable r) {
        MAIN_SCHEDULER.execute(wrapTimed(name, r, "WHISPERLINK_MAIN_THREAD_TASK_TIME_TO_RUN_", 0, 0));
    }

    public static Thread newThread(String name, Runnable r) {
        return new NamedThreadFactory(name).newThread(r);
    }

    public static ExecutorService newSingleThreadExecutor(String name) {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
    }

    public static Thread newThreadNamed(String name) {
        // The thread has no task, so starting it runs nothing.
        return newThread(name,null);
    }
}
