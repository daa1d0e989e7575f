/*
 * Holds the views of the activity_online_device layout: a RecyclerView, the included toolbar
 * binding and a nullable OnlineSearchModel variable. All bind and inflate overloads reach the
 * library with the layout id. When no component is given, DataBindingUtil's default component is
 * used. The concrete subclass implements setOnlinemodel and the change tracking, while this class
 * stores the model for getOnlinemodel.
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
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;

public abstract class ActivityOnlineDeviceBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView onlineRecycview;
  @Bindable
  protected OnlineSearchModel mOnlinemodel;
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;
  
  /**
   * setContainedBinding makes this binding the parent of the toolbar binding. The RecyclerView
   * needs no registration.
   */
  protected ActivityOnlineDeviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView onlineRecycview, ToolbarLayoutBinding toolbarLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.onlineRecycview = onlineRecycview;
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
  }
  
  public static ActivityOnlineDeviceBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityOnlineDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // The cast to this type succeeds only when the view's layout is activity_online_device.
    return (ActivityOnlineDeviceBinding)bind(component, view, R.layout.activity_online_device);
  }
  
  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    // The tree comes back detached from any parent, and it is the caller's job to attach it.
    return (ActivityOnlineDeviceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_online_device, null, false, component);
  }
  
  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component)
  {
    // With a non-null root, the root's layout parameters are applied whether or not the tree is
    // attached.
    return (ActivityOnlineDeviceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_online_device, root, attachToRoot, component);
  }
  
  @Nullable
  public OnlineSearchModel getOnlinemodel()
  {
    // Returns null until setOnlinemodel has stored a model.
    return this.mOnlinemodel;
  }
  
  /**
   * Implemented by the subclass, which only stores the value.
   */
  public abstract void setOnlinemodel(@Nullable OnlineSearchModel onlinemodel);
}
