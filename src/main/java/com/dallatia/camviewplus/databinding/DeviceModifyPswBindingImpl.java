/*
 * Binds the device password-change screen: three password fields, a save text view and an included
 * toolbar are wired to a DeviceEditViewModel2. Pending work is kept as bits in mDirtyFlags.
 * invalidateAll, setViewModel and the toolbar change callback set those bits under the object
 * lock, and executeBindings consumes them in one pass. That pass copies the view model's three
 * passwords into the fields and, on a full invalidation only, attaches the text watchers and the
 * save click listener. Typed text flows back through the three inverse listeners into the view
 * model setters, and tapping save reaches modifyDevicePassword through _internalCallbackOnClick.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.DeviceEditViewModel2;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class DeviceModifyPswBindingImpl extends DeviceModifyPswBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: the root (layout index 0) includes toolbar_layout, and
     * its binding goes into slot 5 of the six-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are looked up by id here, so mapBindings gets no id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Single click listener for the save view; it reports source id 1 back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    // Two-way binding: push text typed into the password views back to the view model
    private InverseBindingListener devNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires once executeBindings has attached the watcher; with a null view model the
            // typed value is dropped, not stored.
            String newPassword = TextViewBindingAdapter.getTextString(devNewPassword);
            DeviceEditViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setNewPassword(newPassword);
            }
        }
    };
    private InverseBindingListener devOriginalPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the new-password listener, feeding setOriginalPassword.
            String originalPassword = TextViewBindingAdapter.getTextString(devOriginalPassword);
            DeviceEditViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setOriginalPassword(originalPassword);
            }
        }
    };
    private InverseBindingListener devVerifyPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path again, feeding setVerifyPassword.
            String verifyPassword = TextViewBindingAdapter.getTextString(devVerifyPassword);
            DeviceEditViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setVerifyPassword(verifyPassword);
            }
        }
    };
    /**
     * Pending-work bits: 0x1 toolbar changed, 0x2 view model replaced, 0x4 everything invalidated.
     * It starts as -1 (all bits), but the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six binding slots: 0 root, 1 to 3 password views, 4 save text, 5 included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_layout"},
                new int[]{5},
                new int[]{R.layout.toolbar_layout});
        sViewsWithIds = null;
    }

    public DeviceModifyPswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeviceModifyPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the included toolbar is observed, as
        // field 0, which matches onFieldChange.
        super(bindingComponent, root, 1
                , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[2]
                , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[1]
                , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[3]
                , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // The tags were only needed for mapBindings to find each view, so they are cleared once
        // the references are held.
        this.devNewPassword.setTag(null);
        this.devOriginalPassword.setTag(null);
        this.devVerifyPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSaveDevice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        // Schedules the first full bind, and that bind is what attaches the watchers and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone drives every block in executeBindings because it
            // falls within both the 0x6 and 0x4 masks.
            mDirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar counts as pending for this screen too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the viewModel variable id; any other id returns false and changes nothing.
        if (13 == variableId) {
            setViewModel((DeviceEditViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // fieldId 0 means the whole included binding reported a change; other field ids are
        // ignored. Bit 0x1 is in no mask of executeBindings, so only
        // executeBindingsOn(toolbarLayout) acts on it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DeviceEditViewModel2 ViewModel) {
        // The view model is not registered for observation, so later changes to its passwords
        // reach the fields only when setViewModel or invalidateAll runs again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during the bind
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerifyPassword = null;
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelOriginalPassword = null;
        com.dallatia.camviewplus.deviceedit.DeviceEditViewModel2 viewModel = mViewModel;

        // 0x6 covers a new view model (0x2) or a full invalidation (0x4). Example: after
        // setViewModel the flags are 0x2, so the three passwords are re-read and written, while
        // the 0x4 block below is skipped and the listeners stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelVerifyPassword = viewModel.getVerifyPassword();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelNewPassword = viewModel.getNewPassword();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelOriginalPassword = viewModel.getOriginalPassword();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model all three values stay null, and that null is what each field
            // receives.
            TextViewBindingAdapter.setText(this.devNewPassword, viewModelNewPassword);
            TextViewBindingAdapter.setText(this.devOriginalPassword, viewModelOriginalPassword);
            TextViewBindingAdapter.setText(this.devVerifyPassword, viewModelVerifyPassword);
        }
        // Runs only on a full invalidation, so watchers and the listener are attached once rather
        // than on every view model swap.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.devNewPassword,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    (InverseBindingListener) devNewPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.devOriginalPassword,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    (InverseBindingListener) devOriginalPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.devVerifyPassword,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    (InverseBindingListener) devVerifyPasswordandroidTextAttrChanged);
            this.tvSaveDevice.setOnClickListener(mCallback37);
        }
        // The included toolbar is bound after this binding's own views, on every pass.
        executeBindingsOn(toolbarLayout);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallatia.camviewplus.deviceedit.DeviceEditViewModel2 viewModel = mViewModel;
        // sourceId is not checked because mCallback37 is the only click source; a click while no
        // view model is set does nothing.
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.modifyDevicePassword();
        }
    }

}
