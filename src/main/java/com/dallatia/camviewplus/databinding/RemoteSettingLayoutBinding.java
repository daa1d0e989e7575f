/*
 * Declares the abstract binding for the remote settings layout, exposing its RecyclerView and the
 * binding of its included toolbar as public final fields. The static inflate and bind overloads
 * each end in a DataBindingUtil or ViewDataBinding lookup keyed by R.layout.remote_setting_layout,
 * filling in the default DataBindingComponent when the caller gives none.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

/**
 * Binding for remote_setting_layout: the remote settings screen, a toolbar over the device list.
 * It has no variables.
 */
public abstract class RemoteSettingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView remoteSettingRecyclerview;

    @NonNull
    public final ToolbarLayoutBinding remoteSettingToolbar;

    protected RemoteSettingLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RecyclerView remoteSettingRecyclerview, ToolbarLayoutBinding remoteSettingToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.remoteSettingRecyclerview = remoteSettingRecyclerview;
        this.remoteSettingToolbar = remoteSettingToolbar;
        // Registering the toolbar as a contained binding ties it to this one, so this binding can
        // invalidate and rebind it as part of its own passes.
        setContainedBinding(this.remoteSettingToolbar);
    }

    @NonNull
    public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RemoteSettingLayoutBinding>inflate(inflater, R.layout.remote_setting_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false mean the inflated view is attached nowhere, so the caller must
        // add the binding's root itself.
        return DataBindingUtil.<RemoteSettingLayoutBinding>inflate(inflater, R.layout.remote_setting_layout, null, false, component);
    }

    public static RemoteSettingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RemoteSettingLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the lookup which binding to build, and the cast holds only for a
        // view inflated from remote_setting_layout.
        return (RemoteSettingLayoutBinding)bind(component, view, R.layout.remote_setting_layout);
    }
}
