/*
 * Binds the activity_online_device layout over three view slots and declares two observed fields.
 * Local field 0 is the OnlineSearchModel and sets bit 1 on change; local field 1 is the toolbar
 * binding and sets bit 2. invalidateAll sets bit 4. executeBindings clears the flags and runs only
 * the toolbar's bindings. hasPendingBindings combines this binding's flags with the toolbar's
 * pending state.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;

public class ActivityOnlineDeviceBindingImpl
  extends ActivityOnlineDeviceBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  
  static
  {
    // The root at index 0 includes toolbar_layout into slot 1, and the RecyclerView id maps to
    // slot 2, for three slots in total.
    sIncludes.setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 1 }, new int[] { R.layout.toolbar_layout });
    sViewsWithIds.put(R.id.online_recycview, 2);
  }
  
  public ActivityOnlineDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private ActivityOnlineDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 2 is the observed-field count: local field 0 for the model and local field 1 for the
    // toolbar binding.
    super(bindingComponent, root, 2, (RecyclerView)bindings[2], (ToolbarLayoutBinding)bindings[1]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onChangeOnlinemodel(OnlineSearchModel model, int fieldId)
  {
    // A fieldId-0 change sets bit 1, for example turning 0 into 1.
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
  
  private boolean onChangeToolbarLayout(ToolbarLayoutBinding binding, int fieldId)
  {
    // A fieldId-0 change on the toolbar sets bit 2, so after a model change as well the flags are
    // 1|2 = 3.
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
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
      // The flags are read and zeroed under the lock. A change that lands during the toolbar's
      // execution therefore shows up as new bits.
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.toolbarLayout);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // The value 4 is a bit of its own, separate from bits 1 and 2, so a full invalidation is not
      // confused with a single field change.
      this.mDirtyFlags = 4L;
    }
    this.toolbarLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Each local field id selects the handler for the object stored in that slot. An unknown id
    // returns false and requests nothing.
    switch (localFieldId)
    {
    case 0: 
      return onChangeOnlinemodel((OnlineSearchModel)object, fieldId);
    case 1: 
      return onChangeToolbarLayout((ToolbarLayoutBinding)object, fieldId);
    default: 
      return false;
    }
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public void setOnlinemodel(@Nullable OnlineSearchModel onlinemodel)
  {
    // Only stores the model; no flag is set and no rebind is requested here.
    this.mOnlinemodel = onlinemodel;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Only variable id 18 is accepted, and it is cast to OnlineSearchModel.
    if (18 == variableId)
    {
      setOnlinemodel((OnlineSearchModel)variable);
      return true;
    }
    return false;
  }
}
