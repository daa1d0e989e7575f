/*
 * Abstract binding for the item_ptz_preset layout. It holds the layout's three image buttons,
 * image view and text view as final fields, and keeps the current PresetItemViewModel and
 * PtzPresetPointModel in protected fields. Static factories either inflate the layout or attach to
 * an already inflated view through DataBindingUtil. Subclasses supply setViewmodel and setModel,
 * which store the value and update the views; the getters return the stored fields.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
* DataBinding for PTZ item in preset view
*/
public abstract class ItemPtzPresetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibAddPoint;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibSetPoint;

  @NonNull
  public final ImageView ivPage;

  @NonNull
  public final TextView tvPoint;

  @Bindable
  protected PresetItemViewModel mViewmodel;

  @Bindable
  protected PtzPresetPointModel mModel;

  /**
   * The views arrive already located by the caller, and the constructor only stores them.
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass may register.
   */
  protected ItemPtzPresetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibAddPoint, ImageButton ibDelete, ImageButton ibSetPoint,
      ImageView ivPage, TextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibAddPoint = ibAddPoint;
    this.ibDelete = ibDelete;
    this.ibSetPoint = ibSetPoint;
    this.ivPage = ivPage;
    this.tvPoint = tvPoint;
  }

  public abstract void setViewmodel(@Nullable PresetItemViewModel viewmodel);

  /**
   * Returns null until setViewmodel has stored a value; getModel behaves the same for setModel.
   */
  @Nullable
  public PresetItemViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable PtzPresetPointModel model);

  @Nullable
  public PtzPresetPointModel getModel() {
    return mModel;
  }

  /**
   * Overloads without a component fall back to DataBindingUtil's default component. With
   * attachToRoot false, root only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemPtzPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPtzPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemPtzPresetBinding>inflate(inflater, R.layout.item_ptz_preset, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply until the view is added
   * somewhere.
   */
  @NonNull
  public static ItemPtzPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPtzPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemPtzPresetBinding>inflate(inflater, R.layout.item_ptz_preset, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from item_ptz_preset, using the default component unless one is
   * given.
   */
  public static ItemPtzPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPtzPresetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemPtzPresetBinding)bind(bindingComponent, view, R.layout.item_ptz_preset);
  }
}
