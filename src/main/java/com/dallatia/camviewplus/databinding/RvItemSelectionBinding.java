/*
 * Gives typed access to the rv_item_selection layout. It exposes the root ConstraintLayout and the
 * TextView as fields and holds a SelectionItemViewModel in mData. Every static inflate and bind
 * overload ends in DataBindingUtil or ViewDataBinding.bind with R.layout.rv_item_selection, and
 * the concrete subclass supplies setData.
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

public abstract class RvItemSelectionBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout itemParent;

  @NonNull
  public final android.widget.TextView itemTvContent;

  @Bindable
  protected com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the two views
   * arrive already found in the inflated layout.
   */
  protected RvItemSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.constraint.ConstraintLayout itemParent, android.widget.TextView itemTvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParent = itemParent;
    this.itemTvContent = itemTvContent;
  }

  public abstract void setData(@Nullable com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static RvItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent; when attachToRoot is false,
    // root only supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RvItemSelectionBinding>inflate(inflater, R.layout.rv_item_selection, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and the
    // caller must attach it.
    return DataBindingUtil.<RvItemSelectionBinding>inflate(inflater, R.layout.rv_item_selection, null, false, component);
  }

  public static RvItemSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RvItemSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // rv_item_selection, because the binding type is chosen by that layout id.
    return (RvItemSelectionBinding)bind(component, view, R.layout.rv_item_selection);
  }
}
