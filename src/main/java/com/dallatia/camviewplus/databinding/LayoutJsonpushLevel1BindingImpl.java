/*
 * Writes a Level1JsonPushItemViewModel into a level-1 row using dirty bits, just as the level-0
 * binding does. Changes to the model object (0x4), its obserLevelName (0x1) or its obserSelected
 * (0x2), or a full refresh (0x8), set bits and request a rebind. executeBindings then clears the
 * bits, re-registers listeners on the fields it rereads and updates only the views whose inputs
 * changed.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;

public class LayoutJsonpushLevel1BindingImpl extends LayoutJsonpushLevel1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Empty, so views are found only by their binding tags.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutJsonpushLevel1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root ConstraintLayout at 0, name TextView at 1, CheckBox at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutJsonpushLevel1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Room for two observed fields, local ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the lookup tags from the views and records this binding on the root.
        this.clLevel1Parent.setTag(null);
        this.tvLevel1Name.setTag(null);
        this.cbLevel1Check.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh: 0x8 matches both 0xd and 0xe, so the first pass after
                // construction writes both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is data here, matching notifyPropertyChanged in setData; other ids return false.
        if (4 == variableId) {
            setData((Level1JsonPushItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable Level1JsonPushItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 is in both masks, so a new or null model rewrites both views; with null the text
            // is cleared and the box unchecked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are the slots passed to updateRegistration; true requests a rebind, false leaves the
        // flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeObserLevelName((ObservableField) object, fieldId);
            case 1 :
                return onChangeObserSelected((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObserLevelName(ObservableField obserLevelName, int fieldId) {
        // Only BR._all, the id ObservableField.set reports, marks the name stale.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObserSelected(ObservableField obserSelected, int fieldId) {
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
            // Taken and reset under the lock so concurrent changes are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Level1JsonPushItemViewModel data = mData;
        ObservableField dataObserLevelName = null;
        Object dataObserLevelNameGet = null;
        ObservableField dataObserSelected = null;
        Object dataObserSelectedGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: only obserSelected changed, so flags are 0x2; 0x2 & 0xd is zero, so this
            // block is skipped and the name listener stays as it is, while 0x2 & 0xe is nonzero
            // and the check box is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.obserLevelName
                    dataObserLevelName = data.obserLevelName;
                }
                // With null, the registration in slot 0 is removed, so the old model's field stops
                // triggering rebinds.
                updateRegistration(0, dataObserLevelName);
                if (dataObserLevelName != null) {
                    // read data.obserLevelName.get()
                    dataObserLevelNameGet = dataObserLevelName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (data != null) {
                    // read data.obserSelected
                    dataObserSelected = data.obserSelected;
                }
                // Same for slot 1: the listener follows the current model's obserSelected or is
                // dropped.
                updateRegistration(1, dataObserSelected);
                if (dataObserSelected != null) {
                    // read data.obserSelected.get()
                    dataObserSelectedGet = dataObserSelected.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.tvLevel1Name, (String) dataObserLevelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A missing value unboxes to false, leaving the box unchecked.
            CompoundButtonBindingAdapter.setChecked(this.cbLevel1Check, ViewDataBinding.safeUnbox((Boolean) dataObserSelectedGet));
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserLevelName
        flag 1 (0x2L): data.obserSelected
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
