/*
 * Declares the level-2 push row binding: public handles for the check box and the name text, the
 * view-model slot, and static inflate and bind factories for R.layout.layout_jsonpush_level_2.
 * Unlike the level-0 and level-1 bindings, it exposes no field for the root layout. Every factory
 * ends in DataBindingUtil with the default DataBindingComponent when none is given, and
 * LayoutJsonpushLevel2BindingImpl supplies setData and the view updates.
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
import com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel;

/**
 * Binding for layout_jsonpush_level_2: a level-2 row of the push subscription tree: its name and check box.
 */
public abstract class LayoutJsonpushLevel2Binding extends ViewDataBinding {

    /**
     * Set from the model's selected state; the binding has no path from a tap back to the model.
     */
    @NonNull
    public final CheckBox cbLevel2Check;

    @NonNull
    public final TextView tvLevel2Name;

    /**
     * Filled by the subclass's setData and returned by getData; null until then.
     */
    @Bindable
    protected Level2JsonPushItemViewModel mData;

    protected LayoutJsonpushLevel2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox cbLevel2Check, TextView tvLevel2Name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLevel2Check = cbLevel2Check;
        this.tvLevel2Name = tvLevel2Name;
    }

    public abstract void setData(@Nullable Level2JsonPushItemViewModel data);

    @Nullable
    public Level2JsonPushItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutJsonpushLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // true attaches the row to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutJsonpushLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LayoutJsonpushLevel2Binding>inflate(inflater, R.layout.layout_jsonpush_level_2, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutJsonpushLevel2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutJsonpushLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent to supply layout parameters.
        return DataBindingUtil.<LayoutJsonpushLevel2Binding>inflate(inflater, R.layout.layout_jsonpush_level_2, null, false, component);
    }

    public static LayoutJsonpushLevel2Binding bind(@NonNull View view) {
        // Binds a row view that was already inflated from layout_jsonpush_level_2.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutJsonpushLevel2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutJsonpushLevel2Binding)bind(component, view, R.layout.layout_jsonpush_level_2);
    }
}
