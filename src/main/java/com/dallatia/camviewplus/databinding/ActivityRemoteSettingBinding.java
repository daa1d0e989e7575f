/*
 * Base binding for the activity_remote_setting layout. It holds public references to the toolbar
 * include, the upgrade panel, its text views and the settings list, along with an
 * FtpUpgradeController view model. A subclass fills these fields through the protected constructor
 * and implements setViewModel. Every static inflate and bind overload ends in DataBindingUtil or
 * ViewDataBinding with this layout's id, and the overloads without a component pass the default
 * one.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.remotesetting.FtpUpgradeController;

public abstract class ActivityRemoteSettingBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding include;
    @NonNull
    public final android.support.constraint.ConstraintLayout remoteRl;
    @NonNull
    public final android.widget.TextView remoteSchedule;
    @NonNull
    public final android.widget.TextView remoteUpgrade;
    @NonNull
    public final android.widget.TextView remoteVersionstatue;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSetting;
    /**
     * Protected and bindable so that the subclass can assign it in setViewModel and signal the
     * change with notifyPropertyChanged.
     */
    @Bindable
    protected FtpUpgradeController mViewModel;

    protected ActivityRemoteSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ToolbarLayoutBinding include, android.support.constraint.ConstraintLayout remoteRl,
            android.widget.TextView remoteSchedule, android.widget.TextView remoteUpgrade,
            android.widget.TextView remoteVersionstatue, android.support.v7.widget.RecyclerView rvSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Registers the included toolbar binding as a child, so that lifecycle and pending-binding
        // handling can reach it through this binding.
        setContainedBinding(this.include);
        this.remoteRl = remoteRl;
        this.remoteSchedule = remoteSchedule;
        this.remoteUpgrade = remoteUpgrade;
        this.remoteVersionstatue = remoteVersionstatue;
        this.rvSetting = rvSetting;
    }
    //getters and abstract setters
    public abstract void setViewModel(@Nullable  FtpUpgradeController viewModel);
    /**
     * Inflates and binds the layout, using the default binding component.
     */
    @NonNull
    public static ActivityRemoteSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates and binds the layout, using the given binding component.
     */
        @NonNull
    public static ActivityRemoteSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // A null parent with attachToRoot false returns a detached view tree; the caller must add
        // the root view to a parent itself.
        return (ActivityRemoteSettingBinding)DataBindingUtil.inflate(inflater, com.dallatia.camviewplus.R.layout.activity_remote_setting, null, false, _bindingComponent);
    }


    /**
     * Inflates and binds the layout into the given root, using the default binding component.
     */
    @NonNull
    public static ActivityRemoteSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates and binds the layout into the given root, using the given binding component.
     */
        @NonNull
    public static ActivityRemoteSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return (ActivityRemoteSettingBinding)DataBindingUtil.inflate(inflater, com.dallatia.camviewplus.R.layout.activity_remote_setting, root, attachToRoot, _bindingComponent);
    }


    /**
     * Binds an already inflated view, using the default binding component.
     */
    public static ActivityRemoteSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Binds an already inflated view, using the given binding component.
     */
    public static ActivityRemoteSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // The layout id tells the bind call which binding class to build for the view. The view
        // must come from this layout for the cast to hold.
        return (ActivityRemoteSettingBinding)bind(_bindingComponent, view, com.dallatia.camviewplus.R.layout.activity_remote_setting);
    }
    /**
     * Returns the last model passed to setViewModel, or null if none has been set.
     */
    public @Nullable FtpUpgradeController getViewModel() {
        return mViewModel;
    }
}
