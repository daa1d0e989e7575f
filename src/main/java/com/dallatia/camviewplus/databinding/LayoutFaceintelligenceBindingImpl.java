/*
 * Writes a FaceIntelligenceItemViewModel into the layout_faceintelligence views: a left and a
 * right icon from drawable resource ids, and a centre text from a string resource id. setData
 * records the model, sets a dirty bit and asks for a rebind. executeBindings later takes and
 * clears the dirty bits under the object's lock and, if any are set, reads the three ids and
 * applies them. No observable fields are watched, so a change inside the model reaches the views
 * only when setData or invalidateAll is called again.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class LayoutFaceintelligenceBindingImpl extends LayoutFaceintelligenceBinding {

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
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutFaceintelligenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 4 tagged views by index: 0 is the root
        // LinearLayout, 1 the left icon, 2 the centre text and 3 the right icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFaceintelligenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which matches the
        // empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.faceintelligenceIvLeft.setTag(null);
        this.faceintelligenceIvRight.setTag(null);
        this.faceintelligenceTvCenter.setTag(null);
        // Stores this binding on the root, so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. Plain assignment drops the all-ones starting
                // value, and the bit falls inside the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4, the model, is accepted. Any other id returns false, and a value of
        // the wrong class makes the cast throw ClassCastException.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setData
        // calls in a row collapse into one pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable is registered, so there is no field change to
        // handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setData that races with
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel data = mData;
        int dataGetLeftIconRes = 0;
        int dataGetTextId = 0;
        int dataGetRightIconRes = 0;

        // Mask 0x3 covers both the model bit 0x1 and the full-rebind bit 0x2. With a null model
        // the three ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                // read dataGetLeftIconRes
                dataGetLeftIconRes = data.getLeftIconRes();
            }
            if (data != null) {
                // read dataGetTextId
                dataGetTextId = data.getTextId();
            }
            if (data != null) {
                // read dataGetRightIconRes
                dataGetRightIconRes = data.getRightIconRes();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.faceintelligenceIvLeft, ViewDataBinding.safeUnbox(dataGetLeftIconRes) == 0 ? null : getDrawableFromResource(this.faceintelligenceIvLeft, ViewDataBinding.safeUnbox(dataGetLeftIconRes)));
            // setText(int) treats the value as a string resource id, so getTextId has to return a
            // resource id.
            this.faceintelligenceTvCenter.setText(dataGetTextId);
            // A resource id of 0 maps to a null drawable, which clears the icon; any other id is
            // loaded as a drawable. For example, getRightIconRes() returning 0 leaves the right
            // ImageView empty, and the left icon follows the same rule.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.faceintelligenceIvRight, ViewDataBinding.safeUnbox(dataGetRightIconRes) == 0 ? null : getDrawableFromResource(this.faceintelligenceIvRight, ViewDataBinding.safeUnbox(dataGetRightIconRes)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
