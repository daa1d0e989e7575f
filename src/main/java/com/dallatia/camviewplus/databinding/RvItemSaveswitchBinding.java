/*
 * Declares the handle for the rv_item_saveswitch row: a SwitchCompat, a TextView and one
 * SaveSwitchItemViewModel variable. The static inflate and bind overloads fill in the default
 * component or a null parent, and they end in DataBindingUtil calls on that one layout. Subclasses
 * implement setData and the view updates.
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

public abstract class RvItemSaveswitchBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.SwitchCompat itemSwitch;

  @NonNull
  public final android.widget.TextView itemTvContent;

  @Bindable
  protected com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel mData;

  /**
   * _localFieldCount goes to the base unchanged; it must cover the observed-field slots the
   * subclass registers.
   */
  protected RvItemSaveswitchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.SwitchCompat itemSwitch, android.widget.TextView itemTvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSwitch = itemSwitch;
    this.itemTvContent = itemTvContent;
  }

  /**
   * Null is accepted. The implementation then clears the text and unchecks the switch on the next
   * binding pass.
   */
  public abstract void setData(@Nullable com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static RvItemSaveswitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemSaveswitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root, if given, only
    // supplies layout params.
    return DataBindingUtil.<RvItemSaveswitchBinding>inflate(inflater, R.layout.rv_item_saveswitch, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemSaveswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemSaveswitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and nothing attached, for callers that add the view themselves.
    return DataBindingUtil.<RvItemSaveswitchBinding>inflate(inflater, R.layout.rv_item_saveswitch, null, false, component);
  }

  public static RvItemSaveswitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RvItemSaveswitchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view that was inflated from rv_item_saveswitch; the result is cast to this type.
    return (RvItemSaveswitchBinding)bind(component, view, R.layout.rv_item_saveswitch);
  }
}
