/*
 * Binds one FlingDeviceData item to a row, showing its name in the text view and choosing the
 * checkbox background from its observable selected flag. Setting data, or a change reported by the
 * selected observable, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose bits are set. Bit
 * 0x1 marks the selected observable, 0x2 the data object and 0x4 a full invalidation.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.dallatia.camviewplus.R;

public class FlingDeviceItemBindingImpl extends FlingDeviceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FlingDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 views of the layout into an array indexed by binding
        // position; with no includes and no id map, only views tagged for binding are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FlingDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved (slot 0, used for data.selected); index 2 is the
        // checkbox, 0 the root layout and 1 the name text view.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags served to locate the views during mapBindings and are cleared once the views
        // are held in fields.
        this.cbFlingConnected.setTag(null);
        this.contentview.setTag(null);
        this.tvFlingName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and the 0x7 masks in executeBindings, so the next
                // pass rewrites both the name and the background.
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
        // Only id 4 is handled here; any other id returns false, so the caller can tell the
        // variable was not taken.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.live.fling.FlingDeviceData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.live.fling.FlingDeviceData Data) {
        // The data object itself is not registered as an observable, so a later change to its name
        // shows only after setData or invalidateAll runs again.
        this.mData = Data;
        synchronized(this) {
            // 0x2 falls inside both masks 0x6 and 0x7, so a new item refreshes the name and the
            // selected background together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSelected(ObservableBoolean DataSelected, int fieldId) {
        // ObservableBoolean reports a value change with field id 0; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.live.fling.FlingDeviceData data = mData;
        java.lang.String dataName = null;
        android.graphics.drawable.Drawable cbFlingConnectedAndroidDrawableIcSelectedBG = null;
        ObservableBoolean dataSelected = null;
        boolean dataSelected0 = false;
        int cbFlingConnectedAndroidDrawableIcSelectedCbFlingConnectedAndroidDrawableIcSelectedOnGreen = 0;

        // Mask 0x6 is data or invalidate-all, so a change to selected alone (0x1) leaves the name
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read data.name
                    dataName = (data != null) ? data.getName() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // read data.selected
                    dataSelected = (data != null) ? data.selected : null;
            // Re-points slot 0 at the current item's selected observable, or at nothing when data
            // is null, so only this item's set() calls reach onChangeDataSelected.
            updateRegistration(0, dataSelected);

                    if (dataSelected != null) {
                        // read data.selected.get()
                        dataSelected0 = dataSelected.get();
                    }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataSelected0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                    // read data.selected.get() ? @drawable/ic_selected : @drawable/ic_selected_on_green
                    cbFlingConnectedAndroidDrawableIcSelectedCbFlingConnectedAndroidDrawableIcSelectedOnGreen = ((dataSelected0) ? (com.dallatia.camviewplus.R.drawable.ic_selected): (com.dallatia.camviewplus.R.drawable.ic_selected_on_green));

                // Example: with data null, dataSelected0 stays false, so the chosen resource is
                // ic_selected_on_green; with selected true it is ic_selected.
                cbFlingConnectedAndroidDrawableIcSelectedBG = getDrawableFromResource(cbFlingConnected, cbFlingConnectedAndroidDrawableIcSelectedCbFlingConnectedAndroidDrawableIcSelectedOnGreen);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.cbFlingConnected, cbFlingConnectedAndroidDrawableIcSelectedBG);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvFlingName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
