/*
 * Typed binding for activity_facegroupmodify_content that exposes the layout's FrameLayout
 * container as a final field and declares no variables. The subclass casts the container out of
 * the mapped tree and hands it to the constructor. Every static inflate and bind overload resolves
 * to this layout id, using the default DataBindingComponent when none is given.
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

public abstract class ActivityFacegroupmodifyContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout groupmodifyContainer;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes zero.
   */
  protected ActivityFacegroupmodifyContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout groupmodifyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupmodifyContainer = groupmodifyContainer;
  }

  @NonNull
  public static ActivityFacegroupmodifyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both routes share one
    // DataBindingUtil call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFacegroupmodifyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityFacegroupmodifyContentBinding>inflate(inflater, R.layout.activity_facegroupmodify_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacegroupmodifyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFacegroupmodifyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return DataBindingUtil.<ActivityFacegroupmodifyContentBinding>inflate(inflater, R.layout.activity_facegroupmodify_content, null, false, component);
  }

  public static ActivityFacegroupmodifyContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFacegroupmodifyContentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the mapper returns this layout's binding class for the given layout id.
    return (ActivityFacegroupmodifyContentBinding)bind(component, view, R.layout.activity_facegroupmodify_content);
  }
}
