/*
 * Typed data binding for the help_item layout, holding its helpTab container, its helpText label
 * and a HelpItem variable. The static inflate and bind overloads create the binding through
 * DataBindingUtil and cast it to this type, and subclasses implement setHelpitemmodel.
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
import com.dallatia.camviewplus.help.HelpItem;

public abstract class HelpItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helpTab;

  @NonNull
  public final TextView helpText;

  /**
   * Last item passed to setHelpitemmodel, or null before one is set.
   */
  @Bindable
  protected HelpItem mHelpitemmodel;

  /**
   * Both views must come from the inflated help_item layout; the fields are final, so they cannot
   * be replaced after construction.
   */
  protected HelpItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helpTab, TextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpTab = helpTab;
    this.helpText = helpText;
  }

  public abstract void setHelpitemmodel(@Nullable HelpItem helpitemmodel);

  @Nullable
  public HelpItem getHelpitemmodel() {
    return mHelpitemmodel;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return (HelpItemBinding)DataBindingUtil.inflate(inflater, R.layout.help_item, null, false, _bindingComponent);
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    return (HelpItemBinding)DataBindingUtil.inflate(inflater, R.layout.help_item, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of an inflated help_item layout, since that layout id selects the
   * binding.
   */
  public static HelpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HelpItemBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    return (HelpItemBinding)bind(_bindingComponent, view, R.layout.help_item);
  }
}
