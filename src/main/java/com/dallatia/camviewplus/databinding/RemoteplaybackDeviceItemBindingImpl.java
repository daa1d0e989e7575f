/*
 * Keeps one device row of a remote-playback list in step with a RemotePlayBackDeviceItemViewModel.
 * The device name, a connected or offline icon and text color, and an expanded or collapsed
 * indicator follow the view model's observables, and three click paths on the row are passed back
 * to the view model. setViewModel and the onChange handlers only set bits in mDirtyFlags under the
 * lock and ask for a rebind. executeBindings then takes and clears the bits and reads the needed
 * values through viewModel.rsDevice, registering every observable it reads again. It then writes
 * only to the views whose mask overlaps the bits it took.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;

/**
 * Implements both callback interfaces so that mCallback64, mCallback65 and mCallback66 can route
 * back here with source ids 1, 2 and 3.
 */
public class RemoteplaybackDeviceItemBindingImpl extends RemoteplaybackDeviceItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener, com.dallatia.camviewplus.generated.callback.OnLongClickListener.Listener {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty bits, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Long-click listener with source id 2, set on rlChannel.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnLongClickListener mCallback65;
    /**
     * Click listener with source id 1, set on rlChannel and routed to onDeviceClicked.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback64;
    /**
     * Click listener with source id 3, set on mboundView3 and routed to onDevCheckClicked.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback66;

    public RemoteplaybackDeviceItemBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings gathers five views. The private constructor hands entries 4, 1, 0 and 2 to
        // the base class as cbDev, ivDeviceStatus, rlChannel and tvDevice, and keeps entry 3, the
        // RelativeLayout, here as mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RemoteplaybackDeviceItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field ids, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.cbDev.setTag(null);
        this.ivDeviceStatus.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rlChannel.setTag(null);
        this.tvDevice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 2);
        mCallback64 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x20 is the full-refresh bit. It lies in every mask of executeBindings, so
                // the next pass reads every value again and reattaches the listeners.
                mDirtyFlags = 0x20L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted. Other ids return false, and a non-null object of the wrong type
        // fails in the cast.
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@android.support.annotation.Nullable com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel ViewModel) {
        // Local id 4 watches the view model itself. Bit 0x10 is in every read mask, so a new view
        // model refreshes the name, status and expansion on the next pass.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type that executeBindings or setViewModel registered under that
        // id. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRsDeviceDeviceNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMExpanded((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRsDeviceIsConnected((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        // Only a change reported with BR._all sets bit 0x1; any other field id returns false and
        // causes no rebind. The handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only mask 0x32, so toggling mExpanded redraws cbDev alone.
     */
    private boolean onChangeViewModelMExpanded(android.databinding.ObservableBoolean ViewModelMExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only 0x3c, so the status icon and text color are redone but the name is not.
     */
    private boolean onChangeViewModelRsDeviceIsConnected(android.databinding.ObservableBoolean ViewModelRsDeviceIsConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches both 0x39 and 0x3c, because replacing rsDevice changes where both the name
     * and the connection state come from.
     */
    private boolean onChangeViewModelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewModelRsDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock before any view work, so a change that
        // lands during this pass sets a new bit and forces another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults decide the result when data is missing. With a null view model both
        // booleans stay false, so cbDev gets ic_collapsed, ivDeviceStatus gets ic_device_offline,
        // tvDevice gets item_offline_text_color and the name is null.
        android.databinding.ObservableField<java.lang.String> viewModelRsDeviceDeviceNameObservable = null;
        android.graphics.drawable.Drawable cbDevandroidCheckedViewModelMExpandedCbDevAndroidDrawableIcExpandedCbDevAndroidDrawableIcCollapsed = null;
        android.databinding.ObservableBoolean viewModelMExpanded = null;
        android.databinding.ObservableBoolean viewModelRsDeviceIsConnected = null;
        com.dallatia.camviewplus.model.data.RSDevice viewModelRsDevice = null;
        android.graphics.drawable.Drawable ivDeviceStatusandroidCheckedViewModelRsDeviceIsConnectedIvDeviceStatusAndroidDrawableIcOnlineIvDeviceStatusAndroidDrawableIcOffline = null;
        java.lang.String viewModelRsDeviceDeviceNameObservableGet = null;
        int tvDeviceViewModelRsDeviceIsConnectedTvDeviceAndroidColorItemTextColorTvDeviceAndroidColorItemOfflineTextColor = 0;
        boolean androidCheckedViewModelMExpandedBooleanValue = false;
        com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel viewModel = mViewModel;
        boolean androidCheckedViewModelRsDeviceIsConnectedBooleanValue = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x32 = 0x20 | 0x10 | 0x2: the expansion state on a full refresh, a new view model or
            // an mExpanded change.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mExpanded
                        viewModelMExpanded = viewModel.mExpanded;
                    }
                    updateRegistration(1, viewModelMExpanded);


                    // A null mExpanded leaves the value false, which selects ic_collapsed below.
                    if (viewModelMExpanded != null) {
                        // read viewModel.mExpanded.get()
                        androidCheckedViewModelMExpandedBooleanValue = viewModelMExpanded.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidCheckedViewModelMExpandedBooleanValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.mExpanded.get() ? @drawable/ic_expanded : @drawable/ic_collapsed
                    cbDevandroidCheckedViewModelMExpandedCbDevAndroidDrawableIcExpandedCbDevAndroidDrawableIcCollapsed = androidCheckedViewModelMExpandedBooleanValue ? getDrawableFromResource(cbDev, R.drawable.ic_expanded) : getDrawableFromResource(cbDev, R.drawable.ic_collapsed);
            }
            // 0x3d = 0x20 | 0x10 | 0x8 | 0x4 | 0x1. rsDevice is read again whenever it or either
            // of its observables may have changed, because both inner reads start from it. For
            // example, a name change (bit 0x1) passes 0x3d and 0x39 but not 0x3c, so the
            // connection state is neither read nor applied again.
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rsDevice
                        viewModelRsDevice = viewModel.getRsDevice();
                    }
                    // Registering id 3 on the current device makes a later replacement set bit
                    // 0x8.
                    updateRegistration(3, viewModelRsDevice);


                // 0x39 = 0x20 | 0x10 | 0x8 | 0x1: the name depends on the device object and on its
                // own observable.
                if ((dirtyFlags & 0x39L) != 0) {
                        if (viewModelRsDevice != null) {
                            // read viewModel.rsDevice.deviceNameObservable
                            viewModelRsDeviceDeviceNameObservable = viewModelRsDevice.deviceNameObservable;
                        }
                        updateRegistration(0, viewModelRsDeviceDeviceNameObservable);


                        if (viewModelRsDeviceDeviceNameObservable != null) {
                            // read viewModel.rsDevice.deviceNameObservable.get()
                            viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable.get();
                        }
                }
                // 0x3c = 0x20 | 0x10 | 0x8 | 0x4: the connection state depends on the device
                // object and on isConnected.
                if ((dirtyFlags & 0x3cL) != 0) {

                        if (viewModelRsDevice != null) {
                            // read viewModel.rsDevice.isConnected
                            viewModelRsDeviceIsConnected = viewModelRsDevice.isConnected;
                        }
                        updateRegistration(2, viewModelRsDeviceIsConnected);


                        // A null isConnected leaves the value false, which selects the offline
                        // icon and offline color below.
                        if (viewModelRsDeviceIsConnected != null) {
                            // read viewModel.rsDevice.isConnected.get()
                            androidCheckedViewModelRsDeviceIsConnectedBooleanValue = viewModelRsDeviceIsConnected.get();
                        }
                    if((dirtyFlags & 0x3cL) != 0) {
                        if(androidCheckedViewModelRsDeviceIsConnectedBooleanValue) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.rsDevice.isConnected.get() ? @drawable/ic_device_online : @drawable/ic_device_offline
                        ivDeviceStatusandroidCheckedViewModelRsDeviceIsConnectedIvDeviceStatusAndroidDrawableIcOnlineIvDeviceStatusAndroidDrawableIcOffline = androidCheckedViewModelRsDeviceIsConnectedBooleanValue ? getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_online) : getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_offline);


                        // read viewModel.rsDevice.isConnected.get() ? @color/item_text_color : @color/item_offline_text_color
                        tvDeviceViewModelRsDeviceIsConnectedTvDeviceAndroidColorItemTextColorTvDeviceAndroidColorItemOfflineTextColor = androidCheckedViewModelRsDeviceIsConnectedBooleanValue ? getColorFromResource(tvDevice, R.color.item_text_color) : getColorFromResource(tvDevice, R.color.item_offline_text_color);
                }
            }
        }
        // The writes reuse the read masks, so each view is set only when its source bits were
        // among those taken.
        if ((dirtyFlags & 0x32L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.cbDev, cbDevandroidCheckedViewModelMExpandedCbDevAndroidDrawableIcExpandedCbDevAndroidDrawableIcCollapsed);
        }
        // Listeners are attached only under the full-refresh bit. Because the callbacks read
        // mViewModel when clicked, a new view model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback66);
            this.rlChannel.setOnClickListener(mCallback64);
            this.rlChannel.setOnLongClickListener(mCallback65);
        }
        // The status icon and text color share mask 0x3c and are applied in the same pass from the
        // same boolean.
        if ((dirtyFlags & 0x3cL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivDeviceStatus, ivDeviceStatusandroidCheckedViewModelRsDeviceIsConnectedIvDeviceStatusAndroidDrawableIcOnlineIvDeviceStatusAndroidDrawableIcOffline);
            LiveChannelItemViewModel.setTextColor(this.tvDevice, tvDeviceViewModelRsDeviceIsConnectedTvDeviceAndroidColorItemTextColorTvDeviceAndroidColorItemOfflineTextColor);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevice, viewModelRsDeviceDeviceNameObservableGet);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel viewModel = mViewModel;
        // viewModel.onDeviceLongClicked(view)
        boolean viewModelOnDeviceLongClickedMboundView3Int = false;



        // The local copy keeps the null test and the call on the same object. With no view model
        // this returns false, reporting the long click as not consumed. sourceId is not checked
        // because mCallback65 is the only long-click listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnDeviceLongClickedMboundView3Int = viewModel.onDeviceLongClicked(view);
        }
        return viewModelOnDeviceLongClickedMboundView3Int;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId picks the target. 1 comes from rlChannel and goes to onDeviceClicked, 3 comes
        // from mboundView3 and goes to onDevCheckClicked, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel viewModel = mViewModel;



                // mViewModel is read at click time, so a click while no view model is set is
                // dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeviceClicked();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel viewModel = mViewModel;



                // The same null test as case 1 applies to the check-area click.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDevCheckClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.rsDevice.deviceNameObservable
        flag 1 (0x2L): viewModel.mExpanded
        flag 2 (0x4L): viewModel.rsDevice.isConnected
        flag 3 (0x8L): viewModel.rsDevice
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.rsDevice.isConnected.get() == false
        flag 7 (0x80L): viewModel.rsDevice.isConnected.get() == true
        flag 8 (0x100L): viewModel.mExpanded.get() == false
        flag 9 (0x200L): viewModel.mExpanded.get() == true
        flag 10 (0x400L): viewModel.rsDevice.isConnected.get() == false
        flag 11 (0x800L): viewModel.rsDevice.isConnected.get() == true
    flag mapping end*/
}
