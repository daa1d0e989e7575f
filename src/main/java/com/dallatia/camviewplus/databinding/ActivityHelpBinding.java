/*
 * Holds typed references to the help screen's back icon, image RecyclerView and title TextView,
 * plus the HelpItem bound to them. Static factories inflate the help layout or bind to a view
 * already inflated from it, and overloads without a component use DataBindingUtil's default one. A
 * concrete subclass implements setHelpitemmodel and the view updates.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.help.HelpItem;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleGoback;

  @NonNull
  public final RecyclerView rvImageviewWall;

  @NonNull
  public final TextView tvShowHelp;

  /**
   * Null until setHelpitemmodel is called; getHelpitemmodel returns whatever was last set.
   */
  @Bindable
  protected HelpItem mHelpitemmodel;

  /**
   * _localFieldCount sets how many observables the base class can track; the subclass passes 1.
   */
  protected ActivityHelpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleGoback, RecyclerView rvImageviewWall, TextView tvShowHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleGoback = ivTitleGoback;
    this.rvImageviewWall = rvImageviewWall;
    this.tvShowHelp = tvShowHelp;
  }

  public abstract void setHelpitemmodel(@Nullable HelpItem helpitemmodel);

  @Nullable
  public HelpItem getHelpitemmodel() {
    return mHelpitemmodel;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityHelpBinding>inflate(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the root is inflated without parent layout parameters and left
    // detached.
    return DataBindingUtil.<ActivityHelpBinding>inflate(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from the help layout.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
