/*
 * Holds the view handles and the view-model slot for the level-0 push row layout, plus static
 * factories that either inflate R.layout.layout_jsonpush_level_0 or attach to a view already
 * inflated from it. Each factory ends in DataBindingUtil and fills in the default
 * DataBindingComponent when the caller passes none. LayoutJsonpushLevel0BindingImpl supplies
 * setData and the logic that writes the model into these views.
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
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;

/**
 * Binding for layout_jsonpush_level_0: a level-0 row of the push subscription tree: its name and check box.
 */
public abstract class LayoutJsonpushLevel0Binding extends ViewDataBinding {

    /**
     * Shows the row's selected state; the binding only writes it from the view model, and no
     * listener reads taps back into the model.
     */
    @NonNull
    public final CheckBox cbLevel0Check;

    /**
     * The row's root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout clLevel0Parent;

    @NonNull
    public final TextView tvLevel0Name;

    /**
     * Protected so the subclass's setData can assign it; it stays null until setData is called.
     */
    @Bindable
    protected Level0JsonPushItemViewModel mData;

    protected LayoutJsonpushLevel0Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox cbLevel0Check, ConstraintLayout clLevel0Parent, TextView tvLevel0Name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLevel0Check = cbLevel0Check;
        this.clLevel0Parent = clLevel0Parent;
        this.tvLevel0Name = tvLevel0Name;
    }

    public abstract void setData(@Nullable Level0JsonPushItemViewModel data);

    @Nullable
    public Level0JsonPushItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutJsonpushLevel0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutJsonpushLevel0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LayoutJsonpushLevel0Binding>inflate(inflater, R.layout.layout_jsonpush_level_0, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutJsonpushLevel0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutJsonpushLevel0Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent, so the row is neither attached nor given layout parameters from one.
        return DataBindingUtil.<LayoutJsonpushLevel0Binding>inflate(inflater, R.layout.layout_jsonpush_level_0, null, false, component);
    }

    public static LayoutJsonpushLevel0Binding bind(@NonNull View view) {
        // For a row view that already exists; the layout id tells the library which binding to
        // build over it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutJsonpushLevel0Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutJsonpushLevel0Binding)bind(component, view, R.layout.layout_jsonpush_level_0);
    }
}
