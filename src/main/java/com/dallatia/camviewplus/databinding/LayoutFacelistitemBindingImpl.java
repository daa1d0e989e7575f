/*
 * Drives one list row from a FaceListItemViewModel. The image shows obserBitmap. The CheckBox
 * follows obserCheck and viewStatus.obserVisiblityCheckBox, and the TextView follows obserText and
 * viewStatus.obserVisiblityTextView. setData stores the model and sets a dirty bit, and each of
 * the five ObservableFields sets its own bit through onFieldChange. executeBindings then takes the
 * bits under the object's lock, re-reads every value and applies it. Clicks on the row and on the
 * CheckBox come back through _internalCallbackOnClick, which calls the current model's onItemClick
 * or onCheckBoxClick.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Implements the callback OnClickListener.Listener, so both click listeners share one dispatch
 * method that is keyed by a source id.
 */
public class LayoutFacelistitemBindingImpl extends LayoutFacelistitemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are created once and kept across model changes. Each carries only a source id
     * and looks up mData at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutFacelistitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: 0 is the root LinearLayout, 1 the image, 2 the CheckBox and 3 the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFacelistitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observable slots 0 to 4. These match the five cases of
        // onFieldChange and the five updateRegistration calls.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.facelistitemCheckbox.setTag(null);
        this.facelistitemImage.setTag(null);
        this.facelistitemText.setTag(null);
        // Makes the binding findable from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. It is the only bit that attaches the click
                // listeners, and it also passes the 0x7f mask, so every value is read.
                mDirtyFlags = 0x40L;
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
        // Only variable id 4 is accepted. Other ids return false, and a model of the wrong class
        // fails the cast.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 passes the 0x7f value mask but not the 0x40 listener mask. A new model
            // therefore refreshes the views while the click listeners stay as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one ObservableField: 0 bitmap, 1 check, 2 text, 3 CheckBox visibility,
        // 4 TextView visibility. The matching handler sets bit 1 << slot. For example,
        // obserText.set("x") arrives as slot 2 with fieldId 0. It sets 0x4 and returns true, which
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserBitmap((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeDataObserCheck((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataObserText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusObserVisiblityCheckBox((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDataViewStatusObserVisiblityTextView((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Slots outside 0 to 4 are ignored and request no rebind.
        return false;
    }
    private boolean onChangeDataObserBitmap(android.databinding.ObservableField<android.graphics.Bitmap> DataObserBitmap, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, counts. Other
        // ids return false and request nothing. The four handlers below follow the same rule with
        // bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserCheck(android.databinding.ObservableField<java.lang.Boolean> DataObserCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserText(android.databinding.ObservableField<java.lang.String> DataObserText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblityCheckBox(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserVisiblityCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblityTextView(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserVisiblityTextView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // The flags are read and cleared together under the lock, so a change that arrives
            // during this pass sets a new bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel data = mData;
        android.databinding.ObservableField<android.graphics.Bitmap> dataObserBitmap = null;
        android.graphics.Bitmap dataObserBitmapGet = null;
        android.databinding.ObservableField<java.lang.Boolean> dataObserCheck = null;
        java.lang.Boolean dataObserCheckGet = null;
        android.databinding.ObservableField<java.lang.String> dataObserText = null;
        java.lang.String dataObserTextGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserVisiblityCheckBox = null;
        java.lang.Integer dataViewStatusObserVisiblityCheckBoxGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserVisiblityTextView = null;
        java.lang.Integer dataViewStatusObserVisiblityTextViewGet = null;

        // Mask 0x7f covers all seven bits. Any change, even a lone visibility update, re-reads
        // every field and reapplies every view.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (data != null) {
                // read dataObserBitmap
                dataObserBitmap = data.obserBitmap;
            }
            // Registering on each pass moves the listener from the old model's field to the new
            // one. A null field removes the listener from slot 0.
            updateRegistration(0, dataObserBitmap);
            if (dataObserBitmap != null) {
                // read dataObserBitmap.get()
                dataObserBitmapGet = dataObserBitmap.get();
            }
            if (data != null) {
                // read dataObserCheck
                dataObserCheck = data.obserCheck;
            }
            updateRegistration(1, dataObserCheck);
            if (dataObserCheck != null) {
                // read dataObserCheck.get()
                dataObserCheckGet = dataObserCheck.get();
            }
            if (data != null) {
                // read dataObserText
                dataObserText = data.obserText;
            }
            updateRegistration(2, dataObserText);
            if (dataObserText != null) {
                // read dataObserText.get()
                dataObserTextGet = dataObserText.get();
            }
            // viewStatus is read once and reused for both visibility fields. A null viewStatus
            // leaves both visibility values null.
            if (data != null) {
                // read dataViewStatus
                dataViewStatus = data.viewStatus;
            }
            if (dataViewStatus != null) {
                // read dataViewStatusObserVisiblityCheckBox
                dataViewStatusObserVisiblityCheckBox = dataViewStatus.obserVisiblityCheckBox;
            }
            updateRegistration(3, dataViewStatusObserVisiblityCheckBox);
            if (dataViewStatusObserVisiblityCheckBox != null) {
                // read dataViewStatusObserVisiblityCheckBox.get()
                dataViewStatusObserVisiblityCheckBoxGet = dataViewStatusObserVisiblityCheckBox.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusObserVisiblityTextView
                dataViewStatusObserVisiblityTextView = dataViewStatus.obserVisiblityTextView;
            }
            updateRegistration(4, dataViewStatusObserVisiblityTextView);
            if (dataViewStatusObserVisiblityTextView != null) {
                // read dataViewStatusObserVisiblityTextView.get()
                dataViewStatusObserVisiblityTextViewGet = dataViewStatusObserVisiblityTextView.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7fL) != 0) {
            // api target 1

            this.facelistitemImage.setImageBitmap(dataObserBitmapGet);
            // safeUnbox turns a null Boolean into false, so a row with no model or an unset
            // obserCheck shows an unchecked box. In the line above, a null bitmap likewise clears
            // the image.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.facelistitemCheckbox, ViewDataBinding.safeUnbox(dataObserCheckGet));
            // A null Integer unboxes to 0, which equals View.VISIBLE, so an unset visibility field
            // shows the CheckBox rather than hiding it. A set value goes straight to
            // setVisibility, so it has to be VISIBLE, INVISIBLE or GONE.
            this.facelistitemCheckbox.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusObserVisiblityCheckBoxGet));
            // Sets the text through TextViewBindingAdapter with the String read above. That String
            // is null when the model or obserText is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.facelistitemText, dataObserTextGet);
            // Same null-to-VISIBLE rule as the CheckBox visibility.
            this.facelistitemText.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusObserVisiblityTextViewGet));
        }
        // Listeners are attached only on a full rebind. Because they read mData when clicked, they
        // need no refresh when the model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
            // The CheckBox gets its own listener, so a tap on it goes to onCheckBoxClick rather
            // than to the row's onItemClick.
            this.facelistitemCheckbox.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. Ids other than 1 and 2 do
        // nothing.
        switch(sourceId) {
            case 1: {
                com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel data = mData;
                // A click that arrives while no model is set is dropped instead of throwing.
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.onItemClick();
                }
                break;
            }
            case 2: {
                // mData is read at click time, so the call goes to whichever model is bound now.
                com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel data = mData;
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.onCheckBoxClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataObserBitmap
        flag 1 (0x2L): dataObserCheck
        flag 2 (0x4L): dataObserText
        flag 3 (0x8L): dataViewStatusObserVisiblityCheckBox
        flag 4 (0x10L): dataViewStatusObserVisiblityTextView
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
