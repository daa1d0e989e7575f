/*
 * Keeps references to the activity_notificationsetting layout's RecyclerView and included toolbar
 * binding, plus a nullable NotificationViewModel variable. The static bind and inflate overloads
 * resolve the layout by its id. Those given no component use DataBindingUtil's default component
 * and pass on to the overload that accepts one. Setting the view model is left to the concrete
 * subclass, while the getter here just returns whatever was last stored.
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
import com.dallatia.camviewplus.notification.NotificationViewModel;

public abstract class ActivityNotificationsettingBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView alarmsettingRecycler;
  @NonNull
  public final ToolbarLayoutBinding alarmsettingToolbar;
  @Bindable
  protected NotificationViewModel mViewModel;
  
  /**
   * The toolbar binding is made a child of this binding through setContainedBinding. The
   * RecyclerView is kept as a plain reference.
   */
  protected ActivityNotificationsettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView alarmsettingRecycler, ToolbarLayoutBinding alarmsettingToolbar)
  {
    super(bindingComponent, root, localFieldCount);
    this.alarmsettingRecycler = alarmsettingRecycler;
    this.alarmsettingToolbar = alarmsettingToolbar;
    setContainedBinding(this.alarmsettingToolbar);
  }
  
  public static ActivityNotificationsettingBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityNotificationsettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // The result is cast to this type, which holds only for a view inflated from
    // activity_notificationsetting.
    return (ActivityNotificationsettingBinding)bind(component, view, R.layout.activity_notificationsetting);
  }
  
  @NonNull
  public static ActivityNotificationsettingBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityNotificationsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    // Inflates without a parent and without attaching, so layout parameters from a parent are not
    // applied and the caller places the view.
    return (ActivityNotificationsettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_notificationsetting, null, false, component);
  }
  
  @NonNull
  public static ActivityNotificationsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityNotificationsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component)
  {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root as part
    // of this call.
    return (ActivityNotificationsettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_notificationsetting, root, attachToRoot, component);
  }
  
  @Nullable
  public NotificationViewModel getViewModel()
  {
    // Returns null until setViewModel has stored a model.
    return this.mViewModel;
  }
  
  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
