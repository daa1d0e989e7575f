/*
 * Typed data binding for the help_frag layout, holding its RecyclerView and a HelpModel variable.
 * The static inflate and bind overloads create the binding through DataBindingUtil and cast it to
 * this type, and subclasses implement setHelpmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.help.HelpModel;

public abstract class HelpFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView helpRecycler;

  /**
   * Last model passed to setHelpmodel, or null.
   */
  @Bindable
  protected HelpModel mHelpmodel;

  /**
   * _localFieldCount is the number of observables a subclass may register; the recycler is the
   * only view exposed.
   */
  protected HelpFragBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView helpRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpRecycler = helpRecycler;
  }

  public abstract void setHelpmodel(@Nullable HelpModel helpmodel);

  @Nullable
  public HelpModel getHelpmodel() {
    return mHelpmodel;
  }

  /**
   * Uses the default binding component with no parent, so the root's layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return (HelpFragBinding)DataBindingUtil.inflate(inflater, R.layout.help_frag, null, false, _bindingComponent);
  }

  @NonNull
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    return (HelpFragBinding)DataBindingUtil.inflate(inflater, R.layout.help_frag, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of an inflated help_frag layout, since that layout id selects the
   * binding.
   */
  public static HelpFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HelpFragBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    return (HelpFragBinding)bind(_bindingComponent, view, R.layout.help_frag);
  }
}
