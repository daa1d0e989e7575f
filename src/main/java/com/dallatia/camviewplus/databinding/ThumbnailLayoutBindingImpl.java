/*
 * Builds the thumbnail_layout binding from a view tree and tracks when it must rebind. The static
 * tables tell mapBindings where each view goes in a three-slot array: slot 0 is the root
 * LinearLayout, slot 1 the included toolbar and slot 2 the RecyclerView. The shared state is the
 * mDirtyFlags bitmask, always read and written under synchronized(this). Setters and change
 * callbacks OR bits into it, invalidateAll resets it, and executeBindings swaps it to zero before
 * it runs. Invalidation, pending checks, lifecycle and binding execution are all forwarded to the
 * included toolbar binding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

public class ThumbnailLayoutBindingImpl extends ThumbnailLayoutBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the three binding slots. Root index 0 holds one include of toolbar_layout, and
        // its binding goes into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list has an id but no expressions, so it is mapped to slot 2 only so the constructor
        // can cast it.
        sViewsWithIds.put(R.id.thumbnail_list, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ThumbnailLayoutBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings walks the view tree once and returns an Object[3] filled according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ThumbnailLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is the viewmodel and field 1 is the included
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag, then setRootTag stores this binding on the root so bind can
        // find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag bit with no variable behind it; setting it alone marks the whole
                // binding as pending.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so a full rebind covers both layouts.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending when its own flags are set or the included toolbar still has
        // work.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id this binding uses for viewmodel, the same id passed to
        // notifyPropertyChanged. Any other id returns false and is ignored.
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.playback.thumbnail.ThumbnailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@android.support.annotation.Nullable com.dallatia.camviewplus.playback.thumbnail.ThumbnailViewModel Viewmodel) {
        // Observes the new object as local field 0 in place of the previous one, so its changes
        // reach onFieldChange case 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the local field numbers given to the super constructor; unknown ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dallatia.camviewplus.playback.thumbnail.ThumbnailViewModel) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dallatia.camviewplus.playback.thumbnail.ThumbnailViewModel Viewmodel, int fieldId) {
        // Only a whole-object change (BR._all) sets a dirty bit. Changes to a single property
        // return false, so they cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding IncludeToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is the includeToolbar bit in the flag table.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock, so changes that arrive during execution set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.playback.thumbnail.ThumbnailViewModel viewmodel = mViewmodel;
        // Runs any pending bindings of the included toolbar as part of this pass.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): includeToolbar
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
