/*
 * Binds one edit-text row of a list to an EditTextType2ItemViewModel through the Android data
 * binding library. Five ObservableFields in the model's viewStatus drive the left label's
 * visibility and text, the edit field's visibility and text, and the right menu's visibility. Each
 * change sets a bit in mDirtyFlags: onFieldChange, setData and invalidateAll set these bits and
 * request a rebind, and executeBindings later reads and clears them and pushes the values to the
 * views. Text typed into the edit field flows back into etCenterTextContent through the inverse
 * listener, and a click on contentview reaches the model's onItemClick.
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
 * Implements the callback listener interface so the shared click listener in mCallback1 can hand
 * clicks back to _internalCallbackOnClick along with a source id.
 */
public class LayoutEdittexttype2BindingImpl extends LayoutEdittexttype2Binding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views located by id alone, so mapBindings finds
        // every view it fills through the binding tags written into the layout.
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
    private android.databinding.InverseBindingListener item3EtContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the edit field's text changes. It reads the current text as a String and
        // writes it into data.viewStatus.etCenterTextContent. Each link in that chain is
        // null-checked, so with no model or no viewStatus the typed text is simply not stored.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(item3EtContent);
            if (mData != null) {
                com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel.ViewStatus inv0 = mData.viewStatus;
                if (inv0 != null) {
                android.databinding.ObservableField<java.lang.String> inv1 = inv0.etCenterTextContent;
                if (inv1 != null) {
                    // Setting the field notifies this binding on local slot 3, which sets bit 0x8
                    // and schedules a rebind. The library's setText adapter leaves the EditText
                    // alone when the text has not changed, so this write does not bounce back and
                    // forth.
                    inv1.set(callbackArg_0);
                }    }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills an array of five slots. Slot 0 is the root
     * LinearLayout and slots 1 to 4 are the views passed to the superclass below.
     */
    public LayoutEdittexttype2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEdittexttype2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 given to super is the number of observable slots, matching the local field ids 0
        // to 4 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once a view has been captured in a field, the tag that was used to locate it is cleared.
        this.mboundView0.setTag(null);
        this.contentview.setTag(null);
        this.item3EtContent.setTag(null);
        this.item3TvLeftType.setTag(null);
        this.rightMenu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // At this point the field initializer has already set mDirtyFlags to all ones; this call
        // narrows it to 0x40. That bit makes the first executeBindings pass both push every value
        // and attach the click and text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x40 rather than OR-ing it in. Because 0x40 lies
                // inside the 0x7f mask in executeBindings, a full refresh follows.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen here.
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
        // Accepts only variable id 4, the same id setData reports to notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable does not belong to this layout.
        // A value of the wrong type makes the cast throw ClassCastException.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the model sets bit 0x20, which is inside the 0x7f mask, so the next pass re-reads
     * every field and moves the five registrations onto the new viewStatus. It leaves 0x40
     * untouched, so the listeners attached earlier stay in place.
     */
    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the data variable, id 4, has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Maps each local slot registered in executeBindings to its dirty bit, where slot n sets bit 1
     * << n. For example, slot 3 (etCenterTextContent) sets 0x8. Returning true makes the base
     * class schedule a rebind; an unknown slot returns false and nothing happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeDataViewStatusRightMenuViewVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvLeftVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvLeftVisibility, int fieldId) {
        // Only fieldId 0 marks the view dirty, since that is the whole-object change an
        // ObservableField reports from set. Any other id is ignored, and the four handlers below
        // follow the same rule.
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
    private boolean onChangeDataViewStatusRightMenuViewVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusRightMenuViewVisibility, int fieldId) {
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
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated sets fresh bits and leads to another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies mData into a local so that one pass works with a single model even if setData
        // runs in the meantime.
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel data = mData;
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvLeftVisibility = null;
        java.lang.Integer dataViewStatusTvLeftVisibilityGet = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusTvLeftTextContent = null;
        java.lang.String dataViewStatusTvLeftTextContentGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusEtCenterVisibility = null;
        java.lang.Integer dataViewStatusEtCenterVisibilityGet = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusEtCenterTextContent = null;
        java.lang.String dataViewStatusEtCenterTextContentGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusRightMenuViewVisibility = null;
        java.lang.Integer dataViewStatusRightMenuViewVisibilityGet = null;

        // Any of the bits 0x1 through 0x40 triggers a full re-read. Because there is no branch per
        // field, a change to one field still refreshes all five.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (data != null) {
                // read dataViewStatus
                dataViewStatus = data.viewStatus;
            }
            if (dataViewStatus != null) {
                // read dataViewStatusTvLeftVisibility
                dataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
            }
            // updateRegistration attaches this binding to the observable in local slot 0 and drops
            // any listener on the object previously held there. When data or viewStatus is null,
            // the value is null and the call only unregisters the slot.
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
                // read dataViewStatusRightMenuViewVisibility
                dataViewStatusRightMenuViewVisibility = dataViewStatus.rightMenuViewVisibility;
            }
            updateRegistration(4, dataViewStatusRightMenuViewVisibility);
            if (dataViewStatusRightMenuViewVisibility != null) {
                // read dataViewStatusRightMenuViewVisibility.get()
                dataViewStatusRightMenuViewVisibilityGet = dataViewStatusRightMenuViewVisibility.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7fL) != 0) {
            // api target 1

            this.item3TvLeftType.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusTvLeftVisibilityGet));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.item3TvLeftType, dataViewStatusTvLeftTextContentGet);
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE. So with no model, the
            // label, edit field and menu are all shown and both texts are null.
            this.item3EtContent.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusEtCenterVisibilityGet));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.item3EtContent, dataViewStatusEtCenterTextContentGet);
            this.rightMenu.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusRightMenuViewVisibilityGet));
        }
        // Bit 0x40 is set only by invalidateAll. The click listener and the text watcher are
        // therefore attached on the first pass and after any later invalidateAll, not on every
        // data change.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.contentview.setOnClickListener(mCallback1);
            // Only the attribute-changed listener used for two-way binding is passed. The before,
            // on and after text callbacks are given as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.item3EtContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, item3EtContentandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the id given to mCallback1 in the constructor, so clicks on contentview
        // arrive here.
        switch(sourceId) {
            case 1: {
                com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel data = mData;
                boolean dataJavaLangObjectNull = (data) != (null);
                // With no model bound, the click is ignored.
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
        flag 4 (0x10L): dataViewStatusRightMenuViewVisibility
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
