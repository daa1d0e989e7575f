/*
 * Declares the view handles for the remote_setting_videoviewer layout, a ProgressBar and a status
 * TextView, plus the view-model slot that a concrete subclass fills through setViewModel. Every
 * static inflate and bind method passes that layout id to DataBindingUtil, so the returned binding
 * always belongs to this layout. Overloads without a DataBindingComponent fall back to the default
 * component. Overloads without a parent inflate the view detached.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteVideoViewModel;

/**
 * Binding for remote_setting_videoviewer: the channel picture of the remote settings, with its status text and progress.
 */
public abstract class RemoteSettingVideoviewerBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvStatus;

    @Bindable
    protected RemoteVideoViewModel mViewModel;

    /**
     * Both views come in already resolved from the inflated layout, so the final fields are set
     * once here and stay non-null. _localFieldCount tells the base class how many observable slots
     * the concrete binding may register.
     */
    protected RemoteSettingVideoviewerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ProgressBar pbLoading, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLoading = pbLoading;
        this.tvStatus = tvStatus;
    }

    /**
     * Abstract so that the concrete binding can mark its own dirty bits and request a rebind when
     * the model changes. Storing mViewModel alone would not refresh the views.
     */
    public abstract void setViewModel(@Nullable RemoteVideoViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored. It is null until a model is set or after null is
     * passed.
     */
    @Nullable
    public RemoteVideoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Convenience form: uses the default component, then takes the same path as the four-argument
     * overload.
     */
    @NonNull
    public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RemoteSettingVideoviewerBinding>inflate(inflater, R.layout.remote_setting_videoviewer, root, attachToRoot, component);
    }

    @NonNull
    public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Detached variant: passes a null parent and false, so the caller must attach the returned
     * root view somewhere itself.
     */
    @NonNull
    public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RemoteSettingVideoviewerBinding>inflate(inflater, R.layout.remote_setting_videoviewer, null, false, component);
    }

    /**
     * For a view that was already inflated from remote_setting_videoviewer. The result is cast to
     * this type, so the view is expected to be that layout's root.
     */
    public static RemoteSettingVideoviewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RemoteSettingVideoviewerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RemoteSettingVideoviewerBinding)bind(component, view, R.layout.remote_setting_videoviewer);
    }
}
