/*
 * Binds one DeviceImportBean to a device-import row: five text views show its type, port, address,
 * name and P2P id, and the CheckBox shows isChecked(). setItem registers the bean itself in
 * observable slot 0, so its property notifications arrive in onChangeItem. There they set 0x1 for
 * a general change or 0x2 for field id 15, and 0x4 means rebind all. executeBindings reads the
 * flags, rewrites the texts only for 0x1 or 0x4, and always sets the CheckBox when any flag is
 * set.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.DeviceImportBean;

public class ImportDeviceListItemBindingImpl extends ImportDeviceListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids 7 to 13 cover views that have ids but carry no expressions; the bound views take
        // slots 1 to 6 through their layout tags.
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.tv_text_dev_name, 9);
        sViewsWithIds.put(R.id.tv_text_dev_type, 10);
        sViewsWithIds.put(R.id.tv_text_dev_address, 11);
        sViewsWithIds.put(R.id.tv_text_dev_port, 12);
        sViewsWithIds.put(R.id.tv_text_dev_id, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // dirty flags: 0x1 item, 0x2 item.checked, 0x4 rebind all
    private long mDirtyFlags = -1L;

    public ImportDeviceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, one for the root and each of the thirteen child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ImportDeviceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single slot that setItem uses to observe the bean.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Only the views that receive values have their tags cleared; the guidelines and label
        // views keep theirs.
        this.checkBox.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevAddress.setTag(null);
        this.tvDevId.setTag(null);
        this.tvDevName.setTag(null);
        this.tvDevPort.setTag(null);
        this.tvDevType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((DeviceImportBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DeviceImportBean Item) {
        // The bean is registered before it is stored, so a change reported right after this call
        // already sets dirty bits; passing null drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other local id is ignored.
                return onChangeItem((DeviceImportBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(DeviceImportBean Item, int fieldId) {
        // Field id 0 means all properties may have changed, so the full 0x1 bit is set and the
        // texts get re-read.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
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
        // Starts at 0 so that with a null item the port text becomes "0" rather than null.
        int ItemDevicePort = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemIsChecked = false;
        java.lang.String itemDeviceType = null;
        java.lang.String stringValueOfItemDevicePort = null;
        java.lang.String itemDeviceAddress = null;
        java.lang.String itemDeviceName = null;
        java.lang.String itemDeviceP2PID = null;
        com.dallatia.camviewplus.serverlist.DeviceImportBean Item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x5 covers the item being replaced or a full rebind; for example flags of 0x2
            // give 0x2 & 0x5 = 0, so the texts are left as they are.
            if ((dirtyFlags & 0x5L) != 0) {

                if (Item != null) {
                    // read Item.deviceType
                    itemDeviceType = Item.getDeviceType();
                    // read Item.devicePort
                    ItemDevicePort = Item.getDevicePort();
                    // read Item.deviceAddress
                    itemDeviceAddress = Item.getDeviceAddress();
                    // read Item.deviceName
                    itemDeviceName = Item.getDeviceName();
                    // read Item.deviceP2PID
                    itemDeviceP2PID = Item.getDeviceP2PID();
                }


                // read String.valueOf(Item.devicePort)
                stringValueOfItemDevicePort = String.valueOf(ItemDevicePort);
            }

            // Read for any dirty bit, since both a general change and field 15 can affect the
            // checked state.
            if (Item != null) {
                // read Item.isChecked()
                ItemIsChecked = Item.isChecked();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any flag within 0x7, so the checkbox is reset to false when the item is
            // null.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, ItemIsChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevAddress, itemDeviceAddress);
            TextViewBindingAdapter.setText(this.tvDevId, itemDeviceP2PID);
            TextViewBindingAdapter.setText(this.tvDevName, itemDeviceName);
            TextViewBindingAdapter.setText(this.tvDevPort, stringValueOfItemDevicePort);
            TextViewBindingAdapter.setText(this.tvDevType, itemDeviceType);
        }
    }
}
