/*
 * Declares the binding for the live_frag_land layout: fields for its views that carry ids, the
 * included bottom toolbar and device channel bindings, and the LiveViewModel that a subclass sets
 * through setViewmodel. Static inflate and bind methods create the binding from a LayoutInflater
 * or attach it to a view already inflated.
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
 * Holds the views of the live_frag_land layout that carry an id, plus the bound LiveViewModel.
 */
public abstract class LiveFragLandBinding extends ViewDataBinding {
  @NonNull
  public final com.dallatia.camviewplus.databinding.LiveToolLandNavBinding bottomToolbar;

  @NonNull
  public final android.support.constraint.ConstraintLayout constraint;

  @NonNull
  public final android.widget.FrameLayout frameLive;

  @NonNull
  public final com.dallatia.camviewplus.databinding.DevChannelLayoutBinding rlDevChannelLayout;

  @Bindable
  protected com.dallatia.camviewplus.live.LiveViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observable slots a subclass can
   * register.
   */
  protected LiveFragLandBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.dallatia.camviewplus.databinding.LiveToolLandNavBinding bottomToolbar,
      android.support.constraint.ConstraintLayout constraint,
      android.widget.FrameLayout frameLive,
      com.dallatia.camviewplus.databinding.DevChannelLayoutBinding rlDevChannelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.constraint = constraint;
    this.frameLive = frameLive;
    this.rlDevChannelLayout = rlDevChannelLayout;
  }

  public abstract void setViewmodel(@Nullable com.dallatia.camviewplus.live.LiveViewModel viewmodel);

  @Nullable
  public com.dallatia.camviewplus.live.LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LiveFragLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFragLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LiveFragLandBinding>inflate(inflater, R.layout.live_frag_land, root, attachToRoot, component);
  }

  @NonNull
  public static LiveFragLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFragLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root.
    return DataBindingUtil.<LiveFragLandBinding>inflate(inflater, R.layout.live_frag_land, null, false, component);
  }

  public static LiveFragLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from live_frag_land, using the given component.
   */
  public static LiveFragLandBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LiveFragLandBinding)bind(component, view, R.layout.live_frag_land);
  }
}
