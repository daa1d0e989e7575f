package com.amazon.whisperlink.util;

/**
 * Holder of the task type background work of the services runs as.
 */
public final class TaskExecutor {
    private TaskExecutor() {
    }

    /** Work that can be told to stop before it is done. */
    public abstract static class CancellableTask implements Runnable {
        public abstract void cancel();
    }
}
