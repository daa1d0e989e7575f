/*
 * Gives typed access to the views of R.layout.layout_split and to a SplitViewModel. The static
 * inflate overloads inflate that layout through DataBindingUtil, and bind wraps a view that is
 * already inflated. Both return a concrete subclass, which fills the final view fields through the
 * protected constructor. Each of the six options 1, 4, 6, 8, 9 and 16 has a btnSplit image and a
 * layoutSplit row, and each of those also has a Land twin, so the binding holds both sets at once.
 * The model goes in through the abstract setViewmodel and comes back unchanged from getViewmodel.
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

/**
 * Holds the views of the layout_split layout that carry an id, plus the bound SplitViewModel.
 */
public abstract class LayoutSplitBinding extends ViewDataBinding {
  /**
   * Non-Land counterpart of btnSplit1Land. Like every view field here it is assigned once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final android.widget.ImageView btnSplit1;

  @NonNull
  public final android.widget.ImageView btnSplit16;

  @NonNull
  public final android.widget.ImageView btnSplit16Land;

  @NonNull
  public final android.widget.ImageView btnSplit1Land;

  @NonNull
  public final android.widget.ImageView btnSplit4;

  @NonNull
  public final android.widget.ImageView btnSplit4Land;

  @NonNull
  public final android.widget.ImageView btnSplit6;

  @NonNull
  public final android.widget.ImageView btnSplit6Land;

  @NonNull
  public final android.widget.ImageView btnSplit8;

  @NonNull
  public final android.widget.ImageView btnSplit8Land;

  @NonNull
  public final android.widget.ImageView btnSplit9;

  @NonNull
  public final android.widget.ImageView btnSplit9Land;

  /**
   * The layoutSplitN rows pair one-to-one with the btnSplitN images that have the same suffix, and
   * the Land twins follow the same pattern.
   */
  @NonNull
  public final android.widget.LinearLayout layoutSplit1;

  @NonNull
  public final android.widget.LinearLayout layoutSplit16;

  @NonNull
  public final android.widget.LinearLayout layoutSplit16Land;

  @NonNull
  public final android.widget.LinearLayout layoutSplit1Land;

  @NonNull
  public final android.widget.LinearLayout layoutSplit4;

  @NonNull
  public final android.widget.LinearLayout layoutSplit4Land;

  @NonNull
  public final android.widget.LinearLayout layoutSplit6;

  @NonNull
  public final android.widget.LinearLayout layoutSplit6Land;

  @NonNull
  public final android.widget.LinearLayout layoutSplit8;

  @NonNull
  public final android.widget.LinearLayout layoutSplit8Land;

  @NonNull
  public final android.widget.LinearLayout layoutSplit9;

  @NonNull
  public final android.widget.LinearLayout layoutSplit9Land;

  /**
   * llSplit, llSplit1 and llSplit2 and their Land twins are further LinearLayout containers. The
   * layout resource decides which rows sit inside which container.
   */
  @NonNull
  public final android.widget.LinearLayout llSplit;

  @NonNull
  public final android.widget.LinearLayout llSplit1;

  @NonNull
  public final android.widget.LinearLayout llSplit2;

  @NonNull
  public final android.widget.LinearLayout llSplitLand;

  @NonNull
  public final android.widget.LinearLayout llSplitLand1;

  @NonNull
  public final android.widget.LinearLayout llSplitLand2;

  /**
   * Typed only as View, so code that needs a specific widget type has to cast these.
   */
  @NonNull
  public final android.view.View view1;

  @NonNull
  public final android.view.View view3;

  @NonNull
  public final android.view.View view5;

  @NonNull
  public final android.view.View view6;

  @Bindable
  protected com.dallatia.camviewplus.customwidget.split.SplitViewModel mViewmodel;

  /**
   * Receives every id-bearing view already resolved and cast by the subclass, in declaration
   * order. _localFieldCount tells ViewDataBinding how many observable fields the subclass will
   * register, and that sizes its listener table.
   */
  protected LayoutSplitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnSplit1,
      android.widget.ImageView btnSplit16,
      android.widget.ImageView btnSplit16Land,
      android.widget.ImageView btnSplit1Land,
      android.widget.ImageView btnSplit4,
      android.widget.ImageView btnSplit4Land,
      android.widget.ImageView btnSplit6,
      android.widget.ImageView btnSplit6Land,
      android.widget.ImageView btnSplit8,
      android.widget.ImageView btnSplit8Land,
      android.widget.ImageView btnSplit9,
      android.widget.ImageView btnSplit9Land,
      android.widget.LinearLayout layoutSplit1,
      android.widget.LinearLayout layoutSplit16,
      android.widget.LinearLayout layoutSplit16Land,
      android.widget.LinearLayout layoutSplit1Land,
      android.widget.LinearLayout layoutSplit4,
      android.widget.LinearLayout layoutSplit4Land,
      android.widget.LinearLayout layoutSplit6,
      android.widget.LinearLayout layoutSplit6Land,
      android.widget.LinearLayout layoutSplit8,
      android.widget.LinearLayout layoutSplit8Land,
      android.widget.LinearLayout layoutSplit9,
      android.widget.LinearLayout layoutSplit9Land,
      android.widget.LinearLayout llSplit,
      android.widget.LinearLayout llSplit1,
      android.widget.LinearLayout llSplit2,
      android.widget.LinearLayout llSplitLand,
      android.widget.LinearLayout llSplitLand1,
      android.widget.LinearLayout llSplitLand2,
      android.view.View view1,
      android.view.View view3,
      android.view.View view5,
      android.view.View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSplit1 = btnSplit1;
    this.btnSplit16 = btnSplit16;
    this.btnSplit16Land = btnSplit16Land;
    this.btnSplit1Land = btnSplit1Land;
    this.btnSplit4 = btnSplit4;
    this.btnSplit4Land = btnSplit4Land;
    this.btnSplit6 = btnSplit6;
    this.btnSplit6Land = btnSplit6Land;
    this.btnSplit8 = btnSplit8;
    this.btnSplit8Land = btnSplit8Land;
    this.btnSplit9 = btnSplit9;
    this.btnSplit9Land = btnSplit9Land;
    this.layoutSplit1 = layoutSplit1;
    this.layoutSplit16 = layoutSplit16;
    this.layoutSplit16Land = layoutSplit16Land;
    this.layoutSplit1Land = layoutSplit1Land;
    this.layoutSplit4 = layoutSplit4;
    this.layoutSplit4Land = layoutSplit4Land;
    this.layoutSplit6 = layoutSplit6;
    this.layoutSplit6Land = layoutSplit6Land;
    this.layoutSplit8 = layoutSplit8;
    this.layoutSplit8Land = layoutSplit8Land;
    this.layoutSplit9 = layoutSplit9;
    this.layoutSplit9Land = layoutSplit9Land;
    this.llSplit = llSplit;
    this.llSplit1 = llSplit1;
    this.llSplit2 = llSplit2;
    this.llSplitLand = llSplitLand;
    this.llSplitLand1 = llSplitLand1;
    this.llSplitLand2 = llSplitLand2;
    this.view1 = view1;
    this.view3 = view3;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and when the views are
   * refreshed. Passing null is allowed.
   */
  public abstract void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel);

  @Nullable
  public com.dallatia.camviewplus.customwidget.split.SplitViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Supplies the default DataBindingComponent and defers to the four-argument overload.
   */
  @NonNull
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is added to
   * it. DataBindingUtil picks the binding class that matches the layout id.
   */
  @NonNull
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutSplitBinding>inflate(inflater, R.layout.layout_split, root, attachToRoot, component);
  }

  /**
   * Parentless form, using the default component.
   */
  @NonNull
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attach false means the returned root view has no parent and no
    // parent-derived layout params, so the caller must add it to a container.
    return DataBindingUtil.<LayoutSplitBinding>inflate(inflater, R.layout.layout_split, null, false, component);
  }

  /**
   * For a view inflated from layout_split by other means, using the default component.
   */
  public static LayoutSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSplitBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast is needed because the base bind returns ViewDataBinding, not this type.
    return (LayoutSplitBinding)bind(component, view, R.layout.layout_split);
  }
}
