/*
 * Keeps a face-group selection row in step with its FaceGroupSelectionItemViewModel. Eight
 * ObservableFields are registered in local slots 0 to 7: five in the model's viewStatus hold
 * visibilities and the checkbox state, and three on the model itself hold the two icon resources
 * and the centre text. Each change sets one bit of mDirtyFlags and requests a rebind; setData sets
 * 0x100 and invalidateAll sets 0x200. executeBindings then snapshots and clears the bits, re-reads
 * all eight fields and writes them to the images, the text and the checkbox. The row attaches no
 * click or text listeners.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class LayoutFacegroupselectionitemBindingImpl extends LayoutFacegroupselectionitemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // contentview is located by its id and placed in slot 5. The other views are found by
        // binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.contentview, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutFacegroupselectionitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots: slot 0 is the root and slots 1 to 5 are the views handed to super
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFacegroupselectionitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable slots, matching ids 0 to 7 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 8
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // contentview is absent from this list because it was found by id and carries no binding
        // tag to clear.
        this.checkboxRightIcon.setTag(null);
        this.selectionitemIvLeft.setTag(null);
        this.selectionitemIvRight.setTag(null);
        this.selectionitemTvCenter.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x200, a bit set only here. Because it falls inside
                // the 0x3ff mask, the first pass and any later invalidateAll refresh every bound
                // value. The constructor's call also replaces the all-ones value from the field
                // initializer.
                mDirtyFlags = 0x200L;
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
        // Accepts only variable id 4, the id setData reports to notifyPropertyChanged. Any other
        // id returns false, and a value of the wrong type makes the cast throw ClassCastException.
        if (4 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 lies inside 0x3ff, so swapping the model makes the next pass re-read all eight
     * fields and move the eight registrations onto the new model's observables.
     */
    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Maps local slot n to dirty bit 1 << n. For example, slot 6, the centre text, sets 0x40 and
     * slot 7 sets 0x80. Returning true makes the base class schedule a rebind; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusObserIvLeftIconVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusObserTvCenterContentVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusObserIvRightIconVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusObserCheckboxRightIconVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDataViewStatusObserCheckboxRightChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDataObserIvLeftIconRes((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeDataObserTvCenterContent((android.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 7 :
                return onChangeDataObserIvRightIconRes((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserIvLeftIconVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserIvLeftIconVisiblity, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports from set, marks the
        // row dirty. The seven handlers below apply the same check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserTvCenterContentVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserTvCenterContentVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserIvRightIconVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserIvRightIconVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserCheckboxRightIconVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserCheckboxRightIconVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserCheckboxRightChecked(android.databinding.ObservableField<java.lang.Boolean> DataViewStatusObserCheckboxRightChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserIvLeftIconRes(android.databinding.ObservableField<java.lang.Integer> DataObserIvLeftIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserTvCenterContent(android.databinding.ObservableField<android.text.SpannableStringBuilder> DataObserTvCenterContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserIvRightIconRes(android.databinding.ObservableField<java.lang.Integer> DataObserIvRightIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change arriving during the view updates
        // sets new bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mData once, so a single pass uses one model even if setData runs meanwhile.
        com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel data = mData;
        com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserIvLeftIconVisiblity = null;
        java.lang.Integer dataViewStatusObserIvLeftIconVisiblityGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserTvCenterContentVisiblity = null;
        java.lang.Integer dataViewStatusObserTvCenterContentVisiblityGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserIvRightIconVisiblity = null;
        java.lang.Integer dataViewStatusObserIvRightIconVisiblityGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserCheckboxRightIconVisiblity = null;
        java.lang.Integer dataViewStatusObserCheckboxRightIconVisiblityGet = null;
        android.databinding.ObservableField<java.lang.Boolean> dataViewStatusObserCheckboxRightChecked = null;
        java.lang.Boolean dataViewStatusObserCheckboxRightCheckedGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataObserIvLeftIconRes = null;
        java.lang.Integer dataObserIvLeftIconResGet = null;
        android.databinding.ObservableField<android.text.SpannableStringBuilder> dataObserTvCenterContent = null;
        android.text.SpannableStringBuilder dataObserTvCenterContentGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataObserIvRightIconRes = null;
        java.lang.Integer dataObserIvRightIconResGet = null;

        // Every flag bit lies in 0x3ff, so any change re-reads and rewrites everything. For
        // example, a change to the checkbox state (0x10) also resets both images and the text.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // If data is null, dataViewStatus stays null, each updateRegistration below receives
            // null and clears its slot, and every value stays null.
            if (data != null) {
                // read dataViewStatus
                dataViewStatus = data.viewStatus;
            }
            if (dataViewStatus != null) {
                // read dataViewStatusObserIvLeftIconVisiblity
                dataViewStatusObserIvLeftIconVisiblity = dataViewStatus.obserIvLeftIconVisiblity;
            }
            // Attaches this binding to the observable in slot 0 and drops the listener on whatever
            // object was there before.
            updateRegistration(0, dataViewStatusObserIvLeftIconVisiblity);
            if (dataViewStatusObserIvLeftIconVisiblity != null) {
                // read dataViewStatusObserIvLeftIconVisiblity.get()
                dataViewStatusObserIvLeftIconVisiblityGet = dataViewStatusObserIvLeftIconVisiblity.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusObserTvCenterContentVisiblity
                dataViewStatusObserTvCenterContentVisiblity = dataViewStatus.obserTvCenterContentVisiblity;
            }
            updateRegistration(1, dataViewStatusObserTvCenterContentVisiblity);
            if (dataViewStatusObserTvCenterContentVisiblity != null) {
                // read dataViewStatusObserTvCenterContentVisiblity.get()
                dataViewStatusObserTvCenterContentVisiblityGet = dataViewStatusObserTvCenterContentVisiblity.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusObserIvRightIconVisiblity
                dataViewStatusObserIvRightIconVisiblity = dataViewStatus.obserIvRightIconVisiblity;
            }
            updateRegistration(2, dataViewStatusObserIvRightIconVisiblity);
            if (dataViewStatusObserIvRightIconVisiblity != null) {
                // read dataViewStatusObserIvRightIconVisiblity.get()
                dataViewStatusObserIvRightIconVisiblityGet = dataViewStatusObserIvRightIconVisiblity.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusObserCheckboxRightIconVisiblity
                dataViewStatusObserCheckboxRightIconVisiblity = dataViewStatus.obserCheckboxRightIconVisiblity;
            }
            updateRegistration(3, dataViewStatusObserCheckboxRightIconVisiblity);
            if (dataViewStatusObserCheckboxRightIconVisiblity != null) {
                // read dataViewStatusObserCheckboxRightIconVisiblity.get()
                dataViewStatusObserCheckboxRightIconVisiblityGet = dataViewStatusObserCheckboxRightIconVisiblity.get();
            }
            if (dataViewStatus != null) {
                // read dataViewStatusObserCheckboxRightChecked
                dataViewStatusObserCheckboxRightChecked = dataViewStatus.obserCheckboxRightChecked;
            }
            updateRegistration(4, dataViewStatusObserCheckboxRightChecked);
            if (dataViewStatusObserCheckboxRightChecked != null) {
                // read dataViewStatusObserCheckboxRightChecked.get()
                dataViewStatusObserCheckboxRightCheckedGet = dataViewStatusObserCheckboxRightChecked.get();
            }
            // The two icon resources and the centre text hang directly off data rather than
            // viewStatus, so they are still registered and read when viewStatus is null.
            if (data != null) {
                // read dataObserIvLeftIconRes
                dataObserIvLeftIconRes = data.obserIvLeftIconRes;
            }
            updateRegistration(5, dataObserIvLeftIconRes);
            if (dataObserIvLeftIconRes != null) {
                // read dataObserIvLeftIconRes.get()
                dataObserIvLeftIconResGet = dataObserIvLeftIconRes.get();
            }
            if (data != null) {
                // read dataObserTvCenterContent
                dataObserTvCenterContent = data.obserTvCenterContent;
            }
            updateRegistration(6, dataObserTvCenterContent);
            if (dataObserTvCenterContent != null) {
                // read dataObserTvCenterContent.get()
                dataObserTvCenterContentGet = dataObserTvCenterContent.get();
            }
            if (data != null) {
                // read dataObserIvRightIconRes
                dataObserIvRightIconRes = data.obserIvRightIconRes;
            }
            updateRegistration(7, dataObserIvRightIconRes);
            if (dataObserIvRightIconRes != null) {
                // read dataObserIvRightIconRes.get()
                dataObserIvRightIconResGet = dataObserIvRightIconRes.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3ffL) != 0) {
            // api target 1

            this.selectionitemIvLeft.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusObserIvLeftIconVisiblityGet));
            // A resource id of 0, including a null value that safeUnbox turns into 0, clears the
            // image instead of loading a drawable. So an obserIvLeftIconRes holding null produces
            // a null drawable.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectionitemIvLeft, ViewDataBinding.safeUnbox(dataObserIvLeftIconResGet) == 0 ? null : getDrawableFromResource(this.selectionitemIvLeft, ViewDataBinding.safeUnbox(dataObserIvLeftIconResGet)));
            // A null visibility unboxes to 0, which is View.VISIBLE, so with no model both images,
            // the text and the checkbox are shown.
            this.selectionitemTvCenter.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusObserTvCenterContentVisiblityGet));
            // The SpannableStringBuilder is passed on as a CharSequence; a null value leaves the
            // text empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectionitemTvCenter, dataObserTvCenterContentGet);
            this.selectionitemIvRight.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusObserIvRightIconVisiblityGet));
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectionitemIvRight, ViewDataBinding.safeUnbox(dataObserIvRightIconResGet) == 0 ? null : getDrawableFromResource(this.selectionitemIvRight, ViewDataBinding.safeUnbox(dataObserIvRightIconResGet)));
            this.checkboxRightIcon.setVisibility(ViewDataBinding.safeUnbox(dataViewStatusObserCheckboxRightIconVisiblityGet));
            // A null checked value unboxes to false, which leaves the checkbox unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxRightIcon, ViewDataBinding.safeUnbox(dataViewStatusObserCheckboxRightCheckedGet));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataViewStatusObserIvLeftIconVisiblity
        flag 1 (0x2L): dataViewStatusObserTvCenterContentVisiblity
        flag 2 (0x4L): dataViewStatusObserIvRightIconVisiblity
        flag 3 (0x8L): dataViewStatusObserCheckboxRightIconVisiblity
        flag 4 (0x10L): dataViewStatusObserCheckboxRightChecked
        flag 5 (0x20L): dataObserIvLeftIconRes
        flag 6 (0x40L): dataObserTvCenterContent
        flag 7 (0x80L): dataObserIvRightIconRes
        flag 8 (0x100L): data
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
