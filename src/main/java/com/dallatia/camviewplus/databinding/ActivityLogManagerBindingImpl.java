/*
 * Binds the activity_log_manager layout by mapping three view slots (root, included toolbar and
 * RecyclerView) and watching the toolbar binding as its one observed field. mDirtyFlags tracks
 * pending work: bit 1 marks a toolbar change and bit 4 marks a full invalidation. onFieldChange
 * and invalidateAll set bits, hasPendingBindings reads them, and executeBindings clears them
 * before it runs the toolbar's own bindings. The handler variable is stored but is never read
 * while binding.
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
import com.dallatia.camviewplus.about.AboutItemClickHandler;

public class ActivityLogManagerBindingImpl
  extends ActivityLogManagerBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 4.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  
  static
  {
    // Slot 0 is the root, its include of toolbar_layout fills slot 1, and the RecyclerView's id
    // maps to slot 2. Together these make the three slots passed to mapBindings.
    sIncludes.setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 1 }, new int[] { R.layout.toolbar_layout });
    sViewsWithIds.put(R.id.log_recyc_view, 2);
  }
  
  public ActivityLogManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private ActivityLogManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 1 is the number of observed fields; local field 0 is the toolbar binding that
    // onFieldChange handles.
    super(bindingComponent, root, 1, (ToolbarLayoutBinding)bindings[1], (RecyclerView)bindings[2]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    // Tags the root with this binding so that DataBindingUtil can find the binding from the view
    // later.
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onChangeLogManagerTool(ToolbarLayoutBinding binding, int fieldId)
  {
    // Only fieldId 0 marks the toolbar dirty. For example, flags of 0 become 0|1 = 1, and
    // hasPendingBindings then returns true.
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
      // Taking and clearing the flags under the lock means a change that arrives while bindings
      // run leaves fresh bits for the next pass.
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.logManagerTool);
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
    if (this.logManagerTool.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 4L;
    }
    this.logManagerTool.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Any local field other than 0 is not observed here, so returning false tells the base class
    // there is nothing to rebind.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeLogManagerTool((ToolbarLayoutBinding)object, fieldId);
  }
  
  @Override
  public void setAboutmodel(@Nullable AboutItemClickHandler aboutmodel)
  {
    // Only stores the handler for getAboutmodel, since executeBindings reads nothing from it.
    this.mAboutmodel = aboutmodel;
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.logManagerTool.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Variable id 12 is the only one accepted. Any other id returns false so the caller knows the
    // variable was not taken.
    if (12 == variableId)
    {
      setAboutmodel((AboutItemClickHandler)variable);
      return true;
    }
    return false;
  }
}
