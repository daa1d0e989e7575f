/*
 * Binds the activity_pushsubscription views into three slots: the root ConstraintLayout at 0, the
 * included toolbar_layout at 1 and pushsubscription_recycer at 2. The included toolbar is the one
 * observed field, local id 0, so its changes set bit 0x1, while invalidateAll sets the full-rebind
 * bit 0x4. Both paths lead to requestRebind, and executeBindings clears the flags and runs the
 * toolbar's bindings. mDirtyFlags is accessed only under the instance lock, and the toolbar also
 * receives invalidation and the lifecycle owner.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.PushSubscriptionViewModel;

public class ActivityPushsubscriptionBindingImpl extends ActivityPushsubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes toolbar_layout as slot 1; slot 2 is taken by the id entry below, giving
        // three slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0,
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pushsubscription_recycer, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded after the parent call so the included toolbar observes the same owner.
        pushsubscriptionToolbar.setLifecycleOwner(lifecycleOwner);
    }
    public ActivityPushsubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPushsubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the recycler first, so slot 2 is passed before slot 1;
        // swapping them would fail the casts.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-rebind bit; for example, a pending 0x1
                // becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well so its own first pass runs fully.
        pushsubscriptionToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts as pending here.
        if (pushsubscriptionToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; other ids return false with no change.
        if (13 == variableId) {
            setViewModel((PushSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PushSubscriptionViewModel ViewModel) {
        // Stores the reference only; no dirty bit or rebind request follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePushsubscriptionToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePushsubscriptionToolbar(ToolbarLayoutBinding PushsubscriptionToolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true so the base class schedules a rebind; other
        // ids return false.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so changes arriving mid-pass set new bits and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run on every pass, whatever bits were set.
        executeBindingsOn(pushsubscriptionToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pushsubscriptionToolbar
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
