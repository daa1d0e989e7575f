/*
 * Gives typed access to the server_list_frag layout. It exposes the included toolbar as its own
 * ToolbarLayoutBinding, the RecyclerView, and a @Bindable ServerListViewModel slot whose setter
 * comes from the concrete subclass. Every static inflate and bind overload resolves through
 * R.layout.server_list_frag and uses the default DataBindingComponent when none is passed.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.ServerListViewModel;

public abstract class ServerListFragBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding include;
    @NonNull
    public final RecyclerView recycler;
    @Bindable
    protected ServerListViewModel mViewmodel;

    protected ServerListFragBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarLayoutBinding include
        , RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Makes this binding the container of the toolbar binding, so that rebind requests from
        // the included layout are forwarded to this one.
        setContainedBinding(this.include);
        this.recycler = recycler;
    }

    public abstract void setViewmodel(@Nullable ServerListViewModel viewmodel);

    @Nullable
    public ServerListViewModel getViewmodel() {
        // Null until a subclass stores a view model in mViewmodel.
        return mViewmodel;
    }

    @NonNull
    public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root still supplies layout parameters but the view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ServerListFragBinding>inflate(inflater, R.layout.server_list_frag, root, attachToRoot, component);
    }

    @NonNull
    public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attachment, so the caller must add the returned root view itself.
        return DataBindingUtil.<ServerListFragBinding>inflate(inflater, R.layout.server_list_frag, null, false, component);
    }

    public static ServerListFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ServerListFragBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on view having been inflated from server_list_frag, since the binding
        // type is chosen by that layout id.
        return (ServerListFragBinding)bind(component, view, R.layout.server_list_frag);
    }
}
