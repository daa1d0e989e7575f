// Stand-in for the Fire OS device metrics service (com.amazon.client.metrics, part of Fire OS,
// not served): metric events are kept in memory and written to the log when recorded.
package com.amazon.client.metrics;

public interface MetricsFactory {
    MetricEvent createConcurrentMetricEvent(String program, String source);

    void record(MetricEvent event);
}
