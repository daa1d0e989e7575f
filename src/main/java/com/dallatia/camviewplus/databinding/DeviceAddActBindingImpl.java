/*
 * Binds the device add and edit screen to a DeviceEditViewModel through the Android data binding
 * library. executeBindings copies the view model's address, port, user name and password into four
 * edit fields. It also sets the enabled state and background of the two action buttons from the
 * isModifyPswEnable and isSaveEnable observables. Four InverseBindingListeners carry typed text
 * back into the view model. Each change source sets its own bit in mDirtyFlags under a lock on
 * this object, and executeBindings applies only the view updates whose masks meet that snapshot.
 * Button clicks return through _internalCallbackOnClick, which picks a view model method by source
 * id.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Implements the callback Listener so the two OnClickListener objects built in the constructor can
 * hand clicks back to _internalCallbackOnClick.
 */
public class DeviceAddActBindingImpl extends DeviceAddActBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Click handler for tvModifyPswDevice, created with source id 2, so a click ends in
     * modifyDevicePsw.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Click handler for tvSaveDevice, created with source id 1, so a click ends in saveDeviceInfo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    /**
     * Describes an 8-slot bindings array in which the toolbar_layout include sits under the root
     * view (slot 0) and is placed in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {7},
            new int[] {R.layout.toolbar_layout});
        // No extra views are collected by id alone, so only tagged views and the include fill the
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener devPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in devPassword and stores the current text as the view model's
        // password. When no view model is set, the edit is dropped and only the view keeps it.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password
            //         is viewmodel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(devPassword);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceEditViewModel viewmodel = mViewmodel;



            // mViewmodel is copied to a local first, so a concurrent setViewmodel cannot swap it
            // between the null check and the call.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern as the password listener, writing etIporid's text into the view model's
     * address.
     */
    private InverseBindingListener etIporidandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.address
            //         is viewmodel.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etIporid);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceEditViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodel.setAddress(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes etPort's text into the view model's port, converting it from text to a number.
     */
    private InverseBindingListener etPortandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.port
            //         is viewmodel.setPort(parse(callbackArg_0, viewmodel.getPort()))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPort);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceEditViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                // parse returns its fallback when the text is not a valid integer. The fallback
                // here is the current port, so typing "abc" leaves the stored port unchanged,
                // while typing "554" stores 554.
                viewmodel.setPort(parse((callbackArg_0), (int)((viewmodel.getPort()))));
            }
        }
    };
    /**
     * Same pattern again, writing etUser's text into the view model's user name.
     */
    private InverseBindingListener etUserandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.userName
            //         is viewmodel.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etUser);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceEditViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodel.setUserName(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * Walks the root's view tree into an 8-entry array, filling the bound views plus the included
     * toolbar binding, and passes it to the private constructor.
     */
    public DeviceAddActBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceAddActBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three slots handled in onFieldChange. The views
        // are taken from the bindings array by index, with the included toolbar taken from slot 7.
        super(bindingComponent, root, 3
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // These tags were only used by mapBindings to find the views, so they are cleared once the
        // views are held in fields.
        this.devPassword.setTag(null);
        this.etIporid.setTag(null);
        this.etPort.setTag(null);
        this.etUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvModifyPswDevice.setTag(null);
        this.tvSaveDevice.setTag(null);
        // Lets the root view be mapped back to this binding later.
        setRootTag(root);
        // listeners
        mCallback79 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback78 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks exist, because the first full bind attaches them to the
        // buttons.
        invalidateAll();
    }

    /**
     * Assigns, rather than ORs, flag 0x10. That bit is in every mask executeBindings tests (0x1e,
     * 0x18, 0x1a, 0x1c, 0x10), so the next pass re-reads all values, sets every view and attaches
     * the watchers and click listeners. The toolbar keeps its own flags, so it is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local flag is set or the included toolbar still has bindings
     * to run. Only the local check is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2 is recognised, and it is taken as the view model. Any other id returns
     * false and changes nothing. A value of the wrong type for id 2 throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.deviceedit.DeviceEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x8, which lies in the 0x18, 0x1a and 0x1c masks, so the next pass re-reads all
     * four text values and both observables from the new object. notifyPropertyChanged(2) informs
     * listeners on this binding that the variable changed.
     */
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.deviceedit.DeviceEditViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included toolbar so both bindings share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by the local slot its source was registered under. A true
     * return makes the base class schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelIsModifyPswEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsSaveEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the toolbar dirty (0x1). Other ids return false
     * and cause no rebind. Flag 0x1 is in none of the masks below, so that pass only reaches
     * executeBindingsOn(toolbarLayout).
     */
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean reports its changes with field id 0, so set() on isModifyPswEnable lands
     * here and sets 0x2.
     */
    private boolean onChangeViewmodelIsModifyPswEnable(android.databinding.ObservableBoolean ViewmodelIsModifyPswEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above for isSaveEnable, setting 0x4.
     */
    private boolean onChangeViewmodelIsSaveEnable(android.databinding.ObservableBoolean ViewmodelIsSaveEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of mDirtyFlags and clears it under the lock. A change that arrives while
     * the views are being updated then sets a fresh bit and leads to another pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false. If the view model or an observable is missing, the
        // buttons therefore end up disabled with the shape_dev_save_disable background.
        java.lang.String viewmodelAddress = null;
        java.lang.Integer viewmodelPort = null;
        java.lang.String viewmodelDevicePassword = null;
        java.lang.String viewmodelUserName = null;
        android.databinding.ObservableBoolean viewmodelIsModifyPswEnable = null;
        android.graphics.drawable.Drawable androidDrawableViewmodelIsModifyPswEnableViewShapeDevSaveViewShapeDevSaveDisableTvModifyPswDeviceAndroidDrawableShapeDevSave = null;
        android.databinding.ObservableBoolean viewmodelIsSaveEnable = null;
        boolean viewmodelIsSaveEnableGet = false;
        com.dallatia.camviewplus.deviceedit.DeviceEditViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;
        boolean viewmodelIsModifyPswEnableViewmodelIsModifyPswEnableGet = false;
        android.graphics.drawable.Drawable androidDrawableViewmodelIsSaveEnableViewShapeDevSaveViewShapeDevSaveDisableTvSaveDeviceAndroidDrawableShapeDevSaveDisable = null;

        // 0x1e is the union of the view model (0x8), both observables (0x2, 0x4) and the
        // full-refresh bit (0x10). A toolbar-only change (0x1) skips every read here.
        if ((dirtyFlags & 0x1eL) != 0) {

            // The four plain getters are read only when the view model was replaced or a full
            // refresh is due. An observable toggling alone never re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {






                    viewmodelAddress = viewmodel.getAddress();
                    viewmodelPort = viewmodel.getPort();
                    viewmodelDevicePassword = viewmodel.getPassword();
                    viewmodelUserName = viewmodel.getUserName();
                }
            }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isModifyPswEnable
                    viewmodelIsModifyPswEnable = viewmodel.isModifyPswEnable;
                }
                // Registration is repeated on every matching pass. Replacing the view model moves
                // the change listener to the new isModifyPswEnable object, and a null observable
                // drops the old registration.
                updateRegistration(1, viewmodelIsModifyPswEnable);


                if (viewmodelIsModifyPswEnable != null) {
                    // read viewmodel.isModifyPswEnable.get()
                    viewmodelIsModifyPswEnableViewmodelIsModifyPswEnableGet = viewmodelIsModifyPswEnable.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewmodelIsModifyPswEnableViewmodelIsModifyPswEnableGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewmodel.isModifyPswEnable.get() ? @drawable/shape_dev_save:@drawable/shape_dev_save_disable
                androidDrawableViewmodelIsModifyPswEnableViewShapeDevSaveViewShapeDevSaveDisableTvModifyPswDeviceAndroidDrawableShapeDevSave = ((viewmodelIsModifyPswEnableViewmodelIsModifyPswEnableGet) ? (getDrawableFromResource(tvModifyPswDevice, R.drawable.shape_dev_save)) : (getDrawableFromResource(tvModifyPswDevice, R.drawable.shape_dev_save_disable)));
        }
        // Mirrors the block above for isSaveEnable, using mask 0x1c and local slot 2.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isSaveEnable
                    viewmodelIsSaveEnable = viewmodel.isSaveEnable;
                }
                // Keeps slot 2 listening to whichever isSaveEnable object the current view model
                // holds.
                updateRegistration(2, viewmodelIsSaveEnable);


                if (viewmodelIsSaveEnable != null) {
                    // read viewmodel.isSaveEnable.get()
                    viewmodelIsSaveEnableGet = viewmodelIsSaveEnable.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewmodelIsSaveEnableGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewmodel.isSaveEnable.get() ? @drawable/shape_dev_save:@drawable/shape_dev_save_disable
                androidDrawableViewmodelIsSaveEnableViewShapeDevSaveViewShapeDevSaveDisableTvSaveDeviceAndroidDrawableShapeDevSaveDisable = ((viewmodelIsSaveEnableGet) ? (getDrawableFromResource(tvSaveDevice, R.drawable.shape_dev_save)) : (getDrawableFromResource(tvSaveDevice, R.drawable.shape_dev_save_disable)));
        }
        }
        // Example: isModifyPswEnable.set(true) sets only 0x2. 0x2 meets 0x1e and 0x1a but not 0x1c
        // or 0x18, so this pass gives tvModifyPswDevice the shape_dev_save background and enables
        // it. The save button, the text fields and the listeners are left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvModifyPswDevice, androidDrawableViewmodelIsModifyPswEnableViewShapeDevSaveViewShapeDevSaveDisableTvModifyPswDeviceAndroidDrawableShapeDevSave);
            this.tvModifyPswDevice.setEnabled(viewmodelIsModifyPswEnableViewmodelIsModifyPswEnableGet);
        }
        // Reached for isSaveEnable changes (0x4), view model replacement (0x8) or a full refresh
        // (0x10). The background and the enabled state always change together.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSaveDevice, androidDrawableViewmodelIsSaveEnableViewShapeDevSaveViewShapeDevSaveDisableTvSaveDeviceAndroidDrawableShapeDevSaveDisable);
            this.tvSaveDevice.setEnabled(viewmodelIsSaveEnableGet);
        }
        // Text is written only when the view model was replaced or a full refresh is due. A rebind
        // caused by a button observable therefore never overwrites what the user is typing.
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.devPassword, viewmodelDevicePassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etIporid, viewmodelAddress);
            // The port is an Integer and is turned into text by string concatenation before being
            // shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPort, "" + viewmodelPort);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUser, viewmodelUserName);
        }
        // Watchers and click listeners depend on no variable, so they are attached only on a full
        // refresh. The constructor's invalidateAll sets that refresh, so they exist from the first
        // pass.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.devPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, devPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIporid, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIporidandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPort, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPortandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUser, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserandroidTextAttrChanged);
            this.tvModifyPswDevice.setOnClickListener(mCallback79);
            this.tvSaveDevice.setOnClickListener(mCallback78);
        }
        // The included toolbar applies its own pending bindings as part of this pass.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Receives clicks from the two OnClickListener callbacks, keyed by the source id each was
     * built with. Id 2 calls modifyDevicePsw and id 1 calls saveDeviceInfo. With no view model
     * set, a click does nothing, and any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.deviceedit.DeviceEditViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.modifyDevicePsw();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.deviceedit.DeviceEditViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.saveDeviceInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewmodel.isModifyPswEnable
        flag 2 (0x4L): viewmodel.isSaveEnable
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.isSaveEnable.get() ? @drawable/shape_dev_save:@drawable/shape_dev_save_disable
        flag 6 (0x40L): viewmodel.isSaveEnable.get() ? @drawable/shape_dev_save:@drawable/shape_dev_save_disable
        flag 7 (0x80L): viewmodel.isModifyPswEnable.get() ? @drawable/shape_dev_save:@drawable/shape_dev_save_disable
        flag 8 (0x100L): viewmodel.isModifyPswEnable.get() ? @drawable/shape_dev_save:@drawable/shape_dev_save_disable
    flag mapping end*/
}
