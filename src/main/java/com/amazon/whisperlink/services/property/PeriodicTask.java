package com.amazon.whisperlink.services.property;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs the task createTask makes once per interval (in ms) on its own timer, each run scheduled
 * by schedule() (a task schedules its successor), until stop().
 */
public abstract class PeriodicTask {
    private final String name;
    protected long interval;
    private Timer timer;

    protected PeriodicTask(String name, long interval, boolean autoRunning) {
        this.name = name;
        this.interval = interval;
    }

    public abstract TimerTask createTask();

    public synchronized void schedule() {
        if (timer == null) {
            if (Thread.currentThread().getName().equals(name)) {
                // Called by a task whose timer has been stopped; do not start again.
                return;
            }
            timer = new Timer(name, true);
        }
        timer.schedule(createTask(), interval);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
