/*
 * Binds one channel-selection row to a ChannelSelectionItemModel. The text and visibility of the
 * row's single TextView follow two ObservableFields on data.viewStatus, and a click on itemParent
 * calls onItemClick on the current model. setData and onFieldChange only set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock, re-registers
 * the two observables in slots 0 and 1, and writes only the values whose mask matched.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class LayoutChannelselectionitemBindingImpl extends LayoutChannelselectionitemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    // Included layouts
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view here is looked up by id, so both views come from the bindings array by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback205;

    public LayoutChannelselectionitemBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 here is the size of the bindings array. The super call below passes 2 as well, as
        // the number of observable slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutChannelselectionitemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.itemParent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask below (0xf, 0xd, 0xe, 0x8), so this bit alone rebinds
                // the text, the visibility and the click listener.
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
        // Only variable id 4 is accepted; other ids return false and leave mData unchanged.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.base.ChannelSelectionItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@android.support.annotation.Nullable com.dallatia.camviewplus.faceintelligence.base.ChannelSelectionItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd and 0xe, so a new model refreshes the text and visibility.
            // The listener is kept, because it reads mData on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the text field and slot 1 the visibility field, matching the
        // updateRegistration calls. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusTvLeftTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusTvLeftVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvLeftTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusTvLeftTextContent, int fieldId) {
        // Only fieldId 0 marks a change. For example, set() on tvLeftTextContent sets 0x1; 0x1 &
        // 0xd is nonzero and 0x1 & 0xe is zero, so only the text is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvLeftVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvLeftVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together, so a change that lands mid-pass sets new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.faceintelligence.base.ChannelSelectionItemModel data = mData;
        android.databinding.ObservableField<java.lang.String> dataViewStatusTvLeftTextContent = null;
        java.lang.String dataViewStatusTvLeftTextContentGet = null;
        java.lang.Integer dataViewStatusTvLeftVisibilityGet = null;
        int dataViewStatusTvLeftVisibilitySafeUnboxDataViewStatusTvLeftVisibilityGet = 0;
        com.dallatia.camviewplus.faceintelligence.base.ChannelSelectionItemModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvLeftVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (data != null) {
                    // read Data.viewStatus
                    dataViewStatus = data.viewStatus;
                }


                // If data, viewStatus or the field is null, the text stays null and is passed to
                // setText as null.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read Data.viewStatus.tvLeftTextContent
                        if (dataViewStatus != null) {
                            dataViewStatusTvLeftTextContent = dataViewStatus.tvLeftTextContent;
                        }
                        updateRegistration(0, dataViewStatusTvLeftTextContent);


                        // read Data.viewStatus.tvLeftTextContent.get()
                        if (dataViewStatusTvLeftTextContent != null) {
                            dataViewStatusTvLeftTextContentGet = dataViewStatusTvLeftTextContent.get();
                        }
                }
                // A null model or field gives a null Integer, which safeUnbox turns into 0,
                // View.VISIBLE.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read Data.viewStatus.tvLeftVisibility
                        if (dataViewStatus != null) {
                            dataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
                        }
                        updateRegistration(1, dataViewStatusTvLeftVisibility);


                        // read Data.viewStatus.tvLeftVisibility.get()
                        if (dataViewStatusTvLeftVisibility != null) {
                            dataViewStatusTvLeftVisibilityGet = dataViewStatusTvLeftVisibility.get();
                        }


                        // read android.databinding.ViewDataBinding.safeUnbox(Data.viewStatus.tvLeftVisibility.get())
                        dataViewStatusTvLeftVisibilitySafeUnboxDataViewStatusTvLeftVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvLeftVisibilityGet);
                }
        }
        // The listener is set only on passes that follow invalidateAll, since no other path sets
        // 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemParent.setOnClickListener(mCallback205);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataViewStatusTvLeftTextContentGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(dataViewStatusTvLeftVisibilitySafeUnboxDataViewStatusTvLeftVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mData is read at click time, so a click before any setData, or after setData(null), does
        // nothing.
        com.dallatia.camviewplus.faceintelligence.base.ChannelSelectionItemModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.viewStatus.tvLeftTextContent
        flag 1 (0x2L): data.viewStatus.tvLeftVisibility
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
