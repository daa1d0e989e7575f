/*
 * Concrete binding for remote_setting_videoviewer that keeps the status text, its visibility and
 * the progress bar's visibility in step with a RemoteVideoViewModel. The model's three observables
 * are registered under local ids 0, 1 and 2. A change in one of them sets one bit in mDirtyFlags,
 * and setViewModel sets bit 0x8. executeBindings later takes those bits, rereads only the affected
 * observables and writes the views, so several changes before a frame collapse into one pass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteVideoViewModel;

/**
 * Bits in mDirtyFlags follow the flag mapping at the end of the class. Each bit records what
 * changed since the last executeBindings.
 */
public class RemoteSettingVideoviewerBindingImpl extends RemoteSettingVideoviewerBinding {

    /**
     * The layout has no included layouts, so nothing is merged in from other bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty: every view this class uses is found by its binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RemoteSettingVideoviewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and the tagged views into a three-slot array: slot 0 is
        // the root, slot 1 the TextView and slot 2 the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemoteSettingVideoviewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the local field count, one slot for each observable that
        // onFieldChange handles (0, 1, 2).
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root RelativeLayout has no public field, so it is kept privately in slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views, so they
        // are not matched again.
        this.mboundView0.setTag(null);
        this.tvStatus.setTag(null);
        this.pbLoading.setTag(null);
        // Links this binding to the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 4 (0x10) rather than OR-ing. Every mask in
                // executeBindings contains 0x10, so the next pass rereads all three values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is judged only by the dirty bits. This binding holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted, and it routes to setViewModel. Any other id leaves the binding
        // unchanged and returns false.
        if (13 == variableId) {
            setViewModel((RemoteVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RemoteVideoViewModel ViewModel) {
        // The model object itself is never registered as an observable. Only its three fields are
        // watched, and a new model takes effect only through this setter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask, so swapping the model rereads all three fields and
            // re-registers their listeners.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 13 as setVariable, so observers of this binding learn that the model
        // property changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration. Slot 0 is statusMessage, 1 is
        // statusVisible and 2 is progressVisible. An unknown slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusMessage((ObservableField) object, fieldId);
            case 1 :
                return onChangeStatusVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeProgressVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusMessage(ObservableField statusMessage, int fieldId) {
        // Only a change reported for BR._all counts. Returning true is what makes the base class
        // schedule a rebind, so any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusVisible(android.databinding.ObservableBoolean statusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressVisible(android.databinding.ObservableBoolean progressVisible, int fieldId) {
        if (fieldId == BR._all) {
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
        // The bits are copied and cleared under the same lock that the change handlers use. A
        // change arriving while views are being written then sets fresh bits for the next pass
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so one pass uses one model even if setViewModel
        // runs meanwhile.
        RemoteVideoViewModel viewModel = mViewModel;
        ObservableField viewModelStatusMessage = null;
        Object viewModelStatusMessageGet = null;
        android.databinding.ObservableBoolean viewModelStatusVisible = null;
        Object viewModelStatusVisibleGet = null;
        android.databinding.ObservableBoolean viewModelProgressVisible = null;
        Object viewModelProgressVisibleGet = null;

        // 0x1f covers all five flags. If no bit is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10 (full invalidate) plus 0x8 (model) plus 0x1 (statusMessage). Either a
            // new model or a message change alone rereads the message.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusMessage
                    viewModelStatusMessage = viewModel.statusMessage;
                }
                // Passing null when the model is null drops the listener from the old observable
                // in slot 0, so a replaced model stops triggering rebinds.
                updateRegistration(0, viewModelStatusMessage);
                if (viewModelStatusMessage != null) {
                    // read viewModel.statusMessage.get()
                    viewModelStatusMessageGet = viewModelStatusMessage.get();
                }
            }
            // 0x1a is 0x10, 0x8 and 0x2. Changing statusVisible alone leaves the message and
            // progress untouched.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusVisible
                    viewModelStatusVisible = viewModel.statusVisible;
                }
                updateRegistration(1, viewModelStatusVisible);
                if (viewModelStatusVisible != null) {
                    // read viewModel.statusVisible.get()
                    viewModelStatusVisibleGet = viewModelStatusVisible.get();
                }
            }
            // 0x1c is 0x10, 0x8 and 0x4, for the progress bar's visibility.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.progressVisible;
                }
                updateRegistration(2, viewModelProgressVisible);
                if (viewModelProgressVisible != null) {
                    // read viewModel.progressVisible.get()
                    viewModelProgressVisibleGet = viewModelProgressVisible.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.tvStatus, (String) viewModelStatusMessageGet);
        }
        // With no model or a null value, viewModelStatusVisibleGet stays null. safeUnbox turns
        // null into false, so the text is hidden with GONE rather than an exception being thrown.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read viewModel.statusVisible.get() ? View.VISIBLE : View.GONE
            this.tvStatus.setVisibility(ViewDataBinding.safeUnbox((Boolean) viewModelStatusVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Same rule as the status text: only a true value shows the progress bar, and anything
        // else gives GONE.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewModel.progressVisible.get() ? View.VISIBLE : View.GONE
            this.pbLoading.setVisibility(ViewDataBinding.safeUnbox((Boolean) viewModelProgressVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusMessage
        flag 1 (0x2L): viewModel.statusVisible
        flag 2 (0x4L): viewModel.progressVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
