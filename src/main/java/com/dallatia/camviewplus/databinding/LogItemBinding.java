/*
 * Gives typed access to the TextView and LinearLayout of the log_item layout and a bindable
 * LogFileItem, plus factories that inflate log_item or wrap an already inflated view. Overloads
 * without a DataBindingComponent fetch DataBindingUtil's default component and delegate, so all
 * inflation goes through DataBindingUtil.inflate with R.layout.log_item. The setter is abstract,
 * leaving dirty marking and rebinding to a subclass.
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
import com.dallatia.camviewplus.about.LogFileItem;

public abstract class LogItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView aboutText;

    @NonNull
    public final LinearLayout logTab;

    /**
     * Row model read by getLogItemModel; it is null until the subclass setter stores one.
     */
    @Bindable
    protected LogFileItem mLogItemModel;

    /**
     * Stores the two views found in the inflated hierarchy. _localFieldCount sizes
     * ViewDataBinding's table of watched observable fields.
     */
    protected LogItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView aboutText, LinearLayout logTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutText = aboutText;
        this.logTab = logTab;
    }

    public abstract void setLogItemModel(@Nullable LogFileItem logItemModel);

    @Nullable
    public LogFileItem getLogItemModel() {
        return mLogItemModel;
    }

    @NonNull
    public static LogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // With no parent, layout params declared on the root are not resolved against a container.
        // The overload taking a root with attachToRoot false keeps those params while still
        // leaving attachment to the caller.
        return (LogItemBinding)DataBindingUtil.inflate(inflater, R.layout.log_item, null, false, _bindingComponent);
    }

    @NonNull
    public static LogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return (LogItemBinding)DataBindingUtil.inflate(inflater, R.layout.log_item, root, attachToRoot, _bindingComponent);
    }

    public static LogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LogItemBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // The view must have been inflated from log_item, otherwise the cast fails.
        return (LogItemBinding)bind(_bindingComponent, view, R.layout.log_item);
    }
}
