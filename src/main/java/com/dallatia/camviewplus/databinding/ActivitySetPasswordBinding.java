/*
 * Abstract binding for the set-password layout. It exposes PasswordView fields for the original,
 * new and verify passwords, a done Button, and the included toolbar as a nested
 * ToolbarLayoutBinding. All four inflate overloads and both bind overloads resolve through
 * R.layout.activity_set_password, using DataBindingUtil.getDefaultComponent() when no component is
 * given. A concrete subclass supplies setViewModel and moves values between the
 * DevicePasswordModifier view model and the fields.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {

    /**
     * The view model is null until a subclass stores one in setViewModel; getViewModel returns
     * this field unchanged.
     */
    @Bindable
    protected DevicePasswordModifier mViewModel;
    @NonNull
    public final com.dallatia.camviewplus.customwidget.PasswordView cardDevNewPassword;
    @NonNull
    public final com.dallatia.camviewplus.customwidget.PasswordView cardDevOriginalPassword;
    @NonNull
    public final com.dallatia.camviewplus.customwidget.PasswordView cardDevVerifyPassword;
    @NonNull
    public final android.widget.Button doneLoginDevice;
    @NonNull
    public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * come from the subclass's mapped binding slots.
     */
    protected ActivitySetPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        com.dallatia.camviewplus.customwidget.PasswordView cardDevNewPassword,
        com.dallatia.camviewplus.customwidget.PasswordView cardDevOriginalPassword,
        com.dallatia.camviewplus.customwidget.PasswordView cardDevVerifyPassword,
        android.widget.Button doneLoginDevice,
        com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDevNewPassword = cardDevNewPassword;
        this.cardDevOriginalPassword = cardDevOriginalPassword;
        this.cardDevVerifyPassword = cardDevVerifyPassword;
        this.doneLoginDevice = doneLoginDevice;
        this.toolbarLayout = toolbarLayout;
        // Registers the included toolbar binding as contained in this one, so it is tied to this
        // binding's lifecycle.
        setContainedBinding(this.toolbarLayout);
    }
    public abstract void setViewModel(@Nullable DevicePasswordModifier viewModel);
    @Nullable
    public DevicePasswordModifier getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The cast holds because this layout id always maps to a subclass of this binding type.
        return (ActivitySetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_password, null, false, component);
    }
    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the view is added to root; when false, root only supplies
        // layout parameters.
        return (ActivitySetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_password, root, attachToRoot, component);
    }
    public static ActivitySetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that was already inflated from activity_set_password, rather than inflating
        // a new one.
        return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
    }
}
