/*
 * Declares the typed view handle for the thumbnail_item layout: the ivThumbnail image, the bound
 * ThumbnailItemViewModel, and static inflate and bind factories. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.thumbnail_item, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). ThumbnailItemBindingImpl supplies setViewmodel and the
 * view updates.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel;

public abstract class ThumbnailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Null until setViewmodel is called; getViewmodel returns it unchanged.
   */
  @Bindable
  protected ThumbnailItemViewModel mViewmodel;

  /**
   * localFieldCount is how many observable slots the subclass may register; ivThumbnail is kept in
   * a final field for the binding's whole life.
   */
  protected ThumbnailItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivThumbnail) {
    super(bindingComponent, root, localFieldCount);
    this.ivThumbnail = ivThumbnail;
  }

  public abstract void setViewmodel(@Nullable ThumbnailItemViewModel viewmodel);

  @Nullable
  public ThumbnailItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ThumbnailItemBinding>inflate(inflater, R.layout.thumbnail_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false returns a detached root view that the caller must add to a
   * parent.
   */
  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ThumbnailItemBinding>inflate(inflater, R.layout.thumbnail_item, null, false, component);
  }

  public static ThumbnailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from thumbnail_item; the cast assumes that layout.
   */
  public static ThumbnailItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ThumbnailItemBinding)bind(component, view, R.layout.thumbnail_item);
  }
}
