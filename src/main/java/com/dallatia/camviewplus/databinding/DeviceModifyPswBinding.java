/*
 * Declares the binding for the device password-change screen. It holds three PasswordView fields,
 * an included toolbar binding and a save TextView, plus a bindable DeviceEditViewModel2. The
 * static inflate and bind overloads all pass through DataBindingUtil for the device_modify_psw
 * layout. The overloads without a component supply DataBindingUtil's default component.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.deviceedit.DeviceEditViewModel2;

public abstract class DeviceModifyPswBinding extends ViewDataBinding {
    @NonNull
    public final PasswordView devNewPassword;
    @NonNull
    public final PasswordView devOriginalPassword;
    @NonNull
    public final PasswordView devVerifyPassword;
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    @NonNull
    public final TextView tvSaveDevice;

    @Bindable
    protected DeviceEditViewModel2 mViewModel;

    protected DeviceModifyPswBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , PasswordView devNewPassword
        , PasswordView devOriginalPassword
        , PasswordView devVerifyPassword
        , ToolbarLayoutBinding toolbarLayout
        , TextView tvSaveDevice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.devNewPassword = devNewPassword;
        this.devOriginalPassword = devOriginalPassword;
        this.devVerifyPassword = devVerifyPassword;
        this.toolbarLayout = toolbarLayout;
        // Registers the included toolbar binding with this one so that it is bound together with
        // this binding.
        setContainedBinding(this.toolbarLayout);
        this.tvSaveDevice = tvSaveDevice;
    }

    /**
     * Implementations store the model in mViewModel and request a rebind. getViewModel returns
     * that stored reference, which is null until set.
     */
    public abstract void setViewModel(@Nullable DeviceEditViewModel2 ViewModel);

    @Nullable
    public DeviceEditViewModel2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent: root is null and attachToRoot is false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DeviceModifyPswBinding)DataBindingUtil.inflate(inflater, R.layout.device_modify_psw, null, false, bindingComponent);
    }

    @NonNull
    public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DeviceModifyPswBinding)DataBindingUtil.inflate(inflater, R.layout.device_modify_psw, root, attachToRoot, bindingComponent);
    }

    public static DeviceModifyPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceModifyPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view inflated from device_modify_psw and casts the result to this
        // type.
        return (DeviceModifyPswBinding)bind(bindingComponent, view, R.layout.device_modify_psw);
    }
}
