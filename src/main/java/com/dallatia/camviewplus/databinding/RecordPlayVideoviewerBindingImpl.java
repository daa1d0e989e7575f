/*
 * Binds a RecordPlayVideoViewModel to a layout whose root ConstraintLayout holds one TextView. The
 * TextView shows the model's playModeString and is VISIBLE or GONE according to showPlayMode.
 * Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, then updates just the view properties
 * whose inputs are marked. The two observables are watched through local slots 0 and 1 and
 * re-registered on each pass that reads them, so a new view model moves the listeners to its own
 * fields.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.file.RecordPlayVideoViewModel;

public class RecordPlayVideoviewerBindingImpl extends RecordPlayVideoviewerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Collects the tagged views under root into a two-slot array, with index 0 the root and index
     * 1 the TextView, and hands it to the private constructor.
     */
    public RecordPlayVideoviewerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecordPlayVideoviewerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 given to super is the number of observable local slots (0 and 1), not the view
        // count.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tag the layout placed on the view, so the tag is free again for app
        // code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Queues a first full pass, which applies both bindings even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. Bit 0x8 lies in both masks used by
                // executeBindings (0xd and 0xe), so every view property is reapplied.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than 13, so a caller setting variables generically learns
        // this layout has no such variable.
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((RecordPlayVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecordPlayVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model, or null, refreshes both the text and the
            // visibility on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered to showPlayMode and slot 1 to playModeString in
                // executeBindings. Any other slot returns false and causes no rebind.
                return onChangeViewModelShowPlayMode((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPlayModeString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPlayMode(android.databinding.ObservableBoolean ViewModelShowPlayMode, int fieldId) {
        // Only field id 0, which an observable reports when its whole value changes, marks the
        // field dirty. The true result asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayModeString(android.databinding.ObservableField<java.lang.String> ViewModelPlayModeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // The flags are read and zeroed in one locked step, so a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowPlayModeBooleanVisibilityViewGone = 0;
        java.lang.String viewModelPlayModeString = null;
        com.dallatia.camviewplus.file.RecordPlayVideoViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPlayModeString1 = null;
        android.databinding.ObservableBoolean viewModelShowPlayMode = null;
        boolean viewModelShowPlayModeGet = false;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8. For example, a showPlayMode change alone sets
        // 0x1, so this block runs while the 0xe block below is skipped and the text stays as it
        // is.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showPlayMode
                    viewModelShowPlayMode = viewModel.showPlayMode;
                }
            // Moves the slot 0 listener to the current showPlayMode. With a null model it passes
            // null, so the old model's field is no longer watched.
            updateRegistration(0, viewModelShowPlayMode);

            // With no model or no observable, get() is skipped and false stands, so the TextView
            // ends up GONE.
            if (viewModelShowPlayMode != null) {
                // read viewModel.showPlayMode.get()
                viewModelShowPlayModeGet = viewModelShowPlayMode.get();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelShowPlayModeGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.showPlayMode.get() ? View.VISIBLE : View.GONE
                viewModelShowPlayModeBooleanVisibilityViewGone = ((viewModelShowPlayModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.playModeString
                    viewModelPlayModeString1 = viewModel.playModeString;
                }
            // Same as slot 0, but for playModeString; this is called even with null so a previous
            // model's field stops being watched.
            updateRegistration(1, viewModelPlayModeString1);


                // A missing model or field leaves null as the text passed on to the TextView.
                if (viewModelPlayModeString1 != null) {
                    // read viewModel.playModeString.get()
                    viewModelPlayModeString = viewModelPlayModeString1.get();
                }
        }
        // Text is written only when its own inputs changed (0x2, 0x4 or 0x8), never on a bare
        // showPlayMode change.
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPlayModeString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(viewModelShowPlayModeBooleanVisibilityViewGone);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll() runs after this initializer and
     * sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.showPlayMode
        0x2L: viewModel.playModeString
        0x4L: viewModel
        0x8L: all bindings
        0x10L: viewModel.showPlayMode.get() is false
        0x20L: viewModel.showPlayMode.get() is true
    */
}
