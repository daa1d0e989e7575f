/*
 * Keeps view_faceintelligence in step with a FaceIntelligenceViewModel: the toolbar RecyclerView's
 * visibility mirrors the model's observable obserToolbarRecyclerVisibility, and the close icon
 * forwards clicks to the model's onClose. setViewmodel and field notifications set dirty bits and
 * ask for a rebind. executeBindings then takes and clears the bits, re-reads the field,
 * re-registers its listener and pushes the value. The click listener is built once in the
 * constructor and attached only on a full invalidation.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class ViewFaceintelligenceBindingImpl extends ViewFaceintelligenceBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only faceintelligence_recycler is found by id, at slot 3; the toolbar recycler and close
        // icon carry binding expressions and are found by their layout tags at slots 1 and 2, with
        // the root at 0.
        sViewsWithIds.put(R.id.faceintelligence_recycler, 3);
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

    public ViewFaceintelligenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, toolbar recycler, close icon, recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFaceintelligenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the one ObservableField this binding watches, registered at index 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views found through binding tags have those tags cleared; the recycler found by
        // id is left alone.
        this.faceintellgenceRecyclerToolbar.setTag(null);
        this.faceintelligenceClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, because both view updates in executeBindings test a
                // mask that includes 0x4.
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
        // 2 is the same id setViewmodel notifies with; any other id returns false so the caller
        // learns this layout has no such variable.
        if (2 == variableId) {
            // An object of another type here fails the cast with ClassCastException.
            setViewmodel((com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // OR keeps bits already pending; 0x2 alone triggers the visibility update but not the
            // click-listener pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the visibility ObservableField, as registered in
                // executeBindings.
                return onChangeViewmodelObserToolbarRecyclerVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelObserToolbarRecyclerVisibility(android.databinding.ObservableField<java.lang.Integer> ViewmodelObserToolbarRecyclerVisibility, int fieldId) {
        // 0 is the id an ObservableField reports for a change of its whole value; returning true
        // tells the base class a rebind is needed.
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
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel viewmodel = mViewmodel;
        android.databinding.ObservableField<java.lang.Integer> viewmodelObserToolbarRecyclerVisibility = null;
        java.lang.Integer viewmodelObserToolbarRecyclerVisibilityGet = null;

        // Example: after setViewmodel, dirtyFlags is 0x2. Since 0x2 & 0x7 is nonzero, the field is
        // re-read, while 0x2 & 0x4 is zero and the click listener is not touched again.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewmodel != null) {
                // read viewmodelObserToolbarRecyclerVisibility
                viewmodelObserToolbarRecyclerVisibility = viewmodel.obserToolbarRecyclerVisibility;
            }
            // Called even with null: it moves the listener from the old field to the new one, or
            // drops it when there is no view model, so a replaced model stops triggering rebinds.
            updateRegistration(0, viewmodelObserToolbarRecyclerVisibility);
            // With no model or a null field value the result stays null, and safeUnbox turns it
            // into 0, which is View.VISIBLE, so the toolbar recycler is shown.
            if (viewmodelObserToolbarRecyclerVisibility != null) {
                // read viewmodelObserToolbarRecyclerVisibility.get()
                viewmodelObserToolbarRecyclerVisibilityGet = viewmodelObserToolbarRecyclerVisibility.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.faceintellgenceRecyclerToolbar.setVisibility(ViewDataBinding.safeUnbox(viewmodelObserToolbarRecyclerVisibilityGet));
        }
        // Apart from the initial value, which the constructor replaces, 0x4 comes only from
        // invalidateAll, so the listener is attached on the first pass and again after any later
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.faceintelligenceClose.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is mCallback1's id; other ids do nothing.
        switch(sourceId) {
            case 1: {
                // Read at click time, so the most recently set model gets the click; with none set
                // the click is ignored.
                com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.onClose(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodelObserToolbarRecyclerVisibility
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
