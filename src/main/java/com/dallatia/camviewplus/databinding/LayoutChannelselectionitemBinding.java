/*
 * Declares the row binding for layout_channelselectionitem. It holds the ConstraintLayout root and
 * the bindable ChannelSelectionItemModel, and offers static factories that inflate or bind that
 * layout through DataBindingUtil. The concrete subclass supplies setData and the view updates;
 * getData only returns the stored model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.ChannelSelectionItemModel;

public abstract class LayoutChannelselectionitemBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setData and returned by getData. It is null until setData is first
     * called.
     */
    @Bindable
    protected ChannelSelectionItemModel mData;

    @NonNull
    public final ConstraintLayout itemParent;

    /**
     * _localFieldCount is the number of observable slots the subclass watches, passed straight to
     * ViewDataBinding.
     */
    protected LayoutChannelselectionitemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout itemParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.itemParent = itemParent;
    }

    public abstract void setData(@Nullable ChannelSelectionItemModel Data);

    /**
     * Overloads without a DataBindingComponent use DataBindingUtil's default component. Overloads
     * without a parent inflate with a null parent and attachToViewGroup false, so the root takes
     * no layout params from a parent.
     */
    @NonNull
    public static LayoutChannelselectionitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChannelselectionitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_channelselectionitem, viewGroup, attachToViewGroup, bindingComponent);
    }
    @NonNull
    public static LayoutChannelselectionitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChannelselectionitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_channelselectionitem, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from layout_channelselectionitem rather than inflating a new
     * one.
     */
    public static LayoutChannelselectionitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChannelselectionitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutChannelselectionitemBinding)bind(bindingComponent, view, R.layout.layout_channelselectionitem);
    }

    @Nullable
    public ChannelSelectionItemModel getData() {
        return mData;
    }
}
