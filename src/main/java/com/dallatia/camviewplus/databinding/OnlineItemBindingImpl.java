/*
 * Fills one online_item row from a DeviceDetailViewModel. Its four ObservableField<String> values
 * (addressText, deviceName, p2pId, deviceType) are each registered as a local field and copied
 * into one TextView. A change to any field, or a new model from setOnlineModel, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and rewrites
 * only the TextViews whose bits are set.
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

import com.dallatia.camviewplus.serverlist.DeviceDetailViewModel;

public class OnlineItemBindingImpl extends OnlineItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // There are no included layouts and no views located only by id, so mapBindings finds all
        // 5 views through their tags.
        includes = null;
        viewsWithIds = null;
    }

    public OnlineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private OnlineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields; slot order is onlineTab 0, tvDevName 1, tvDevType 2, tvDevId 3,
        // tvDevIpPort 4.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.onlineTab.setTag(null);
        this.tvDevId.setTag(null);
        this.tvDevIpPort.setTag(null);
        this.tvDevName.setTag(null);
        this.tvDevType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask checked in executeBindings, so a full pass
                // rewrites all four texts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id for onlineModel; other ids return false.
        if (19 == variableId) {
            setOnlineModel((DeviceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnlineModel(@Nullable DeviceDetailViewModel OnlineModel) {
        this.mOnlineModel = OnlineModel;
        synchronized(this) {
            // 0x10 marks a new model, so every field reference is re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 addressText, 1 deviceName, 2 p2pId, 3
        // deviceType.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDeviceName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeP2pId((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDeviceType((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressText(ObservableField<String> viewModelAddressText, int fieldId) {
        // fieldId 0 is the whole-field change reported when the value is set; bit 0x1 then selects
        // the tvDevIpPort update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceName(ObservableField<String> viewModelDeviceName, int fieldId) {
        // Bit 0x2 selects the tvDevName update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeP2pId(ObservableField<String> viewModelP2pId, int fieldId) {
        // Bit 0x4 selects the tvDevId update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceType(ObservableField<String> viewModelDeviceType, int fieldId) {
        // Bit 0x8 selects the tvDevType update.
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
            // Copying and clearing under the lock lets changes made during binding set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceTypeGet = null;
        java.lang.String viewModelP2pIdGet = null;
        java.lang.String viewModelAddressTextGet = null;
        ObservableField<java.lang.String> viewModelAddressText = null;
        ObservableField<java.lang.String> viewModelDeviceName = null;
        ObservableField<java.lang.String> viewModelP2pId = null;
        ObservableField<java.lang.String> viewModelDeviceType = null;
        DeviceDetailViewModel viewModel = mOnlineModel;
        java.lang.String viewModelDeviceNameGet = null;

        // 0x3f is all four field bits plus 0x10 and 0x20. Example: if only deviceName changed,
        // flags are 0x2 and only the 0x32 test passes, so only tvDevName is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressText
                        viewModelAddressText = viewModel.addressText;
                    }
                    // Moves slot 0 to the current addressText field; a null model passes null and
                    // drops the old registration.
                    updateRegistration(0, viewModelAddressText);


                    // A null model or field leaves the text null, and that null is then written to
                    // the TextView.
                    if (viewModelAddressText != null) {
                        // read viewModel.addressText.get()
                        viewModelAddressTextGet = viewModelAddressText.get();
                    }
            }


                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.deviceName
                            viewModelDeviceName = viewModel.deviceName;
                        }
                        updateRegistration(1, viewModelDeviceName);


                        if (viewModelDeviceName != null) {
                            // read viewModel.deviceName.get()
                            viewModelDeviceNameGet = viewModelDeviceName.get();
                        }
                }


                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.p2pId
                            viewModelP2pId = viewModel.p2pId;
                        }
                        updateRegistration(2, viewModelP2pId);


                        if (viewModelP2pId != null) {
                            // read viewModel.p2pId.get()
                            viewModelP2pIdGet = viewModelP2pId.get();
                        }
                }


                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.deviceType
                            viewModelDeviceType = viewModel.deviceType;
                        }
                        updateRegistration(3, viewModelDeviceType);


                        if (viewModelDeviceType != null) {
                            // read viewModel.deviceType.get()
                            viewModelDeviceTypeGet = viewModelDeviceType.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // p2pId is shown in tvDevId, and addressText in tvDevIpPort below.
            TextViewBindingAdapter.setText(this.tvDevId, viewModelP2pIdGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevIpPort, viewModelAddressTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevName, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevType, viewModelDeviceTypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
