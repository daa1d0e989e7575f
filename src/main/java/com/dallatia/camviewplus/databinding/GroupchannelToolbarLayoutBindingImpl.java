/*
 * Binds the group channel toolbar to an EditGroupViewModel: the title text follows
 * viewModel.groupName, and a long press on the title row calls viewModel.editGroupName. Local
 * field 0 watches the groupName field and field 1 the model; their changes set dirty bits 0x1 and
 * 0x2, a full refresh uses 0x4, and executeBindings applies whatever is marked. The long-click
 * listener is attached only on a full refresh and reads the model when pressed, so swapping models
 * needs no new listener.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.EditGroupViewModel;

public class GroupchannelToolbarLayoutBindingImpl extends GroupchannelToolbarLayoutBinding implements com.dallatia.camviewplus.generated.callback.OnLongClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with ids but no expressions are looked up by id into slots 3 to 8 of the nine-slot
    // bindings array; slots 0 to 2 hold the root, title row and title text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.ll_title_menu, 4);
    sViewsWithIds.put(R.id.iv_title_menu, 5);
    sViewsWithIds.put(R.id.iv_title, 6);
    sViewsWithIds.put(R.id.fl_title_next, 7);
    sViewsWithIds.put(R.id.iv_title_next, 8);
  }
  // views
  @NonNull
  private final android.support.design.widget.AppBarLayout mboundView0;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback200;

  private long mDirtyFlags = -1L;

  public GroupchannelToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private GroupchannelToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.support.v7.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.llTitle.setTag(null);
    this.mboundView0 = (android.support.design.widget.AppBarLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback200 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 passes both the 0x4 and 0x7 tests, so a full refresh re-reads the title and reattaches
      // the listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (13 == variableId) {
      setViewModel((EditGroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EditGroupViewModel ViewModel) {
    // Shifts the local field 1 listener to the new model; null only unregisters.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGroupName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModel((EditGroupViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGroupName(ObservableField<String> ViewModelGroupName, int fieldId) {
    // Only a whole-object change (field id 0), as ObservableField.set sends, marks the title
    // dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(EditGroupViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Bits are taken and cleared under the lock so changes arriving during binding wait for the
      // next pass.
      mDirtyFlags = 0;
    }
    EditGroupViewModel viewModel = mViewModel;
    java.lang.String viewModelGroupName = null;
    android.databinding.ObservableField<java.lang.String> viewModelGroupName1 = null;

    // Example: groupName.set on the current model gives 0x1, which re-reads the text but skips the
    // 0x4 listener step; setViewModel gives 0x2 with the same effect.
    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.groupName
                viewModelGroupName1 = viewModel.groupName;
            }
        // Registering on each pass, even with null, moves the listener to the current model's
        // groupName field.
        updateRegistration(0, viewModelGroupName1);


        if (viewModelGroupName1 != null) {
          // read viewModel.groupName.get()
          viewModelGroupName = viewModelGroupName1.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // The listener object never changes, so later passes without 0x4 skip this.
      this.llTitle.setOnLongClickListener(mCallback200);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.tvTitle, viewModelGroupName);
    }
  }
  // callback impls
  @Override
  public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    EditGroupViewModel viewModel = mViewModel;

    // The model is read at press time; with none set the press returns false instead of calling
    // editGroupName.
    viewModelJavaLangObjectNull = (viewModel != null);
    if (viewModelJavaLangObjectNull) {
        return viewModel.editGroupName(callbackArg_0);
    }
    return false;
  }
}
