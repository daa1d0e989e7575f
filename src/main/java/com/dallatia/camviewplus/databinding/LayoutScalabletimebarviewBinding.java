/*
 * Wraps the layout_scalabletimebarview view tree and exposes its ScalableTimebarView as the public
 * field scalableTimebar; it declares no model variable. Static inflate overloads create the views
 * through DataBindingUtil with that layout id, and bind overloads wrap a view already inflated
 * from it. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutScalabletimebarviewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id scalable_timebar, so callers can use it
   * without calling findViewById.
   */
  @NonNull
  public final com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView scalableTimebar;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected LayoutScalabletimebarviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView scalableTimebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scalableTimebar = scalableTimebar;
  }

  @NonNull
  public static LayoutScalabletimebarviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutScalabletimebarviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return DataBindingUtil.<LayoutScalabletimebarviewBinding>inflate(inflater, R.layout.layout_scalabletimebarview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScalabletimebarviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutScalabletimebarviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // The view is inflated with no parent.
    return DataBindingUtil.<LayoutScalabletimebarviewBinding>inflate(inflater, R.layout.layout_scalabletimebarview, null, false, component);
  }

  public static LayoutScalabletimebarviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutScalabletimebarviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only if the view was inflated from layout_scalabletimebarview.
    return (LayoutScalabletimebarviewBinding)bind(component, view, R.layout.layout_scalabletimebarview);
  }
}
