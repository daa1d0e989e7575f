/*
 * Concrete binding for activity_facegroupselection. It keeps the checkbox, the selectall row and
 * its label in step with three observables of FaceGroupSelectionViewModel, and sends checkbox
 * clicks back to the model. The three observables are registered under local field ids 0 to 2, and
 * a change to one sets its dirty bit; setViewModel sets bit 0x8 and invalidateAll sets 0x10.
 * executeBindings takes the bits under the object lock and re-reads every observable through
 * null-guarded reads. It then applies visibility, checked state and text, attaches the click
 * listener on a full pass, and finally runs the included toolbar binding.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class ActivityFacegroupselectionBindingImpl extends ActivityFacegroupselectionBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root, includes toolbar_layout, whose binding goes into slot 1; the array
        // size 6 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id. Slots 2 to 4 hold the tagged views whose tags the
        // constructor later clears.
        sViewsWithIds.put(R.id.facegroupselection_recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFacegroupselectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFacegroupselectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each watched observable. The views are cast from slots 3, 5,
        // 2, 4 and 1 to match the base constructor's order.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (ToolbarLayoutBinding) bindings[1]
            );
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests is routed through this one.
        setContainedBinding(this.facegroupselectionToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags left on these views by the layout mapping happens before setRootTag
        // records this binding on the root.
        this.facegroupselectionCheckbox.setTag(null);
        this.facegroupselectionSelectall.setTag(null);
        this.facegroupselectionSelectallText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included toolbar binding is invalidated too, so a full refresh covers both layouts.
        facegroupselectionToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here, even when this binding's own
        // flags are clear.
        if (facegroupselectionToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 alone passes the 0x1f mask, so the next pass re-reads and re-registers all
            // three observables from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the toolbar binding, so both bindings share it.
        facegroupselectionToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is visibility, 1 is
        // checked state and 2 is text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusObserVisiblitySelectAll((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelObserSelectAllBool((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelObserSelectAllText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserVisiblitySelectAll(android.databinding.ObservableField<java.lang.Integer> ViewModelViewStatusObserVisiblitySelectAll, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Any other field id
        // leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserSelectAllBool(android.databinding.ObservableField<java.lang.Boolean> ViewModelObserSelectAllBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserSelectAllText(android.databinding.ObservableField<java.lang.String> ViewModelObserSelectAllText, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionViewModel viewModel = mViewModel;
        com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionViewModel.ViewStatus viewModelViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelViewStatusObserVisiblitySelectAll = null;
        java.lang.Integer viewModelViewStatusObserVisiblitySelectAllGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelObserSelectAllBool = null;
        java.lang.Boolean viewModelObserSelectAllBoolGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelObserSelectAllText = null;
        java.lang.String viewModelObserSelectAllTextGet = null;

        // The mask 0x1f covers all five bits. So any single change, such as 0x4 from a text
        // update, re-reads all three observables, not just the one that changed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Each read is guarded, so with a null model every observable stays null.
            if (viewModel != null) {
                // read viewModelViewStatus
                viewModelViewStatus = viewModel.viewStatus;
            }
            if (viewModelViewStatus != null) {
                // read viewModelViewStatusObserVisiblitySelectAll
                viewModelViewStatusObserVisiblitySelectAll = viewModelViewStatus.obserVisiblitySelectAll;
            }
            // updateRegistration switches the listener for local id 0 to the current observable,
            // or drops it when the value is null. A replaced model's fields therefore stop causing
            // rebinds.
            updateRegistration(0, viewModelViewStatusObserVisiblitySelectAll);
            if (viewModelViewStatusObserVisiblitySelectAll != null) {
                // read viewModelViewStatusObserVisiblitySelectAll.get()
                viewModelViewStatusObserVisiblitySelectAllGet = viewModelViewStatusObserVisiblitySelectAll.get();
            }
            if (viewModel != null) {
                // read viewModelObserSelectAllBool
                viewModelObserSelectAllBool = viewModel.obserSelectAllBool;
            }
            updateRegistration(1, viewModelObserSelectAllBool);
            if (viewModelObserSelectAllBool != null) {
                // read viewModelObserSelectAllBool.get()
                viewModelObserSelectAllBoolGet = viewModelObserSelectAllBool.get();
            }
            if (viewModel != null) {
                // read viewModelObserSelectAllText
                viewModelObserSelectAllText = viewModel.obserSelectAllText;
            }
            updateRegistration(2, viewModelObserSelectAllText);
            if (viewModelObserSelectAllText != null) {
                // read viewModelObserSelectAllText.get()
                viewModelObserSelectAllTextGet = viewModelObserSelectAllText.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {
            // api target 1

            this.facegroupselectionSelectall.setVisibility(ViewDataBinding.safeUnbox(viewModelViewStatusObserVisiblitySelectAllGet));
            // safeUnbox turns a null Boolean into false, so with no model the checkbox is
            // unchecked. Likewise the null Integer above becomes 0, which is View.VISIBLE, so the
            // row stays shown.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.facegroupselectionCheckbox, ViewDataBinding.safeUnbox(viewModelObserSelectAllBoolGet));
            // A null string from a missing model or field is passed to the adapter unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.facegroupselectionSelectallText, viewModelObserSelectAllTextGet);
        }
        // Only bit 0x10, set by invalidateAll, attaches the click listener. It is set once on the
        // constructor's pass and again on any later full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.facegroupselectionCheckbox.setOnClickListener(mCallback1);
        }
        // The toolbar binding's own pending work runs after this binding's views are updated.
        executeBindingsOn(facegroupselectionToolbar);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The model is read at click time, not when the listener was built, so a model set
                // later still receives the click; with no model set, the click is ignored.
                com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCheckAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelViewStatusObserVisiblitySelectAll
        flag 1 (0x2L): viewModelObserSelectAllBool
        flag 2 (0x4L): viewModelObserSelectAllText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
