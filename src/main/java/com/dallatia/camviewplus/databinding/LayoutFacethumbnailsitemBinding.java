/*
 * Declares the typed binding for the layout_facethumbnailsitem layout. It exposes the layout's
 * CheckBox and ImageView as final fields and holds one FaceThumbnailsItemViewModel as bindable
 * data. inflate builds the view tree through DataBindingUtil, and bind attaches to one that exists
 * already. setData, implemented by LayoutFacethumbnailsitemBindingImpl, pushes the model into the
 * two views.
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

public abstract class LayoutFacethumbnailsitemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox facethumbnailsitemCheckbox;

  @NonNull
  public final android.widget.ImageView facethumbnailsitemImage;

  /**
   * Set through setData in the subclass, which also marks it dirty and requests a rebind. getData
   * returns it unchanged, or null before any model is set.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel mData;

  /**
   * The subclass passes 3 as _localFieldCount, one slot for each observable it watches. It also
   * passes the checkbox and image taken from the inflated layout.
   */
  protected LayoutFacethumbnailsitemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox facethumbnailsitemCheckbox, android.widget.ImageView facethumbnailsitemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facethumbnailsitemCheckbox = facethumbnailsitemCheckbox;
    this.facethumbnailsitemImage = facethumbnailsitemImage;
  }

  public abstract void setData(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutFacethumbnailsitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFacethumbnailsitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters and is not given the new view.
    return DataBindingUtil.<LayoutFacethumbnailsitemBinding>inflate(inflater, R.layout.layout_facethumbnailsitem, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFacethumbnailsitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFacethumbnailsitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and no attachment, so the caller must add the root view to a container itself.
    return DataBindingUtil.<LayoutFacethumbnailsitemBinding>inflate(inflater, R.layout.layout_facethumbnailsitem, null, false, component);
  }

  public static LayoutFacethumbnailsitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFacethumbnailsitemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding for a view already inflated from layout_facethumbnailsitem. The cast
    // assumes that layout.
    return (LayoutFacethumbnailsitemBinding)bind(component, view, R.layout.layout_facethumbnailsitem);
  }
}
