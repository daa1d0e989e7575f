/*
 * Abstract binding for the local item layout, exposing its TextView as helpText and its
 * LinearLayout as llTab, plus the bindable LocalItemModel in mModel. The inflate overloads create
 * the layout through DataBindingUtil with R.layout.item_local, and the bind overloads attach to an
 * existing view. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The concrete class sets the model and draws its title.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalItemModel;

public abstract class ItemLocalBinding extends ViewDataBinding {
    @NonNull
    public final TextView helpText;
    @NonNull
    public final LinearLayout llTab;
    /**
     * Stores the model last handed to setModel; getModel returns it unchanged, including null.
     */
    @Bindable
    protected LocalItemModel mModel;

    protected ItemLocalBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , TextView helpText
        , LinearLayout llTab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpText = helpText;
        this.llTab = llTab;
    }
    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable LocalItemModel Model);
    @Nullable
    public LocalItemModel getModel() {
        return mModel;
    }
    @NonNull
    public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLocalBinding>inflate(inflater, R.layout.item_local, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so the caller must attach the returned root.
        return DataBindingUtil.<ItemLocalBinding>inflate(inflater, R.layout.item_local, null, false, bindingComponent);
    }
    @NonNull
    public static ItemLocalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id so the library can pick the matching binding; the cast holds only
        // for item_local views.
        return (ItemLocalBinding)bind(bindingComponent, view, R.layout.item_local);
    }
}
