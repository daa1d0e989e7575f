/*
 * Keeps three password fields and a DevicePasswordModifier view model in step both ways.
 * executeBindings pushes getOriginalPassword, getNewPassword and getVerifyPassword into the fields
 * when the view model changes or on a full rebind. On a full rebind it also installs three
 * InverseBindingListener watchers, which copy each field's edited text back through the matching
 * setter. mDirtyFlags, guarded by synchronizing on this, carries what changed from setViewModel,
 * onFieldChange and invalidateAll to executeBindings. Lifecycle calls are forwarded to the nested
 * toolbar binding.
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

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, original password 1, new password 2, verify password 3, toolbar
        // include 4 and done button 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {4}, new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The done button has no expression and is found by id only, into slot 5.
        sViewsWithIds.put(R.id.done_login_device, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // bit 0 (0x1L): toolbarLayout changed, bit 1 (0x2L): viewModel set, bit 2 (0x4L): rebind everything
    private long mDirtyFlags = -1L;

    public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the new password is slot 2 and the original
        // password is slot 1, so these casts must match the slot list.
        super(bindingComponent, root, 1
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[4]
            );
        // The three fields carry expressions, so their tags are cleared once they are mapped.
        this.cardDevNewPassword.setTag(null);
        this.cardDevOriginalPassword.setTag(null);
        this.cardDevVerifyPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; executeBindings uses it both to refresh the text and
                // to attach the text watchers.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the view-model variable; any other id returns false.
        if (13 == variableId) {
            setViewModel(
                (com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier) variable
            );
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. notifyPropertyChanged(13) tells observers of the
            // @Bindable property, and the rebind then copies its values into the fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Toolbar changes with fieldId 0 set bit 0x1 and ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setViewModel call racing
            // with this pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the getters below all read the same instance.
        com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier viewModel = mViewModel;
        java.lang.String viewModelVerifyPasswor = null;
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelOriginalPasswo = null;

        // 0x6 is 0x2 | 0x4. For example, after only setViewModel the flags are 0x2, and 0x2 & 0x6
        // = 0x2 is non-zero, so the values are read; after only a toolbar change (0x1) they are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model all three strings stay null, and null is what each field
                // is given.
                if (viewModel != null) {
                    // read viewModel.getVerifyPassword()
                    viewModelVerifyPasswor = viewModel.getVerifyPassword();
                    // read viewModel.getNewPassword()
                    viewModelNewPassword = viewModel.getNewPassword();
                    // read viewModel.getOriginalPassword()
                    viewModelOriginalPasswo = viewModel.getOriginalPassword();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // a value that came back through a field's own watcher does not cause another write.
            TextViewBindingAdapter.setText(this.cardDevNewPassword, viewModelNewPassword);
            TextViewBindingAdapter.setText(this.cardDevOriginalPassword, viewModelOriginalPasswo);
            TextViewBindingAdapter.setText(this.cardDevVerifyPassword, viewModelVerifyPasswor);
        }
        // Only a full rebind attaches the watchers. With flags 0x2, 0x2 & 0x4 = 0, so a view-model
        // change alone does not add them again.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.cardDevNewPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.cardDevNewPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cardDevOriginalPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.cardDevOriginalPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cardDevVerifyPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.cardDevVerifyPasswordandroidTextAttrChanged);
        }
        // The toolbar's pending bindings run last, after this layout's own views are updated.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Runs when the new-password field's text changes: it reads the current text and stores it
     * through setNewPassword.
     */
    private InverseBindingListener cardDevNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getNewPassword()
            //         is viewModel.setNewPassword((java.lang.String) newValue)
            java.lang.String newPasswordJavaLangStringCardDevNewPassword = TextViewBindingAdapter.getTextString(cardDevNewPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier viewModel = mViewModel;

            // With no view model set, the edited text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setNewPassword(((java.lang.String) (newPasswordJavaLangStringCardDevNewPassword)));
            }
        }
    };
    /**
     * Same flow as the new-password listener, writing the original-password field's text through
     * setOriginalPassword.
     */
    private InverseBindingListener cardDevOriginalPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOriginalPassword()
            //         is viewModel.setOriginalPassword((java.lang.String) originalPasswordJavaLangStringCardDevOriginalPassword)
            java.lang.String originalPasswordJavaLangStringCardDevOriginalPassword = TextViewBindingAdapter.getTextString(cardDevOriginalPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setOriginalPassword(((java.lang.String) (originalPasswordJavaLangStringCardDevOriginalPassword)));
            }
        }
    };
    /**
     * Same flow again, writing the verify-password field's text through setVerifyPassword.
     */
    private InverseBindingListener cardDevVerifyPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getVerifyPassword()
            //         is viewModel.setVerifyPassword((java.lang.String) verifyPasswordJavaLangStringCardDevVerifyPassword)
            java.lang.String verifyPasswordJavaLangStringCardDevVerifyPassword = TextViewBindingAdapter.getTextString(cardDevVerifyPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setVerifyPassword(((java.lang.String) (verifyPasswordJavaLangStringCardDevVerifyPassword)));
            }
        }
    };
}
