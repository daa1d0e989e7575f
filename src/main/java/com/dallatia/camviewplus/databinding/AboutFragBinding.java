/*
 * Binding for the about_frag layout. It exposes the recycler and the version text view, holds the
 * AboutItemClickHandler variable, and offers inflate and bind factories that all end in
 * DataBindingUtil with layout about_frag. The overloads without a root pass null and false, so the
 * view comes back unattached. The overloads without a component use the default
 * DataBindingComponent. Applying the handler to the views is left to the subclass behind
 * setAboutmodel.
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
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.AboutItemClickHandler;

public abstract class AboutFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aboutRecycler;

  @NonNull
  public final TextView tvVersion;

  /**
   * getAboutmodel returns this field, which stays null until setAboutmodel stores a handler.
   */
  @Bindable
  protected AboutItemClickHandler mAboutmodel;

  /**
   * The views arrive already looked up, so the fields are final and never null.
   */
  protected AboutFragBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aboutRecycler, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutRecycler = aboutRecycler;
    this.tvVersion = tvVersion;
  }

  public abstract void setAboutmodel(@Nullable AboutItemClickHandler aboutmodel);

  @Nullable
  public AboutItemClickHandler getAboutmodel() {
    return mAboutmodel;
  }

  @NonNull
  public static AboutFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AboutFragBinding>inflate(inflater, R.layout.about_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AboutFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AboutFragBinding>inflate(inflater, R.layout.about_frag, null, false, component);
  }

  public static AboutFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AboutFragBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from about_frag; the layout id lets DataBindingUtil
    // build the matching binding.
    return (AboutFragBinding)bind(component, view, R.layout.about_frag);
  }
}
