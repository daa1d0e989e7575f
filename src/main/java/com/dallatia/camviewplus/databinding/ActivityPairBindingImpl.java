/*
 * Binds the activity_pair layout over five slots and turns button clicks into calls on the current
 * PairViewModel. The constructor creates a click callback with source id 1. executeBindings
 * attaches that callback to the button only on a pass where bit 4 (full invalidation) is set.
 * setViewModel sets bit 2, announces property 13 and requests a rebind. A change to the included
 * toolbar sets bit 1.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.live.pair.PairViewModel;

public class ActivityPairBindingImpl
  extends ActivityPairBinding
  implements OnClickListener.Listener
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Clicks go through this wrapper to _internalCallbackOnClick on this binding. The wrapper is
   * created once and reused for every pass.
   */
  @Nullable
  private final View.OnClickListener mCallback128;
  
  static
  {
    // The toolbar include takes slot 2 under the root. The image and text view ids take slots 3
    // and 4. The button, slot 1, is found by its binding tag rather than its id, so there are five
    // slots in all.
    sIncludes.setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 2 }, new int[] { R.layout.toolbar_layout });
    sViewsWithIds.put(R.id.iv_pair, 3);
    sViewsWithIds.put(R.id.tv_pair, 4);
  }
  
  public ActivityPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private ActivityPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 1 means one observed field, local field 0, which is the toolbar binding.
    super(bindingComponent, root, 1, (Button)bindings[1], (ToolbarLayoutBinding)bindings[2], (ImageView)bindings[3], (TextView)bindings[4]);
    // The button's tag is cleared just as the root's is, because both were located through tags
    // while mapping.
    this.btnPair.setTag(null);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    this.mCallback128 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  private boolean onChangeInclude(ToolbarLayoutBinding binding, int fieldId)
  {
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
  public final void _internalCallbackOnClick(int sourceId, View callbackArg)
  {
    // The model is read when the click happens, not when the listener is set, so a model swapped
    // in later still receives clicks. If the model is null, the click does nothing.
    PairViewModel viewModel = this.mViewModel;
    if (viewModel != null)
    {
      viewModel.onPairClick();
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PairViewModel viewModel = this.mViewModel;
    // The listener is set on the first pass after construction, when the flags are 4 and 4&4 is
    // nonzero. After setViewModel the flags are 2, 2&4 is 0, and the listener stays as it is.
    if ((dirtyFlags & 0x4) != 0L) {
      this.btnPair.setOnClickListener(this.mCallback128);
    }
    executeBindingsOn(this.include);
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
    if (this.include.hasPendingBindings()) {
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
    this.include.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeInclude((ToolbarLayoutBinding)object, fieldId);
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.include.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (13 == variableId)
    {
      setViewModel((PairViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable PairViewModel viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      // Bit 2 marks the model as changed, so hasPendingBindings reports true until the rebind
      // runs.
      this.mDirtyFlags |= 0x2;
    }
    // Notifies observers of this binding using 13, the same id that setVariable accepts for the
    // model.
    notifyPropertyChanged(13);
    super.requestRebind();
  }
}
