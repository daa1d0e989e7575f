/*
 * Declares the typed binding for the toolbar_layout_playback resource. It exposes the Toolbar, a
 * title TextView and three FrameLayout and ImageView pairs for the menu, next and sub-next buttons
 * as final fields, and holds an AlarmInfoRepostiory as its viewModel variable. The static inflate
 * and bind overloads resolve to R.layout.toolbar_layout_playback through DataBindingUtil or the
 * framework's bind. Overloads without a component use DataBindingUtil's default component, and
 * those without a parent inflate detached. The concrete subclass implements setViewModel, which
 * marks the binding dirty and notifies listeners.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

public abstract class ToolbarLayoutPlaybackBinding extends ViewDataBinding {
  /**
   * Each FrameLayout wraps the ImageView of the same name in the layout.
   */
  @NonNull
  public final FrameLayout flTitleMenu;

  @NonNull
  public final FrameLayout flTitleNext;

  @NonNull
  public final FrameLayout flTitleSubNext;

  @NonNull
  public final ImageView ivTitleMenu;

  @NonNull
  public final ImageView ivTitleNext;

  @NonNull
  public final ImageView ivTitleSubNext;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel, which passes id 13 to notifyPropertyChanged.
   */
  @Bindable
  protected AlarmInfoRepostiory mViewModel;

  /**
   * The subclass supplies each view cast from its slot in the mapped bindings array, in the
   * parameter order here.
   */
  protected ToolbarLayoutPlaybackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleMenu,
      FrameLayout flTitleNext,
      FrameLayout flTitleSubNext,
      ImageView ivTitleMenu,
      ImageView ivTitleNext,
      ImageView ivTitleSubNext,
      Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleMenu = flTitleMenu;
    this.flTitleNext = flTitleNext;
    this.flTitleSubNext = flTitleSubNext;
    this.ivTitleMenu = ivTitleMenu;
    this.ivTitleNext = ivTitleNext;
    this.ivTitleSubNext = ivTitleSubNext;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented in the subclass; setVariable routes id 13 here.
   */
  public abstract void setViewModel(@Nullable AlarmInfoRepostiory viewModel);

  @Nullable
  public AlarmInfoRepostiory getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to root only when attachToRoot is true; a null root leaves the view detached.
   */
  @NonNull
  public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ToolbarLayoutPlaybackBinding>inflate(inflater, R.layout.toolbar_layout_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ToolbarLayoutPlaybackBinding>inflate(inflater, R.layout.toolbar_layout_playback, null, false, component);
  }

  /**
   * Use this for a view already inflated from toolbar_layout_playback.
   */
  public static ToolbarLayoutPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarLayoutPlaybackBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The framework builds the binding from the view and the layout id; the cast assumes it
    // matches this layout.
    return (ToolbarLayoutPlaybackBinding)bind(component, view, R.layout.toolbar_layout_playback);
  }
}
