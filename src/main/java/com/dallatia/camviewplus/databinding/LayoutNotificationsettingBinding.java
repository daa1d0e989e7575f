/*
 * Exposes the alarm-type ImageView, the push SwitchCompat and the device-name TextView of
 * layout_notificationsetting together with the DevicePushViewModel they show. The subclass
 * implements setData and performs the view updates. The static inflate overloads create the views
 * and the binding together, and bind wraps views already inflated from that layout. Overloads
 * without a component fall back to DataBindingUtil's default one.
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
import android.widget.TextView;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.DevicePushViewModel;

/**
 * Binding for layout_notificationsetting: one device's row in the push settings: its name, the push switch and the way to its alarm subscription.
 */
public abstract class LayoutNotificationsettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAlarmType;

    @NonNull
    public final SwitchCompat switchPush;

    @NonNull
    public final TextView tvDeviceName;

    /**
     * Holds the last model given to setData, is null until then, and getData returns it unchanged.
     */
    @Bindable
    protected DevicePushViewModel mData;

    /**
     * _localFieldCount is the number of observable slots; the implementation passes 2, for the
     * device name and the push flag.
     */
    protected LayoutNotificationsettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivAlarmType, SwitchCompat switchPush, TextView tvDeviceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlarmType = ivAlarmType;
        this.switchPush = switchPush;
        this.tvDeviceName = tvDeviceName;
    }

    /**
     * Stores the model and schedules a rebind; the views update on that later pass.
     */
    public abstract void setData(@Nullable DevicePushViewModel data);

    @Nullable
    public DevicePushViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only lends layout parameters and the caller attaches the
        // view.
        return DataBindingUtil.<LayoutNotificationsettingBinding>inflate(inflater, R.layout.layout_notificationsetting, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so no parent layout parameters are applied.
        return DataBindingUtil.<LayoutNotificationsettingBinding>inflate(inflater, R.layout.layout_notificationsetting, null, false, component);
    }

    public static LayoutNotificationsettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNotificationsettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from layout_notificationsetting.
        return (LayoutNotificationsettingBinding)bind(component, view, R.layout.layout_notificationsetting);
    }
}
