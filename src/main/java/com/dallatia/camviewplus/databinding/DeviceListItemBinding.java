/*
 * Declares the binding for the device_list_item layout. It holds final references to the layout's
 * thirteen views and three bindable variables: an RSDevice, a DeviceListController and a
 * DeviceModel. The variables are set through abstract setters and read back through plain getters.
 * The static inflate and bind overloads create a binding or attach one to an existing view through
 * DataBindingUtil. Each overload that takes no DataBindingComponent uses the default component.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.DeviceListController;

/**
 * Holds the view references and variable fields, and leaves the variable setters to a concrete
 * subclass.
 */
public abstract class DeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGhome;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeviceQrCode;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGoogleHome;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvDevConnectionStatus;

  @NonNull
  public final TextView tvDevConnectionText;

  @NonNull
  public final TextView tvDevIpId;

  @NonNull
  public final TextView tvDevIpIdText;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevNameText;

  /**
   * Read back by getDevice, and null until something assigns it.
   */
  @Bindable
  protected RSDevice mDevice;

  /**
   * Read back by getViewModel, and null until assigned.
   */
  @Bindable
  protected DeviceListController mViewModel;

  /**
   * Read back by getDeviceModel, and null until assigned.
   */
  @Bindable
  protected DeviceModel mDeviceModel;

  /**
   * Stores each view passed in. _localFieldCount goes to ViewDataBinding, where it sizes the set
   * of observed objects this binding can track.
   */
  protected DeviceListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGhome, Guideline guideline, ImageView ivDelete, ImageView ivDeviceQrCode,
      ImageView ivEdit, ImageView ivGoogleHome, ImageView ivPreview, TextView tvDevConnectionStatus,
      TextView tvDevConnectionText, TextView tvDevIpId, TextView tvDevIpIdText, TextView tvDevName,
      TextView tvDevNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGhome = flGhome;
    this.guideline = guideline;
    this.ivDelete = ivDelete;
    this.ivDeviceQrCode = ivDeviceQrCode;
    this.ivEdit = ivEdit;
    this.ivGoogleHome = ivGoogleHome;
    this.ivPreview = ivPreview;
    this.tvDevConnectionStatus = tvDevConnectionStatus;
    this.tvDevConnectionText = tvDevConnectionText;
    this.tvDevIpId = tvDevIpId;
    this.tvDevIpIdText = tvDevIpIdText;
    this.tvDevName = tvDevName;
    this.tvDevNameText = tvDevNameText;
  }

  public abstract void setDevice(@Nullable RSDevice device);

  @Nullable
  public RSDevice getDevice() {
    return mDevice;
  }

  public abstract void setViewModel(@Nullable DeviceListController viewModel);

  @Nullable
  public DeviceListController getViewModel() {
    return mViewModel;
  }

  public abstract void setDeviceModel(@Nullable DeviceModel deviceModel);

  @Nullable
  public DeviceModel getDeviceModel() {
    return mDeviceModel;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on device_list_item being a data binding layout whose binding class is a
    // DeviceListItemBinding.
    return (DeviceListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.device_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root at once. With false, root only
   * supplies layout parameters, and a null root gives none.
   */
  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (DeviceListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.device_list_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from device_list_item instead of inflating a new one, using the
   * default component.
   */
  public static DeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for the given view under the device_list_item layout id and
   * casts it to this type.
   */
  public static DeviceListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (DeviceListItemBinding)bind(bindingComponent, view, R.layout.device_list_item);
  }
}
