/*
 * Binds the layout_pager_thumbnails layout to a FaceThumbnailsPagerViewModel. The abstract class
 * stores the model in a bindable field, which getPagerViewModel reads back, and leaves
 * setPagerViewModel to a subclass that also schedules a rebind. The static inflate and bind
 * overloads all pass the same layout id to DataBindingUtil or ViewDataBinding.bind. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). inflate creates new
 * views, while bind wraps a view that already holds this layout.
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

public abstract class LayoutPagerThumbnailsBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can assign it. When it is null, the subclass binds a null
   * bitmap and null text.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel mPagerViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 2.
   */
  protected LayoutPagerThumbnailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and request a rebind, so the views change on the next binding
   * pass rather than inside this call.
   */
  public abstract void setPagerViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel pagerViewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel getPagerViewModel() {
    return mPagerViewModel;
  }

  @NonNull
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutPagerThumbnailsBinding>inflate(inflater, R.layout.layout_pager_thumbnails, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false gives a view with no parent and no layout params from a
    // parent.
    return DataBindingUtil.<LayoutPagerThumbnailsBinding>inflate(inflater, R.layout.layout_pager_thumbnails, null, false, component);
  }

  public static LayoutPagerThumbnailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPagerThumbnailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only if the view was inflated from layout_pager_thumbnails.
    return (LayoutPagerThumbnailsBinding)bind(component, view, R.layout.layout_pager_thumbnails);
  }
}
