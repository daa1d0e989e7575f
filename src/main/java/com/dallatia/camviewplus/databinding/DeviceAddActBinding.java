/*
 * Base binding for the device_add_act layout, used by the device add/edit screen with a
 * DeviceEditViewModel. It holds final references to the password field, the three text inputs, the
 * nested toolbar binding and two text views. The static inflate and bind methods all pass
 * R.layout.device_add_act to DataBindingUtil, and the overloads without a DataBindingComponent
 * take the default one. Concrete subclasses implement setViewmodel, which stores the model in
 * mViewmodel for getViewmodel to return.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.deviceedit.DeviceEditViewModel;

public abstract class DeviceAddActBinding extends ViewDataBinding {
    @NonNull
    public final PasswordView devPassword;
    @NonNull
    public final EditText etIporid;
    @NonNull
    public final EditText etPort;
    @NonNull
    public final EditText etUser;
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    @NonNull
    public final TextView tvModifyPswDevice;
    @NonNull
    public final TextView tvSaveDevice;
    /**
     * Marked bindable so property change notices can be raised for it; it stays null until
     * setViewmodel is called.
     */
    @android.databinding.Bindable
    protected DeviceEditViewModel mViewmodel;

    protected DeviceAddActBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , PasswordView devPassword, EditText etIporid, EditText etPort, EditText etUser
            , ToolbarLayoutBinding toolbarLayout, TextView tvModifyPswDevice, TextView tvSaveDevice) {
        // _localFieldCount is the number of observable registration slots that the concrete
        // subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.devPassword = devPassword;
        this.etIporid = etIporid;
        this.etPort = etPort;
        this.etUser = etUser;
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar binding as a child, so it runs its pending bindings together with
        // this one.
        setContainedBinding(this.toolbarLayout);
        this.tvModifyPswDevice = tvModifyPswDevice;
        this.tvSaveDevice = tvSaveDevice;
    }

    public abstract void setViewmodel(@Nullable DeviceEditViewModel Viewmodel);

    @Nullable
    public DeviceEditViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root view gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        return (DeviceAddActBinding) DataBindingUtil.inflate(inflater, R.layout.device_add_act, null, false, bindingComponent);
    }

    @NonNull
    public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DeviceAddActBinding) DataBindingUtil.inflate(inflater, R.layout.device_add_act, root, attachToRoot, bindingComponent);
    }

    public static DeviceAddActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceAddActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view is the root of device_add_act; the binding found or made
        // for it is returned.
        return (DeviceAddActBinding) bind(bindingComponent, view, R.layout.device_add_act);
    }
}
