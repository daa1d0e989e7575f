/*
 * Declares the typed handle for the fling_device_item layout: a CheckBox, the ConstraintLayout
 * container and a TextView, plus one FlingDeviceData variable. Subclasses implement setData. The
 * static inflate and bind overloads go through DataBindingUtil with R.layout.fling_device_item and
 * fall back to the default component when none is passed.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.fling.FlingDeviceData;

public abstract class FlingDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFlingConnected;

  @NonNull
  public final ConstraintLayout contentview;

  @NonNull
  public final TextView tvFlingName;

  @Bindable
  protected FlingDeviceData mData;

  /**
   * Stores each of the three views once; localFieldCount goes on to the base class to size its
   * table of observed fields.
   */
  protected FlingDeviceItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CheckBox cbFlingConnected, ConstraintLayout contentview,
      TextView tvFlingName) {
    super(bindingComponent, root, localFieldCount);
    this.cbFlingConnected = cbFlingConnected;
    this.contentview = contentview;
    this.tvFlingName = tvFlingName;
  }

  @Nullable
  public FlingDeviceData getData() {
    return mData;
  }

  public abstract void setData(@Nullable FlingDeviceData data);

  @NonNull
  public static FlingDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the row is added to
   * root.
   */
  @NonNull
  public static FlingDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FlingDeviceItemBinding>inflate(inflater, R.layout.fling_device_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FlingDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the row is returned unattached and the caller must place it.
   */
  @NonNull
  public static FlingDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FlingDeviceItemBinding>inflate(inflater, R.layout.fling_device_item, null, false, bindingComponent);
  }

  public static FlingDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that bind returns for view with fling_device_item, so the view must come
   * from that layout.
   */
  public static FlingDeviceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FlingDeviceItemBinding)bind(bindingComponent, view, R.layout.fling_device_item);
  }
}
