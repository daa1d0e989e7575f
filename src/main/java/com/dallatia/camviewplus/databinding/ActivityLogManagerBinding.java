/*
 * Holds the views of the activity_log_manager layout and a nullable click-handler variable. The
 * views are the included toolbar's binding and the RecyclerView. Callers get an instance only
 * through the static bind and inflate methods. Each overload without a component fills in
 * DataBindingUtil's default component and then calls the overload that takes one. The concrete
 * subclass supplies setAboutmodel and all rebinding logic, while this class keeps the view
 * references and the variable's storage.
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
import com.dallatia.camviewplus.about.AboutItemClickHandler;

public abstract class ActivityLogManagerBinding
  extends ViewDataBinding
{
  @Bindable
  protected AboutItemClickHandler mAboutmodel;
  @NonNull
  public final ToolbarLayoutBinding logManagerTool;
  @NonNull
  public final RecyclerView logRecycView;
  
  /**
   * Registering the toolbar binding as contained makes this binding its parent. The RecyclerView
   * is a plain view and needs no such step.
   */
  protected ActivityLogManagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ToolbarLayoutBinding logManagerTool, RecyclerView logRecycView)
  {
    super(bindingComponent, root, localFieldCount);
    this.logManagerTool = logManagerTool;
    setContainedBinding(this.logManagerTool);
    this.logRecycView = logRecycView;
  }
  
  public static ActivityLogManagerBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityLogManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // The layout id tells the library which binding to build for the view. The cast only holds
    // when the view came from activity_log_manager.
    return (ActivityLogManagerBinding)bind(component, view, R.layout.activity_log_manager);
  }
  
  @NonNull
  public static ActivityLogManagerBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityLogManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    // A null parent with attachToRoot false returns a detached view tree, which the caller must
    // add to a parent or window itself.
    return (ActivityLogManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_log_manager, null, false, component);
  }
  
  @NonNull
  public static ActivityLogManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityLogManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component)
  {
    return (ActivityLogManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_log_manager, root, attachToRoot, component);
  }
  
  /**
   * Stays null until setAboutmodel is called.
   */
  @Nullable
  public AboutItemClickHandler getAboutmodel()
  {
    return this.mAboutmodel;
  }
  
  public abstract void setAboutmodel(@Nullable AboutItemClickHandler aboutmodel);
}
