/*
 * Binds one about-list row. It shows the text of the view model's item data in a TextView and
 * forwards clicks on the row container to the view model. A long of dirty bits records what has
 * changed: setViewmodel and invalidateAll set bits and request a rebind. executeBindings later
 * takes and clears those bits, then updates only the parts they cover. The click listener is built
 * once in the constructor and reads the current view model at click time, so it keeps working
 * after the view model is swapped.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.about.AboutItemViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Implements the callback listener interface so that one shared click object can route clicks back
 * to _internalCallbackOnClick.
 */
public class AboutItemBindingImpl extends AboutItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AboutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the LinearLayout row and index 1 is the TextView. Both
        // are found by their binding tags, so no id lookup table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AboutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.aboutTab.setTag(null);
        this.aboutText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // This call comes after the callback is created, so the callback already exists when the
        // first binding pass attaches it. It also replaces the field's all-ones starting value
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set. executeBindings tests 0x2 for the listener and 0x3 for
                // the text, so this bit alone refreshes both.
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
        // Id 2 is the same id that setViewmodel passes to notifyPropertyChanged. Any other id is
        // reported as not handled by returning false.
        if (2 == variableId) {
            setViewmodel((AboutItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AboutItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Only the viewmodel bit is added, so the next pass re-reads the text but does not
            // reattach the click listener. For example, flags at 0 become 0x1: 0x1 & 0x3 is
            // nonzero, but 0x1 & 0x2 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change made while this pass runs
        // therefore sets a fresh bit and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.model.PageBean viewmodelItemData = null;
        java.lang.String viewmodelItemDataValue = null;
        com.dallatia.camviewplus.about.AboutItemViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewmodel or a null itemData leaves the value null, so the TextView gets
                // null text instead of the pass throwing.
                if (viewmodel != null) {
                    // read viewmodel.itemData
                    viewmodelItemData = viewmodel.itemData;
                }


                if (viewmodelItemData != null) {
                    // read viewmodel.itemData.value
                    viewmodelItemDataValue = viewmodelItemData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.aboutTab.setOnClickListener(mCallback1);
        }
        // This runs for either bit, so both a new viewmodel and a full invalidation rewrite the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.aboutText, viewmodelItemDataValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dallatia.camviewplus.about.AboutItemViewModel viewmodel = mViewmodel;



        // mViewmodel is read once into a local, so it cannot become null between this check and
        // the call. With no viewmodel the click is ignored. sourceId is not checked because this
        // binding registers only callback 1.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.aboutItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
