/*
 * Declares the level-1 push row binding with the same shape as the level-0 one: public handles for
 * the check box, root layout and name text, a view-model slot, and static inflate and bind
 * factories for R.layout.layout_jsonpush_level_1. Every factory ends in DataBindingUtil and uses
 * the default DataBindingComponent when none is passed. LayoutJsonpushLevel1BindingImpl provides
 * setData and the updates to the views.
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
import android.widget.CheckBox;
import android.widget.TextView;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;

/**
 * Binding for layout_jsonpush_level_1: a level-1 row of the push subscription tree: its name and check box.
 */
public abstract class LayoutJsonpushLevel1Binding extends ViewDataBinding {

    /**
     * Written from the model's selected state only; nothing in the binding feeds a tap back to the
     * model.
     */
    @NonNull
    public final CheckBox cbLevel1Check;

    /**
     * Root of the row, slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout clLevel1Parent;

    @NonNull
    public final TextView tvLevel1Name;

    /**
     * Assigned by the subclass's setData and returned as is by getData; null before the first
     * setData.
     */
    @Bindable
    protected Level1JsonPushItemViewModel mData;

    protected LayoutJsonpushLevel1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox cbLevel1Check, ConstraintLayout clLevel1Parent, TextView tvLevel1Name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLevel1Check = cbLevel1Check;
        this.clLevel1Parent = clLevel1Parent;
        this.tvLevel1Name = tvLevel1Name;
    }

    public abstract void setData(@Nullable Level1JsonPushItemViewModel data);

    @Nullable
    public Level1JsonPushItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutJsonpushLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutJsonpushLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LayoutJsonpushLevel1Binding>inflate(inflater, R.layout.layout_jsonpush_level_1, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutJsonpushLevel1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutJsonpushLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, leaving the row detached and without parent layout parameters.
        return DataBindingUtil.<LayoutJsonpushLevel1Binding>inflate(inflater, R.layout.layout_jsonpush_level_1, null, false, component);
    }

    public static LayoutJsonpushLevel1Binding bind(@NonNull View view) {
        // Wraps a row view inflated elsewhere from layout_jsonpush_level_1.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutJsonpushLevel1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutJsonpushLevel1Binding)bind(component, view, R.layout.layout_jsonpush_level_1);
    }
}
