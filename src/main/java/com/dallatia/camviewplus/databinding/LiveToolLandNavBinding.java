/*
 * Declares the binding type for the live_tool_land_nav layout: one typed view reference
 * (llLiveTool), a bindable LiveViewModel slot, and static factories. The inflate overloads pass
 * this layout's resource id to DataBindingUtil and fall back to the default DataBindingComponent
 * when none is given. The bind overloads wrap a view that is already inflated. setViewmodel is
 * abstract, so the concrete subclass decides how a new model is stored and how it triggers a view
 * update.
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
 * Holds the views of the live_tool_land_nav layout that carry an id, plus the bound LiveViewModel.
 */
public abstract class LiveToolLandNavBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llLiveTool;

  @Bindable
  protected com.dallatia.camviewplus.live.LiveViewModel mViewmodel;

  /**
   * Passes the root view and the number of observable slots to ViewDataBinding; the subclass
   * supplies llLiveTool already resolved from the layout.
   */
  protected LiveToolLandNavBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llLiveTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLiveTool = llLiveTool;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewmodel(@Nullable com.dallatia.camviewplus.live.LiveViewModel viewmodel);

  @Nullable
  public com.dallatia.camviewplus.live.LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LiveToolLandNavBinding>inflate(inflater, R.layout.live_tool_land_nav, root, attachToRoot, component);
  }

  @NonNull
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
   * ViewGroup.
   */
  @NonNull
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LiveToolLandNavBinding>inflate(inflater, R.layout.live_tool_land_nav, null, false, component);
  }

  public static LiveToolLandNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LiveToolLandNavBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LiveToolLandNavBinding)bind(component, view, R.layout.live_tool_land_nav);
  }
}
