/*
 * Declares the typed binding for the layout_facevideoviewer layout. It exposes no view fields and
 * only holds a FaceVideoViewerViewModel; every view it drives is kept privately in
 * LayoutFacevideoviewerBindingImpl. inflate and bind obtain the binding through DataBindingUtil
 * and ViewDataBinding. setViewModel, implemented in that subclass, supplies the data.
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

public abstract class LayoutFacevideoviewerBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel. It is null
   * until a model is set.
   */
  @Bindable
  protected com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel mViewModel;

  /**
   * No view arguments are taken. The subclass passes 8 as _localFieldCount, one slot per
   * observable it watches.
   */
  protected LayoutFacevideoviewerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFacevideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFacevideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters.
    return DataBindingUtil.<LayoutFacevideoviewerBinding>inflate(inflater, R.layout.layout_facevideoviewer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFacevideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFacevideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutFacevideoviewerBinding>inflate(inflater, R.layout.layout_facevideoviewer, null, false, component);
  }

  public static LayoutFacevideoviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFacevideoviewerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding for a view already inflated from layout_facevideoviewer. The cast
    // assumes that layout.
    return (LayoutFacevideoviewerBinding)bind(component, view, R.layout.layout_facevideoviewer);
  }
}
