/*
 * Binds the import-device screen's button to an ImportDeviceModel. The button is enabled only when
 * the selected count is above zero, and its text is a string resource formatted with that count.
 * setViewModel registers the model itself as an observable in slot 1, so a notification for the
 * whole model or for the selected count raises a dirty bit. executeBindings then recomputes both
 * button properties and runs the included toolbar binding.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityImportDeviceBindingImpl extends ActivityImportDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the toolbar layout into slot 2; the RecyclerView has only an
        // id and sits at slot 3, and the button is slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.rv_import_device, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityImportDeviceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImportDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for the toolbar binding and 1 for the view model, matching the
        // cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[2]
            );
        this.btImportDevice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xe mask, so the next pass rebuilds the button state; the
                // toolbar is invalidated separately because its bit is not in that mask.
                mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id that setViewModel reports; any other id is refused with false.
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.serverlist.ImportDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.serverlist.ImportDeviceModel ViewModel) {
        // updateRegistration moves the listener from the previous model to this one, or only
        // removes it when null is passed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes raise 0x1, which no mask in executeBindings uses; the toolbar's own pass
        // is run through executeBindingsOn.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dallatia.camviewplus.serverlist.ImportDeviceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.serverlist.ImportDeviceModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed, and 14 is the field that flag 2 tracks; both
        // bits fall inside mask 0xe, so either one leads to the same recompute.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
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
        // The flags are taken and cleared under the lock, so changes made during the update start
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectCount = 0;
        boolean viewModelSelectCountInt0 = false;
        java.lang.String btImportDeviceAndroidStringSERVERLISTIMPORTSENDViewModelSelectCount = null;
        com.dallatia.camviewplus.serverlist.ImportDeviceModel viewModel = mViewModel;

        // 0xe is the model (0x2), the selected count (0x4) and invalidate (0x8); the count is read
        // once and both button values are derived from it together.
        if ((dirtyFlags & 0xeL) != 0) {



                // With a null model the count stays 0, so the button is disabled and its text is
                // formatted with 0.
                if (viewModel != null) {
                    // read viewModel.selectCount
                    viewModelSelectCount = viewModel.getSelectCount();
                }


                // read @android:string/SERVERLIST_IMPORT_SEND
                btImportDeviceAndroidStringSERVERLISTIMPORTSENDViewModelSelectCount = btImportDevice.getResources().getString(com.dallatia.camviewplus.R.string.SERVERLIST_IMPORT_SEND, viewModelSelectCount);
                // read viewModel.selectCount > 0
                viewModelSelectCountInt0 = (viewModelSelectCount) > (0);
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.btImportDevice.setEnabled(viewModelSelectCountInt0);
            // For example, a count of 3 gives the resource string formatted with 3 and an enabled
            // button, while a count of 0 gives it formatted with 0 and a disabled button.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btImportDevice, btImportDeviceAndroidStringSERVERLISTIMPORTSENDViewModelSelectCount);
        }
        // The toolbar binding runs after the button has been updated, on every pass.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.selectCount
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
