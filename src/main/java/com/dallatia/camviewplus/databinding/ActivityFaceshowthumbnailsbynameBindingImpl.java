/*
 * Shows obserConfirm's text on the confirm button, sends its clicks to the model's onConfirm, and
 * drives the included toolbar binding along with itself. setViewModel and field changes set bits
 * in mDirtyFlags. executeBindings clears those bits under the lock, re-reads obserConfirm when
 * needed, attaches the listener on a full pass and then runs the toolbar's own pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the toolbar, so both
 * bindings stay in step.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceShowThumbnailsByNameViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class ActivityFaceshowthumbnailsbynameBindingImpl extends ActivityFaceshowthumbnailsbynameBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots; slot 0 (the root) includes toolbar_layout, whose binding goes into
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        // Only the recycler is found by id and goes into slot 3; the confirm button takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faceshowthumbnailsbyname_recycler, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout boundRoot;
    /**
     * This is the only click listener, so its id 1 is never checked in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener callback169;

    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityFaceshowthumbnailsbynameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFaceshowthumbnailsbynameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for obserConfirm and 1 for the toolbar
        // binding, as handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[2]
            );
        this.faceshowthumbnailsbynameConfirm.setTag(null);
        this.boundRoot = (ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        // listeners
        this.callback169 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both checks below because 0xd includes it, so the next pass redoes
                // both the text and the listener.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, because its pass runs from executeBindings.
        faceshowthumbnailsbynameToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (faceshowthumbnailsbynameToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar works under the same lifecycle.
        faceshowthumbnailsbynameToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setViewModel((FaceShowThumbnailsByNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaceShowThumbnailsByNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of 0xd, so a new model re-reads obserConfirm and moves the registration
            // to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserConfirm((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFaceshowthumbnailsbynameToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserConfirm(ObservableField<String> ViewModelObserConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaceshowthumbnailsbynameToolbar(ToolbarLayoutBinding FaceshowthumbnailsbynameToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies outside mask 0xd; the toolbar's updates come from
                    // executeBindingsOn at the end of each pass.
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock means changes arriving mid-pass set bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObserConfirmGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceShowThumbnailsByNameViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelObserConfirm = null;

        // 0xd is 0x8, 0x4 and 0x1 together: a full pass, a new model or an obserConfirm change.
        // For example, obserConfirm.set alone leaves only 0x1, so the text is rewritten but the
        // listener is not.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.obserConfirm
                    viewModelObserConfirm = viewModel.obserConfirm;
                }
                // This runs even with a null observable, so a model swap drops the old
                // registration.
                updateRegistration(0, viewModelObserConfirm);


                if (viewModelObserConfirm != null) {
                    // read viewModel.obserConfirm.get()
                    viewModelObserConfirmGet = viewModelObserConfirm.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is set only on a full pass, because the callback object never changes.
            this.faceshowthumbnailsbynameConfirm.setOnClickListener(callback169);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or a null field gives null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.faceshowthumbnailsbynameConfirm, viewModelObserConfirmGet);
        }
        // Every call ends by running the toolbar's pass after this binding's own.
        executeBindingsOn(faceshowthumbnailsbynameToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time; a click before any model is set does nothing.
        com.dallatia.camviewplus.faceintelligence.search.FaceShowThumbnailsByNameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onConfirm();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.obserConfirm
        flag 1 (0x2L): faceshowthumbnailsbynameToolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
