/*
 * Declares the binding type for the stream_type layout. It holds a StreamTypeViewModel and exposes
 * the layout's RecyclerView and five TextViews as public final fields, and it leaves setViewmodel
 * to a subclass. The layout has no included binding, so the constructor registers no contained
 * binding. The static inflate and bind overloads go through DataBindingUtil with
 * R.layout.stream_type, and those without a component use the default component.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;

public abstract class StreamTypeBinding extends ViewDataBinding {
  // variables
  @android.databinding.Bindable
  protected StreamTypeViewModel mViewmodel;
  // views
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView recyclerStream;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvConfirm;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvCustomStream;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvMainStream;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvMobileStream;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvSubStream;

  protected StreamTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.support.v7.widget.RecyclerView recyclerStream
    , android.widget.TextView tvConfirm
    , android.widget.TextView tvCustomStream
    , android.widget.TextView tvMainStream
    , android.widget.TextView tvMobileStream
    , android.widget.TextView tvSubStream
  ) {
    // Passes on the subclass's count of observed children to the base class.
    super(bindingComponent, root, localFieldCount);
    // Each field is final and marked non-null, so the subclass must supply every view here.
    this.recyclerStream = recyclerStream;
    this.tvConfirm = tvConfirm;
    this.tvCustomStream = tvCustomStream;
    this.tvMainStream = tvMainStream;
    this.tvMobileStream = tvMobileStream;
    this.tvSubStream = tvSubStream;
  }
  public abstract void setViewmodel(@android.support.annotation.Nullable StreamTypeViewModel viewmodel);
  @android.support.annotation.Nullable
  public StreamTypeViewModel getViewmodel() {
    // Returns null until the subclass's setViewmodel stores a model.
    return mViewmodel;
  }
  @android.support.annotation.NonNull
  public static StreamTypeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    // Uses the default component and, through the next overload, inflates with no parent and
    // without attaching.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static StreamTypeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return android.databinding.DataBindingUtil.<StreamTypeBinding>inflate(inflater, R.layout.stream_type, null, false, component);
  }
  @android.support.annotation.NonNull
  public static StreamTypeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static StreamTypeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // The caller chooses the parent and whether the inflated view is attached to it.
    return android.databinding.DataBindingUtil.<StreamTypeBinding>inflate(inflater, R.layout.stream_type, root, attachToRoot, component);
  }
  public static StreamTypeBinding bind(@android.support.annotation.NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static StreamTypeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // The cast holds only for a view inflated from R.layout.stream_type.
    return (StreamTypeBinding) bind(component, view, R.layout.stream_type);
  }
}
