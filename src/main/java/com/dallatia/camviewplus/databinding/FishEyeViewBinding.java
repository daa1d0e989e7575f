/*
 * Declares the typed handle for the fish_eye_view layout: four ConstraintLayout containers and
 * thirteen ImageView controls exposed as final fields, plus one FishEyeViewModel variable. The
 * abstract setViewModel leaves it to the concrete binding to react to a new model. The static
 * overloads create or attach the binding through DataBindingUtil with R.layout.fish_eye_view,
 * using the default component when none is given.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;

public abstract class FishEyeViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintDisplay;

  @NonNull
  public final ConstraintLayout constraintFishEye;

  @NonNull
  public final ConstraintLayout constraintFishTool;

  @NonNull
  public final ConstraintLayout constraintInstall;

  @NonNull
  public final ImageView iv2way;

  @NonNull
  public final ImageView iv4way;

  @NonNull
  public final ImageView ivAutoCruise;

  @NonNull
  public final ImageView ivCeil;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCylinder;

  @NonNull
  public final ImageView ivDesktop;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final ImageView ivFlat;

  @NonNull
  public final ImageView ivInitFish;

  @NonNull
  public final ImageView ivInitial;

  @NonNull
  public final ImageView ivTilt;

  @NonNull
  public final ImageView ivWall;

  @Bindable
  protected FishEyeViewModel mViewModel;

  /**
   * Takes the views in the same order as the fields are declared and passes localFieldCount on to
   * the base class, which sizes its observer table with it.
   */
  protected FishEyeViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ConstraintLayout constraintDisplay, ConstraintLayout constraintFishEye,
      ConstraintLayout constraintFishTool, ConstraintLayout constraintInstall, ImageView iv2way,
      ImageView iv4way, ImageView ivAutoCruise, ImageView ivCeil, ImageView ivClose,
      ImageView ivCylinder, ImageView ivDesktop, ImageView ivFish, ImageView ivFlat,
      ImageView ivInitFish, ImageView ivInitial, ImageView ivTilt, ImageView ivWall) {
    super(bindingComponent, root, localFieldCount);
    this.constraintDisplay = constraintDisplay;
    this.constraintFishEye = constraintFishEye;
    this.constraintFishTool = constraintFishTool;
    this.constraintInstall = constraintInstall;
    this.iv2way = iv2way;
    this.iv4way = iv4way;
    this.ivAutoCruise = ivAutoCruise;
    this.ivCeil = ivCeil;
    this.ivClose = ivClose;
    this.ivCylinder = ivCylinder;
    this.ivDesktop = ivDesktop;
    this.ivFish = ivFish;
    this.ivFlat = ivFlat;
    this.ivInitFish = ivInitFish;
    this.ivInitial = ivInitial;
    this.ivTilt = ivTilt;
    this.ivWall = ivWall;
  }

  @Nullable
  public FishEyeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so the concrete binding decides which views to refresh and when to rebind after a
   * new model.
   */
  public abstract void setViewModel(@Nullable FishEyeViewModel viewModel);

  /**
   * Forwards to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static FishEyeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the inflated view is
   * added to root.
   */
  @NonNull
  public static FishEyeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FishEyeViewBinding>inflate(inflater, R.layout.fish_eye_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FishEyeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is detached and the caller must add it.
   */
  @NonNull
  public static FishEyeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FishEyeViewBinding>inflate(inflater, R.layout.fish_eye_view, null, false, bindingComponent);
  }

  public static FishEyeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that bind returns for view with fish_eye_view, so the view must come from
   * that layout.
   */
  public static FishEyeViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FishEyeViewBinding)bind(bindingComponent, view, R.layout.fish_eye_view);
  }
}
