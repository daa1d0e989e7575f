/*
 * Copies values from a FaceThumbnailsItemViewModel into an item's checkbox and image. setData and
 * the observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, then re-reads only the model paths
 * whose bits are set. Three observables are watched through registration slots 0 to 2: the bitmap,
 * the check state and the checkbox visibility. onFieldChange maps a change in each slot back to
 * its own bit.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class LayoutFacethumbnailsitemBindingImpl extends LayoutFacethumbnailsitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views located by id. mapBindings finds the three
        // views through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutFacethumbnailsitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree and returns 3 views. Index 0 is the root
        // FrameLayout, 1 is the image and 2 is the checkbox, which is the order the casts in the
        // next constructor rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFacethumbnailsitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the number of observable slots, and it matches cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Binding tags are cleared now that the views are held in fields. setRootTag then tags the
        // root so a later bind() on it can find this binding.
        this.facethumbnailsitemCheckbox.setTag(null);
        this.facethumbnailsitemImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than adding to them, leaving only bit 4 (0x10).
                // Every mask in executeBindings includes 0x10, so this alone forces all three
                // views to refresh. It also overwrites the all-ones starting value of mDirtyFlags
                // during construction.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added since the last rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable does not belong here.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel Data) {
        // The field is written before the dirty bit is set, so the rebind sees the new model. Bit
        // 3 (0x8) is in the masks 0x19, 0x1a and 0x1c. A new model therefore re-reads and
        // re-registers all three observables, which moves the listeners off the previous model's
        // fields.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. An
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserBitmap((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeDataObserCheck((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusObserVisiblityCheckBox((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserBitmap(android.databinding.ObservableField<android.graphics.Bitmap> DataObserBitmap, int fieldId) {
        // Only fieldId 0 is acted on; a change reported under any other property id is ignored.
        // Returning true makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserCheck(android.databinding.ObservableField<java.lang.Boolean> DataObserCheck, int fieldId) {
        // Same rule as the bitmap handler, but it sets bit 1 (0x2) for the check state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblityCheckBox(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserVisiblityCheckBox, int fieldId) {
        // Same rule again, setting bit 2 (0x4) for the checkbox visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<android.graphics.Bitmap> dataObserBitmap = null;
        android.graphics.Bitmap dataObserBitmapGet = null;
        android.databinding.ObservableField<java.lang.Boolean> dataObserCheck = null;
        java.lang.Boolean dataObserCheckGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxDataObserCheckGet = false;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserVisiblityCheckBox = null;
        java.lang.Integer dataViewStatusObserVisiblityCheckBoxGet = null;
        int androidDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityCheckBoxGet = 0;
        // Read once into a local so that a concurrent setData cannot swap models part-way through
        // this pass.
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel data = mData;

        // 0x1f covers all five bits; if none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: the bitmap itself, the model, or a full invalidate.
            // Example: if only the check state changed, the flags are 0x2, and 0x2 & 0x19 is 0, so
            // the bitmap is neither read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.obserBitmap
                        dataObserBitmap = data.obserBitmap;
                    }
                    // Registering null, as happens when data is null, drops any listener on slot
                    // 0. A model that has been released then no longer triggers rebinds.
                    updateRegistration(0, dataObserBitmap);


                    if (dataObserBitmap != null) {
                        // read data.obserBitmap.get()
                        dataObserBitmapGet = dataObserBitmap.get();
                    }
            }
            // 0x1a is bits 1, 3 and 4. With flags 0x2 this branch runs and reads the new check
            // state.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (data != null) {
                        // read data.obserCheck
                        dataObserCheck = data.obserCheck;
                    }
                    updateRegistration(1, dataObserCheck);


                    // safeUnbox turns a null Boolean into false, so a missing model or value
                    // leaves the box unchecked.
                    if (dataObserCheck != null) {
                        // read data.obserCheck.get()
                        dataObserCheckGet = dataObserCheck.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(data.obserCheck.get())
                    androidDatabindingViewDataBindingSafeUnboxDataObserCheckGet = android.databinding.ViewDataBinding.safeUnbox(dataObserCheckGet);
            }
            // 0x1c is bits 2, 3 and 4. The value is reached through data.viewStatus, and a null
            // anywhere on that path yields null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.viewStatus
                        dataViewStatus = data.viewStatus;
                    }


                    if (dataViewStatus != null) {
                        // read data.viewStatus.obserVisiblityCheckBox
                        dataViewStatusObserVisiblityCheckBox = dataViewStatus.obserVisiblityCheckBox;
                    }
                    // If viewStatus is null, slot 2 is unregistered just as with a null model.
                    updateRegistration(2, dataViewStatusObserVisiblityCheckBox);


                    // A null Integer unboxes to 0, which is View.VISIBLE, so with no model the
                    // checkbox is shown.
                    if (dataViewStatusObserVisiblityCheckBox != null) {
                        // read data.viewStatus.obserVisiblityCheckBox.get()
                        dataViewStatusObserVisiblityCheckBoxGet = dataViewStatusObserVisiblityCheckBox.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.obserVisiblityCheckBox.get())
                    androidDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityCheckBoxGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserVisiblityCheckBoxGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.facethumbnailsitemCheckbox, androidDatabindingViewDataBindingSafeUnboxDataObserCheckGet);
        }
        // The unboxed value goes straight to setVisibility, so the model must hold View.VISIBLE,
        // INVISIBLE or GONE.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.facethumbnailsitemCheckbox.setVisibility(androidDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityCheckBoxGet);
        }
        // setImageBitmap(null) clears the image when the model or its bitmap is absent.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.facethumbnailsitemImage.setImageBitmap(dataObserBitmapGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserBitmap
        flag 1 (0x2L): data.obserCheck
        flag 2 (0x4L): data.viewStatus.obserVisiblityCheckBox
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
