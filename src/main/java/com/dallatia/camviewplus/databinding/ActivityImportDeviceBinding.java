/*
 * Holds typed references to the import-device screen's button, its RecyclerView and the binding of
 * its included toolbar, plus the ImportDeviceModel bound to them. Static factories inflate that
 * layout or bind to a view already inflated from it, and overloads without a component fall back
 * to DataBindingUtil's default one. A subclass supplies setViewModel and the view updates.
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
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.ImportDeviceModel;

public abstract class ActivityImportDeviceBinding extends ViewDataBinding {
    @NonNull
    public final Button btImportDevice;
    @NonNull
    public final RecyclerView rvImportDevice;
    /**
     * A binding for the included toolbar layout rather than a plain view; it keeps its own
     * bindings, which the subclass runs after its own.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    /**
     * Null until setViewModel is called; getViewModel returns the last value set.
     */
    @Bindable
    protected ImportDeviceModel mViewModel;

    protected ActivityImportDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btImportDevice
        , RecyclerView rvImportDevice
        , ToolbarLayoutBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btImportDevice = btImportDevice;
        this.rvImportDevice = rvImportDevice;
        this.toolbarLayout = toolbarLayout;
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(@Nullable ImportDeviceModel viewModel);

    @Nullable
    public ImportDeviceModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityImportDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImportDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityImportDeviceBinding>inflate(inflater, R.layout.activity_import_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImportDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent and left unattached.
        return DataBindingUtil.<ActivityImportDeviceBinding>inflate(inflater, R.layout.activity_import_device, null, false, component);
    }

    public static ActivityImportDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImportDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on the view having come from the import-device layout.
        return (ActivityImportDeviceBinding)bind(component, view, R.layout.activity_import_device);
    }
}
