/*
 * Declares the binding type for the remote-setting area-set layout. It holds that layout's views
 * as final fields, keeps a BlockRegionController in mViewmodel, and offers static inflate and bind
 * entry points that all resolve to R.layout.activity_remote_setting_area_set. setViewmodel is left
 * abstract, so storing and observing the controller is up to a subclass. The overloads without a
 * DataBindingComponent pass DataBindingUtil's default component.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.AreaSetView;
import com.dallatia.camviewplus.remotesetting.BlockRegionController;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;

public abstract class ActivityRemoteSettingAreaSetBinding extends ViewDataBinding {
  @NonNull
  public final AreaSetView areasetView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RemoteSettingVideoView vvPreview;

  /**
   * Read back through getViewmodel. This class never writes it.
   */
  @Bindable
  protected BlockRegionController mViewmodel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  protected ActivityRemoteSettingAreaSetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AreaSetView areasetView, ImageView ivBack, Toolbar toolbar,
      TextView tvClearAll, TextView tvSelectAll, TextView tvTitle,
      RemoteSettingVideoView vvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areasetView = areasetView;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvClearAll = tvClearAll;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.vvPreview = vvPreview;
  }

  public abstract void setViewmodel(@Nullable BlockRegionController viewmodel);

  @Nullable
  public BlockRegionController getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflates without a parent and without attaching, so the caller decides where the root view
    // goes.
    return DataBindingUtil.<ActivityRemoteSettingAreaSetBinding>inflate(inflater, R.layout.activity_remote_setting_area_set, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return DataBindingUtil.<ActivityRemoteSettingAreaSetBinding>inflate(inflater, R.layout.activity_remote_setting_area_set, root, attachToRoot, _bindingComponent);
  }

  public static ActivityRemoteSettingAreaSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRemoteSettingAreaSetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Delegates to ViewDataBinding's static bind with this layout's id, and the cast narrows the
    // result to this binding type.
    return (ActivityRemoteSettingAreaSetBinding)bind(_bindingComponent, view, R.layout.activity_remote_setting_area_set);
  }
}
