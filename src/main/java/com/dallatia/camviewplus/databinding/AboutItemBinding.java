/*
 * Binding for the about_item layout. It exposes the row container and its text view, holds the
 * AboutItemViewModel variable, and offers inflate and bind factories that all route to
 * DataBindingUtil with layout about_item. Overloads without a parent return an unattached view,
 * and overloads without a component use the default DataBindingComponent. Applying the view model
 * to the views is left to the subclass behind setViewmodel.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.AboutItemViewModel;

public abstract class AboutItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutTab;

  @NonNull
  public final TextView aboutText;

  /**
   * getViewmodel returns this field, which stays null until setViewmodel stores a model.
   */
  @Bindable
  protected AboutItemViewModel mViewmodel;

  /**
   * The views arrive already looked up, so both fields are final and never null.
   */
  protected AboutItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutTab, TextView aboutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTab = aboutTab;
    this.aboutText = aboutText;
  }

  public abstract void setViewmodel(@Nullable AboutItemViewModel viewmodel);

  @Nullable
  public AboutItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AboutItemBinding>inflate(inflater, R.layout.about_item, root, attachToRoot, component);
  }

  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and no attach, so the caller adds the returned row where it needs it.
    return DataBindingUtil.<AboutItemBinding>inflate(inflater, R.layout.about_item, null, false, component);
  }

  public static AboutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AboutItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view whose layout is about_item; the layout id lets
    // DataBindingUtil build the matching binding.
    return (AboutItemBinding)bind(component, view, R.layout.about_item);
  }
}
