/*
 * Implements the binding for the group-editing layout. Static tables put the root ConstraintLayout
 * in slot 0, the included toolbar in slot 1 and the recycler in slot 2. The constructor collects
 * the three slots with mapBindings and then invalidates everything. Dirty bits in mDirtyFlags are
 * read and written only inside synchronized(this). executeBindings clears those bits and re-runs
 * the toolbar's bindings; nothing here writes the view model into a view.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class FaceGroupModifyBindingImpl extends FaceGroupModifyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for all three binding slots. Its entry 0, the root, declares
        // the toolbar_layout include placed in slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.facegroupmodify_recycler, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FaceGroupModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FaceGroupModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar binding, which is watched as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag marks the root view as belonging to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here rather than all bits. The toolbar is invalidated as
                // well, so both bindings are rebuilt.
                mDirtyFlags = 0x4L;
        }
        facegroupmodifyToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding's own bits or the toolbar's bindings are
            // dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (facegroupmodifyToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the one variable id handled here is accepted. Any other id makes the method return
        // false, telling the caller that nothing was set.
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyViewModel ViewModel) {
        // The view model is stored without setting dirty bits or requesting a rebind, so changing
        // it never refreshes views through this binding.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the toolbar too, so LiveData in the included layout follows the
        // same lifecycle.
        facegroupmodifyToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFacegroupmodifyToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFacegroupmodifyToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding FacegroupmodifyToolbar, int fieldId) {
        // Only change id 0 from the toolbar marks bit 0x1 dirty. Other field ids report no change,
        // so no rebind is scheduled.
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
            // The bits are copied and reset in one synchronized block, so a change that arrives
            // during the toolbar rebind stays pending. The copy itself is not read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(facegroupmodifyToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
