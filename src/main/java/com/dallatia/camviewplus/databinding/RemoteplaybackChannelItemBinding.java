/*
 * Declares the view handles for the remoteplayback_channel_item layout: a LinearLayout container,
 * a channel TextView and an ImageView named tvChannelStatus. It also holds the
 * RemotePlaybackChannelItemViewModel slot that a concrete subclass fills. The static inflate and
 * bind methods all pass remoteplayback_channel_item to DataBindingUtil, using the default
 * component when none is given, and the overloads without a parent inflate detached.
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
import com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel;

public abstract class RemoteplaybackChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rlChannel;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final ImageView tvChannelStatus;

  @Bindable
  protected RemotePlaybackChannelItemViewModel mViewModel;

  /**
   * The three views arrive already looked up, so the public final fields are assigned once and
   * stay non-null for the binding's lifetime.
   */
  protected RemoteplaybackChannelItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rlChannel,
      TextView tvChannel,
      ImageView tvChannelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChannel = rlChannel;
    this.tvChannel = tvChannel;
    this.tvChannelStatus = tvChannelStatus;
  }

  /**
   * Left abstract so the concrete binding can flag its own changes and request a rebind. Writing
   * mViewModel alone would not update the views.
   */
  public abstract void setViewModel(@Nullable RemotePlaybackChannelItemViewModel viewModel);

  /**
   * Returns the model last passed to setViewModel. It is null before the first call.
   */
  @Nullable
  public RemotePlaybackChannelItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, then behaves like the four-argument overload.
   */
  @NonNull
  public static RemoteplaybackChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteplaybackChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RemoteplaybackChannelItemBinding>inflate(inflater, R.layout.remoteplayback_channel_item, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteplaybackChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteplaybackChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached form: a null parent and false mean the caller must add the returned root to a
    // container itself.
    return DataBindingUtil.<RemoteplaybackChannelItemBinding>inflate(inflater, R.layout.remoteplayback_channel_item, null, false, component);
  }

  public static RemoteplaybackChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of remoteplayback_channel_item. The binding found for it is cast to this
   * type.
   */
  public static RemoteplaybackChannelItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RemoteplaybackChannelItemBinding)bind(component, view, R.layout.remoteplayback_channel_item);
  }
}
