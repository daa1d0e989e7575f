/*
 * Exposes the views of the fragment_facealarmoutsetting layout as typed fields, along with a
 * nullable FaceAlarmOutSettingViewModel slot. Static entry points create an instance either from
 * an existing view or by inflating that layout. Each shorter bind or inflate overload adds the
 * default binding component and delegates to the fullest form, which hands off to DataBindingUtil.
 * The concrete subclass supplies setViewModel.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import com.dallatia.camviewplus.R;

public abstract class FacealarmoutsettingBinding extends android.databinding.ViewDataBinding {
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView facealarmoutsettingRecycler;

  @android.support.annotation.NonNull
  public final com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facealarmoutsettingToolbar;

  @android.databinding.Bindable
  protected FaceAlarmOutSettingViewModel mViewModel;

  /**
   * The two views arrive already located by the subclass; _localFieldCount is passed on so the
   * base class can size its table of observed fields.
   */
  protected FacealarmoutsettingBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView facealarmoutsettingRecycler, com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facealarmoutsettingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facealarmoutsettingRecycler = facealarmoutsettingRecycler;
    this.facealarmoutsettingToolbar = facealarmoutsettingToolbar;
  }

  public static FacealarmoutsettingBinding bind(@android.support.annotation.NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FacealarmoutsettingBinding bind(@android.support.annotation.NonNull android.view.View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // The layout id tells the library which binding to build for this view, so the cast only holds
    // when the view came from fragment_facealarmoutsetting.
    return (FacealarmoutsettingBinding) bind(component, view, R.layout.fragment_facealarmoutsetting);
  }

  @android.support.annotation.NonNull
  public static FacealarmoutsettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FacealarmoutsettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (FacealarmoutsettingBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_facealarmoutsetting, null, false, component);
  }

  @android.support.annotation.NonNull
  public static FacealarmoutsettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater,
      @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FacealarmoutsettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater,
      @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view.
    return (FacealarmoutsettingBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_facealarmoutsetting, root, attachToRoot, component);
  }

  @android.support.annotation.Nullable
  public FaceAlarmOutSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass; a null argument is accepted and leaves getViewModel returning
   * null.
   */
  public abstract void setViewModel(@android.support.annotation.Nullable FaceAlarmOutSettingViewModel viewModel);
}
