/*
 * Declares the two views of the record_type_item layout that bindings reach, a LinearLayout and a
 * TextView, plus a bindable RecordTypeItemViewModel. Static factories build a binding either by
 * inflating that layout or by attaching to a view already inflated from it. A subclass supplies
 * setViewModel and decides how the model is observed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RecordTypeItemViewModel;

public abstract class RecordTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rlChannel;

  @NonNull
  public final TextView tvChannel;

  /**
   * Holds the model read when binding and when a click happens; the subclass's setViewModel
   * assigns it.
   */
  @Bindable
  protected RecordTypeItemViewModel mViewModel;

  /**
   * The views are passed in by the subclass after it maps the layout's tagged views.
   * _localFieldCount is how many observables it can watch.
   */
  protected RecordTypeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rlChannel, TextView tvChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChannel = rlChannel;
    this.tvChannel = tvChannel;
  }

  public abstract void setViewModel(@Nullable RecordTypeItemViewModel viewModel);

  @Nullable
  public RecordTypeItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecordTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component use whatever DataBindingUtil holds as its default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the returned binding's
    // root view itself.
    return DataBindingUtil.<RecordTypeItemBinding>inflate(inflater, R.layout.record_type_item, null, false, bindingComponent);
  }

  @NonNull
  public static RecordTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root view.
    return DataBindingUtil.<RecordTypeItemBinding>inflate(inflater, R.layout.record_type_item, root, attachToRoot, bindingComponent);
  }

  public static RecordTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecordTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view inflated from record_type_item instead of inflating a new one.
    return (RecordTypeItemBinding)bind(bindingComponent, view, R.layout.record_type_item);
  }
}
