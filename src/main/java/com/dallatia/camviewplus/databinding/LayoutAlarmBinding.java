/*
 * Abstract binding for the layout_alarm row. It holds the row's ConstraintLayout,
 * EasySwipeMenuLayout, ImageView, RelativeLayout and four text views as final fields, along with
 * the RSAlarmInfo currently bound. Subclasses implement setData to store the item and update the
 * views, and getData returns the stored value. Static methods either inflate layout_alarm or
 * attach to a view already inflated from it, using DataBindingUtil's default component unless one
 * is passed.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;

/**
* Data Binding for the alarm item layout.
*/
public abstract class LayoutAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlarmContent;

  @NonNull
  public final EasySwipeMenuLayout easylayoutAlarm;

  @NonNull
  public final ImageView ivAlarmDeleted;

  @NonNull
  public final RelativeLayout rlAlarmRight;

  @NonNull
  public final AppCompatTextView tvAlarmContent;

  @NonNull
  public final AppCompatTextView tvAlarmContent2;

  @NonNull
  public final TextView tvAlarmEventtime;

  @NonNull
  public final TextView tvAlarmType;

  @Bindable
  protected RSAlarmInfo mData;

  /**
   * The views arrive already located, and the constructor only stores them. _localFieldCount tells
   * ViewDataBinding how many observable slots a subclass may register.
   */
  protected LayoutAlarmBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAlarmContent, EasySwipeMenuLayout easylayoutAlarm,
      ImageView ivAlarmDeleted, RelativeLayout rlAlarmRight, AppCompatTextView tvAlarmContent,
      AppCompatTextView tvAlarmContent2, TextView tvAlarmEventtime, TextView tvAlarmType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlarmContent = clAlarmContent;
    this.easylayoutAlarm = easylayoutAlarm;
    this.ivAlarmDeleted = ivAlarmDeleted;
    this.rlAlarmRight = rlAlarmRight;
    this.tvAlarmContent = tvAlarmContent;
    this.tvAlarmContent2 = tvAlarmContent2;
    this.tvAlarmEventtime = tvAlarmEventtime;
    this.tvAlarmType = tvAlarmType;
  }

  public abstract void setData(@Nullable RSAlarmInfo data);

  /**
   * Returns null until setData has stored an item.
   */
  @Nullable
  public RSAlarmInfo getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static LayoutAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutAlarmBinding>inflate(inflater, R.layout.layout_alarm, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so no container layout parameters apply until the view is added
   * somewhere.
   */
  @NonNull
  public static LayoutAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutAlarmBinding>inflate(inflater, R.layout.layout_alarm, null, false, bindingComponent);
  }

  public static LayoutAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view already inflated from layout_alarm and casts it to this type.
   */
  public static LayoutAlarmBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutAlarmBinding)bind(bindingComponent, view, R.layout.layout_alarm);
  }
}
