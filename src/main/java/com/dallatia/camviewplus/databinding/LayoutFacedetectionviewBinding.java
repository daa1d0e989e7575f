/*
 * Declares the binding for the face-detection layout. It exposes the layout's SurfaceView and
 * holds a FaceDetectionViewModel, leaving setViewModel to a subclass. Every static inflate and
 * bind method ends in a DataBindingUtil or base-class call with R.layout.layout_facedetectionview,
 * and the overloads without a component pass the default component.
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

public abstract class LayoutFacedetectionviewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.SurfaceView facedetectionviewSurface;

  @Bindable
  protected com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The SurfaceView
   * is the one mapBindings located.
   */
  protected LayoutFacedetectionviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.view.SurfaceView facedetectionviewSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facedetectionviewSurface = facedetectionviewSurface;
  }

  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFacedetectionviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFacedetectionviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutFacedetectionviewBinding>inflate(inflater, R.layout.layout_facedetectionview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFacedetectionviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFacedetectionviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so layout params that depend on a parent are
    // not applied to the root.
    return DataBindingUtil.<LayoutFacedetectionviewBinding>inflate(inflater, R.layout.layout_facedetectionview, null, false, component);
  }

  public static LayoutFacedetectionviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFacedetectionviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from layout_facedetectionview. The cast relies on
    // that layout id mapping to this binding type.
    return (LayoutFacedetectionviewBinding)bind(component, view, R.layout.layout_facedetectionview);
  }
}
