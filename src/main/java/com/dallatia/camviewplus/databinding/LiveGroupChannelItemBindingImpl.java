/*
 * Binds one channel row of a group editor to an EditGroupChannelItemViewModel. The TextView shows
 * rsGroupChannel.channelNameObservable, the ImageView switches between a selected and an
 * unselected drawable based on rsGroupChannel.channelSelect, and a tap on the ImageView calls
 * viewModel.channelSelectClick(). Changes to the name field, the RSGroupChannel, the selection
 * field or the view model set bits 0x1, 0x2, 0x4 and 0x8 in mDirtyFlags, and invalidateAll sets
 * 0x10. executeBindings takes and clears these bits and updates only the affected views,
 * re-registering the channel and both fields on each pass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class LiveGroupChannelItemBindingImpl extends LiveGroupChannelItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no id-only views, so both lookup tables are null.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final ImageView mboundView2;

  @Nullable
  private final View.OnClickListener mCallback177;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public LiveGroupChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are collected from the layout: content, the text view and the image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LiveGroupChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local observable slots, one for each id handled in onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.content.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    mCallback177 = new OnClickListener(this, 1);
    // Overwrites the all-ones initial flags with 0x10 and schedules the first bind, which also
    // attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is in every mask in executeBindings (0x1f, 0x1b, 0x1e, 0x10), so assigning it alone
      // forces a full rebind.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only local bits count, because this row has no included bindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 13 is accepted; other ids return false and change nothing.
    if (13 == variableId) {
      setViewModel((com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel ViewModel) {
    // Slot 3 watches the view model itself, so a later whole-model change reruns the lookups
    // through onChangeViewModel.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 passes every mask except 0x10, so the channel registration, the name and the drawable
      // are all refreshed.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateRegistration calls: 0 is the name field, 1 the channel, 2 the
    // selection field and 3 the view model. Other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRsGroupChannelChannelNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelRsGroupChannel((com.dallatia.camviewplus.model.data.RSGroupChannel) object, fieldId);
      case 2 :
        return onChangeViewModelRsGroupChannelChannelSelect((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModel((com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelRsGroupChannelChannelNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelRsGroupChannelChannelNameObservable,
      int fieldId) {
    // Only fieldId 0 counts. Bit 0x1 is in 0x1b but not in 0x1e, so a rename redraws only the
    // text.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRsGroupChannel(com.dallatia.camviewplus.model.data.RSGroupChannel ViewModelRsGroupChannel,
      int fieldId) {
    // Bit 0x2 is in both 0x1b and 0x1e, so a changed channel re-reads both the name and the
    // selection.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRsGroupChannelChannelSelect(android.databinding.ObservableField<java.lang.Boolean> ViewModelRsGroupChannelChannelSelect,
      int fieldId) {
    // Bit 0x4 is in 0x1e only, so a selection change swaps the drawable without setting the text
    // again.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel ViewModel,
      int fieldId) {
    // Sets the same bit as setViewModel, so every lookup is redone.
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
    synchronized(this) {
      // The flags are taken and cleared under the lock, so bits set by a change during this pass
      // stay for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ViewModelRsGroupChannelChannelNameObservableGet = null;
    android.graphics.drawable.Drawable viewModelRsGroupChannelChannelSelectBooleanTrueViewModelRsGroupChannelChannelSelectBooleanFalseJavaLangObjectNullMViewModelRsGroupChannelChannelSelectBooleanTrueMboundView2AndroidGraphicsDrawableDrawableIcSelectGroupChannelMboundView2AndroidGraphicsDrawableDrawableIcUnselectGroupChannel = null;
    java.lang.Boolean viewModelRsGroupChannelChannelSelectGet = null;
    com.dallatia.camviewplus.model.data.RSGroupChannel viewModelRsGroupChannel = null;
    android.databinding.ObservableField<java.lang.String> viewModelRsGroupChannelChannelNameObservable = null;
    com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel viewModel = mViewModel;
    android.databinding.ObservableField<java.lang.Boolean> viewModelRsGroupChannelChannelSelect = null;
    boolean viewModelRsGroupChannelChannelSelectBooleanTrue = false;

    // Mask 0x1f matches any input; the channel is fetched through getRsGroupChannel() and
    // registered in slot 1 on each such pass.
    if ((dirtyFlags & 0x1fL) != 0) {


      if (viewModel != null) {
        // read viewModel.rsGroupChannel
        viewModelRsGroupChannel = viewModel.getRsGroupChannel();
      }
      updateRegistration(1, viewModelRsGroupChannel);

      // If the view model or the channel is null, the name stays null and the TextView is given
      // null.
      if ((dirtyFlags & 0x1bL) != 0) {

        if (viewModelRsGroupChannel != null) {
          // read viewModel.rsGroupChannel.channelNameObservable
          viewModelRsGroupChannelChannelNameObservable = viewModelRsGroupChannel.channelNameObservable;
        }
        updateRegistration(0, viewModelRsGroupChannelChannelNameObservable);


        if (viewModelRsGroupChannelChannelNameObservable != null) {
          // read viewModel.rsGroupChannel.channelNameObservable.get()
          ViewModelRsGroupChannelChannelNameObservableGet = viewModelRsGroupChannelChannelNameObservable.get();
        }
      }
      // Mask 0x1e leaves out 0x1, so a name-only change skips this drawable lookup.
      if ((dirtyFlags & 0x1eL) != 0) {

        if (viewModelRsGroupChannel != null) {
          // read viewModel.rsGroupChannel.channelSelect
          viewModelRsGroupChannelChannelSelect = viewModelRsGroupChannel.channelSelect;
        }
        updateRegistration(2, viewModelRsGroupChannelChannelSelect);


        if (viewModelRsGroupChannelChannelSelect != null) {
          // read viewModel.rsGroupChannel.channelSelect.get()
          viewModelRsGroupChannelChannelSelectGet = viewModelRsGroupChannelChannelSelect.get();
        }

        // a missing selection counts as unselected
        viewModelRsGroupChannelChannelSelectBooleanTrue = ViewDataBinding.safeUnbox(viewModelRsGroupChannelChannelSelectGet);
        if (viewModelRsGroupChannelChannelSelectBooleanTrue) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }

        // Example: channelSelect holding Boolean.TRUE picks ic_select_group_channel; FALSE, null
        // or a missing channel picks ic_unselect_group_channel.
        viewModelRsGroupChannelChannelSelectBooleanTrueViewModelRsGroupChannelChannelSelectBooleanFalseJavaLangObjectNullMViewModelRsGroupChannelChannelSelectBooleanTrueMboundView2AndroidGraphicsDrawableDrawableIcSelectGroupChannelMboundView2AndroidGraphicsDrawableDrawableIcUnselectGroupChannel = ((viewModelRsGroupChannelChannelSelectBooleanTrue) ? getDrawableFromResource(mboundView2, R.drawable.ic_select_group_channel) : getDrawableFromResource(mboundView2, R.drawable.ic_unselect_group_channel));
      }
    }
    if ((dirtyFlags & 0x1bL) != 0) {

      // Written under the same mask that computed the text, so a null is written only when the
      // name chain is actually missing.
      TextViewBindingAdapter.setText(this.mboundView1, ViewModelRsGroupChannelChannelNameObservableGet);
    }
    if ((dirtyFlags & 0x1eL) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelRsGroupChannelChannelSelectBooleanTrueViewModelRsGroupChannelChannelSelectBooleanFalseJavaLangObjectNullMViewModelRsGroupChannelChannelSelectBooleanTrueMboundView2AndroidGraphicsDrawableDrawableIcSelectGroupChannelMboundView2AndroidGraphicsDrawableDrawableIcUnselectGroupChannel);
    }
    // The listener is attached only on a full refresh; the tap handler reads mViewModel at tap
    // time.
    if ((dirtyFlags & 0x10L) != 0) {

      this.mboundView2.setOnClickListener(mCallback177);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // sourceId is not checked; mCallback177 is the only click callback in this class.
    com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel viewModel = mViewModel;
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      // A tap with no view model set does nothing.
      viewModel.channelSelectClick();
    }
  }
}
