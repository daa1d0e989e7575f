/*
 * Base binding for live_frag. It exposes a ConstraintLayout, a FrameLayout and an included layout,
 * rlDevChannelLayout, which has its own DevChannelLayoutBinding. Instances come from the inflate
 * and bind overloads, which resolve R.layout.live_frag through DataBindingUtil. A LiveViewModel
 * passed to the abstract setViewmodel is kept in mViewmodel and read back by getViewmodel.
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
 * Holds the views of the live_frag layout that carry an id, plus the bound LiveViewModel.
 */
public abstract class LiveFragBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout constraint;

  @NonNull
  public final android.widget.FrameLayout frameLive;

  /**
   * A nested binding rather than a view, so its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final com.dallatia.camviewplus.databinding.DevChannelLayoutBinding rlDevChannelLayout;

  /**
   * Null until the subclass's setViewmodel stores a model.
   */
  @Bindable
  protected com.dallatia.camviewplus.live.LiveViewModel mViewmodel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The views and the nested
   * binding arrive already built by the subclass.
   */
  protected LiveFragBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout constraint,
      android.widget.FrameLayout frameLive,
      com.dallatia.camviewplus.databinding.DevChannelLayoutBinding rlDevChannelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated view is added to root.
    return DataBindingUtil.<LiveFragBinding>inflate(inflater, R.layout.live_frag, root, attachToRoot, component);
  }

  @NonNull
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parentless form: the caller must attach the returned root view itself.
    return DataBindingUtil.<LiveFragBinding>inflate(inflater, R.layout.live_frag, null, false, component);
  }

  public static LiveFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LiveFragBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the base result of ViewDataBinding.bind for a view that was already inflated from
    // live_frag.
    return (LiveFragBinding)bind(component, view, R.layout.live_frag);
  }
}
