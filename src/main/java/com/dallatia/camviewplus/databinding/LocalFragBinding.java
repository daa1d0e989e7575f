/*
 * Exposes the single RecyclerView of the local_frag layout together with a bindable
 * LocalViewModel, and offers inflate and bind factories for that layout. The overloads lacking a
 * DataBindingComponent pass DataBindingUtil's default component on to the full versions. So every
 * inflate ends in DataBindingUtil.inflate with R.layout.local_frag, and every bind ends in
 * ViewDataBinding's bind helper.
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
import com.dallatia.camviewplus.local.LocalViewModel;

public abstract class LocalFragBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView localRecycler;

    /**
     * Model for the layout. A subclass's setLocalmodel writes it, getLocalmodel returns it, and it
     * is null before the first set.
     */
    @Bindable
    protected LocalViewModel mLocalmodel;

    protected LocalFragBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RecyclerView localRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.localRecycler = localRecycler;
    }

    public abstract void setLocalmodel(@Nullable LocalViewModel localmodel);

    @Nullable
    public LocalViewModel getLocalmodel() {
        return mLocalmodel;
    }

    @NonNull
    public static LocalFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocalFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a container itself.
        return (LocalFragBinding)DataBindingUtil.inflate(inflater, R.layout.local_frag, null, false, _bindingComponent);
    }

    @NonNull
    public static LocalFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocalFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return (LocalFragBinding)DataBindingUtil.inflate(inflater, R.layout.local_frag, root, attachToRoot, _bindingComponent);
    }

    public static LocalFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocalFragBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // Casts whatever binding the helper produces for this view; the view must come from
        // local_frag for the cast to succeed.
        return (LocalFragBinding)bind(_bindingComponent, view, R.layout.local_frag);
    }
}
