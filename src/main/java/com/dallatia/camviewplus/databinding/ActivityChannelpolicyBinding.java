/*
 * Base type for the activity_channelpolicy layout binding. It publishes the container FrameLayout,
 * the RecyclerView and the RSToolbar as public final fields for direct use. Inflation and binding
 * go through DataBindingUtil with this layout id. The overloads without a component fall back to
 * the default component.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

public abstract class ActivityChannelpolicyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout channelpolicyContainer;

  @NonNull
  public final android.support.v7.widget.RecyclerView channelpolicyRecycler;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.toolbar.RSToolbar channelpolicyToolbar;

  /**
   * Receives the three views already located by the subclass. _localFieldCount is passed on for
   * observable-field tracking and is 0 from the shown subclass.
   */
  protected ActivityChannelpolicyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout channelpolicyContainer,
      android.support.v7.widget.RecyclerView channelpolicyRecycler,
      com.dallatia.camviewplus.customwidget.toolbar.RSToolbar channelpolicyToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelpolicyContainer = channelpolicyContainer;
    this.channelpolicyRecycler = channelpolicyRecycler;
    this.channelpolicyToolbar = channelpolicyToolbar;
  }

  @NonNull
  public static ActivityChannelpolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChannelpolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is given, the tree is added to root. Otherwise root, if
    // present, only supplies layout parameters.
    return DataBindingUtil.<ActivityChannelpolicyBinding>inflate(inflater, R.layout.activity_channelpolicy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChannelpolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChannelpolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent leaves the returned view detached.
    return DataBindingUtil.<ActivityChannelpolicyBinding>inflate(inflater, R.layout.activity_channelpolicy, null, false, component);
  }

  public static ActivityChannelpolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChannelpolicyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses an already inflated view. The cast holds only for views from activity_channelpolicy.
    return (ActivityChannelpolicyBinding)bind(component, view, R.layout.activity_channelpolicy);
  }
}
