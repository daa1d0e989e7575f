/*
 * Abstract binding for the local config item layout. It exposes an arrow ImageView, a LinearLayout
 * for rows with sub-items, the RelativeLayout tab and two TextViews for the setting's label and
 * value, plus the bindable LocalConfigItemModel in mModel. The inflate overloads create the layout
 * with R.layout.item_local_config, and the bind overloads attach to an existing view; both fall
 * back to DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalConfigItemModel;

public abstract class ItemLocalConfigBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivConfigArrow;
    @NonNull
    public final LinearLayout llConfigHaveSub;
    @NonNull
    public final RelativeLayout rlTab;
    @NonNull
    public final TextView tvConfigText;
    @NonNull
    public final TextView tvConfigValue;
    /**
     * Stores the model given to setModel; getModel returns it as is, possibly null.
     */
    @Bindable
    protected LocalConfigItemModel mModel;

    /**
     * The subclass passes the five views in this fixed order, and each one is stored in the field
     * of the same name.
     */
    protected ItemLocalConfigBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , ImageView ivConfigArrow
        , LinearLayout llConfigHaveSub
        , RelativeLayout rlTab
        , TextView tvConfigText
        , TextView tvConfigValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivConfigArrow = ivConfigArrow;
        this.llConfigHaveSub = llConfigHaveSub;
        this.rlTab = rlTab;
        this.tvConfigText = tvConfigText;
        this.tvConfigValue = tvConfigValue;
    }
    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable LocalConfigItemModel Model);
    @Nullable
    public LocalConfigItemModel getModel() {
        return mModel;
    }
    @NonNull
    public static ItemLocalConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLocalConfigBinding>inflate(inflater, R.layout.item_local_config, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLocalConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, so the caller adds the root to its container.
        return DataBindingUtil.<ItemLocalConfigBinding>inflate(inflater, R.layout.item_local_config, null, false, bindingComponent);
    }
    @NonNull
    public static ItemLocalConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalConfigBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views built from item_local_config; the layout id lets the
        // library pick the right binding class.
        return (ItemLocalConfigBinding)bind(bindingComponent, view, R.layout.item_local_config);
    }
}
