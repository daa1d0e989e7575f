/*
 * Declares the typed view fields and view model slot for the snapped-faces search layout, plus the
 * static entry points that inflate or bind that layout. Each inflate overload either passes an
 * explicit DataBindingComponent or falls back to DataBindingUtil's default. The layout resource is
 * always R.layout.activity_searchsnapedfaces. The concrete subclass supplies the views and
 * implements setViewModel.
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

public abstract class ActivitySearchsnapedfacesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView searchsnapedfacesImage;

  @NonNull
  public final android.support.v7.widget.RecyclerView searchsnapedfacesPictureRecycler;

  @NonNull
  public final android.support.v7.widget.RecyclerView searchsnapedfacesRecycler;

  @NonNull
  public final android.widget.TextView searchsnapedfacesSearch;

  @NonNull
  public final ToolbarLayoutBinding searchsnapedfacesToolbar;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel mViewModel;

  /**
   * Subclasses pass views already located in the inflated tree; _localFieldCount is the number of
   * observable fields the subclass will watch.
   */
  protected ActivitySearchsnapedfacesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView searchsnapedfacesImage, android.support.v7.widget.RecyclerView searchsnapedfacesPictureRecycler, android.support.v7.widget.RecyclerView searchsnapedfacesRecycler, android.widget.TextView searchsnapedfacesSearch, ToolbarLayoutBinding searchsnapedfacesToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchsnapedfacesImage = searchsnapedfacesImage;
    this.searchsnapedfacesPictureRecycler = searchsnapedfacesPictureRecycler;
    this.searchsnapedfacesRecycler = searchsnapedfacesRecycler;
    this.searchsnapedfacesSearch = searchsnapedfacesSearch;
    this.searchsnapedfacesToolbar = searchsnapedfacesToolbar;
    // Links the included toolbar binding to this one as its containing binding.
    setContainedBinding(this.searchsnapedfacesToolbar);
  }

  /**
   * Abstract because only the subclass knows which dirty bits and rebinds a new view model needs.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchsnapedfacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchsnapedfacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return DataBindingUtil.<ActivitySearchsnapedfacesBinding>inflate(inflater, R.layout.activity_searchsnapedfaces, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchsnapedfacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchsnapedfacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return DataBindingUtil.<ActivitySearchsnapedfacesBinding>inflate(inflater, R.layout.activity_searchsnapedfaces, null, false, component);
  }

  public static ActivitySearchsnapedfacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchsnapedfacesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from activity_searchsnapedfaces.
    return (ActivitySearchsnapedfacesBinding)bind(component, view, R.layout.activity_searchsnapedfaces);
  }
}
