package com.dallatia.camviewplus.notification.gsonbean.tutkpush;

/**
 * One device (by uid) in the list sent to the TUTK mapping server's mapsync.
 */
public class SyncMappingBean {
    public String uid;

    public SyncMappingBean(String uid) {
        this.uid = uid;
    }
}
