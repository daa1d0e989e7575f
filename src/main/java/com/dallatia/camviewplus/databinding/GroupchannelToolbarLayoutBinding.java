/*
 * Typed data binding for the groupchannel_toolbar_layout, exposing eight of its views, including a
 * Toolbar, a title row and several image views, as final fields plus one EditGroupViewModel
 * variable. The static inflate and bind overloads create the binding through DataBindingUtil and
 * cast it to this type, and subclasses implement setViewModel.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.EditGroupViewModel;

public abstract class GroupchannelToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleNext;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleMenu;

  @NonNull
  public final ImageView ivTitleNext;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final FrameLayout llTitleMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Current model, read by subclasses when binding the title and handling long presses; null until
   * set.
   */
  @Bindable
  protected EditGroupViewModel mViewModel;

  /**
   * Views must be passed in this parameter order to match the layout, since the fields are final
   * and never reassigned.
   */
  protected GroupchannelToolbarLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleNext, ImageView ivTitle, ImageView ivTitleMenu, ImageView ivTitleNext,
      LinearLayout llTitle, FrameLayout llTitleMenu, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleNext = flTitleNext;
    this.ivTitle = ivTitle;
    this.ivTitleMenu = ivTitleMenu;
    this.ivTitleNext = ivTitleNext;
    this.llTitle = llTitle;
    this.llTitleMenu = llTitleMenu;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses decide how a new model reaches the views; getViewModel only returns what was
   * stored.
   */
  public abstract void setViewModel(@Nullable EditGroupViewModel viewModel);

  @Nullable
  public EditGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupchannelToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and attachToRoot false: the root is returned detached and its layout_ attributes are
   * not turned into layout params.
   */
  @NonNull
  public static GroupchannelToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return (GroupchannelToolbarLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.groupchannel_toolbar_layout, null, false, _bindingComponent);
  }

  @NonNull
  public static GroupchannelToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static GroupchannelToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    return (GroupchannelToolbarLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.groupchannel_toolbar_layout, root, attachToRoot, _bindingComponent);
  }

  public static GroupchannelToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a groupchannel_toolbar_layout, since that layout id is what
   * selects the binding.
   */
  public static GroupchannelToolbarLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    return (GroupchannelToolbarLayoutBinding)bind(_bindingComponent, view, R.layout.groupchannel_toolbar_layout);
  }
}
