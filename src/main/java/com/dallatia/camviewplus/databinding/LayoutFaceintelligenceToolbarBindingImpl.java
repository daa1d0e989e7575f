/*
 * Keeps the toolbar ImageView in step with a FaceIntelligenceToolbarItemViewModel. The image comes
 * from viewStatus.obserImage as a drawable resource id, and the selected state comes from
 * viewStatus.obserSelected. setData stores the model and sets a dirty bit. executeBindings walks
 * from data to viewStatus to both ObservableFields, re-registers listeners on them and applies
 * their values. When either field is set later, onFieldChange marks its own bit, so the view
 * updates without another setData call.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class LayoutFaceintelligenceToolbarBindingImpl extends LayoutFaceintelligenceToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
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

    public LayoutFaceintelligenceToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: index 0 is the root FrameLayout and index 1 is the toolbar image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFaceintelligenceToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable slot 0 for obserImage and slot 1 for
        // obserSelected. updateRegistration and onFieldChange use these same slot ids.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.faceintelligenceToolbarImage.setTag(null);
        // Records this binding on the root view, so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It lies inside the 0xf mask, so the first pass reads
                // and registers both observables.
                mDirtyFlags = 0x8L;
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
        // Accepts only variable id 4. Other ids return false, and a model of the wrong class fails
        // the cast.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces property 4 and schedules executeBindings. The view changes on that later pass,
        // not here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the obserImage field registered in executeBindings, so
                // the unchecked cast matches what was registered.
                return onChangeDataViewStatusObserImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusObserSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserImage(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserImage, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Any other id
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind, and bit 0x1 then passes the
            // 0xf mask.
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserSelected(android.databinding.ObservableField<java.lang.Boolean> DataViewStatusObserSelected, int fieldId) {
        // Same pattern as the image handler, with bit 0x2. A change to obserSelected reruns the
        // whole pass, which also reapplies the image.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so a field change during this
            // pass sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel data = mData;
        com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserImage = null;
        java.lang.Integer dataViewStatusObserImageGet = null;
        android.databinding.ObservableField<java.lang.Boolean> dataViewStatusObserSelected = null;
        java.lang.Boolean dataViewStatusObserSelectedGet = null;

        // Under mask 0xf, any single bit causes every value along the chain to be re-read. There
        // is no partial update path.
        if ((dirtyFlags & 0xfL) != 0) {

            if (data != null) {
                // read dataViewStatus
                dataViewStatus = data.viewStatus;
            }
            if (dataViewStatus != null) {
                // read dataViewStatusObserImage
                dataViewStatusObserImage = dataViewStatus.obserImage;
            }
            // Called even when the field is null. Registering null drops the listener on a field
            // from an earlier model, so a replaced viewStatus stops triggering rebinds.
            updateRegistration(0, dataViewStatusObserImage);
            if (dataViewStatusObserImage != null) {
                // read dataViewStatusObserImage.get()
                dataViewStatusObserImageGet = dataViewStatusObserImage.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusObserSelected
                dataViewStatusObserSelected = dataViewStatus.obserSelected;
            }
            // Slot 1 is handled the same way for obserSelected.
            updateRegistration(1, dataViewStatusObserSelected);
            if (dataViewStatusObserSelected != null) {
                // read dataViewStatusObserSelected.get()
                dataViewStatusObserSelectedGet = dataViewStatusObserSelected.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.faceintelligenceToolbarImage, ViewDataBinding.safeUnbox(dataViewStatusObserImageGet) == 0 ? null : getDrawableFromResource(this.faceintelligenceToolbarImage, ViewDataBinding.safeUnbox(dataViewStatusObserImageGet)));
            // A null Boolean unboxes to false, so a missing model, viewStatus or value leaves the
            // image unselected. The image line above works the same way: a null or 0 Integer gives
            // a null drawable and clears the image, and a nonzero id is loaded as a drawable.
            this.faceintelligenceToolbarImage.setSelected(ViewDataBinding.safeUnbox(dataViewStatusObserSelectedGet));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataViewStatusObserImage
        flag 1 (0x2L): dataViewStatusObserSelected
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
