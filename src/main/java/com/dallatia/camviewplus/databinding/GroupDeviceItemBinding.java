/*
 * Typed Android data binding for the group_device_item layout: it holds the layout's four views as
 * final fields and one GroupDeviceItemViewModel variable. The static inflate and bind overloads go
 * through DataBindingUtil and cast the result to this type, and subclasses supply setViewModel,
 * which is where the stored model is turned into view updates.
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
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel;

public abstract class GroupDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbDev;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final LinearLayout rlChannel;

  @NonNull
  public final TextView tvDevice;

  /**
   * Last model passed to setViewModel; null until one is set, and read by subclasses when they
   * bind.
   */
  @Bindable
  protected GroupDeviceItemViewModel mViewModel;

  /**
   * Views arrive already resolved from the inflated layout; _localFieldCount tells the base class
   * how many observables the subclass may register.
   */
  protected GroupDeviceItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView cbDev, ImageView ivDeviceStatus, LinearLayout rlChannel, TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDev = cbDev;
    this.ivDeviceStatus = ivDeviceStatus;
    this.rlChannel = rlChannel;
    this.tvDevice = tvDevice;
  }

  public abstract void setViewModel(@Nullable GroupDeviceItemViewModel viewModel);

  @Nullable
  public GroupDeviceItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and the default binding component, so the root's layout_ attributes
   * are not turned into layout params.
   */
  @NonNull
  public static GroupDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return (GroupDeviceItemBinding)DataBindingUtil.inflate(inflater, R.layout.group_device_item, null, false, _bindingComponent);
  }

  @NonNull
  public static GroupDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    return (GroupDeviceItemBinding)DataBindingUtil.inflate(inflater, R.layout.group_device_item, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds an already inflated view, which must be the root of a group_device_item layout, since
   * that layout id is what selects the binding.
   */
  public static GroupDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GroupDeviceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    return (GroupDeviceItemBinding)bind(_bindingComponent, view, R.layout.group_device_item);
  }
}
