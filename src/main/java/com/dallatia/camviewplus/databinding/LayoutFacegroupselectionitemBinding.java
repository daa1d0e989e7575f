/*
 * Declares the binding for a face-group selection row. It holds five public view references (a
 * left image, centre text, a right image, a checkbox and the contentview container) and a
 * FaceGroupSelectionItemViewModel in mData that a subclass sets. Every static inflate and bind
 * overload goes through DataBindingUtil or the base class with
 * R.layout.layout_facegroupselectionitem. The overloads without a component pass the default
 * component.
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

public abstract class LayoutFacegroupselectionitemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkboxRightIcon;

  @NonNull
  public final android.widget.LinearLayout contentview;

  @NonNull
  public final android.widget.ImageView selectionitemIvLeft;

  @NonNull
  public final android.widget.ImageView selectionitemIvRight;

  @NonNull
  public final android.widget.TextView selectionitemTvCenter;

  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel mData;

  /**
   * The views are stored in final fields, so they stay fixed for the life of the binding.
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected LayoutFacegroupselectionitemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkboxRightIcon, android.widget.LinearLayout contentview, android.widget.ImageView selectionitemIvLeft, android.widget.ImageView selectionitemIvRight, android.widget.TextView selectionitemTvCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxRightIcon = checkboxRightIcon;
    this.contentview = contentview;
    this.selectionitemIvLeft = selectionitemIvLeft;
    this.selectionitemIvRight = selectionitemIvRight;
    this.selectionitemTvCenter = selectionitemTvCenter;
  }

  public abstract void setData(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutFacegroupselectionitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFacegroupselectionitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutFacegroupselectionitemBinding>inflate(inflater, R.layout.layout_facegroupselectionitem, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFacegroupselectionitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFacegroupselectionitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so layout params that depend on a parent are
    // not applied to the root.
    return DataBindingUtil.<LayoutFacegroupselectionitemBinding>inflate(inflater, R.layout.layout_facegroupselectionitem, null, false, component);
  }

  public static LayoutFacegroupselectionitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFacegroupselectionitemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from layout_facegroupselectionitem. The cast relies on that
    // layout id mapping to this binding type.
    return (LayoutFacegroupselectionitemBinding)bind(component, view, R.layout.layout_facegroupselectionitem);
  }
}
