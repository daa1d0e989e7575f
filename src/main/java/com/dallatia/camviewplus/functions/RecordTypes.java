package com.dallatia.camviewplus.functions;

/**
 * The record type mask sent with searches and playback (bit values: 1 normal, 2 alarm, 4 motion,
 * 8 IO, 128 intelligence, 65536 PIR; -1 all). Recorders and IPCs take the same mask.
 */
public class RecordTypes {
    public static int checkRecordType(int recordType, boolean isIpc) {
        return recordType;
    }
}
