/*
 * Gives typed access to the recycler and included toolbar of the activity_pushsubscription layout
 * and holds the PushSubscriptionViewModel bound to it. The static inflate and bind overloads fill
 * in the default DataBindingComponent when none is given. They then call DataBindingUtil.inflate
 * or ViewDataBinding's bind with this layout's id and cast the result. The constructor takes the
 * recycler before the toolbar, so a subclass must pass its slots in that order. setViewModel is
 * left to a subclass and is the only writer of mViewModel.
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
import com.dallatia.camviewplus.notification.PushSubscriptionViewModel;

public abstract class ActivityPushsubscriptionBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView pushsubscriptionRecycer;

  @NonNull
  public final ToolbarLayoutBinding pushsubscriptionToolbar;

  /**
   * Stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected PushSubscriptionViewModel mViewModel;

  protected ActivityPushsubscriptionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView pushsubscriptionRecycer, ToolbarLayoutBinding pushsubscriptionToolbar) {
    super(bindingComponent, root, localFieldCount);
    this.pushsubscriptionRecycer = pushsubscriptionRecycer;
    this.pushsubscriptionToolbar = pushsubscriptionToolbar;
    // Registering the included toolbar as contained links it to this binding for rebinding and
    // lifecycle forwarding.
    setContainedBinding(this.pushsubscriptionToolbar);
  }

  public abstract void setViewModel(@Nullable PushSubscriptionViewModel viewModel);

  @Nullable
  public PushSubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // view.
    return (ActivityPushsubscriptionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pushsubscription, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: no parent and attachToRoot false.
    return (ActivityPushsubscriptionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pushsubscription, null, false, bindingComponent);
  }

  public static ActivityPushsubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPushsubscriptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view from activity_pushsubscription instead of inflating one.
    return (ActivityPushsubscriptionBinding)bind(bindingComponent, view, R.layout.activity_pushsubscription);
  }
}
