/*
 * Shows a LocalItemModel's title in the helpText view of a local item row. setModel and
 * setVariable store the model and set bit 0x2. A change reported by the registered title
 * ObservableField sets 0x1, and 0x4 requests a full rebind. executeBindings takes and clears those
 * bits under the lock, registers the current title field in observable slot 0 and writes its
 * value, or null, into helpText.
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

import com.dallatia.camviewplus.model.LocalItemModel;

public class ItemLocalBindingImpl extends ItemLocalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 model.title, 0x2 model, 0x4 rebind all
    private long mDirtyFlags = -1L;

    public ItemLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout (llTab) and index 1 the TextView (helpText),
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, TextView first and then LinearLayout,
        // while the array indices are reversed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.helpText.setTag(null);
        this.llTab.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass fills the text even before a model arrives.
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
        // Only variable id 16 sets the model; any other id returns false.
        if (16 == variableId) {
            setModel((LocalItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LocalItemModel Model) {
        // Only the title field is observed, and it is re-registered in executeBindings, so changes
        // to other parts of the model do not redraw the row.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> Modeltitle, int fieldId) {
        // Field id 0 is the observable's value change; it sets 0x1 so the next pass re-reads
        // title.get().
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
        synchronized(this) {
            // Snapshotting and zeroing the flags together means updates arriving during the pass
            // set new bits for another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        com.dallatia.camviewplus.model.LocalItemModel model = mModel;
        android.databinding.ObservableField<java.lang.String> modelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }
            // Re-registering on every pass moves the observer to the current model's title; a null
            // title removes the registration.
            updateRegistration(0, modelTitle);


            if (modelTitle != null) {
                // read model.title.get()
                modelTitleGet = modelTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.helpText, modelTitleGet);
        }
    }
}
