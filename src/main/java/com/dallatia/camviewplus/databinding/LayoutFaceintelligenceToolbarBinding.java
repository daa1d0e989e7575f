/*
 * Declares the typed binding for the layout_faceintelligence_toolbar layout. It exposes that
 * layout's single ImageView and holds the FaceIntelligenceToolbarItemViewModel that drives it. The
 * static inflate and bind factories resolve to that layout resource. They hand back a subclass
 * whose setData records the model and schedules the image update.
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
 * Abstract: setData is implemented by the subclass, which also listens to the model's observable
 * fields.
 */
public abstract class LayoutFaceintelligenceToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView faceintelligenceToolbarImage;

  /**
   * The model last given to setData. It may be null, in which case the next pass clears the image
   * and deselects it.
   */
  @Bindable
  protected com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel mData;

  protected LayoutFaceintelligenceToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView faceintelligenceToolbarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceintelligenceToolbarImage = faceintelligenceToolbarImage;
  }

  public abstract void setData(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutFaceintelligenceToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent when the caller supplies no custom adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFaceintelligenceToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates layout_faceintelligence_toolbar. With attachToRoot false, the parent only supplies
    // layout params.
    return DataBindingUtil.<LayoutFaceintelligenceToolbarBinding>inflate(inflater, R.layout.layout_faceintelligence_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFaceintelligenceToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFaceintelligenceToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return DataBindingUtil.<LayoutFaceintelligenceToolbarBinding>inflate(inflater, R.layout.layout_faceintelligence_toolbar, null, false, component);
  }

  public static LayoutFaceintelligenceToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFaceintelligenceToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view. The cast expects that view to have been inflated from
    // layout_faceintelligence_toolbar.
    return (LayoutFaceintelligenceToolbarBinding)bind(component, view, R.layout.layout_faceintelligence_toolbar);
  }
}
