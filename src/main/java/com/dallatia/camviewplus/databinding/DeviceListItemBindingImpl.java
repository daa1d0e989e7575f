/*
 * Binds one device row in the device list to an RSDevice, a DeviceModel and a
 * DeviceListController. Setters and observable callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of those bits, reads only the values whose bits
 * are set, and pushes them into the views. Three inverse listeners copy text edits in the name,
 * address and status views back into the model. Seven click and long-click callbacks are
 * dispatched through a shared source id to the controller, which receives the current device.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.DeviceListController;

/**
 * The two Listener interfaces receive every click and long-click. Each carries a source id that
 * identifies which view fired it.
 */
public class DeviceListItemBindingImpl extends DeviceListItemBinding
        implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener,
        com.dallatia.camviewplus.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have ids but no bound expressions. They are stored at slots 10 to 13 of the
        // bindings array so the constructor can pass them to the superclass. Slots 0 to 9 hold the
        // views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dev_name_text, 10);
        sViewsWithIds.put(R.id.tv_dev_ip_id_text, 11);
        sViewsWithIds.put(R.id.tv_dev_connection_text, 12);
        sViewsWithIds.put(R.id.guideline, 13);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private InverseBindingListener tvDevConnectionStatusandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for the connection-status text. When the user or code changes the TextView
        // text, the new string is written into device.mConnectionState. The write is skipped
        // silently when no device is set or its field is null.
        @Override
        public void onChange() {
            // Inverse of: device.mConnectionState
            String deviceConnectionStatus = TextViewBindingAdapter.getTextString(tvDevConnectionStatus);
            // device != null
            boolean device16 = false;
            // device
            RSDevice device = mDevice;
            // device.mConnectionState != null
            boolean deviceMConnectionState17 = false;
            // device.mConnectionState
            ObservableField<String> deviceMConnectionState = null;


            device16 = (device) != (null);
            if (device16) {


                deviceMConnectionState = device.mConnectionState;

                deviceMConnectionState17 = (deviceMConnectionState) != (null);
                if (deviceMConnectionState17) {




                    deviceMConnectionState.set(((String) (deviceConnectionStatus)));
                }
            }
        }
    };
    /**
     * Writes edited address text back through deviceModel.setAddress. It does nothing while
     * mDeviceModel is null.
     */
    private InverseBindingListener tvDevIpIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: deviceModel.getAddress()
            String devIpId = TextViewBindingAdapter.getTextString(tvDevIpId);
            // deviceModel != null
            boolean deviceModel2 = false;
            // deviceModel
            DeviceModel deviceModel = mDeviceModel;


            deviceModel2 = (deviceModel) != (null);
            if (deviceModel2) {




                deviceModel.setAddress(((String) (devIpId)));
            }
        }
    };
    /**
     * Copies edited name text into device.deviceNameObservable. Because that field is observed at
     * slot 0, the write marks bit 0x1 and triggers another bind of tvDevName.
     */
    private InverseBindingListener tvDevNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: device.deviceNameObservable
            String devName = TextViewBindingAdapter.getTextString(tvDevName);
            // device != null
            boolean device14 = false;
            // device
            RSDevice device = mDevice;
            // device.deviceNameObservable != null
            boolean deviceDeviceNameObservable15 = false;
            // device.deviceNameObservable
            ObservableField<String> deviceDeviceNameObservable = null;


            device14 = (device) != (null);
            if (device14) {


                deviceDeviceNameObservable = device.deviceNameObservable;

                deviceDeviceNameObservable15 = (deviceDeviceNameObservable) != (null);
                if (deviceDeviceNameObservable15) {




                    deviceDeviceNameObservable.set(((String) (devName)));
                }
            }
        }
    };
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback187;
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    /**
     * Pending-change bits. 0x1 is the name field, 0x2 the device, 0x4 isConnected, 0x8 the
     * connection state, 0x10 deviceModel, 0x20 viewModel and 0x40 a full refresh. Bits 0x80 and up
     * exist only in the local copy inside executeBindings. Every access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public DeviceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the 14 views (10 tagged plus 4 listed in sViewsWithIds) in one pass over the
        // inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DeviceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, ids 0 to 3, and it must match the cases in
        // onFieldChange. Each bindings index cast here has to match the slot that mapBindings
        // filled for that view.
        super(bindingComponent, root, 4
                , (android.widget.FrameLayout) bindings[8]
                , (android.support.constraint.Guideline) bindings[13]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the tag that mapBindings used to find each bound view.
        this.flGhome.setTag(null);
        this.ivDelete.setTag(null);
        this.ivDeviceQrCode.setTag(null);
        this.ivEdit.setTag(null);
        this.ivGoogleHome.setTag(null);
        this.ivPreview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevConnectionStatus.setTag(null);
        this.tvDevIpId.setTag(null);
        this.tvDevName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback189 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback186 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback187 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 3);
        mCallback191 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback190 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback185 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40 so that the first executeBindings reads every value and attaches all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning, not OR-ing, is enough because 0x40 falls inside every mask tested in
            // executeBindings. The value 0x43, for example, includes 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x20 from setViewModel, counts as pending even where no view
            // depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The numbers are the property ids for device, deviceModel and viewModel. An unknown id
        // returns false so the caller can tell the variable was not taken.
        if (20 == variableId) {
            setDevice((RSDevice) variable);
        } else if (17 == variableId) {
            setDeviceModel((DeviceModel) variable);
        } else if (13 == variableId) {
            setViewModel((DeviceListController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable RSDevice Device) {
        // Slot 1 observes the RSDevice itself, so notifyChange on it (field id 0) marks 0x2 and
        // rebinds every device-derived view.
        updateRegistration(1, Device);
        this.mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setDeviceModel(@Nullable DeviceModel DeviceModel) {
        // DeviceModel is not registered for observation. An address change inside it reaches
        // tvDevIpId only after setDeviceModel or invalidateAll is called again.
        this.mDeviceModel = DeviceModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeviceListController ViewModel) {
        // The controller is read only when a click arrives, so a new one takes effect without
        // rebinding any view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration: 0 for the name field, 1 for
        // the device, 2 for isConnected and 3 for the connection state. Any other slot reports no
        // change.
        switch(localFieldId) {
            case 0 :
                return onChangeDeviceDeviceNameObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDevice((RSDevice) object, fieldId);
            case 2 :
                return onChangeDeviceIsConnected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDeviceMConnectionState((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDeviceDeviceNameObservable(ObservableField<String> DeviceDeviceNameObservable, int fieldId) {
        // Only field id 0, the whole-value change, is acted on. Property-specific ids return false
        // and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDevice(RSDevice Device, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceIsConnected(ObservableBoolean DeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceMConnectionState(ObservableField<String> DeviceMConnectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and zeroing under the lock means changes that arrive during this pass set
        // fresh bits and schedule a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceDeviceNameObservableGet = null;
        int deviceIsConnectedViewVISIBLEViewGONE = 0;
        java.lang.String string = null;
        com.dallatia.camviewplus.model.DeviceModel deviceModel = mDeviceModel;
        com.dallatia.camviewplus.model.data.RSDevice deviceRSDevice = mDevice;
        com.dallatia.camviewplus.serverlist.DeviceListController viewModel = mViewModel;
        java.lang.String deviceMConnectionState = null;
        boolean deviceIsSupportSmartHome = false;
        android.databinding.ObservableField<java.lang.String> deviceMConnectionState1 = null;
        boolean deviceIsConnectedGet = false;
        android.databinding.ObservableBoolean deviceIsConnected = null;
        android.databinding.ObservableField<java.lang.String> deviceDeviceNameObservable = null;
        boolean deviceIsSupportSmartHomeDeviceIsConnectedGet = false;
        int roomLiveChannelItemViewModelTextColorDevDeviceIsConnectedGetViewColorDevConnectionStatusColorViewColorDevConnectionFailColor = 0;
        android.graphics.drawable.Drawable deviceIsConnectedGetDrawableIcPreviewDrawableIcPreviewOffline = null;

        // 0x4f is the union of every bit that needs the device's observable fields read. It is
        // 0x1, 0x2, 0x4 and 0x8 plus 0x40.
        if ((dirtyFlags & 0x4fL) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {

                    if (deviceRSDevice != null) {
                        // read device.deviceNameObservable
                        deviceDeviceNameObservable = deviceRSDevice.deviceNameObservable;
                    }
                    // Re-subscribes slot 0 to the current device's name field, replacing any field
                    // from an earlier device. With no device the slot is cleared.
                    updateRegistration(0, deviceDeviceNameObservable);


                if (deviceDeviceNameObservable != null) {
                    // read device.deviceNameObservable.get()
                    deviceDeviceNameObservableGet = deviceDeviceNameObservable.get();
                }
            }
            // 0x46 covers a change of isConnected, of the device, or a full refresh. A null device
            // or field leaves deviceIsConnectedGet false, so the row draws as offline.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (deviceRSDevice != null) {
                        // read device.isConnected
                        deviceIsConnected = deviceRSDevice.isConnected;
                    }
                    updateRegistration(2, deviceIsConnected);


                if (deviceIsConnected != null) {
                    // read device.isConnected.get()
                    deviceIsConnectedGet = deviceIsConnected.get();
                }


                // The connected branch sets 0x100, which is the only condition under which
                // isSupportSmartHome is read below. A disconnected device never queries it.
                if ((dirtyFlags & 0x46L) != 0) {
                    if (deviceIsConnectedGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read device.isConnected.get() ? @color/dev_connection_status_color : @color/dev_connection_fail_color
                roomLiveChannelItemViewModelTextColorDevDeviceIsConnectedGetViewColorDevConnectionStatusColorViewColorDevConnectionFailColor = ((deviceIsConnectedGet) ? (getColorFromResource(tvDevConnectionStatus, R.color.dev_connection_status_color)) : (getColorFromResource(tvDevConnectionStatus, R.color.dev_connection_fail_color)));
                // read device.isConnected.get() ? @drawable/ic_preview : @drawable/ic_preview_offline
                deviceIsConnectedGetDrawableIcPreviewDrawableIcPreviewOffline = ((deviceIsConnectedGet) ? (getDrawableFromResource(ivPreview, R.drawable.ic_preview)) : (getDrawableFromResource(ivPreview, R.drawable.ic_preview_offline)));
            }
            // The connection-state text is refreshed on 0x8, 0x2 or 0x40. A null device or field
            // yields null text.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (deviceRSDevice != null) {
                        // read device.mConnectionState
                        deviceMConnectionState1 = deviceRSDevice.mConnectionState;
                    }
                    updateRegistration(3, deviceMConnectionState1);


                if (deviceMConnectionState1 != null) {
                    // read device.mConnectionState.get()
                    deviceMConnectionState = deviceMConnectionState1.get();
                }
            }
        }
        // The address is read only on a deviceModel change or a full refresh, for the reason given
        // at setDeviceModel.
        if ((dirtyFlags & 0x50L) != 0) {



                if (deviceModel != null) {
                    // read deviceModel.getAddress()
                    string = deviceModel.getAddress();
                }
        }
        // Example: with isConnected true, 0x100 is set, isSupportSmartHome is read, and a true
        // result makes flGhome visible. With isConnected false the read is skipped and the value
        // stays false.
        if ((dirtyFlags & 0x100L) != 0) {



                if (deviceRSDevice != null) {
                    // read device.isSupportSmartHome()
                    deviceIsSupportSmartHome = deviceRSDevice.isSupportSmartHome();
                }
        }
        // The Google Home frame is VISIBLE only when the device supports smart home and is
        // connected. Otherwise it is GONE.
        if ((dirtyFlags & 0x46L) != 0) {

                // read device.isSupportSmartHome() ? device.isConnected.get() : false
                deviceIsSupportSmartHomeDeviceIsConnectedGet = ((deviceIsSupportSmartHome) ? (deviceIsConnectedGet) : (false));
            if ((dirtyFlags & 0x46L) != 0) {
                if (deviceIsSupportSmartHomeDeviceIsConnectedGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read device.isSupportSmartHome() ? device.isConnected.get() : false ? View.VISIBLE : View.GONE
                deviceIsConnectedViewVISIBLEViewGONE = ((deviceIsSupportSmartHomeDeviceIsConnectedGet) ? (View.VISIBLE) : (View.GONE));
        }
        // These three views share the 0x46 mask, so they always update together from one
        // isConnected reading.
        if ((dirtyFlags & 0x46L) != 0) {

            this.flGhome.setVisibility(deviceIsConnectedViewVISIBLEViewGONE);
            ImageViewBindingAdapter.setImageDrawable(this.ivPreview, deviceIsConnectedGetDrawableIcPreviewDrawableIcPreviewOffline);
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setTextColor(this.tvDevConnectionStatus, roomLiveChannelItemViewModelTextColorDevDeviceIsConnectedGetViewColorDevConnectionStatusColorViewColorDevConnectionFailColor);
        }
        // Listeners and text watchers are attached only on a full refresh (0x40), which the
        // constructor guarantees, and are never reattached afterwards.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivDelete.setOnClickListener(mCallback188);
            this.ivDeviceQrCode.setOnClickListener(mCallback186);
            this.ivDeviceQrCode.setOnLongClickListener(mCallback187);
            this.ivEdit.setOnClickListener(mCallback189);
            this.ivGoogleHome.setOnClickListener(mCallback191);
            this.ivPreview.setOnClickListener(mCallback190);
            TextViewBindingAdapter.setTextWatcher(this.tvDevConnectionStatus, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDevConnectionStatusandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDevIpId, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDevIpIdandroidTextAttrChanged);
            this.tvDevName.setOnClickListener(mCallback185);
            TextViewBindingAdapter.setTextWatcher(this.tvDevName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDevNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Setting this text fires the inverse listener, which writes the same value back into
            // mConnectionState.
            TextViewBindingAdapter.setText(this.tvDevConnectionStatus, deviceMConnectionState);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevIpId, (java.lang.String) string);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevName, (java.lang.String)deviceDeviceNameObservableGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case snapshots mDevice and mViewModel at click time and does nothing when no
        // controller is set. The source ids match those given in the constructor.
        switch(sourceId) {
            case 4: {
                // device
                RSDevice device_1 = mDevice;
                // viewModel
                DeviceListController viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;



                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel_1.deleteDevice(callbackArg_0, device_1);
                }
                break;
            }
            case 5: {
                // device
                RSDevice device_2 = mDevice;
                // viewModel
                DeviceListController viewModel_2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;



                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull3) {




                    viewModel_2.editDevice(callbackArg_0, device_2);
                }
                break;
            }
            case 2: {
                // device
                RSDevice device_3 = mDevice;
                // viewModel
                DeviceListController viewModel_3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;



                // viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel_3) != (null);
                if (viewModelJavaLangObjectNull4) {




                    viewModel_3.qrCodeClicked(callbackArg_0, device_3);
                }
                break;
            }
            case 6: {
                // device
                RSDevice device_4 = mDevice;
                // viewModel
                DeviceListController viewModel_4 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull5 = false;



                // viewModel != null
                viewModelJavaLangObjectNull5 = (viewModel_4) != (null);
                if (viewModelJavaLangObjectNull5) {




                    viewModel_4.playVideoDevice(callbackArg_0, device_4);
                }
                break;
            }
            case 7: {
                // device
                RSDevice device_5 = mDevice;
                // viewModel
                DeviceListController viewModel_5 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel_5) != (null);
                if (viewModelJavaLangObjectNull1) {




                    // Unlike the other handlers, this one passes only the device and not the
                    // clicked view.
                    viewModel_5.gotoSmartHomeOption(device_5);
                }
                break;
            }
            case 1: {
                // device
                RSDevice device_6 = mDevice;
                // viewModel
                DeviceListController viewModel_6 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel_6) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel_6.editDevName(callbackArg_0, device_6);
                }
                break;
            }
        }
    }
    /**
     * Only one long-click listener exists, source 3 on ivDeviceQrCode, so sourceId is not checked.
     * Returning false when there is no controller leaves the long-click unconsumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // device
        RSDevice device = mDevice;
        // viewModel
        DeviceListController viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            return viewModel.qrCodeLongClicked(callbackArg_0, device);
        }
        return false;
    }
}
