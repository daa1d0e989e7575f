/*
 * Concrete binding for the fragment_faceinfomodify layout that shows or hides the container frame
 * from the view model's showSelectionView field. Changes set bits in mDirtyFlags under a lock: 0x1
 * when the field changes, 0x2 when the view model is replaced, 0x4 on a full invalidate.
 * requestRebind later leads to executeBindings, which takes and clears the bits and reapplies
 * visibility. The listener on the observable field sits in local field slot 0 and is re-registered
 * on each pass, so it follows the current view model.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public class FaceInfoModifyBindingImpl extends FaceInfoModifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and recycler are found by id and stored in slots 2 and 3 of the bindings
        // array; slots 0 and 1, the root and the container, are not listed here.
        sViewsWithIds.put(R.id.faceinfomodify_toolbar, 2);
        sViewsWithIds.put(R.id.faceinfomodify_recycler, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FaceInfoModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots mapBindings fills, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FaceInfoModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding tracks, matching the single slot 0
        // used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (RSToolbar) bindings[2]
            );
        // Clears the tags left on the container and root views; setRootTag then ties the root view
        // to this binding.
        this.faceinfomodifyContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty, so the first pass applies visibility.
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
        // 13 is the only variable id this binding accepts, the same id notified in setViewModel;
        // any other id returns false.
        if (13 == variableId) {
            setViewModel((FaceInfoModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaceInfoModifyViewModel ViewModel) {
        // The 0x2 bit marks the view model as replaced, so the next pass reads the new model's
        // field and moves the listener to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSelectionView((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSelectionView(ObservableField<Boolean> ViewModelShowSelectionView, int fieldId) {
        // Only field id 0 marks the binding dirty; returning true asks for a rebind, and false
        // leaves the binding as it is.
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
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int faceinfomodifyContainerVISIBLEViewModelShowSelectionViewGONE = 0;
        ObservableField<Boolean> viewModelShowSelectionView = null;
        FaceInfoModifyViewModel viewModel = mViewModel;
        Boolean viewModelShowSelectionViewGet = null;
        boolean viewModelShowSelectionViewJavaLangBooleanFalseJavaLangBooleanTrue = false;

        // Any of the three dirty bits covered by the 0x7 mask triggers a fresh visibility
        // calculation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showSelectionView
                    viewModelShowSelectionView = viewModel.showSelectionView;
                }
                // Moves the listener to the current field, or drops it when the view model or
                // field is null.
                updateRegistration(0, viewModelShowSelectionView);


                if (viewModelShowSelectionView != null) {
                    // read viewModel.showSelectionView.get()
                    viewModelShowSelectionViewGet = viewModelShowSelectionView.get();
                }
            // safeUnbox turns a null Boolean into false, so a missing view model, field or value
            // hides the container.
            viewModelShowSelectionViewJavaLangBooleanFalseJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelShowSelectionViewGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowSelectionViewJavaLangBooleanFalseJavaLangBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.showSelectionView.get() ? View.VISIBLE : View.GONE
                faceinfomodifyContainerVISIBLEViewModelShowSelectionViewGONE = ((viewModelShowSelectionViewJavaLangBooleanFalseJavaLangBooleanTrue) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // true gives View.VISIBLE and false gives View.GONE, so a hidden container takes no
            // layout space.
            this.faceinfomodifyContainer.setVisibility(faceinfomodifyContainerVISIBLEViewModelShowSelectionViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
