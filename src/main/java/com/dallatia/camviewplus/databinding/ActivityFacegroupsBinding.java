/*
 * Typed binding for activity_facegroups that exposes the layout's RecyclerView and toolbar as
 * final fields and holds a bindable FaceGroupsViewModel. The subclass casts both views out of the
 * mapped tree, passes them to the constructor and implements setViewModel. getViewModel reads the
 * shared mViewModel field. Every static inflate and bind overload resolves to this layout id,
 * falling back to the default DataBindingComponent when none is given.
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

public abstract class ActivityFacegroupsBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView facegroupsRecycler;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facegroupsToolbar;

  /**
   * Set by the subclass's setViewModel and read by getViewModel; it stays null until a model is
   * set.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsViewModel mViewModel;

  protected ActivityFacegroupsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView facegroupsRecycler, com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facegroupsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facegroupsRecycler = facegroupsRecycler;
    this.facegroupsToolbar = facegroupsToolbar;
  }

  /**
   * setVariable in the concrete binding forwards the view-model variable id here.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFacegroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFacegroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the layout is added to root, but the returned binding still
    // belongs to this layout.
    return DataBindingUtil.<ActivityFacegroupsBinding>inflate(inflater, R.layout.activity_facegroups, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacegroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFacegroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives a detached root.
    return DataBindingUtil.<ActivityFacegroupsBinding>inflate(inflater, R.layout.activity_facegroups, null, false, component);
  }

  public static ActivityFacegroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFacegroupsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the mapper returns this layout's binding class for the given layout id.
    return (ActivityFacegroupsBinding)bind(component, view, R.layout.activity_facegroups);
  }
}
