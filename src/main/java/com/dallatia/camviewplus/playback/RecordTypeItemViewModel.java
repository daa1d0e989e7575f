package com.dallatia.camviewplus.playback;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * One row of the record-type list: its label, whether it is the chosen filter, and the click
 * that reports its record type.
 */
public class RecordTypeItemViewModel extends BaseObservable {

    public final ObservableField<String> recordTypeString = new ObservableField<>();
    public final ObservableBoolean isSelected = new ObservableBoolean(false);

    private int recordType;
    private RecordTypeItemInterface mItemInterface;

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setDeviceItemInterface(RecordTypeItemInterface itemInterface) {
        this.mItemInterface = itemInterface;
    }

    public void onItemClicked() {
        if (mItemInterface != null) {
            mItemInterface.recordTypeItemClick(recordType);
        }
    }
}
