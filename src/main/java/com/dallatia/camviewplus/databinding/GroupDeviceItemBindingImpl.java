/*
 * Keeps the group device row in sync with its GroupDeviceItemViewModel: the expand/collapse icon
 * follows viewModel.mExpanded and the label follows viewModel.rsDevice.deviceNameObservable. Each
 * observed object is registered under a local field id (0 name field, 1 mExpanded, 2 rsDevice, 3
 * the model), and onFieldChange turns a change on id n into dirty bit 1<<n. setViewModel and
 * invalidateAll also set bits and request a rebind, and executeBindings then takes and clears the
 * bits and updates only views whose inputs are marked. Bit 0x10 means a full refresh and is the
 * only bit that sets the status icon and text colour.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;
import com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel;
import com.dallatia.camviewplus.model.data.RSDevice;

public class GroupDeviceItemBindingImpl extends GroupDeviceItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Dirty bits; the constructor's invalidateAll replaces this starting value with 0x10, so the
   * first pass is a full refresh.
   */
  private long mDirtyFlags = -1L;

  public GroupDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GroupDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.cbDev.setTag(null);
    this.ivDeviceStatus.setTag(null);
    this.rlChannel.setTag(null);
    this.tvDevice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed: 0x10 alone covers every input, since each test in
      // executeBindings includes it.
      mDirtyFlags = 0x10L;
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
    // Only variable id 13 is accepted and goes to setViewModel; any other id returns false so the
    // caller knows it was not set here.
    if (13 == variableId) {
      setViewModel((GroupDeviceItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GroupDeviceItemViewModel ViewModel) {
    // Moves the listener for local field 3 to the new model, dropping the one on the previous
    // model; null only unregisters.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in both the 0x1a and 0x1d masks, so a new model refreshes the expand icon and
      // the device name but not the status icon or colour.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRsDeviceDeviceNameObservable((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelMExpanded((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelRsDevice((RSDevice) object, fieldId);
      case 3 :
        return onChangeViewModel((GroupDeviceItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRsDeviceDeviceNameObservable(ObservableField<String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
    // Only field id 0, a whole-object change such as ObservableField.set sends, marks dirty; other
    // property ids return false and leave the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMExpanded(ObservableBoolean ViewModelMExpanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRsDevice(RSDevice ViewModelRsDevice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(GroupDeviceItemViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Take and clear the bits under the lock, so a change that arrives while views are being
    // updated sets fresh bits and is handled on the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GroupDeviceItemViewModel viewModel = mViewModel;
    java.lang.String viewModelRsDeviceDeviceNameObservableGet = null;
    android.graphics.drawable.Drawable cbDevMExpandedBooleanIcExpandedCbDevAndroidDrawableIcCollapsedCbDev = null;
    boolean mExpandedGet = false;
    android.databinding.ObservableBoolean mExpanded = null;
    com.dallatia.camviewplus.model.data.RSDevice viewModelRsDevice = null;
    java.lang.String viewModelRsDeviceDeviceName = null;
    android.databinding.ObservableField<java.lang.String> viewModelRsDeviceDeviceNameObservable = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x1a is mExpanded (0x2), model (0x8) or full refresh (0x10). Example: toggling mExpanded
      // gives dirtyFlags 0x2, which passes here but fails the 0x1d test, so only the icon changes.
      if ((dirtyFlags & 0x1aL) != 0) {

          // read viewModel.mExpanded
          mExpanded = viewModel != null ? viewModel.mExpanded : null;
        // Re-registering on each pass keeps the listener on whichever ObservableBoolean the
        // current model holds, or removes it when there is none.
        updateRegistration(1, mExpanded);


        // With no model or no mExpanded, mExpandedGet stays false and the collapsed icon is
        // chosen.
        if (mExpanded != null) {
          // read viewModel.mExpanded.get()
          mExpandedGet = mExpanded.get();
        }
        if((dirtyFlags & 0x1aL) != 0) {
          if(mExpandedGet) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }


        // read viewModel.mExpanded.get() ? @drawable/ic_expanded : @drawable/ic_collapsed
        cbDevMExpandedBooleanIcExpandedCbDevAndroidDrawableIcCollapsedCbDev = mExpandedGet ? getDrawableFromResource(cbDev, R.drawable.ic_expanded) : getDrawableFromResource(cbDev, R.drawable.ic_collapsed);
      }
      // 0x1d is name field (0x1), rsDevice (0x4), model (0x8) or full refresh (0x10); the whole
      // chain is re-read because any link may have been replaced.
      if ((dirtyFlags & 0x1dL) != 0) {


          // read viewModel.rsDevice
          viewModelRsDevice = viewModel != null ? viewModel.getRsDevice() : null;
        updateRegistration(2, viewModelRsDevice);


        if (viewModelRsDevice != null) {
          // read viewModel.rsDevice.deviceNameObservable
          viewModelRsDeviceDeviceNameObservable = viewModelRsDevice.deviceNameObservable;
        }
        updateRegistration(0, viewModelRsDeviceDeviceNameObservable);


        if (viewModelRsDeviceDeviceNameObservable != null) {
          // read viewModel.rsDevice.deviceNameObservable.get()
          viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable.get();
        }


          viewModelRsDeviceDeviceName = viewModelRsDeviceDeviceNameObservableGet;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.cbDev, cbDevMExpandedBooleanIcExpandedCbDevAndroidDrawableIcCollapsedCbDev);
    }
    // Status icon and text colour depend on no model value, so they are set only on a full
    // refresh.
    if ((dirtyFlags & 0x10L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.ivDeviceStatus, getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_online));
      LiveChannelItemViewModel.setTextColor(this.tvDevice, getColorFromResource(tvDevice, R.color.item_text_color));
    }
    if ((dirtyFlags & 0x1dL) != 0) {

      TextViewBindingAdapter.setText(this.tvDevice, viewModelRsDeviceDeviceName);
    }
  }
}
