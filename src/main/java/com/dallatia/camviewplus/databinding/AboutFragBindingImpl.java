/*
 * Keeps the about screen in step with its AboutItemClickHandler. Setting the handler, or a change
 * to the handler's versionText field, sets a dirty bit and asks for a rebind. executeBindings then
 * copies the current text into tvVersion and rebinds the included toolbar. The bits live in
 * mDirtyFlags, and every writer takes this object's lock: 0x1 is versionText, 0x2 the handler, and
 * 0x4 is set by invalidateAll. Invalidation, pending checks and the lifecycle owner are also
 * passed on to the toolbar binding.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.AboutItemClickHandler;

public class AboutFragBindingImpl extends AboutFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four bound views. The root LinearLayout is slot 0, the included toolbar slot 1, the
        // version text slot 2 and the recycler slot 3. The toolbar include sits under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_recycler, 3);
    }
    // views
    @Nullable
    private final ToolbarLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AboutFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AboutFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single watched field, slot 0, which tracks versionText.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (ToolbarLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find these views are cleared once the views are found.
        this.mboundView01.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed: only bit 0x4 is set, and it falls inside the 0x7
                // mask that executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding is set, or if the toolbar binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id of aboutmodel; any other id returns false.
        if (12 == variableId) {
            setAboutmodel((AboutItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutmodel(@Nullable AboutItemClickHandler Aboutmodel) {
        this.mAboutmodel = Aboutmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        // A null handler is accepted; the next pass then sets tvVersion's text to null.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched field, so a change reported for any other slot is
                // ignored.
                return onChangeAboutmodelVersionText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutmodelVersionText(ObservableField<String> AboutmodelVersionText, int fieldId) {
        // Only field id 0, the id for a change of the whole value, marks the text dirty; any other
        // id returns false.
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
            // The bits are read and cleared under the lock. A change that arrives during binding
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> aboutmodelVersionText = null;
        java.lang.String aboutmodelVersionTextGet = null;
        com.dallatia.camviewplus.about.AboutItemClickHandler aboutmodel = mAboutmodel;

        // Any of the three bits reruns both the read and the text update. For example, flag 0x2
        // after a new handler still fetches versionText again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (aboutmodel != null) {
                    // read aboutmodel.versionText
                    aboutmodelVersionText = aboutmodel.versionText;
                }
                // Moves the watch in slot 0 to the current versionText, or drops it when that is
                // null, so a replaced handler's old field no longer triggers rebinds.
                updateRegistration(0, aboutmodelVersionText);


                if (aboutmodelVersionText != null) {
                    // read aboutmodel.versionText.get()
                    aboutmodelVersionTextGet = aboutmodelVersionText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvVersion, aboutmodelVersionTextGet);
        }
        // The toolbar is rebound last on every pass, whatever the flags.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutmodel.versionText
        flag 1 (0x2L): aboutmodel
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
