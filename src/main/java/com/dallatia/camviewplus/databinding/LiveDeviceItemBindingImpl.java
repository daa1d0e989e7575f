/*
 * Keeps one live-device row in step with a LiveDeviceItemViewModel and the RSDevice it exposes.
 * That covers the device name text, an online/offline icon and text color, an expand/collapse
 * icon, and an alarm switch whose checked state, visibility, clickability and listeners follow the
 * device. Each observable read is registered under a local field id from 0 to 5. A change on one
 * sets the matching bit in mDirtyFlags and requests a rebind, and executeBindings then recomputes
 * and writes only the views whose masks include a set bit. Clicks and long clicks on the row and
 * on mboundView3 come back through three fixed callbacks that read mViewModel when fired.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.generated.callback.OnLongClickListener;
import com.dallatia.camviewplus.live.LiveDeviceItemViewModel;

/**
 * Implements both callback Listener interfaces so the OnClickListener and OnLongClickListener
 * objects built with this can call back into _internalCallbackOnClick and
 * _internalCallbackOnLongClick.
 */
public class LiveDeviceItemBindingImpl extends LiveDeviceItemBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because this row has no included layouts and no views bound by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    @Nullable
    private final View.OnLongClickListener mCallback11;
    /**
     * mCallback10 (id 1), mCallback11 (id 2) and mCallback12 (id 3) are built once in the
     * constructor. They look up mViewModel on each event instead of capturing it.
     */
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Reused adapters that forward the alarm switch's checked-change and touch events to the view
     * model. They are created lazily on the first pass with a non-null view model and re-pointed
     * by setValue on later passes.
     */
    private OnCheckedChangeListenerImpl mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnTouchListenerImpl mViewModelOnSwitchTouchAndroidViewViewOnTouchListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LiveDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 here is the number of views the layout binds, indices 0 to 5 in the bindings
        // array. The separate 6 passed to super is the number of tracked observable fields, ids 0
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (SwitchCompat) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read to locate these views.
        this.alarmSwitch.setTag(null);
        this.cbDev.setTag(null);
        this.ivDeviceStatus.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rlDevice.setTag(null);
        this.tvDevice.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new OnLongClickListener(this, 2);
        // Cases 1 and 3 in _internalCallbackOnClick match the ids given to mCallback10 and
        // mCallback12. The long-click callback ignores its id.
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        // Schedules the first pass, which fills every view and attaches the fixed click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough because the masks 0x62, 0x60, 0x7d, 0x74, 0x78 and
                // 0x71 all include it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from an observable change still waiting
            // for its pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // 13 is the variable id this layout uses for viewModel. Any other id is not stored, and
        // false tells the caller it was not accepted.
        if (13 == variableId) {
            setViewModel((LiveDeviceItemViewModel) variable);
            return true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveDeviceItemViewModel ViewModel) {
        // Moves the change listener from the previous view model, if any, to this one under local
        // field 5. Passing null only drops the old registration.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every value from the new view model and
            // re-point the switch adapters.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration for the observable that
        // changed. Each case casts to the type registered under that id and sets its own dirty
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRsDeviceDeviceNameObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMExpanded((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRsDeviceMAlarmSwitch((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRsDeviceIsConnected((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 5 :
                return onChangeViewModel((LiveDeviceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(android.databinding.ObservableField<String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        // fieldId 0 is the whole-object id that ObservableField and ObservableBoolean report on
        // set. Any other property id is ignored, and false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMExpanded(android.databinding.ObservableBoolean ViewModelMExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceMAlarmSwitch(android.databinding.ObservableField<java.lang.Boolean> ViewModelRsDeviceMAlarmSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceIsConnected(android.databinding.ObservableBoolean ViewModelRsDeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * RSDevice is treated as one observable: only a whole-object change marks 0x10, which makes
     * the next pass re-read its name, connection and alarm switch fields.
     */
    private boolean onChangeViewModelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewModelRsDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model re-reads everything, just as assigning it again
     * through setViewModel would.
     */
    private boolean onChangeViewModel(LiveDeviceItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while this pass runs sets
            // bits in the cleared field and is handled by a later pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at its fallback (false, 0 or null), which is what the views receive
        // when the view model, the device or an observable along the path is null.
        android.graphics.drawable.Drawable viewModelRsDeviceIsConnectedBooleanViewIvDeviceStatusAndroidDrawableIcDeviceOnlineViewIvDeviceStatusAndroidDrawableIcDeviceOffline = null;
        boolean viewModelMExpandedBoolean = false;
        android.graphics.drawable.Drawable viewModelMExpandedBooleanViewCbDevAndroidDrawableIcExpandedViewCbDevAndroidDrawableIcCollapsed = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelRsDeviceMAlarmSwitchAlarmSwitchSecondAlarmSwitchOff = false;
        java.lang.String viewModelRsDeviceDeviceNameObservableGet = null;
        int viewModelRsDeviceIsConnectedViewTvDeviceAndroidColorItemTextColorViewTvDeviceAndroidColorItemOfflineTextColor = 0;
        boolean ViewModelRsDeviceCheckIsSupportAlarmSwitch = false;
        com.dallatia.camviewplus.model.data.RSDevice viewModelRsDevice = null;
        int ViewModelRsDeviceCheckIsSupportAlarmSwitchViewVisibleViewGone = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelRsDeviceMAlarmSwitch = null;
        boolean viewModelRsDeviceIsConnectedBooleanValue = false;
        android.databinding.ObservableField<java.lang.String> viewModelRsDeviceDeviceNameObservable = null;
        android.databinding.ObservableBoolean viewModelMExpanded = null;
        LiveDeviceItemViewModel viewModel = mViewModel;
        OnTouchListenerImpl viewModelOnSwitchTouchAndroidViewViewOnTouchListener = null;
        OnCheckedChangeListenerImpl viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.databinding.ObservableBoolean viewModelRsDeviceIsConnected = null;

        // 0x7f covers every incoming bit. Bits above 0x40 are only set inside this pass to record
        // which side of a condition was taken.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs on 0x62: view model replaced, full invalidation or mExpanded changed.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mExpanded
                        viewModelMExpanded = viewModel.mExpanded;
                    }
                    // Registering under id 1 even with a null value drops the listener on the
                    // previous mExpanded, so only the current one triggers rebinds.
                    updateRegistration(1, viewModelMExpanded);


                    if (viewModelMExpanded != null) {
                        // read viewModel.mExpanded.get()
                        viewModelMExpandedBoolean = viewModelMExpanded.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    // Branch bits: 0x1000 for expanded, 0x800 for collapsed. Example: true gives
                    // ic_expanded on cbDev, while false or a null view model gives ic_collapsed.
                    if(viewModelMExpandedBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                        // read viewModel.mExpanded.get() ? @drawable/ic_expanded : @drawable/ic_collapsed
                        viewModelMExpandedBooleanViewCbDevAndroidDrawableIcExpandedViewCbDevAndroidDrawableIcCollapsed = getDrawableFromResource(cbDev, viewModelMExpandedBoolean ? R.drawable.ic_expanded : R.drawable.ic_collapsed
                            );
            }

            // The switch adapters depend only on which view model is bound, so they refresh on
            // 0x20 or 0x40. With a null view model both locals stay null, and the switch's
            // listeners are cleared further down.
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {
                // read viewModel::onSwitchTouch
                    if (mViewModelOnSwitchTouchAndroidViewViewOnTouchListener == null) {
                        mViewModelOnSwitchTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl();
                    }
                    // setValue re-points the single reused adapter at the current view model and
                    // returns it.
                    viewModelOnSwitchTouchAndroidViewViewOnTouchListener = mViewModelOnSwitchTouchAndroidViewViewOnTouchListener.setValue(viewModel);
                // read viewModel::onSwitchChange
                    if (mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
            }



            // 0x7d is every incoming bit except 0x2, since all other values are read through the
            // device.
            if ((dirtyFlags & 0x7dL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.rsDevice
                        viewModelRsDevice = viewModel.getRsDevice();
                    }
                    // Registering under id 4 with a null device drops the listener on any earlier
                    // device, so a detached device no longer marks this row dirty.
                    updateRegistration(4, viewModelRsDevice);


                // 0x74: alarm state changed, or its device, view model or everything was
                // invalidated.
                if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModelRsDevice != null) {
                        // read viewModel.rsDevice.mAlarmSwitch
                        viewModelRsDeviceMAlarmSwitch = viewModelRsDevice.mAlarmSwitch;
                    }
                    updateRegistration(2, viewModelRsDeviceMAlarmSwitch);


                    // safeUnbox turns a null Boolean into false, so an unset alarm state shows the
                    // switch unchecked.
                    if (viewModelRsDeviceMAlarmSwitch != null) {
                        // read viewModel.rsDevice.mAlarmSwitch.get()
                        androidDatabindingViewDataBindingSafeUnboxViewModelRsDeviceMAlarmSwitchAlarmSwitchSecondAlarmSwitchOff = ViewDataBinding.safeUnbox(viewModelRsDeviceMAlarmSwitch.get());
                    }
                }


                // 0x78: connection state, device, view model or full invalidation.
                if ((dirtyFlags & 0x78L) != 0) {

                        if (viewModelRsDevice != null) {
                            // read viewModel.rsDevice.isConnected
                            viewModelRsDeviceIsConnected = viewModelRsDevice.isConnected;
                        }
                        updateRegistration(3, viewModelRsDeviceIsConnected);


                        // A null isConnected leaves the value false, so the row shows
                        // ic_device_offline with item_offline_text_color and the switch gets
                        // View.GONE.
                        if (viewModelRsDeviceIsConnected != null) {
                            // read viewModel.rsDevice.isConnected.get()
                            viewModelRsDeviceIsConnectedBooleanValue = viewModelRsDeviceIsConnected.get();
                        }
                    if((dirtyFlags & 0x78L) != 0) {
                        // Connected sets branch bits 0x100, 0x400, 0x4000 and 0x40000, and
                        // disconnected sets 0x80, 0x200, 0x2000 and 0x20000. Bit 0x400 is tested
                        // further down to decide whether the device is asked about alarm support.
                        if(viewModelRsDeviceIsConnectedBooleanValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }

                            // read viewModel.rsDevice.isConnected.get() ? @drawable/ic_device_online : @drawable/ic_device_offline
                            viewModelRsDeviceIsConnectedBooleanViewIvDeviceStatusAndroidDrawableIcDeviceOnlineViewIvDeviceStatusAndroidDrawableIcDeviceOffline = getDrawableFromResource(ivDeviceStatus, viewModelRsDeviceIsConnectedBooleanValue ? R.drawable.ic_device_online : R.drawable.ic_device_offline
                                );

                            // read viewModel.rsDevice.isConnected.get() ? @color/item_text_color : @color/item_offline_text_color
                            viewModelRsDeviceIsConnectedViewTvDeviceAndroidColorItemTextColorViewTvDeviceAndroidColorItemOfflineTextColor = viewModelRsDeviceIsConnectedBooleanValue
                                ? getColorFromResource(tvDevice, R.color.item_text_color)
                                : getColorFromResource(tvDevice, R.color.item_offline_text_color);
                }

                // 0x71: name changed, or its device or view model changed. A null device or name
                // observable leaves the text null.
                if ((dirtyFlags & 0x71L) != 0) {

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
            }
        }
        // the alarm switch support is only read while the device is connected
        if (((dirtyFlags & 0x400L) != 0) && (viewModelRsDevice != null)) {
                // read viewModel.rsDevice.checkIsSupportAlarmSwitch()
                ViewModelRsDeviceCheckIsSupportAlarmSwitch = viewModelRsDevice.checkIsSupportAlarmSwitch();
        }
        // Example: connected with support gives View.VISIBLE. Connected without support, or
        // disconnected whatever the device supports, gives View.GONE.
        if((dirtyFlags & 0x78L) != 0) {
                if (!viewModelRsDeviceIsConnectedBooleanValue) {
                    ViewModelRsDeviceCheckIsSupportAlarmSwitch = false;
                }
            if((dirtyFlags & 0x78L) != 0) {
                if(ViewModelRsDeviceCheckIsSupportAlarmSwitch) {
                        // Branch bits 0x10000 for visible and 0x8000 for gone.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                    // read viewModel.rsDevice.isConnected.get() && viewModel.rsDevice.checkIsSupportAlarmSwitch() ? View.VISIBLE : View.GONE
                    ViewModelRsDeviceCheckIsSupportAlarmSwitchViewVisibleViewGone = ViewModelRsDeviceCheckIsSupportAlarmSwitch ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x74L) != 0) {
            // On the first pass this runs before the switch listeners are attached further down,
            // so the initial checked state does not reach onSwitchChange. On later passes the
            // attached adapter, already re-pointed at the current view model, sees these changes
            // too.
            CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, androidDatabindingViewDataBindingSafeUnboxViewModelRsDeviceMAlarmSwitchAlarmSwitchSecondAlarmSwitchOff);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // A disconnected device leaves the switch unclickable as well as hidden.
            this.alarmSwitch.setClickable(viewModelRsDeviceIsConnectedBooleanValue);
            this.alarmSwitch.setVisibility(ViewModelRsDeviceCheckIsSupportAlarmSwitchViewVisibleViewGone);
            ImageViewBindingAdapter.setImageDrawable(this.ivDeviceStatus, viewModelRsDeviceIsConnectedBooleanViewIvDeviceStatusAndroidDrawableIcDeviceOnlineViewIvDeviceStatusAndroidDrawableIcDeviceOffline);
            // The color has already been resolved to an int from resources and is applied through
            // LiveChannelItemViewModel.setTextColor.
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setTextColor(this.tvDevice, viewModelRsDeviceIsConnectedViewTvDeviceAndroidColorItemTextColorViewTvDeviceAndroidColorItemOfflineTextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.alarmSwitch.setOnTouchListener(viewModelOnSwitchTouchAndroidViewViewOnTouchListener);
            // Passing a null InverseBindingListener installs only the view model's checked-change
            // listener, with no two-way write back into mAlarmSwitch.
            CompoundButtonBindingAdapter.setListeners(this.alarmSwitch, viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cbDev, viewModelMExpandedBooleanViewCbDevAndroidDrawableIcExpandedViewCbDevAndroidDrawableIcCollapsed);
        }
        // The fixed callbacks are attached only on full invalidation, since they read mViewModel
        // when fired and need no update when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView3.setOnClickListener(mCallback12);
            this.rlDevice.setOnClickListener(mCallback10);
            this.rlDevice.setOnLongClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            TextViewBindingAdapter.setText(this.tvDevice, viewModelRsDeviceDeviceNameObservableGet);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        LiveDeviceItemViewModel viewModel = mViewModel;


        // Stays false when no view model is bound, so the long click is not consumed.
        boolean viewModelOnDeviceLongClickedCallbackArg0 = false;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnDeviceLongClickedCallbackArg0 = viewModel.onDeviceLongClicked(callbackArg_0);
        }
        return viewModelOnDeviceLongClickedCallbackArg0;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is the row (rlDevice) and case 3 is mboundView3. Any other id does nothing, and a
        // null view model makes either case a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LiveDeviceItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDeviceClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LiveDeviceItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDevCheckClicked();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private LiveDeviceItemViewModel value;
        /**
         * Returns null rather than itself for a null view model, so the caller attaches no
         * listener in that case.
         */
        public OnCheckedChangeListenerImpl setValue(LiveDeviceItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards to whichever view model setValue last stored. In this binding the adapter
            // is attached only after setValue received a non-null view model.
            this.value.onSwitchChange(arg0, arg1);
        }
    }
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        private LiveDeviceItemViewModel value;
        public OnTouchListenerImpl setValue(LiveDeviceItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // The result of onSwitchTouch decides whether the touch event is consumed.
            return this.value.onSwitchTouch(arg0, arg1);
        }
    }
}
