/*
 * Keeps the face-list screen's views in step with a FaceListViewModel and routes four button
 * clicks back to that model. Setting the model, or a change in one of its three observable fields,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then swaps the bits out under
 * the lock and re-reads only the values whose bit is set. It re-registers for changes and writes
 * text, visibility and listeners to the views. Each click listener carries an id that
 * _internalCallbackOnClick switches on to pick the model method, so clicks do nothing until a
 * model is set.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Implements the listener interface itself, so the single _internalCallbackOnClick method serves
 * every click listener built in the constructor.
 */
public class ActivityFacelistBindingImpl extends ActivityFacelistBinding implements OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views with no binding expression to their slots in the bindings array: the
        // toolbar goes to slot 6 and the recycler to slot 7. The root takes slot 0 and the five
        // bound views take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.facelist_toolbar, 6);
        sViewsWithIds.put(R.id.facelist_recycler, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout boundRoot;
    /**
     * These listeners are built once, and their id picks the branch in _internalCallbackOnClick: 1
     * is delete, 2 is select all, 3 is add and 4 is move.
     */
    @Nullable
    private final View.OnClickListener callback43;
    @Nullable
    private final View.OnClickListener callback42;
    @Nullable
    private final android.view.View.OnClickListener callback44;
    @Nullable
    private final android.view.View.OnClickListener callback41;

    /**
     * Bit set of pending work, laid out in the flag mapping at the end. It starts as all ones, but
     * the constructor's invalidateAll narrows it to 0x10 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 8-slot array, using sViewsWithIds to place the toolbar
     * and the recycler.
     */
    public ActivityFacelistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFacelistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding registers, matching ids 0 to 2 in
        // updateRegistration and onFieldChange. Views are passed in the order the base constructor
        // declares them, not by slot number.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.toolbar.RSToolbar) bindings[6]
            );
        // Tags are cleared once each bound view has been captured; setRootTag then ties root to
        // this binding.
        this.facelistAdd.setTag(null);
        this.facelistContainer.setTag(null);
        this.facelistDelete.setTag(null);
        this.facelistMove.setTag(null);
        this.facelistSelect.setTag(null);
        this.boundRoot = (ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        // listeners
        this.callback43 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        this.callback42 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        this.callback44 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        this.callback41 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass, so listeners are attached and all values are read even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone passes every mask in executeBindings,
                // because 0x1f, 0x1a, 0x19 and 0x1c all include it, so everything is redone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the listener-only bit 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (13 == variableId) {
            // A value of any other type fails this cast with ClassCastException.
            setViewModel((FaceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three read masks, so a new model makes every field be read again
            // and moves every registration to the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property 13 on this binding, then schedules the rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot only sets its own
        // dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserTvSelectAll((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusObserVisiblityDelete((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowFragment((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserTvSelectAll(ObservableField<String> ViewModelObserTvSelectAll, int fieldId) {
        // Only fieldId 0, which is what ObservableField.set reports, dirties the binding; any
        // other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserVisiblityDelete(ObservableField<Integer> ViewModelViewStatusObserVisiblityDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFragment(ObservableField<Integer> ViewModelShowFragment, int fieldId) {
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
        // Copying and clearing under the lock means a field change arriving during this pass sets
        // a fresh bit for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a field is null: text stays null and both
        // visibility values stay 0.
        int viewModelViewStatusObserVisiblityDeleteGet = 0;
        java.lang.String viewModelObserTvSelectAllGet = null;
        com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel viewModel = mViewModel;
        com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel.ViewStatus viewModelViewStatus = null;
        android.databinding.ObservableField<java.lang.String> viewModelObserTvSelectAll = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelViewStatusObserVisiblityDelete = null;
        java.lang.Integer viewModelViewStatusObserVisiblityDeleteJavaLangObjectNull = null;
        java.lang.Integer viewModelShowFragmentJavaLangObjectNull = null;
        int viewModelViewStatusObserVisiblityDeleteJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewModelShowFragmentSafeUnbox = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelShowFragment = null;

        // Entered whenever any bit is set; the inner masks then pick which model values to
        // re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a is 0x10, 0x8 and 0x2 together: the delete visibility is re-read on a full pass,
            // a model change or a change of that field. For example, a change to showFragment sets
            // only 0x4, so this block and the next are skipped and only the container's visibility
            // is rewritten.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                    }


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.obserVisiblityDelete
                        viewModelViewStatusObserVisiblityDelete = viewModelViewStatus.obserVisiblityDelete;
                    }
                    // This runs even when the observable is null, so a model swap drops the
                    // listener on the old field; slot 1 must match case 1 in onFieldChange.
                    updateRegistration(1, viewModelViewStatusObserVisiblityDelete);


                    // If the model, viewStatus or the field is null, the Integer stays null and
                    // safeUnbox turns it into 0, which is View.VISIBLE.
                    if (viewModelViewStatusObserVisiblityDelete != null) {
                        // read viewModel.viewStatus.obserVisiblityDelete.get()
                        viewModelViewStatusObserVisiblityDeleteJavaLangObjectNull = viewModelViewStatusObserVisiblityDelete.get();
                    }


                    // read safeUnbox(viewModel.viewStatus.obserVisiblityDelete.get())
                    viewModelViewStatusObserVisiblityDeleteJavaLangObjectNullViewVISIBLEViewGONE = android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusObserVisiblityDeleteJavaLangObjectNull);
            }
            // 0x19 is 0x10, 0x8 and 0x1 together and governs the select-all text.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obserTvSelectAll
                        viewModelObserTvSelectAll = viewModel.obserTvSelectAll;
                    }
                    updateRegistration(0, viewModelObserTvSelectAll);


                    if (viewModelObserTvSelectAll != null) {
                        // read viewModel.obserTvSelectAll.get()
                        viewModelObserTvSelectAllGet = viewModelObserTvSelectAll.get();
                    }
            }
            // 0x1c is 0x10, 0x8 and 0x4 together and governs the container visibility; a null
            // value again unboxes to 0.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showFragment
                        viewModelShowFragment = viewModel.showFragment;
                    }
                    updateRegistration(2, viewModelShowFragment);


                    if (viewModelShowFragment != null) {
                        // read viewModel.showFragment.get()
                        viewModelShowFragmentJavaLangObjectNull = viewModelShowFragment.get();
                    }


                    // read safeUnbox(viewModel.showFragment.get())
                    viewModelShowFragmentSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(viewModelShowFragmentJavaLangObjectNull);
            }
        }
        // Listeners are attached only on a full pass, since the final callback objects never
        // change afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.facelistAdd.setOnClickListener(callback43);
            this.facelistDelete.setOnClickListener(callback41);
            this.facelistMove.setOnClickListener(callback44);
            this.facelistSelect.setOnClickListener(callback42);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The integer from the field is applied as a raw visibility constant to add, delete
            // and move together; the select button's visibility is not touched here.
            this.facelistAdd.setVisibility(viewModelViewStatusObserVisiblityDeleteJavaLangObjectNullViewVISIBLEViewGONE);
            this.facelistDelete.setVisibility(viewModelViewStatusObserVisiblityDeleteJavaLangObjectNullViewVISIBLEViewGONE);
            this.facelistMove.setVisibility(viewModelViewStatusObserVisiblityDeleteJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The container's visibility comes straight from the integer in showFragment.
            this.facelistContainer.setVisibility(viewModelShowFragmentSafeUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The select button's text follows obserTvSelectAll and becomes null when the model or
            // the field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.facelistSelect, viewModelObserTvSelectAllGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so clicks reach whichever model is current; with no
        // model, a click does nothing.
        com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddFace();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSelectAll();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMoveTo();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDelete();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.obserTvSelectAll
        flag 1 (0x2L): viewModel.viewStatus.obserVisiblityDelete
        flag 2 (0x4L): viewModel.showFragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
