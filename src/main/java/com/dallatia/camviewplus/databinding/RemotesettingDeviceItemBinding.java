/*
 * Declares the typed handle for the remote-settings device row layout: two text views and one
 * RSDevice variable. Its static inflate and bind entry points all resolve to the same layout
 * resource. Subclasses supply setData and the actual view updates, and callers get an instance
 * through inflate or bind rather than the constructor.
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
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Binding for remotesetting_device_item: a device in the remote settings list: its name and connection state.
 */
public abstract class RemotesettingDeviceItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceState;

    @Bindable
    protected RSDevice mData;

    /**
     * Receives views that the subclass has already located. _localFieldCount tells the base how
     * many observable fields the subclass may track, so it must cover the slot ids the subclass
     * uses in onFieldChange.
     */
    protected RemotesettingDeviceItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvDeviceName, TextView tvDeviceState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceState = tvDeviceState;
    }

    /**
     * Implementations store the device and schedule a rebind. Null is accepted; the next pass then
     * writes null text to both views, because both field reads are skipped.
     */
    public abstract void setData(@Nullable RSDevice data);

    @Nullable
    public RSDevice getData() {
        return mData;
    }

    @NonNull
    public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default component and defers to the four-argument overload,
        // which is the one that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RemotesettingDeviceItemBinding>inflate(inflater, R.layout.remotesetting_device_item, root, attachToRoot, component);
    }

    @NonNull
    public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is passed and nothing is attached, so the caller must add the returned root
        // view to a container itself.
        return DataBindingUtil.<RemotesettingDeviceItemBinding>inflate(inflater, R.layout.remotesetting_device_item, null, false, component);
    }

    public static RemotesettingDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RemotesettingDeviceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects a view that was inflated from remotesetting_device_item. The cast narrows the
        // base result to this type.
        return (RemotesettingDeviceItemBinding)bind(component, view, R.layout.remotesetting_device_item);
    }
}
