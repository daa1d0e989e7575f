/*
 * Typed holder for the group_channel_item row, exposing the favourite icon, the status icon, the
 * row layout, the channel text view and the GroupChannelItemViewModel bound to the row. Every
 * static inflate and bind overload resolves R.layout.group_channel_item through DataBindingUtil,
 * using the default component when none is given. The concrete subclass supplies setViewModel and
 * does the observing.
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
import com.dallatia.camviewplus.live.group.GroupChannelItemViewModel;

public abstract class GroupChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbDev;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final LinearLayout rlChannel;

  @NonNull
  public final TextView tvChannel;

  /**
   * Set through the subclass's setViewModel; getViewModel returns it as last set, or null before
   * any call.
   */
  @Bindable
  protected GroupChannelItemViewModel mViewModel;

  /**
   * The views come from the inflated layout; being final, they stay the same instances for the
   * life of the binding.
   */
  protected GroupChannelItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView cbDev, ImageView ivDeviceStatus, LinearLayout rlChannel,
      TextView tvChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDev = cbDev;
    this.ivDeviceStatus = ivDeviceStatus;
    this.rlChannel = rlChannel;
    this.tvChannel = tvChannel;
  }

  public abstract void setViewModel(@Nullable GroupChannelItemViewModel viewModel);

  @Nullable
  public GroupChannelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the row view is returned detached, which suits
    // adapters that attach rows themselves.
    return DataBindingUtil.inflate(inflater, R.layout.group_channel_item, null, false, bindingComponent);
  }

  @NonNull
  public static GroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.group_channel_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GroupChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChannelItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view is the root of a group_channel_item layout.
    return (GroupChannelItemBinding)bind(bindingComponent, view, R.layout.group_channel_item);
  }
}
