/*
 * Concrete binding for one selection row: it copies SelectionItemViewModel.content into the
 * TextView and routes taps on the row's ConstraintLayout to onItemClick. Changes reach the views
 * through a word of dirty bits. setData and the content observer set bits under the object lock,
 * and requestRebind schedules a pass. executeBindings then reads and clears the bits, moves the
 * observer to the current content field and writes only the views those bits cover.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class RvItemSelectionBindingImpl extends RvItemSelectionBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    // variables
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvItemSelectionBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings gathers the tagged views into a two-slot array, which the private
        // constructor casts as slot 0 the ConstraintLayout and slot 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvItemSelectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // One local field slot, id 0, is reserved for observing data.content.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views have been found; setRootTag then records this binding on
        // the root view.
        this.itemParent.setTag(null);
        this.itemTvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set mDirtyFlags to all ones before this body runs;
        // invalidateAll narrows it to 0x4. The first pass therefore attaches the click listener
        // and, through the 0x7 mask, also fills the text.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dallatia.camviewplus.BR.data == variableId) {
            setData((com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@android.support.annotation.Nullable com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the data reference itself as changed, so the next pass re-reads
            // data.content even if the new object shares the same field.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own data property; requestRebind only schedules the
        // view update for a later pass.
        notifyPropertyChanged(com.dallatia.camviewplus.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice sets bit 0x1; any other field id returns false and schedules nothing.
     */
    private boolean onChangeDataContent(android.databinding.ObservableField<java.lang.String> DataContent, int fieldId) {
        if (fieldId == com.dallatia.camviewplus.BR._all) {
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
        // Because the bits are read and cleared under one lock, a bit that an observer sets during
        // this pass is kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once so that the whole pass works from the same object.
        com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel data = mData;
        android.databinding.ObservableField<java.lang.String> dataContent = null;
        java.lang.String dataContentGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.content
                    dataContent = data.content;
                }
                // Moves the observer from any earlier content field to the current one, or drops
                // it when data is null, so that edits on a replaced view model no longer rebind
                // this row.
                updateRegistration(0, dataContent);


                if (dataContent != null) {
                    // read data.content.get()
                    dataContentGet = dataContent.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.itemParent.setOnClickListener(mCallback1);
        }
        // Any of the three bits refreshes the text, and with no data the text is set from null.
        // The click listener above is attached only under 0x4, the invalidateAll bit.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvContent, dataContentGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // mData is read at tap time; a tap while no data is set does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.content
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
