/*
 * Binds an EditTextType1ItemViewModel to a list item made of a left TextView, a centre EditText, a
 * right TextView, a right ImageView and a right menu container. Nine ObservableFields on the
 * model's viewStatus drive text, visibility and image. setData, or any change to one of those
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the flags, re-registers each field under its local id and writes every value into the views.
 * Text typed in the EditText flows back into viewStatus.etCenterTextContent through an inverse
 * listener, and clicks on contentview reach data.onItemClick through a numbered callback.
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
 * Implementing the callback Listener lets mCallback1 route clicks into _internalCallbackOnClick,
 * tagged with the source id it was built with.
 */
public class LayoutEdittexttype1BindingImpl extends LayoutEdittexttype1Binding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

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
    // values
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener item1EtRightContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the EditText's current text into data.viewStatus.etCenterTextContent. The chain
        // is walked step by step, so a null model, viewStatus or field drops the edit without
        // error. Setting the field can notify this binding under local id 3, which sets 0x8 and
        // schedules a rebind.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(item1EtRightContent);
            if (mData != null) {
                com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel.ViewStatus inv0 = mData.viewStatus;
                if (inv0 != null) {
                android.databinding.ObservableField<java.lang.String> inv1 = inv0.etCenterTextContent;
                if (inv1 != null) {
                    inv1.set(callbackArg_0);
                }    }
            }
        }
    };

    public LayoutEdittexttype1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers eight views from the root: index 0 is the root LinearLayout, and
        // indexes 1 to 7 become the views the superclass exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutEdittexttype1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local field slots, ids 0 to 8, one per observed viewStatus field;
        // updateRegistration and onFieldChange use the same ids. The casts must line up with the
        // superclass constructor's parameter order, or construction throws ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each mapped view's tag is cleared here, leaving the views' tags free once mapping is
        // done.
        this.contentview.setTag(null);
        this.item1EtRightContent.setTag(null);
        this.item1IvRight.setTag(null);
        this.item1TvLeftType.setTag(null);
        this.item1TvRight.setTag(null);
        this.rightMenu.setTag(null);
        this.swipDelete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // mCallback1 is built on the line above so that it exists before this first bind; the
        // 0x400 branch of executeBindings attaches it to contentview.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the null flag. It passes the 0x7ff mask, so every view value is
                // written, and it alone runs the one-time listener setup. Plain assignment loses
                // no work, because this bit already triggers a full rewrite.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any bit is set, whether for a field, the model or a full
            // invalidation; only executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is data. Any other id leaves the binding unchanged and returns false. A
        // value of the wrong type makes the cast below throw ClassCastException.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel Data) {
        // 0x200 lies inside the 0x7ff mask, so the next pass re-reads all nine fields from the new
        // model. Re-registering them moves the listeners off the old model's fields.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Announces the data property (id 4) to listeners on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id says which registered field fired, and each handler sets that field's own
        // bit. Example: a change to tvRightTextContent arrives as id 5 and sets 0x20. Because 0x20
        // & 0x7ff is non-zero, the whole view block is rewritten, not just the right TextView.
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusTvLeftVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusTvLeftTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusEtCenterVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusEtCenterTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataViewStatusTvRightVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeDataViewStatusTvRightTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataViewStatusIvRightVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeDataViewStatusIvRightImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDataViewStatusRightMenuViewVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 8 are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeDataViewStatusTvLeftVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvLeftVisibility, int fieldId) {
        // fieldId 0 means the whole ObservableField changed; only then is the bit set and true
        // returned, which lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvLeftTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusTvLeftTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusEtCenterVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusEtCenterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusEtCenterTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusEtCenterTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvRightVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvRightTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusTvRightTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusIvRightVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusIvRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusIvRightImage(android.databinding.ObservableField<java.lang.Integer> DataViewStatusIvRightImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusRightMenuViewVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusRightMenuViewVisibility, int fieldId) {
        // Bit 8, 0x100, the highest of the nine field flags; 0x200 and 0x400 belong to data and
        // full invalidation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving while the views are
        // written sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass works on one model even if setData runs meanwhile.
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel data = mData;
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvLeftVisibility = null;
        java.lang.Integer dataViewStatusTvLeftVisibilityGet = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusTvLeftTextContent = null;
        java.lang.String dataViewStatusTvLeftTextContentGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusEtCenterVisibility = null;
        java.lang.Integer dataViewStatusEtCenterVisibilityGet = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusEtCenterTextContent = null;
        java.lang.String dataViewStatusEtCenterTextContentGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvRightVisibility = null;
        java.lang.Integer dataViewStatusTvRightVisibilityGet = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusTvRightTextContent = null;
        java.lang.String dataViewStatusTvRightTextContentGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusIvRightVisibility = null;
        java.lang.Integer dataViewStatusIvRightVisibilityGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusIvRightImage = null;
        java.lang.Integer dataViewStatusIvRightImageGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusRightMenuViewVisibility = null;
        java.lang.Integer dataViewStatusRightMenuViewVisibilityGet = null;

        // 0x7ff covers bits 0 to 10, so any field change, a new model or a full invalidation
        // enters here. All nine values are re-read, not only the one that changed.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // With a null model or null viewStatus every local stays null; updateRegistration with
            // null then drops that id's listener, and the views get the null and zero defaults
            // below.
            if (data != null) {
                // read dataViewStatus
                dataViewStatus = data.viewStatus;
            }
            if (dataViewStatus != null) {
                // read dataViewStatusTvLeftVisibility
                dataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
            }
            // Registering on every pass keeps local id 0 bound to whichever tvLeftVisibility field
            // the current model holds.
            updateRegistration(0, dataViewStatusTvLeftVisibility);
            if (dataViewStatusTvLeftVisibility != null) {
                // read dataViewStatusTvLeftVisibility.get()
                dataViewStatusTvLeftVisibilityGet = dataViewStatusTvLeftVisibility.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusTvLeftTextContent
                dataViewStatusTvLeftTextContent = dataViewStatus.tvLeftTextContent;
            }
            updateRegistration(1, dataViewStatusTvLeftTextContent);
            if (dataViewStatusTvLeftTextContent != null) {
                // read dataViewStatusTvLeftTextContent.get()
                dataViewStatusTvLeftTextContentGet = dataViewStatusTvLeftTextContent.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusEtCenterVisibility
                dataViewStatusEtCenterVisibility = dataViewStatus.etCenterVisibility;
            }
            updateRegistration(2, dataViewStatusEtCenterVisibility);
            if (dataViewStatusEtCenterVisibility != null) {
                // read dataViewStatusEtCenterVisibility.get()
                dataViewStatusEtCenterVisibilityGet = dataViewStatusEtCenterVisibility.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusEtCenterTextContent
                dataViewStatusEtCenterTextContent = dataViewStatus.etCenterTextContent;
            }
            updateRegistration(3, dataViewStatusEtCenterTextContent);
            if (dataViewStatusEtCenterTextContent != null) {
                // read dataViewStatusEtCenterTextContent.get()
                dataViewStatusEtCenterTextContentGet = dataViewStatusEtCenterTextContent.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusTvRightVisibility
                dataViewStatusTvRightVisibility = dataViewStatus.tvRightVisibility;
            }
            updateRegistration(4, dataViewStatusTvRightVisibility);
            if (dataViewStatusTvRightVisibility != null) {
                // read dataViewStatusTvRightVisibility.get()
                dataViewStatusTvRightVisibilityGet = dataViewStatusTvRightVisibility.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusTvRightTextContent
                dataViewStatusTvRightTextContent = dataViewStatus.tvRightTextContent;
            }
            updateRegistration(5, dataViewStatusTvRightTextContent);
            if (dataViewStatusTvRightTextContent != null) {
                // read dataViewStatusTvRightTextContent.get()
                dataViewStatusTvRightTextContentGet = dataViewStatusTvRightTextContent.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusIvRightVisibility
                dataViewStatusIvRightVisibility = dataViewStatus.ivRightVisibility;
            }
            updateRegistration(6, dataViewStatusIvRightVisibility);
            if (dataViewStatusIvRightVisibility != null) {
                // read dataViewStatusIvRightVisibility.get()
                dataViewStatusIvRightVisibilityGet = dataViewStatusIvRightVisibility.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusIvRightImage
                dataViewStatusIvRightImage = dataViewStatus.ivRightImage;
            }
            updateRegistration(7, dataViewStatusIvRightImage);
            if (dataViewStatusIvRightImage != null) {
                // read dataViewStatusIvRightImage.get()
                dataViewStatusIvRightImageGet = dataViewStatusIvRightImage.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusRightMenuViewVisibility
                dataViewStatusRightMenuViewVisibility = dataViewStatus.rightMenuViewVisibility;
            }
            updateRegistration(8, dataViewStatusRightMenuViewVisibility);
            if (dataViewStatusRightMenuViewVisibility != null) {
                // read dataViewStatusRightMenuViewVisibility.get()
                dataViewStatusRightMenuViewVisibilityGet = dataViewStatusRightMenuViewVisibility.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7ffL) != 0) {
            // api target 1

            this.item1TvLeftType.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusTvLeftVisibilityGet));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.item1TvLeftType, dataViewStatusTvLeftTextContentGet);
            // safeUnbox turns a null Integer into 0, and 0 is View.VISIBLE, so a visibility field
            // left unset shows its view.
            this.item1EtRightContent.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusEtCenterVisibilityGet));
            // TextViewBindingAdapter.setText leaves the EditText untouched when the text already
            // matches, so the echo after typing, through the inverse listener then flag 0x8, does
            // not rewrite it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.item1EtRightContent, dataViewStatusEtCenterTextContentGet);
            this.item1TvRight.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusTvRightVisibilityGet));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.item1TvRight, dataViewStatusTvRightTextContentGet);
            this.item1IvRight.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusIvRightVisibilityGet));
            // An image id of 0, including a null value unboxed to 0, clears the drawable; any
            // other value is loaded as a drawable resource with that id.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.item1IvRight, ViewDataBinding.safeUnbox(dataViewStatusIvRightImageGet) == 0 ? null : getDrawableFromResource(this.item1IvRight, ViewDataBinding.safeUnbox(dataViewStatusIvRightImageGet)));
            this.rightMenu.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusRightMenuViewVisibilityGet));
        }
        // Among the methods here, only invalidateAll sets 0x400, so the click listener and text
        // watcher are attached after construction and are not re-attached by setData or field
        // changes.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.contentview.setOnClickListener(mCallback1);
            // Only the inverse listener is passed; the three null hooks mean no before, on or
            // after text callbacks run, and each text change calls onChange above.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.item1EtRightContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, item1EtRightContentandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the id given to mCallback1 in the constructor; it is the only case.
        switch(sourceId) {
            case 1: {
                com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel data = mData;
                boolean dataJavaLangObjectNull = (data) != (null);
                // A click while no model is set does nothing.
                if (dataJavaLangObjectNull) {

                    data.onItemClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataViewStatusTvLeftVisibility
        flag 1 (0x2L): dataViewStatusTvLeftTextContent
        flag 2 (0x4L): dataViewStatusEtCenterVisibility
        flag 3 (0x8L): dataViewStatusEtCenterTextContent
        flag 4 (0x10L): dataViewStatusTvRightVisibility
        flag 5 (0x20L): dataViewStatusTvRightTextContent
        flag 6 (0x40L): dataViewStatusIvRightVisibility
        flag 7 (0x80L): dataViewStatusIvRightImage
        flag 8 (0x100L): dataViewStatusRightMenuViewVisibility
        flag 9 (0x200L): data
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
