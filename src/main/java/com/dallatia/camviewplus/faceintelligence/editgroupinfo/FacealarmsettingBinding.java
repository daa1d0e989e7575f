/*
 * Exposes the views of the activity_facealarmsetting layout (a frame container, a recycler and a
 * toolbar) as typed fields, together with a nullable FaceAlarmSettingViewModel slot. Static bind
 * and inflate overloads create an instance either from an already inflated view or by inflating
 * that layout. The shorter overloads fill in the default binding component and delegate to the
 * fullest form, which calls DataBindingUtil. setViewModel is left to the subclass, which also
 * reacts to the model's observable state.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import com.dallatia.camviewplus.R;

public abstract class FacealarmsettingBinding extends android.databinding.ViewDataBinding {
  @android.support.annotation.NonNull
  public final android.widget.FrameLayout alarmsettingContainer;

  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView facealarmsettingRecycler;

  @android.support.annotation.NonNull
  public final com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facealarmsettingToolbar;

  /**
   * Marked bindable so the subclass can announce a replacement through notifyPropertyChanged; it
   * is read back through getViewModel.
   */
  @android.databinding.Bindable
  protected FaceAlarmSettingViewModel mViewModel;

  /**
   * Receives views already located by the subclass; _localFieldCount sizes the base class's table
   * of observed fields, which the subclass sets to one.
   */
  protected FacealarmsettingBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
      android.widget.FrameLayout alarmsettingContainer, android.support.v7.widget.RecyclerView facealarmsettingRecycler,
      com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facealarmsettingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmsettingContainer = alarmsettingContainer;
    this.facealarmsettingRecycler = facealarmsettingRecycler;
    this.facealarmsettingToolbar = facealarmsettingToolbar;
  }

  public static FacealarmsettingBinding bind(@android.support.annotation.NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FacealarmsettingBinding bind(@android.support.annotation.NonNull android.view.View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // The layout id decides which binding is built for the view, so the cast holds only for views
    // inflated from activity_facealarmsetting.
    return (FacealarmsettingBinding) bind(component, view, R.layout.activity_facealarmsetting);
  }

  @android.support.annotation.NonNull
  public static FacealarmsettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FacealarmsettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    // No parent and attachToRoot false: the caller must attach the returned root itself.
    return (FacealarmsettingBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_facealarmsetting, null, false, component);
  }

  @android.support.annotation.NonNull
  public static FacealarmsettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater,
      @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FacealarmsettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater,
      @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
    return (FacealarmsettingBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_facealarmsetting, root, attachToRoot, component);
  }

  @android.support.annotation.Nullable
  public FaceAlarmSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@android.support.annotation.Nullable FaceAlarmSettingViewModel viewModel);
}
