/*
 * Declares the binding type for the snapshotdisplay layout. It keeps the view model and exposes
 * the layout's views and its included toolbar binding as public final fields, and it leaves
 * setViewModel to a subclass. The static inflate and bind methods go through DataBindingUtil with
 * R.layout.snapshotdisplay. The overloads without a component use the default component.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.SnapShotDisPlayViewModel;

public abstract class SnapshotdisplayBinding extends ViewDataBinding {
  // variables
  @android.databinding.Bindable
  protected SnapShotDisPlayViewModel mViewModel;
  // views
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout snapshotMenuBottomLayout;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout snapshotMenuLayout;
  @android.support.annotation.NonNull
  public final com.dallatia.camviewplus.customwidget.ViewPagerFixed snapshotViewpager;
  // bindings
  @android.support.annotation.NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout;

  protected SnapshotdisplayBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.LinearLayout snapshotMenuBottomLayout
    , android.widget.RelativeLayout snapshotMenuLayout
    , com.dallatia.camviewplus.customwidget.ViewPagerFixed snapshotViewpager
    , com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout
  ) {
    // Passes on the subclass's count of observed children to the base class.
    super(bindingComponent, root, localFieldCount);
    this.snapshotMenuBottomLayout = snapshotMenuBottomLayout;
    this.snapshotMenuLayout = snapshotMenuLayout;
    this.snapshotViewpager = snapshotViewpager;
    this.toolbarLayout = toolbarLayout;
    // Registers the included toolbar binding as a child of this binding. The subclass also
    // forwards invalidation, lifecycle owner and execution to it.
    setContainedBinding(this.toolbarLayout);
  }
  public abstract void setViewModel(@android.support.annotation.Nullable SnapShotDisPlayViewModel viewModel);
  @android.support.annotation.Nullable
  public SnapShotDisPlayViewModel getViewModel() {
    // Returns the model last stored by the subclass's setViewModel, or null if none was set.
    return mViewModel;
  }
  @android.support.annotation.NonNull
  public static SnapshotdisplayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    // Uses the default component and, through the next overload, inflates with no parent and
    // without attaching.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static SnapshotdisplayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return android.databinding.DataBindingUtil.<SnapshotdisplayBinding>inflate(inflater, R.layout.snapshotdisplay, null, false, component);
  }
  @android.support.annotation.NonNull
  public static SnapshotdisplayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static SnapshotdisplayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // Unlike the two-argument form, the caller chooses the parent and whether to attach to it.
    return android.databinding.DataBindingUtil.<SnapshotdisplayBinding>inflate(inflater, R.layout.snapshotdisplay, root, attachToRoot, component);
  }
  public static SnapshotdisplayBinding bind(@android.support.annotation.NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static SnapshotdisplayBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // The cast holds only for a view inflated from R.layout.snapshotdisplay.
    return (SnapshotdisplayBinding) bind(component, view, R.layout.snapshotdisplay);
  }
}
