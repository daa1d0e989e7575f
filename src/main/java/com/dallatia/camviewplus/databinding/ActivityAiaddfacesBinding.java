/*
 * Base type for the activity_aiaddfaces layout binding. It exposes the image, the name field and
 * the save button as public final fields, so callers reach those views without lookups. Every
 * static inflate and bind overload routes to DataBindingUtil with this layout id. Each uses the
 * default binding component unless the caller supplies one.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

public abstract class ActivityAiaddfacesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView aiaddfacesImage;

  @NonNull
  public final android.widget.EditText aiaddfacesName;

  @NonNull
  public final android.widget.Button aiaddfacesSave;

  /**
   * The subclass supplies the three views it found in the inflated tree. They are stored once and
   * never change.
   */
  protected ActivityAiaddfacesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView aiaddfacesImage, android.widget.EditText aiaddfacesName, android.widget.Button aiaddfacesSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiaddfacesImage = aiaddfacesImage;
    this.aiaddfacesName = aiaddfacesName;
    this.aiaddfacesSave = aiaddfacesSave;
  }

  @NonNull
  public static ActivityAiaddfacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiaddfacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root only supplies layout parameters.
    return DataBindingUtil.<ActivityAiaddfacesBinding>inflate(inflater, R.layout.activity_aiaddfaces, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiaddfacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiaddfacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means the view is neither attached nor given parent layout parameters.
    return DataBindingUtil.<ActivityAiaddfacesBinding>inflate(inflater, R.layout.activity_aiaddfaces, null, false, component);
  }

  public static ActivityAiaddfacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiaddfacesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Returns the binding for a view already inflated from this layout.
    return (ActivityAiaddfacesBinding)bind(component, view, R.layout.activity_aiaddfaces);
  }
}
