/*
 * Binds one channel-policy list row to a ChannelPolicyItemModel. The text and visibility of tvLeft
 * and tvRight follow four ObservableFields on data.viewStatus, and a click on itemParent calls the
 * model's onItemClick. setData and onFieldChange only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose mask matches. Each pass re-registers the four observables in slots 0 to 3, so
 * replacing data or viewStatus moves the listeners to the new objects.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class LayoutChannelpolicyitemBindingImpl extends LayoutChannelpolicyitemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    // Included layouts
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static
    {
        // Index 3 of the bindings array, the ImageView, is found through this id. The constructor
        // clears the tags of the three views at indexes 0 to 2.
        sViewsWithIds.put(R.id.iv_collapsed, 3);
    }
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback93;

    public LayoutChannelpolicyitemBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChannelpolicyitemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The count 4 here is the number of observable slots. It matches localFieldId 0 to 3 in
        // onFieldChange and the four updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemParent.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // This runs last, so the first pass sees every view field and the listener already
        // assigned. It also overwrites the all-ones initial value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every mask in executeBindings (0x3f, 0x31, 0x32, 0x34,
                // 0x38, 0x20) includes it. This one bit therefore rewrites all four values and
                // reattaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from the moment any flag is set until executeBindings takes the
            // flags, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one this layout accepts. Any other id leaves the binding
        // unchanged and returns false. The same id is passed to notifyPropertyChanged in setData.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@android.support.annotation.Nullable com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x32, 0x34 and 0x38, so a new model refreshes all
            // four text and visibility values. The click listener is not reattached, because it
            // reads mData at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class request a rebind. A slot outside 0 to 3 returns false
        // and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusTvRightVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusTvLeftTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusTvLeftVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusTvRightTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvRightVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvRightVisibility, int fieldId) {
        // Only fieldId 0, the whole-value change of an ObservableField, sets a bit; any other id
        // returns false. For example, set() on tvRightVisibility sets 0x1, which matches only
        // masks 0x3f and 0x31, so only tvRight's visibility is rewritten.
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
    private boolean onChangeDataViewStatusTvLeftTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusTvLeftTextContent, int fieldId) {
        // Bit 0x2 matches only masks 0x3f and 0x32, so the next pass resets tvLeft's text alone.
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
    private boolean onChangeDataViewStatusTvLeftVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvLeftVisibility, int fieldId) {
        // Bit 0x4 matches only masks 0x3f and 0x34, so only tvLeft's visibility is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvRightTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusTvRightTextContent, int fieldId) {
        // Bit 0x8 matches only masks 0x3f and 0x38, so only tvRight's text is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives while views
        // are being updated sets fresh bits and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dataViewStatusTvRightVisibilityGet = null;
        com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel data = mData;
        java.lang.String dataViewStatusTvLeftTextContentGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvRightVisibility = null;
        com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel.ViewStatus dataViewStatus = null;
        java.lang.Integer dataViewStatusTvLeftVisibilityGet = null;
        int dataViewStatusTvRightVisibilitySafeUnboxDataViewStatusTvRightVisibilityGet = 0;
        int dataViewStatusTvLeftVisibilitySafeUnboxDataViewStatusTvLeftVisibilityGet = 0;
        java.lang.String dataViewStatusTvRightTextContentGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvLeftVisibility = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusTvLeftTextContent = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusTvRightTextContent = null;

        // Any dirty bit enters this block. viewStatus is read once here and shared by the four
        // sub-blocks below. Each sub-block is guarded by its own field bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (data != null) {
                    // read Data.viewStatus
                    dataViewStatus = data.viewStatus;
                }


                // If data, viewStatus or the field is null, get() is skipped and safeUnbox turns
                // the null Integer into 0, which is View.VISIBLE. A row with no model therefore
                // shows tvRight.
                if ((dirtyFlags & 0x31L) != 0) {

                        // read Data.viewStatus.tvRightVisibility
                        if (dataViewStatus != null) {
                            dataViewStatusTvRightVisibility = dataViewStatus.tvRightVisibility;
                        }
                        // This registers slot 0 on whatever field was just read, so set() calls on
                        // it come back as onFieldChange(0, ...).
                        updateRegistration(0, dataViewStatusTvRightVisibility);


                        // read Data.viewStatus.tvRightVisibility.get()
                        if (dataViewStatusTvRightVisibility != null) {
                            dataViewStatusTvRightVisibilityGet = dataViewStatusTvRightVisibility.get();
                        }


                        // read android.databinding.ViewDataBinding.safeUnbox(Data.viewStatus.tvRightVisibility.get())
                        dataViewStatusTvRightVisibilitySafeUnboxDataViewStatusTvRightVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvRightVisibilityGet);
                }
                // Text is not unboxed: a null string from any null link in the chain goes to
                // TextViewBindingAdapter.setText as is.
                if ((dirtyFlags & 0x32L) != 0) {

                        // read Data.viewStatus.tvLeftTextContent
                        if (dataViewStatus != null) {
                            dataViewStatusTvLeftTextContent = dataViewStatus.tvLeftTextContent;
                        }
                        updateRegistration(1, dataViewStatusTvLeftTextContent);


                        // read Data.viewStatus.tvLeftTextContent.get()
                        if (dataViewStatusTvLeftTextContent != null) {
                            dataViewStatusTvLeftTextContentGet = dataViewStatusTvLeftTextContent.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        // read Data.viewStatus.tvLeftVisibility
                        if (dataViewStatus != null) {
                            dataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
                        }
                        updateRegistration(2, dataViewStatusTvLeftVisibility);


                        // read Data.viewStatus.tvLeftVisibility.get()
                        if (dataViewStatusTvLeftVisibility != null) {
                            dataViewStatusTvLeftVisibilityGet = dataViewStatusTvLeftVisibility.get();
                        }


                        // read android.databinding.ViewDataBinding.safeUnbox(Data.viewStatus.tvLeftVisibility.get())
                        dataViewStatusTvLeftVisibilitySafeUnboxDataViewStatusTvLeftVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvLeftVisibilityGet);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        // read Data.viewStatus.tvRightTextContent
                        if (dataViewStatus != null) {
                            dataViewStatusTvRightTextContent = dataViewStatus.tvRightTextContent;
                        }
                        updateRegistration(3, dataViewStatusTvRightTextContent);


                        // read Data.viewStatus.tvRightTextContent.get()
                        if (dataViewStatusTvRightTextContent != null) {
                            dataViewStatusTvRightTextContentGet = dataViewStatusTvRightTextContent.get();
                        }
                }
        }
        // Only invalidateAll sets 0x20, so the listener is attached on the first pass and after
        // later invalidateAll calls, not after setData.
        if ((dirtyFlags & 0x20L) != 0) {

            this.itemParent.setOnClickListener(mCallback93);
        }
        // The write steps reuse the masks of the read blocks, so each view is written only when
        // its value was just read. For example, flags 0x2 write tvLeft's text and touch nothing
        // else.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, dataViewStatusTvLeftTextContentGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.tvLeft.setVisibility(dataViewStatusTvLeftVisibilitySafeUnboxDataViewStatusTvLeftVisibilityGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, dataViewStatusTvRightTextContentGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvRight.setVisibility(dataViewStatusTvRightVisibilitySafeUnboxDataViewStatusTvRightVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mData is read at click time, so setData can swap the model without reattaching the
        // listener, and a click with no model does nothing. sourceId and the view are not used.
        com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel data = mData;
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
        flag 0 (0x1L): data.viewStatus.tvRightVisibility
        flag 1 (0x2L): data.viewStatus.tvLeftTextContent
        flag 2 (0x4L): data.viewStatus.tvLeftVisibility
        flag 3 (0x8L): data.viewStatus.tvRightTextContent
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
