/*
 * Declares the binding type for the live_group_channel_item layout. It holds the root
 * RelativeLayout as content and an EditGroupChannelItemViewModel, and offers static factories.
 * Each inflate or bind overload that lacks a DataBindingComponent fills in DataBindingUtil's
 * default component and calls a full overload, which casts the result to this type.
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
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel;

public abstract class LiveGroupChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  /**
   * Held here but set only through the abstract setViewModel; getViewModel reads it back.
   */
  @Bindable
  protected EditGroupChannelItemViewModel mViewModel;

  protected LiveGroupChannelItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * A concrete binding stores the model, watches it for changes and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable EditGroupChannelItemViewModel viewModel);

  @Nullable
  public EditGroupChannelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveGroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveGroupChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static LiveGroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LiveGroupChannelItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.live_group_channel_item, null, false, component);
  }

  @NonNull
  public static LiveGroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LiveGroupChannelItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.live_group_channel_item, root, attachToRoot, component);
  }

  public static LiveGroupChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static LiveGroupChannelItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LiveGroupChannelItemBinding)bind(component, view, R.layout.live_group_channel_item);
  }
}
