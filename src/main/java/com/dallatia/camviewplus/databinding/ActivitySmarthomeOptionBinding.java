/*
 * Declares the view fields and view-model slot of the activity_smarthome_option layout: the
 * included toolbar binding, one RecyclerView and a bindable SmartHomeOptionViewModel that
 * subclasses set through the abstract setter. Construction stores the views handed in by a
 * subclass and registers the toolbar as a child binding. The inflate overloads pass this layout to
 * DataBindingUtil.inflate, using the default binding component when none is given. The bind
 * overloads wrap an existing view, and each overload casts its result to this type.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeOptionViewModel;

public abstract class ActivitySmarthomeOptionBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding include;
    @NonNull
    public final RecyclerView rvSmarthome;
    @Bindable
    protected SmartHomeOptionViewModel mViewModel;

    protected ActivitySmarthomeOptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarLayoutBinding include
        , RecyclerView rvSmarthome
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Registering the toolbar as a contained binding lets a subclass invalidate it and execute
        // it together with its own bindings.
        setContainedBinding(this.include);
        this.rvSmarthome = rvSmarthome;
    }

    public abstract void setViewModel(@Nullable SmartHomeOptionViewModel viewModel);

    @Nullable
    public SmartHomeOptionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySmarthomeOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmarthomeOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the root only supplies layout parameters, and the caller adds
        // the view itself.
        return (ActivitySmarthomeOptionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_smarthome_option, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmarthomeOptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmarthomeOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root is attached nowhere and the caller decides
        // where to place it.
        return (ActivitySmarthomeOptionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_smarthome_option, null, false, bindingComponent);
    }
    public static ActivitySmarthomeOptionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySmarthomeOptionBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from activity_smarthome_option.
        return (ActivitySmarthomeOptionBinding)bind(bindingComponent, view, R.layout.activity_smarthome_option);
    }
}
