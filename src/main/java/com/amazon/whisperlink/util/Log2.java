/*
 * Routes log calls and metric calls, under many spellings, onto two paths. The message methods
 * pass the first Throwable found among their extra arguments to android.util.Log together with the
 * message. log looks at the shape of its extra arguments to decide whether a call is a message or
 * a metric. metric takes an operation and a numeric value from the trailing arguments, then either
 * applies them to a MetricsRecord or writes a debug line under the tag "Metrics". The many enums
 * with identical constants can all serve as operations, because MetricsRecord looks only at the
 * text of the operation.
 */
package com.amazon.whisperlink.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Logging and metrics of the SDK. Messages go to android.util.Log; metrics are counted into a
 * MetricsRecord (or logged at debug level when no record is given).
 */
public class Log2 {
    public static final String METRIC_PREFIX = "WP_";

    public static class LogOperation {
        public enum Action { COUNTER, RECORD, START_TIMER, STOP_TIMER, REMOVE_TIMER, ADD_TIMER }

        public enum MetricType { COUNTER, RECORD, START_TIMER, STOP_TIMER, REMOVE_TIMER, ADD_TIMER }

        public enum MetricEventType { COUNTER, RECORD, START_TIMER, STOP_TIMER, REMOVE_TIMER, ADD_TIMER }

        public enum OperationType { COUNTER, RECORD, START_TIMER, STOP_TIMER, REMOVE_TIMER, ADD_TIMER }

        public enum Phase { START, END }

        /** Counters and timers of one operation, recorded by a RECORD action. */
        public static class MetricsRecord {
            /**
             * Holds a running number per metric name: summed counters and the latest elapsed time
             * of each timer.
             */
            private final Map<String, Double> values = new HashMap<>();
            /**
             * Holds the start time in milliseconds of each timer that has been started and not yet
             * stopped or removed.
             */
            private final Map<String, Long> timers = new HashMap<>();

            /**
             * The operation is matched by the suffix of String.valueOf(op), so a constant of any
             * of these enums, or a string ending the same way, has the same effect. COUNTER,
             * ADD_TIMER, a null op and any other text fall through to the last branch, which adds
             * value under the name.
             */
            public synchronized void apply(String name, Object op, double value) {
                String kind = String.valueOf(op);
                if (kind.endsWith("START_TIMER")) {
                    timers.put(name, System.currentTimeMillis());
                } else if (kind.endsWith("STOP_TIMER")) {
                    Long start = timers.remove(name);
                    // A stop for a timer that was never started, or was already stopped, is
                    // ignored.
                    if (start != null) {
                        // The elapsed time replaces any earlier value of that name. For example, a
                        // start at 1000 ms and a stop at 1250 ms store 250.0.
                        values.put(name, (double) (System.currentTimeMillis() - start));
                    }
                } else if (kind.endsWith("REMOVE_TIMER")) {
                    timers.remove(name);
                } else if (kind.endsWith("RECORD")) {
                    // RECORD writes all values in one log line and clears them. Running timers are
                    // kept.
                    android.util.Log.d("Metrics", values.toString());
                    values.clear();
                } else if (name != null) {
                    Double old = values.get(name);
                    // Values add up. For example, a counter given 2 and then 3 holds 5.0.
                    values.put(name, (old == null ? 0 : old) + value);
                }
            }

            public synchronized Map<String, Double> getValues() {
                // A copy is returned, so callers cannot change the record through it.
                return new HashMap<>(values);
            }
        }
    }

    public static class Metrics {
        public enum Phase { START, END }

        public enum Type { COUNTER, RECORD, START_TIMER, STOP_TIMER, REMOVE_TIMER, ADD_TIMER }

        public enum MetricType { COUNTER, RECORD, START_TIMER, STOP_TIMER, REMOVE_TIMER, ADD_TIMER }

        public static class MetricsRecord extends LogOperation.MetricsRecord {
        }
    }

    public static class LogHandler {
        public enum LogOperation { COUNTER, RECORD, START_TIMER, STOP_TIMER, REMOVE_TIMER, ADD_TIMER }
    }

    public static void debug(String tag, String msg, Object... extra) {
        android.util.Log.d(tag, msg, throwable(extra));
    }

    public static void verbose(String tag, String msg, Object... extra) {
        android.util.Log.v(tag, msg, throwable(extra));
    }

    public static void info(String tag, String msg, Object... extra) {
        android.util.Log.i(tag, msg, throwable(extra));
    }

    public static void warning(String tag, String msg, Object... extra) {
        android.util.Log.w(tag, msg, throwable(extra));
    }

    public static void error(String tag, String msg, Object... extra) {
        android.util.Log.e(tag, msg, throwable(extra));
    }

    public static void debugError(String tag, String msg, Object... extra) {
        error(tag, msg, extra);
    }

    public static void warn(String tag, String msg, Object... extra) {
        warning(tag, msg, extra);
    }

    public static void d(String tag, String msg, Object... extra) {
        debug(tag, msg, extra);
    }

    public static void i(String tag, String msg, Object... extra) {
        info(tag, msg, extra);
    }

    public static void w(String tag, String msg, Object... extra) {
        warning(tag, msg, extra);
    }

    public static void e(String tag, String msg, Object... extra) {
        error(tag, msg, extra);
    }

    /**
     * Either a plain message (tag, message[, throwable]) or a metric: (record or tag, metric
     * name, operation or category, value or phase).
     */
    public static void log(Object target, String name, Object... rest) {
        // Two or more extras, or a single extra that is not a Throwable, make the call a metric.
        // No extras, or a lone Throwable, make it a plain message. For example, log("Tag", "msg",
        // e) logs a message, while log(record, "X", COUNTER, 1) counts a metric.
        if (rest.length >= 2 || (rest.length == 1 && !(rest[0] instanceof Throwable))) {
            metric(target, name, rest);
        } else {
            // The target becomes the tag through String.valueOf, so a null target logs under the
            // tag "null".
            debug(String.valueOf(target), name, rest);
        }
    }

    public static void metric(Object target, String name, Object... rest) {
        // The operation is the second-to-last extra when there are two or more extras, otherwise
        // the only one. For example, (record, "n", COUNTER, 1) gives op COUNTER.
        Object op = rest.length > 0 ? rest[rest.length > 1 ? rest.length - 2 : 0] : null;
        // The value is 0 unless there are at least two extras and the last one is a Number. In the
        // example above it is 1.0.
        double value = rest.length > 1 && rest[rest.length - 1] instanceof Number
                ? ((Number) rest[rest.length - 1]).doubleValue() : 0;
        // A non-numeric last extra becomes the operation instead. For example, (tag, "n", "cat",
        // Phase.START) gives op START and value 0, which a record treats as adding 0 under "n".
        if (rest.length > 1 && !(rest[rest.length - 1] instanceof Number)) {
            op = rest[rest.length - 1];
        }
        if (target instanceof LogOperation.MetricsRecord) {
            ((LogOperation.MetricsRecord) target).apply(name, op, value);
        } else {
            // Without a record nothing is kept; the metric only produces this log line.
            android.util.Log.d("Metrics", name + " " + op + " " + value);
        }
    }

    public static void recordMetric(Object target, String name, Object... rest) {
        metric(target, name, rest);
    }

    public static void logMetric(Object target, String name, Object... rest) {
        metric(target, name, rest);
    }

    public static void logPerf(Object target, String name, Object... rest) {
        metric(target, name, rest);
    }

    public static Metrics.MetricsRecord createMetricsRecord() {
        return new Metrics.MetricsRecord();
    }

    public static Metrics.MetricsRecord newMetricsRecord() {
        return new Metrics.MetricsRecord();
    }

    /**
     * The first Throwable among the extras wins; null is returned when there is none.
     */
    private static Throwable throwable(Object[] extra) {
        for (Object o : extra) {
            if (o instanceof Throwable) {
                return (Throwable) o;
            }
        }
        return null;
    }
}
