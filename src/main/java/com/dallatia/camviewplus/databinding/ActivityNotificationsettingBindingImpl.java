/*
 * Binds the activity_notificationsetting layout from three slots: the root ConstraintLayout, the
 * included toolbar at slot 1 and the RecyclerView at slot 2. The toolbar binding is the single
 * observed field, and its changes set bit 1 in mDirtyFlags. invalidateAll sets bit 4, cascades to
 * the toolbar and requests a rebind. executeBindings clears all bits and then runs only the
 * toolbar's bindings, because this layout binds no expressions of its own.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.NotificationViewModel;

public class ActivityNotificationsettingBindingImpl
  extends ActivityNotificationsettingBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Every bit starts set, which keeps the binding pending until invalidateAll in the constructor
   * replaces the value with 4.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  
  static
  {
    // The include sits under the root at index 0 and takes slot 1, while the RecyclerView id maps
    // to slot 2.
    sIncludes.setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 1 }, new int[] { R.layout.toolbar_layout });
    sViewsWithIds.put(R.id.alarmsetting_recycler, 2);
  }
  
  public ActivityNotificationsettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private ActivityNotificationsettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The arguments follow the superclass parameter order, so slot 2 (RecyclerView) is passed
    // before slot 1 (toolbar). Mixing them up would fail the casts.
    super(bindingComponent, root, 1, (RecyclerView)bindings[2], (ToolbarLayoutBinding)bindings[1]);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    // Clears the tag on the root view so that it no longer carries the marker used while mapping
    // the layout.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onChangeAlarmsettingToolbar(ToolbarLayoutBinding binding, int fieldId)
  {
    // Only fieldId 0 counts as a change; other property ids from the toolbar are ignored and
    // return false.
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.alarmsettingToolbar);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // A nonzero value such as 4 after invalidateAll means this binding itself is pending.
      // Otherwise the answer comes from the toolbar binding.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.alarmsettingToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning 4 rather than OR-ing replaces any earlier bits, because a full invalidation
      // covers them.
      this.mDirtyFlags = 4L;
    }
    this.alarmsettingToolbar.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeAlarmsettingToolbar((ToolbarLayoutBinding)object, fieldId);
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.alarmsettingToolbar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Only variable id 13 is routed to setViewModel. The cast throws if the object is not a
    // NotificationViewModel.
    if (13 == variableId)
    {
      setViewModel((NotificationViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable NotificationViewModel viewModel)
  {
    // Stores the model without requesting a rebind, because executeBindings never reads it.
    this.mViewModel = viewModel;
  }
}
