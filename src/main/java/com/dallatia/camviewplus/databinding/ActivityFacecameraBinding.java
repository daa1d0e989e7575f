/*
 * Typed binding for activity_facecamera that exposes the layout's face detection view and toolbar
 * as final fields and holds a bindable FaceCameraViewModel. The subclass pulls both views from the
 * mapped tree and passes them to the constructor. It also implements setViewModel, while
 * getViewModel reads the shared mViewModel field. Every static inflate and bind overload resolves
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

public abstract class ActivityFacecameraBinding extends ViewDataBinding {
  @NonNull
  public final com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionView facecameraFacedetectionview;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facecameraToolbar;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraViewModel mViewModel;

  protected ActivityFacecameraBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionView facecameraFacedetectionview, com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facecameraToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facecameraFacedetectionview = facecameraFacedetectionview;
    this.facecameraToolbar = facecameraToolbar;
  }

  /**
   * The concrete binding also routes setVariable for the view-model variable id to this method.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFacecameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFacecameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated layout is added to root, but the binding returned
    // still belongs to this layout.
    return DataBindingUtil.<ActivityFacecameraBinding>inflate(inflater, R.layout.activity_facecamera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacecameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFacecameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the root detached, for the caller to place.
    return DataBindingUtil.<ActivityFacecameraBinding>inflate(inflater, R.layout.activity_facecamera, null, false, component);
  }

  public static ActivityFacecameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFacecameraBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the mapper returns this layout's binding class for the given layout id.
    return (ActivityFacecameraBinding)bind(component, view, R.layout.activity_facecamera);
  }
}
