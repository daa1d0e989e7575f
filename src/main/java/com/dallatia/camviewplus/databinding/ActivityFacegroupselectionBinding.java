/*
 * Typed binding for activity_facegroupselection. It exposes a checkbox, the LinearLayout and
 * TextView named selectall, a RecyclerView and an included toolbar binding as final fields, and
 * holds a bindable FaceGroupSelectionViewModel. The subclass casts each of the five out of the
 * mapped tree and passes them all to the constructor. It also implements setViewModel, while
 * getViewModel reads the shared mViewModel field. Every static inflate and bind overload resolves
 * to this layout id.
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

public abstract class ActivityFacegroupselectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox facegroupselectionCheckbox;

  @NonNull
  public final android.support.v7.widget.RecyclerView facegroupselectionRecycler;

  @NonNull
  public final android.widget.LinearLayout facegroupselectionSelectall;

  @NonNull
  public final android.widget.TextView facegroupselectionSelectallText;

  /**
   * This is a nested binding, not a view. The concrete binding forwards invalidation, pending
   * checks, the lifecycle owner and executeBindings to it.
   */
  @NonNull
  public final ToolbarLayoutBinding facegroupselectionToolbar;

  /**
   * Set by the subclass's setViewModel and read by getViewModel and by the click callback; it
   * stays null until a model is set.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 3, one
   * for each observable it watches.
   */
  protected ActivityFacegroupselectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox facegroupselectionCheckbox, android.support.v7.widget.RecyclerView facegroupselectionRecycler, android.widget.LinearLayout facegroupselectionSelectall, android.widget.TextView facegroupselectionSelectallText, ToolbarLayoutBinding facegroupselectionToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facegroupselectionCheckbox = facegroupselectionCheckbox;
    this.facegroupselectionRecycler = facegroupselectionRecycler;
    this.facegroupselectionSelectall = facegroupselectionSelectall;
    this.facegroupselectionSelectallText = facegroupselectionSelectallText;
    this.facegroupselectionToolbar = facegroupselectionToolbar;
  }

  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFacegroupselectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFacegroupselectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the layout is added to root, but the returned binding still
    // belongs to this layout.
    return DataBindingUtil.<ActivityFacegroupselectionBinding>inflate(inflater, R.layout.activity_facegroupselection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacegroupselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFacegroupselectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives a detached root.
    return DataBindingUtil.<ActivityFacegroupselectionBinding>inflate(inflater, R.layout.activity_facegroupselection, null, false, component);
  }

  public static ActivityFacegroupselectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFacegroupselectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the mapper returns this layout's binding class for the given layout id.
    return (ActivityFacegroupselectionBinding)bind(component, view, R.layout.activity_facegroupselection);
  }
}
