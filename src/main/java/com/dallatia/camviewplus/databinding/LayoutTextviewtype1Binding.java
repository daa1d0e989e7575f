/*
 * Base binding for layout_textviewtype1. It exposes six id-bearing views and a slot for a
 * TextViewType1ItemViewModel. All the static inflate and bind overloads end in DataBindingUtil
 * with R.layout.layout_textviewtype1. They return a concrete subclass, which implements setData
 * and fills the view fields through the protected constructor.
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

public abstract class LayoutTextviewtype1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentview;

  @NonNull
  public final android.widget.TextView item2TvLeftType;

  /**
   * Typed as ImageView, not TextView, despite its name.
   */
  @NonNull
  public final android.widget.ImageView item2TvRight;

  @NonNull
  public final android.widget.TextView item2TvRightContent;

  @NonNull
  public final android.widget.RelativeLayout rightMenu;

  @NonNull
  public final android.widget.ImageView swipDelete;

  /**
   * Null until setData runs. getData returns whatever was last stored there, including null.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel mData;

  /**
   * The views arrive already cast, and _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected LayoutTextviewtype1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentview, android.widget.TextView item2TvLeftType, android.widget.ImageView item2TvRight, android.widget.TextView item2TvRightContent, android.widget.RelativeLayout rightMenu, android.widget.ImageView swipDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentview = contentview;
    this.item2TvLeftType = item2TvLeftType;
    this.item2TvRight = item2TvRight;
    this.item2TvRightContent = item2TvRightContent;
    this.rightMenu = rightMenu;
    this.swipDelete = swipDelete;
  }

  /**
   * Abstract, so the concrete binding controls how the model is stored and when the views are
   * refreshed.
   */
  public abstract void setData(@Nullable com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutTextviewtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTextviewtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params, and attachToRoot decides whether the new view is added to it.
    return DataBindingUtil.<LayoutTextviewtype1Binding>inflate(inflater, R.layout.layout_textviewtype1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextviewtype1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTextviewtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With a null root and attach false, the caller must place the returned root view itself.
    return DataBindingUtil.<LayoutTextviewtype1Binding>inflate(inflater, R.layout.layout_textviewtype1, null, false, component);
  }

  public static LayoutTextviewtype1Binding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTextviewtype1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the base result of ViewDataBinding.bind for a view that was already inflated from
    // layout_textviewtype1.
    return (LayoutTextviewtype1Binding)bind(component, view, R.layout.layout_textviewtype1);
  }
}
