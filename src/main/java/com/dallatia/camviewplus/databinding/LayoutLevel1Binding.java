/*
 * Exposes the check box and the name TextView of layout_level_1 together with the
 * Level1ItemViewModel they show, while the subclass implements setData and does the view updates.
 * inflate creates the views and the binding at once, and bind wraps views already inflated from
 * that layout. Overloads without a component use DataBindingUtil's default one.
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
import android.widget.CheckBox;
import android.widget.TextView;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel;

/**
 * Binding for layout_level_1: a channel (or storage alarm) under an alarm kind in the push subscription.
 */
public abstract class LayoutLevel1Binding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbLevel1Check;

    @NonNull
    public final TextView tvLevel1Name;

    /**
     * Holds the last model passed to setData, is null until then, and getData returns it as is.
     */
    @Bindable
    protected Level1ItemViewModel mData;

    /**
     * _localFieldCount sets how many observables the binding can watch; the implementation passes
     * 2.
     */
    protected LayoutLevel1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox cbLevel1Check, TextView tvLevel1Name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLevel1Check = cbLevel1Check;
        this.tvLevel1Name = tvLevel1Name;
    }

    /**
     * Stores the model and schedules a rebind, so the views change later in executeBindings and
     * not during this call.
     */
    public abstract void setData(@Nullable Level1ItemViewModel data);

    @Nullable
    public Level1ItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return DataBindingUtil.<LayoutLevel1Binding>inflate(inflater, R.layout.layout_level_1, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLevel1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the root view gets no parent layout parameters here.
        return DataBindingUtil.<LayoutLevel1Binding>inflate(inflater, R.layout.layout_level_1, null, false, component);
    }

    public static LayoutLevel1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLevel1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view came from layout_level_1.
        return (LayoutLevel1Binding)bind(component, view, R.layout.layout_level_1);
    }
}
