/*
 * Keeps a swipe-menu list row in step with a TextViewType1ItemViewModel. Each of nine observable
 * fields in data.viewStatus drives the text, visibility, gravity or image of one or more views,
 * and edits to the centre text view flow back into viewStatus.tvCenterTextContent. Change
 * notifications and setData only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads only the affected fields,
 * re-registers their listeners and pushes the values to the views. A click on the content view is
 * forwarded to data.onItemClick, and bit 0x400 marks a full refresh, the only case that attaches
 * the click listener and text watcher.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.base.binding.ImageBindingAdapter;
import com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Acts as the target of its own click callback, so a click on contentview reaches
 * _internalCallbackOnClick with the source id given when the callback was built.
 */
public class LayoutTextviewtype1BindingImpl extends LayoutTextviewtype1Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With both tables null, every view in the bindings array is located by its binding tag
        // during mapBindings, none by a plain id lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root view, at bindings index 0; it receives the same itemVisibility value as contentview and
     * rightMenu.
     */
    @NonNull
    private final EasySwipeMenuLayout mboundView0;
    /**
     * The only click callback, source id 1; it is attached to contentview on a full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback68;
    /**
     * Two-way path back from the view: whenever item2TvRightContent's text changes, its current
     * text is copied into data.viewStatus.tvCenterTextContent. If data, viewStatus or that field
     * is null at that moment, the typed text is not stored anywhere.
     */
    private InverseBindingListener item2TvRightContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(item2TvRightContent);
            // localize variables for thread safety
            // data.viewStatus.tvCenterTextContent
            ObservableField<String> dataViewStatusTvCenterTextContent = null;
            // data
            TextViewType1ItemViewModel data = mData;
            // data.viewStatus
            TextViewType1ItemViewModel.ViewStatus dataViewStatus = null;
            // data != null
            boolean dataJavaLangObjectNull = false;

            // Each link of data.viewStatus.tvCenterTextContent is checked in turn, so a missing
            // model or field simply ends the walk instead of throwing.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataViewStatus = data.viewStatus;
                if (dataViewStatus != null) {

                    dataViewStatusTvCenterTextContent = dataViewStatus.tvCenterTextContent;
                    if (dataViewStatusTvCenterTextContent != null) {

                        dataViewStatusTvCenterTextContent.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * One bit per input that may be stale, as listed in the mapping at the end of the class.
     * Starting at -1L sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x400.
     */
    private long mDirtyFlags = -1L;

    public LayoutTextviewtype1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the seven tagged views into an array indexed by binding position;
        // index 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutTextviewtype1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding can listen to, matching local field ids
        // 0 to 8 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
        );
        // The tags used to locate the views are reset once the views are mapped; setRootTag then
        // marks the root so the binding can be found from it.
        this.contentview.setTag(null);
        this.item2TvLeftType.setTag(null);
        this.item2TvRight.setTag(null);
        this.item2TvRightContent.setTag(null);
        this.mboundView0 = (com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightMenu.setTag(null);
        this.swipDelete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new OnClickListener(this, 1);
        // Sets only bit 0x400. Because every mask in executeBindings includes that bit, the first
        // pass reads all nine fields and also attaches the listener and text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing: 0x400 alone is enough to make every section of
            // executeBindings run.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due; there are no included layouts whose bindings
            // would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the variable id this layout binds to data. Any other id is refused by returning
        // false, so the caller can tell the value was not applied.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel Data) {
        // The model is stored before the bit is set, so a rebind that runs right after sees it.
        // Bit 0x200 is in every field mask, so all nine fields are re-read and re-registered from
        // the new model, while the listeners (bit 0x400) are not attached again.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 4 changed, separately from scheduling the
        // view refresh below.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, 0 to 8 in flag
        // order. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeDataViewStatusIvRightImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeDataViewStatusIvRightVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeDataViewStatusTvLeftTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeDataViewStatusRightMenuViewVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeDataViewStatusItemVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeDataViewStatusTvLeftVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangeDataViewStatusTvCenterGravity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7:
                return onChangeDataViewStatusTvCenterTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeDataViewStatusTvCenterVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataViewStatusIvRightImage(ObservableField<Integer> DataViewStatusIvRightImage, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports from set(). Only then is
        // bit 0x1 raised, and returning true lets the base class schedule a rebind; the eight
        // handlers below follow the same rule with bits 0x2 to 0x100.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataViewStatusIvRightVisibility(ObservableField<Integer> DataViewStatusIvRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataViewStatusTvLeftTextContent(ObservableField<String> DataViewStatusTvLeftTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataViewStatusRightMenuViewVisibility(ObservableField<Integer> DataViewStatusRightMenuViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataViewStatusItemVisibility(ObservableField<Integer> DataViewStatusItemVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataViewStatusTvLeftVisibility(ObservableField<Integer> DataViewStatusTvLeftVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataViewStatusTvCenterGravity(ObservableField<Integer> DataViewStatusTvCenterGravity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataViewStatusTvCenterTextContent(ObservableField<String> DataViewStatusTvCenterTextContent, int fieldId) {
        // This bit can also be raised by the inverse listener, since it writes the typed text into
        // this same field, so the next pass writes the text back into item2TvRightContent.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataViewStatusTvCenterVisibility(ObservableField<Integer> DataViewStatusTvCenterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or 0. When a link in data.viewStatus.x is missing, the value
        // stays at that default, and safeUnbox later turns a null Integer into 0.
        java.lang.Integer dataViewStatusRightMenuViewVisibilityGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusIvRightImage = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusIvRightVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusItemVisibility = 0;
        java.lang.Integer dataViewStatusIvRightImageGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusRightMenuViewVisibility = null;
        java.lang.Integer dataViewStatusIvRightVisibilityGet = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusTvLeftTextContent = null;
        java.lang.String dataViewStatusTvLeftTextContentGet = null;
        java.lang.String dataViewStatusTvCenterTextContentGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvCenterVisibility = null;
        java.lang.Integer dataViewStatusTvCenterVisibilityGet = null;
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel data = mData;
        java.lang.Integer dataViewStatusTvLeftVisibilityGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusTvCenterGravity = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvCenterGravity = null;
        java.lang.Integer dataViewStatusTvCenterGravityGet = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusTvCenterTextContent = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusTvCenterVisibility = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusItemVisibility = null;
        java.lang.Integer dataViewStatusItemVisibilityGet = null;
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel.ViewStatus dataViewStatus = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusRightMenuViewVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusIvRightImage = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusIvRightVisibility = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvLeftVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusTvLeftVisibility = 0;

        // 0x7ff covers bits 0 to 10, so any pending change enters here; viewStatus is read once
        // and shared by all nine sections.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if (data != null) {
                // read data.viewStatus
                dataViewStatus = data.viewStatus;
            }

            // 0x601 is 0x400 | 0x200 | 0x1: this field is refreshed on a full refresh, on a new
            // data object or on its own change. Each section below follows the same pattern with
            // its own bit, from 0x2 to 0x100.
            if ((dirtyFlags & 0x601L) != 0) {
                if (dataViewStatus != null) {
                    // read data.viewStatus.ivRightImage
                    dataViewStatusIvRightImage = dataViewStatus.ivRightImage;
                }
                // Registering even when the field is null drops the listener held on any earlier
                // field in slot 0, so a replaced viewStatus no longer triggers rebinds of this
                // row.
                updateRegistration(0, dataViewStatusIvRightImage);


                // When the field or its value is missing, the boxed value stays null and safeUnbox
                // yields 0 as the image value.
                if (dataViewStatusIvRightImage != null) {
                    // read data.viewStatus.ivRightImage.get()
                    dataViewStatusIvRightImageGet = dataViewStatusIvRightImage.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.ivRightImage.get())
                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusIvRightImage = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusIvRightImageGet);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (dataViewStatus != null) {
                    // read data.viewStatus.ivRightVisibility
                    dataViewStatusIvRightVisibility = dataViewStatus.ivRightVisibility;
                }
                updateRegistration(1, dataViewStatusIvRightVisibility);


                if (dataViewStatusIvRightVisibility != null) {
                    // read data.viewStatus.ivRightVisibility.get()
                    dataViewStatusIvRightVisibilityGet = dataViewStatusIvRightVisibility.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.ivRightVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusIvRightVisibility = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusIvRightVisibilityGet);
            }
            // A text field, so no unboxing: a missing value reaches the view as null.
            if ((dirtyFlags & 0x604L) != 0) {
                if (dataViewStatus != null) {
                    // read data.viewStatus.tvLeftTextContent
                    dataViewStatusTvLeftTextContent = dataViewStatus.tvLeftTextContent;
                }
                updateRegistration(2, dataViewStatusTvLeftTextContent);


                if (dataViewStatusTvLeftTextContent != null) {
                    // read data.viewStatus.tvLeftTextContent.get()
                    dataViewStatusTvLeftTextContentGet = dataViewStatusTvLeftTextContent.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (dataViewStatus != null) {
                    // read data.viewStatus.rightMenuViewVisibility
                    dataViewStatusRightMenuViewVisibility = dataViewStatus.rightMenuViewVisibility;
                }
                updateRegistration(3, dataViewStatusRightMenuViewVisibility);


                if (dataViewStatusRightMenuViewVisibility != null) {
                    // read data.viewStatus.rightMenuViewVisibility.get()
                    dataViewStatusRightMenuViewVisibilityGet = dataViewStatusRightMenuViewVisibility.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.rightMenuViewVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusRightMenuViewVisibility = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusRightMenuViewVisibilityGet);
            }
            // Example: with data null, itemVisibility resolves to 0, which is View.VISIBLE, so the
            // whole row stays shown rather than hidden.
            if ((dirtyFlags & 0x610L) != 0) {
                if (dataViewStatus != null) {
                    // read data.viewStatus.itemVisibility
                    dataViewStatusItemVisibility = dataViewStatus.itemVisibility;
                }
                updateRegistration(4, dataViewStatusItemVisibility);


                if (dataViewStatusItemVisibility != null) {
                    // read data.viewStatus.itemVisibility.get()
                    dataViewStatusItemVisibilityGet = dataViewStatusItemVisibility.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.itemVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusItemVisibility = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusItemVisibilityGet);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (dataViewStatus != null) {
                    // read data.viewStatus.tvLeftVisibility
                    dataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
                }
                updateRegistration(5, dataViewStatusTvLeftVisibility);


                if (dataViewStatusTvLeftVisibility != null) {
                    // read data.viewStatus.tvLeftVisibility.get()
                    dataViewStatusTvLeftVisibilityGet = dataViewStatusTvLeftVisibility.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.tvLeftVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusTvLeftVisibility = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvLeftVisibilityGet);
            }
            // A missing gravity resolves to 0, which is Gravity.NO_GRAVITY.
            if ((dirtyFlags & 0x640L) != 0) {
                if (dataViewStatus != null) {
                    // read data.viewStatus.tvCenterGravity
                    dataViewStatusTvCenterGravity = dataViewStatus.tvCenterGravity;
                }
                updateRegistration(6, dataViewStatusTvCenterGravity);


                if (dataViewStatusTvCenterGravity != null) {
                    // read data.viewStatus.tvCenterGravity.get()
                    dataViewStatusTvCenterGravityGet = dataViewStatusTvCenterGravity.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.tvCenterGravity.get())
                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusTvCenterGravity = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvCenterGravityGet);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (dataViewStatus != null) {
                    // read data.viewStatus.tvCenterTextContent
                    dataViewStatusTvCenterTextContent = dataViewStatus.tvCenterTextContent;
                }
                updateRegistration(7, dataViewStatusTvCenterTextContent);


                if (dataViewStatusTvCenterTextContent != null) {
                    // read data.viewStatus.tvCenterTextContent.get()
                    dataViewStatusTvCenterTextContentGet = dataViewStatusTvCenterTextContent.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (dataViewStatus != null) {
                    // read data.viewStatus.tvCenterVisibility
                    dataViewStatusTvCenterVisibility = dataViewStatus.tvCenterVisibility;
                }
                updateRegistration(8, dataViewStatusTvCenterVisibility);


                if (dataViewStatusTvCenterVisibility != null) {
                    // read data.viewStatus.tvCenterVisibility.get()
                    dataViewStatusTvCenterVisibilityGet = dataViewStatusTvCenterVisibility.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.tvCenterVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusTvCenterVisibility = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvCenterVisibilityGet);
            }
        }
        // The click listener and text watcher do not depend on data, so they are set only on bit
        // 0x400 and not on every setData.
        if ((dirtyFlags & 0x400L) != 0) {

            this.contentview.setOnClickListener(mCallback68);
            TextViewBindingAdapter.setTextWatcher(this.item2TvRightContent, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, item2TvRightContentandroidTextAttrChanged);
        }
        // One itemVisibility value is applied to the root, the content view and the right menu
        // together.
        if ((dirtyFlags & 0x610L) != 0) {

            this.contentview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusItemVisibility);
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusItemVisibility);
            this.rightMenu.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusItemVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.item2TvLeftType.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusTvLeftVisibility);
        }
        // tvLeftTextContent goes to item2TvLeftType through ImageBindingAdapter.setText, while its
        // visibility comes separately from tvLeftVisibility.
        if ((dirtyFlags & 0x604L) != 0) {

            ImageBindingAdapter.setText(this.item2TvLeftType, dataViewStatusTvLeftTextContentGet);
        }
        // item2TvRight gets visibility from ivRightVisibility here and its source from
        // ivRightImage below, each on its own bit.
        if ((dirtyFlags & 0x602L) != 0) {

            this.item2TvRight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusIvRightVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ImageBindingAdapter.setSrc(this.item2TvRight, androidxDatabindingViewDataBindingSafeUnboxDataViewStatusIvRightImage);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.item2TvRightContent.setGravity(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusTvCenterGravity);
        }
        // Writes into the same view whose edits the inverse listener reads, closing the two-way
        // loop on tvCenterTextContent.
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.item2TvRightContent, dataViewStatusTvCenterTextContentGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.item2TvRightContent.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusTvCenterVisibility);
        }
        // swipDelete follows rightMenuViewVisibility, independent of rightMenu, which follows
        // itemVisibility.
        if ((dirtyFlags & 0x608L) != 0) {

            this.swipDelete.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusRightMenuViewVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        TextViewType1ItemViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;


        // sourceId is not checked because this binding has only one click callback. mData is read
        // once into a local, and a click does nothing while no model is set.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            data.onItemClick();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewStatus.ivRightImage
        flag 1 (0x2L): viewStatus.ivRightVisibility
        flag 2 (0x4L): viewStatus.tvLeftTextContent
        flag 3 (0x8L): viewStatus.rightMenuViewVisibility
        flag 4 (0x10L): viewStatus.itemVisibility
        flag 5 (0x20L): viewStatus.tvLeftVisibility
        flag 6 (0x40L): viewStatus.tvCenterGravity
        flag 7 (0x80L): viewStatus.tvCenterTextContent
        flag 8 (0x100L): viewStatus.tvCenterVisibility
        flag 9 (0x200L): data
        flag 10 (0x400L): null
    flag mapping end*/
}
