/*
 * Holds typed references to the views of the face list screen and to the face list view model
 * bound to it, and offers static factories that inflate that layout or attach to a view already
 * inflated from it. Each factory without a component argument delegates to its sibling, passing
 * DataBindingUtil's default component. Every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout resource. A concrete subclass supplies setViewModel
 * and the logic that updates the views.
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

public abstract class ActivityFacelistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView facelistAdd;

  @NonNull
  public final android.widget.FrameLayout facelistContainer;

  @NonNull
  public final android.widget.TextView facelistDelete;

  @NonNull
  public final android.widget.TextView facelistMove;

  @NonNull
  public final android.support.v7.widget.RecyclerView facelistRecycler;

  @NonNull
  public final android.widget.TextView facelistSelect;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facelistToolbar;

  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the base ViewDataBinding reserves for change tracking.
   */
  protected ActivityFacelistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView facelistAdd, android.widget.FrameLayout facelistContainer, android.widget.TextView facelistDelete, android.widget.TextView facelistMove, android.support.v7.widget.RecyclerView facelistRecycler, android.widget.TextView facelistSelect, com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facelistToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facelistAdd = facelistAdd;
    this.facelistContainer = facelistContainer;
    this.facelistDelete = facelistDelete;
    this.facelistMove = facelistMove;
    this.facelistRecycler = facelistRecycler;
    this.facelistSelect = facelistSelect;
    this.facelistToolbar = facelistToolbar;
  }

  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFacelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFacelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityFacelistBinding>inflate(inflater, R.layout.activity_facelist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the layout is inflated without parent layout parameters and
   * stays detached.
   */
  @NonNull
  public static ActivityFacelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityFacelistBinding>inflate(inflater, R.layout.activity_facelist, null, false, component);
  }

  public static ActivityFacelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout resource ties the created binding to this layout; the cast relies on the
   * view having been inflated from it.
   */
  public static ActivityFacelistBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityFacelistBinding)bind(component, view, R.layout.activity_facelist);
  }
}
