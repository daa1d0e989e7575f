package com.amazon.whisperlink.transport;

import java.util.HashMap;
import java.util.Map;

/**
 * Class describing the protocol features and characteristics supported by an endpoint.
 */
public class TransportFeatures implements Comparable {

    /**
     * toString returns the wire name rather than the constant name; for example, DATA_CHANNEL
     * prints "dataChannel".
     */
    public enum FeatureKey {

        PRIORITY("priority"), DATA_CHANNEL("dataChannel"), DATA_CHANNEL_RELIABILITY("dataChannelReliability");

        private final String wireName;

        FeatureKey(String wireName) {
            this.wireName = wireName;
        }

        public String toString() {
            return wireName;
        }
    }

    /**
     * Holds the feature values a transport must have to match. The builder offers no way to set a
     * PRIORITY entry.
     */
    public static class TransportFeaturesFilter {
        private Map<FeatureKey, Object> filters;

        private TransportFeaturesFilter(Map<FeatureKey, Object> filters) {
            this.filters = filters;
        }

        public static class TransportFeaturesFilterBuilder {
            private Map<FeatureKey, Object> filters = new HashMap<FeatureKey, Object>();

            public TransportFeaturesFilterBuilder withDataChannelReliability(boolean reliable) {
                filters.put(FeatureKey.DATA_CHANNEL_RELIABILITY, reliable);
                return this;
            }

            public TransportFeaturesFilterBuilder withDataChannel(boolean supports) {
                filters.put(FeatureKey.DATA_CHANNEL, supports);
                return this;
            }

            /**
             * The filter keeps the builder's own map, so later builder calls also change filters
             * that were already built.
             */
            public TransportFeaturesFilter build() {
                return new TransportFeaturesFilter(filters);
            }
        }
    }

    private static final String TAG = "TransportFeatures";
    /**
     * Used when no priority is set, or when the stored value is not an Integer.
     */
    private static int defaultPriority = 10;
    private Map<FeatureKey, Object> features;

    public TransportFeatures() {
        features = new HashMap<FeatureKey, Object>();
    }

    /**
     * @return The priority of the transport.
     */
    public int getPriority() {
        if (features.containsKey(FeatureKey.PRIORITY)) {
            Object priority = features.get(FeatureKey.PRIORITY);

            if (priority instanceof Integer) {
                return ((Integer) priority).intValue();
            } else {
                return defaultPriority;
            }
        }

        return defaultPriority;
    }

    /**
     * Compare two transports based on their priority.
     */
    public int comparePriority(TransportFeatures features2) {
        // The result is positive when this priority is larger. For example, 10 against 3 gives 7.
        // compareTo therefore orders by ascending priority value.
        int priority1 = getPriority();
        int priority2 = features2.getPriority();

        return priority1 - priority2;
    }

    /**
     * Whether or not to pane data channel support.
     * 
     * @param support
     *            A boolean, if true transport supports this feature.
     * @return this TransportFeatures object with additional data channel feature.
     */
    public TransportFeatures withDataChannel(boolean support) {
        features.put(FeatureKey.DATA_CHANNEL, support);

        return this;
    }

    /**
     * 
     * Set the priority for this trasnport.
     * 
     * @param priority
     *            the priority value.
     */
    public void setPriority(int priority) {
        features.put(FeatureKey.PRIORITY, new Integer(priority));
    }

    /**
     * Whether or not the given features provide the required set of features.
     * 
     * @return A boolean, true if the given features meet the requirement.
     */
    public boolean supports(TransportFeaturesFilter requiredFeatures) {
        // A null or empty filter matches nothing, rather than everything.
        if (requiredFeatures.filters == null || requiredFeatures.filters.size() == 0) {
            return false;
        }

        for (Map.Entry<FeatureKey, Object> feature : requiredFeatures.filters.entrySet()) {
            Object value = this.features.get(feature.getKey());

            // A feature the transport never set fails the filter, even if the required value is
            // false.
            if (value == null) {
                return false;
            }

            switch (feature.getKey()) {
                case PRIORITY:
                    if (!(value instanceof Integer)) {
                        return false;
                    }
                    // The transport's priority must be at least the required value. For example,
                    // 10 meets a requirement of 5 but fails one of 12.
                    if (((Integer) value).intValue() < ((Integer) feature.getValue()).intValue()) {
                        return false;
                    }
                    break;
                case DATA_CHANNEL_RELIABILITY:
                    // fall through
                case DATA_CHANNEL:
                    // Boolean features must match the required value exactly.
                    if (!(value instanceof Boolean)) {
                        return false;
                    }
                    if (((Boolean) value).booleanValue() != ((Boolean) feature.getValue())
                            .booleanValue()) {
                        return false;
                    }
            }
        }

        return true;
    }

    /**
     * Whether or not to pane data channel reliability support.
     * 
     * @param support
     *            A boolean, if true transport supports this feature.
     * @return this TransportFeatures object with additional data channel reliability feature.
     */
    public TransportFeatures withDataChannelReliability(boolean support) {
        features.put(FeatureKey.DATA_CHANNEL_RELIABILITY, support);

        return this;
    }

    @Override
    public int compareTo(Object obj) {
        // Throws ClassCastException for anything that is not a TransportFeatures.
        return comparePriority((TransportFeatures) obj);
    }
}
