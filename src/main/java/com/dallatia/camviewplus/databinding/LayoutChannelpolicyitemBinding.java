/*
 * Abstract binding for the channel policy item layout. It holds four views found by id: a
 * ConstraintLayout named itemParent, an ImageView named ivCollapsed and two TextViews, tvLeft and
 * tvRight. It also holds one bindable ChannelPolicyItemModel in mData. A concrete subclass
 * implements setData to store the model and schedule a rebind, while getData returns whatever is
 * stored. Every inflate and bind overload targets layout_channelpolicyitem, with DataBindingUtil's
 * default component used where none is given.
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

public abstract class LayoutChannelpolicyitemBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor from views the subclass mapped,
   * so they keep pointing at the same views for the binding's lifetime.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout itemParent;

  @NonNull
  public final android.widget.ImageView ivCollapsed;

  @NonNull
  public final android.widget.TextView tvLeft;

  @NonNull
  public final android.widget.TextView tvRight;

  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel mData;

  /**
   * Stores views already located by the subclass; _localFieldCount tells the base class how many
   * observables the subclass may register.
   */
  protected LayoutChannelpolicyitemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.constraint.ConstraintLayout itemParent, android.widget.ImageView ivCollapsed, android.widget.TextView tvLeft, android.widget.TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParent = itemParent;
    this.ivCollapsed = ivCollapsed;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * Left abstract: the subclass decides which dirty flag the new model sets and how it requests
   * the rebind.
   */
  public abstract void setData(@Nullable com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel data);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel getData() {
    // Null until setData is first called, or after setData is called with null.
    return mData;
  }

  @NonNull
  public static LayoutChannelpolicyitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChannelpolicyitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutChannelpolicyitemBinding>inflate(inflater, R.layout.layout_channelpolicyitem, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChannelpolicyitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChannelpolicyitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false: the caller attaches the returned root view.
    return DataBindingUtil.<LayoutChannelpolicyitemBinding>inflate(inflater, R.layout.layout_channelpolicyitem, null, false, component);
  }

  public static LayoutChannelpolicyitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutChannelpolicyitemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view inflated from layout_channelpolicyitem and casts the base result to
    // this type.
    return (LayoutChannelpolicyitemBinding)bind(component, view, R.layout.layout_channelpolicyitem);
  }
}
