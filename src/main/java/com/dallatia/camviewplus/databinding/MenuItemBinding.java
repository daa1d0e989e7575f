/*
 * Holds the badge text view, icon and title of the menu_item layout together with a bindable
 * MenuItem, and provides factories that inflate menu_item or wrap a view already inflated from it.
 * Each overload missing a DataBindingComponent takes DataBindingUtil's default one and forwards,
 * so inflation always runs through DataBindingUtil.inflate with R.layout.menu_item. setData is
 * abstract and left to a subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.MenuItem;

public abstract class MenuItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView alarmCountTv;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView titleTv;

    /**
     * Menu entry shown by the row. getData returns it, and it is null until setData stores one.
     */
    @Bindable
    protected MenuItem mData;

    /**
     * alarmCountTv, img and titleTv arrive already located in the inflated hierarchy.
     * _localFieldCount sizes the table of observable fields the subclass watches.
     */
    protected MenuItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView alarmCountTv, ImageView img, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmCountTv = alarmCountTv;
        this.img = img;
        this.titleTv = titleTv;
    }

    public abstract void setData(@Nullable MenuItem data);

    @Nullable
    public MenuItem getData() {
        return mData;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // Detached inflation with no parent and no attaching, so the caller places the returned
        // root.
        return (MenuItemBinding)DataBindingUtil.inflate(inflater, R.layout.menu_item, null, false, _bindingComponent);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return (MenuItemBinding)DataBindingUtil.inflate(inflater, R.layout.menu_item, root, attachToRoot, _bindingComponent);
    }

    public static MenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MenuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // The view must come from menu_item for the cast to hold.
        return (MenuItemBinding)bind(_bindingComponent, view, R.layout.menu_item);
    }
}
