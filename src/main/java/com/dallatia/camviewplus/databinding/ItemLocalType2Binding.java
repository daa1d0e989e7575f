/*
 * Base class for the switch row inflated from item_local_type2: it holds the help text, the row
 * container and the switch, keeps the bound LocalItemModel, and offers inflate and bind factories.
 * Subclasses implement setModel and do the actual view updates. Each factory that omits a
 * DataBindingComponent uses DataBindingUtil's default one.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalItemModel;

public abstract class ItemLocalType2Binding extends ViewDataBinding {

    @NonNull
    public final TextView helpText;
    @NonNull
    public final LinearLayout llTabType2;
    @NonNull
    public final SwitchCompat localSwitch;
    /**
     * Written only by the subclass's setModel; getModel returns it as it stands and is null until
     * a model is bound.
     */
    @Bindable
    protected LocalItemModel mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the three views
     * arrive already located in the inflated layout.
     */
    protected ItemLocalType2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView helpText, LinearLayout llTabType2, SwitchCompat localSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpText = helpText;
        this.llTabType2 = llTabType2;
        this.localSwitch = localSwitch;
    }
    public abstract void setModel(@Nullable LocalItemModel Model);

    @Nullable
    public LocalItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemLocalType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_local_type2 through DataBindingUtil and casts the result; attachToRoot
        // decides whether the new view is added to root.
        return (ItemLocalType2Binding)DataBindingUtil.inflate(inflater, R.layout.item_local_type2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLocalType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no container layout params are applied.
        return (ItemLocalType2Binding)DataBindingUtil.inflate(inflater, R.layout.item_local_type2, null, false, bindingComponent);
    }
    public static ItemLocalType2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLocalType2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from item_local_type2 and casts the
        // result.
        return (ItemLocalType2Binding)bind(bindingComponent, view, R.layout.item_local_type2);
    }
}
