package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.util.Log2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A registry used to store the mapping between providers and exporters.
 */
public class RegistrarStore {
    private static final String logTag = "RegistrarStore";
    /**
     * Created on first call without locking. Neither this nor the maps below are synchronized.
     */
    private static RegistrarStore instance = null;
    private Map<String, Description> exporterByProvider = new HashMap<>();
    private Map<Description, List<String>> providersByExporter = new HashMap<>();

    public static RegistrarStore getInstance() {
        if (instance == null) {
            instance = new RegistrarStore();
        }
        return instance;
    }

    /**
     * Get the exporter Description for the given data provider id
     * @param dataProviderId data provider id
     * @return The exporter Description
     */
    public Description getDataExporterFor(String dataProviderId) {
        Description exporter = exporterByProvider.get(dataProviderId);
        Log2.info(logTag, "getDataExporterFor :" + dataProviderId +
                ": exporter :" + exporter);
        return exporter;
    }

    /**
     * Remove the data against the provided exporter
     * @param exporter Exporter Description
     */
    public void removeDataExporter(Description exporter) {
        Log2.info(logTag, "removeDataExporter :" + exporter);
        // An exporter that was never associated, or was already removed, has no list and
        // nothing is removed.
        List<String> providersList = providersByExporter.get(exporter);
        if (providersList == null) {
            return;
        }
        for(String provider : providersList) {
            // Only providers still mapped to this exporter lose their mapping; one that was since
            // associated with another exporter keeps it.
            if (exporter.equals(exporterByProvider.get(provider))) {
                exporterByProvider.remove(provider);
            }
        }
        providersByExporter.remove(exporter);
    }

    /**
     * Associate the exporter with the given list of data providers
     * @param exporter Exporter Description
     * @param providers List of data providers
     */
    public void associateDataExporter(Description exporter, List<String> providers) {
        Log2.info(logTag, "Associate data exporter :" + exporter);
        // The log line comes before this check, so a rejected call is still logged.
        if(providers == null || exporter == null) {
            throw new IllegalArgumentException("Data Provider or Data Exporter cannot be null");
        }
        
        // The caller's list itself is stored, so later changes to it show up here. Re-associating
        // replaces the list, but providers only in the old list still point to this exporter.
        providersByExporter.put(exporter, providers);
        for (Iterator<String> i = providers.iterator(); i.hasNext(); ) {
            String dataProviderId = i.next();
            Log2.info(logTag, "Adding data provider :" + dataProviderId);
            exporterByProvider.put(dataProviderId, exporter);
        }

    }
}
