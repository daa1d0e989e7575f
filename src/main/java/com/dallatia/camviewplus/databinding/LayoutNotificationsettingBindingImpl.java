/*
 * Drives one device row from a DevicePushViewModel: the name comes from
 * data.device.deviceNameObservable, a push switch is bound both ways to data.pushEnabled, and
 * touch, check and click events are forwarded to the model. setData and the two watched fields set
 * bits in mDirtyFlags, and executeBindings applies only the updates those bits cover. A user
 * toggle goes to onSwitchChange and then, through switchPushandroidCheckedAttrChanged, into
 * pushEnabled. That set marks bit 1, and the following pass finds the switch already in that
 * state.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.DevicePushViewModel;

public class LayoutNotificationsettingBindingImpl extends LayoutNotificationsettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnCheckedChangeListenerImpl mDataOnSwitchChangeListener;
    @Nullable
    private OnTouchListenerImpl mDataOnSwitchTouchListener;
    @Nullable
    private OnClickListenerImpl mDataAlarmTypeSettingListener;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener switchPushandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after every check change of the switch, including changes made by setChecked in
        // executeBindings, and copies the switch's current state into data.pushEnabled.
        @Override
        public void onChange() {
            // Inverse of data.pushEnabled.get()
            //         is data.pushEnabled.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = switchPush.isChecked();
            // localize variables for thread safety
            // data
            com.dallatia.camviewplus.notification.DevicePushViewModel data = mData;
            // data.pushEnabled
            android.databinding.ObservableField<java.lang.Boolean> dataPushEnabled = null;

            // Without a model or its pushEnabled field, the toggle is recorded nowhere, though the
            // switch still shows it.
            if ((data) != (null)) {
                dataPushEnabled = data.pushEnabled;
                if ((dataPushEnabled) != (null)) {
                    dataPushEnabled.set(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    public LayoutNotificationsettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four tagged views: 0 is the LinearLayout root, 1 the name TextView,
        // 2 the SwitchCompat and 3 the alarm-type ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNotificationsettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root has no public field and is kept privately; the tags are cleared once
        // mapBindings has used them, and setRootTag links the binding to the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.switchPush.setTag(null);
        this.ivAlarmType.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 means everything and sits inside every mask in executeBindings, so the
                // next pass rewrites the text, the check state and all three listeners.
                mDirtyFlags = 0x8L;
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
        // Only id 4, the id setData reports, is accepted; other ids return false and change
        // nothing.
        if (4 == variableId) {
            setData((DevicePushViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable DevicePushViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 2 marks a new model; nothing touches the views until the scheduled pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the device name observable and slot 1 is pushEnabled; a true return makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDeviceNameObservable((ObservableField) object, fieldId);
            case 1 :
                return onChangePushEnabled((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceDeviceNameObservable(ObservableField deviceDeviceNameObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePushEnabled(ObservableField pushEnabled, int fieldId) {
        // Only BR._all, the id ObservableField.set sends, sets bit 1; this is how the inverse
        // listener's write comes back as a rebind.
        if (fieldId == BR._all) {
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
            // Clearing under the lock lets a change arriving mid-pass set new bits for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DevicePushViewModel data = mData;
        ObservableField dataDeviceDeviceNameObservable = null;
        Object dataDeviceDeviceNameObservableGet = null;
        ObservableField dataPushEnabled = null;
        Object dataPushEnabledGet = null;
        OnCheckedChangeListenerImpl dataOnSwitchChangeListener = null;
        OnTouchListenerImpl dataOnSwitchTouchListener = null;
        OnClickListenerImpl dataAlarmTypeSettingListener = null;

        // The masks are 0xd for name, model or all; 0xe for push, model or all; and 0xc for model
        // or all. For example, a user toggle writes pushEnabled and leaves 0x2, so only 0xe
        // matches and just setChecked runs, with the listeners and the name untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // data.device is read as a plain field and is not watched, so replacing it only
                // shows after a watched name change, a new model or invalidateAll.
                com.dallatia.camviewplus.model.data.RSDevice dataDevice = null;
                if (data != null) {
                    // read data.device
                    dataDevice = data.device;
                }
                if (dataDevice != null) {
                    // read data.device.deviceNameObservable
                    dataDeviceDeviceNameObservable = dataDevice.deviceNameObservable;
                }
                // Moves slot 0 onto the current device's name field and drops the previous one; a
                // null model, device or field empties the slot and passes null to setText.
                updateRegistration(0, dataDeviceDeviceNameObservable);
                if (dataDeviceDeviceNameObservable != null) {
                    // read data.device.deviceNameObservable.get()
                    dataDeviceDeviceNameObservableGet = dataDeviceDeviceNameObservable.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (data != null) {
                    // read data.pushEnabled
                    dataPushEnabled = data.pushEnabled;
                }
                updateRegistration(1, dataPushEnabled);
                if (dataPushEnabled != null) {
                    // read data.pushEnabled.get()
                    dataPushEnabledGet = dataPushEnabled.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // The three cached listener objects are retargeted at the new model instead of
                // being recreated; with a null model all three stay null, so the listeners are
                // removed below.
                if (data != null) {
                    // read data::onSwitchChange
                    dataOnSwitchChangeListener = (((mDataOnSwitchChangeListener == null) ? (mDataOnSwitchChangeListener = new OnCheckedChangeListenerImpl()) : mDataOnSwitchChangeListener).setValue(data));
                    // read data::onSwitchTouch
                    dataOnSwitchTouchListener = (((mDataOnSwitchTouchListener == null) ? (mDataOnSwitchTouchListener = new OnTouchListenerImpl()) : mDataOnSwitchTouchListener).setValue(data));
                    // read data::alarmTypeSetting
                    dataAlarmTypeSettingListener = (((mDataAlarmTypeSettingListener == null) ? (mDataAlarmTypeSettingListener = new OnClickListenerImpl()) : mDataAlarmTypeSettingListener).setValue(data));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.tvDeviceName, (String) dataDeviceDeviceNameObservableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox maps a null Boolean to false, so without a model or value the switch shows
            // off. setChecked with an unchanged state does nothing, so the rebind after a user
            // toggle fires no listener.
            CompoundButtonBindingAdapter.setChecked(this.switchPush, ViewDataBinding.safeUnbox((Boolean) dataPushEnabledGet));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The adapter wraps both listeners: on each check change it calls the model's
            // onSwitchChange first and then the inverse listener. Because setChecked above runs
            // before this, a replaced model's state is applied while the previous listeners are
            // still attached.
            CompoundButtonBindingAdapter.setListeners(this.switchPush, dataOnSwitchChangeListener, switchPushandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A true return from onSwitchTouch consumes the touch, so the switch does not handle
            // it itself; a null listener removes it.
            this.switchPush.setOnTouchListener(dataOnSwitchTouchListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivAlarmType.setOnClickListener(dataAlarmTypeSettingListener);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private DevicePushViewModel value;
        /**
         * Each stub is cached in one field and retargeted for each model; setValue returns null
         * for a null model, so executeBindings never attaches a listener without a target.
         */
        public OnCheckedChangeListenerImpl setValue(DevicePushViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the switch and its new state, and runs before the inverse listener in the
            // wrapped callback.
            this.value.onSwitchChange(arg0, arg1); 
        }
    }
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        private DevicePushViewModel value;
        public OnTouchListenerImpl setValue(DevicePushViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // The model's return value decides whether the switch still handles the touch.
            return this.value.onSwitchTouch(arg0, arg1); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DevicePushViewModel value;
        public OnClickListenerImpl setValue(DevicePushViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.alarmTypeSetting(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.device.deviceNameObservable
        flag 1 (0x2L): data.pushEnabled
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
