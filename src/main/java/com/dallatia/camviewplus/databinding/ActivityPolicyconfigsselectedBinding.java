/*
 * Gives typed access to the toolbar and recycler of the activity_policyconfigsselected layout and
 * holds the PolicyConfigsSelectedViewModel bound to it. The static inflate and bind overloads
 * produce instances. Those without a DataBindingComponent fill in the default one, and every path
 * ends in DataBindingUtil.inflate or ViewDataBinding's bind with this layout's id. The toolbar
 * here is a plain RSToolbar view, not an included binding, so nothing is registered as contained.
 * A subclass supplies setViewModel, the only writer of mViewModel.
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
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.PolicyConfigsSelectedViewModel;

public abstract class ActivityPolicyconfigsselectedBinding extends ViewDataBinding {

  @NonNull
  public final RSToolbar policyconfigToolbar;

  @NonNull
  public final RecyclerView policycongfigRecyclerview;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected PolicyConfigsSelectedViewModel mViewModel;

  protected ActivityPolicyconfigsselectedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RSToolbar policyconfigToolbar, RecyclerView policycongfigRecyclerview) {
    super(bindingComponent, root, localFieldCount);
    // Plain view references; unlike an included layout, they need no setContainedBinding call.
    this.policyconfigToolbar = policyconfigToolbar;
    this.policycongfigRecyclerview = policycongfigRecyclerview;
  }

  public abstract void setViewModel(@Nullable PolicyConfigsSelectedViewModel viewModel);

  @Nullable
  public PolicyConfigsSelectedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_policyconfigsselected being tied to this binding class.
    return (ActivityPolicyconfigsselectedBinding)DataBindingUtil.inflate(inflater, R.layout.activity_policyconfigsselected, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component, then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent with attachToRoot false: the returned root view is detached and has no container
    // layout parameters.
    return (ActivityPolicyconfigsselectedBinding)DataBindingUtil.inflate(inflater, R.layout.activity_policyconfigsselected, null, false, bindingComponent);
  }

  public static ActivityPolicyconfigsselectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPolicyconfigsselectedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view instead of inflating; the view must come from
    // activity_policyconfigsselected.
    return (ActivityPolicyconfigsselectedBinding)bind(bindingComponent, view, R.layout.activity_policyconfigsselected);
  }
}
