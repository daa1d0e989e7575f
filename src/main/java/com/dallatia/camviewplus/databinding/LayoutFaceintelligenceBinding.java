/*
 * Declares the typed binding for the layout_faceintelligence layout. It exposes the layout's two
 * ImageViews and one TextView as final fields and holds the FaceIntelligenceItemViewModel that
 * feeds them. The static inflate and bind factories resolve to that layout resource. They return a
 * subclass that implements setData and writes the model into the views.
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
 * Abstract so that setData, which marks the binding dirty and schedules the view update, lives in
 * the implementing subclass. The view fields are filled once by the constructor and never
 * reassigned.
 */
public abstract class LayoutFaceintelligenceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView faceintelligenceIvLeft;

  @NonNull
  public final android.widget.ImageView faceintelligenceIvRight;

  @NonNull
  public final android.widget.TextView faceintelligenceTvCenter;

  /**
   * Written by setData and read on each rebind pass. It may be null.
   */
  @Bindable
  protected com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel mData;

  protected LayoutFaceintelligenceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView faceintelligenceIvLeft, android.widget.ImageView faceintelligenceIvRight, android.widget.TextView faceintelligenceTvCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceintelligenceIvLeft = faceintelligenceIvLeft;
    this.faceintelligenceIvRight = faceintelligenceIvRight;
    this.faceintelligenceTvCenter = faceintelligenceTvCenter;
  }

  public abstract void setData(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so binding adapters resolve as they would for a
    // layout inflated without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The parent only supplies layout params when attachToRoot is false. With true, the inflated
    // root is added to it at once.
    return DataBindingUtil.<LayoutFaceintelligenceBinding>inflate(inflater, R.layout.layout_faceintelligence, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, so the root view comes back detached and without
    // layout params from a container. The caller must add getRoot() to a container itself.
    return DataBindingUtil.<LayoutFaceintelligenceBinding>inflate(inflater, R.layout.layout_faceintelligence, null, false, component);
  }

  public static LayoutFaceintelligenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFaceintelligenceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from layout_faceintelligence. The cast expects the
    // view to belong to that layout.
    return (LayoutFaceintelligenceBinding)bind(component, view, R.layout.layout_faceintelligence);
  }
}
