/*
 * Declares the typed binding for the thumbnail_layout resource. It exposes the included toolbar's
 * own binding and the RecyclerView as final fields, and holds a ThumbnailViewModel that the
 * concrete subclass sets and observes. The static inflate and bind overloads all end in
 * DataBindingUtil or the framework's bind with R.layout.thumbnail_layout. Overloads without a
 * component use DataBindingUtil's default component, and overloads without a parent inflate
 * detached, with a null root and attachToRoot false.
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
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailViewModel;

public abstract class ThumbnailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView thumbnailList;

  @Bindable
  protected ThumbnailViewModel mViewmodel;

  protected ThumbnailLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding includeToolbar,
      RecyclerView thumbnailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registers this binding as the container of the included toolbar binding, so the framework
    // treats the toolbar binding as part of this one.
    setContainedBinding(this.includeToolbar);
    this.thumbnailList = thumbnailList;
  }

  /**
   * The subclass implements this by observing the new viewmodel, marking its dirty bit and
   * requesting a rebind.
   */
  public abstract void setViewmodel(@Nullable ThumbnailViewModel viewmodel);

  @Nullable
  public ThumbnailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ThumbnailLayoutBinding>inflate(inflater, R.layout.thumbnail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ThumbnailLayoutBinding>inflate(inflater, R.layout.thumbnail_layout, null, false, component);
  }

  /**
   * Use this for a view already inflated from thumbnail_layout; it reuses the default component.
   */
  public static ThumbnailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ThumbnailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The framework builds the binding from the view and the layout id; the cast assumes it
    // matches this layout.
    return (ThumbnailLayoutBinding)bind(component, view, R.layout.thumbnail_layout);
  }
}
