/*
 * Drives the save-switch row from a SaveSwitchItemViewModel. Its contentField string fills the
 * TextView, its switchField Boolean sets the switch, and a click on the switch is forwarded to the
 * model's onSwitchCompatClick. setData and the two field-change handlers only OR bits into
 * mDirtyFlags under the lock and ask for a rebind. executeBindings consumes those bits,
 * re-registers on the model's current fields and updates only the views whose bits are set. The
 * click listener is made once and attached only on a full invalidation, since it reads mData at
 * click time.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class RvItemSaveswitchBindingImpl extends RvItemSaveswitchBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvItemSaveswitchBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Slots from mapBindings are 0 for the root ConstraintLayout, 1 for the text view and 2
        // for the switch. super receives the switch first to match the parent constructor's
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemSaveswitchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The value 2 reserves observed-field slots 0 for contentField and 1 for switchField.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemSwitch.setTag(null);
        this.itemTvContent.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x8 matches every mask below (0xf, 0xd, 0xe and 0x8), so the next pass
                // redoes both fields and the click listener.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.data. Any other id returns false and nothing is stored.
        if (com.dallatia.camviewplus.BR.data == variableId) {
            setData((com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@android.support.annotation.Nullable com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 is in 0xd and 0xe but not in 0x8, so replacing the model refreshes the text and
            // the switch while the click listener stays as it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings. The
                // unchecked casts rely on slot 0 holding only contentField and slot 1 only
                // switchField.
                return onChangeDataContentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataSwitchField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataContentField(android.databinding.ObservableField<java.lang.String> DataContentField, int fieldId) {
        // Only whole-object notifications, such as those sent by ObservableField.set, mark the
        // text dirty. Other ids return false.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSwitchField(android.databinding.ObservableField<java.lang.Boolean> DataSwitchField, int fieldId) {
        // Bit 0x2 is only in mask 0xe, so a switchField change updates the checked state and
        // leaves the text alone.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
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
            // Taking and clearing the flags under the lock means bits set by a change during this
            // pass survive for the next pass.
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel data = mData;
        android.databinding.ObservableField<java.lang.String> dataContentField = null;
        java.lang.String dataContentFieldGet = null;
        android.databinding.ObservableField<java.lang.Boolean> dataSwitchField = null;
        java.lang.Boolean dataSwitchFieldGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxDataSwitchFieldGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.contentField
                        dataContentField = data.contentField;
                    }
                    // Passing null when the model or contentField is null drops the listener left
                    // on a previous model's field, so that field stops updating this row.
                    updateRegistration(0, dataContentField);


                    if (dataContentField != null) {
                        // read data.contentField.get()
                        dataContentFieldGet = dataContentField.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.switchField
                        dataSwitchField = data.switchField;
                    }
                    // Same re-registration for slot 1 on the current switchField, or on none.
                    updateRegistration(1, dataSwitchField);


                    // A null model, a null field or a null value all become false through
                    // safeUnbox, so the switch shows unchecked instead of failing on unboxing.
                    if (dataSwitchField != null) {
                        // read data.switchField.get()
                        dataSwitchFieldGet = dataSwitchField.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(data.switchField.get())
                    androidDatabindingViewDataBindingSafeUnboxDataSwitchFieldGet = android.databinding.ViewDataBinding.safeUnbox(dataSwitchFieldGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemSwitch, androidDatabindingViewDataBindingSafeUnboxDataSwitchFieldGet);
        }
        // Only a full invalidation sets 0x8, either in the constructor's first pass or on a later
        // invalidateAll. The listener is not set again on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.itemSwitch.setOnClickListener(mCallback2);
        }
        // Example: setData alone gives 0x4, which hits 0xe and 0xd, so the checked state and then
        // the text are refreshed. Because 0x4 & 0x8 is 0, the listener is left in place.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvContent, dataContentFieldGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // With no model bound, the click is dropped. sourceId and the clicked view are not
        // consulted, so every click routed here goes to the same model method.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            data.onSwitchCompatClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.contentField
        flag 1 (0x2L): data.switchField
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
