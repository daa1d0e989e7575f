package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.device.Description;

/**
 * Descriptor of a service together with the values of supported search functions.
 */
public class ServiceRecord {
    private static final String logTag = "ServiceRecord";

    private Description exporter;
    private boolean sameAccount;
    private boolean timedSearch;
    private ServiceState state;

    /**
     * Create a new service record with the default options: sameAccount = false, timedSearch = false.
     * @param exporter  
     */
    public ServiceRecord(Description exporter) {
        // Defaults to not same account, not timed, and STOPPED.
        this(exporter, false, false, ServiceState.STOPPED);
    }

    /**
     * Create a new service record.
     * @param exporter
     * @param sameAccount
     * @param timedSearch
     */
    public ServiceRecord(Description exporter, boolean sameAccount, boolean timedSearch) {
        this(exporter, sameAccount, timedSearch, ServiceState.STOPPED);
    }

    /**
     * Create a new service record.
     * @param exporter
     * @param sameAccount
     * @param timedSearch
     * @param state
     */
    public ServiceRecord(Description exporter, boolean sameAccount, boolean timedSearch, ServiceState state) {
        this.exporter = exporter;
        this.sameAccount = sameAccount;
        //set timedSearch to true always for account search.
        if (sameAccount) {
            timedSearch = true;
        }
        this.timedSearch = timedSearch;
        this.state = state;
    }

    /**
     * Get the service descriptor contained in this record.
     * @return The service descriptor.
     */
    public Description getExporter() {
        return exporter;
    }

    /**
     * Set the service state for this record.
     * @param state New state for the service
     */
    public void setState(ServiceState state) {
        this.state = state;
    }

    /**
     * Set the service exporter for this record.
     * @param exporter The service descriptor
     */
    public void setExporter(Description exporter) {
        // Replaces the exporter without comparing, unlike updateExporter.
        this.exporter = exporter;
    }

    /**
     * Set flag indicating whether the service is searched on the same account
     * @param sameAccount Flag value
     */
    public void setSameAccount(boolean sameAccount) {
        this.sameAccount = sameAccount;
    }

    /**
     * Set flag indicating whether search is timed
     * @param timedSearch Flag value
     */
    public void setTimedSearch(boolean timedSearch) {
        this.timedSearch = timedSearch;
    }

    /**
     * Query whether the service was searched on the same account
     * @return True if the service was searched on the same account. False otherwise
     */
    public boolean isSameAccount() {
        return sameAccount;
    }

    /**
     * Update the service exporter for this record.
     * @param exporter The service descriptor
     * @return True if exporter is updated. False otherwise
     */
    public boolean updateExporter(Description exporter) {
        // A missing exporter is always replaced. Otherwise isEqualTo decides, and the result tells
        // whether anything changed.
        if (this.exporter == null || !this.exporter.isEqualTo(exporter)) {
            this.exporter = exporter;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Query whether the service is searched timed
     * @return True if the service was searched timed
     */
    public boolean isTimedSearch() {
        return timedSearch;
    }

    /**
     * @return State of the service
     */
    public ServiceState getState() {
        return state;
    }
}
