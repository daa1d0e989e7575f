/*
 * Base binding for layout_switchtype1, which holds a LinearLayout content area, a SwitchCompat, a
 * label TextView and a RelativeLayout menu, together with a SwitchType1ItemViewModel. Callers get
 * an instance through inflate or bind, which resolve the layout id through DataBindingUtil and
 * return a concrete subclass. setData is abstract because the subclass, such as
 * LayoutSwitchtype1BindingImpl, stores the model and refreshes the views from it.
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

public abstract class LayoutSwitchtype1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentview;

  @NonNull
  public final android.support.v7.widget.SwitchCompat item4Switch;

  @NonNull
  public final android.widget.TextView item4TvLeftType;

  @NonNull
  public final android.widget.RelativeLayout rightMenu;

  /**
   * Null until setData runs. The concrete binding reads it on each rebind and at each click.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel mData;

  /**
   * The views arrive already cast by the subclass. _localFieldCount must equal the number of
   * observable slots that the subclass registers.
   */
  protected LayoutSwitchtype1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentview, android.support.v7.widget.SwitchCompat item4Switch, android.widget.TextView item4TvLeftType, android.widget.RelativeLayout rightMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentview = contentview;
    this.item4Switch = item4Switch;
    this.item4TvLeftType = item4TvLeftType;
    this.rightMenu = rightMenu;
  }

  /**
   * Accepts null, which the concrete binding treats as having no model.
   */
  public abstract void setData(@Nullable com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates layout_switchtype1 under root. attachToRoot decides whether the new view is added
    // to root.
    return DataBindingUtil.<LayoutSwitchtype1Binding>inflate(inflater, R.layout.layout_switchtype1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Parentless inflate: the caller must attach the returned root view itself.
    return DataBindingUtil.<LayoutSwitchtype1Binding>inflate(inflater, R.layout.layout_switchtype1, null, false, component);
  }

  public static LayoutSwitchtype1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSwitchtype1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the base result of ViewDataBinding.bind for a view that was already inflated from
    // layout_switchtype1.
    return (LayoutSwitchtype1Binding)bind(component, view, R.layout.layout_switchtype1);
  }
}
