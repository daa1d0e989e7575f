/*
 * Shows the text held in a LogFileItem's observable field in aboutText. Dirty bits record what
 * changed: 0x1 when the watched text field fires, 0x2 when a new item is set, and 0x4 for a full
 * invalidate. setLogItemModel and onFieldChange only set bits, with the setter also scheduling a
 * rebind. executeBindings then clears the bits, re-registers the current text field as local field
 * 0, and copies its value into the view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.about.LogFileItem;

public class LogItemBindingImpl extends LogItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public LogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, used for the item's text ObservableField. Slot 1 holds the
        // TextView and slot 0 the root LinearLayout.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.aboutText.setTag(null);
        this.logTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 7 matches the property id notified in setLogItemModel.
        if (7 == variableId) {
            setLogItemModel((LogFileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogItemModel(@Nullable LogFileItem LogItemModel) {
        this.mLogItemModel = LogItemModel;
        synchronized(this) {
            // Bit 0x2 means the item itself was replaced, which makes the next pass re-read its
            // text field.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that property 7 changed, then queues a rebind through
        // the parent class.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogItemModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogItemModelText(ObservableField<String> LogItemModelText, int fieldId) {
        // Only field id 0, a change of the whole field, is handled; other ids return false and
        // mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        java.lang.String logItemModelTextGet = null;
        com.dallatia.camviewplus.about.LogFileItem logItemModel = mLogItemModel;
        android.databinding.ObservableField<java.lang.String> logItemModelText = null;

        // Mask 0x7 covers all three bits, so any change re-reads the text. For example,
        // setLogItemModel leaves 0x2, and 0x2 & 0x7 = 0x2 enters this block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (logItemModel != null) {
                    logItemModelText = logItemModel.text;
                }
                // Moves the local field 0 listener to the current item's field, or drops it when
                // the item or field is null, so later changes on an old field no longer reach this
                // binding.
                updateRegistration(0, logItemModelText);

                if (logItemModelText != null) {
                    logItemModelTextGet = logItemModelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the item or its field is null, the text is set to null, which replaces whatever
            // text the view showed before.
            TextViewBindingAdapter.setText(this.aboutText, logItemModelTextGet);
        }
    }
}
