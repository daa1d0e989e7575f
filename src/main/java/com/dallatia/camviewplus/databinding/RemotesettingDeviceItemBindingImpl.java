/*
 * Keeps the device row's two text views in step with an RSDevice by tracking three things: the
 * data object itself and its two ObservableField members. Changes arrive through setData or, for
 * the fields, through onFieldChange, and each one only ORs a bit into mDirtyFlags under the lock
 * before a rebind is scheduled. executeBindings later takes and clears those bits and re-reads
 * only the affected fields. It also re-registers listeners on whatever field objects the current
 * data holds, then writes the strings to the views.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;

public class RemotesettingDeviceItemBindingImpl extends RemotesettingDeviceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map is empty, so mapBindings collects only the three tagged views and looks up none
        // by id.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RemotesettingDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root LinearLayout, 1 the name view
        // and 2 the state view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemotesettingDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 reserves local field ids 0 and 1 for the two observed fields that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Layout-time tags are cleared once the views are found; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDeviceState.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone hits every mask in executeBindings (0xf, 0xd,
                // 0xe), so this one bit forces a full rebind of both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears it, including the 0x8 set
            // by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (4 == variableId) {
            setData((RSDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable RSDevice Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new device refreshes both text views and both
            // field registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the name field and 1 for
        // the state field. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceNameObservable((ObservableField) object, fieldId);
            case 1 :
                return onChangeMConnectionState((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceNameObservable(ObservableField deviceNameObservable, int fieldId) {
        // ObservableField.set reports a whole-object change, which arrives as BR._all. Other ids
        // return false, so they trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMConnectionState(ObservableField mConnectionState, int fieldId) {
        // Same pattern as the name field, but it sets 0x2, which only the state view's mask 0xe
        // includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock. A change made during this pass
            // therefore sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RSDevice data = mData;
        ObservableField dataDeviceNameObservable = null;
        Object dataDeviceNameObservableGet = null;
        ObservableField dataMConnectionState = null;
        Object dataMConnectionStateGet = null;

        // Example: after only the state field changes, dirtyFlags is 0x2. Since 0x2 & 0xd is 0,
        // the name branch is skipped, and only the state view is re-read and set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.deviceNameObservable
                    dataDeviceNameObservable = data.deviceNameObservable;
                }
                // This call is made even when the field is null, which drops any listener left on
                // the previous device's field so that field stops driving this row.
                updateRegistration(0, dataDeviceNameObservable);
                if (dataDeviceNameObservable != null) {
                    // read data.deviceNameObservable.get()
                    dataDeviceNameObservableGet = dataDeviceNameObservable.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (data != null) {
                    // read data.mConnectionState
                    dataMConnectionState = data.mConnectionState;
                }
                // Rebinds slot 1 to the current state field, or to none when the data or the field
                // is null.
                updateRegistration(1, dataMConnectionState);
                if (dataMConnectionState != null) {
                    // read data.mConnectionState.get()
                    dataMConnectionStateGet = dataMConnectionState.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.tvDeviceName, (String) dataDeviceNameObservableGet);
        }
        // A view whose mask misses keeps its last text. A null value, for example after
        // setData(null), is passed to setText as-is.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.tvDeviceState, (String) dataMConnectionStateGet);
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.deviceNameObservable
        flag 1 (0x2L): data.mConnectionState
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
