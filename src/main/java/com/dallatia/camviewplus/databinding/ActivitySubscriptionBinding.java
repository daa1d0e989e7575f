/*
 * Base binding for activity_subscription that exposes its RecyclerView and the included toolbar's
 * own binding as public final fields, plus an AlarmPushSettings view model slot. Subclasses fill
 * the fields through the protected constructor and implement setViewModel, while getViewModel just
 * returns whatever was last stored in mViewModel, which is null until set. The static inflate and
 * bind overloads all end in DataBindingUtil with R.layout.activity_subscription and supply the
 * default DataBindingComponent when none is given.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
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
import com.dallatia.camviewplus.notification.AlarmPushSettings;

/**
 * Binding for activity_subscription: the DallaTia push subscription screen: a toolbar and the alarm tree.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView notificationtypesettingRecycer;

    @NonNull
    public final ToolbarLayoutBinding notificationtypesettingToolbar;

    @Bindable
    protected AlarmPushSettings mViewModel;

    protected ActivitySubscriptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView notificationtypesettingRecycer, ToolbarLayoutBinding notificationtypesettingToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationtypesettingRecycer = notificationtypesettingRecycer;
        this.notificationtypesettingToolbar = notificationtypesettingToolbar;
        // Making this the toolbar binding's container routes the toolbar's rebind requests up to
        // this binding, so both update in one pass.
        setContainedBinding(this.notificationtypesettingToolbar);
    }

    public abstract void setViewModel(@Nullable AlarmPushSettings viewModel);

    @Nullable
    public AlarmPushSettings getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivitySubscriptionBinding>inflate(inflater, R.layout.activity_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Null parent and attachToRoot false: the caller must add the returned root to a hierarchy
        // itself.
        return DataBindingUtil.<ActivitySubscriptionBinding>inflate(inflater, R.layout.activity_subscription, null, false, component);
    }

    public static ActivitySubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
    }
}
