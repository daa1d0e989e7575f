/*
 * Abstract binding for a device-import list row, exposing a CheckBox, two Guidelines and ten
 * TextViews (five value views and five tv_text labels), plus the bindable DeviceImportBean in
 * mItem. Callers create it through the inflate overloads with R.layout.import_device_list_item or
 * attach it to an existing view through bind. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The subclass stores the row object and refreshes the
 * views through setItem.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.DeviceImportBean;

public abstract class ImportDeviceListItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final TextView tvDevAddress;
    @NonNull
    public final TextView tvDevId;
    @NonNull
    public final TextView tvDevName;
    @NonNull
    public final TextView tvDevPort;
    @NonNull
    public final TextView tvDevType;
    @NonNull
    public final TextView tvTextDevAddress;
    @NonNull
    public final TextView tvTextDevId;
    @NonNull
    public final TextView tvTextDevName;
    @NonNull
    public final TextView tvTextDevPort;
    @NonNull
    public final TextView tvTextDevType;
    /**
     * Holds the row currently shown; it is written by the subclass's setItem and read back through
     * getItem.
     */
    @Bindable
    protected DeviceImportBean mItem;

    /**
     * The thirteen views are handed over by the subclass in this fixed order, so each parameter
     * must match the field of the same name.
     */
    protected ImportDeviceListItemBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , CheckBox checkBox
        , Guideline guideline
        , Guideline guideline2
        , TextView tvDevAddress
        , TextView tvDevId
        , TextView tvDevName
        , TextView tvDevPort
        , TextView tvDevType
        , TextView tvTextDevAddress
        , TextView tvTextDevId
        , TextView tvTextDevName
        , TextView tvTextDevPort
        , TextView tvTextDevType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.tvDevAddress = tvDevAddress;
        this.tvDevId = tvDevId;
        this.tvDevName = tvDevName;
        this.tvDevPort = tvDevPort;
        this.tvDevType = tvDevType;
        this.tvTextDevAddress = tvTextDevAddress;
        this.tvTextDevId = tvTextDevId;
        this.tvTextDevName = tvTextDevName;
        this.tvTextDevPort = tvTextDevPort;
        this.tvTextDevType = tvTextDevType;
    }
    /**
     * Implementations store the bean, register for its changes and schedule a rebind; null is
     * allowed.
     */
    public abstract void setItem(@Nullable DeviceImportBean Item);
    @Nullable
    public DeviceImportBean getItem() {
        return mItem;
    }
    @NonNull
    public static ImportDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so all inflate paths end in one DataBindingUtil
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImportDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ImportDeviceListItemBinding>inflate(inflater, R.layout.import_device_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImportDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImportDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent and does not attach, so the caller adds the root view to its container.
        return DataBindingUtil.<ImportDeviceListItemBinding>inflate(inflater, R.layout.import_device_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static ImportDeviceListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImportDeviceListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the library choose the matching binding class; the cast holds only
        // for views built from import_device_list_item.
        return (ImportDeviceListItemBinding)bind(bindingComponent, view, R.layout.import_device_list_item);
    }
}
