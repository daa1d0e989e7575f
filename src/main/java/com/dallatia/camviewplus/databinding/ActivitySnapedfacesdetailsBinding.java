/*
 * Gives typed entry points for the activity_snapedfacesdetails layout. Every inflate overload ends
 * in DataBindingUtil.inflate with that layout id, and both bind overloads wrap a view tree that is
 * already inflated. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent(), so custom binding adapters apply only when a component is
 * passed or set as the default.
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

public abstract class ActivitySnapedfacesdetailsBinding extends ViewDataBinding {
  protected ActivitySnapedfacesdetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySnapedfacesdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, which then supplies the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySnapedfacesdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySnapedfacesdetailsBinding>inflate(inflater, R.layout.activity_snapedfacesdetails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySnapedfacesdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySnapedfacesdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return DataBindingUtil.<ActivitySnapedfacesdetailsBinding>inflate(inflater, R.layout.activity_snapedfacesdetails, null, false, component);
  }

  public static ActivitySnapedfacesdetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySnapedfacesdetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind looks up the binding registered for this layout id; the cast assumes
    // view is the root of an activity_snapedfacesdetails tree.
    return (ActivitySnapedfacesdetailsBinding)bind(component, view, R.layout.activity_snapedfacesdetails);
  }
}
