/*
 * Declares the binding for the record_play_videoviewer layout. It exposes no view references, only
 * a bindable RecordPlayVideoViewModel whose setter a concrete binding supplies. The inflate and
 * bind overloads all route to DataBindingUtil with R.layout.record_play_videoviewer, using the
 * default DataBindingComponent when none is passed.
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
import com.dallatia.camviewplus.file.RecordPlayVideoViewModel;

public abstract class RecordPlayVideoviewerBinding extends ViewDataBinding {
  @Bindable
  protected RecordPlayVideoViewModel mViewModel;

  protected RecordPlayVideoviewerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      ) {
    // localFieldCount is the number of observable fields the concrete binding registers.
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A concrete binding implements this to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RecordPlayVideoViewModel viewModel);

  @Nullable
  public RecordPlayVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // This form has no parent and does not attach, so the caller adds the root view itself.
    return DataBindingUtil.<RecordPlayVideoviewerBinding>inflate(inflater, R.layout.record_play_videoviewer, null, false, bindingComponent);
  }

  @NonNull
  public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates into root, attaching only when attachToRoot is true.
    return (RecordPlayVideoviewerBinding)DataBindingUtil.inflate(inflater, R.layout.record_play_videoviewer, root, attachToRoot, bindingComponent);
  }

  public static RecordPlayVideoviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecordPlayVideoviewerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from record_play_videoviewer instead of inflating a new one.
    return (RecordPlayVideoviewerBinding)bind(bindingComponent, view, R.layout.record_play_videoviewer);
  }
}
