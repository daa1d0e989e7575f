/*
 * Declares the typed binding for the toolbar_layout resource. It exposes seven views of the
 * toolbar (three ImageViews, a LinearLayout, the Toolbar and two TextViews) as final fields and
 * holds an AlarmInfoRepostiory as its viewModel variable. The static inflate and bind overloads
 * resolve to R.layout.toolbar_layout through DataBindingUtil or the framework's bind. Overloads
 * without a component fall back to DataBindingUtil's default component, and those without a parent
 * inflate detached. The concrete subclass supplies setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleMenu;

  @NonNull
  public final ImageView ivTitleNext;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNext;

  /**
   * Set through the subclass's setViewModel; getViewModel returns it as stored.
   */
  @Bindable
  protected AlarmInfoRepostiory mViewModel;

  /**
   * The subclass passes each view cast from its slot in the mapped bindings array; the superclass
   * constructor must run first.
   */
  protected ToolbarLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTitle, ImageView ivTitleMenu, ImageView ivTitleNext,
      LinearLayout llTitle, Toolbar toolbar, TextView tvTitle, TextView tvTitleNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.ivTitleMenu = ivTitleMenu;
    this.ivTitleNext = ivTitleNext;
    this.llTitle = llTitle;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitleNext = tvTitleNext;
  }

  /**
   * Implemented in the subclass, which also handles setVariable for BR.viewModel.
   */
  public abstract void setViewModel(@Nullable AlarmInfoRepostiory viewModel);

  @Nullable
  public AlarmInfoRepostiory getViewModel() {
    return mViewModel;
  }

  /**
   * The result is attached to root only when attachToRoot is true; a null root leaves it detached.
   */
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ToolbarLayoutBinding>inflate(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component; the caller must add the root view to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ToolbarLayoutBinding>inflate(inflater, R.layout.toolbar_layout, null, false, component);
  }

  /**
   * Use this for a view already inflated from toolbar_layout.
   */
  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The framework builds the binding from the view and toolbar_layout; the cast assumes it
    // matches this layout.
    return (ToolbarLayoutBinding)bind(component, view, R.layout.toolbar_layout);
  }
}
