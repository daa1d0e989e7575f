/*
 * Declares the typed binding for the layout_facelistitem layout. It exposes that layout's
 * CheckBox, ImageView and TextView and holds the FaceListItemViewModel shown in one list row. The
 * static inflate and bind factories resolve to that layout resource. They return a subclass that
 * fills the views from the model's observable fields and forwards clicks to it.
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
 * Abstract: the subclass supplies setData, the observable bookkeeping and the click callbacks.
 */
public abstract class LayoutFacelistitemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox facelistitemCheckbox;

  @NonNull
  public final android.widget.ImageView facelistitemImage;

  @NonNull
  public final android.widget.TextView facelistitemText;

  /**
   * The row's model. Replacing it through setData rebinds all three views and also redirects later
   * clicks, because the click handlers read this field when they fire.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel mData;

  protected LayoutFacelistitemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox facelistitemCheckbox, android.widget.ImageView facelistitemImage, android.widget.TextView facelistitemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facelistitemCheckbox = facelistitemCheckbox;
    this.facelistitemImage = facelistitemImage;
    this.facelistitemText = facelistitemText;
  }

  public abstract void setData(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutFacelistitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFacelistitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the parent only supplies layout params. With true, the row is added
    // to the parent at once.
    return DataBindingUtil.<LayoutFacelistitemBinding>inflate(inflater, R.layout.layout_facelistitem, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFacelistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFacelistitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the row comes back detached and without layout params from a
    // container.
    return DataBindingUtil.<LayoutFacelistitemBinding>inflate(inflater, R.layout.layout_facelistitem, null, false, component);
  }

  public static LayoutFacelistitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFacelistitemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding for a view inflated from layout_facelistitem.
    return (LayoutFacelistitemBinding)bind(component, view, R.layout.layout_facelistitem);
  }
}
