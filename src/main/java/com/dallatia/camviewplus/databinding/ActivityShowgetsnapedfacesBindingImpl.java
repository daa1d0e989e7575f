/*
 * Binds the activity_showgetsnapedfaces layout. At construction the view tree is scanned into a
 * seven-slot array, and those slots are cast into the base class's view fields. The included
 * toolbar layout becomes a child binding. This class keeps only one dirty-flag word, and every
 * rebind clears it and then runs the toolbar's pending bindings, so all visible updates driven
 * here come from the toolbar. The view model is stored for callers, but nothing in this class
 * reads it.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class ActivityShowgetsnapedfacesBindingImpl extends ActivityShowgetsnapedfacesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout. The include declared there with layout name toolbar_layout
        // fills slot 1 with its own binding object, which is why the constructor casts slot 1 to
        // the toolbar binding rather than to a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Views found by these resource ids land in slots 2 to 6. Adding another id needs a free
        // slot, and the count of 7 given to IncludedLayouts and mapBindings must grow with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showgetsnapedfaces_ll, 2);
        sViewsWithIds.put(R.id.showgetsnapedfaces_cameraname, 3);
        sViewsWithIds.put(R.id.showgetsnapedfaces_snapshottime, 4);
        sViewsWithIds.put(R.id.showgetsnapedfaces_similarity, 5);
        sViewsWithIds.put(R.id.showgetsnapedfaces_recycler, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public ActivityShowgetsnapedfacesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 reserves observer slot 0, which onFieldChange maps to the toolbar
     * binding.
     */
    private ActivityShowgetsnapedfacesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's layout tag was only needed for mapping, so it is cleared first; setRootTag
        // then attaches this binding to the root view.
        setRootTag(root);
        // The flag word starts at -1; invalidateAll narrows it to bit 0x4 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, because its bindings run only through
        // executeBindingsOn at the end of executeBindings.
        showgetsnapedfacesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if any local dirty bit is set or if the toolbar still has its own.
        if (showgetsnapedfacesToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted and routed to setViewModel. Any other id returns false, telling
        // the caller that this layout has no such variable.
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceShowGetSnapedFacesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceShowGetSnapedFacesViewModel ViewModel) {
        // Only the reference is stored. No dirty bit is set and no rebind is requested, since no
        // binding in executeBindings reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding is given the same owner as this one.
        showgetsnapedfacesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowgetsnapedfacesToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowgetsnapedfacesToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ShowgetsnapedfacesToolbar, int fieldId) {
        // A change from the toolbar with field id 0 sets bit 0x1 and returns true so a rebind
        // follows; other field ids are ignored and return false.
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
            // The flags are copied and zeroed under the lock, so changes arriving during the pass
            // set fresh bits for the next one. The copy is not consulted afterwards, and the pass
            // only runs the toolbar's bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(showgetsnapedfacesToolbar);
    }
}
