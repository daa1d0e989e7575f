/*
 * Keeps a search-result row's three TextViews in step with a FaceSearchResultItemViewModel. The
 * left, center and right texts come from observable strings on the model, and each view's
 * visibility comes from an observable Integer on its viewStatus. setData, or a change in any of
 * the six observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings copies and
 * clears the bits and reads only the observables whose own bit, the model bit 0x40 or the
 * full-rebind bit 0x80 is set. It re-registers those observables for change notice and writes only
 * the matching text and visibility.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel;

public class LayoutFacesearchresultitemBindingImpl extends LayoutFacesearchresultitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutFacesearchresultitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: index 0 is the LinearLayout, 1 tvLeft, 2 tvCenter and 3
        // tvRight, per the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFacesearchresultitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 observable slots: 0 left text, 1 right visibility, 2 left visibility, 3
        // center text, 4 center visibility, 5 right text.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.parent.setTag(null);
        this.tvCenter.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills in all three texts and visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only bit 0x80. That bit is part of
                // every mask in executeBindings (for example 0xc1, 0xc8, 0xe0), so one pass
                // refreshes all six outputs.
                mDirtyFlags = 0x80L;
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
        // Only variable id 4 is accepted. Other ids change nothing and return false, and a value
        // of the wrong type makes the cast throw ClassCastException.
        if (4 == variableId) {
            setData((FaceSearchResultItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FaceSearchResultItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x40 marks the model as replaced. Every field mask includes it, so all six
            // outputs are re-read from the new model even if none of its observables fired.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and the order is not left, center,
        // right. For example, slot 1 is the right visibility and sets 0x2, so slot, cast and bit
        // have to be kept together.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserTvLeft((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusObserTvRightVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusObserTvLeftVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataObserTvCenter((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataViewStatusObserTvCenterVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeDataObserTvRight((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserTvLeft(android.databinding.ObservableField<java.lang.String> DataObserTvLeft, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports when set, counts.
        // Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 feeds mask 0xc1, which sets the tvLeft text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserTvRightVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserTvRightVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds mask 0xc2, which sets the tvRight visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserTvLeftVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserTvLeftVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds mask 0xc4, which sets the tvLeft visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserTvCenter(android.databinding.ObservableField<java.lang.String> DataObserTvCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds mask 0xc8, which sets the tvCenter text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserTvCenterVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserTvCenterVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 feeds mask 0xd0, which sets the tvCenter visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserTvRight(android.databinding.ObservableField<java.lang.String> DataObserTvRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 feeds mask 0xe0, which sets the tvRight text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataObserTvLeftGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel.ViewStatus dataViewStatus = null;
        java.lang.Integer dataViewStatusObserTvRightVisiblityGet = null;
        int dataViewStatusObserTvRightVisiblityValue = 0;
        java.lang.Integer dataViewStatusObserTvLeftVisiblityGet = null;
        int dataViewStatusObserTvLeftVisiblityValue = 0;
        java.lang.Integer dataViewStatusObserTvCenterVisiblityGet = null;
        int dataViewStatusObserTvCenterVisiblityValue = 0;
        java.lang.String dataObserTvRightGet = null;
        android.databinding.ObservableField<java.lang.String> dataObserTvLeft = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserTvLeftVisiblity = null;
        android.databinding.ObservableField<java.lang.String> dataObserTvCenter = null;
        android.databinding.ObservableField<java.lang.String> dataObserTvRight = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserTvRightVisiblity = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserTvCenterVisiblity = null;
        java.lang.String dataObserTvCenterGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel data = mData;

        // 0xff covers all eight defined bits; with none of them set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xd6 is the union of the three visibility masks (bits 0x2, 0x4 and 0x10 plus 0x40
            // and 0x80), so viewStatus is read only when a visibility may need updating.
            if ((dirtyFlags & 0xd6L) != 0) {

                // With null data, viewStatus stays null and every observable read below is null.
                if (data != null) {
                    // read data.viewStatus
                    dataViewStatus = data.viewStatus;
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.obserTvRightVisiblity
                        dataViewStatusObserTvRightVisiblity = dataViewStatus.obserTvRightVisiblity;
                    }
                    // Registering slot 1 on the current field keeps change notice on the model now
                    // in use; passing null drops the earlier registration.
                    updateRegistration(1, dataViewStatusObserTvRightVisiblity);


                    if (dataViewStatusObserTvRightVisiblity != null) {
                        // read data.viewStatus.obserTvRightVisiblity.get()
                        dataViewStatusObserTvRightVisiblityGet = dataViewStatusObserTvRightVisiblity.get();
                    }

                    // safeUnbox turns a null Integer into 0. A missing model or an empty field
                    // therefore gives visibility 0, which is View.VISIBLE.
                    dataViewStatusObserTvRightVisiblityValue = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserTvRightVisiblityGet);
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.obserTvLeftVisiblity
                        dataViewStatusObserTvLeftVisiblity = dataViewStatus.obserTvLeftVisiblity;
                    }
                    updateRegistration(2, dataViewStatusObserTvLeftVisiblity);


                    if (dataViewStatusObserTvLeftVisiblity != null) {
                        // read data.viewStatus.obserTvLeftVisiblity.get()
                        dataViewStatusObserTvLeftVisiblityGet = dataViewStatusObserTvLeftVisiblity.get();
                    }

                    dataViewStatusObserTvLeftVisiblityValue = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserTvLeftVisiblityGet);
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.obserTvCenterVisiblity
                        dataViewStatusObserTvCenterVisiblity = dataViewStatus.obserTvCenterVisiblity;
                    }
                    // Slot 4 must match case 4 in onFieldChange, which sets bit 0x10.
                    updateRegistration(4, dataViewStatusObserTvCenterVisiblity);


                    if (dataViewStatusObserTvCenterVisiblity != null) {
                        // read data.viewStatus.obserTvCenterVisiblity.get()
                        dataViewStatusObserTvCenterVisiblityGet = dataViewStatusObserTvCenterVisiblity.get();
                    }

                    dataViewStatusObserTvCenterVisiblityValue = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserTvCenterVisiblityGet);
                }
            }
            // The text branches read the model directly, not viewStatus. Mask 0xc1 is the
            // left-text bit 0x1 plus the model and full-rebind bits.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (data != null) {
                        // read data.obserTvLeft
                        dataObserTvLeft = data.obserTvLeft;
                    }
                    updateRegistration(0, dataObserTvLeft);


                    // A null model or field leaves dataObserTvLeftGet null, and that null is what
                    // gets passed to setText.
                    if (dataObserTvLeft != null) {
                        // read data.obserTvLeft.get()
                        dataObserTvLeftGet = dataObserTvLeft.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read data.obserTvCenter
                        dataObserTvCenter = data.obserTvCenter;
                    }
                    updateRegistration(3, dataObserTvCenter);


                    if (dataObserTvCenter != null) {
                        // read data.obserTvCenter.get()
                        dataObserTvCenterGet = dataObserTvCenter.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read data.obserTvRight
                        dataObserTvRight = data.obserTvRight;
                    }
                    // Slot 5 must match case 5 in onFieldChange, which sets bit 0x20.
                    updateRegistration(5, dataObserTvRight);


                    if (dataObserTvRight != null) {
                        // read data.obserTvRight.get()
                        dataObserTvRightGet = dataObserTvRight.get();
                    }
            }
        }
        // Each write is guarded by its own mask. For example, a right-text change (0x20) runs only
        // the 0xe0 block and leaves tvLeft and tvCenter untouched.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.tvCenter, dataObserTvCenterGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The unboxed Integer goes straight to setVisibility, so the model is expected to hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.tvCenter.setVisibility(dataViewStatusObserTvCenterVisiblityValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.tvLeft, dataObserTvLeftGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvLeft.setVisibility(dataViewStatusObserTvLeftVisiblityValue);
        }
        // The right text uses mask 0xe0 because its own bit is 0x20, not the next bit in
        // left-to-right order.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.tvRight, dataObserTvRightGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvRight.setVisibility(dataViewStatusObserTvRightVisiblityValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserTvLeft
        flag 1 (0x2L): data.viewStatus.obserTvRightVisiblity
        flag 2 (0x4L): data.viewStatus.obserTvLeftVisiblity
        flag 3 (0x8L): data.obserTvCenter
        flag 4 (0x10L): data.viewStatus.obserTvCenterVisiblity
        flag 5 (0x20L): data.obserTvRight
        flag 6 (0x40L): data
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
