/*
 * Declares the five views of remote_dev_channel_layout that a binding reaches: an ImageView, an
 * ExpandableListView, a LinearLayout, a RelativeLayout and a TextView. It also declares a bindable
 * RemotePlayBackViewModel named playbackmodel. Static factories create the binding either by
 * inflating that layout, optionally into a parent, or by attaching to a view already inflated from
 * it. A subclass supplies setPlaybackmodel and decides which of these views the model drives.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

public abstract class RemoteDevChannelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGoback;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final LinearLayout llDevStatus;

  @NonNull
  public final RelativeLayout rlChannelStatus;

  @NonNull
  public final TextView tvSelDev;

  /**
   * Holds the current model for subclasses to read. getPlaybackmodel returns it as is, which may
   * be null before any model is set.
   */
  @Bindable
  protected RemotePlayBackViewModel mPlaybackmodel;

  /**
   * The view arguments come from the subclass's mapping of the layout. They are kept as public
   * final fields, so callers reach the views without looking them up by id.
   */
  protected RemoteDevChannelLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGoback, ExpandableListView expandList, LinearLayout llDevStatus,
      RelativeLayout rlChannelStatus, TextView tvSelDev) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoback = btnGoback;
    this.expandList = expandList;
    this.llDevStatus = llDevStatus;
    this.rlChannelStatus = rlChannelStatus;
    this.tvSelDev = tvSelDev;
  }

  public abstract void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel);

  @Nullable
  public RemotePlayBackViewModel getPlaybackmodel() {
    return mPlaybackmodel;
  }

  @NonNull
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and leaves the view unattached, so the caller must place the
    // returned root view.
    return DataBindingUtil.<RemoteDevChannelLayoutBinding>inflate(inflater, R.layout.remote_dev_channel_layout, null, false, bindingComponent);
  }

  @NonNull
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies its layout parameters.
    return DataBindingUtil.<RemoteDevChannelLayoutBinding>inflate(inflater, R.layout.remote_dev_channel_layout, root, attachToRoot, bindingComponent);
  }

  public static RemoteDevChannelLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RemoteDevChannelLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to an existing view from remote_dev_channel_layout; the cast assumes the view was
    // inflated from that layout.
    return (RemoteDevChannelLayoutBinding)bind(bindingComponent, view, R.layout.remote_dev_channel_layout);
  }
}
