/*
 * Declares the typed handle for the file_list_item layout: four view references, a
 * FileItemViewModel variable and a View variable, plus static inflate and bind overloads.
 * Subclasses supply the two setters. Every overload fills in DataBindingUtil's default component
 * when none is given and then goes through DataBindingUtil with R.layout.file_list_item.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileItemViewModel;

public abstract class FileListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView lvSelected;

  @NonNull
  public final TextView tvChannelDevice;

  @NonNull
  public final TextView tvCreateTime;

  @Bindable
  protected FileItemViewModel mViewmodel;

  @Bindable
  protected View mView;

  /**
   * Each view reference is final and assigned only here; localFieldCount goes on to the base
   * class, which sizes its table of observed fields with it.
   */
  protected FileListItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivCover, ImageView lvSelected, TextView tvChannelDevice,
      TextView tvCreateTime) {
    super(bindingComponent, root, localFieldCount);
    this.ivCover = ivCover;
    this.lvSelected = lvSelected;
    this.tvChannelDevice = tvChannelDevice;
    this.tvCreateTime = tvCreateTime;
  }

  @Nullable
  public FileItemViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable FileItemViewModel viewmodel);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setView(@Nullable View view);

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the inflated row is
   * added to root.
   */
  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FileListItemBinding>inflate(inflater, R.layout.file_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the row comes back unattached and without parent layout
   * parameters.
   */
  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FileListItemBinding>inflate(inflater, R.layout.file_list_item, null, false, bindingComponent);
  }

  public static FileListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that bind returns for view with file_list_item, so the view must come from
   * that layout.
   */
  public static FileListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FileListItemBinding)bind(bindingComponent, view, R.layout.file_list_item);
  }
}
