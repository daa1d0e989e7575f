/*
 * Typed binding for view_faceintelligence: it exposes the layout's two RecyclerViews and close
 * ImageView as final fields and holds the FaceIntelligenceViewModel that the layout's expressions
 * read. The subclass supplies the views through the constructor and implements setViewmodel, which
 * stores into mViewmodel and schedules a rebind; getViewmodel just returns that field. The static
 * inflate and bind overloads mirror each other, and the forms without a component use
 * DataBindingUtil's default before delegating.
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

public abstract class ViewFaceintelligenceBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView faceintellgenceRecyclerToolbar;

  @NonNull
  public final android.widget.ImageView faceintelligenceClose;

  @NonNull
  public final android.support.v7.widget.RecyclerView faceintelligenceRecycler;

  @Bindable
  protected com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel mViewmodel;

  protected ViewFaceintelligenceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView faceintellgenceRecyclerToolbar, android.widget.ImageView faceintelligenceClose, android.support.v7.widget.RecyclerView faceintelligenceRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceintellgenceRecyclerToolbar = faceintellgenceRecyclerToolbar;
    this.faceintelligenceClose = faceintelligenceClose;
    this.faceintelligenceRecycler = faceintelligenceRecycler;
  }

  /**
   * Abstract so the implementation can also mark the binding dirty; assigning mViewmodel directly
   * would not refresh the views.
   */
  public abstract void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel viewmodel);

  @Nullable
  public com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return DataBindingUtil.<ViewFaceintelligenceBinding>inflate(inflater, R.layout.view_faceintelligence, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewFaceintelligenceBinding>inflate(inflater, R.layout.view_faceintelligence, null, false, component);
  }

  public static ViewFaceintelligenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewFaceintelligenceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ViewFaceintelligenceBinding)bind(component, view, R.layout.view_faceintelligence);
  }
}
