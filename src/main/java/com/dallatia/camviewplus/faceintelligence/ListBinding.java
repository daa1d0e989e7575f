/*
 * Typed binding for fragment_list that exposes its RecyclerView and RSToolbar as final fields and
 * declares no layout variables. The inflate overloads create the view tree from
 * R.layout.fragment_list and the bind overloads wrap an existing one. The forms without a
 * component pass DataBindingUtil's default and forward to the fuller overload.
 */
package com.dallatia.camviewplus.faceintelligence;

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

public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView selectionRecycler;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.toolbar.RSToolbar selectionToolbar;

  /**
   * ListBindingImpl passes slot 2 for the recycler and slot 1 for the toolbar, so the argument
   * order differs from the slot order.
   */
  protected ListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView selectionRecycler, com.dallatia.camviewplus.customwidget.toolbar.RSToolbar selectionToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionRecycler = selectionRecycler;
    this.selectionToolbar = selectionToolbar;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return DataBindingUtil.<ListBinding>inflate(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListBinding>inflate(inflater, R.layout.fragment_list, null, false, component);
  }

  public static ListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding already stored on the view's root if there is one; otherwise it builds
    // one for fragment_list.
    return (ListBinding)bind(component, view, R.layout.fragment_list);
  }
}
