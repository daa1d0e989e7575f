/*
 * Base binding for the live_device_item layout: it holds the device row's five views, among them
 * an alarm SwitchCompat and the device status icon, plus the bindable LiveDeviceItemViewModel.
 * Static inflate and bind factories use DataBindingUtil with the default component when the caller
 * passes none. Storing the model is left to the abstract setViewModel, which must write mViewModel
 * so that getViewModel returns it.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveDeviceItemViewModel;

public abstract class LiveDeviceItemBinding extends ViewDataBinding {

    /**
     * This field stays null until the subclass's setViewModel assigns it, so getViewModel may
     * return null.
     */
    @Bindable
    protected LiveDeviceItemViewModel mViewModel;
    @NonNull
    public final SwitchCompat alarmSwitch;
    @NonNull
    public final ImageView cbDev;
    @NonNull
    public final ImageView ivDeviceStatus;
    @NonNull
    public final LinearLayout rlDevice;
    @NonNull
    public final TextView tvDevice;

    /**
     * Stores the resolved views without touching them; _localFieldCount is the number of
     * observable slots the concrete binding watches.
     */
    protected LiveDeviceItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SwitchCompat alarmSwitch, ImageView cbDev, ImageView ivDeviceStatus, LinearLayout rlDevice, TextView tvDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmSwitch = alarmSwitch;
        this.cbDev = cbDev;
        this.ivDeviceStatus = ivDeviceStatus;
        this.rlDevice = rlDevice;
        this.tvDevice = tvDevice;
    }

    public abstract void setViewModel(@Nullable LiveDeviceItemViewModel viewModel);

    @Nullable
    public LiveDeviceItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and keeps the caller's attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The view is added to root only if attachToRoot is true, and root may be null.
        return DataBindingUtil.inflate(inflater, R.layout.live_device_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attachment, the returned root view is not in any hierarchy until
        // the caller adds it.
        return (LiveDeviceItemBinding)DataBindingUtil.inflate(inflater, R.layout.live_device_item, null, false, bindingComponent);
    }

    public static LiveDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveDeviceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that already came from live_device_item instead of inflating a new one.
        return (LiveDeviceItemBinding)bind(bindingComponent, view, R.layout.live_device_item);
    }
}
