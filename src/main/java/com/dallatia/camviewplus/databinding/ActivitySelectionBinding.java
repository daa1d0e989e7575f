/*
 * Declares the typed fields for the selection layout, a RecyclerView and the included toolbar
 * binding, and the bindable SelectionViewModel slot, with static inflate and bind entry points for
 * R.layout.activity_selection. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil's default.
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

public abstract class ActivitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView selectionRecycler;

  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding selectionToolbar;

  /**
   * Set by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionViewModel mViewModel;

  /**
   * Views come from the subclass after it has located them in the inflated tree.
   */
  protected ActivitySelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView selectionRecycler, com.dallatia.camviewplus.databinding.ToolbarLayoutBinding selectionToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionRecycler = selectionRecycler;
    this.selectionToolbar = selectionToolbar;
    // Links the included toolbar binding to this one as its containing binding.
    setContainedBinding(this.selectionToolbar);
  }

  /**
   * Left to the subclass, which decides what a new view model must rebind.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.<ActivitySelectionBinding>inflate(inflater, R.layout.activity_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return DataBindingUtil.<ActivitySelectionBinding>inflate(inflater, R.layout.activity_selection, null, false, component);
  }

  public static ActivitySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from activity_selection.
    return (ActivitySelectionBinding)bind(component, view, R.layout.activity_selection);
  }
}
