/*
 * Declares the typed view handles and the view-model slot for the fragment_faceinfomodify layout,
 * plus static helpers that create or attach a binding. Every helper ends in DataBindingUtil or the
 * base bind call, and uses the default binding component when none is given. The concrete subclass
 * supplies setViewModel and the binding logic.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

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
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public abstract class FaceInfoModifyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout faceinfomodifyContainer;

    @NonNull
    public final RecyclerView faceinfomodifyRecycler;

    @NonNull
    public final RSToolbar faceinfomodifyToolbar;

    /**
     * Holds the view model set through setViewModel; getViewModel returns it, and it is null until
     * one is set.
     */
    @Bindable
    protected FaceInfoModifyViewModel mViewModel;

    protected FaceInfoModifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout faceinfomodifyContainer, RecyclerView faceinfomodifyRecycler, RSToolbar faceinfomodifyToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faceinfomodifyContainer = faceinfomodifyContainer;
        this.faceinfomodifyRecycler = faceinfomodifyRecycler;
        this.faceinfomodifyToolbar = faceinfomodifyToolbar;
    }

    /**
     * The implementation stores the model and schedules a rebind, so the view reflects the new
     * model on the next binding pass.
     */
    public abstract void setViewModel(@Nullable FaceInfoModifyViewModel viewModel);

    @Nullable
    public FaceInfoModifyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; root may be null.
     */
    @NonNull
    public static FaceInfoModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FaceInfoModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FaceInfoModifyBinding)DataBindingUtil.<FaceInfoModifyBinding>inflate(inflater, R.layout.fragment_faceinfomodify, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent: root is null and attachToRoot is false, so the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static FaceInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FaceInfoModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FaceInfoModifyBinding)DataBindingUtil.<FaceInfoModifyBinding>inflate(inflater, R.layout.fragment_faceinfomodify, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from fragment_faceinfomodify, using the default component.
     */
    public static FaceInfoModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FaceInfoModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FaceInfoModifyBinding)bind(bindingComponent, view, R.layout.fragment_faceinfomodify);
    }
}
