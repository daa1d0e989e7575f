/*
 * Typed holder for the fling_device_view layout, exposing the close icon, the device RecyclerView,
 * the title and the FlingDeviceViewModel bound to it. All the static inflate and bind overloads
 * end in DataBindingUtil with R.layout.fling_device_view, the overloads without a component
 * passing the default component. The object returned is the concrete subclass, which supplies
 * setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.fling.FlingDeviceViewModel;

public abstract class FlingDeviceViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerFlingDevice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as last set, or null before
   * any call.
   */
  @Bindable
  protected FlingDeviceViewModel mViewModel;

  /**
   * Subclasses pass the views already found in the inflated layout, so these final fields are
   * fixed for the life of the binding.
   */
  protected FlingDeviceViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView recyclerFlingDevice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerFlingDevice = recyclerFlingDevice;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable FlingDeviceViewModel viewModel);

  @Nullable
  public FlingDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the view comes back detached, and the caller adds it
    // to a container.
    return DataBindingUtil.inflate(inflater, R.layout.fling_device_view, null, false, bindingComponent);
  }

  @NonNull
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.fling_device_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FlingDeviceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlingDeviceViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view is the root of a fling_device_view layout, since the
    // lookup goes by that layout id.
    return (FlingDeviceViewBinding)bind(bindingComponent, view, R.layout.fling_device_view);
  }
}
