// Stand-in for the Fire OS device metrics service (com.amazon.client.metrics, part of Fire OS,
// not served): one event's counters.
package com.amazon.client.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetricEvent {
    private final String program;
    private final String source;
    private final Map<String, Double> counters = new LinkedHashMap<>();

    MetricEvent(String program, String source) {
        this.program = program;
        this.source = source;
    }

    public synchronized void addCounter(String name, double value) {
        Double old = counters.get(name);
        counters.put(name, (old == null ? 0 : old) + value);
    }

    @Override
    public synchronized String toString() {
        return program + "/" + source + " " + counters;
    }
}
