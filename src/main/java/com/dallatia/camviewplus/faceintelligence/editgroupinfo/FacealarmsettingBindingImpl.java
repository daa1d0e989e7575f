/*
 * Shows the frame container only while the view model's showSelectionView observable holds true.
 * Three dirty bits drive this: 0x1 when that observable fires, 0x2 when setViewModel swaps the
 * model, and 0x4 from invalidateAll. Any of them makes executeBindings re-read the value,
 * re-register the observer and set the container's visibility. Field changes arrive through
 * onFieldChange for slot 0.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class FacealarmsettingBindingImpl extends FacealarmsettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the mapBindings array is the root and slot 1 the container, cast from
        // bindings[1] with its tag cleared; only the toolbar (2) and recycler (3) are listed by
        // id.
        sViewsWithIds.put(R.id.facealarmsetting_toolbar, 2);
        sViewsWithIds.put(R.id.facealarmsetting_recycler, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FacealarmsettingBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FacealarmsettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the showSelectionView observable, watched as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.dallatia.camviewplus.customwidget.toolbar.RSToolbar) bindings[2]
            );
        this.alarmsettingContainer.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it falls under executeBindings' 0x7 mask, so a full pass
                // still runs.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((FaceAlarmSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@android.support.annotation.Nullable FaceAlarmSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model; the rebind then moves the slot 0 registration to the new
            // model's field, and id 13 tells listeners on this binding that the model changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the one registered in executeBindings; any other slot is
                // ignored and reports no change.
                return onChangeViewModelShowSelectionView((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSelectionView(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowSelectionView, int fieldId) {
        switch (fieldId) {
            // A whole-field notification sets 0x1 and returns true, which tells the base class a
            // rebind is needed; other field ids are ignored.
            case com.dallatia.camviewplus.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes arriving during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowSelectionViewGet = null;
        com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceAlarmSettingViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowSelectionView = null;
        boolean viewModelShowSelectionViewGetViewVISIBLEViewGONE = false;
        int viewModelShowSelectionViewGetViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showSelectionView
                    viewModelShowSelectionView = viewModel.showSelectionView;
                }
                // Runs on every pass: a new model's field replaces the old registration, and a
                // null model or field leaves slot 0 unregistered.
                updateRegistration(0, viewModelShowSelectionView);


                if (viewModelShowSelectionView != null) {
                    // read viewModel.showSelectionView.get()
                    viewModelShowSelectionViewGet = viewModelShowSelectionView.get();
                }
                // read ViewModel.showSelectionView.get() == true, a null value counts as false
                viewModelShowSelectionViewGetViewVISIBLEViewGONE = ((android.databinding.ViewDataBinding.safeUnbox(viewModelShowSelectionViewGet)) == (true));
            // Example: a field holding null unboxes to false, sets 0x8 and gives GONE; true sets
            // 0x10 and gives VISIBLE. These two bits lie outside the 0x7 mask and only record the
            // branch taken.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowSelectionViewGetViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ViewModel.showSelectionView.get() == true ? View.VISIBLE : View.GONE
                viewModelShowSelectionViewGetViewVISIBLEViewGONE1 = ((viewModelShowSelectionViewGetViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.alarmsettingContainer.setVisibility(viewModelShowSelectionViewGetViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
