/*
 * Abstract binding for the device QR layout. It holds the ImageView devQrCode and the included
 * toolbar as a nested ToolbarLayoutBinding, and it declares no view-model variable. All four
 * inflate overloads and both bind overloads resolve through R.layout.activity_show_device_qr,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.dallatia.camviewplus.R;

public abstract class ActivityShowDeviceQrBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView devQrCode;
    @NonNull
    public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout;

    protected ActivityShowDeviceQrBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView devQrCode,
        com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devQrCode = devQrCode;
        this.toolbarLayout = toolbarLayout;
        // Registers the included toolbar binding as contained in this one.
        setContainedBinding(this.toolbarLayout);
    }
    @NonNull
    public static ActivityShowDeviceQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowDeviceQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The view is inflated without a parent and not attached, so the caller adds it to the
        // hierarchy.
        return (ActivityShowDeviceQrBinding) DataBindingUtil.inflate(inflater, R.layout.activity_show_device_qr, null, false, component);
    }
    @NonNull
    public static ActivityShowDeviceQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowDeviceQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the view
        // is also added to it.
        return (ActivityShowDeviceQrBinding) DataBindingUtil.inflate(inflater, R.layout.activity_show_device_qr, root, attachToRoot, component);
    }
    public static ActivityShowDeviceQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowDeviceQrBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from activity_show_device_qr instead of inflating a new
        // one.
        return (ActivityShowDeviceQrBinding)bind(component, view, R.layout.activity_show_device_qr);
    }
}
