package com.dallatia.camviewplus.playback;

/**
 * Told which record type (a search mask, -1 for all) was picked from the record-type list.
 */
public interface RecordTypeItemInterface {
    void recordTypeItemClick(int recordType);
}
