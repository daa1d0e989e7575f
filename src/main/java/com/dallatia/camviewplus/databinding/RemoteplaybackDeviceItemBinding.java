/*
 * Declares the views and view-model slot of the remote-playback device row, together with static
 * ways to get a binding for it. inflate builds the remoteplayback_device_item layout, either under
 * a parent or standalone, and bind wraps a view already inflated from that layout. setViewModel
 * and the work of refreshing the views are left to a subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel;

public abstract class RemoteplaybackDeviceItemBinding extends android.databinding.ViewDataBinding {
  /**
   * Marked Bindable so observers of the binding can be told when it changes. Subclasses assign it
   * in setViewModel, and it stays null until one is set.
   */
  @android.databinding.Bindable
  protected RemotePlayBackDeviceItemViewModel mViewModel;

  /**
   * The subclass passes in views it has already located. _localFieldCount sizes the observable
   * slots that the subclass later registers with.
   */
  protected RemoteplaybackDeviceItemBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , android.widget.ImageView cbDev, android.widget.ImageView ivDeviceStatus, android.widget.LinearLayout rlChannel, android.widget.TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDev = cbDev;
    this.ivDeviceStatus = ivDeviceStatus;
    this.rlChannel = rlChannel;
    this.tvDevice = tvDevice;
  }

  @android.support.annotation.NonNull
  public final android.widget.ImageView cbDev;

  @android.support.annotation.NonNull
  public final android.widget.ImageView ivDeviceStatus;

  @android.support.annotation.NonNull
  public final android.widget.LinearLayout rlChannel;

  @android.support.annotation.NonNull
  public final android.widget.TextView tvDevice;

  public abstract void setViewModel(@android.support.annotation.Nullable com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel ViewModel);

  @android.support.annotation.Nullable
  public com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel getViewModel() {
    // Returns the stored view model as it is, which may be null.
    return mViewModel;
  }

  @android.support.annotation.NonNull
  public static RemoteplaybackDeviceItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Overloads without a DataBindingComponent fall back to the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static RemoteplaybackDeviceItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (RemoteplaybackDeviceItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallatia.camviewplus.R.layout.remoteplayback_device_item, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static RemoteplaybackDeviceItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static RemoteplaybackDeviceItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and never attaches, so the caller must add the root view to a
    // hierarchy itself.
    return (RemoteplaybackDeviceItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallatia.camviewplus.R.layout.remoteplayback_device_item, null, false, bindingComponent);
  }

  public static RemoteplaybackDeviceItemBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static RemoteplaybackDeviceItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Casts whatever binding the library associates with the view. The view has to come from
    // remoteplayback_device_item for this cast to hold.
    return (RemoteplaybackDeviceItemBinding)bind(bindingComponent, view, com.dallatia.camviewplus.R.layout.remoteplayback_device_item);
  }
}
