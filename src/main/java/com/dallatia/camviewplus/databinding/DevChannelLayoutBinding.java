/*
 * Base binding for dev_channel_layout that exposes eight views from that layout as public final
 * fields and keeps a LiveViewModel slot for binding expressions. The protected constructor
 * receives views already resolved by a subclass and stores each one once. Subclasses implement
 * setViewmodel, while getViewmodel returns the last stored value, which is null until one is set.
 * The static inflate and bind overloads route through DataBindingUtil with
 * R.layout.dev_channel_layout and use DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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

import com.dallatia.camviewplus.R;

/**
 * Holds the views of the dev_channel_layout layout that carry an id, plus the bound LiveViewModel.
 */
public abstract class DevChannelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.ImageView btnFaceIntelligence;

  @NonNull
  public final android.widget.ImageView btnPlayback;

  @NonNull
  public final android.widget.ExpandableListView expandList;

  @NonNull
  public final android.widget.LinearLayout llDevStatus;

  @NonNull
  public final android.widget.RelativeLayout rlDev;

  @NonNull
  public final android.widget.RelativeLayout rlDevLayout;

  @NonNull
  public final android.widget.TextView tvSelDev;

  @Bindable
  protected com.dallatia.camviewplus.live.LiveViewModel mViewmodel;

  protected DevChannelLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnClose,
      android.widget.ImageView btnFaceIntelligence,
      android.widget.ImageView btnPlayback,
      android.widget.ExpandableListView expandList,
      android.widget.LinearLayout llDevStatus,
      android.widget.RelativeLayout rlDev,
      android.widget.RelativeLayout rlDevLayout,
      android.widget.TextView tvSelDev) {
    // The base constructor runs first; the eight final fields are then assigned once each and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFaceIntelligence = btnFaceIntelligence;
    this.btnPlayback = btnPlayback;
    this.expandList = expandList;
    this.llDevStatus = llDevStatus;
    this.rlDev = rlDev;
    this.rlDevLayout = rlDevLayout;
    this.tvSelDev = tvSelDev;
  }

  public abstract void setViewmodel(@Nullable com.dallatia.camviewplus.live.LiveViewModel viewmodel);

  @Nullable
  public com.dallatia.camviewplus.live.LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new tree is added to root before the binding is returned.
    return DataBindingUtil.<DevChannelLayoutBinding>inflate(inflater, R.layout.dev_channel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and no attach: the caller adds the returned root to a hierarchy.
    return DataBindingUtil.<DevChannelLayoutBinding>inflate(inflater, R.layout.dev_channel_layout, null, false, component);
  }

  public static DevChannelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DevChannelLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast expects view to be the root of a dev_channel_layout tree.
    return (DevChannelLayoutBinding)bind(component, view, R.layout.dev_channel_layout);
  }
}
