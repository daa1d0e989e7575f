/*
 * Declares the typed binding for the live_edit_group layout: the bound EditGroupViewModel, the
 * included toolbar's own binding and the ExpandableListView. Its inflate and bind helpers go
 * through DataBindingUtil, which creates the concrete implementation for that layout.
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
import android.widget.ExpandableListView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.EditGroupViewModel;

public abstract class LiveEditGroupBinding extends ViewDataBinding {

    /**
     * Written by the concrete setViewModel and returned unchanged by getViewModel.
     */
    @Bindable
    protected EditGroupViewModel mViewModel;
    @NonNull
    public final GroupchannelToolbarLayoutBinding include;
    @NonNull
    public final ExpandableListView recycler;

    protected LiveEditGroupBinding(DataBindingComponent _bindingComponent, View _root,
                                   int _localFieldCount, GroupchannelToolbarLayoutBinding include, ExpandableListView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Links the included toolbar binding to this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.include);
        this.recycler = recycler;
    }

    public abstract void setViewModel(@Nullable EditGroupViewModel ViewModel);

    @Nullable
    public EditGroupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component use the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attach: the inflated root view is returned without a parent.
        return DataBindingUtil.inflate(inflater, R.layout.live_edit_group, null, false, bindingComponent);
    }

    @NonNull
    public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.live_edit_group, root, attachToParent, bindingComponent);
    }

    public static LiveEditGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveEditGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view was inflated from live_edit_group.
        return (LiveEditGroupBinding)bind(bindingComponent, view, R.layout.live_edit_group);
    }
}
